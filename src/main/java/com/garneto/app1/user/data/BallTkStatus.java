package com.garneto.app1.user.data;

import android.graphics.Color;

/**
 * State of a wallet or order record: the server's status number with the text and colour shown
 * for it.
 */
public enum BallTkStatus {
    WAIT_PAY(0, "待支付", Color.parseColor("#FF9A2E")),
    PAYING(1, "支付中", Color.parseColor("#FF9A2E")),
    SUCCESS(2, "成功", Color.parseColor("#1FB25A")),
    FAILED(3, "失败", Color.parseColor("#FF5D5D")),
    CLOSED(4, "已关闭", Color.parseColor("#999999"));

    private final int status;
    private final String text;
    private final int color;

    BallTkStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    /**
     * An unknown number reads as CLOSED.
     */
    public static BallTkStatus getStatus(int status) {
        for (BallTkStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return CLOSED;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
