/*
 * Loads images from URLs through Glide into the four compound-drawable slots of a PowerTextView,
 * acting as that view's ImageLoader. Each method sizes the request to its slot's width and height
 * and uses the same mipmap as placeholder and error image. Every result goes to the matching
 * setter on the view. Each side keeps its own Glide target under its own view tag, and that target
 * is moved into Glide's tag around into(), so loads for different sides can run together. The four
 * methods differ only in slot, tag key and setter.
 */
package com.garneto.app1.widget;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garneto.app1.baselib.R;

public class TeamLogoLoader implements PowerTextView.ImageLoader {

    /**
     * Fixes CustomViewTarget's types to PowerTextView and Drawable; each load method subclasses it
     * anonymously with its own callbacks.
     */
    private static abstract class Target extends CustomViewTarget<PowerTextView, Drawable> {
        public Target(@NonNull PowerTextView view) {
            super(view);
        }

    }

    @Override
    public void loadLeftDrawable(String url, PowerTextView powerTextView) {
        PowerTextView.Drawables drawablesLeft = powerTextView.getDrawablesLeft();
        // override makes Glide size the image to the slot's width and height instead of measuring
        // the whole view.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.e_b).error(R.mipmap.e_b).override(drawablesLeft.width, drawablesLeft.height);
        // Glide.with(view) ties the request to that view's lifecycle. Glide keeps one request a
        // view, so each side's request is swapped in and out of Glide's tag: a new into replaces
        // only the same side's earlier request.
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_left));
        // On the first load for this side the restored tag is null, so Glide finds no earlier
        // request for this side to clear.
        Glide.with(powerTextView).load(url).apply(requestOptions).into(new Target(powerTextView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Logs at error level on each successful left load, reporting whether the callback
                // ran on the main looper.
                Log.e("PowerTextView", "onResourceReady: isMain:" + (Looper.getMainLooper() == Looper.myLooper()));
                getView().setDrawableLeft(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable is the e_b image set in requestOptions.
                if (errorDrawable != null) {
                    getView().setDrawableLeft(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Glide calls this when the request is cleared, for example by a newer load for
                // this side. Switching to the placeholder stops the view from showing a drawable
                // that Glide may reuse.
                if (placeholder != null) {
                    getView().setDrawableLeft(placeholder);
                }
            }
        });
        // Saves the target that into() just stored in Glide's tag, so the next load for this side
        // clears this request and not another side's.
        powerTextView.setTag(R.id.power_drawable_left, powerTextView.getTag(R.id.glide_custom_view_target_tag));
    }

    @Override
    public void loadTopDrawable(String url, PowerTextView powerTextView) {
        // Same steps as loadLeftDrawable, for the top slot and its power_drawable_top tag.
        PowerTextView.Drawables drawablesTop = powerTextView.getDrawablesTop();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.e_b).error(R.mipmap.e_b).override(drawablesTop.width, drawablesTop.height);
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_top));
        Glide.with(powerTextView).load(url).apply(requestOptions).into(new Target(powerTextView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableTop(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableTop(placeholder);
                }
            }
        });
        powerTextView.setTag(R.id.power_drawable_top, powerTextView.getTag(R.id.glide_custom_view_target_tag));
    }

    @Override
    public void loadRightDrawable(String url, PowerTextView powerTextView) {
        // Same steps as loadLeftDrawable, for the right slot and its power_drawable_right tag.
        PowerTextView.Drawables drawablesRight = powerTextView.getDrawablesRight();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.e_b).error(R.mipmap.e_b).override(drawablesRight.width, drawablesRight.height);
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_right));
        Glide.with(powerTextView).load(url).apply(requestOptions).into(new Target(powerTextView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableRight(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableRight(placeholder);
                }
            }
        });
        powerTextView.setTag(R.id.power_drawable_right, powerTextView.getTag(R.id.glide_custom_view_target_tag));

    }

    @Override
    public void loadBottomDrawable(String url, PowerTextView powerTextView) {
        // Same steps as loadLeftDrawable, for the bottom slot and its power_drawable_bottom tag.
        PowerTextView.Drawables drawablesBottom = powerTextView.getDrawablesBottom();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.e_b).error(R.mipmap.e_b).override(drawablesBottom.width, drawablesBottom.height);
        powerTextView.setTag(R.id.glide_custom_view_target_tag, powerTextView.getTag(R.id.power_drawable_bottom));
        Glide.with(powerTextView).load(url).apply(requestOptions).into(new Target(powerTextView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableBottom(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableBottom(errorDrawable);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableBottom(placeholder);
                }
            }
        });
        powerTextView.setTag(R.id.power_drawable_bottom, powerTextView.getTag(R.id.glide_custom_view_target_tag));

    }

}
