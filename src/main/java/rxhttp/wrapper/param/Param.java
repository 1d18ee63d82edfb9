/*
 * Describes a request under construction that RxHttp fills and then turns into an OkHttp Request
 * through buildRequest. Implementations supply only add, the two header methods, buildRequest and
 * getRequestBody. Every other method is a default that hands this param to a helper in paramhelper
 * or to UpFileHelper and returns what that helper returns. setJsonParams throws unless an
 * implementation overrides it.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import paramhelper.ErrorConsumer;
import paramhelper.FileParamHelper;
import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;

/**
 * A request being built: url, parameters, headers and, for bodies that take them, files.
 */
public interface Param {

    Param add(String key, Object value);

    Param addHeader(String key, String value);

    Param setHeader(String key, String value);

    Request buildRequest();

    RequestBody getRequestBody();

    /**
     * Overload resolution picks this form for an argument whose static type is File, so the value
     * becomes an upload part under key rather than a text parameter.
     */
    default Param add(String key, File value) {
        return FileParamHelper.add(this, key, value);
    }

    default Param addFile(String key, File file) {
        return FileParamHelper.addFile(this, key, file);
    }

    default Param addFile(String key, String filePath) {
        return FileParamHelper.addFile(this, key, filePath);
    }

    default Param addFile(String key, String filename, File file) {
        return FileParamHelper.addFile(this, key, filename, file);
    }

    default Param addFile(String key, String filename, String filePath) {
        return FileParamHelper.addFile(this, key, filename, filePath);
    }

    default Param addFile(String key, List files) {
        return UpFileHelper.addFile(this, key, files);
    }

    default Param addFile(List files) {
        return UpFileHelper.addFile(this, files);
    }

    default Param addFile(UpFile upFile) {
        return UpFileHelper.addFile(this, upFile);
    }

    default Param removeFile(String key) {
        return UpFileHelper.removeFile(this, key);
    }

    default Param setProgressCallback(ProgressCallback progressCallback) {
        return FileParamHelper.setProgressCallback(this, progressCallback);
    }

    /**
     * Sets Range to bytes=start- so the server sends from startIndex to the end; 1024 gives
     * bytes=1024-.
     */
    default Param setRangeHeader(long startIndex) {
        return ErrorConsumer.setRangeHeader(this, startIndex);
    }

    /**
     * Both ends are inclusive in the header: 0 and 99 give bytes=0-99, the first hundred bytes.
     */
    default Param setRangeHeader(long startIndex, long endIndex) {
        return ErrorConsumer.setRangeHeader(this, startIndex, endIndex);
    }

    default Param setUpMaxLength(long length) {
        return FileParamHelper.setUpMaxLength(this, length);
    }

    /**
     * Only JSON params take a whole JSON body.
     */
    default Param setJsonParams(String jsonParams) {
        // The message names the concrete class, such as "GetParam has no JSON body".
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no JSON body");
    }
}
