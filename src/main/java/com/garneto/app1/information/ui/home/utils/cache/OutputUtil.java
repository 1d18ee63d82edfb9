/*
 * Saves one PublishVideoDataBean draft to a named file in the external storage root using Java
 * serialization, reads it back, and deletes it. Reading resolves only the classes in
 * DRAFT_CLASSES. It returns an Object that the caller must cast, or null when anything fails. I/O
 * failures are printed or logged instead of thrown.
 */
package com.garneto.app1.information.ui.home.utils.cache;

import android.os.Environment;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.InfoPublishCategoryBean;
import com.garneto.app1.information.ui.home.bean.PublishVideoDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OutputUtil<T> {
    /** What writeToFile writes: the draft bean and the types of its fields. */
    private static final List<String> DRAFT_CLASSES = Arrays.asList(PublishVideoDataBean.class.getName(),
            IndexLableLetterBean.class.getName(), InfoPublishCategoryBean.class.getName(), ArrayList.class.getName());

    /**
     * Removes the file with the given name from the external storage root. A missing file is a
     * silent no-op, and the result of delete is only logged, not returned.
     */
    public static void deleteFile(String fileResource) {
        String cn_ch = Environment.getExternalStorageDirectory() + "/";
        File file = new File(cn_ch + fileResource);
        if (!file.exists()) return;
        if (file.delete()) {
            Logan.e("===z", "删除成功");
        } else {
            Logan.e("===z", "删除失败");
        }
    }

    /**
     * 将对象写入外部存储中的文件
     */
    public static void writeToFile(String filename, PublishVideoDataBean object) {
        File file = Environment.getExternalStorageDirectory();
        FileOutputStream out = null;
        ObjectOutputStream obj;
        try {
            // Overwrites any existing file of that name. writeToFile and readFromFile build the
            // path the same way, so the same filename round-trips the bean.
            out = new FileOutputStream(file + "/" + filename);
            obj = new ObjectOutputStream(out);
            obj.writeObject(object);
            // 先关闭对象流，使缓冲的数据写入文件
            obj.close();
            out.close();
            Logan.e("===z", "文件写入成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the file stream on the failure path too. After a successful write it is
            // already closed, and closing a FileOutputStream a second time does nothing.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 从对象输入流读取一个对象
     */
    public static Object readFromFile(String filename) {
        File file = Environment.getExternalStorageDirectory();
        FileInputStream in = null;
        ObjectInputStream obj;
        try {
            in = new FileInputStream(file + "/" + filename);
            // The file lies on shared storage, where another app may replace it: any other class ends the read.
            obj = new ObjectInputStream(in) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Runs for each class descriptor in the stream, so a nested field type outside
                    // the list also stops the read. InvalidClassException is an IOException, so it
                    // lands in the IOException catch below and the method returns null.
                    if (!DRAFT_CLASSES.contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "not part of the draft");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object returnObj = obj.readObject();      // 读取对象
            in.close();
            obj.close();
            return returnObj;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached on a missing file, any I/O or stream error, a rejected class, or a class that
        // cannot be loaded.
        return null;
    }

}
