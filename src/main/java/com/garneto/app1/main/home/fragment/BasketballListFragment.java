/*
 * Same list screen as FootballListFragment, requesting match type 2 from the match list API.
 */
package com.garneto.app1.main.home.fragment;

public class BasketballListFragment extends FootballListFragment {
    public static BasketballListFragment newInstance() {
        return new BasketballListFragment();
    }

    public int getMatchType() {
        return 2;
    }
}
