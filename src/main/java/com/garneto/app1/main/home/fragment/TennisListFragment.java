/*
 * Same list screen as FootballListFragment, requesting match type 5.
 */
package com.garneto.app1.main.home.fragment;

public class TennisListFragment extends FootballListFragment {
    public static TennisListFragment newInstance() {
        return new TennisListFragment();
    }

    public int getMatchType() {
        return 5;
    }
}
