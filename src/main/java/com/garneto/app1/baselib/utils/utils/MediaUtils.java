/*
 * Extracts a single frame from a local or remote video on an AsyncTask and saves it as a JPEG in a
 * timestamped file under the public Pictures "image" folder. The worker thread opens the source
 * with MediaMetadataRetriever, grabs a frame and writes it out; onPostExecute then hands the file,
 * or null on any failure, to the listener on the main thread. createMediaFile builds the target
 * path and records it in lastFile.
 */
package com.garneto.app1.baselib.utils.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {

    public interface OnLoadVideoImageListener{
        void onLoaded(File file);
    }

    public static void extractVideoFrame(String video, OnLoadVideoImageListener loadPicListener) {
        // Each call starts a new task; the listener receives either the saved file or null.
        new LoadVideoImageTask(loadPicListener).execute(video);
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {

        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener loadPicListener) {
            listener = loadPicListener;
        }

        @Override
        protected File doInBackground(String... params) {
            MediaMetadataRetriever media = null;
            try {
                media = new MediaMetadataRetriever();
                String url = params[0];
                // Sources starting with "http" use the overload that takes request headers, here
                // an empty map; any other string is treated as a local path.
                if (url.startsWith("http")) {
                    media.setDataSource(url, new HashMap<String, String>());
                } else {
                    media.setDataSource(url);
                }
                Bitmap frameAtTime = media.getFrameAtTime();
                File file = createMediaFile(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                if (file != null && file.exists()) {
                    // A file already at the same path is deleted first; the name has one-second
                    // resolution, so two extractions in the same second write to the same name.
                    file.delete();
                }
                // If createMediaFile returned null or no frame was decoded, the exception that
                // follows skips this inner catch, reaches the outer one, and the task returns
                // null.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The frame is written as JPEG at quality 90. Write errors are logged,
                    // and null is returned.
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The retriever is released on every path, including early returns.
                if (media != null) {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(File imagePath) {
            super.onPostExecute(imagePath);
            if (null != listener) {
                listener.onLoaded(imagePath);
            }
        }

    }

    /**
     * Holds the path most recently built by createMediaFile, whether or not a file was later
     * written there.
     */
    public static File lastFile;

    /**
     * Returns null when the folder cannot be created or the type is neither the image constant nor
     * 2; for example, an image built at 14:05:09 is named IMG_<date>_140509.jpg.
     */
    private static File createMediaFile(int type) {
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "image");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File microMediaFile = null;
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            microMediaFile = new File(mediaStorageDir.getPath()
                    + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            // video
            microMediaFile = new File(mediaStorageDir.getPath()
                    + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        lastFile = microMediaFile;
        return microMediaFile;
    }

}
