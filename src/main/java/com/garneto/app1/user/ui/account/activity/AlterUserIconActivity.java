/*
 * Lets the user pick a new avatar from a server-provided list and saves the choice. initData
 * previews the stored avatar, then fetches the icon URLs and flags the one equal to it as
 * selected. Tapping an item moves the selection flag, updates the preview and enables the confirm
 * view. Confirming sends the previewed URL as headImg. On success it updates the cached UserInfo,
 * posts two update events and closes. currentUrl and currentIndex are the state that these steps
 * share; -1 in currentIndex means no row is selected.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.UserIconData;
import com.garneto.app1.user.ui.account.adapter.UserIconListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlterUserIconActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;

    /**
     * httpApi fetches the icon list and userHttpApi sends the avatar update. They are two separate
     * instances of the same class.
     */
    private UserHttpApi httpApi = new UserHttpApi();
    /**
     * Starts with an empty list. initData hands it adapterList once the icon list arrives.
     */
    private UserIconListAdapter adapter = new UserIconListAdapter(new ArrayList<>());
    private STCircleImageView stcIcon;
    private TextView tvCenter;
    // 用户默认头像地址
    private String defIconUrl;
    // 当前头像地址
    private String currentUrl;
    // 当前头像位置
    private int currentIndex = -1;
    /**
     * Rows behind the adapter. Each entry carries an icon URL and the selected flag that item taps
     * toggle.
     */
    private List<UserIconData> adapterList = new ArrayList<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Every preview change goes through here, so currentUrl always matches the image shown. The
     * image is loaded at the dp_98 dimension in both width and height.
     */
    private void loadHeader(String header) {
        currentUrl = header;
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, header, stcIcon, (int) AppUtils.getDimension2(R.dimen.dp_98), (int) AppUtils.getDimension2(R.dimen.dp_98));
    }

    public static void toAlterUserIconActivity(Activity activity) {
        Intent starter = new Intent(activity, AlterUserIconActivity.class);
        activity.startActivity(starter);
    }

    /**
     * The list is cast to ArrayList for the route extra, so callers must pass an ArrayList.
     * Sharing is hidden in the gallery.
     */
    private void toImageBrowser(Context context, List<String> imgs, int curIndex) {
        ARouter.getInstance()
                .build("/INFORMATION/InformationGalleryActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) imgs)
                .withInt("IMG_INDEX", curIndex)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    private void updateUserInfo(final String url) {
        HashMap<String, String> p = new HashMap<>();
        p.put("headImg", url);

        // Both callbacks return early if the activity is finishing, so no dialog or toast touches
        // a closing screen. An empty error text becomes the generic request-failed string.
        userHttpApi.updateUserData(p, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String error) {
                if (TextUtils.isEmpty(error)) {
                    error = AppUtils.getString2(R.string.request_failed);
                }
                if (isFinishing())
                    return;
                hideDialogLoading();
                showToastMsgShort(error);
            }

            @Override
            public void onSuccess(String s) {
                if (isFinishing())
                    return;
                hideDialogLoading();

                // The cached user is updated only when one is stored. The toast, the events and
                // finish happen either way.
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    userInfo.setImg(url);
                    LoginManager.setUserInfo(userInfo);
                }

                showToastMsgShort(getString(R.string.avatar_update_success));
                // Two events announce the change: an UpdateUserInfo of type 4 whose only filled
                // value is the URL, and the bare URL on the avatar key.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(url);

                finish();
            }
        });

    }

    @Override
    protected void bindEvent() {
        stcIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens on a one-item list holding the previewed URL, starting at index
                // 0. Nothing happens while no URL is known.
                if (mContext != null && !TextUtils.isEmpty(currentUrl)) {
                    List<String> strings = new ArrayList<>();
                    strings.add(currentUrl);
                    toImageBrowser(mContext, strings, 0);
                }
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!tvCenter.isEnabled()) {
                    tvCenter.setEnabled(true);
                }

                // The old row's flag is cleared only when its index still lies inside the adapter
                // data.
                if (currentIndex != -1) {
                    if (adapter.getData().size() > currentIndex) {
                        adapterList.get(currentIndex).setClick(false);
                    }
                }

                currentIndex = position;
                adapterList.get(currentIndex).setClick(true);
                // Every row is redrawn, since both the old and the new selection changed.
                adapter.notifyDataSetChanged();

                //加载头像
                loadHeader(adapterList.get(currentIndex).getStrImage());
            }
        });

        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentUrl starts as the user's own image from initData, so this sends whatever
                // the preview shows. Nothing is sent while it is empty.
                if (!TextUtils.isEmpty(currentUrl)) {
                    updateUserInfo(currentUrl);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_user_icon;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            defIconUrl = userInfo.getImg();
            loadHeader(defIconUrl);
        }

        httpApi.getUserIconList(new LifecycleCallback<List<String>>(this) {
            @Override
            public void onFailed(int code, String error) {
                if (TextUtils.isEmpty(error)) {
                    error = AppUtils.getString2(R.string.request_failed);
                }
                if (isFinishing())
                    return;

                showToastMsgShort(error);
            }

            @Override
            public void onSuccess(List<String> result) {
                // Rebuilds the rows from scratch. Example: if defIconUrl equals the second of
                // three URLs, only index 1 is flagged and currentIndex becomes 1. With duplicates,
                // each match is flagged and currentIndex ends on the last one. With no stored
                // image, no row is flagged.
                adapterList.clear();

                for (int i = 0; i < result.size(); i++) {
                    String data = result.get(i);
                    UserIconData userIconData = new UserIconData();
                    if (!TextUtils.isEmpty(defIconUrl)) {
                        if (defIconUrl.equals(data)) {
                            userIconData.setClick(true);
                            currentIndex = i;
                        } else {
                            userIconData.setClick(false);
                        }
                    } else {
                        userIconData.setClick(false);
                    }

                    userIconData.setStrImage(data);
                    adapterList.add(userIconData);
                }

                adapter.setNewData(adapterList);
            }
        });
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        // The custom back icon is set only under the default skin. Other skins keep the title
        // bar's own icon.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            commonTitleBar.setLeftImageResource(getResources().getDrawable(R.drawable.title_bar_back_icon));
        }
        stcIcon = findViewById(R.id.stc_alter_user_icon);
        RecyclerView rvList = findViewById(R.id.rv_alter_user_icon_list);
        rvList.setAdapter(adapter);

        tvCenter = findViewById(R.id.tv_center_alter_user_icon);
    }
}
