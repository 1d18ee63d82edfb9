package com.garneto.app1.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads each side's drawable from a URL at the size set for that side, then hands it to the
 * PowerTextView.
 */
public class PowerImageLoader implements PowerTextView.ImageLoader {

    @Override
    public void loadLeftDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesLeft = powerTextView.getDrawablesLeft();
        // Decodes at the side's configured width and height instead of the source size.
        RequestOptions options = new RequestOptions()
            .override(drawablesLeft.width, drawablesLeft.height);

        // Binding the request to the view ties it to the lifecycle of the view's host.
        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableLeft(resource);
                }
            });
    }

    @Override
    public void loadTopDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesTop = powerTextView.getDrawablesTop();
        RequestOptions options = new RequestOptions()
            .override(drawablesTop.width, drawablesTop.height);

        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableTop(resource);
                }
            });

    }


    @Override
    public void loadRightDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesRight = powerTextView.getDrawablesRight();
        RequestOptions options = new RequestOptions()
            .override(drawablesRight.width, drawablesRight.height);

        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableRight(resource);
                }
            });
    }

    @Override
    public void loadBottomDrawable(String url, final PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesBottom = powerTextView.getDrawablesBottom();
        RequestOptions options = new RequestOptions()
            .override(drawablesBottom.width, drawablesBottom.height);

        Glide.with(powerTextView).load(url).apply(options)
            .into(new Target(powerTextView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setDrawableBottom(resource);
                }
            });
    }


    /**
     * Shared target; each load supplies only onResourceReady for its own side.
     */
    abstract static class Target extends CustomViewTarget<PowerTextView, Drawable> {

        public Target(@NonNull PowerTextView view) {
            super(view);
        }

        /**
         * Left empty, so a drawable already set stays on the view when the request is cleared.
         */
        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {

        }

        /**
         * A failure is only logged; the view keeps whatever drawable it had.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }
    }
}
