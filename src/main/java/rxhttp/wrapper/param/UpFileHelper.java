/*
 * Static helpers that change a param's upload state by casting it to AbstractParam and writing its
 * files list, progress callback or upload limit directly. Each helper returns the same param, so
 * calls can be chained. The list overloads add their items one by one through the single-file
 * addFile.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;

/**
 * Changes the upload state a param holds: its file parts, progress callback and size limit.
 */
public class UpFileHelper {

    /**
     * A param that is not an AbstractParam fails here with ClassCastException.
     */
    public static Param addFile(Param param, UpFile upFile) {
        ((AbstractParam) param).files.add(upFile);
        return param;
    }

    /**
     * Each File of the list is sent under the same key.
     */
    public static Param addFile(Param param, String key, List files) {
        for (Object file : files) {
            addFile(param, new UpFile(key, (File) file));
        }
        return param;
    }

    public static Param addFile(Param param, List upFiles) {
        for (Object upFile : upFiles) {
            addFile(param, (UpFile) upFile);
        }
        return param;
    }

    /**
     * Removes every part under the key, using the iterator so removal during the walk is allowed;
     * a null key argument matches nothing, but a part whose own key is null throws
     * NullPointerException.
     */
    public static Param removeFile(Param param, String key) {
        Iterator<UpFile> it = ((AbstractParam) param).files.iterator();
        while (it.hasNext()) {
            if (it.next().getKey().equals(key)) {
                it.remove();
            }
        }
        return param;
    }

    public static Param setProgressCallback(Param param, ProgressCallback progressCallback) {
        ((AbstractParam) param).progressCallback = progressCallback;
        return param;
    }

    public static Param setUpMaxLength(Param param, long length) {
        ((AbstractParam) param).upMaxLength = length;
        return param;
    }
}
