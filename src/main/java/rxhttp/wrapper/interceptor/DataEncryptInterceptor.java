/*
 * Rewrites each request before it is sent. The URL is replaced by signUrl's result, and headers
 * from the signers are appended to a copy of the original headers. signUrl runs for every request.
 * addSignHeaders runs only when neither the host nor the full URL is excluded and DefaultConfig
 * says the URL needs signing; it runs first, so its headers come before the URL signer's.
 */
package rxhttp.wrapper.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.DefaultConfig;

public class DataEncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orgReq = chain.request();
        HttpUrl url = orgReq.url();
        Headers.Builder headerBuilder = orgReq.headers().newBuilder();
        String newUrl;
        //排除列表中的host或url只进行url签名
        //其余需要签名的请求额外添加签名header
        if(DefaultConfig.getExcludedHosts().contains(url.host()) || DefaultConfig.getExcludedUrls().contains(url.toString())){
            newUrl = signUrl(orgReq, headerBuilder);
        }else{
            if(DefaultConfig.isSignRequired(url.toString())){
                addSignHeaders(orgReq, headerBuilder);
                newUrl = signUrl(orgReq, headerBuilder);
            }else{
                newUrl = signUrl(orgReq, headerBuilder);
            }
        }

        Headers head = headerBuilder.build();
        // headers(head) replaces the header set, but head was built from the original headers, so
        // none are lost; add appends, so a repeated name yields several values.
        Request req = orgReq.newBuilder().url(newUrl).headers(head).build();
        return chain.proceed(req);
    }

    /**
     * 给请求增加签名字段
     */
    private void addSignHeaders(Request originRequest, Headers.Builder headerBuilder){
        Map<String,String> headerMap = null;
        String method = originRequest.method();
        // GET signs the URL's query parameters; any other method signs the body, and a missing
        // body is signed as empty.
        if("GET".equals(method)){
            headerMap = ParamsSignature.signGetParams(originRequest.url().toString());
        }else{
            headerMap = ParamsSignature.signBodyParams(originRequest.body());
        }
        if(headerMap == null || headerMap.isEmpty()){
            return;
        }
        for(Map.Entry<String,String> entry : headerMap.entrySet()){
            if(entry != null){
                headerBuilder.add(entry.getKey(),entry.getValue());
            }
        }
    }

    private String signUrl(Request originRequest, Headers.Builder headerBuilder){
        HttpUrl httpUrl = originRequest.url();
        String signedString = httpUrl.url().toString();
        Map<String,String> headerMap = new HashMap<>();

        if(DefaultConfig.getUrlSigner() != null){
            // The signer may write extra headers into headerMap, and these are appended after the
            // call.
            signedString = DefaultConfig.getUrlSigner().signature(signedString, headerMap, originRequest.method());
            if(headerMap.size() > 0){
                for(Map.Entry<String,String> entry : headerMap.entrySet()){
                    if(entry != null){
                        headerBuilder.add(entry.getKey(),entry.getValue());
                    }
                }
            }
        }
        // A null or empty signer result falls back to the unsigned URL, the same URL used when no
        // signer is set.
        if(TextUtils.isEmpty(signedString)){
            signedString = httpUrl.url().toString();
        }
        return signedString;
    }
}
