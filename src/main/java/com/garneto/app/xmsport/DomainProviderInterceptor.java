package com.garneto.app.xmsport;

import android.text.TextUtils;

import com.ralnoria.tydomain.provider.TYDomainProviderSDK;
import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.bean.PingResultBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.BaseAppConfig;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.HttpApiConstant;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainProviderInterceptor implements Interceptor {

    /**
     * Allows at most three proceed calls per request: the first plus two retries.
     */
    private static final int RETRY_COUNT = 2;
    private String TAG = "Interceptor";


    private static boolean checkNeedUpdate(String host, String path) {
        if (!TextUtils.isEmpty(path) && (path.toLowerCase().contains(".jpg")
                || path.toLowerCase().contains(".png")
                || path.toLowerCase().contains(".jpeg")
                || path.toLowerCase().contains(".gif")
                || path.toLowerCase().contains(".bmp")
                || path.toLowerCase().contains(".webp")
                || path.toLowerCase().contains(".svg")
                || path.toLowerCase().contains(".zip")
                || path.toLowerCase().contains(".7z")
                || path.toLowerCase().contains(".rar")
                || path.toLowerCase().contains(".skin")
                || path.toLowerCase().contains(".gzip")
                || path.toLowerCase().contains(".apk")
                || path.toLowerCase().contains(".mp4")
                || path.toLowerCase().contains(".flv")
                || path.toLowerCase().contains(".mp3")
                || path.toLowerCase().contains(".m3u8")
                || path.toLowerCase().contains(StringChartEncrypt.url_up))) {
            return false;
        }
        String apiHost = ResourceConfigApi.getConfig().getApiHost();
        if (apiHost != null && apiHost.contains(host)) {
            return false;
        }
        String imgApiHost = ResourceConfigApi.getConfig().getImgApiHost();
        if (imgApiHost != null && imgApiHost.contains(host)) {
            return false;
        }
        String imgLiveApiHost = BaseAppConfig.getLiveUrl();
        if (imgLiveApiHost != null && imgLiveApiHost.contains(host)) {
            return false;
        }
        List<String> backupHosts = HttpApiConstant.getBackupHosts();
        if (backupHosts != null) {
            for (String backHost : backupHosts) {
                if (backHost != null && host.contains(backHost)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getProtocolAndHostByUrl(URL url) {
        if (url == null) {
            return "";
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        if (port == -1) {
            return String.format("%s://%s/", protocol, host);
        } else {
            return String.format("%s://%s:%s/", protocol, host, port);
        }
    }

    private Request updateRequestURL(Request req, String original, String urlPath) {
        DomainBean domainBean = TYDomainProviderSDK.getCurrentDomain();
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getUrl())) {
            try {
                String n_json = domainBean.getUrl();
                URL urlObject = new URL(original);
                URL urlObjectJson = new URL(n_json);
                String protocol = urlObject.getProtocol();
                String host = urlObjectJson.getHost();
                String full = String.format("%s://%s/", protocol, host);
                // urlPath carries no leading slash, because intercept strips the whole prefix,
                // including its trailing slash.
                full = full + urlPath;

                // 获取请求的 headers
                Headers oldHeaders = req.headers();
                // 克隆新请求
                req = req.newBuilder()
                        .url(full)
                        .headers(oldHeaders)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                URL urlObject = new URL(original);
                String protocol = urlObject.getProtocol();
                String host = urlObject.getHost();
                String full = String.format("%s://%s/", protocol, host);
                full = full + urlPath;

                // 获取请求的 headers
                Headers oldHeaders = req.headers();
                // 克隆新请求
                req = req.newBuilder()
                        .url(full)
                        .headers(oldHeaders)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return req;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.HttpUrl httpUrl = chain.request().url();
        String fullUrl = httpUrl.toString();
        String host = getProtocolAndHostByUrl(httpUrl.url());
        String urlPath = fullUrl.replace(host, "");
        boolean needUpdate = checkNeedUpdate(host, urlPath);
        Request newReq = needUpdate ? updateRequestURL(chain.request(), host, urlPath) : chain.request();

        // 网络请求开始时间
        long requestStartTime = System.currentTimeMillis();

        // 2. 执行网络请求
        Response response = null;
        // A failure of the first call is kept here, with non-IO exceptions wrapped in an
        // IOException, so it can be rethrown if no response follows.
        IOException requestError = null;
        try {
            // Exceptions are kept here and rethrown if no response follows. A missing response
            // counts as 404, which enters the retry loop.
            response = chain.proceed(newReq);
        } catch (Exception e) {
            e.printStackTrace();
            requestError = e instanceof IOException ? (IOException) e : new IOException(e);
        }

        // 3. 网络请求结束时间
        long responseEndTime = System.currentTimeMillis();

        // 4. 获取响应码，无响应时按 404 处理
        int code = response == null ? 404 : response.code();

        // 返回 9527 时通知退出登录
        if (code == 9527) {
            // Only the first response is checked for 9527; retried responses are not.
            LiveEventBus.get("KEY_LOGOUT_CODE_9527__", Boolean.class).post(Boolean.TRUE);
        }

        Logan.i("domain/code", "code=" + code + "/");
        // Success is reported only for rewritten requests, using the prefix of the URL actually
        // sent.
        if (code == 200 && needUpdate) {
            // Marks the host that was actually contacted as successful.
            DomainBean d = new DomainBean(getProtocolAndHostByUrl(newReq.url().url()), "");
            TYDomainProviderSDK.markDomainSuccess(d);
        }

        // When x-hit-server equals "origin" (any case), no retry happens: a non-200 code marks the
        // domain failed, and either way the response returns at once.
        if (response != null && response.headers() != null && response.headers().names() != null) {
            String x_hit_server = response.headers().get("x-hit-server");
            Logan.i("domain/code", "x-hit-server=" + x_hit_server);
            boolean fromOrigin = "origin".equalsIgnoreCase(x_hit_server);
            if (fromOrigin && code != 200) {
                DomainBean d = new DomainBean(getProtocolAndHostByUrl(newReq.url().url()), "");
                TYDomainProviderSDK.markDomainFailed(d);
                return response;
            } else if (fromOrigin && code == 200) {
                return response;
            }
        }

        // Measured for the first call, then updated after each retry.
        long networkTime = responseEndTime - requestStartTime;

        // 5. 网络请求耗时 30~60 秒或返回错误码时尝试切换线路，最多 RETRY_COUNT 次
        int retryCount = 0;
        // Examples: a 45000 ms first call retries, a 65000 ms one does not on time alone, and code
        // 500 does not retry. A null response counts as 404, so connection failures enter the
        // loop.
        while ((networkTime >= 30000 && networkTime < 60000
                || code == 504 || code == 503 || code == 502 || code == 405 || code == 404 || code == 403)
                && retryCount < RETRY_COUNT) {
            Logan.i("domain/code", "code=" + code + "/进入循环" + retryCount);
            retryCount++;
            // 将原线路标记为失败
            DomainBean d = new DomainBean(getProtocolAndHostByUrl(newReq.url().url()), "");
            // Each pass marks the domain just tried as failed before choosing another.
            TYDomainProviderSDK.markDomainFailed(d);

            PingResultBean fastestDomain = TYDomainProviderSDK.getPingResult();
            if (fastestDomain != null && fastestDomain.isSuccess() && fastestDomain.isAvailable()) {
                // On the first pass, host is still the old prefix. If the fastest domain's URL
                // already appears in it, the same line is assumed, and the cached default domain
                // is used instead.
                if (!host.contains(fastestDomain.getDomain().getUrl())) {
                    host = fastestDomain.getDomain().getUrl();
                    DomainCacheManager.getInstance().saveDomain(fastestDomain.getDomain());
                } else {
                    DomainBean defaultDomain = DomainCacheManager.getInstance().getDefaultDomain();
                    if (defaultDomain == null) {
                        // With no default domain, the last response is returned as is, or the
                        // request error is rethrown.
                        if (response == null && requestError != null) {
                            // Rethrows only when no response was ever received; otherwise the last
                            // response is returned.
                            throw requestError;
                        }
                        return response;
                    }
                    DomainCacheManager.getInstance().saveDomain(defaultDomain);
                    host = defaultDomain.getUrl();
                }
            } else {
                DomainBean defaultDomain = DomainCacheManager.getInstance().getDefaultDomain();
                if (defaultDomain == null) {
                    if (response == null && requestError != null) {
                        throw requestError;
                    }
                    return response;
                }
                DomainCacheManager.getInstance().saveDomain(defaultDomain);
                host = defaultDomain.getUrl();
            }

            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(urlPath)) {
                if (!host.endsWith("/") && !urlPath.startsWith("/")) {
                    host = host + "/";
                }
            }

            String n_json = host;
            String full = n_json + urlPath;
            if (!full.startsWith("https://") && !full.startsWith("http://")) {
                full = "https://" + full;
            }

            // 获取请求的 headers
            Headers oldHeaders = newReq.headers();
            // 克隆新请求
            newReq = newReq.newBuilder()
                    .url(full)
                    .headers(oldHeaders)
                    .build();
            long requestStartTime1 = System.currentTimeMillis();

            // 执行网络请求; the previous answer is closed first, as OkHttp takes one open response
            if (response != null) {
                response.close();
            }
            // Exceptions from retry calls are not caught and propagate out of intercept.
            response = chain.proceed(newReq);
            code = response.code();

            // 网络请求结束时间
            long responseEndTime1 = System.currentTimeMillis();
            // From here on, only the latest retry's duration feeds the loop condition.
            networkTime = responseEndTime1 - requestStartTime1;
            if (code != 200) {
                DebugUtils.isRelease();
            }
        }
        return response;
    }
}
