package rxhttp.wrapper.entity;

/**
 * One step of a download: percent done, bytes so far and, on the last step only, the result.
 */
public class Progress<T> {

    private final int progress;
    private final long currentSize;
    private final T result;

    public Progress(int progress, long currentSize, T result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.result = result;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The result, null until the download is complete.
     */
    public T getResult() {
        return result;
    }

    /**
     * Bytes written so far; on the last step, the size of the whole file.
     */
    public long getCurrentSize() {
        return currentSize;
    }

    public boolean isCompleted() {
        return result != null;
    }
}
