package com.garneto.app1.user.data;

import java.util.List;

/**
 * A feedback report as sent: the user, the picked report types, the text and the uploaded
 * photos' addresses.
 */
public class SendReportBean {
    private long userId;
    private List<Long> catalogIds;
    private String content;
    private List<String> images;

    public SendReportBean(long userId, List<Long> catalogIds, String content, List<String> images) {
        this.userId = userId;
        this.catalogIds = catalogIds;
        this.content = content;
        this.images = images;
    }
}
