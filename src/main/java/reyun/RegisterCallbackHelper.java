/*
 * Static helpers for IRegisterCallback: one completes the callback with an empty string and a null
 * error, the other ignores the result.
 */
package reyun;

import com.reyun.plugin.oaid.IRegisterCallback;

public final class RegisterCallbackHelper {

    @Deprecated
    public static void completeWithEmpty(IRegisterCallback callback) {
        callback.onComplete("", null);
    }

    public static void ignoreRegisterResult(IRegisterCallback callback,
                                            String registerCode,
                                            Exception e) {
    }
}
