/*
 * Glide calls loadData, which builds an OkHttp request from the LoaderUrl's address and headers
 * and queues it. OkHttp later calls onResponse or onFailure on its own thread, and these hand a
 * stream or an error to the stored Glide callback. Glide then calls cleanup to close the stream
 * and the body, and it may call cancel at any time to abort the call.
 */
package com.garneto.app1.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a LoaderUrl's bytes with OkHttp for Glide.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

    private final Call.Factory client;
    private final LoaderUrl url;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on a different thread from the one that set it in loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, LoaderUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Stored before enqueue so that it is already set when any OkHttp callback arrives.
        this.callback = callback;
        call = client.newCall(builder.build());
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept even when the request fails, so that cleanup still closes it.
        responseBody = response.body();
        if (response.isSuccessful() && responseBody != null) {
            // Wraps the body stream with its declared length so that a body ending early is
            // reported as an error during reading.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            callback.onDataReady(stream);
        } else {
            // A non-2xx answer, or a missing body, fails with the status message and code, for
            // example 404.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came from the network, which its disk-cache strategy takes
        // into account.
        return DataSource.REMOTE;
    }
}
