package com.sports;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the WeChat Pay result screen that the pay SDK opens after a payment. The payment
 * service is not rebuilt: no payment result ever arrives, so nothing counts as paid and the screen
 * closes at once.
 */
public class BasePayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
