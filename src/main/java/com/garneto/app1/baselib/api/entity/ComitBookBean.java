/*
 * Stores one book entry: its id, an addTime long, an isDefault int and a top boolean, each with a
 * getter and setter. addTime reads 0 until it is set. isDefault is an int rather than a boolean,
 * so callers compare it against specific values.
 */
package com.garneto.app1.baselib.api.entity;

public class ComitBookBean {
    private long addTime;
    private String bookId;
    private int isDefault;
    private boolean top;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
