/*
 * Process-wide SharedPUtil whose store is an MMKV instance picked by switchFile. Until switchFile
 * runs with a non-empty name, preferences is null, so reads return "" and writes and clear do
 * nothing. Switching to the current name again keeps the open instance.
 */
package com.garneto.app1.config.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.loglib.Logan;
import com.tencent.mmkv.MMKV;

public class NewConfigFile extends SharedPUtil {

    @NonNull
    public static NewConfigFile getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final NewConfigFile instance = new NewConfigFile();
    }

    private NewConfigFile() {
    }

    public void switchFile(String file) {
        if (!TextUtils.isEmpty(file) && !file.equals(this.currentFileName)) {
            this.preferences = MMKV.mmkvWithID(file, 0);
            this.currentFileName = file;
            Logan.e("menuConfig", "NewConfigFile=" + file);
        }
    }
}
