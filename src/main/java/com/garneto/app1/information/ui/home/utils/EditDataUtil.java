package com.garneto.app1.information.ui.home.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garneto.app1.information.ui.home.widget.bfrich.RichTextEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the article editor's content.
 */
public class EditDataUtil {

    /**
     * The blocks in order as a JSON array: {"txt": text} for a text block, {"img": path} for a
     * picture. This is the form the draft is saved in and restored from.
     */
    public static String getRichData(RichTextEditor editor) {
        JSONArray array = new JSONArray();
        LinearLayout layout = editor.getAllLayout();
        try {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                JSONObject block = new JSONObject();
                if (child instanceof EditText) {
                    block.put("txt", ((EditText) child).getText().toString());
                } else if (child instanceof ImageView && child.getTag() != null) {
                    block.put("img", child.getTag().toString());
                } else {
                    continue;
                }
                array.put(block);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /** The text of all text blocks, one per line: what the word filter checks. */
    public static String getFilterWordData(RichTextEditor editor) {
        StringBuilder text = new StringBuilder();
        LinearLayout layout = editor.getAllLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(((EditText) child).getText());
            }
        }
        return text.toString();
    }
}
