/*
 * Shows a full-screen, swipeable viewer over a list of image strings, opened at a chosen index.
 * startActivity packs the list and index into the Intent. initView builds the ViewPager and a
 * PhotoListAdapter that gets the top and bottom toolbars. initData then reads the extras and calls
 * setData to load the adapter and jump to the index. The window is made full screen in
 * onBeforeCreate.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.base.user.photopreview.PhotoListAdapter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.SystemBarActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends SystemBarActivity {
    
    private ViewPager mViewPager;
    private PhotoListAdapter mAdapter;
    private ArrayList<String> mImageArr;
    /**
     * The start index, which stays 0 when the Intent has no "position" extra.
     */
    private int position = 0;

    public static void startActivity(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoListActivity.class);
        intent.putStringArrayListExtra("image_list", imageList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout and view ids come from the imported baselib R, not from this module's own R.
        return R.layout.h_i;
    }

    @Override
    protected int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
         // This is null if the "image_list" extra was not supplied, and it goes to the adapter as
         // it is.
         mImageArr = getIntent().getStringArrayListExtra("image_list");
         // Depends on initView having already created mAdapter; otherwise the guard in setData
         // turns this call into a no-op.
         setData(mImageArr, position);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        LinearLayout bottom_toolbar = (LinearLayout) findViewById(R.id.bottom_toolbar);
        LinearLayout top_toolbar = (LinearLayout) findViewById(R.id.top_toolbar);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mAdapter = new PhotoListAdapter(bottom_toolbar,top_toolbar);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void processClick(View v) {

    }
    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Full-screen flags are set here, before the content is shown, so the status bar is hidden
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return false;
    }

    public void setData(List<String> images, int position) {
        // Does nothing until initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.setData(images);
            // Jumps with no scroll animation; ViewPager clamps the index to the adapter's range,
            // so asking for index 5 with 3 images opens image 2.
            mViewPager.setCurrentItem(position, false);
        }
    }
}
