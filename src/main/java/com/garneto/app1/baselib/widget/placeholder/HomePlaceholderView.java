package com.garneto.app1.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The page placeholder of the home tabs: loading, empty and error states of a whole page.
 */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(@NonNull Context context) {
        super(context);
    }

    public HomePlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the loading animation and hides the placeholder, showing the page's content.
     */
    public void hideLoading() {
        stopAndHide();
    }
}
