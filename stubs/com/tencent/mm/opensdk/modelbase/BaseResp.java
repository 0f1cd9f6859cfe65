// Stand-in for the WeChat SDK: WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    private final int type;
    public int errCode;
    public String errStr;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
