/*
 * Splits a URL's query into a key-to-value map after percent-decoding the whole URL, so a decoded
 * & or = inside a value splits it again.
 */
package rxhttp.wrapper.interceptor;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * get url中的请求参数的解析的类
 */
public class GetUrlParameter {

    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        try {
            url = URLDecoder.decode(url, "utf-8");
            if (url.indexOf('?') != -1) {
                String startsString = url.substring(url.indexOf('?') + 1);
                String[] strsZu = startsString.split("&");
                for (int i = 0; i < strsZu.length; i++) {
                    int eq = strsZu[i].indexOf("=");
                    if (eq == -1) {
                        mapRequest.put(strsZu[i], "");
                    } else {
                        mapRequest.put(strsZu[i].substring(0, eq), strsZu[i].substring(eq + 1));
                    }
                }
            }
        }catch (Exception ex){
            // A bad percent sequence fails in decode, so an empty map is returned.
            ex.printStackTrace();
        }

        return mapRequest;
    }
}
