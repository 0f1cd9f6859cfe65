// Stand-in for the WeChat SDK and app: with no user here, an installed WeChat answers every request
// as cancelled, through <applicationId>.wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class IWXAPI {
    private final Context context;

    public IWXAPI(Context context, String appId) {
        this.context = context;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean sendReq(BaseReq req) {
        if (!isWXAppInstalled()) {
            return false;
        }
        // Unlike the real SDK, which passes the request to WeChat, this starts the app's own
        // WXEntryActivity at once, carrying only the request type.
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra("type", req.getType()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        int type = intent.getIntExtra("type", 0);
        BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp() : new BaseResp(type);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "user cancelled";
        handler.onResp(resp);
        return true;
    }
}
