/*
 * Builds a feedback form where the user picks one or more problem types from a catalog loaded from
 * the server, writes text, optionally attaches up to five photos and submits. Submitting runs
 * checkData, starts one upload per attached photo through UserHttpApi and counts the callbacks in
 * countImgs. Once every upload has succeeded, it sends a SendReportBean with the user id, the
 * selected type ids, the trimmed text and the returned image URLs. The fields count, successCount,
 * errorMsg and images carry state across these asynchronous callbacks, and clear() resets the form
 * after a successful send. The send button is enabled only while there is text and at least one
 * selected type.
 */
package com.garneto.app1.user.widget;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.base.utils.SizeFilterWithTextAndLetter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.glide.utils.ImageUtils;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.base.KeyboardChangeListener;
import com.garneto.app1.user.data.CatalogListBean;
import com.garneto.app1.user.data.FileDataBean;
import com.garneto.app1.user.data.ReportPhotoBean;
import com.garneto.app1.user.data.SendReportBean;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.adapter.ReportPhotoAdapter;
import com.garneto.app1.user.ui.report.ReportTypeAdapter;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseRefreshFragment implements KeyboardChangeListener.KeyboardListener {
    private Button btSendReport;
    private EditText etReportContent;
    private LinearLayout containerLayout;
    private PlaceholderView matchPlaceholder;
    private RecyclerView rvReportType;
    private RecyclerView rvReportPhoto;
    private TextView tvReportContent;
    private RelativeLayout rlReportContent;
    private ScrollView svLayout;
    private TextView tvReportType;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Photo grid model. After initData its last entry is a placeholder with an empty path that
     * acts as the add-photo tile, so n chosen photos give n + 1 entries.
     */
    private List<ReportPhotoBean> listPhotoData = new ArrayList<>();
    /**
     * Server URLs of the uploaded photos, filled by the upload callbacks and sent with the report.
     * The list is emptied before each new upload round.
     */
    private List<String> images = new ArrayList<>();
    private ReportTypeAdapter reportTypeAdapter = new ReportTypeAdapter();
    private ReportPhotoAdapter reportPhotoAdapter = new ReportPhotoAdapter();
    private KeyboardChangeListener mKeyboardChangeListener;
    private boolean etReportMobileIsFocus = false;
    /**
     * Ids of the selected problem types, toggled by taps on the type grid. While this list is
     * empty the send button stays disabled.
     */
    private List<Long> typeId = new ArrayList<>();
    private ViewGroup layoutHint;
    /**
     * count and successCount track finished and successful uploads in the current round, and
     * errorMsg keeps the latest failure message.
     */
    private int count = 0;
    private int successCount = 0;
    private String errorMsg = "";
    private int keyboardHeight = 0;
    private Handler mHandler = new Handler();
    /**
     * The latest gallery selection, passed to the photo adapter with every refresh of the photo
     * list.
     */
    private List<Item> selectedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.k_v3;
    }

    @Override
    protected void initView() {
        svLayout = (ScrollView) findViewById(R.id.svLayout);
        containerLayout = (LinearLayout) findViewById(R.id.containerLayout);
        matchPlaceholder = (PlaceholderView) findViewById(R.id.matchPlaceholder);
        rvReportType = (RecyclerView) findViewById(R.id.rvReportType);
        btSendReport = (Button) findViewById(R.id.btSendReport);
        rvReportPhoto = (RecyclerView) findViewById(R.id.rvReportPhoto);
        etReportContent = (EditText) findViewById(R.id.etReportContent);
        tvReportContent = (TextView) findViewById(R.id.tvReportContent);
        rlReportContent = (RelativeLayout) findViewById(R.id.rlReportContent);
        tvReportType = (TextView) findViewById(R.id.tvReportType);
        layoutHint = (ViewGroup) findViewById(R.id.layout_hint);

        etReportContent.setFilters(new InputFilter[]{new SizeFilterWithTextAndLetter(400, 200)});
        etReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etReportContent.getText();
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    layoutHint.setVisibility(View.GONE);
                } else {
                    layoutHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates whether the send button may be enabled.
                changeBtnColor();
            }
        });
    }

    @Override
    protected void initData() {
        getCatalogList();
        setReportPhotoData();
    }


    @Override
    protected void bindEvent() {
        etReportContent.setFilters(new InputFilter[]{new SizeFilterWithTextAndLetter(400, 200)});

        //点击重试
        matchPlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchPlaceholder.showLoading();
                getCatalogList();
            }
        });
        btSendReport.setOnClickListener(this);
        // Keyboard changes reach onKeyboardChange. The layout listener registered here is removed
        // in onDestroy.
        mKeyboardChangeListener = KeyboardChangeListener.forActivity(getActivity());
        mKeyboardChangeListener.setKeyboardListener(this);

        etReportContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the text field, the parent is told not to intercept,
                // so drags scroll the field's own text instead of the surrounding ScrollView. UP
                // and CANCEL hand scrolling back to the parent. Returning false lets the EditText
                // still handle the event itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true); //禁止上层滑动
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false); //允许上层滑动
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false); //允许上层滑动
                }
                return false;
            }
        });
    }

    /**
     * 控制按钮的颜色
     */
    public void changeBtnColor() {
        // Text is checked untrimmed here but trimmed in checkData. For example, a single space
        // with one selected type enables the button, yet checkData then rejects the submit.
        if (TextUtils.isEmpty(etReportContent.getText().toString()) || typeId.size() == 0) {
            btSendReport.setEnabled(false);
        } else {
            btSendReport.setEnabled(true);
        }
    }

    /**
     * 检查数据
     */
    private boolean checkData() {
        // Checks run in the order type, text, length; the first failure shows its toast and
        // returns false.
        if (typeId.size() == 0) {
            this.showToastMsgShort("请选择问题类型");
            return false;
        }
        if (etReportContent == null || etReportContent.getText() == null
                || TextUtils.isEmpty(etReportContent.getText().toString().trim())) {
            this.showToastMsgShort("请填写反馈内容");
            return false;
        }

        if (etReportContent != null && etReportContent.getText().length() > 400) {
            this.showToastMsgShort("反馈内容过长");
            return false;
        }
        return true;
    }

    /**
     * 清除数据
     */
    private void clear() {
        // Resets the form after a successful send: the URL list is emptied, the photo grid goes
        // back to the lone add tile, the type selections are cleared, the text is emptied and the
        // upload counters are zeroed.
        List<String> imgFile = getImages();
        if (imgFile != null) {
            imgFile.clear();
        }
        if (listPhotoData != null) {
            listPhotoData.clear();
            listPhotoData.add(new ReportPhotoBean("", null, false));
            reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
        }
        // Type selections and typeId are reset only once the catalog has loaded. changeBtnColor
        // then disables the button because typeId is empty.
        if (reportTypeAdapter.getData() != null && reportTypeAdapter.getData().size() > 0) {
            reportTypeAdapter.clearSelectedStatus();
            typeId.clear();
            changeBtnColor();
        }
        etReportContent.setText("");
        count = 0;
        errorMsg = "";
        successCount = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleResult(Fragment currentF, int requestCode, int resultCode,
                              @Nullable Intent data) {
        currentF.onActivityResult(requestCode & 0xffff, resultCode, data);
        FragmentManager fm = currentF.getChildFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList == null) return;
        for (Fragment f : fragmentList) {
            if (f == null) continue;
            handleResult(f, requestCode, resultCode, data);
        }
    }


    protected void setReportTypeData(CatalogListBean a) {
        try {
            // A null or empty catalog shows an error on the placeholder and leaves the form
            // hidden. Otherwise the form is shown and the types are laid out in a three-column
            // grid.
            if (a == null || a.getRecords() == null || a.getRecords().size() == 0) {
                matchPlaceholder.showError("数据请求异常");
                return;
            }
            containerLayout.setVisibility(View.VISIBLE);
            matchPlaceholder.setVisibility(View.GONE);
            rvReportType.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(getContext(), 3));
            rvReportType.setAdapter(reportTypeAdapter);
            reportTypeAdapter.addData(a.getRecords());
            reportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap handler reads from the captured catalog records, so each position
                    // indexes a.getRecords(). Each tap flips that item's status and then adds its
                    // id to typeId or removes it.
                    Object obj = a.getRecords().get(position);
                    CatalogListBean.CatalogListItemBean bean = (CatalogListBean.CatalogListItemBean) obj;
                    bean.setStatus(!bean.isStatus());
                    if (bean.isStatus()) {
                        typeId.add(Long.valueOf(bean.getId()));
                    } else {
                        // Boxing to Long makes remove use the Object overload, so it deletes the
                        // id itself rather than the element at that index.
                        typeId.remove(Long.valueOf(bean.getId()));
                    }
                    reportTypeAdapter.notifyItemChanged(position);
                    changeBtnColor();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReportPhotoData() {
        // Three-column photo grid that starts with only the add tile.
        rvReportPhoto.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(getContext(), 3));
        rvReportPhoto.setAdapter(reportPhotoAdapter);
        listPhotoData.add(new ReportPhotoBean("", null, false));
        reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
        reportPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ImageUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showToastMsgShort("请检测权限");
                    return;
                }
                // Only the trailing add tile opens the gallery, and only while fewer than five
                // photos are attached (a size below 6, counting the tile). Taps on photos do
                // nothing here.
                if (position == listPhotoData.size() - 1) {
                    if (listPhotoData.size() < 6) {
                        AlbumVideoWrap.openImageGallery(getActivity(), 5, new AlbumVideoCall() {
                            @Override
                            public void onResult(ArrayList<String> imgUrl, ArrayList<Uri> imgUri, List<Item> mSelected) {
                                openCaptureCallback(imgUrl, imgUri, mSelected);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }

                }
            }
        });
    }


    /**
     * Replaces the whole photo list with the returned selection instead of appending to it. It
     * pairs realPathIn[i] with urlPathIn[i], so realPathIn must be at least as long as urlPathIn,
     * and then adds the add tile back; for example, picking 3 images gives 4 entries.
     */
    private void openCaptureCallback(ArrayList<String> realPathIn, ArrayList<Uri> urlPathIn, List<Item> mSelected) {
        this.selectedItems = mSelected;
        listPhotoData.clear();
        for (int i = 0; i < urlPathIn.size(); i++) {
            listPhotoData.add(new ReportPhotoBean(realPathIn.get(i), urlPathIn.get(i), false));
        }
        listPhotoData.add(new ReportPhotoBean("", null, false));
        reportPhotoAdapter.setNewData(listPhotoData, selectedItems);
    }

    /**
     * Starts all uploads at once, and they share the same counters. The local a holds the total,
     * so each callback can tell when the round is complete. The counters are reset first so that
     * an earlier failed round cannot carry over.
     */
    void upReportImgs(List<File> imgFiles) {
        count = 0;
        errorMsg = "";
        successCount = 0;
        int a = imgFiles.size();
        for (File imgFile : imgFiles) {
            LifecycleCallback callbackFile = new LifecycleCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean data) {
                    getImages().add(data.getImgUrl());
                    countImgs(a, true);
                }

                @Override
                public void onFailed(int status, String msg) {
                    // Each failure stores its message and shows it as a toast, with a fixed
                    // fallback message when the server sent none.
                    ReportFragment.this.errorMsg = TextUtils.isEmpty(msg) ? "请求服务失败" : msg;
                    countImgs(a, false);
                    showToastMsgShort(errorMsg);
                }


            };
            userHttpApi.upFile(imgFile, "image", callbackFile);
        }
    }

    private List<String> getImages() {
        return images;
    }

    /**
     * Called once for each finished upload. When count reaches the total, the report is sent only
     * if every upload succeeded; for example, 3 files with 2 successes show the last error and
     * send nothing. In both cases the loading dialog is hidden and the counters are reset.
     */
    private void countImgs(int imageSize, boolean isSuccess) {
        count++;
        if (isSuccess) {
            successCount++;
        }
        if (count >= imageSize) {
            if (successCount >= imageSize) {
                upReportImgs(false);
            } else {
                ToastUtils.showToast(errorMsg);
            }
            hideDialogLoading();
            count = 0;
            errorMsg = "";
            successCount = 0;
        }

    }


    /**
     * With isDelay false, or with no photo besides the add tile (a size below 2), the report is
     * sent at once with whatever images holds. Otherwise images is emptied and the photos are
     * uploaded first, skipping the add tile's empty path.
     */
    private void upReportImgs(boolean isDelay) {
        showDialogLoading("提交中…");
        if (!isDelay || listPhotoData.size() < 2) {
            sendReportDetails();
            return;
        }

        getImages().clear();
        List<File> files = new ArrayList<>();
        for (ReportPhotoBean data : listPhotoData) {
            if (!TextUtils.isEmpty(data.getReportPhotoPaths())) {
                files.add(new File(data.getReportPhotoPaths()));
            }
        }

        if (files.size() > 0) {
            upReportImgs(files);
        } else {
            sendReportDetails();
        }
    }

    /**
     * Builds the request from the current form state, so it must run after the uploads have filled
     * images.
     */
    private void sendReportDetails() {
        SendReportBean reportBean = new SendReportBean(
                LoginManager.getUid2(),
                typeId,
                etReportContent.getText().toString().trim(),
                getImages());

        sendReportDetails(reportBean);
    }

    /**
     * Both outcomes hide the loading dialog. On failure an empty server message falls back to a
     * string resource, and on success a toast is shown and clear() resets the form.
     */
    private void sendReportDetails(SendReportBean reportBean) {
        LifecycleCallback callback = new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int status, String msg) {
                hideDialogLoading();
                if (TextUtils.isEmpty(msg)) {
                    showToastMsgShort(getString(R.string.k_mo));
                } else {
                    showToastMsgShort(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(getString(R.string.k_mf));
                clear();
                return;
            }
        };
        userHttpApi.sendReportDetails(reportBean, callback);
    }


    private void getCatalogList() {
        // The placeholder shows its loader until the catalog arrives. Success goes to
        // setReportTypeData and failure goes to showLoadError.
        matchPlaceholder.showLoading();
        LifecycleCallback callback = new LifecycleCallback<CatalogListBean>(this) {
            @Override
            public void onSuccess(CatalogListBean data) {
                hideDialogLoading();
                setReportTypeData(data);
                return;
            }

            @Override
            public void onFailed(int status, String msg) {
                hideDialogLoading();
                showLoadError(status, msg);
            }
        };
        userHttpApi.getCatalogList(callback);
    }

    private void showLoadError(int status, String msg) {
        // Statuses 200 and 100200 show an empty placeholder with no text, and every other status
        // shows the error view with the server message.
        if (status == 200
                || status == 100200) {
            matchPlaceholder.showEmpty("");
        } else {
            matchPlaceholder.showError(msg);
        }
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.btSendReport) {
            if (checkData()) {
                // A valid form goes down the upload-first path, since isDelay is true.
                upReportImgs(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the layout listener registered in bindEvent. mKeyboardChangeListener is set only
        // there, so this relies on bindEvent having run.
        mKeyboardChangeListener.unregisterLayoutListener();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        onSoftKeyBoardVisible(isShow, keyboardHeight);
    }

    private void onSoftKeyBoardVisible(boolean isShown, int keyboardHeight) {
        // Only the hidden case does anything, resetting the ScrollView's padding to zero; a shown
        // keyboard changes nothing here.
        if (isShown) {
            return;
        }
        svLayout.setPadding(0, 0, 0, 0);
    }
}
