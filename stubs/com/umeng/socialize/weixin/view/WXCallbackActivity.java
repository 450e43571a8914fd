// Stand-in for the Umeng share SDK (com.umeng.socialize): a small working replacement written for this project from its callers; not the library's code.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Landing screen for WeChat's replies. WeChat is not reached from this build, so when started it
 * has nothing to hand on and closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
