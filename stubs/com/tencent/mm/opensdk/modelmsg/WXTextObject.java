// Stand-in for the WeChat SDK: shared text.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject {
    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}
