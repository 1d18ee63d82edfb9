package testsupport;

import com.garneto.app1.common.api.DomainCacheManager;
import com.ralnoria.tydomain.provider.bean.DomainBean;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.rules.ExternalResource;

import backend.BackendServer;

/**
 * The backend stand-in, with the app pointed at it through its saved-domain setting. The saved
 * domain carries the path {@link #PREFIX}, so the app's "host + '-score/…'" paths stay real URLs:
 * a path the code appends to {@code BaseHttpApi.getBaseUrl()} is served at PREFIX + that path.
 * As a {@code @Rule} it is started before each test and stopped after it.
 */
public class Backend extends ExternalResource implements Closeable {
    public static final String PREFIX = "/app";

    public BackendServer server;

    public static Backend start() {
        Backend backend = new Backend();
        backend.before();
        return backend;
    }

    @Override
    protected void before() {
        try {
            server = BackendServer.start(null);
            DomainCacheManager.getInstance().saveDomain(new DomainBean(server.baseUrl() + PREFIX, ""));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void after() {
        close();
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
