package rxhttp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Client-wide settings read by the parsers and DataEncryptInterceptor. The app configures no
 * signing: no host or url is excluded, none needs signing and no url signer is set.
 */
public class DefaultConfig {

    /**
     * Told of every envelope whose code is not 200, e.g. 9527 when the login has expired.
     */
    public interface ResponseCodeListener {
        void onResult(int errCode, String msg);
    }

    public interface UrlSigner {
        String signature(String url, Map<String, String> headerMap, String method);
    }

    private static volatile ResponseCodeListener responseCodeListener;

    static void setResponseCodeListener(ResponseCodeListener listener) {
        responseCodeListener = listener;
    }

    public static void notifyResponseCode(int code, String msg) {
        ResponseCodeListener listener = responseCodeListener;
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public static Set<String> getExcludedHosts() {
        return Collections.emptySet();
    }

    public static Set<String> getExcludedUrls() {
        return Collections.emptySet();
    }

    public static boolean isSignRequired(String url) {
        return false;
    }

    public static UrlSigner getUrlSigner() {
        return null;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Display names by host for the capture screens; no host has one.
     */
    public static HashMap<String, String> getHostNames() {
        return new HashMap<>();
    }
}
