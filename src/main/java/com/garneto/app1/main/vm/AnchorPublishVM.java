/*
 * Backs a screen that composes a post from text plus either up to nine images or a single video,
 * then uploads the media and publishes the post. Media comes in through the gallery picker, the
 * camera or a restored draft. Each route fills three collections that stay in step by index: local
 * paths, picker Items and the CommunityImageVideoItem list the adapter shows. checkAdapterData
 * matches the adapter to those lists, toggles the trailing add cell and refreshes the activity's
 * buttons. Publishing runs an optional content check, uploads images one by one or a video cover
 * then the video, and sends one publish request, with isPosting blocking overlapping submits.
 * Drafts keep text, paths and the video flag in SpUtil and the item list in a serialized file, and
 * many methods use the activity from setActivity without a null check.
 */
package com.garneto.app1.main.vm;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.live.data.entity.AnchorPublish;
import com.garneto.app1.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.FileProvider7;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.utils.CheckInspectionManager;
import com.garneto.app1.baselib.utils.utils.MediaUtils;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.InspectionType;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.activity.AnchorPublishActivity;
import com.garneto.app1.main.ui.adapter.AnchorPublishAdapter;
import com.garneto.app1.score.data.FileDataBean;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.CaptureMode;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnchorPublishVM extends BaseViewModel implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The permission codes choose what checkPermission opens once every permission is held, and
     * the capture codes tag the camera intents' results sent back to the activity.
     */
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_VIDEO = 0x111;
    public static final int REQUEST_CODE_CAPTURE_VIDEO = 18;
    public static final int REQUEST_CODE_PERMISSION_CAPTURE_IMAGE = 0x1111;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 0x123;
    public static final int REQUEST_CODE_PERMISSION_IMAGE = 0x2222;
    public static final int REQUEST_CODE_IMAGE = 0x1234;
    /**
     * File name under the app's internal files directory where saveImageVideo and readImageVideo
     * keep the serialized draft items.
     */
    private static final String IMAGE_VIDEO_SELECTED_FILE_NAME = "anchor_imageVideo";
    private AnchorPublishAdapter mAdapter;
    private LiveHttpApi httpApi = new LiveHttpApi();
    /**
     * Scratch list that each checkPermission call refills with the permissions not yet granted.
     * Only its size is read.
     */
    private List<String> mPermissionList = new ArrayList<>();
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Local file paths of the selection, kept in line with itemSelected and imageVideoItems. Image
     * uploads read it in order, and drafts save it as JSON.
     */
    private List<String> paths = new ArrayList<>();
    //vm和view的联系内容提供者
    private AnchorPublishActivity activity;
    /**
     * Uploaded image URLs in the same order as paths. Its size is also the index of the next path
     * to upload.
     */
    private List<String> imageUrls = new LinkedList<>();
    /**
     * Picker Items of the current images, used to rebuild imageVideoItems and restored from drafts
     * through getItems.
     */
    private List<Item> itemSelected = new ArrayList<>();

    public AnchorPublishVM(@NonNull Application application) {
        super(application);
        mAdapter = new AnchorPublishAdapter();
        // Add and delete taps on grid cells reach onItemChildClick because this view model is the
        // adapter's child-click listener.
        mAdapter.setOnItemChildClickListener(this);
    }

    // 动态申请权限
    public void checkPermission(int requestCode) {
        // Cleared so denials from an earlier call do not count now.
        mPermissionList.clear();
        for (String s : permissions) {
            int permissionCamera = ContextCompat.checkSelfPermission(activity, s);
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(s);
            }
        }
        // If any permission is missing, the whole array is requested and nothing opens here. The
        // outcome reaches the activity's permission result callback under requestCode.
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            // 说明权限已经申请成功
            switch (requestCode) {
                // The video code opens the gallery picker limited to one video, not the camera.
                // Any code not listed opens nothing.
                case REQUEST_CODE_PERMISSION_CAPTURE_VIDEO:
                    openVideo();
                    break;
                case REQUEST_CODE_PERMISSION_CAPTURE_IMAGE:
                    //调起相机

                    openCaptureImage();
                    break;
                case REQUEST_CODE_PERMISSION_IMAGE:
                    //打开相册
                    openGallery();
                    break;
            }

        }
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Nine matches the count below which checkAdapterData appends the add cell.
        int maxcount = 9;
        open(AlbumVideoWrap.IMAGE_TYPE, maxcount, CaptureMode.Image);
    }

    /**
     * 拍照
     */
    public void openCaptureImage() {
        if (activity == null) {
            return;
        }
        //创建文件储存照相内容
        mImageFile = createImageFile();
        // mImageFile stays set so addCapturePhoto can read its media id and length when the camera
        // returns. createImageFile gives null when the temp file cannot be made.
        Uri imageUri = FileProvider7.Companion.getUriForFile(activity, mImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only if some app can handle the intent. Otherwise the call does
        // nothing and no result arrives.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            //将拍照结果保存至photo_file的Uri中，不保留在相册中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
        }
    }

    /**
     * 录像
     */
    public void openCaptureVideo() {
        if (activity == null) {
            return;
        }
        // The recorded video comes back to the activity under REQUEST_CODE_CAPTURE_VIDEO.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_VIDEO);
        }
    }

    public AnchorPublishAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Two child views are handled, the add cell and the delete icon. Taps on other ids are
        // ignored.
        int id = view.getId();
        // 是添加按钮的id图片则选择
        int id1 = R.id.image_add;
        if (id1 == id) {
            // The optional listener runs before the permission check, so it sees the tap even when
            // permissions then have to be requested.
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            //申请权限后打开相册
            checkPermission(REQUEST_CODE_PERMISSION_IMAGE);
        } else if (R.id.image_del == id) {
            //删除图片，paths中删除相应的地址
            if (paths.size() > position) {
                // Each list is trimmed only if it is long enough, so a position past a shorter
                // list leaves that list alone. For images all three lists have the same length, so
                // one position removes one image from each.
                paths.remove(position);
            }
            if (itemSelected.size() > position) {
                itemSelected.remove(position);
            }
            if (imageVideoItems.size() > position) {
                imageVideoItems.remove(position);
            }

            // Rebuilds the grid. It may bring back the add cell, or reset the video state if
            // nothing is left.
            checkAdapterData();
        }
    }

    /**
     * Shows imageVideoItems in the adapter, then derives state from the count. With no cells the
     * video and capture state is reset and an add cell is placed. With only the add cell the same
     * reset happens. Below nine image cells with no add cell, one is appended. Nine images, or a
     * video, get no add cell.
     */
    private void checkAdapterData() {
        List<CommunityImageVideoItem> list = imageVideoItems;
        mAdapter.replaceData(list);
        if (mAdapter.getItemCount() == 0) {
            isVideo = false;
            videoFaceFile = null;
            videoPath = null;
            mImageFile = null;
            hasData = false;
            mAdapter.addAdd();
        } else if (mAdapter.getItemCount() == 1 && mAdapter.hasAdd()) {
            isVideo = false;
            videoFaceFile = null;
            videoPath = null;
            mImageFile = null;
            hasData = false;
        } else if (mAdapter.getItemCount() < 9 && !isVideo && !mAdapter.hasAdd()) {
            // Example: three images give count 3 and no add cell, so an add cell is appended for
            // four cells in all. A single video skips this branch because isVideo is true.
            hasData = true;
            isVideo = false;
            mAdapter.addAdd();
        }
        // Needs a non-null activity. The activity re-evaluates its buttons from the new state.
        activity.checkRightEnable();
        activity.checkBtEnable();
    }

    /**
     * When isInspection is true the content check is skipped and commit runs at once. Otherwise
     * commit runs only after the check passes.
     */
    public void post(long circleId, boolean isInspection, String content, EditText text) {
        if (isInspection) {
            commit(circleId, content);
        } else {
            checkContent(circleId, content, text, activity);
        }
    }

    private void checkContent(long circleId, String content, EditText text, AppCompatActivity activity) {
        // Sensitive words come back highlighted into the EditText, and only code 200 goes on to
        // commit. Any other code leaves the post unsent and the loading dialog unshown.
        CheckInspectionManager.getInstance().checkInspection(2, content, InspectionType.CMS_POST, activity, new CheckInspectionManager.InsCallBack() {
            @Override
            public void onHighlight(SpannableString spannableString) {
                //高亮显示审核敏感词
                try {
                    // Errors while setting the highlighted text are printed and swallowed, so they
                    // do not escape the callback.
                    setHighText(text, spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCode(int code) {
                if (code == 200) {
                    commit(circleId, content);
                }
            }
        });
    }

    private void setHighText(EditText commentTextView, SpannableString wordFindResult) {
        commentTextView.setText(wordFindResult);
    }


    private void commit(long circleId, String content) {
        Logan.e("isPosting:" + isPosting);
        // Drops a second submit while uploads or the publish request are still running.
        if (isPosting) {
            return;
        }

        // Set before any upload starts. It is reset only on failure paths and stays set after a
        // successful publish, because the activity then finishes.
        isPosting = true;
        activity.showDialogLoading();
        if (isVideo) {
            checkVideoUp(circleId, content);
        } else {
            imageUrls.clear();
            checkImagesUp(circleId, content);
        }
    }

    /**
     * 图片上传
     */
    private void checkImagesUp(long circleId, String content) {
        // Uploads paths one at a time, recursing after each success. The path at the count of
        // URLs so far is uploaded and its URL appended to imageUrls, so URLs keep the selection
        // order and paths stays whole; for example, 3 paths give 3 uploads and then one post with
        // 3 URLs. commit empties imageUrls first, so a submit after a failure posts the current
        // selection alone.
        if (paths != null && imageUrls.size() < paths.size()) {
            String path = paths.get(imageUrls.size());
            pushFile(new File(path), "image", 1, new UpListener() {
                @Override
                public void onUploaded(String url) {
                    // A failed upload stops the chain: no further paths are uploaded, no post is
                    // sent, and the loading dialog closes.
                    if (url == null) {
                        activity.showToastMsgShort("图片上传失败");
                        activity.hideDialogLoading();
                        isPosting = false;
                        return;
                    }
                    imageUrls.add(url);
                    checkImagesUp(circleId, content);
                }
            });
        } else {
            // Reached at once when paths is empty, so a text-only post is published with an empty
            // image list.
            AnchorPublish publish = new AnchorPublish();
            publish.content = content;
            // Assigns the imageUrls list itself, not a copy.
            publish.postImgLists = imageUrls;
            publish.circleId = circleId;
            post(publish);
        }
    }


    /**
     * Uploads one file and reports its URL through the listener, where null means failure. A null
     * file reports failure at once without a request. Images and the video cover use subType 1,
     * the video file uses 0.
     */
    private void pushFile(File file, String fileType, int subType, UpListener listener) {
        if (file == null) {
            listener.onUploaded(null);
            return;
        }
        httpApi.uploadFile(file, fileType, subType, new ScopeCallback<FileDataBean>(this) {

            @Override
            public void onSuccess(FileDataBean bean) {
                if (bean != null) {
                    listener.onUploaded(bean.imgUrl);
                }
            }

            @Override
            public void onFailed(final int code, final String msg) {
                listener.onUploaded(null);
            }
        });
    }

    /**
     * 判断当前的软键盘是否打开
     */
    public boolean isKeyboardShown(View rootView) {
        /** 阈值设置为 100*/
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Measures how much of the root view the visible frame leaves uncovered at the bottom.
        // Example: density 3 makes the threshold 300 px, so bottom 2000 with visible bottom 1200
        // gives 800 and returns true.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    // 视频上传是上传2次
    private void checkVideoUp(long circleId, String content) {
        //限制视频大小
        if (new File(videoPath).exists() && new File(videoPath).length() > 50 * 1024 * 1024) {
            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. A file that does not exist passes
            // this check and goes on to upload.
            activity.showToastMsgShort("视频大于50M");
            activity.hideDialogLoading();
            isPosting = false;
            return;
        }
        // The cover goes up first and its URL becomes imgUrl. Only after that succeeds is the
        // video uploaded into videoUrl, and the post is sent once both URLs are set. Both uploads
        // use the fileType "video".
        AnchorPublish publish = new AnchorPublish();
        publish.content = content;
        publish.circleId = circleId;
        pushFile(videoFaceFile, "video", 1, new UpListener() {
            @Override
            public void onUploaded(String url) {
                if (url == null) {
                    activity.showToastMsgShort("封面图片上传失败");
                    activity.hideDialogLoading();
                    isPosting = false;
                    return;
                }
                publish.imgUrl = url;
                pushFile(new File(videoPath), "video", 0, new UpListener() {
                    @Override
                    public void onUploaded(String url) {
                        if (url == null) {
                            activity.showToastMsgShort("视频上传失败");
                            activity.hideDialogLoading();
                            isPosting = false;
                            return;
                        }
                        publish.videoUrl = url;
                        post(publish);
                    }
                });

            }
        });
    }


    private void post(AnchorPublish anchorPublish) {
        // Every publish request carries the logged-in user's id, filled in here rather than by
        // callers.
        anchorPublish.userId = String.valueOf(LoginManager.getUid2());
        httpApi.publishAnchorPost(anchorPublish,
                new ScopeCallback<CommunityPost>(this) {

                    @Override
                    public void onSuccess(CommunityPost response) {
                        // Runs before the activity check, so the draft keys are cleared even if
                        // the screen is already gone.
                        clearData();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.finish();
                        activity.hideDialogLoading();
                        activity.showToastMsgShort("发布成功");
                    }

                    @Override
                    public void onFailed(final int errorCode, final String errorMsg) {
                        // Reset so the user can submit again after a failed publish.
                        isPosting = false;
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.hideDialogLoading();
                        activity.showToastMsgShort(errorMsg);
                    }
                });
    }

    /**
     * Callback for one upload, where a null URL signals failure and every caller ends the posting
     * chain on it.
     */
    interface UpListener {
        void onUploaded(String url);
    }

    /**
     * Cover frame taken from the video and uploaded as imgUrl. It is null when no video is
     * selected.
     */
    private File videoFaceFile;
    /**
     * SpUtil keys for the draft. The items JSON key holds the paths list, while the item objects
     * go to the serialized file.
     */
    public static final String ANCHOR_DRAFT_BOX_HAS_DATA = "anchordraftBoxHasData";
    public static final String ANCHOR_INPUT_TEXT_CONTENT = "anchorInputTextContent";
    public static final String ANCHOR_IMAGE_VIDEO_ITEMS_JSON = "anchorImageVideoItemsJson";
    public static final String ANCHOR_IS_VIDEO = "AnchorisVideo";


    /**
     * Cancel discards the draft and sure saves it, and both finish the screen. The activity
     * parameter hides the field of the same name inside the listener.
     */
    public void showSaveDialog(final AnchorPublishActivity activity) {
        final CommonDialog saveDialog = new CommonDialog(activity, "", "是否将当前内容保存为草稿？");
        saveDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    clearData();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void sure() {
                // If the screen is finishing, sure returns before anything is saved.
                if (activity == null || activity.isFinishing()) {//如果界面销毁就直接消失
                    return;
                }
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    SpUtil.putBoolean(ANCHOR_DRAFT_BOX_HAS_DATA, true);
                    SpUtil.putString(ANCHOR_INPUT_TEXT_CONTENT, activity.getInputText());
                    Gson gson = new Gson();
                    // Only paths is stored as JSON. The full item objects are written next by
                    // saveImageVideo.
                    String imageSizeToJson = gson.toJson(paths);
                    SpUtil.putString(ANCHOR_IMAGE_VIDEO_ITEMS_JSON, imageSizeToJson);
                    //保存图片和视频文件
                    saveImageVideo();
                    SpUtil.putBoolean(ANCHOR_IS_VIDEO,isVideo);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        saveDialog.show();
        saveDialog.setSureText("确定");
    }

    /**
     * Writes imageVideoItems with Java serialization, replacing any earlier file. An IOException,
     * including a non-serializable element, is printed and swallowed, so the SpUtil part of the
     * draft can be saved while this file is not.
     */
    private void saveImageVideo() {
        ObjectOutputStream oos = null;
        try {
            File f = getImageVideoFile();
            oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(imageVideoItems);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads back the list saveImageVideo wrote. A missing or unreadable file, or a null object,
     * gives an empty list, so callers never get null. The cast to a list of
     * CommunityImageVideoItem is unchecked.
     */
    @NotNull
    private List<CommunityImageVideoItem> readImageVideo() {
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(getImageVideoFile()));
            List<CommunityImageVideoItem> o = (List) ois.readObject();
            if (o == null) {
                return new ArrayList<>();
            }
            return o;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    private File getImageVideoFile() {
        Application app = getApplication();
        return new File(app.getFilesDir(), IMAGE_VIDEO_SELECTED_FILE_NAME);
    }

    /**
     * 保存结束清除数据
     */
    private void clearData() {
        // Resets the draft keys and itemSelected. paths and imageVideoItems are left as they are.
        SpUtil.putBoolean(ANCHOR_DRAFT_BOX_HAS_DATA, false);
        SpUtil.remove(ANCHOR_INPUT_TEXT_CONTENT);
        SpUtil.remove(ANCHOR_IMAGE_VIDEO_ITEMS_JSON);
        SpUtil.remove(ANCHOR_IS_VIDEO);
        itemSelected.clear();
    }


    /*************************************************************************************************
     ***********************************************选择器 start **************************************
     *************************************************************************************************/

    private void open(int type, int count, CaptureMode mode) {

        // The mode parameter is not passed on. Cancel does nothing. An image result replaces the
        // selection, and a video result adds only the first path.
        AlbumVideoWrap.openGallery2(activity, count, type, new AlbumVideoCall() {
            @Override
            public void cancel() {

            }

            @Override
            public void onResult(ArrayList<String> mSelected, ArrayList<Uri> mSelectedUris,
                                 List<Item> items) {
                if (type == AlbumVideoWrap.IMAGE_TYPE) {
                    // Passes the current isVideo field, so an image pick goes down the video
                    // branch when a video was already selected.
                    setItemSelected(items, mSelected, isVideo);
                    // Tells observers whether anything was picked, for the confirm button's state.
                    lDSureBtnStatus.postValue(!ListUtil.isEmpty(mSelected));
                } else {
                    if (!ListUtil.isEmpty(mSelected)) {
                        addCaptureVideo(mSelected.get(0));
                    }
                }
            }
        });

    }


    /**
     * Replaces the selection. For images, paths and items are swapped in and the grid is rebuilt.
     * For a video, each path goes through addCaptureVideo, which appends to paths without clearing
     * it.
     */
    public void setItemSelected(List<Item> items, List<String> paths, boolean isVideo) {
        //三个数组池的数量统一
        this.isVideo = isVideo;
        hasData = true;
        if (items == null) {
            items = new ArrayList<>();
        }
        itemSelected.clear();
        imageVideoItems.clear();
        itemSelected.addAll(items);
        if (isVideo) {
            for (String path : paths) {
                addCaptureVideo(path);
            }
        } else {
            this.paths.clear();
            if (paths != null) {
                this.paths.addAll(paths);
            }
            // imageVideoItems now refers to a new list, which checkAdapterData hands to the
            // adapter.
            imageVideoItems = initImageItems(items);
            checkAdapterData();
        }
    }

    /**
     * Maps restored draft items back to picker Items in the same order, so itemSelected lines up
     * with imageVideoItems again.
     */
    private List<Item> getItems(List<CommunityImageVideoItem> imageVideoItems) {
        List<Item>items=new ArrayList<>();
        for (CommunityImageVideoItem item : imageVideoItems) {
            items.add(item.getItem());
        }
        return items;
    }

    /**
     * Each Item becomes an entry tagged 1001 with its id, mime type, size and duration. Its file
     * path is resolved from the content Uri through the activity. Videos built in addCaptureVideo
     * use the tag 1002.
     */
    private List<CommunityImageVideoItem> initImageItems(List<Item> items) {
        List<CommunityImageVideoItem> communityImageVideoItems = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                CommunityImageVideoItem imageItem = new CommunityImageVideoItem(item.id, item.mimeType, item.size, item.duration, 1001);
                imageItem.filePath = PathUtils.getPath(activity, item.getContentUri());
                communityImageVideoItems.add(imageItem);
            }
        }
        return communityImageVideoItems;
    }

    /**
     * Gives the file the camera wrote into. It is null before the first capture and after
     * checkAdapterData resets state.
     */
    public File getImageFile() {
        return mImageFile;
    }

    private File mImageFile;

    /**
     * 创建拍照图片文件
     */
    private File createImageFile() {
        if (activity == null) {
            return null;
        }
        // createTempFile adds a generated part between the timestamped prefix and ".jpg", so two
        // captures in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory obtained from the activity.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public void addCapturePhoto(String capturePath, AnchorPublishActivity activity) {
        //三个数组池的数量统一
        hasData = true;
        isVideo = false;
        this.paths.add(capturePath);
        // The add cell is removed before the rebuild, and checkAdapterData appends it again while
        // there are fewer than nine images.
        mAdapter.removeAdd();
        // Needs mImageFile from openCaptureImage. Its media store id and byte length describe the
        // new photo.
        Item item = new Item(PhotoMetadataUtils.getImageContentId(activity, mImageFile), MimeType.JPEG.toString(), mImageFile.length(), 0);
        itemSelected.add(item);
        // The whole list is rebuilt from itemSelected, so earlier picks keep their positions and
        // the new photo goes last.
        imageVideoItems = initImageItems(itemSelected);
        checkAdapterData();

    }


    public void addCaptureVideo(String capturePath) {
        isVideo = true;
        hasData = true;
        // For a null path, isVideo and hasData are already set when the error toast shows. Nothing
        // is added to the lists.
        if (capturePath == null) {
            videoFaceFile = null;
            if (activity != null) {
                activity.showToastMsgShort("视频出错");
            }
            return;
        }
        paths.add(capturePath);//三个数组池的数量统一
        // Id, size and duration are 0. The cover frame is attached later by initVideoFacePath.
        CommunityImageVideoItem item = new CommunityImageVideoItem(0, MimeType.MP4.toString(), 0, 0, 1002);
        item.filePath = capturePath;
        imageVideoItems.add(item);
        initVideoFacePath(item, activity);
    }


    private void openVideo() {
        //选择视频最大的数量1个
        open(AlbumVideoWrap.VIDEO_TYPE, 1, CaptureMode.Video);
    }

    /**
     * Path of the selected video that checkVideoUp uploads. It is set when the cover frame
     * arrives.
     */
    private String videoPath;
    /**
     * True once a video is selected. It sends commit down the video upload path and stops the add
     * cell from being appended.
     */
    private boolean isVideo;

    /**
     * 提取视频封面图
     */
    private void initVideoFacePath(CommunityImageVideoItem videoItem, final AnchorPublishActivity activity) {
        // Without an item or an activity, the cover is cleared and no frame is extracted.
        if (videoItem == null || activity == null) {
            videoFaceFile = null;
            return;
        }
        // An existing cover is reused at once. A fresh frame is still extracted below and replaces
        // it.
        if (videoItem.filePath != null && videoItem.faceFile != null) {
            videoPath = videoItem.filePath;
            videoFaceFile = videoItem.faceFile;
        }

        activity.showDialogLoading("视频加载中");
        // The adapter shows the video only after this callback runs. Until then the loading dialog
        // stays up.
        MediaUtils.extractVideoFrame(videoItem.filePath, file -> {
            activity.hideDialogLoading();
            hasData = true;
            isVideo = true;
            videoPath = videoItem.filePath;
            videoFaceFile = file;
            videoItem.faceFile = file;
            checkAdapterData();
        });
    }

    /**
     * Empties all selection and upload lists. The draft keys and the serialized file are
     * untouched.
     */
    public void onDestroy() {
        itemSelected.clear();
        imageVideoItems.clear();
        paths.clear();
        imageUrls.clear();
    }



    /**
     * Optional hook run on each add-cell tap before permissions are checked.
     */
    public void setAddImageListener(View.OnClickListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    private View.OnClickListener addImageListener = null;
    private List<CommunityImageVideoItem> imageVideoItems = new ArrayList<>();
    private boolean isPosting;
    private boolean hasData = false;
    /**
     * Posted from the gallery result with whether any image was picked.
     */
    public MutableLiveData<Boolean> lDSureBtnStatus = new MutableLiveData<>();

    /**
     * Must be called before picking, posting or refreshing the grid, since those paths use the
     * activity directly.
     */
    public void setActivity(AnchorPublishActivity activity) {
        this.activity = activity;
    }

    /**
     * True when a video path is set or any media item exists, text aside.
     */
    public boolean isHasVideoOrimg() {
        if (!TextUtils.isEmpty(videoPath)) {
            return true;
        } else if (imageVideoItems.size() != 0) {
            return true;
        }

        return false;
    }

    /**
     * Looks only at the input text: true when it is non-blank after trimming. Any exception while
     * reading it also counts as having data.
     */
    public boolean isHasData(AnchorPublishActivity activity) {
        try {
            if (activity.getInputText().trim().length() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Restores a draft: paths come from the caller, items from the serialized file, and
     * itemSelected is rebuilt from them.
     */
    public void setInitData(List<String>paths,boolean isVideo,AnchorPublishActivity activity) {
        this.paths=paths==null?new ArrayList<>():paths;
        this.isVideo=isVideo;
        mAdapter.getData().clear();
        imageVideoItems=readImageVideo();
         itemSelected = getItems(imageVideoItems);
        // Only the first item is handled, because of the return inside the loop. The grid refresh
        // then happens in the frame extraction callback rather than below.
        if (isVideo&&!imageVideoItems.isEmpty()){
            for (CommunityImageVideoItem item : imageVideoItems) {
                hasData = true;
                initVideoFacePath(item, activity);
                return;
            }
        }
        checkAdapterData();
    }

    /**
     * Starts an empty grid with just the add cell.
     */
    public void initData() {
        mAdapter.getData().clear();
        mAdapter.addAdd();
    }
}
