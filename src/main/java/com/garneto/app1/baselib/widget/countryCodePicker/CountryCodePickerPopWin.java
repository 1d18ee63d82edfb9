/*
 * Builds a bottom popup in which the user picks a country from a wheel; the list is loaded through
 * AreaNoSource when the popup is built. The Builder gathers button texts, colours and one
 * cancelable flag. build() passes the Builder to the private constructor, which reads those values
 * once. Each wheel row's index is the same as its index in the loaded list, so confirm maps the
 * wheel value straight back to a UserAreaNo. Cancel and confirm both dismiss the popup.
 */
package com.garneto.app1.baselib.widget.countryCodePicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.databinding.A6Binding;
import com.garneto.app1.user.ui.areacode.AreaNoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup with a wheel of countries; confirming hands the chosen country and its phone
 * area code to the listener. Made through its Builder.
 */
public class CountryCodePickerPopWin extends PopupWindow {

    public interface OnCodePickedListener {
        void onCodePicked(UserAreaNo areaNo);
    }

    private final Activity activity;
    private final List<UserAreaNo> areaNos;

    private CountryCodePickerPopWin(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        A6Binding binding = A6Binding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both settings, so setCancelable(false) makes outside touches inert and
        // also leaves the popup unfocusable.
        setOutsideTouchable(builder.outsideTouchable);
        setFocusable(builder.outsideTouchable);
        areaNos = AreaNoSource.loadAreaNos(activity);
        List<String> names = new ArrayList<>();
        for (UserAreaNo areaNo : areaNos) {
            // Each label is the name, a space, and "+" before the state code; a name "A" with code
            // "86" gives "A +86". The loop keeps list order so the labels line up with areaNos.
            names.add(areaNo.getZhName() + " +" + areaNo.getStateCode());
        }
        binding.pickerCode.setItems(names);
        binding.btnCancel.setText(builder.cancelText);
        binding.btnCancel.setTextColor(builder.cancelColor);
        binding.btnConfirm.setText(builder.confirmText);
        binding.btnConfirm.setTextColor(builder.confirmColor);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            // The wheel value is an index into areaNos. With an empty list the wheel still reports
            // 0, 0 < 0 fails, and the listener is skipped, but the popup still dismisses.
            int index = binding.pickerCode.getValue();
            if (builder.listener != null && index < areaNos.size()) {
                builder.listener.onCodePicked(areaNos.get(index));
            }
            dismiss();
        });
    }

    public List<UserAreaNo> getAreaNoList() {
        // Returns the same list the wheel was built from, so an index taken from the wheel can be
        // looked up in it.
        return areaNos;
    }

    /**
     * Shows the picker at the bottom of the activity's window.
     */
    public void showPopWin() {
        // The decor view only supplies a window token; with Gravity.BOTTOM and zero offsets the
        // popup rests on the bottom edge of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The many setters are aliases: each one forwards to one of setCancelText, setConfirmText,
     * setCancelColor, setConfirmColor or setCancelable, so a later call overwrites an earlier
     * alias of the same field.
     */
    public static class Builder {
        private final Activity activity;
        private final OnCodePickedListener listener;
        /**
         * These defaults apply when no text or colour setter is called; outsideTouchable starts
         * true, so by default the popup is cancelable.
         */
        private String cancelText = "取消";
        private String confirmText = "确定";
        private int cancelColor = Color.GRAY;
        private int confirmColor = Color.BLACK;
        private boolean outsideTouchable = true;

        public Builder(Activity activity, OnCodePickedListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder cancelText(String text) {
            return setCancelText(text);
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder confirmText(String text) {
            return setConfirmText(text);
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder cancelTextColor(int color) {
            return setCancelColor(color);
        }

        public Builder setConfirmColor(int color) {
            confirmColor = color;
            return this;
        }

        public Builder confirmTextColor(int color) {
            return setConfirmColor(color);
        }

        /**
         * The confirm button's text.
         */
        public Builder setTitle(String text) {
            return setConfirmText(text);
        }

        /**
         * Like setTitle, this goes to the confirm button, here its colour.
         */
        public Builder setTitleColor(int color) {
            return setConfirmColor(color);
        }

        /**
         * The colour of the picked country's confirm button.
         */
        public Builder setItemColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setCancelable(boolean cancelable) {
            outsideTouchable = cancelable;
            return this;
        }

        public Builder outsideTouchable(boolean touchable) {
            return setCancelable(touchable);
        }

        public Builder setOutsideDismiss(boolean dismiss) {
            return setCancelable(dismiss);
        }

        public Builder colorCancel(int color) {
            return setCancelColor(color);
        }

        public Builder colorConfirm(int color) {
            return setConfirmColor(color);
        }

        public Builder textCancel(String text) {
            return setCancelText(text);
        }

        public Builder textConfirm(String text) {
            return setConfirmText(text);
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        /**
         * Each build makes a new popup and loads the area list again; the listener given to the
         * Builder is the one confirm calls.
         */
        public CountryCodePickerPopWin build() {
            return new CountryCodePickerPopWin(this);
        }
    }
}
