/*
 * The outer class holds no fields and only groups MessageBean, the row type. Each bean is
 * read-only, with a getter for each field and no setters.
 */
package com.garneto.app1.user.data;

/**
 * Messages about the user: likes, mentions and comments.
 */
public class MessageInfo {

    public static class MessageBean {
        private String id;
        private String userId;
        private String nickName;
        private String title;
        private String replyMe;
        private String meReply;
        private String createTime;
        /**
         * 2 a topic, otherwise news; mediaType tells the news kind.
         */
        private Integer type;
        /**
         * Integer, not int, like type, so both can be null when no value is set; unboxing a null
         * into an int throws a NullPointerException.
         */
        private Integer mediaType;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTitle() {
            return title;
        }

        public String getReplyMe() {
            return replyMe;
        }

        public String getMeReply() {
            return meReply;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getType() {
            return type;
        }

        public Integer getMediaType() {
            return mediaType;
        }
    }
}
