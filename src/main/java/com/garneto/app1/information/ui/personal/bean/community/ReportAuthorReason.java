/*
 * Gson-mapped report reason entry holding the reason text, content, id, sort value, report type,
 * an untyped entity and an attached CommunityPost. The accessors are plain except getReason and
 * getTopic, which replace a null field with an empty string or a new CommunityPost.
 */
package com.garneto.app1.information.ui.personal.bean.community;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.data.CommunityPost;

public class ReportAuthorReason {

    @SerializedName("content")
    private String content;
    /**
     * Declared as Object, so Gson fills it with a generic structure such as a map, list, string or
     * number, not a typed bean.
     */
    @SerializedName("entity")
    private Object entity;
    @SerializedName("id")
    private int id;
    @SerializedName("reason")
    private String reason;
    @SerializedName("reportType")
    private int reportType;
    @SerializedName("sort")
    private int sort;
    @SerializedName("topic")
    private CommunityPost topic;

    public String getContent() {
        return content;
    }

    public Object getEntity() {
        return entity;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        // Null becomes an empty string, so string methods can be called on the result without a
        // null check.
        return (reason == null) ? "" : reason;
    }

    public int getReportType() {
        return reportType;
    }

    public int getSort() {
        return sort;
    }

    public CommunityPost getTopic() {
        // A missing topic yields a new empty CommunityPost on each call, so changes made to that
        // object are not kept on this bean; setTopic must be used to attach one.
        return (topic == null) ? new CommunityPost() : topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopic(CommunityPost topic) {
        this.topic = topic;
    }
}
