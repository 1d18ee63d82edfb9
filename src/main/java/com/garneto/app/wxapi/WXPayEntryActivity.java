/*
 * Subclass of BasePayEntryActivity that adds no members, so it behaves exactly like its base.
 */
package com.garneto.app.wxapi;

import com.sports.BasePayEntryActivity;

public class WXPayEntryActivity extends BasePayEntryActivity {

}
