package com.garneto.app1.information.ui.detail;

import com.garneto.app1.common.base.BaseViewModel;

public class InfoCommentVM extends BaseViewModel {
}
