package com.garneto.app.xmsport.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class HuaweiAppmarketUtil {
    private static final String TAG = "HuaweiAppmarketUtil";
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;

    /**
     * Returns the track id for pkgName from the AppGallery content provider. It is null when the
     * query returns no cursor, the cursor has no rows or it has fewer than five columns. The
     * package name is passed as selection args with a null selection.
     */
    public static String getTrackId(String pkgName ,Application app) {
        String trackId = null;
        Log.i(TAG, "getTrackId" );
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver cr = app.getContentResolver();
        String[] projection = {pkgName};
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, null, null, projection, null);
            if (cursor != null && cursor.moveToFirst()) {
                Log.i(TAG, "packageName=" + pkgName);
                int column = cursor.getColumnCount();
                // Indexes 1 to 4 are read, so at least five columns are required.
                if (column > 4) {//列数足够时才包含渠道统计数据
                    Log.i(TAG, "enter appgallery time=" + cursor.getString(INDEX_ENTER_AG_TIME));
                    Log.i(TAG, "installed time=" + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    Log.i(TAG, "donwload time=" + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Log.i(TAG, "track id=" + cursor.getString(INDEX_TRACKID));
                    trackId = cursor.getString(INDEX_TRACKID);
                } else {
                    Log.e(TAG, "appgallery not support");
                }
            }
        } finally {
            if( cursor != null ) {
                cursor.close();
            }
        }
        return trackId;
    }
}
