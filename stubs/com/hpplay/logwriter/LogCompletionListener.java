package com.hpplay.logwriter;

/**
 * Stand-in for the cast SDK's callback when the log writer has written everything and closed.
 */
public interface LogCompletionListener {
    void onCompleted();
}
