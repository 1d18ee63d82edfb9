package com.hpplay.sdk.source.bean;

/**
 * Stand-in for the cast SDK's report of a cast session: the session, its keyword, signature and
 * status.
 */
public class OutParameter implements Cloneable {

    public String sessionId;
    public String signature;
    public int status;
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * What the signature is made from: the session id and the keyword.
     */
    public String getKey() {
        return sessionId + (keyword == null ? "" : keyword);
    }

    @Override
    public OutParameter clone() {
        try {
            return (OutParameter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
