package com.tencent.mm.opensdk.modelmsg;

// Stand-in for the WeChat SDK: a shared image file.
public class WXImageObject {
    public String imagePath;
}
