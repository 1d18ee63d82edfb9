/*
 * Runs a form that collects identity details, an ID photo, up to nine extra images, bank details
 * and a phone number with an SMS code, then submits them through MaterialAuthVM. On load it asks
 * the view model for an earlier type-2 record: a null result opens the form with the logged-in
 * user's masked phone, and a record opens a status page whose button either leaves for match
 * selection or refills the form for an update. The list authImgBeans is the grid's shared state.
 * An entry with an empty path and a null Uri is the add placeholder, kept last while fewer than
 * nine images exist. Entries with http Uris were uploaded earlier and go back as comma-joined
 * URLs, while entries with local paths are uploaded as files. initView must build the area-code
 * popup before a load result arrives, since both form-filling paths read its list.
 */
package com.garneto.app1.material.view.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.RegexUtils;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.glide.utils.ImageUtils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.auth.adapter.AuthImgAdapter;
import com.garneto.app1.information.ui.auth.data.AuthImgBean;
import com.garneto.app1.information.ui.auth.data.PhoneCodeGetEvent;
import com.garneto.app1.information.ui.auth.data.SpecialAuthSubmitBean;
import com.garneto.app1.information.ui.auth.data.SpecialReviewBean;
import com.garneto.app1.information.ui.auth.utils.DigitUtil;
import com.garneto.app1.information.ui.auth.utils.SpecialAuthUtils;
import com.garneto.app1.information.ui.auth.widget.SpecialSamplePhotoDialog;
import com.garneto.app1.information.widget.GridSpacingItemDecoration;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.model.vm.MaterialAuthVM;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 资料审核
 */

@Route(path = "/INFORMATION/MaterialAuthActivity")
public class MaterialAuthActivity extends BaseRefreshActivity {

    private ImageView ivShowSpecialRule;
    private TextView tvShowSpecialRule;
    private static final int PERMISSION_REQUEST_CODE_OPEN_GALLERY = 1001;
    private static final int PERMISSION_REQUEST_CODE_CAPTURE = 1002;
    private static final int REQUEST_CODE_CAPTURE = 1000;
    /**
     * Checked one by one in tryOpenCapture, but when any is missing the whole array is requested
     * again, granted ones included.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private CommonEditText cetInputName, cetInputID, cetInputBankNum, cetInputBankInfo;
    private CommonEditText cetIDPhoto;
    private ImageView ivAuthPhoto;
    private RecyclerView rvAuthImg;
    private TextView tvCountry, tvAreaCode, tvGetCode, tvNameTip, tvPhotoTip, tvPhoneTip, centerTextView, tvShowSamplePhoto;
    private CommonEditText cetInputPhone, cetAuthCode;
    private TextView tvPostImg;
    private Button btnSubmit;
    private CommonTitleBar commonTitleBar;
    private RelativeLayout rlAuthSate;
    private ImageView ivState;
    private TextView tvState;
    private TextView tvAuthing;
    private Button btnState;
    /**
     * Picker entries from the latest gallery result. Deleting a grid image also drops the entry
     * whose content Uri matches, so this list tracks what is still shown.
     */
    private List<com.zhihu.matisse.internal.entity.Item> selectedItems = new ArrayList<>();
    /**
     * Backing list for the image grid. It is replaced, not only mutated, in openGalleryCallBack,
     * so each change is pushed to the adapter with setNewData.
     */
    private AuthImgAdapter authImgAdapter = new AuthImgAdapter();
    private List<AuthImgBean> authImgBeans = new ArrayList<>();
    /**
     * Holds a local path when picked on this screen, or a Uri when restored from an earlier
     * submission. postSubmit requires at least one of the two.
     */
    private AuthImgBean authIDPhoto = new AuthImgBean("", null);//身份证照片地址

