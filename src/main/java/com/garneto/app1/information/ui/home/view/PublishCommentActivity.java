package com.garneto.app1.information.ui.home.view;

import com.garneto.app1.common.base.BaseActivity;

public class PublishCommentActivity extends BaseActivity {
}
