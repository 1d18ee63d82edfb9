/*
 * Holds a topic id and an int type, which Gson writes and reads under the keys topicId and type.
 * The constructor sets both values.
 */
package com.garneto.app1.information.ui.community.bean;

import com.google.gson.annotations.SerializedName;

public class DeleteTopicDetial {

    @SerializedName("topicId")
    private String topicId;

    @SerializedName("type")
    private int type;

    public DeleteTopicDetial(int type ,String topicId) {
        this.type = type;
        this.topicId = topicId;
    }

    public String getTopicId() {
        // A null id reads back as an empty string, while the stored field itself stays null.
        return topicId == null ? "":topicId;
    }
    public int getType() {
        return type;
    }
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    public void setType(int type) {
        this.type = type;
    }
}
