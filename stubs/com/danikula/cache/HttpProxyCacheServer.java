/*
 * Hands a player a loopback proxy url, fetches each source once into a .download file that is
 * renamed when read to its end, and serves finished files from disk; unlike the library's server
 * it has no shutdown, cache listeners or ping, and only the size limit can be set.
 */
package com.danikula.cache;

import android.content.Context;
import android.net.Uri;

import com.danikula.cache.file.DiskUsage;
import com.danikula.cache.file.FileNameGenerator;
import com.danikula.cache.file.Md5FileNameGenerator;
import com.danikula.cache.file.TotalSizeLruDiskUsage;
import com.danikula.cache.headers.EmptyHeadersInjector;
import com.danikula.cache.headers.HeaderInjector;
import com.danikula.cache.sourcestorage.SourceInfoStorage;
import com.danikula.cache.sourcestorage.SourceInfoStorageFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the video proxy cache (the rest of the package is in src/main/java). A local HTTP
 * server on 127.0.0.1: a player or a preload
 * task asks it for a proxy url, and the server fetches the source once, streams it to the client
 * and keeps it in a cache file. A partly fetched file is resumed on the next request from the
 * start; a finished one is served from disk and the disk usage policy keeps the folder in bounds.
 */
public class HttpProxyCacheServer {

    private static final String PROXY_HOST = "127.0.0.1";
    private static final Pattern RANGE_HEADER = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");

    private final Config config;
    private final ServerSocket serverSocket;
    /**
     * The library runs requests on a fixed pool of eight threads; this pool grows without bound
     * and its threads are daemons.
     */
    private final ExecutorService socketProcessor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpProxyCacheServer");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Object> urlLocks = new HashMap<>();

