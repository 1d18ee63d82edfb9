/*
 * Helper that looks up views under one root view and wraps common view, resource, navigation and
 * toast calls. Each id-based method finds the view with findView and passes it to the matching
 * view-based method, and most of those return silently on a null view. findView itself throws when
 * the root is null or the id is not found, so any ById call fails loudly on a wrong id.
 */
package com.garneto.app1.baselib.base.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;

public class PageViewDelegate {

    /**
     * All id lookups search only below this view; it is set once, in the constructor.
     */
    private View rootView;

    public PageViewDelegate(View rootView) {
        this.rootView = rootView;
    }

    /**
     * A null context skips the launch without any error.
     */
    public void startActivity(Context ctx, Intent intent) {
        if(ctx != null) {
            ctx.startActivity(intent);
        }
    }

    public void startActivityByClass(Context ctx, Class<?> cls) {
        if(ctx != null) {
            ctx.startActivity(new Intent(ctx, cls));
        }
    }

    /**
     * The cast is unchecked, so a caller who expects the wrong view type gets a ClassCastException
     * where the result is assigned, not here.
     */
    public <T extends View> T findView(int resId) {
        if(rootView == null) {
            throw new NullPointerException("PageViewDelegate：rootView not be null.");
        }
        View view = rootView.findViewById(resId);
        if(view == null) {
            throw new NullPointerException("PageViewDelegate：findView result is null. please check the layoutRes");
        }
        return (T) view;
    }

    /**
     * Resolved through ViewUtils and independent of rootView.
     */
    public int getColor(@ColorRes int colorId) {
        return ViewUtils.INSTANCE.getColor(colorId);
    }

    public Drawable getDrawable(@DrawableRes int drawableId) {
        return ViewUtils.INSTANCE.getDrawable(drawableId);
    }

    public String getString(@StringRes int stringId) {
        return AppUtils.getString2(stringId);
    }

    /**
     * Unlike the other view setters, this has no null check, so a null view throws
     * NullPointerException.
     */
    public void setBackgroundColor(final View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    public void hideViewById(@IdRes int id) {
        hideView(findView(id));
    }

    /**
     * Visibility is written only when it differs from the current value; GONE also removes the
     * view's space from the layout.
     */
    public void hideView(final View view) {
        if(view == null) {
            return;
        }
        if(view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        if(imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setImageDrawable(ImageView imageView, Drawable drawable) {
        if(imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageResource(ImageView imageView, @DrawableRes int res) {
        if(imageView != null) {
            imageView.setImageResource(res);
        }
    }

    public void setClickListenerById(@IdRes int id, View.OnClickListener clickListener) {
        setClickListener(findView(id), clickListener);
    }

    public void setClickListener(final View view, View.OnClickListener clickListener) {
        if(view == null) {
            return;
        }
        view.setOnClickListener(clickListener);
    }

    public void setTextResById(@IdRes int id, @StringRes int stringId) {
        setTextRes(findView(id), stringId);
    }

    public void setTextById(@IdRes int id, CharSequence text) {
        setText(findView(id), text);
    }

    /**
     * The string is resolved even when tv is null; setText then ignores it.
     */
    public void setTextRes(TextView tv, @StringRes int stringId) {
        setText(tv, getString(stringId));
    }

    public void setText(final TextView tv, CharSequence text) {
        if(tv == null) {
            return;
        }
        tv.setText(text);
    }

    public void setVisibilityById(@IdRes int id, int visibility) {
        setVisibility(findView(id), visibility);
    }

    public void setVisibleById(int id, boolean visible) {
        setVisible(findView(id), visible);
    }

    public void setVisibility(final View view, int visibility) {
        if(view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * true delegates to showView and false to hideView, so hiding uses GONE rather than INVISIBLE.
     */
    public void setVisible(final View view, boolean visible) {
        if(view == null) {
            return;
        }
        if(visible) {
            showView(view);
        } else {
            hideView(view);
        }
    }

    public void showViewById(@IdRes int id) {
        showView(findView(id));
    }

    public void showView(final View view) {
        if(view == null) {
            return;
        }
        if(view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showShortToastRes(@StringRes int stringId) {
        showShortToast(getString(stringId));
    }

    /**
     * Toasts do not use rootView; they go straight through ToastUtils.
     */
    public void showShortToast(String text) {
        ToastUtils.showShort(text);
    }

    public void showLongToastRes(@StringRes int stringId) {
        showLongToast(getString(stringId));
    }

    public void showLongToast(String text) {
        ToastUtils.showLong(text);
    }

}