    /**
     * Built in initView. showUserPhone and showLastSubmitData look up the saved area code in its
     * list.
     */
    private CountryCodePickerPopWin codePopupWindow = null;
    private SpecialAuthUtils specialAuthUtils = SpecialAuthUtils.Companion.create();
    private MaterialAuthVM mPresenter;
    /**
     * Rebuilt on every submit: the ID photo file first, then each extra image that has a local
     * path.
     */
    private List<File> postFiles = new ArrayList<>();
    private List<File> otherFiles = new ArrayList<>();
    /**
     * Set only by a successful authGet result. It supplies the id for updates and the status that
     * processClick checks.
     */
    private SpecialReviewBean lastSubmitData;
    /**
     * showAuthStatePage switches this to "update" for statuses 1 and 2.
     */
    private String submitType = "save";//提交表单是更新还是保存，其中update需要将id一并提交


    /**
     * Area codes that pick the phone length limit. These are final fields with literal values, so
     * Java treats them as constants and they can serve as case labels.
     */
    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";
    /**
     * Normalised number saved by sendAuthCode, so the verification listener can send the code to
     * the same number once the check passes.
     */
    private String phoneStr;
    /**
     * Created once in initView. While it exists, a code request waits for its verification before
     * anything is sent.
     */
    private Gee4Utils geeUtils;
    /**
     * Full, unmasked number from the user info. The phone field shows a masked form, so input
     * containing '*' is replaced by this value before use.
     */
    private String mobile;

    /**
     * Sets the longest phone number the field accepts. For example "86" allows 11 characters, "60"
     * allows 12, "63", "852" and "855" allow 10, and any other code such as "44" falls back to 22.
     * setFilters replaces every filter already on the field.
     */
    private void constraintPhoneLength(String areaCode) {
        switch (areaCode) {
            case CODE_DEFAULT:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case CODE_PH:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_HK:
            case CODE_Cam:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        }
    }

