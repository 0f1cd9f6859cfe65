// Stand-in for the WeChat SDK: what is shared.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public Object mediaObject;
    public String title;
    public String description;

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
