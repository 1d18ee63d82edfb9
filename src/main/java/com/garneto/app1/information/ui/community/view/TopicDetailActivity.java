package com.garneto.app1.information.ui.community.view;

import com.garneto.app1.common.base.BaseRefreshActivity;

public class TopicDetailActivity extends BaseRefreshActivity {
}
