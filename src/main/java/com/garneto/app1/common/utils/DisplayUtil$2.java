package com.garneto.app1.common.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Unregisters itself on the first global layout pass, so it runs at most once per registration.
 */
class DisplayUtil$2 implements ViewTreeObserver.OnGlobalLayoutListener {
        View view;
        @Override
        public void onGlobalLayout() {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
