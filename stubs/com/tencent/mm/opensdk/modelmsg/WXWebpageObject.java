package com.tencent.mm.opensdk.modelmsg;

// Stand-in for the WeChat SDK: a shared web page.
public class WXWebpageObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
