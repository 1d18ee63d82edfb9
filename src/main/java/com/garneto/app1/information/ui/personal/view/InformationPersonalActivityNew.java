package com.garneto.app1.information.ui.personal.view;

import com.garneto.app1.common.base.BaseActivity;

public class InformationPersonalActivityNew extends BaseActivity {
}
