/*
 * A post-composing screen that combines a text editor (5000-character limit), an emoji panel and a
 * three-column grid of picked images or a video. The AnchorPublishVM in mPresenter owns the grid
 * adapter and the media list; the activity forwards picker, camera, permission and broadcast
 * events to it and recomputes the publish and media button states afterwards. initData restores a
 * saved draft through SpUtil keys before any user input. Keyboard visibility is tracked by a
 * global layout listener on the content view, which is attached in onResume and detached in
 * onPause and onDestroy. initView relies on mPresenter, so initVM must have run before it.
 */
package com.garneto.app1.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.data.EmojiDataProvider;
import com.garneto.app1.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.garneto.app1.baselib.utils.utils.softkey.KeyboardUtil;
import com.garneto.app1.baselib.utils.utils.softkey.StatusBarHeightUtil;
import com.garneto.app1.baselib.widget.chat.EmojiLayout;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.UriUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.AnchorPublishAdapter;
import com.garneto.app1.main.vm.AnchorPublishVM;
import com.garneto.app1.main.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/LIVE/AnchorPublishActivity")
public class AnchorPublishActivity extends BaseRefreshActivity {

    /**
     * Content view under the decor view; the keyboard listener observes its layout changes and
     * mPresenter.isKeyboardShown inspects it to decide whether the keyboard is up.
     */
    private View decorRootView;
    private ConstraintLayout layoutCommunityRoot;
    private TextView mCount;
    private EditText mEdit;
    private RecyclerView mRecyclerImagesVideo;
    private AnchorPublishAdapter adapter;
    /**
     * Last keyboard state seen by the layout listener; processClick and
     * removeOnGlobalLayoutListener use it to choose between hiding and showing the keyboard.
     */
    private boolean mIsShowSoftKeyBoard;
    private EmojiLayout mEmojiLayout;
    private KPSwitchFSPanelLinearLayout emojiRootView;

    /**
     * Measured height of the emoji layout, filled by a posted runnable after the first layout; it
     * stays 0 until that runnable has run.
     */
    private int emojiLayoutDefaultHeight;

