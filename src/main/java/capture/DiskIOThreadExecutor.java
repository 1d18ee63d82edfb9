package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs disk work of the capture tool one task at a time, off the main thread.
 */
public class DiskIOThreadExecutor implements Executor {

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        diskIO.execute(command);
    }
}
