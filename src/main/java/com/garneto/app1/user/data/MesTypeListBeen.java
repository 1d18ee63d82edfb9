package com.garneto.app1.user.data;

/**
 * One message of a message kind's list.
 */
public class MesTypeListBeen {
    public long senderUserId;
    private int type;
    private String title;
    private String content;
    private String headImage;
    private String differText;
    private String differDianZan;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * How long ago the message came, as the server words it.
     */
    public String getDifferText() {
        return differText;
    }

    /**
     * How long ago the like came, as the server words it.
     */
    public String getDifferDianZan() {
        return differDianZan;
    }
}
