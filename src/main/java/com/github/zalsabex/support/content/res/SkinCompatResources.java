package com.github.zalsabex.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * Resolves colours and drawables for the current skin. With no skin loaded (the default
 * skin) they come from the app's own resources; a loaded skin answers every resource it holds
 * under the same type and name, and the app answers the rest.
 */
public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private Resources skinResources;
    private String skinPkgName = "";
    private String skinName = "";
    private boolean isDefaultSkin = true;

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /**
     * Loads a skin; null resources or an empty name bring back the default skin.
     */
    public synchronized void setupSkin(Resources resources, String pkgName, String skinName) {
        if (resources == null || TextUtils.isEmpty(skinName)) {
            this.skinResources = null;
            this.skinPkgName = "";
            this.skinName = "";
            this.isDefaultSkin = true;
        } else {
            this.skinResources = resources;
            this.skinPkgName = pkgName;
            this.skinName = skinName;
            this.isDefaultSkin = false;
        }
    }

    public void reset() {
        setupSkin(null, "", "");
    }

    public String getSkinName() {
        return skinName;
    }

    /**
     * Whether the default skin is in use.
     */
    public boolean isDefaultSkin() {
        return isDefaultSkin;
    }

    /**
     * The id of the same resource in the loaded skin, or 0 when the app's own applies.
     */
    private int getTargetResId(Context context, int resId) {
        if (isDefaultSkin) {
            return 0;
        }
        try {
            Resources resources = context.getResources();
            return skinResources.getIdentifier(resources.getResourceEntryName(resId),
                    resources.getResourceTypeName(resId), skinPkgName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    private int color(Context context, int resId) {
        int target = getTargetResId(context, resId);
        return target != 0 ? skinResources.getColor(target, null) : context.getColor(resId);
    }

    private ColorStateList colorStateList(Context context, int resId) {
        int target = getTargetResId(context, resId);
        return target != 0 ? skinResources.getColorStateList(target, null) : AppCompatResources.getColorStateList(context, resId);
    }

    private Drawable drawable(Context context, int resId) {
        int target = getTargetResId(context, resId);
        return target != 0 ? skinResources.getDrawable(target, null) : AppCompatResources.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return INSTANCE.color(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return INSTANCE.colorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return INSTANCE.drawable(context, resId);
    }

    /**
     * Applies the text appearance, then the skin's colour for the text.
     */
    public static void setTextAppearance(TextView textView, int styleId, int colorId) {
        TextViewCompat.setTextAppearance(textView, styleId);
        textView.setTextColor(INSTANCE.colorStateList(textView.getContext(), colorId));
    }

    /**
     * Colour from the application context.
     */
    public int getColor(int resId) {
        return color(AppContext.getContext(), resId);
    }

    /**
     * Drawable from the application context.
     */
    public Drawable getDrawable(int resId) {
        return drawable(AppContext.getContext(), resId);
    }
}
