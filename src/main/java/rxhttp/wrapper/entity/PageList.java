/*
 * Gson-mapped page of results: the total page count plus the items, typed by T.
 */
package rxhttp.wrapper.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageList<T> {

    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("list")
    private List<T> list;

}
