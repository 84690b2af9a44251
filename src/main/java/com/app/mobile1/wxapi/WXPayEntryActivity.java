/*
 * Declares the payment entry activity here, inheriting all behaviour from BasePayEntryActivity.
 */
package com.app.mobile1.wxapi;

import com.sports.BasePayEntryActivity;

public class WXPayEntryActivity extends BasePayEntryActivity {
}
