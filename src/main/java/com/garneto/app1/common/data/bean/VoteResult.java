package com.garneto.app1.common.data.bean;

/**
 * The answer to casting a vote: a code, a message and the updated vote (under "date").
 */
public class VoteResult {

    private int code;
    private String msg;
    private Vote date;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Vote getDate() {
        return date;
    }

    public void setDate(Vote date) {
        this.date = date;
    }
}
