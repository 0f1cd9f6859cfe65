package com.tencent.mm.opensdk.modelmsg;

// Stand-in for the WeChat SDK: shared text.
public class WXTextObject {
    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}
