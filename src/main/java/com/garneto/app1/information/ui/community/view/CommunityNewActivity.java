package com.garneto.app1.information.ui.community.view;

import com.garneto.app1.common.base.BaseActivity;

public class CommunityNewActivity extends BaseActivity {
}
