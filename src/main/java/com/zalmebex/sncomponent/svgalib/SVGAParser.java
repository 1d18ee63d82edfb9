/*
 * Loads an animation file's raw bytes from the app's assets or over HTTP on a shared cached thread
 * pool, then wraps them in an SVGAVideoEntity. Both decode methods go through read and deliver, so
 * every outcome, success or failure, reaches the ParseCompletion on the main looper. Callers use
 * the one instance from Companion.shareParser(), and init must run before decodeFromAssets can
 * open anything.
 */
package com.zalmebex.sncomponent.svgalib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the SVGA renderer's parser (the renderer is not rebuilt): it reads the file
 * from the assets or the network and hands on its bytes; a file that can't be read, or is
 * empty, is an error. Results arrive on the main thread.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {

        private final SVGAParser shared = new SVGAParser();

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }

    public void init(Context context) {
        // Holding the application context means the shared parser keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        // Without init there are no assets to open, so the error is posted to the main thread like
        // any other failure.
        if (context == null) {
            MAIN.post(callback::onError);
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(read(in), callback);
            } catch (Exception e) {
                // A missing asset or a failed read becomes deliver(null), which reports onError.
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    deliver(read(in), callback);
                } finally {
                    // Runs whether reading succeeded or threw, before the outer catch turns any
                    // failure into onError.
                    connection.disconnect();
                }
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    private static void deliver(byte[] data, ParseCompletion callback) {
        // An empty file is reported as an error, just like a failed read.
        if (data == null || data.length == 0) {
            MAIN.post(callback::onError);
        } else {
            SVGAVideoEntity entity = new SVGAVideoEntity(data);
            MAIN.post(() -> callback.onComplete(entity));
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // The whole stream is gathered in memory before the entity is built.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
