/*
 * Holds static helpers shared by every OnError adapter in this package. acceptThrowable narrows an
 * Object to Throwable and re-enters the adapter, while dispatchError wraps the throwable in
 * ErrorInfo for onError.
 */
package com.garneto.app1.common.api;

public final class ErrorDispatcher {

    public static void acceptThrowable(OnError variables, Object throwable) throws Exception{
        // The cast makes Java pick the accept(Throwable) overload, and an argument that is not a
        // Throwable throws ClassCastException.
        variables.accept((Throwable) throwable);
    }

    public static void dispatchError(OnError variables, Throwable throwable) throws Exception{
        variables.onError(new ErrorInfo(throwable));
    }

    /**
     * dispatchObject, dispatchThrowable and handleThrowable only delegate to the two helpers
     * above.
     */
    public static void dispatchObject(OnError variables, Object throwable) throws Exception {
        acceptThrowable(variables, throwable);
    }

    public static void dispatchThrowable(OnError variables, Throwable throwable) throws Exception {
        dispatchError(variables, throwable);
    }

    public static void handleThrowable(OnError variables, Throwable throwable) throws Exception {
        dispatchError(variables, throwable);
    }

}
