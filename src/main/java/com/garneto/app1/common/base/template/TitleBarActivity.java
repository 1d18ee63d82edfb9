/*
 * Wires the subclass's CommonTitleBar into the screen. It sets the centre text or a custom centre
 * view, maps click actions to the left, right and centre hooks, and shows or hides the bar.
 * initTitleBar returns at once when getCommonTitleBar is null.
 */
package com.garneto.app1.common.base.template;

import android.view.View;

import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.widget.CommonTitleBar;

abstract class TitleBarActivity extends BaseRefreshActivity {

    protected abstract String getCenterText();

    @Override
    protected abstract CommonTitleBar getCommonTitleBar();

    protected boolean hasTitleBar() {
        return true;
    }

    protected void initTitleBar() {
        if (getCommonTitleBar() == null) {
            return;
        }
        // The text is set first; a non-null getCenterCustomView then replaces the centre content.
        if (getCommonTitleBar().getCenterTextView() != null) {
            getCommonTitleBar().getCenterTextView().setText(getCenterText());
        }
        View centerCustom = getCenterCustomView();
        if (centerCustom != null) {
            getCommonTitleBar().setCenterView(centerCustom);
        }
        getCommonTitleBar().setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action codes reported by CommonTitleBar
                if (action == 2 || action == 1) {
                    onLeftClick();
                } else if (action == 4 || action == 3) {
                    onRightClick();
                } else if (action == 9) {
                    onCenterClick();
                }
            }
        });

        // The bar is always configured, even when hasTitleBar returns false and the bar is hidden.
        if (hasTitleBar()) {
            getCommonTitleBar().setVisibility(View.VISIBLE);
        } else {
            getCommonTitleBar().setVisibility(View.GONE);
        }
    }

    protected View getCenterCustomView() {
        return null;
    }

    protected void onLeftClick() {
        // By default a left click closes the screen.
        finish();
    }

    protected void onRightClick() {

    }

    protected void onCenterClick() {

    }
}
