/*
 * Gson maps the JSON keys url, progress, currentSize, totalSize and taskId onto these private
 * fields; the class declares no methods.
 */
package rxhttp.wrapper.entity;

import com.google.gson.annotations.SerializedName;

public class DownloadInfo {
    @SerializedName("url")
    private String url;
    @SerializedName("progress")
    private int progress;
    @SerializedName("currentSize")
    private long currentSize;
    @SerializedName("totalSize")
    private long totalSize;
    @SerializedName("taskId")
    private int taskId;
}
