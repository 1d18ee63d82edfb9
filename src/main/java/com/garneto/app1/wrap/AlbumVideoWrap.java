/*
 * Opens the PictureSelector gallery for images or videos and turns the chosen LocalMedia into the
 * three lists AlbumVideoCall expects. Each public method picks a mime type and delegates to
 * openSelector, which fixes the other picker settings and maps the result. A null callBack is
 * allowed, and results or cancels are then dropped.
 */
package com.garneto.app1.wrap;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garneto.app1.baselib.utils.GlideEngine;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class AlbumVideoWrap {

    /**
     * Type codes accepted by openGallery2.
     */
    public static int IMAGE_TYPE = 0;
    public static int VIDEO_TYPE = 1;

    public static void openImageGallery(FragmentActivity activity, int maxLength, AlbumVideoCall callBack) {
        openSelector(activity, maxLength, SelectMimeType.ofImage(), callBack);
    }

    /**
     * A type other than IMAGE_TYPE or VIDEO_TYPE opens nothing, and the callback is never called.
     */
    public static void openGallery2(FragmentActivity activity, int maxLength,int type, AlbumVideoCall callBack) {
        if (type == IMAGE_TYPE){
            openSelector(activity, maxLength, SelectMimeType.ofImage(), callBack);
        }else if (type == VIDEO_TYPE){
            openSelector(activity, maxLength, SelectMimeType.ofVideo(), callBack);
        }


    }

    private static void openSelector(FragmentActivity activity, int maxLength, int chooseType, AlbumVideoCall callBack) {

        // The size limit 500 * 1024 * 1024 evaluates to 524288000, which fits in int arithmetic.
        PictureSelector.create(activity)
                .openGallery(chooseType) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .setMaxSelectNum(maxLength) // 最大图片选择数量
                .setMinSelectNum(0)
                .setImageSpanCount(3) // 每行显示个数
                .setMaxVideoSelectNum(9)
                .setMinVideoSelectNum(0)
                .setSelectMaxFileSize(500 * 1024 * 1024)
                .isWithSelectVideoImage(true) // 图片视频是否可以同时选择
                .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选 SINGLE-单选 MULTIPLE-多选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.cancel();
                        }
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        List<Item> items = new ArrayList<>();

                        ArrayList<String> originalPictureList = new ArrayList<>();
                        ArrayList<Uri> zoomPictureList = new ArrayList<>();

                        // All three lists are filled at the same index, so entry i in each
                        // describes the same media item.
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = result.get(i);
                            // The real path goes to the first list, and the picker's path string
                            // is parsed into a Uri for the second list and for the Item.
                            originalPictureList.add(media.getRealPath()); // 完整路径

                            zoomPictureList.add(Uri.parse(media.getPath()));

                            // Each Item carries the media id, mime type, the same parsed Uri, the
                            // size and the duration.
                            items.add(new Item(media.getId(), media.getMimeType(), Uri.parse(media.getPath()), media.getSize(),media.getDuration()));
                        }

                        if (callBack != null) {
                            callBack.onResult(originalPictureList,zoomPictureList,items);
                        }
                    }
                });
    }


    public static void openVideoGallery(FragmentActivity activity, int maxLength, AlbumVideoCall callBack) {
        openSelector(activity, maxLength, SelectMimeType.ofVideo(), callBack);
    }
}
