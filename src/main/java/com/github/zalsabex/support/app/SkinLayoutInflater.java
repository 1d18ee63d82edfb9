package com.github.zalsabex.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Creates the skinnable view for a tag name of a layout, or returns null to leave it to others.
 */
public interface SkinLayoutInflater {

    View createView(@NonNull Context context, String name, @NonNull AttributeSet attributeSet);
}
