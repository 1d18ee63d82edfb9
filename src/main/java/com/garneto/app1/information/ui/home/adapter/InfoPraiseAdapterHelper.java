/*
 * Provides a PraiseResultListener whose success and failure callbacks both do nothing, usable
 * wherever one is required but the result needs no handling.
 */
package com.garneto.app1.information.ui.home.adapter;

import com.garneto.app1.information.ui.home.listener.PraiseResultListener;

public class InfoPraiseAdapterHelper {
    static class NoOpPraiseResultListener implements PraiseResultListener {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure() {

        }
    }
}
