package com.garneto.app1.information.ui.personal.view.community;

import com.garneto.app1.common.base.BaseRefreshFragment;

public class PersonalPostReleaseFragment extends BaseRefreshFragment {
}
