/*
 * Sends WeChat sign-in, share and mini-program pay requests through one shared IWXAPI and turns
 * WeChat's answers into PlatformSDK callbacks. init must run first, because every request method
 * uses the static api or activity that init stores. When sendReq refuses a request, the failure is
 * reported at once. When it accepts one, the answer comes later in onResp. The two browser pay
 * paths never touch WeChat and only open the order page.
 */
package com.zalvidor.shentu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

// WeChat answers through <applicationId>.wxapi.WXEntryActivity, which hands them to handleIntent.
public class WechatDelegate implements IWXAPIEventHandler {
    // Placeholders for the ids registered with WeChat.
    private static final String APP_ID = "wx_shentu_app_id";
    private static final String WFT_MINI_PROGRAM_ID = "gh_wft_pay";
    private static final String MINI_PROGRAM_ID = "gh_shentu_pay";

    /**
     * Both fields are null until init, so any request made before init throws a
     * NullPointerException.
     */
    private static Activity activity;
    private static IWXAPI api;

    public static void init(Activity act) {
        activity = act;
        api = new IWXAPI(act, APP_ID);
    }

    public static boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public static void handleIntent(Activity entry) {
        // Each answer gets a fresh IWXAPI bound to the entry activity and a fresh handler, and the
        // handler keeps no state between answers.
        new IWXAPI(entry, APP_ID).handleIntent(entry.getIntent(), new WechatDelegate());
    }

    public static void signIn() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!api.sendReq(req)) {
            // A refused sign-in reports ERR_COMM with an empty code, the same two-argument shape
            // that onResp sends.
            PlatformSDK.onWechatAuthResult(BaseResp.ErrCode.ERR_COMM, "");
        }
    }

    public static void shareText(int scene, String text) {
        // The text goes both into the text object and into the message description.
        share(scene, new WXMediaMessage(new WXTextObject(text)), null, text);
    }

    public static void shareCapture(int scene, String path) {
        WXImageObject image = new WXImageObject();
        image.imagePath = path;
        // An image share carries only the file path, with no title or description.
        share(scene, new WXMediaMessage(image), null, null);
    }

    public static void shareWebpage(int scene, String link, String title, String text) {
        share(scene, new WXMediaMessage(new WXWebpageObject(link)), title, text);
    }

    // scene: 0 chat, 1 moments.
    private static void share(int scene, WXMediaMessage msg, String title, String text) {
        msg.title = title;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        if (!api.sendReq(req)) {
            PlatformSDK.onWeChatShare(false);
        }
    }

    // orderInfo is the order's pay page.
    public static void wftPay(String orderInfo) {
        // Opens the URI in whatever app handles ACTION_VIEW for it, and no result callback
        // follows.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo)));
    }

    public static void nowWapPay(String orderInfo) {
        wftPay(orderInfo);
    }

    public static void wftMiniProgramPay(String orderInfo) {
        launchMiniProgram(WFT_MINI_PROGRAM_ID, orderInfo);
    }

    public static void miniProgramPay(String orderInfo) {
        launchMiniProgram(MINI_PROGRAM_ID, orderInfo);
    }

    private static void launchMiniProgram(String userName, String orderInfo) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // The order is URI-encoded so that its own '=' and '&' stay inside the order parameter,
        // for example order=5 becomes order%3D5.
        req.path = "pages/pay/pay?order=" + Uri.encode(orderInfo);
        if (!api.sendReq(req)) {
            // The failure is reported as a pay result because this path serves both mini-program
            // pay types.
            PlatformSDK.onPayResult(BaseResp.ErrCode.ERR_COMM, "no WeChat");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type are dropped without a callback.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            PlatformSDK.onWechatAuthResult(resp.errCode, ((SendAuth.Resp) resp).code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only ERR_OK counts as shared, so a cancel and an error both report false.
            PlatformSDK.onWeChatShare(resp.errCode == BaseResp.ErrCode.ERR_OK);
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            PlatformSDK.onPayResult(resp.errCode, resp.errStr);
        }
    }
}
