/*
 * Collects popup settings in a builder and hands them to a popup. Each setter writes one field of
 * a single PopupInfo. asCustom gives that object to the popup and returns the popup so the caller
 * can show it.
 */
package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.garneto.app1.common.widget.xpopup.core.BasePopupView;
import com.garneto.app1.common.widget.xpopup.core.PopupInfo;
import com.garneto.app1.common.widget.xpopup.enums.PopupPosition;
import com.garneto.app1.common.widget.xpopup.interfaces.SimpleCallback;

/**
 * Entry to the popups: new XPopup.Builder(context)...asCustom(popup).show().
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        /**
         * One PopupInfo per builder, so popups given from the same builder share it and later
         * setter calls change all of them.
         */
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The view a drop-down opens at. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The view whose touches place the popup. */
        public Builder watchView(View watchView) {
            popupInfo.watchView = watchView;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        /**
         * Replaces the popup's own default info; BasePopupView reads hasShadowBg and the callback
         * on every show.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(popupInfo);
            return popupView;
        }
    }
}
