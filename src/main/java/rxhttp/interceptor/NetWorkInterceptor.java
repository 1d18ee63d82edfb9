/*
 * Measures each OkHttp call and hands the result to DataRecordUtils.reportNetData. intercept
 * stamps the start time and lets recordRequest fill the URL and request size. It then runs the
 * rest of the chain and stores the elapsed time before recordResponse adds the status code and
 * response size. An IOException from the chain is rethrown, and that call is never reported.
 */
package rxhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public class NetWorkInterceptor implements Interceptor {

    private void recordRequest(OkHttpNetData netData, Request request){
        if(request==null){
            return;
        }

        if(request.url()==null|| TextUtils.isEmpty(request.url().toString())){
            return;
        }

        netData.url = request.url().toString();

        RequestBody body = request.body();
        if(body==null){
            // Without a body, the byte count of the URL in the platform default charset stands in
            // as the request size.
            netData.requestSize = request.url().toString().getBytes().length;
        }else{
            long requestSize = 0;
            try {
                requestSize = body.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // contentLength returns -1 when the size is unknown; that case and a zero-length body
            // both fall back to the URL byte count.
            if(requestSize>0){
                netData.requestSize =  requestSize;
            }else{
                netData.requestSize = request.url().toString().getBytes().length;
            }
        }
    }

    private void recordResponse(OkHttpNetData netData, Response response){
        if(response == null){
            return;
        }

        netData.code = response.code();

        // A non-2xx response keeps its code but leaves responseSize at 0.
        if(!response.isSuccessful()){
            //只有http的返回码为2xx才说明是正确的返回
            return;
        }

        ResponseBody body = response.body();
        if(body==null){
            return;
        }

        long responseSize = 0;
        responseSize = body.contentLength();
        // When the length is unknown (-1) or 0, the whole body is pulled into the source's buffer
        // and its size is counted; the bytes stay buffered, so the caller can still read the body.
        if(responseSize<=0){
            BufferedSource source = body.source();
            if(source!=null){
                try {
                    long maxResultSize = Long.MAX_VALUE;
                    source.request(maxResultSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                responseSize = source.buffer().size();
            }
        }
        netData.responseSize = responseSize;
    }



    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        // Each call keeps its own record, so calls running side by side never share one.
        OkHttpNetData netData = new OkHttpNetData();
        netData.startTime = startTime;
        Request request = chain.request();

        //记录请求的信息
        recordRequest(netData, request);

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            //连接请求失败
            throw e;
        }
        // costTime is taken before recordResponse, so time spent buffering the body is not counted
        // in it.
        netData.costTime = System.currentTimeMillis() - startTime;
        recordResponse(netData, response);
        //获取有返回的http的数据
        DataRecordUtils.reportNetData(netData);
        return response;
    }
}
