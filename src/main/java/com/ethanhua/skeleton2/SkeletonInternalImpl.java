/*
 * Does the work behind Skeleton2: it keeps the registered parameters keyed by view, covers each
 * view and restores it later. applyAll, for each parameter, saves the view's background and image
 * or text state into the parameter's PlaceholderPreStateSaver, clears that content, sets the
 * placeholder background, starts any animation and binds a SkeletonGradientDrawable background.
 * restoreAll reverses this per view from the saved state and, when asked, forgets all views.
 */
package com.ethanhua.skeleton2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class SkeletonInternalImpl {

    /**
     * Keyed by view, so adding a second parameter for the same view replaces the first.
     */
    private Map<View, PlaceholderParameter> placeholders;

    public SkeletonInternalImpl() {
        initPlaceholders();
    }

    /**
     * Lazily attaches one saver per parameter, so every save step for a view writes into the same
     * object.
     */
    private PlaceholderPreStateSaver getOrCreateSaver(PlaceholderParameter parameter) {
        PlaceholderPreStateSaver preState = parameter.getPreStateSaver();
        if (preState == null) {
            preState = new PlaceholderPreStateSaver();
            parameter.setPreStateSaver(preState);
        }
        return preState;
    }

    private void saveBackground(View view, PlaceholderParameter parameter) {
        if (view == null || parameter == null) {
            return;
        }
        PlaceholderPreStateSaver preState = getOrCreateSaver(parameter);
        preState.setBackground(view.getBackground());
    }

    private void saveImageState(ImageView imageView, PlaceholderParameter parameter) {
        if (imageView == null || parameter == null) {
            return;
        }
        PlaceholderPreStateSaver preState = getOrCreateSaver(parameter);
        preState.setImageDrawable(imageView.getDrawable());
        // Clearing image and background leaves only the placeholder background visible once it is
        // set.
        imageView.setImageDrawable(null);
        Utils.setBackground(imageView, null);
    }

    private void saveTextState(TextView textView, PlaceholderParameter parameter) {
        if (textView == null || parameter == null) {
            return;
        }
        PlaceholderPreStateSaver preState = getOrCreateSaver(parameter);
        Drawable[] drawables = textView.getCompoundDrawables();
        preState.setLeftDrawable(drawables[0]);
        preState.setTopDrawable(drawables[1]);
        preState.setRightDrawable(drawables[2]);
        preState.setBottomDrawable(drawables[3]);
        preState.setTextColors(textView.getTextColors());
        preState.setBackground(textView.getBackground());
        // Dropping compound drawables and making the text transparent keeps the text's layout
        // space while hiding its content under the placeholder.
        textView.setCompoundDrawables(null, null, null, null);
        textView.setTextColor(Color.TRANSPARENT);
    }

    private void restoreBackground(View view, PlaceholderPreStateSaver preState) {
        if (view == null || preState == null) {
            return;
        }
        Utils.setBackground(view, preState.getBackground());
    }

    private void restoreImageState(ImageView imageView, PlaceholderPreStateSaver preState) {
        if (imageView == null || preState == null) {
            return;
        }
        imageView.setImageDrawable(preState.getImageDrawable());
        Utils.setBackground(imageView, preState.getBackground());
    }

    private void restoreTextState(TextView textView, PlaceholderPreStateSaver preState) {
        if (textView == null || preState == null) {
            return;
        }
        // Only text colors and compound drawables come back here; restoreView restores the
        // background afterwards.
        textView.setTextColor(preState.getTextColors());
        textView.setCompoundDrawables(preState.getLeftDrawable(), preState.getTopDrawable(),
            preState.getRightDrawable(), preState.getBottomDrawable());
    }

    private void applyPlaceholder(PlaceholderParameter parameter) {
        if (parameter.getView() == null) {
            return;
        }
        View view = parameter.getView();
        // Must run before saveImageState clears the background and before it is replaced below,
        // or null or the placeholder itself would be saved.
        saveBackground(view, parameter);
        if (view instanceof ImageView) {
            saveImageState((ImageView) view, parameter);
        } else if (view instanceof TextView) {
            saveTextState((TextView) view, parameter);
        }
        // The first set source wins: drawable, then drawable resource, then color, then color
        // resource, then the default color. A zero value counts as unset, so a fully transparent
        // color of 0 falls through to the default.
        if (parameter.getDrawable() != null) {
            Utils.setBackground(view, parameter.getDrawable());
        } else if (parameter.getDrawableRes() != 0) {
            Utils.setBackground(view, Utils.getDrawable2(view, parameter.getDrawableRes()));
        } else if (parameter.getBackgroundColor() != 0) {
            view.setBackgroundColor(parameter.getBackgroundColor());
        } else if (parameter.getBackgroundColorRes() != 0) {
            view.setBackgroundColor(Utils.getColor2(view, parameter.getBackgroundColorRes()));
        } else {
            view.setBackgroundColor(Skeleton2.defaultPlaceholderColor);
        }
    }

    private void startPlaceholderAnimation(PlaceholderParameter parameter) {
        if (parameter == null || parameter.getView() == null || parameter.getAnimation() == null) {
            return;
        }
        parameter.getView().startAnimation(parameter.getAnimation());
    }

    /**
     * Runs after applyPlaceholder so the new background is already in place; only a
     * SkeletonGradientDrawable background is bound to its view.
     */
    private void bindGradientDrawable(PlaceholderParameter parameter) {
        if (parameter == null
            || parameter.getView() == null
            || parameter.getView().getBackground() == null
            || !(parameter.getView().getBackground() instanceof SkeletonGradientDrawable)) {
            return;
        }
        SkeletonGradientDrawable drawable =
            (SkeletonGradientDrawable) parameter.getView().getBackground();
        drawable.bindToView(parameter.getView());
    }

    private void initPlaceholders() {
        placeholders = Collections.synchronizedMap(new HashMap<View, PlaceholderParameter>());
    }

    protected void addPlaceholder(PlaceholderParameter parameter) {
        if (placeholders == null) {
            initPlaceholders();
        }
        placeholders.put(parameter.getView(), parameter);
    }

    protected void restoreView(View view) {
        PlaceholderParameter parameter = placeholders.get(view);
        // A null view, or one that was never added, is ignored.
        if (view == null || parameter == null) {
            return;
        }
        // Stops any placeholder animation and frees gradient resources before putting the saved
        // content back.
        view.clearAnimation();
        if (view.getBackground() != null
            && view.getBackground() instanceof SkeletonGradientDrawable) {
            ((SkeletonGradientDrawable) view.getBackground()).release();
        }
        if (view instanceof TextView) {
            restoreTextState((TextView) view, parameter.getPreStateSaver());
        } else if (view instanceof ImageView) {
            restoreImageState((ImageView) view, parameter.getPreStateSaver());
        }
        // Runs last for every view type, so the saved background replaces the placeholder even for
        // TextViews, whose own restore leaves the background alone.
        restoreBackground(view, parameter.getPreStateSaver());
    }

    protected void restoreAll(boolean clearCache) {
        if (placeholders == null || placeholders.isEmpty()) {
            return;
        }
        for (View view : placeholders.keySet()) {
            restoreView(view);
        }
        // Clearing happens after the loop, so the map is not changed while its keys are iterated;
        // with true, a later applyAll finds nothing.
        if (clearCache) {
            placeholders.clear();
        }
    }

    protected void applyAll() {
        if (placeholders == null || placeholders.isEmpty()) {
            return;
        }
        // Order per view matters: the saver is filled and the background set before the animation
        // starts and before the gradient drawable is bound.
        for (PlaceholderParameter parameter : placeholders.values()) {
            applyPlaceholder(parameter);
            startPlaceholderAnimation(parameter);
            bindGradientDrawable(parameter);
        }
    }
}
