// Stand-in for the WeChat SDK: sign-in.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    /**
     * Unlike the WeChat SDK's Req, this stub has no state field and never checks scope.
     */
    public static class Req extends BaseReq {
        public String scope;

        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        public String code;

        public Resp() {
            super(ConstantsAPI.COMMAND_SENDAUTH);
        }
    }
}
