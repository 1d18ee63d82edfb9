package rxhttp.wrapper.callback;

/**
 * Told how far an upload's body has been written.
 */
public interface ProgressCallback {

    void onProgress(int progress, long currentSize, long totalSize);
}
