// Stand-in for the WeChat SDK: a share.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    /**
     * Unlike the SDK's Req, this stub never checks that message is set.
     */
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;

        public int getType() {
            return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
