/*
 * Abstract base for match data fragments, adding nothing to BaseRefreshFragment.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import com.garneto.app1.common.base.BaseRefreshFragment;

public abstract class MatchDataBaseFragment extends BaseRefreshFragment {

}
