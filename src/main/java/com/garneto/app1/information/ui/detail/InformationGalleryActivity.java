package com.garneto.app1.information.ui.detail;

import com.garneto.app1.common.base.BaseActivity;

public class InformationGalleryActivity extends BaseActivity {
}