    /**
     * Clears the dialog, page and refresh indicators together, so an observer can call it
     * whichever of them started the request.
     */
    private void hideLoading() {
        hideDialogLoading();
        hidePageLoading();
        stopRefresh();
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, which Android requires when
     * starting an activity from one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MaterialAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * On a pick, stores the new area code and applies its length limit. It also empties the phone
     * and code fields, since a number typed for the old area may not fit the new one. The popup
     * cannot be dismissed by tapping outside.
     */
    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo countryCode) {
                areaNo = countryCode.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(countryCode.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                cetAuthCode.setText("");
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmColor(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .setCancelText(getString(R.string.e_x))
                .setConfirmText(getString(R.string.e_1))
                .setCancelable(false)
                .build();

    }

    /**
     * Requests the type-2 record, the same type postSubmit sends. The result arrives through the
     * authGet observer in bindEvent.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.getMaterialAuth(2); //获取授权
    }

    /**
     * Opens the image picker for one image and routes the result to the ID photo. A cancel leaves
     * the current photo unchanged.
     */
    private void openCapture() {

        AlbumVideoWrap.openImageGallery(this, 1, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> picList, ArrayList<Uri> uris, List<com.zhihu.matisse.internal.entity.Item> selectItems) {
                openCaptureCallback(picList);
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Only the first path is used, and only when that file exists. The path is set while any
     * restored Uri stays, and postSubmit prefers the path, so the new photo is what gets uploaded.
     */
    private void openCaptureCallback(ArrayList<String> picPaths) {
        if (picPaths == null || picPaths.size() == 0) {
            return;
        }

        String path = picPaths.get(0);
        File f = new File(path);
        if (f.exists()) {
            authIDPhoto.setPath(path);
            tvPhotoTip.setVisibility(View.GONE);
            ImgLoadUtil.loadImageWithMipmapKh(this, path, ivAuthPhoto);
        }
    }

    /**
     * The picker allows up to nine images. The trimming to nine grid slots happens in
     * openGalleryCallBack.
     */
    private void openGallery() {
        boolean isListCanAdd = false;
        if (authImgBeans != null) {
            for (int i = 0; i < authImgBeans.size(); i++) {
                AuthImgBean authImgBean = authImgBeans.get(i);
                if (TextUtils.isEmpty(authImgBean.getPath()) && authImgBean.getUri() == null) {
                    isListCanAdd = true;
                    break;
                }
            }

            if (isListCanAdd) {
                authImgBeans.size();
            }
        }
        // Picker results are forwarded to openGalleryCallBack, and a cancel leaves the grid as it
        // is.
        AlbumVideoWrap.openImageGallery(this, 9, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> picList, ArrayList<Uri> uris, List<com.zhihu.matisse.internal.entity.Item> selectItems) {
                openGalleryCallBack(picList, uris, selectItems);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Rebuilds the grid from a picker result. Uploaded http entries are kept first, and the
     * earlier local picks are dropped in favour of the new selection, with a cap of nine. For
     * example, 3 uploaded images plus 8 picked give 3 + 6 = 9 entries and no placeholder, while 2
     * uploaded plus 4 picked give 6 images and a placeholder.
     */
    private void openGalleryCallBack(ArrayList<String> picPaths, ArrayList<Uri> uris, List<com.zhihu.matisse.internal.entity.Item> selectItems) {
        selectedItems = selectItems;
        // These early returns happen before the placeholder is removed, so an empty result leaves
        // the grid untouched.
        if (uris == null || uris.size() == 0) {
            return;
        }
        if (picPaths == null || picPaths.size() == 0) {
            return;
        }

        // 如果有加号占位则先移除
        AuthImgBean errFile = null;
        if (authImgBeans != null) {
            for (AuthImgBean authImgBean : authImgBeans) {
                if (TextUtils.isEmpty(authImgBean.getPath()) && authImgBean.getUri() == null) {
                    errFile = authImgBean;
                    break;
                }
            }
        }

        if (errFile != null && authImgBeans != null) {
            authImgBeans.remove(errFile);
        }

        // 获取历史上传的文件
        List<AuthImgBean> historyFiles = new ArrayList<>();
        // Only Uris starting with "http" count as earlier uploads. Local content Uris fall out
        // here.
        if (!authImgBeans.isEmpty()) {
            for (int h = 0; h < authImgBeans.size(); h++) {
                AuthImgBean f = authImgBeans.get(h);
                Uri historyUri = f.getUri();
                if (historyUri != null && historyUri.toString().startsWith("http")) {
                    historyFiles.add(f);
                }
            }
        }
        authImgBeans = historyFiles;
        // Each Uri is paired with the path at the same index, so picPaths must have at least as
        // many entries as uris.
        for (int i = 0; i < uris.size(); i++) {
            if (authImgBeans.size() < 9) {
                authImgBeans.add(new AuthImgBean(picPaths.get(i), uris.get(i)));
            }
        }

        //添加一个加号
        if (authImgBeans.size() < 9) {
            authImgBeans.add(new AuthImgBean("", null));
        }
        authImgAdapter.setNewData(authImgBeans);
    }

    //提交
    private void postSubmit() {
        // Checks run in a fixed order: name, ID number, ID format, ID photo, then phone, code and
        // code format. The first failure shows its toast and stops the submit.
        String nameStr = cetInputName.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.show(AppUtils.getString2(R.string.q_z));
            return;
        }
        String idStr = cetInputID.getText().toString().trim();
        if (TextUtils.isEmpty(idStr)) {
            ToastUtils.show(AppUtils.getString2(R.string.q_1));
            return;
        }
        if (!RegexUtils.isIdCard(cetInputID.getText().toString().trim())) {
            ToastUtils.show(AppUtils.getString2(R.string.q_x));
            return;
        }
        if (TextUtils.isEmpty(authIDPhoto.getPath()) && authIDPhoto.getUri() == null) {
            ToastUtils.show(AppUtils.getString2(R.string.q_2));
            return;
        }

        // Cleared first so that repeated submits do not upload files twice.
        postFiles.clear();

        String itemPath = authIDPhoto.getPath();
        if (!TextUtils.isEmpty(itemPath)) {
            File file = new File(itemPath);
            postFiles.add(file);
        }

        // Each uploaded URL gets a trailing comma, so "a" becomes "a,". showLastSubmitData only
        // parses strings that contain a comma, so even a single URL survives the round trip.
        StringBuilder otherUrlBuild = new StringBuilder();
        if (!authImgBeans.isEmpty()) {
            for (AuthImgBean authImgBean : authImgBeans) {
                String itemPath1 = authImgBean.getPath();
                // The placeholder has neither a path nor a Uri, so it adds nothing to either list.
                if (!TextUtils.isEmpty(itemPath1)) { // 本地有的图片，则上传
                    File file = new File(itemPath1);
                    postFiles.add(file);
                }
                Uri uri = authImgBean.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    otherUrlBuild.append(uri.toString());
                    otherUrlBuild.append(",");
                }
            }
        }

        String phoneStr = cetInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.show(AppUtils.getString2(R.string.q_t));
            return;
        }
        String authCodeStr = cetAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCodeStr)) {
            ToastUtils.show(AppUtils.getString2(R.string.q_q));
            return;
        }

        // A badly formatted code is cleared so the user has to enter it again.
        if (!FormatUtil.isVerifyCode(authCodeStr)) { // 验证码格式不正确
            ToastUtils.show(AppUtils.getString2(R.string.q_f));
            cetAuthCode.setText("");
            return;
        }

        SpecialReviewBean specialReviewBean = new SpecialReviewBean();
        // No local path means the photo came from the earlier record. The Uri is non-null here
        // because of the photo check above, and it goes back as the ID URL.
        if (TextUtils.isEmpty(itemPath)) {
            specialReviewBean.setIdUrl(authIDPhoto.getUri().toString());
        }

        specialReviewBean.setImgUrl(otherUrlBuild.toString());
        // The record id is sent only for an update that has earlier data to take it from.
        if ("update".equals(submitType) && lastSubmitData != null) {
            specialReviewBean.setId(lastSubmitData.getId());
        }
        specialReviewBean.setSubmitType(submitType);
        specialReviewBean.setName(cetInputName.getText().toString());
        specialReviewBean.setIdCard(cetInputID.getText().toString());
        specialReviewBean.setBankCard(cetInputBankNum.getText().toString().trim());
        specialReviewBean.setBankName(cetInputBankInfo.getText().toString().trim());
        specialReviewBean.setType(2);
        // Spaces are stripped. A masked value such as one with '*' in it is swapped for the real
        // number, because the field only shows the masked form.
        String inputPhoneStr = cetInputPhone.getText().toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(inputPhoneStr) && inputPhoneStr.contains("*")) {
            inputPhoneStr = mobile;
        }
        specialReviewBean.setPhoneNum(inputPhoneStr);
        specialReviewBean.setCode(cetAuthCode.getText().toString());

        showDialogLoading();
        mPresenter.submitAuthFormData(postFiles, specialReviewBean);
    }

