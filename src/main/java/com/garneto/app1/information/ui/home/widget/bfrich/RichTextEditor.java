/*
 * Lets an article be edited as a vertical list of text blocks and pictures inside one scroll view.
 * Every block is a child of allLayout, and callers can walk that layout through getAllLayout.
 * Keyword coloring is worked out once, when a text block is created, from the keywords set at that
 * moment. Changing the keywords later does not recolor blocks that already exist.
 */
package com.garneto.app1.information.ui.home.widget.bfrich;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.garneto.app1.common.utils.ImgLoadUtil;

/**
 * The article editor: a scrolling column of text blocks (EditText) and pictures (ImageView whose
 * tag is the picture's path). Words set with setKeywordsArr are shown in red in text added
 * afterwards (flagged words).
 */
public class RichTextEditor extends ScrollView {
    /**
     * The only direct child of the scroll view; every text block and picture goes in here, in
     * document order.
     */
    private final LinearLayout allLayout;
    /**
     * Never null: starts empty and a null argument is turned into an empty array.
     */
    private String[] keywords = new String[0];

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getAllLayout() {
        return allLayout;
    }

    public void setKeywordsArr(String[] keywords) {
        this.keywords = keywords == null ? new String[0] : keywords;
    }

    /** Adds a text block at index (or at the end when index is past it). */
    public void addTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        // Removing the background drops the usual edit-field underline, so the blocks read as one
        // continuous text.
        editText.setBackground(null);
        editText.setText(highlight(text == null ? "" : text.toString()));
        // The index is clamped into 0..child count. For example, with 4 children, -3 inserts at 0
        // and 10 appends at 4.
        allLayout.addView(editText, Math.min(Math.max(index, 0), allLayout.getChildCount()),
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Appends a picture, scaled to width, and (when followedByText) an empty text block after it. */
    public void insertImage(String path, int width, boolean followedByText) {
        ImageView imageView = new ImageView(getContext());
        // The picture's path is stored as the view's tag, so it can be read back from the layout
        // later.
        imageView.setTag(path);
        imageView.setAdjustViewBounds(true);
        // With adjustViewBounds set, the picture keeps its aspect ratio under this maximum width.
        // A width of 0 or less sets no limit.
        imageView.setMaxWidth(width > 0 ? width : Integer.MAX_VALUE);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), path, imageView);
        allLayout.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (followedByText) {
            // Gives the reader a place to keep typing below the picture.
            addTextAtIndex(allLayout.getChildCount(), "");
        }
    }

    /** The number of characters in all text blocks. */
    public int getLength() {
        int length = 0;
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                // Pictures add nothing; only characters in text blocks are counted, so an article
                // with just pictures has length 0.
                length += ((EditText) child).getText().length();
            }
        }
        return length;
    }

    public void focusLastEditText() {
        // Walks backwards so the block nearest the end wins. With no text blocks, nothing gets
        // focus.
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                EditText editText = (EditText) child;
                editText.requestFocus();
                // Puts the cursor after the last character.
                editText.setSelection(editText.getText().length());
                return;
            }
        }
    }

    private CharSequence highlight(String text) {
        SpannableString span = new SpannableString(text);
        for (String word : keywords) {
            // Null and empty words are skipped. An empty word would match at the same index
            // forever, since indexOf for an empty string returns its start position.
            if (word == null || word.isEmpty()) {
                continue;
            }
            int start = text.indexOf(word);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.RED), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the match, so matches never overlap. For
                // example, "aa" in "aaaa" marks 0 to 2 and 2 to 4, and in "aaa" only 0 to 2.
                // Different keywords can still overlap, each adding its own span.
                start = text.indexOf(word, start + word.length());
            }
        }
        return span;
    }
}
