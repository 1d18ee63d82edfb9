package com.garneto.app1.information.ui.auth;

import com.garneto.app1.common.base.BaseActivity;

public class SpecialAuthActivity extends BaseActivity {
}
