package com.garneto.app1.information.ui.detail;

import com.garneto.app1.common.base.BaseRefreshActivity;

public class NewsTextDetailActivityLollipop extends BaseRefreshActivity {
}
