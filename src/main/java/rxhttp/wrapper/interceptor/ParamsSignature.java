/*
 * Builds the sign, t and r headers that DataEncryptInterceptor adds to signed requests.
 * signGetParams and signBodyParams each reduce the request to a source string. buildSignMap then
 * appends a fixed key and a timestamp, runs the result through EncryptUtils, and pairs the
 * signature with the timestamp and a random value.
 */
package rxhttp.wrapper.interceptor;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import okio.Buffer;

import rxhttp.DefaultConfig;
import rxhttp.wrapper.utils.EncryptUtils;

public class ParamsSignature {



    /**
     * 将需要签名的参数按key排序后拼接成字符串
     * @param param 需要签名的参数
     * @param encode 是否需要对值进行URLencode编码
     * @param lowerCaseKey 签名字符串的key是否需要转化成小写
     */
    public static String buildSignString(Map<String,String> param,boolean encode,boolean lowerCaseKey){
        try{
            // Keys are sorted with case-sensitive String.compareTo before any lower-casing, so the
            // keys B and a come out as b=..&a=.., because uppercase sorts first.
            List<Map.Entry<String, String>> infoIds = new ArrayList<>(param.entrySet());
            // 排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                //升序排序
                public int compare(Map.Entry<String, String> o1,
                                   Map.Entry<String, String> o2) {
                    return o1.getKey().toString().compareTo(o2.getKey());
                }

            });
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String,String> item:infoIds) {
                if (TextUtils.isEmpty(item.getKey())) {
                    continue;
                }
                String key = item.getKey();
                String val = item.getValue();
                // A null value with encode set makes URLEncoder throw, and any exception makes the
                // whole result "".
                if (encode) {
                    val = URLEncoder.encode(val, "utf-8");
                }
                if (lowerCaseKey) {
                    sb.append(key.toLowerCase() + "=" + val);
                } else {
                    sb.append(key + "=" + val);
                }
                sb.append("&");
            }
            String s = sb.toString();
            // Drops the trailing '&', so {b=2, a=1} gives "a=1&b=2".
            if (!s.isEmpty()) {
                s = s.substring(0, s.length() - 1);
            }
            return s;
        }catch(Exception ex){
            return "";
        }

    }

    public static Map<String, String> signGetParams(String url) {
        Map<String,String> params = GetUrlParameter.parseUrlParams(url);
        if(params == null){
            params = new HashMap<String,String>();
        }
        // These values were already percent-decoded by parseUrlParams and are not re-encoded.
        String source = ParamsSignature.buildSignString(params,false,false);

        return buildSignMap(source);
    }

    /*
     * 表单或json格式请求数据签名
     */
    public static Map<String ,String> signBodyParams(RequestBody requestBody){
        String source = "";
        if(requestBody != null){
            if(requestBody instanceof FormBody){
                // FormBody (表单格式)
                FormBody formBody = (FormBody)requestBody;
                Map<String,String> params = new HashMap<>();
                if (formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        // Form fields are signed in their encoded form, unlike GET values, and a
                        // repeated name keeps only its last value.
                        params.put(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                }
                source = ParamsSignature.buildSignString(params,false,false);
            }else {
                //如果是json格式数据
                try {
                    final Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    // Other bodies are signed on their raw UTF-8 text; if writing fails, the
                    // source stays empty.
                    source = buffer.readUtf8();
                    buffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return buildSignMap(source);
    }


    private static Map<String,String> buildSignMap(String source){
        if(source == null){
            source = "";
        }
        // t is the configured timestamp plus 1000; the same string is both signed and returned as
        // the t header.
        String t = String.valueOf(DefaultConfig.getTimestamp() + 1000);
        String str = "key=" + "YOUR_SIGN_KEY" + "&" + "t=" + t;
        if (!TextUtils.isEmpty(source)) {
            // With source "a=1" and t 5000, the signed text is "a=1&key=...&t=5000"; an empty
            // source signs only the key and t part.
            str = source + "&" + str;
        }
        String md5 = EncryptUtils.digest(str);
        String sign = EncryptUtils.sign(md5);
        // r is the UUID's 32 hex digits without hyphens, and it is not part of the signed text.
        String r = UUID.randomUUID().toString().replace("-", "");
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("sign", sign);
        headerMap.put("t", t);
        headerMap.put("r", r);
        return headerMap;
    }
}
