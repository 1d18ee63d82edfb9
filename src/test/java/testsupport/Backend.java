package testsupport;

import com.garneto.app1.common.api.DomainCacheManager;
import com.ralnoria.tydomain.provider.bean.DomainBean;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import backend.BackendServer;

/**
 * The backend stand-in, with the app pointed at it through its saved-domain setting. The saved
 * domain carries the path {@link #PREFIX}, so the app's "host + '-score/…'" paths stay real URLs:
 * a path the code appends to {@code BaseHttpApi.getBaseUrl()} is served at PREFIX + that path.
 */
public final class Backend implements Closeable {
    public static final String PREFIX = "/app";

    public final BackendServer server;

    private Backend(BackendServer server) {
        this.server = server;
    }

    public static Backend start() {
        try {
            Backend backend = new Backend(BackendServer.start(null));
            DomainCacheManager.getInstance().saveDomain(new DomainBean(backend.server.baseUrl() + PREFIX, ""));
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Answers the path the app appends to its base url with {code 200, data}. */
    public Backend answer(String appPath, String dataJson) {
        server.answer(PREFIX + appPath, dataJson);
        return this;
    }

    public Backend answerError(String appPath, int code, String msg) {
        server.answerError(PREFIX + appPath, code, msg);
        return this;
    }

    /** The last request the app sent to the path, or null. */
    public BackendServer.Recorded request(String appPath) {
        return server.request(PREFIX + appPath);
    }

    @Override
    public void close() {
        server.close();
    }
}
