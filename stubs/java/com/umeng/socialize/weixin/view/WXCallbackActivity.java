// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the activity WeChat calls back
// into after a sign-in or share. WeChat never calls here, so if it is started anyway it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
