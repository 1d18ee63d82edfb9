package com.garneto.app1.baselib.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.constant.BaseCommonConstant
import java.io.File

object IntentUtils {
    private fun addNewTaskFlagIfNeeded(intent: Intent, newTask: Boolean): Intent {
        return if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else intent
    }

    /**
     * 获取打开文件的conternt://格式的uri或者file://格式的uri的intent(android7.0)
     */
    fun getFileIntent(file: File?, authority: String, newTask: Boolean): Intent? {
        if (file == null) return null
        val intent = Intent(Intent.ACTION_VIEW)
        val type = BaseCommonConstant.APK_MIME_TYPE
        val uri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file)
        } else {
            // This assignment replaces all flags; NEW_TASK is added after it, so both survive.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uri = FileProvider.getUriForFile(AppUtils.getContext(), authority, file)
        }
        intent.setDataAndType(uri, type)
        return addNewTaskFlagIfNeeded(intent, newTask)
    }
}
