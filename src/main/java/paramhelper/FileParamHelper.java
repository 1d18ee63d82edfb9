/*
 * Backs Param's file default methods. Each add or addFile form builds one UpFile and hands it to
 * the param's addFile(UpFile). A path string first becomes a File, and a missing filename is taken
 * from the file's own name. The progress and size-limit setters pass straight to UpFileHelper.
 */
package paramhelper;

import java.io.File;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.UpFileHelper;

/**
 * The file forms of a param's add calls, each turned into one UpFile part.
 */
public class FileParamHelper {

    public static Param add(Param param, String key, File value) {
        return addFile(param, key, value);
    }

    public static Param addFile(Param param, String key, File file) {
        return param.addFile(new UpFile(key, file));
    }

    public static Param addFile(Param param, String key, String filePath) {
        // For example, "/sdcard/a.png" is sent with the filename a.png.
        return addFile(param, key, new File(filePath));
    }

    public static Param addFile(Param param, String key, String filename, File file) {
        return param.addFile(new UpFile(key, filename, file));
    }

    public static Param addFile(Param param, String key, String filename, String filePath) {
        return addFile(param, key, filename, new File(filePath));
    }

    public static Param setProgressCallback(Param param, ProgressCallback progressCallback) {
        return UpFileHelper.setProgressCallback(param, progressCallback);
    }

    public static Param setUpMaxLength(Param param, long length) {
        return UpFileHelper.setUpMaxLength(param, length);
    }
}
