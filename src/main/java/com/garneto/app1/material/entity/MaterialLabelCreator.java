/*
 * Maps code strings to new MaterialLabel objects: level accepts "0" to "3" and platform accepts
 * "1" to "3". Each call resolves its color through SkinCompatResources with AppUtils.getContext()
 * at that moment. Any code that matches no case, null included, yields null, so callers must check
 * the result.
 */
package com.garneto.app1.material.entity;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class MaterialLabelCreator {


    /**
     * Example: level("2") gives the label "高级专家" with drawable a_e and color_79afff. All four
     * levels share that drawable and color.
     */
    public static MaterialLabel level(String input) {
        MaterialLabel item = null;

        // Writing the constant first keeps equals null-safe, so a null input falls through to
        // return null.
        if ("0".equals(input)) {
            item = new MaterialLabel(
                    "初级专家",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        } else if ("1".equals(input)) {
            item = new MaterialLabel(
                    "中级专家",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        } else if ("2".equals(input)) {
            item = new MaterialLabel(
                    "高级专家",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        } else if ("3".equals(input)) {
            item = new MaterialLabel(
                    "资深专家",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        }
        return item;
    }

    /**
     * Has no case for "0", so platform("0") returns null.
     */
    public static MaterialLabel platform(String input) {
        MaterialLabel item = null;
        if ("1".equals(input)) {
            item = new MaterialLabel(
                    "媒体大咖",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        } else if ("2".equals(input)) {
            item = new MaterialLabel(
                    "职业球员",
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_79afff)
            );
        } else if ("3".equals(input)) {
            // The only case that uses color_theme_color, and its name is the literal joined with
            // StringChartEncrypt.wj.
            item = new MaterialLabel(
                    "专业" + StringChartEncrypt.wj,
                    R.drawable.a_e,
                    SkinCompatResources.getColor(AppUtils.getContext(), R.color.color_theme_color)
            );
        }
        return item;
    }
}
