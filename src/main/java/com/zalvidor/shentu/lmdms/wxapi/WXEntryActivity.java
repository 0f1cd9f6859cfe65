package com.zalvidor.shentu.lmdms.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.zalvidor.shentu.WechatDelegate;

// WeChat answers sign-in, share and mini-program requests by starting this activity.
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatDelegate.handleIntent(this);
        finish();
    }
}
