/*
 * Base for POST parameter objects: buildRequest is final and hands this object to
 * BuildUtil.buildPostRequest, while subclasses choose the body through getRequestBody. The file,
 * progress and upload-limit methods delegate to paramhelper.FileParamHelper, the list and UpFile
 * additions and removeFile go to UpFileHelper, and the range headers go to ErrorConsumer. Each
 * method returns whatever its helper returns.
 */
package rxhttp.wrapper.param;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

import paramhelper.ErrorConsumer;

import okhttp3.Request;
import okhttp3.RequestBody;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.request.PostRequest;
import rxhttp.wrapper.utils.BuildUtil;

public abstract class AbstractPostParam extends AbstractParam implements PostRequest {

    public AbstractPostParam(@NonNull String url) {
        super(url);
    }

    /**
     * Final, so no subclass can change the HTTP method or bypass BuildUtil's request assembly.
     */
    @Override
    public final Request buildRequest() {
        return BuildUtil.buildPostRequest(this);
    }

    /**
     * Declared abstract again, so every concrete POST param must supply its own body.
     */
    @Override
    public abstract RequestBody getRequestBody();

    @Override
    public Param add(String key, File value) {
        return paramhelper.FileParamHelper.add(this, key, value);
    }

    @Override
    public Param addFile(String key, File file) {
        return paramhelper.FileParamHelper.addFile(this, key, file);
    }

    @Override
    public Param addFile(String key, String filePath) {
        return paramhelper.FileParamHelper.addFile(this, key, filePath);
    }

    @Override
    public Param addFile(String key, String filename, File file) {
        return paramhelper.FileParamHelper.addFile(this, key, filename, file);
    }

    @Override
    public Param addFile(String key, String filename, String filePath) {
        return paramhelper.FileParamHelper.addFile(this, key, filename, filePath);
    }

    /**
     * files is a raw List, so the compiler does not check its element type.
     */
    @Override
    public Param addFile(String key, List files) {
        return UpFileHelper.addFile(this, key, files);
    }

    @Override
    public Param addFile(List files) {
        return UpFileHelper.addFile(this, files);
    }

    @Override
    public Param addFile(UpFile upFile) {
        return UpFileHelper.addFile(this, upFile);
    }

    @Override
    public Param removeFile(String key) {
        return UpFileHelper.removeFile(this, key);
    }

    @Override
    public Param setProgressCallback(ProgressCallback progressCallback) {
        return paramhelper.FileParamHelper.setProgressCallback(this, progressCallback);
    }

    @Override
    public Param setRangeHeader(long startIndex) {
        return ErrorConsumer.setRangeHeader(this, startIndex);
    }

    @Override
    public Param setRangeHeader(long startIndex, long endIndex) {
        return ErrorConsumer.setRangeHeader(this, startIndex, endIndex);
    }

    @Override
    public Param setUpMaxLength(long length) {
        return paramhelper.FileParamHelper.setUpMaxLength(this, length);
    }
}
