/*
 * Shows a grid of selectable video resolutions as an overlay inside the player controller and
 * reports which one the user taps. The host fills the list with setResolutionList, marks the
 * active entry with setSelectResolution or setCurrentDefinition, and opens the panel with
 * showResolutionOptions. Taps on an unselected entry go to the OnDefinitionClickListener, while
 * the close icon or the root area hide the whole view. The adapter and its three-column spaced
 * grid are built once over the same list that later calls refill, and adjustView switches the
 * panel between full size and a side panel.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import com.dueeeke.videocontroller.ControllerResolution;
import com.dueeeke.videocontroller.ResolutionRcvAdapter;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

public class ResolutionOptionsView extends FrameLayout implements IControlComponent {
    //分辨率列表
    private List<ControllerResolution> resolutionList=new ArrayList<>();

    private RecyclerView containerRcv;
    private ResolutionRcvAdapter rcvAdapter;
    private OnDefinitionClickListener definitionListener;
    private ControlWrapper mControlWrapper;

    private RelativeLayout resolutionOptionsRl;
    private ImageView closeIv;

    public ResolutionOptionsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Rounds to the nearest pixel once the caller casts to int, e.g. 16dp at density 2.0 gives
     * 32.5, which casts to 32.
     */
    private float dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }


    public ResolutionOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only this constructor runs init; the one-argument constructor delegates here.
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.m_4, this, true);
        containerRcv = findViewById(R.id.rcv_controller_resolution_container);
        closeIv = findViewById(R.id.iv_controller_close);
        resolutionOptionsRl=findViewById(R.id.rl_controller_resolution_options);
        FrameLayout rootView=(FrameLayout) findViewById(R.id.fl_controller_root);
        initRecyclerView();
        // Both close paths hide the whole view, not only the inner panel that
        // showResolutionOptions(false) hides.
        closeIv.setOnClickListener(view->setVisibility(GONE));
        rootView.setOnClickListener(view->setVisibility(GONE));
    }

    private void initRecyclerView() {
        // The adapter is given resolutionList itself, which is why setResolutionList clears and
        // refills that same instance instead of assigning a new list.
        rcvAdapter = new ResolutionRcvAdapter(getContext(),resolutionList);
        containerRcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        containerRcv.setAdapter(rcvAdapter);
        // Three columns with 16dp between rows and between columns, converted to pixels because
        // the decoration works in px.
        containerRcv.addItemDecoration(new GridSpaceItemDecoration(3,(int)dp2px(16),(int)dp2px(16)));
        //点击了某一个分辨率
        rcvAdapter.setOnResolutionItemClickListener((position)->{
            if(definitionListener!=null&&resolutionList!=null&&resolutionList.size()>position){
                ControllerResolution resolution=resolutionList.get(position);
                // A tap on the entry that is already selected is ignored. The tap only reports the
                // name; selection marks change only when the host calls setSelectResolution or
                // setCurrentDefinition.
                if(resolution!=null&&!resolution.isSelectStatus()){
                    definitionListener.onChangeDefinition(resolution.getName());
                }
            }
        });
    }



    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes -1 and 0 hide the panel; every other code leaves it as it is.
        switch (playState) {
            case -1:
            case 0:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }


    public interface OnDefinitionClickListener {
        boolean onChangeDefinition(String name);
    }

    /**
     * 设置分辨率切换监听
     */
    public void setOnDefinitionClickListener(OnDefinitionClickListener l) {
        definitionListener = l;
    }

    /**
     * 设置分辨率列表
     */
    public void setResolutionList(List<ControllerResolution> list) {
        if (list == null) {
            return;
        }

        // Replaces the current entries with the given list. A null list is ignored.
        resolutionList.clear();
        resolutionList.addAll(list);
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选中的分辨率
     */
    public void setSelectResolution(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // Every entry is cleared before matching, so afterwards only entries whose name equals
        // name are selected, and none are if nothing matches. Unlike setCurrentDefinition, this
        // publishes no definition change.
        for (ControllerResolution resolution : resolutionList) {
            resolution.setSelectStatus(false);
            if (name.equals(resolution.getName())) {
                resolution.setSelectStatus(true);
            }
        }

        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置当前分辨率
     */
    public void setCurrentDefinition(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return;
        }

        if (resolutionList != null) {
            for (ControllerResolution resolution : resolutionList) {
                if (resolution != null) {
                    boolean selectStatus = definition.equals(resolution.getName());
                    resolution.setSelectStatus(selectStatus);
                    // Each matching entry is reported through the wrapper's observable; nothing is
                    // reported when no name matches or the wrapper is not attached yet.
                    if(selectStatus){
                        if(mControlWrapper!=null&&mControlWrapper.getObservable()!=null){
                            mControlWrapper.getObservable().onDefinitionChange(definition);
                        }
                    }
                }
            }

            if (rcvAdapter != null) {
                rcvAdapter.notifyDataSetChanged();
            }
        }

    }

    public void showResolutionOptions(boolean visible){
        if(visible){
            // Raised above sibling components so the panel draws on top, and the wrapper's own
            // controls are hidden while it is open.
            bringToFront();
            setVisibility(VISIBLE);
            resolutionOptionsRl.setVisibility(VISIBLE);
            if(mControlWrapper!=null){
                mControlWrapper.hideInner();
            }

        }else{
            // Hides only the inner panel; the view itself stays visible until a close or root tap,
            // or play state -1 or 0, hides it.
            resolutionOptionsRl.setVisibility(GONE);
        }
    }

    @Override
    public void adjustView(int orientation, int vp) {
        // Value 1 fills the player and shows the close icon; value 0 makes a dp_300-wide panel
        // docked at the end with no close icon; any other value keeps the previous layout.
        if(orientation==1){
            // 竖屏

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            resolutionOptionsRl.setLayoutParams(params);
            closeIv.setVisibility(VISIBLE);
        }else if(orientation==0){
            // 横屏

            int w = (int) getResources().getDimension(R.dimen.dp_300);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity=(Gravity.END);
            resolutionOptionsRl.setLayoutParams(params);
            closeIv.setVisibility(GONE);
        }
    }

    /**
     * Spreads the column gap across the items so every column keeps the same width and the outer
     * edges get no padding.
     */
    private static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanCount;
        private int mRowSpacing;
        private int mColumnSpacing;

        //构造函数中以px为单位(需要dp2px/sp2px)
        private GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            mSpanCount = spanCount;
            mRowSpacing = rowSpacing;
            mColumnSpacing = columnSpacing;

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            int column = position % mSpanCount;//求出列号

            // With 3 columns and a 32px gap, columns 0, 1 and 2 get left/right of 0/22, 10/11 and
            // 21/0, so each inner gap is 22+10 or 11+21 = 32px.
            outRect.left = column * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
            // Positions below 3 form the first row and get no top offset; every later row gets the
            // full row spacing.
            if (position >= mSpanCount) {//确定不是第一行
                outRect.top = mRowSpacing;
            }
        }

    }

    /**
     * The controller's hide and show calls are ignored here; visibility changes only through
     * showResolutionOptions, the close taps and onPlayStateChanged.
     */
    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void show(Animation anim) {
    }
}
