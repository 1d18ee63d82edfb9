/*
 * Mutable record for one call, filled by NetWorkInterceptor and read by DataRecordUtils; toString
 * prints every field.
 */
package rxhttp.interceptor;

/**
 * 负责保存okhttp请求相关数据记录的临时内容
 */
public class OkHttpNetData {
    /**
     * Stays null when the request URL is empty, and reportNetData then drops the whole record.
     */
    public String url;
    //请求消耗的流量，byte
    public long requestSize;
    //返回的流量byte
    public long responseSize;
    //okhttp请求的开始时间
    public long startTime;
    //消耗的时间
    public long costTime;
    //请求的http返回的code
    public int code;

    @Override
    public String toString() {
        return "OkHttpData{" +
                "url='" + url + '\'' +
                ", requestSize=" + requestSize +
                ", responseSize=" + responseSize +
                ", startTime=" + startTime +
                ", costTime=" + costTime +
                ", code=" + code +
                '}';
    }
}
