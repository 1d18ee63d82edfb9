package com.hpplay.common.asyncmanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cast SDK's background HTTP runner: each job runs on a worker thread, and the
 * listener then gets it back with its answer in out (status and body; -1 and no body when the
 * request failed).
 */
public class AsyncManager {

    private static final AsyncManager INSTANCE = new AsyncManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AsyncManager");
        thread.setDaemon(true);
        return thread;
    });

    public static AsyncManager getInstance() {
        return INSTANCE;
    }

    public void execute(AsyncHttpParameter parameter, AsyncHttpRequestListener listener) {
        executor.execute(() -> {
            parameter.out = request(parameter.in);
            if (listener != null) {
                listener.onRequestResult(parameter);
            }
        });
    }

    private static AsyncHttpParameter.Out request(AsyncHttpParameter.In in) {
        AsyncHttpParameter.Out out = new AsyncHttpParameter.Out();
        out.resultType = -1;
        HttpURLConnection connection = null;
        try {
            boolean get = in.requestMethod == 0;
            String url = in.url;
            if (get && in.params != null && !in.params.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + in.params;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (!get) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(in.params == null ? new byte[0] : in.params.getBytes(StandardCharsets.UTF_8));
                }
            }
            out.resultType = connection.getResponseCode();
            InputStream stream = out.resultType < 400 ? connection.getInputStream() : connection.getErrorStream();
            out.result = stream == null ? null : read(stream);
        } catch (IOException e) {
            out.result = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return out;
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
