package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;

/**
 * Platform badge of an expert, with the names and codes of MaterialLabelCreator.platform.
 */
public enum PlatformLabel {

    MEDIA(1, "媒体大咖", R.drawable.a_e),
    PLAYER(2, "职业球员", R.drawable.a_e),
    PROFESSIONAL(3, "专业" + StringChartEncrypt.wj, R.drawable.a_e);

    /**
     * Returns null for a code with no badge, as MaterialLabelCreator.platform does.
     */
    public static PlatformLabel getPlatform(int platform) {
        for (PlatformLabel label : values()) {
            if (label.platform == platform) {
                return label;
            }
        }
        return null;
    }

    private final int platform;
    private final String name;
    private final int icon;

    PlatformLabel(int platform, String name, int icon) {
        this.platform = platform;
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
