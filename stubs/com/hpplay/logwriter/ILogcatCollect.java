package com.hpplay.logwriter;

/**
 * Stand-in for the cast SDK's collector of the system log, started and stopped with the log
 * writer (see {@link LogWriteTask}).
 */
public interface ILogcatCollect {
    void start();

    void stop();
}
