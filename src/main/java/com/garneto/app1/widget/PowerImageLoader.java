/*
 * Loads images from URLs with Glide into the four side drawables of a PowerTextView. Each request
 * is resized to the width and height held by that side's Drawables. Each side keeps its own Glide
 * target in a tag of its own: before a load, that target is moved into the tag Glide's
 * CustomViewTarget reads, and after into() the new target is saved back. When a load finishes, the
 * target sets the image on its side. Failures only log, and cleared requests leave the view as it
 * is.
 */
package com.garneto.app1.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garneto.app1.baselib.R;

public class PowerImageLoader implements PowerTextView.ImageLoader {

    @Override
    public void loadLeftDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesLeft = powerTextView.getDrawablesLeft();
        // override asks Glide to decode at this side's width and height rather than at the view's
        // size.
        RequestOptions options = new RequestOptions()
            .override(drawablesLeft.width, drawablesLeft.height);

        // Binding the request to the view ties it to the lifecycle of the view's host. Glide
        // keeps one request a view, so each side's request is swapped in and out of Glide's tag:
        // a load then replaces only the same side's earlier one.
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_left));
        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // getView returns the PowerTextView this target was built with.
                    getView().setDrawableLeft(resource);
                }
            });
        // into() leaves the new target in Glide's tag, so copying it back here keeps it for this
        // side's next load.
        powerTextView.setTag(R.id.power_drawable_left, powerTextView.getTag(R.id.glide_custom_view_target_tag));
    }

    @Override
    public void loadTopDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesTop = powerTextView.getDrawablesTop();
        RequestOptions options = new RequestOptions()
            .override(drawablesTop.width, drawablesTop.height);

        // Same swap as the left side, using the top side's own tag.
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_top));
        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableTop(resource);
                }
            });
        powerTextView.setTag(R.id.power_drawable_top, powerTextView.getTag(R.id.glide_custom_view_target_tag));

    }


    @Override
    public void loadRightDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesRight = powerTextView.getDrawablesRight();
        RequestOptions options = new RequestOptions()
            .override(drawablesRight.width, drawablesRight.height);

        // Same swap, using the right side's own tag.
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_right));
        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableRight(resource);
                }
            });
        powerTextView.setTag(R.id.power_drawable_right, powerTextView.getTag(R.id.glide_custom_view_target_tag));
    }

    @Override
    public void loadBottomDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesBottom = powerTextView.getDrawablesBottom();
        RequestOptions options = new RequestOptions()
            .override(drawablesBottom.width, drawablesBottom.height);

        // Same swap, using the bottom side's own tag.
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_bottom));
        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableBottom(resource);
                }
            });
        powerTextView.setTag(R.id.power_drawable_bottom, powerTextView.getTag(R.id.glide_custom_view_target_tag));
    }


    /**
     * Shared base for the four side targets; each subclass only chooses which setter receives the
     * image.
     */
    abstract static class Target extends CustomViewTarget<PowerTextView, Drawable> {

        public Target(@NonNull PowerTextView view) {
            super(view);
        }

        /**
         * Does nothing, so when Glide clears a request, the drawable already set stays on the
         * view.
         */
        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {

        }

        /**
         * A failed load only logs, and the side keeps whatever drawable it had.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }
    }
}
