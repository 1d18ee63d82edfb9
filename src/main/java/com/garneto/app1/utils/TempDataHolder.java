package com.garneto.app1.utils;

/**
 * Hands a large JSON string from one screen to the next without putting it in an Intent. The
 * receiver takes it once.
 */
public class TempDataHolder {

    private static String pendingData;

    public static synchronized void setPendingData(String data) {
        pendingData = data;
    }

    public static void setData(String data) {
        setPendingData(data);
    }

    /**
     * Returns the held string and clears it.
     */
    public static synchronized String getPendingData() {
        String data = pendingData;
        pendingData = null;
        return data;
    }
}
