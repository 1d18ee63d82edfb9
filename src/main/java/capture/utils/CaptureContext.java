package capture.utils;

import android.content.Context;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * The context the capture tool stores its files under: the application's.
 */
public class CaptureContext {

    public static Context context = AppContext.getContext();
}
