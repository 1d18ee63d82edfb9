/*
 * Places a full-width popup against an anchor view by padding its own container. beforeShow reads
 * the anchor's on-screen position from popupInfo. It then pads the top for a popup below the
 * anchor, or the bottom for one above it, and aligns the popup against that padding by gravity.
 */
package com.garneto.app1.common.widget.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garneto.app1.common.widget.xpopup.PartShadowContainer;
import com.garneto.app1.common.widget.xpopup.core.BasePopupView;
import com.garneto.app1.common.widget.xpopup.enums.PopupPosition;

/**
 * A drop-down under (or above, with PopupPosition.Top) its anchor view, full width; the shadow
 * covers only the screen beyond the anchor.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout createContainer() {
        return new PartShadowContainer(getContext());
    }

    @Override
    protected LayoutParams getContainerParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void beforeShow() {
        // With no anchor nothing is padded, and the popup keeps the TOP gravity from
        // getContainerParams.
        if (popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        LayoutParams params = (LayoutParams) popupView.getLayoutParams();
        if (popupInfo.popupPosition == PopupPosition.Top) {
            // Bottom padding spans from the anchor's top edge to the screen bottom, plus offsetY.
            // For example, a screen height of 2000, an anchor top of 800 and an offset of 10 give
            // 2000 - 800 + 10 = 1210.
            setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels - location[1] + popupInfo.offsetY);
            params.gravity = Gravity.BOTTOM;
        } else {
            // Top padding ends at the anchor's bottom edge plus offsetY. For example, an anchor
            // top of 800, a height of 100 and an offset of 10 give 910.
            setPadding(0, location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY, 0, 0);
            params.gravity = Gravity.TOP;
        }
        popupView.setLayoutParams(params);
    }
}
