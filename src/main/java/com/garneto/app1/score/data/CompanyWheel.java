/*
 * Pairs a book id with a display name for a wheel picker and shows the name as the wheel text.
 * Both getters pass values through DefaultV.defaultIfNullEmpty, so callers get that helper's
 * fallback rather than the raw null or empty value.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.picker.wheel.IWheelEntity;

public class CompanyWheel implements IWheelEntity {
    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;

    /**
     * Takes the name first and the id second, the reverse of the field order, so swapped arguments
     * compile without error.
     */
    public CompanyWheel(String bookName, String bookId) {
        this.bookName = bookName;
        this.bookId = bookId;
    }

    public String getBookId() {
        return DefaultV.defaultIfNullEmpty(bookId);
    }

    public String getBookName() {
        return DefaultV.defaultIfNullEmpty(bookName);
    }

    @Override
    public String getWheelText() {
        return getBookName();
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
