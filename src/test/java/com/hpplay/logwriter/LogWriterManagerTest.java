/*
 * Exercises the LogWriterManager singleton on a Robolectric app. startedWriter starts it on a
 * test-specific folder and waits until it runs; the tests then queue lines with write and make
 * them reach disk with flush, flushWithCallback or stop. logs gathers all files under the folder
 * into one string, and the assertions search that string for the expected lines. The writer is
 * stopped after every test.
 */
package com.hpplay.logwriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cast SDK's log writer queues the app's log lines on its worker and, when asked to
 * flush, writes them to a file in the log folder and reports completion.
 */
@RunWith(RobolectricTestRunner.class)
public class LogWriterManagerTest {

    @After
    public void stopWriter() {
        // Every test starts the one instance getInstance returns, each on its own folder, so it is
        // stopped after each test.
        LogWriterManager.getInstance().stop();
    }

    @Test
    public void queuedLinesReachTheLogFileOnFlush() throws Exception {
        // Each test uses its own folder name under the cache dir, so logs reads only this test's
        // files.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lelink-logs");
        LogWriterManager writer = startedWriter(dir);
        writer.write("cast start living-room-tv");
        writer.write("cast stop");
        CountDownLatch written = new CountDownLatch(1);
        // The latch is opened only by the callback; await gives up after 5 s and then returns
        // false, which fails the test.
        writer.flushWithCallback(written::countDown);
        assertTrue("the writer reports the flush", written.await(5, TimeUnit.SECONDS));

        String all = logs(dir);
        // Both lines appear in write order, each ended by a newline.
        assertTrue(all, all.contains("cast start living-room-tv\ncast stop\n"));
    }

    @Test
    public void aLaterPlainFlushDoesNotReportToTheEarlierCallback() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lelink-callback-logs");
        LogWriterManager writer = startedWriter(dir);
        writer.write("cast start");
        AtomicInteger reports = new AtomicInteger();
        CountDownLatch written = new CountDownLatch(1);
        writer.flushWithCallback(() -> {
            reports.incrementAndGet();
            written.countDown();
        });
        assertTrue("the writer reports the flush", written.await(5, TimeUnit.SECONDS));
        // The pause lets the worker settle after reporting, so the plain flush below comes as a
        // separate request.
        Thread.sleep(200);
        writer.write("cast stop");
        writer.flush();
        // The plain flush must not call the earlier callback again, so the count stays at 1.
        assertEquals("reports to the callback", 1, reports.get());
    }

    @Test
    public void eachOfSeveralFlushesReturnsWithItsLineWritten() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lelink-flush-logs");
        LogWriterManager writer = startedWriter(dir);
        for (int i = 0; i < 20; i++) {
            writer.write("cast frame " + i);
            // Each flush runs on its own daemon thread, so a flush that never returns cannot keep
            // the JVM alive; join waits at most 5 s, and isAlive then tells whether it returned.
            Thread flusher = new Thread(writer::flush);
            flusher.setDaemon(true);
            flusher.start();
            flusher.join(5_000);
            assertFalse("flush " + i + " returns", flusher.isAlive());
        }
        String all = logs(dir);
        assertTrue(all, all.contains("cast frame 19\n"));
    }

    @Test
    public void aFlushDuringAFullBufferPassReturnsWithTheLaterLinesWritten() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lelink-full-logs");
        LogWriterManager writer = startedWriter(dir);
        writer.write("cast start");
        writer.flush();
        Thread.sleep(200); // the worker waits again before the buffer fills
        // 511 lines of 1000 characters each come before the 2,000,000-character line.
        for (int i = 0; i < 511; i++) {
            writer.write("x".repeat(1000));
        }
        writer.write("x".repeat(2_000_000)); // fills the buffer and makes the write pass long
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the first file in the app subfolder holds at least 1000 bytes, which means a
        // write pass has begun; the assertion stops the loop after 10 s.
        while (new File(dir, "app").listFiles()[0].length() < 1000) {
            assertTrue("the full buffer starts a write pass", System.currentTimeMillis() < end);
            Thread.yield();
        }
        // This line and its flush arrive while the long pass is running, and the flush must still
        // return with the line on disk.
        writer.write("cast stop");
        writer.flush();
        assertTrue("the line before the flush is written", logs(dir).contains("cast stop\n"));
    }

    @Test
    public void stopWritesTheQueuedLinesBeforeItCloses() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lelink-stop-logs");
        LogWriterManager writer = startedWriter(dir);
        for (int i = 0; i < 200; i++) {
            writer.write("cast frame " + i);
        }
        // No flush comes before stop, so stop itself must write all 200 queued lines, up to the
        // last one.
        writer.stop();
        assertTrue("the last queued line is written", logs(dir).contains("cast frame 199\n"));
    }

    /**
     * Polls isRunning every 10 ms for up to 5 s; the fixed 200 ms afterwards gives the worker
     * thread time beyond the flag before the test writes.
     */
    private static LogWriterManager startedWriter(File dir) throws InterruptedException {
        LogWriterManager writer = LogWriterManager.getInstance();
        writer.start(dir.getPath(), 1, null);
        long end = System.currentTimeMillis() + 5_000;
        while (!writer.isRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        return writer;
    }

    /**
     * Walks the folder recursively and appends every regular file as UTF-8 in walk order; that
     * order is not sorted, so the tests check with contains.
     */
    private static String logs(File dir) throws Exception {
        StringBuilder all = new StringBuilder();
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                all.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
        return all.toString();
    }
}
