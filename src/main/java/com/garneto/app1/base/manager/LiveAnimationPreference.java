/*
 * Shows a popup list of animation toggles, each backed by a boolean stored through SpUtil under a
 * per-user key. buildPreferences makes two fixed entries plus one enter-message entry chosen by
 * tourist mode. Tapping an entry flips and saves its value, then notifies the listener. The static
 * isPreferenceShown, setPreferenceShown and isEnabled read and write the same keys, so other code
 * can check a toggle without a popup instance. showAt rebuilds the list from storage, measures it
 * and places the popup above the anchor.
 */
package com.garneto.app1.base.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.AnimationPreference;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间动画设置管理者
 */

public class LiveAnimationPreference {

    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private ViewGroup contentView;
    /**
     * Chooses which enter-message entry is built. Changing it with setTourist only takes effect on
     * the next refresh or showAt.
     */
    private boolean tourist;
    private LiveAnimationPrefenceAdapter adapter;
    private OnPreferenceChangeListener listener;

    public interface OnPreferenceChangeListener {
        void onChange();
    }

    public LiveAnimationPreference(Context context, boolean tourist) {
        this.context = context;
        this.tourist = tourist;
        // initView must run first, because the click listener is attached to the adapter it
        // creates.
        initView();
        initItemClickListener();
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the list size, so a stale click position is
                // ignored.
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    AnimationPreference p = (AnimationPreference) adapter.getData().get(position);
                    if (p != null) {
                        // The value is flipped in memory, saved, the list redrawn, and only then
                        // is the listener told.
                        p.setShow(!p.isShow());
                        setPreferenceShown(p.getId(), p.isShow());
                        adapter.notifyDataSetChanged();
                        if (listener != null) {
                            listener.onChange();
                        }
                    }
                }
            }
        });
    }

    private List<AnimationPreference> buildPreferences() {
        List<AnimationPreference> data = new ArrayList<>();

        AnimationPreference p1 = new AnimationPreference();
        p1.setId("ID_show_enter_room_animation");
        p1.setShow(isPreferenceShown("ID_show_enter_room_animation"));
        p1.setName("屏蔽贵族特效");
        data.add(p1);

        AnimationPreference p2 = new AnimationPreference();
        p2.setId("ID_show_gift_animation");
        p2.setShow(isPreferenceShown("ID_show_gift_animation"));
        p2.setName("屏蔽礼物特效");
        data.add(p2);

        // The list always holds three entries; the third is the tourist or non-tourist
        // enter-message toggle.
        if (!tourist) {
            AnimationPreference p3 = new AnimationPreference();
            p3.setId("ID_SHOW_ENTER_MSG");
            p3.setShow(isPreferenceShown("ID_SHOW_ENTER_MSG"));
            p3.setName("屏蔽入场消息");
            data.add(p3);
        } else {
            AnimationPreference p4 = new AnimationPreference();
            p4.setId("ID_SHOW_TOURIST_ENTER_MSG");
            p4.setShow(isPreferenceShown("ID_SHOW_TOURIST_ENTER_MSG"));
            p4.setName("屏蔽游客入场消息");
            data.add(p4);
        }

        return data;
    }

    /**
     * Returns the uid as text when a user with a uid is logged in, otherwise "default". All
     * logged-out sessions therefore share one set of toggles, and each user gets their own, for
     * example suffix "123" for uid 123.
     */
    private static String currentUserKey() {
        if (LoginManager.isLogin()) {
            UserInfo info = LoginManager.getUserInfo();
            if (info != null && info.getUid() != null) {
                return info.getUid() + "";
            }
        }
        return "default";
    }

    private void initView() {
        popupWindow = new PopupWindow(context);
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.h_4, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new LiveAnimationPrefenceAdapter(buildPreferences());
        recyclerView.setAdapter(adapter);

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Values that were never stored read as true, so every animation shows by default. The stored
     * key is DefaultV.getSpKey(key) followed by the user suffix.
     */
    public static boolean isPreferenceShown(String key) {
        //默认显示
        return SpUtil.getBoolean(DefaultV.getSpKey(key) + currentUserKey(), true);
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content measures at its natural size. Any other
     * value is measured EXACTLY.
     */
    private int buildMeasureSpec(int wh) {
        int spec;
        if (wh == ViewGroup.LayoutParams.WRAP_CONTENT) {
            spec = View.MeasureSpec.UNSPECIFIED;
        } else {
            spec = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(wh), spec);
    }

    public static void setPreferenceShown(String key, boolean value) {
        SpUtil.putBoolean(DefaultV.getSpKey(key) + currentUserKey(), value);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 判断是否有屏蔽的选项
     */
    public boolean hasHiddenPreference() {
        // Uses the adapter's current list when there is one. Otherwise it rebuilds from storage,
        // so the answer is right even before the popup has shown.
        List<AnimationPreference> list;
        if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
            list = adapter.getData();
        } else {
            list = buildPreferences();
        }
        for (AnimationPreference item : list) {
            if (item != null && !item.isShow()) {
                return true;
            }
        }
        return false;
    }

    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public void showAt(View anchor) {
        if (anchor == null) return;
        // Dismissing and refreshing first means the list reflects storage and any tourist change.
        // refresh also fires the listener, even when nothing changed.
        dismiss();
        refresh();
        // The popup has not been laid out yet, so the content is measured by hand to get the size
        // used for the offsets.
        contentView.measure(buildMeasureSpec(popupWindow.getWidth()), buildMeasureSpec(popupWindow.getHeight()));
        final int contentHeight = popupWindow.getContentView().getMeasuredHeight();
        final int contentWidth = popupWindow.getContentView().getMeasuredWidth();
        final int padding = (int) context.getResources().getDimension(R.dimen.dp_15);
        // x centres the popup over the anchor, and y lifts it by its own height plus the anchor's,
        // minus the padding. With content width 200 and anchor width 100, x = (200 - 100) * -1 / 2
        // = -50.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, (contentWidth - anchor.getWidth()) * -1 / 2, (contentHeight + anchor.getHeight() - padding) * -1, Gravity.BOTTOM);
    }

    /**
     * Replaces the list with values reread from storage, then always notifies the listener.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.setNewData(buildPreferences());
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onChange();
            }
        }
    }

    public void setListener(OnPreferenceChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Same result as isPreferenceShown for the same key.
     */
    public static boolean isEnabled(String key) {
        return isPreferenceShown(key);
    }
}
