/*
 * Empty subclass of WXCallbackActivity; all behaviour comes from that base.
 */
package com.almevan.team_common.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
