/*
 * Reuses the football list screen unchanged, requesting match type 3 instead of 1.
 */
package com.garneto.app1.main.home.fragment;

public class BaseballListFragment extends FootballListFragment {
    public int getMatchType() {
        return 3;
    }

    public static BaseballListFragment newInstance() {
        return new BaseballListFragment();
    }
}
