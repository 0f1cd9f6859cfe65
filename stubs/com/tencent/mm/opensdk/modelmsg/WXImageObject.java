// Stand-in for the WeChat SDK: a shared image file.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject {
    public String imagePath;
}
