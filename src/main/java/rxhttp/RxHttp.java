package rxhttp;

import com.garneto.app1.common.api.BaseHttpApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.param.GetParam;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.PostFormParam;
import rxhttp.wrapper.param.PostJsonParam;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Builds one request and runs it on OkHttp as an Observable, on the io scheduler, cancelling the
 * call when disposed. get(url) starts a GET, postForm(url) a form POST and postJson(url) a JSON
 * POST, a url without a scheme going to the app's API domain (BaseHttpApi.getBaseUrl()); the
 * chained calls add params and headers, and the terminal ones parse the answer: asResponse a class
 * from the envelope's data, asResponseList a list, asParser a given parser, asObject the whole body
 * as a class, asString the body as text, asDownload and asDownloadProgress a download to a file.
 */
public class RxHttp {

    private static volatile OkHttpClient client;

    private final Param param;

    /** Per-request timeouts in ms (0: the client's own). */
    private long connectTimeout, readTimeout, writeTimeout;

    private RxHttp(Param param) {
        this.param = param;
    }

    /**
     * Sets the client that every request runs on, with the app's interceptors; the Application
     * calls it at start. Until then a plain client is used.
     */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (RxHttp.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    public static RxHttp get(String url) {
        return new RxHttp(GetParam.with(domainIfAbsent(url)));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(PostFormParam.with(domainIfAbsent(url)));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(PostJsonParam.with(domainIfAbsent(url)));
    }

    private static String domainIfAbsent(String url) {
        return url.startsWith("http") ? url : BaseHttpApi.getBaseUrl() + url;
    }

    /**
     * Switches the client's debug log on or off.
     */
    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }

    public static void setResponseCodeListener(DefaultConfig.ResponseCodeListener listener) {
        DefaultConfig.setResponseCodeListener(listener);
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /**
     * Adds the param only when isAdd is true.
     */
    public RxHttp add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return this;
    }

    public RxHttp addAll(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            param.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Puts the API domain before a url that has none, which get, postForm and postJson have already done: the
     * app has the one API domain.
     */
    public RxHttp setDomainToApiIfAbsent() {
        return this;
    }

    public RxHttp addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    /**
     * Sets the header, replacing any value it had.
     */
    public RxHttp setHeader(String key, String value) {
        param.setHeader(key, value);
        return this;
    }

    /**
     * Sends the given JSON text as the whole body of a JSON POST.
     */
    public RxHttp setJsonParams(String json) {
        param.setJsonParams(json);
        return this;
    }

    /**
     * Downloads to destPath and emits destPath when done.
     */
    public Observable<String> asDownload(String destPath) {
        return asDownloadProgress(destPath).filter(Progress::isCompleted).map(Progress::getResult);
    }

    /**
     * Downloads to destPath, emitting each new percent and last a step holding destPath.
     */
    public Observable<Progress<String>> asDownloadProgress(String destPath) {
        return execute((response, emitter) -> {
            ResponseBody body = ExceptionHelper.throwIfFatal(response);
            long total = body.contentLength();
            long written = 0;
            int last = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        emitter.onNext(new Progress<>(progress, written, null));
                    }
                }
            }
            emitter.onNext(new Progress<>(100, written, destPath));
        });
    }

    /**
     * The whole body as the given class, or as text for String.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(response -> {
            String body = ExceptionHelper.throwIfFatal(response).string();
            return type == String.class ? (T) body : GsonUtil.fromJson(body, type);
        });
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return execute((response, emitter) -> emitter.onNext(parser.onParse(response)));
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<>(type));
    }

    public Observable<String> asString() {
        return asObject(String.class);
    }

    /** Connect timeout of this request, in ms. */
    public RxHttp connectTimeout(long millis) {
        connectTimeout = millis;
        return this;
    }

    /** Read timeout of this request, in ms. */
    public RxHttp readTimeout(long millis) {
        readTimeout = millis;
        return this;
    }

    /** Write timeout of this request, in ms. */
    public RxHttp writeTimeout(long millis) {
        writeTimeout = millis;
        return this;
    }

    private OkHttpClient requestClient() {
        if (connectTimeout == 0 && readTimeout == 0 && writeTimeout == 0) {
            return client();
        }
        OkHttpClient.Builder builder = client().newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    private interface ResponseHandler<T> {
        void handle(okhttp3.Response response, ObservableEmitter<T> emitter) throws IOException;
    }

    private <T> Observable<T> execute(ResponseHandler<T> handler) {
        return Observable.<T>create(emitter -> {
            try {
                Request request = param.buildRequest();
                LogUtil.log(request.method() + " " + request.url());
                Call call = requestClient().newCall(request);
                emitter.setCancellable(call::cancel);
                try (okhttp3.Response response = call.execute()) {
                    handler.handle(response, emitter);
                }
                emitter.onComplete();
            } catch (Throwable e) {
                LogUtil.log(e.toString());
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