    /**
     * Requires a network, normalises the number the same way postSubmit does, and validates it for
     * the current area code before anything is sent.
     */
    private void sendAuthCode() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString2(R.string.q_w));
            return;
        }
        tvPhoneTip.setText("");
        phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.contains("*")) {
            phoneStr = mobile;
        }
        boolean complete = FormatUtil.isPhoneNumber(areaNo, phoneStr);
        if (!complete) {
            ToastUtils.show(AppUtils.getString2(R.string.q_m));
            return;
        }
        // With verification present, the countdown and the send happen in the listener's
        // onSuccess, not here.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            specialAuthUtils.startCountdown(tvGetCode, cetInputPhone, getResources());
            mPresenter.sendAuthCode(phoneStr, areaNo);
        }
    }

    /**
     * Toggles both the enabled state and the colour, so a disabled button also looks disabled.
     */
    private void setAuthCodeState(boolean clickAble) {
        if (clickAble) {
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_67B6FF));
        } else {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
        }
    }

    /**
     * Sets up a three-column grid with 2dp spacing and seeds it with the placeholder alone. The
     * grid then starts with one tile that opens the picker.
     */
    private void setAuthImg() {
        rvAuthImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAuthImg.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(2), false));
        rvAuthImg.setAdapter(authImgAdapter);
        authImgBeans.add(new AuthImgBean("", null));
        authImgAdapter.setNewData(authImgBeans);

        authImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last tile with a null Uri is the placeholder, so taps on real images do
            // nothing here.
            if (position == authImgBeans.size() - 1 && authImgBeans.get(position).getUri() == null) {
                tryOpenGallery();
            }
        });

        // Runs when the adapter removes an image. The matching picker entry is dropped so a later
        // picker session does not count it as still chosen.
        authImgAdapter.setOnDataChangedListener((data, position) -> {
            Uri curUri = data.get(position).getUri();
            int removePos = -1;

            for (int i = 0; i < selectedItems.size(); i++) {
                Uri itemUri = selectedItems.get(i).getContentUri();
                // Uploaded http images never match a picker entry, so removePos stays -1 for them.
                if (itemUri.equals(curUri)) {
                    removePos = i;
                    break;
                }
            }

            if (removePos > -1) {
                selectedItems.remove(removePos);
            }


            AuthImgBean lastAuthImgBean = data.get(position);
            authImgBeans.remove(lastAuthImgBean);
            // Eight entries with a Uri at index 7 means the list was full with nine images and had
            // no placeholder, so one is added back. When the list was 8 images plus the
            // placeholder, the placeholder sits at index 7 with a null Uri and none is added.
            if (authImgBeans.size() == 8 && authImgBeans.get(7).getUri() != null) {
                authImgBeans.add(new AuthImgBean("", null));
            }

            authImgAdapter.setNewData(authImgBeans);
        });
    }

    /**
     * 显示认证状态界面
     *
     * @param reviewStatus 认证状态
     */
    private void showAuthStatePage(int reviewStatus) {
        // Hides the form and shows the status panel. Statuses 1 and 2 switch the next submit to an
        // update and show btnState with different labels, and processClick branches on the same
        // status. Status 0 shows the waiting text with no button. Any other value changes only the
        // title and visibility.
        centerTextView.setText(AppUtils.getString2(R.string.o_a));
        rlAuthSate.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
        switch (reviewStatus) {
            case 0:
                ivState.setImageResource(R.drawable.k_3a);
                tvState.setText(AppUtils.getString2(R.string.o_v));
                tvAuthing.setVisibility(View.VISIBLE);
                btnState.setVisibility(View.GONE);
                break;
            case 1:
                submitType = "update";
                ivState.setImageResource(R.drawable.n_ey);
                tvState.setText(AppUtils.getString2(R.string.o_5));
                tvAuthing.setVisibility(View.GONE);
                btnState.setVisibility(View.VISIBLE);
                btnState.setText(AppUtils.getString2(R.string.o_0));
                break;
            case 2:
                submitType = "update";
                ivState.setImageResource(R.drawable.k_d1);
                tvState.setText(AppUtils.getString2(R.string.o_h));
                tvAuthing.setVisibility(View.GONE);
                btnState.setVisibility(View.VISIBLE);
                btnState.setText(AppUtils.getString2(R.string.o_i));
                break;
            default:
                break;
        }
    }

    /**
     * Refills the form from lastSubmitData for an update. Setting the ID photo Uri lets postSubmit
     * send the old photo URL back unless a new one is picked.
     */
    private void showLastSubmitData() {
        centerTextView.setText(AppUtils.getString2(R.string.o_8));
        cetInputName.setText(lastSubmitData.getName());
        cetInputID.setText(lastSubmitData.getIdCard());
        cetInputBankNum.setText(lastSubmitData.getBankCard());
        cetInputBankInfo.setText(lastSubmitData.getBankName());
        ImgLoadUtil.loadImageWithMipmapKh(this, lastSubmitData.getIdUrl(), ivAuthPhoto);
        authIDPhoto.setUri(Uri.parse(lastSubmitData.getIdUrl()));

        String imgUrl = lastSubmitData.getImgUrl();
        // For example, "a,b," splits into [a, b], since Java drops trailing empty strings. That
        // gives two uploaded entries and a placeholder. A value with no comma leaves the grid as
        // it was.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] imgUrls = imgUrl.split(",");
            int len = imgUrls.length;
            if (len > 9) {
                len = 9;
            }
            if (len > 0) {
                authImgBeans.clear();
                for (int i = 0; i < len; i++) {
                    String curPath = imgUrls[i];
                    AuthImgBean imgBean = new AuthImgBean("", Uri.parse(curPath));
                    authImgBeans.add(imgBean);
                }
                if (authImgBeans.size() < 9) {
                    authImgBeans.add(new AuthImgBean("", null));
                }
                authImgAdapter.setNewData(authImgBeans);
            }
        }

        // The area labels and length limit change only when the saved area code is in the popup
        // list. Otherwise areaNo is still updated but the labels keep their old text.
        int index = -1;
        if (LoginManager.getUserInfo() != null) {
            areaNo = LoginManager.getAreaCode();
            List<UserAreaNo> data = codePopupWindow.getAreaNoList();
            for (int i = 0; i < data.size(); i++) {
                UserAreaNo userAreNo = data.get(i);
                if (areaNo.equals(String.valueOf(userAreNo.getStateCode()))) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                UserAreaNo curUserAreaNo = data.get(index);
                String zhName = curUserAreaNo.getZhName();
                int stateCode = curUserAreaNo.getStateCode();
                tvCountry.setText(zhName);
                tvAreaCode.setText("+" + stateCode);
                constraintPhoneLength(String.valueOf(stateCode));
            }
        }
        // The stored number is shown as it is. mobile is not set on this path, so the '*'
        // replacement has no number to use.
        cetInputPhone.setText(lastSubmitData.getPhoneNum());

    }

    private void showPhotoSample() {
        SpecialSamplePhotoDialog specialSamplePhotoDialog = new SpecialSamplePhotoDialog(this);
        specialSamplePhotoDialog.show();
    }

    /**
     * Used when no earlier record exists. The masked number is filled in only when the user's area
     * code is found in the popup list, and mobile keeps the full number for later use.
     */
    private void showUserPhone() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        rlAuthSate.setVisibility(View.GONE);
        UserInfo userInfo = LoginManager.getUserInfo();
        int index = -1;
        if (userInfo != null) {
            areaNo = LoginManager.getAreaCode();

            List<UserAreaNo> data = codePopupWindow.getAreaNoList();
            for (int i = 0; i < data.size(); i++) {
                UserAreaNo userAreNo = data.get(i);
                if (areaNo.equals(String.valueOf(userAreNo.getStateCode()))) {
                    index = i;
                    break;
                }
            }

            if (index > -1) {
                UserAreaNo curUserAreaNo = data.get(index);
                String zhName = curUserAreaNo.getZhName();
                int stateCode = curUserAreaNo.getStateCode();
                mobile = userInfo.getMobile();
                cetInputPhone.setText(DigitUtil.maskPhone(mobile));

                tvCountry.setText(zhName);
                tvAreaCode.setText("+" + stateCode);
                constraintPhoneLength(String.valueOf(stateCode));
            }

        }
    }

    private void tryOpenCapture() {
        // Rebuilt on each call so permissions granted since the last attempt are not requested
        // again in the check.
        capturePermissions.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                capturePermissions.add(permission);
            }
        }

        // The result comes back in onRequestPermissionsResult under the capture request code.
        if (capturePermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE_CAPTURE);
        } else {
            openCapture();
        }
    }

    private void tryOpenGallery() {
        // The gallery needs write-storage permission. On grant the gallery opens from
        // onRequestPermissionsResult.
        if (!ImageUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_OPEN_GALLERY);
        } else {
            openGallery();
        }
    }

    @Override
    protected void bindEvent() {

        // Every listener is this activity, and the base class routes the clicks to processClick.
        ivShowSpecialRule.setOnClickListener(this);
        tvShowSpecialRule.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        ivAuthPhoto.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvShowSamplePhoto.setOnClickListener(this);
        btnState.setOnClickListener(this);
        // 注意：默认是可点击状态
        setAuthCodeState(true);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        // The title bar is looked up here, so getCommonTitleBar returns null until bindEvent has
        // run.
        commonTitleBar = findViewById(R.id.commonTitleBar);
        centerTextView = commonTitleBar.getCenterTextView();
        ((CommonTitleBar) findViewById(R.id.commonTitleBar)).setListener((v, action, extra) -> {
            // Action 2 from the title bar closes the screen.
            if (action == 2) {
                finish();
            }
        });

        placeholder.setPageErrorRetryListener(v -> loadData());

        // A null record means nothing was submitted before and the user form is shown. A record
        // shows the status page for its review status.
        mPresenter.authGet.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onSuccess(SpecialReviewBean specialReviewBean) {
                hideLoading();
                if (specialReviewBean != null) {
                    lastSubmitData = specialReviewBean;
                    int reviewStatus = specialReviewBean.getReviewStatus();
                    showAuthStatePage(reviewStatus);
                } else {
                    showUserPhone();
                }
            }

            @Override
            public void onFailed(int errorCode, String body) {
                hideLoading();
                ToastUtils.show(body);
            }
        });

        // A successful submit goes straight to the status-0 page without reloading the record.
        mPresenter.autSubmit.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onSuccess(SpecialAuthSubmitBean body) {
                hideLoading();
                showAuthStatePage(0);
            }

            @Override
            public void onFailed(int errorCode, String body) {
                hideLoading();
                ToastUtils.show(body);
            }
        });

        cetInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged receives the old text, so the tip hides as soon as the user
                // starts typing into an empty field.
                if (TextUtils.isEmpty(s)) {
                    tvNameTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cetInputID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvNameTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cetInputBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cetInputBankInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cetInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvPhoneTip.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvPhoneTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // State 0 confirms the code was sent and -1 resets the button through onGetCodeFail. Any
        // other state is ignored.
        mPresenter.phoneCode.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onSuccess(PhoneCodeGetEvent body) {
                if (body != null) {
                    int status = body.getState();
                    if (status == 0) {
                        ToastUtils.show(AppUtils.getString2(R.string.o_d));
                    } else if (-1 == status) {
                        onGetCodeFail(body.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String body) {
                onGetCodeFail(body);
            }
        });

    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_6;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected RefreshHeader getRefreshHeader() {
        return super.getRefreshHeader();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // The placeholder must exist before loadData, because load results can refill the grid.
        setAuthImg();
        loadData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialAuthVM.class);
    }

    private SmartRefreshLayout smartRefreshLayout;

    private PlaceholderView placeholder;
    /**
     * Starts as "86", matching CODE_DEFAULT. It is changed by the picker, showUserPhone and
     * showLastSubmitData, and read when validating and sending the code.
     */
    private String areaNo = "86";
    /**
     * Scratch list of the camera and storage permissions not yet granted, refilled by
     * tryOpenCapture.
     */
    List<String> capturePermissions = new ArrayList<>();

    @Override
    protected void initView() {
        ivShowSpecialRule = (ImageView) findView(R.id.iv_show_special_rule);
        tvShowSpecialRule = (TextView) findView(R.id.tv_show_special_rule);
        cetInputName = (CommonEditText) findViewById(R.id.cetInputName);
        cetInputID = (CommonEditText) findViewById(R.id.cetInputID);
        cetInputBankNum = (CommonEditText) findViewById(R.id.cetInputBankNum);
        cetInputBankInfo = (CommonEditText) findViewById(R.id.cetInputBankInfo);
        cetIDPhoto = (CommonEditText) findViewById(R.id.cetIDPhoto);
        ivAuthPhoto = (ImageView) findViewById(R.id.ivAuthPhoto);
        rvAuthImg = (RecyclerView) findViewById(R.id.rvImg);
        tvCountry = (TextView) findViewById(R.id.tvCountry);
        tvAreaCode = (TextView) findViewById(R.id.tvAreaCode);
        cetInputPhone = (CommonEditText) findViewById(R.id.cetInputPhone);
        tvGetCode = (TextView) findViewById(R.id.tvGetCode);
        cetAuthCode = (CommonEditText) findViewById(R.id.cetAuthCode);
        tvPostImg = (TextView) findViewById(R.id.tvPostImg);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        tvNameTip = (TextView) findViewById(R.id.tvNameTip);
        tvPhotoTip = (TextView) findViewById(R.id.tvPhotoTip);
        tvPhoneTip = (TextView) findViewById(R.id.tvPhoneTip);
        tvShowSamplePhoto = (TextView) findViewById(R.id.tvShowSamplePhoto);

        rlAuthSate = (RelativeLayout) findViewById(R.id.rlAuthSate);
        ivState = (ImageView) findViewById(R.id.ivState);
        tvState = (TextView) findViewById(R.id.tvState);
        tvAuthing = (TextView) findViewById(R.id.tvAuthing);
        btnState = (Button) findViewById(R.id.btnState);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        initRefreshView();
        // Pull-to-refresh reloads the record through onRefreshData, and load-more stays off.
        enableRefresh(true);
        enableLoadMore(false);

        placeholder = (PlaceholderView) findViewById(R.id.placeholder);

        initPopWindow();

        // phoneStr and areaNo are read when verification succeeds, so the code goes to whatever
        // sendAuthCode last stored. A failed check leaves the countdown unstarted.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    specialAuthUtils.startCountdown(tvGetCode, cetInputPhone, getResources());
                    mPresenter.sendAuthCode(phoneStr, areaNo);
                }

                @Override
                public void onFailed(int statusCode, String errorCode) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the verification component.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the verification component is released when the activity
        // is torn down.
        if (geeUtils != null) {
            geeUtils.release();
        }
    }

    public void onGetCodeFail(String errMsg) {
        // Falls back to a fixed message when the server gives none. The button is enabled again
        // only when the phone field is not empty, and the countdown is stopped so its label is not
        // overwritten.
        String str = TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.q_e) : errMsg;
        ToastUtils.show(str);
        cetAuthCode.setText("");
        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }

        tvGetCode.setText(AppUtils.getString2(R.string.q_n));
        specialAuthUtils.stopCountdown();
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a toast. An empty grantResults, which Android delivers when
        // a request is interrupted, leaves isDenied false and opens the picker.
        if (requestCode == PERMISSION_REQUEST_CODE_OPEN_GALLERY) {
            boolean isDenied = false;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                }
            }

            if (isDenied) {
                showToastMsgShort(AppUtils.getString2(R.string.q_y));
            } else {
                openGallery();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE_CAPTURE) {
            boolean isDenied = false;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                }
            }

            if (isDenied) {
                showToastMsgShort(AppUtils.getString2(R.string.q_y));
            } else {
                openCapture();
            }
        }

    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        // Submit and code requests give haptic feedback before they run.
        if (R.id.btnSubmit == id) {
            VibratorManager.INSTANCE.vibrate();
            postSubmit();
        } else if (R.id.ivAuthPhoto == id) {
            tryOpenCapture();
        } else if (id == R.id.tvAreaCode || id == R.id.tvCountry) {
            // 区号选择不响应点击
        } else if (R.id.tvGetCode == id) {
            VibratorManager.INSTANCE.vibrate();
            sendAuthCode();
        } else if (R.id.tvShowSamplePhoto == id) {
            showPhotoSample();
        } else if (R.id.btnState == id) {
            // This class makes btnState visible only for statuses 1 and 2, which come from authGet
            // after lastSubmitData is set. Status 1 leaves for match selection in publish mode and
            // closes this screen, and status 2 returns to the form for an update.
            if (1 == lastSubmitData.getReviewStatus()) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                // 比赛列表页面
                MaterialMatchSelectActivity.start(this, params);
                finish();
            } else {
                rlAuthSate.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                showLastSubmitData();
            }
        } else if (R.id.iv_show_special_rule == id || R.id.tv_show_special_rule == id) {
            // Both the rule icon and the rule text open the same rules screen.
            MaterialSpecialRuleActivity.lunch(this);
        }
    }

}
