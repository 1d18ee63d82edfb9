/*
 * Binds a LinearLayout tree from R.layout.i_y and exposes its one TextView as tvChatEmoji. inflate
 * builds the tree and calls bind. bind succeeds only if that TextView is present under the root.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * 页面：i_y.xml
 */
public final class ItemChatEmojiBinding implements ViewBinding {

    /**
     * bind casts its argument to LinearLayout, so a tree with another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChatEmoji;

    private ItemChatEmojiBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView tvChatEmoji) {
        this.rootView = rootView;
        this.tvChatEmoji = tvChatEmoji;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, with parent used only for layout params. It is added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.i_y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatEmojiBinding bind(@NonNull View rootView) {
        // With a single lookup, the labeled block only routes a null result to the shared
        // exception path below with id set to tvChatEmoji.
        int id;
        missingId:
        {
            id = R.id.tvChatEmoji;
            TextView tvChatEmoji = ViewBindings.findChildViewById(rootView, id);
            if (tvChatEmoji == null) {
                break missingId;
            }

            return new ItemChatEmojiBinding((LinearLayout) rootView, tvChatEmoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing id by its full resource name, such as one ending in
        // id/tvChatEmoji.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
