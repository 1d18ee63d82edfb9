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
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder d(boolean hasShadowBg) {
            return setHasShadowBg(hasShadowBg);
        }

        /** The view a drop-down opens at. */
        public Builder c(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The view whose touches place the popup. */
        public Builder i(View watchView) {
            popupInfo.watchView = watchView;
            return this;
        }

        public Builder e(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder f(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder h(SimpleCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(popupInfo);
            return popupView;
        }

        public BasePopupView b(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