    private KeyboardOnGlobalChangeListener keyboardOnGlobalChangeListener;
    private ImageView imgEmoji;
    private ImageView ivGallery;
    private ImageView ivVideo;
    private TextView btnSure;
    /**
     * Emoji strings that isEndWithEmoji matches against the end of the text.
     */
    private List<String> emojis = EmojiDataProvider.providerEmoji();
    private View titleLayout;
    private AnchorPublishVM mPresenter;
    /**
     * Never changed in this class, so post always receives false.
     */
    private boolean isCloseInsWords = false;
    /**
     * Target circle id from the launching intent; -1 when the extra is absent or the screen was
     * opened through start(Context).
     */
    private long circleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_publish;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorPublishVM.class);
        mPresenter.setActivity(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; any broadcast with this action opens
        // video capture through the ViewModel.
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        registerReceiver(receiver, filter);

        StatusBarHeightUtil.setStatusBarHeight(findView(R.id.statusbar_new), getStatusHeight());

        layoutCommunityRoot = findViewById(R.id.layout_root_community);
        layoutCommunityRoot.setOnClickListener(this);
        titleLayout = findViewById(R.id.titleLayout_new);
        mCount = findViewById(R.id.tv_count);
        mEdit = findViewById(R.id.et_community_content);
        mRecyclerImagesVideo = findViewById(R.id.recycler_images_video);
        mRecyclerImagesVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerImagesVideo.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        // The adapter belongs to the ViewModel, so checkBtEnable reads the same list the ViewModel
        // edits.
        adapter = mPresenter.getAdapter();
        mRecyclerImagesVideo.setAdapter(adapter);
        decorRootView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgEmoji = findViewById(R.id.iv_emoji);
        ivGallery = findViewById(R.id.iv_gallery);
        ivVideo = findViewById(R.id.iv_video);
        imgEmoji.setOnClickListener(this);
        ivGallery.setOnClickListener(this);
        ivVideo.setOnClickListener(this);

        emojiRootView = findViewById(R.id.emoji_root_view);
        mEmojiLayout = findViewById(R.id.emoji_info_publish);
        // post defers the read until the view has been measured; reading getHeight here directly
        // would return 0.
        mEmojiLayout.post(() -> emojiLayoutDefaultHeight = mEmojiLayout.getHeight());

        ((TextView) findViewById(R.id.title_bar_title)).setText("发布动态");
        btnSure = findViewById(R.id.title_bar_sure);

        SoftInputUtils.attachView(imgEmoji);


        autoShowSoftKey();
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.openCaptureVideo();
        }
    };

    /**
     * The Timer runs its task on a background thread after 200 ms; cancelling inside run stops the
     * timer thread after this one shot, and the isFinishing check skips showing the keyboard for a
     * closing activity.
     */
    private void autoShowSoftKey() {
        mEdit.setFocusable(true);
        mEdit.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                if (isFinishing()) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEdit, 0);
            }
        }, 200);
    }

    /**
     * Tapping the add-image cell collapses the emoji panel if it is open.
     */
    private void bindAdapterItemClick() {
        mPresenter.setAddImageListener(view -> {
            if (emojiRootView.getVisibility() == View.VISIBLE) {
                emojiRootView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1);
        }
        mPresenter.initData();
        // Draft restore reads four keys: a flag, the text, the video flag and a JSON array of
        // paths. Empty text or an empty or null list is skipped, so a draft with only text
        // restores only the text.
        if (SpUtil.getBoolean("anchordraftBoxHasData")) {
            String text = SpUtil.getString("anchorInputTextContent", "");
            if (!TextUtils.isEmpty(text)) {
                mEdit.setText(text);
                mEdit.setSelection(text.length());
            }
            boolean isVideo = SpUtil.getBoolean("AnchorisVideo");
            String listStr = SpUtil.getString("anchorImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(listStr)) {
                List<String> datas = new Gson().fromJson(listStr, new TypeToken<List<String>>() {
                }.getType());
                if (datas != null && !datas.isEmpty()) {
                    mPresenter.setInitData(datas, isVideo, this);
                }
            }
        }

        // Created here but attached only in onResume.
        keyboardOnGlobalChangeListener = new AnchorPublishActivity.KeyboardOnGlobalChangeListener();
        checkRightEnable();
    }

    /**
     * Opens the login screen for a result with request code 3000.
     */
    private static void toLogin(Activity context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context, 3000);
    }

    private static boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * When the user is not logged in the context is cast to Activity, so callers must then pass an
     * Activity context.
     */
    public static void start(Context context) {
        if (isLogin()) {
            start(context, -1);
        } else {
            toLogin((Activity) context);
        }
    }

    public static void start(Context context, long circleId) {
        Intent starter = new Intent(context, AnchorPublishActivity.class);
        starter.putExtra("circleId", circleId);
        context.startActivity(starter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {
        // Enables publish when the ViewModel emits true or the untrimmed text is non-empty;
        // checkRightEnable applies a stricter rule, and whichever runs last decides the button.
        mPresenter.lDSureBtnStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                btnSure.setEnabled(aBoolean || getInputText().length() > 0);
            }
        });
        bindAdapterItemClick();
        // On touch-down the emoji panel area is shown; returning false lets the editor still
        // handle focus and cursor placement.
        mEdit.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                if (emojiRootView.getVisibility() == View.GONE) {
                    emojiRootView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });

        // Touching the media grid collapses the panel; returning false keeps scrolling and item
        // clicks working.
        mRecyclerImagesVideo.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                if (emojiRootView.getVisibility() == View.VISIBLE) {

                    emojiRootView.setVisibility(View.GONE);
                }
            }
            return false;
        });


        // With draft content the ViewModel shows its save dialog instead of closing; otherwise the
        // screen finishes.
        findViewById(R.id.title_bar_back).setOnClickListener(v -> {
            if (mPresenter.isHasData(this)) {
                mPresenter.showSaveDialog(this);
            } else {
                finish();
            }
        });
        btnSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Text over 5000 characters blocks posting; for example 5001 characters shows the
                // toast and nothing is sent.
                if (mEdit.getText().length() > 5000) {
                    showToastMsgShort("字数超5000，请调整后重试");
                    return;
                }
                mPresenter.post(circleId, isCloseInsWords, getInputText(), mEdit);
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only past the limit and shows the overflow as a negative
                // number: 5003 characters gives "-3". INVISIBLE keeps its layout space when
                // hidden.
                if (s.length() > 5000) {
                    mCount.setVisibility(View.VISIBLE);
                    mCount.setText("" + (5000 - s.length()));
                } else {
                    mCount.setVisibility(View.INVISIBLE);
                }
                checkRightEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Lets the emoji layout insert picked emojis into the editor.
        mEmojiLayout.addEditTexts(mEdit);
    }

    public String getInputText() {
        return mEdit.getText().toString();
    }

    //进行判断键盘是否弹出的工具类
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Layout callbacks fire on every layout pass, so the early return limits the work to real
         * keyboard transitions.
         */
        @Override
        public void onGlobalLayout() {
            final boolean isShowed = mPresenter.isKeyboardShown(decorRootView);
            if (isShowed == mIsShowSoftKeyBoard) {
                return;
            }
            // The emoji icon is selected whenever the keyboard is hidden.
            imgEmoji.setSelected(!isShowed);
            if (isShowed) {
                if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                    mEmojiLayout.setVisibility(View.GONE);
                }
                mIsShowSoftKeyBoard = true;
            } else {
                mIsShowSoftKeyBoard = false;
            }
            // The cast requires the emoji layout's parent to be a LinearLayout.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEmojiLayout.getLayoutParams();
            if (isShowed) {

                // While the keyboard is up the panel height is set to the measured keyboard
                // height; when it goes down the height falls back to the default captured in
                // initView.
                KeyboardUtil.updatePanelHeight(AnchorPublishActivity.this, emojiRootView);
                final int softKeyboardHeight = KeyboardUtil.getKeyboardHeight(AnchorPublishActivity.this);
                layoutParams.height = softKeyboardHeight;
            } else {
                layoutParams.height = emojiLayoutDefaultHeight;
            }
            mEmojiLayout.setLayoutParams(layoutParams);
            // The panel is made visible in both branches, after its height has been set.
            mEmojiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a 500 ms delay the editor regains focus, toggleSoftInput flips the current keyboard
     * state, and the emoji panel area is shown.
     */
    private void showInputTips(EditText editText) {
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            emojiRootView.setVisibility(View.VISIBLE);
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled ones, before the result code is checked.
        showInputTips(mEdit);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4660:
                    if (data != null) {
                        List<Item> selectedItems = Matisse.obtainItemResult(data);
                        List<String> paths = Matisse.obtainPathResult(data);
                        boolean isVideo = false;
                        // A single video anywhere in the selection marks the whole result as
                        // video; for example two images plus one video give true.
                        for (Item item : selectedItems) {
                            if (item.isVideo()) {
                                isVideo = true;
                                break;
                            }
                        }
                        // Preliminary state that checkRightEnable at the end of this method
                        // recomputes.
                        btnSure.setEnabled(paths.size() > 0 || getInputText().length() > 0);
                        mPresenter.setItemSelected(selectedItems, paths, isVideo);
                    }
                    break;
                case 18://视频
                    if (data != null) {
                        Uri videoUri = data.getData();
                        String path = UriUtils.getPath(mContext, videoUri);
                        mPresenter.addCaptureVideo(path);
                    }
                    break;
                case 291://图片
                    // The ViewModel supplies the capture file itself, so this branch does not read
                    // the returned intent.
                    File captureFile = mPresenter.getImageFile();
                    mPresenter.addCapturePhoto(captureFile.getAbsolutePath(), this);
                    break;
            }
        }
        // Runs for every request and result code, including cancellations.
        checkRightEnable();
    }


    /**
     * 检查底部两个按钮的状态
     */
    public void checkBtEnable() {
        // The state is decided by the first item's type and the list size. For example, a first
        // item of type 1001 with 5 items disables video and enables the gallery; 9 items keep the
        // gallery enabled only if the last is type 1003; more than 9 disable it. Type 1002
        // disables both, and an empty list or any other type enables both. Exceptions are printed
        // and swallowed.
        try {
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                ivVideo.setEnabled(true);
                ivGallery.setEnabled(true);
            } else {
                CommunityImageVideoItem item = adapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        ivVideo.setEnabled(false);
                        ivGallery.setEnabled(false);

                    } else if (item.getItemType() == 1001) {
                        ivVideo.setEnabled(false);

                        if (adapter.getData().size() < 9) {
                            ivGallery.setEnabled(true);
                        } else if (adapter.getData().size() == 9) {
                            if (adapter.getItem(adapter.getData().size() - 1).getItemType() == 1003) {
                                ivGallery.setEnabled(true);
                            } else {
                                ivGallery.setEnabled(false);
                            }
                        } else {
                            ivGallery.setEnabled(false);
                        }
                    } else {
                        ivVideo.setEnabled(true);
                        ivGallery.setEnabled(true);
                    }
                } else {
                    ivVideo.setEnabled(true);
                    ivGallery.setEnabled(true);
                }
            }
            setImageViewTint(ivVideo);
            setImageViewTint(ivGallery);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * 检查发布按钮的状态
     */
    public void checkRightEnable() {
        try {
            // Publish requires (non-blank text or draft data) and isHasVideoOrimg; for example
            // text of only spaces with no draft data leaves the button disabled. Failures are
            // printed and the previous state is kept.
            btnSure.setEnabled((mEdit.getText().toString().trim().length() > 0 || mPresenter.isHasData(this)) && mPresenter.isHasVideoOrimg());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageViewTint(ImageView view) {
        if (view.isEnabled()) {
            view.setImageAlpha(255);
        } else {
            // Disabled icons are drawn at alpha 76, since 255 * 0.3 = 76.5 is truncated by the int
            // cast.
            view.setImageAlpha((int) (255 * 0.3f));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume and removed on every pause, so the listener is attached only while
        // the screen is resumed.
        decorRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
    }

    @Override
    public void onBackPressed() {
        // The panel is hidden first, whichever branch follows.
        hideEmoji();
        if (mPresenter.isHasData(this)) {
            mPresenter.showSaveDialog(this);
        } else {
            super.onBackPressed();

        }
    }

    /**
     * 隐藏底部的表情
     */
    public void hideEmoji() {

        emojiRootView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets teardown continue even if initVM never ran.
        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
        removeOnGlobalLayoutListener();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeOnGlobalLayoutListener();
    }

    /**
     * Besides detaching the listener, hides the keyboard if it was last seen as shown.
     */
    private void removeOnGlobalLayoutListener() {
        if (keyboardOnGlobalChangeListener != null) {
            decorRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardOnGlobalChangeListener);
        }

        if (mIsShowSoftKeyBoard) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }


    @Override
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    /**
     * Compares the last two characters with the emoji list. Content shorter than two characters
     * makes the String substring call throw, and null content fails on length(); in both cases the
     * catch returns false.
     */
    private boolean isEndWithEmoji(String content) {
        try {
            String verify = TextUtils.substring(content, content.length() - 2, content.length());
            return emojis.contains(verify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission marks the whole request as denied.
        boolean isDeny = false;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isDeny = true;
                }
            }
            // Only these two request codes open anything, and only when every permission was
            // granted. An empty grantResults array leaves isDeny false, so nothing opens and no
            // toast appears.
            if (requestCode == 8738) {
                if (!isDeny) {
                    mPresenter.openGallery();
                }
            } else if (requestCode == 4369) //照相机
            {
                if (!isDeny) {
                    mPresenter.openCaptureImage();
                }
            }
        }
        // The toast is shown for any denied request code, including codes neither branch above
        // handles.
        if (isDeny) {
            showToastMsgShort("未成功授权");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.iv_emoji) {
            // The emoji button hides the keyboard if it was last seen as shown, and otherwise
            // forces it open. In both cases it flips the icon's selected state and shows the panel
            // area.
            InputMethodManager inputMsgManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mIsShowSoftKeyBoard) {
                inputMsgManager.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
            } else {
                inputMsgManager.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
                inputMsgManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            imgEmoji.setSelected(!imgEmoji.isSelected());
            emojiRootView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_gallery) {
            // This request code is the one onRequestPermissionsResult checks to open the gallery.
            mPresenter.checkPermission(8738);
        } else if (v.getId() == R.id.iv_video) {
            mPresenter.checkPermission(273);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons with a 0.2 alpha fallback and a white navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.white)
                .init();
    }
}
