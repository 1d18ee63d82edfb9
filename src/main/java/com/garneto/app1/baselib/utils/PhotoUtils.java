/*
 * Builds the system intents for the gallery, camera and cropper, each started for a result under
 * the caller's request code, so the picked, taken or cropped image comes back in that activity's
 * or fragment's onActivityResult. Photos are kept in one folder: the external app pictures folder,
 * or an internal "photo" folder when external storage is missing. getPath turns a picked uri into
 * a file path that cropImage can take.
 */
package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picking, taking and cropping the user's photo through the system apps. INSTANCE names the same
 * object for callers that reach the static methods through it.
 */
public class PhotoUtils {

    public static final PhotoUtils INSTANCE = new PhotoUtils();

    private static final int CROP_SIZE_PX = 300;

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder of taken and cropped photos, in the app's external files.
     */
    public static String getPhotoDir() {
        File dir = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is not available; this internal
        // fallback is not created here, cropOutput makes it.
        if (dir == null) {
            dir = new File(AppUtils.getContext().getFilesDir(), "photo");
        }
        return dir.getAbsolutePath();
    }

    public static String getPhotoDirPath() {
        return getPhotoDir();
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    public static void openPic(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo to that uri, and the write grant lets
        // it do so through a content uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static void takePicture(Activity activity, Uri output, int requestCode) {
        activity.startActivityForResult(cameraIntent(output), requestCode);
    }

    public static void takePictureFromFragment(Fragment fragment, Activity activity, Uri output, int requestCode) {
        fragment.startActivityForResult(cameraIntent(output), requestCode);
    }

    /**
     * The file path behind a picked image's uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path; content uris are looked up in the media store's DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    private static Intent cropIntent(Context context, String path, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source goes through the FileProvider, with the read grant below, so the cropper may
        // open it.
        intent.setDataAndType(FileProvider7.getUriForFile(context, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect and a 300 by 300 px result make the square output.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE_PX);
        intent.putExtra("outputY", CROP_SIZE_PX);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static File cropOutput() {
        File dir = new File(getPhotoDir());
        dir.mkdirs();
        // The timestamp gives every crop a new file, so an earlier result is not overwritten.
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Opens the system cropper on the photo, square; returns the path the cropped image is
     * written to.
     */
    public static String cropImage(Activity activity, String path, int requestCode) {
        File output = cropOutput();
        activity.startActivityForResult(cropIntent(activity, path, output), requestCode);
        // The path is known before the cropper runs; the caller holds it and reads the file once
        // the result for requestCode arrives.
        return output.getAbsolutePath();
    }

    public static String cropImage(Fragment fragment, Activity activity, String path, int requestCode) {
        File output = cropOutput();
        fragment.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }
}
