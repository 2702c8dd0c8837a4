/*
 * Receives WeChat callbacks through the inherited social SDK callback handling.
 */
package com.peltelin.enclosure.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