    private HttpProxyCacheServer(Config config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        socketProcessor.submit(this::waitForRequest);
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    /**
     * A file url when the source is cached whole and allowCachedFileUri is set, else the proxy url
     * (or the source url itself when the server is down).
     */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (allowCachedFileUri && isCached(url)) {
            File cacheFile = getCacheFile(url);
            touch(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }
        // The library pings its own server over HTTP before handing out a proxy url; this only
        // checks that the socket is open.
        if (serverSocket.isClosed()) {
            return url;
        }
        return "http://" + PROXY_HOST + ":" + serverSocket.getLocalPort() + "/" + ProxyCacheUtils.encode(url);
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /**
     * Where the whole source of the url is kept once fetched.
     */
    public File getCacheFile(String url) {
        return new File(config.cacheRoot, config.fileNameGenerator.generate(url));
    }

    private void touch(File cacheFile) {
        try {
            config.diskUsage.touch(cacheFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void waitForRequest() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void processSocket(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            long offset = 0;
            String header;
            while ((header = readLine(in)) != null && !header.isEmpty()) {
                Matcher matcher = RANGE_HEADER.matcher(header);
                if (matcher.find() && !matcher.group(1).isEmpty()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[1].startsWith("/")) {
                return;
            }
            String url = ProxyCacheUtils.decode(parts[1].substring(1));
            serve(url, offset, s.getOutputStream());
        } catch (IOException e) {
            // The client went away or the source failed; what was fetched stays in the cache.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8.name());
    }

    private Object lockFor(String url) {
        synchronized (urlLocks) {
            Object lock = urlLocks.get(url);
            if (lock == null) {
                lock = new Object();
                urlLocks.put(url, lock);
            }
            return lock;
        }
    }

    private void serve(String url, long offset, OutputStream out) throws IOException {
        File cacheFile = getCacheFile(url);
        // While a url is being fetched, a second request for it waits here until that fetch ends,
        // where the library lets several clients read one running download.
        synchronized (lockFor(url)) {
            if (!cacheFile.exists()) {
                fetch(url, offset, cacheFile, out);
                return;
            }
        }
        SourceInfo info = config.sourceInfoStorage.get(url);
        String mime = info != null && info.mime != null ? info.mime : URLConnection.guessContentTypeFromName(url);
        long length = cacheFile.length();
        writeResponseHeaders(out, offset, length, mime);
        try (RandomAccessFile file = new RandomAccessFile(cacheFile, "r")) {
            file.seek(offset);
            byte[] buffer = new byte[8 * 1024];
            int n;
            while ((n = file.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        out.flush();
        touch(cacheFile);
    }

    /**
     * Serves the bytes already in the partial file, then reads on from the source, appending to the
     * file before each write to the client. When the source is read to its end, the partial file
     * becomes the cache file.
     */
    private void fetch(String url, long offset, File cacheFile, OutputStream out) throws IOException {
        File partial = new File(cacheFile.getPath() + ".download");
        File dir = cacheFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Error creating cache folder " + dir);
        }
        long have = partial.exists() ? partial.length() : 0;
        // A range that starts past what is cached is passed through without caching.
        boolean passThrough = offset > have;
        long from = passThrough ? offset : have;
        HttpURLConnection connection = openSource(url, from);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("Source answered " + code + " for " + url);
            }
            if (from > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
                // The source ignores ranges: start again from the first byte.
                connection.disconnect();
                partial.delete();
                have = 0;
                from = 0;
                passThrough = false;
                connection = openSource(url, 0);
            }
            long rest = connection.getContentLengthLong();
            long total = rest < 0 ? -1 : from + rest;
            String mime = connection.getContentType();
            writeResponseHeaders(out, offset, total, mime);
            InputStream source = connection.getInputStream();
            byte[] buffer = new byte[8 * 1024];
            if (passThrough) {
                int n;
                while ((n = source.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.flush();
                return;
            }
            copyRange(partial, offset, have, out, buffer);
            try (OutputStream cache = new FileOutputStream(partial, true)) {
                int n;
                while ((n = source.read(buffer)) != -1) {
                    cache.write(buffer, 0, n);
                    long skip = Math.max(offset - have, 0);
                    if (skip < n) {
                        out.write(buffer, (int) skip, (int) (n - skip));
                    }
                    have += n;
                }
            }
            out.flush();
            if ((total < 0 || have == total) && partial.renameTo(cacheFile)) {
                config.sourceInfoStorage.put(url, new SourceInfo(url, have, mime));
                touch(cacheFile);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copyRange(File file, long from, long to, OutputStream out, byte[] buffer) throws IOException {
        if (from >= to) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            long left = to - from;
            int n;
            while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    private HttpURLConnection openSource(String url, long from) throws IOException {
        // Redirects are left to HttpURLConnection, which does not follow a switch between http and
        // https; the library follows up to five redirects itself.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : config.headerInjector.getHeaders(url).entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        return connection;
    }

    private static void writeResponseHeaders(OutputStream out, long offset, long total, String mime) throws IOException {
        StringBuilder headers = new StringBuilder();
        // The library answers 206 to any request with a Range header, bytes=0- included; this
        // answers 200 whenever the offset is 0.
        headers.append(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1)
                        .append('/').append(total).append("\r\n");
            }
        }
        if (mime != null && !mime.isEmpty()) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        headers.append("\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final class Config {
        final File cacheRoot;
        final FileNameGenerator fileNameGenerator;
        final DiskUsage diskUsage;
        final SourceInfoStorage sourceInfoStorage;
        final HeaderInjector headerInjector;

        Config(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage,
               SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
            this.cacheRoot = cacheRoot;
            this.fileNameGenerator = fileNameGenerator;
            this.diskUsage = diskUsage;
            this.sourceInfoStorage = sourceInfoStorage;
            this.headerInjector = headerInjector;
        }
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;

        private final File cacheRoot;
        private final SourceInfoStorage sourceInfoStorage;
        private DiskUsage diskUsage = new TotalSizeLruDiskUsage(DEFAULT_MAX_SIZE);

        public Builder(Context context) {
            // The library puts video-cache under the external cache folder when storage is
            // mounted; this always uses the internal one.
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
            this.sourceInfoStorage = SourceInfoStorageFactory.createDatabase(context);
        }

        /**
         * The cache folder keeps at most this many bytes, the least recently used
         * files going first.
         */
        public Builder maxCacheSize(long maxSize) {
            this.diskUsage = new TotalSizeLruDiskUsage(maxSize);
            return this;
        }

        /**
         * Starts the server.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new Config(cacheRoot, new Md5FileNameGenerator(), diskUsage,
                    sourceInfoStorage, new EmptyHeadersInjector()));
        }
    }
}
