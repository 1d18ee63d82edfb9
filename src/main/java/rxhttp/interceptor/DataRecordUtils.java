/*
 * Forwards a finished call's record to saveNetRecord field by field, dropping any record that is
 * null or has an empty URL, which is what recordRequest leaves when the request URL is empty.
 */
package rxhttp.interceptor;

import android.text.TextUtils;

public class DataRecordUtils {

    public static void reportNetData(OkHttpNetData okhttpNetData) {
        if (okhttpNetData == null) {
            return;
        }
        if(TextUtils.isEmpty(okhttpNetData.url)){
            return;
        }
        saveNetRecord(okhttpNetData.url, okhttpNetData.code, okhttpNetData.requestSize, okhttpNetData.responseSize, okhttpNetData.startTime, okhttpNetData.costTime);
    }

    //记录网络请求数据的空实现
    public static void saveNetRecord(String url,int code,  long requestSize, long responseSize, long startTime, long costTime){

    }

}
