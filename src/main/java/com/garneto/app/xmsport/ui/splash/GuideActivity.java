/*
 * Shows a three-page swipeable introduction and then opens the main activity. onCreate builds one
 * full-screen ImageView per image from ViewUtils and serves those same view instances through an
 * inline PagerAdapter. The page listener callbacks switch the indicator dots and show or hide the
 * enter button as the user swipes. Tapping the enter button or the last image calls complete,
 * which starts the main screen and finishes this activity. adjustUI scales the button and dot
 * sizes by screen height using computeSize.
 */
package com.garneto.app.xmsport.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app.R;
import com.garneto.app.xmsport.ui.main.JytyMainActivity;
import com.garneto.app1.baselib.utils.ViewUtils;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "GuideActivity";
    /**
     * Holds the three page views. The adapter reuses these exact instances instead of creating new
     * views for each page.
     */
    private ArrayList<ImageView> images = new ArrayList<>();
    /**
     * 立即进入按钮
     */
    private ImageView guideNextStep;
    /**
     * 引导图片
     */
    private ViewPager guidePager;
    /**
     * 指示器布局
     */

    private View guideIndicatorlayout;
    /**
     * 指示器第一页
     */
    private View guideIndicatorOne;
    /**
     * 指示器第二页
     */
    private View guideIndicatorTwo;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.u);
        //隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Below Android O the screen is locked to portrait. From P on, the window may draw into
        // display cutouts on the short edges. API 26 and 27 get neither setting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //android P 对刘海屏，折叠屏等特殊屏幕的适配
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        guideNextStep = findViewById(R.id.guideNextStep);
        guidePager = findViewById(R.id.guidePager);
        guideIndicatorlayout = findViewById(R.id.guide_indicatorLayout);
        guideIndicatorOne = findViewById(R.id.guide_indicator_one);
        guideIndicatorTwo = findViewById(R.id.guide_indicator_two);
        // The array must hold at least three ids, because indices 0 to 2 are read directly.
        Integer[] arrayImageId = ViewUtils.instance.getGuideImages();
        ImageView imgView = new ImageView(this);
        imgView.setBackgroundColor(getResources().getColor(R.color.white));
        imgView.setImageResource(arrayImageId[0]);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        images.add(imgView);
        ImageView imgView1 = new ImageView(this);
        imgView1.setBackgroundColor(getResources().getColor(R.color.white));
        imgView1.setImageResource(arrayImageId[1]);
        imgView1.setScaleType(ImageView.ScaleType.FIT_XY);
        images.add(imgView1);
        ImageView imgView2 = new ImageView(this);
        imgView2.setBackgroundColor(getResources().getColor(R.color.white));
        imgView2.setImageResource(arrayImageId[2]);
        imgView2.setScaleType(ImageView.ScaleType.FIT_XY);
        // The last page is itself clickable and finishes the guide like the enter button does.
        imgView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        images.add(imgView2);
        guidePager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A view is removed by its position. This must happen before the same instance is
                // added again, because Android rejects adding a view that already has a parent.
                container.removeView(images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }


            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Adds the prebuilt view with default pager layout params and returns the view
                // itself as the page key. isViewFromObject then matches pages by identity.
                container.addView(images.get(position));
                ImageView imageView = images.get(position);
                ViewPager.LayoutParams para;
                para = new ViewPager.LayoutParams();
                imageView.setLayoutParams(para);
                return images.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
                return arg0 == arg1;
            }
        });
        guidePager.addOnPageChangeListener(this);
        guideNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }


    /**
     * 启动完成
     */
    private void complete() {
        Intent intent = new Intent(getBaseContext(), JytyMainActivity.class);
        // CLEAR_TOP removes activities above an existing main-screen instance in the task. finish
        // then removes the guide from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 将百分比转化为像素级
     *
     * @param defaultValue        默认dp
     * @param bottomMargin        设计图底部边距
     * @param height              设计图高度
     * @param bottomMarginPercent 底部边距百分比
     * @return 像素值
     */
    private float computeSize(float defaultValue, int bottomMargin, int height, float bottomMarginPercent) {
        // The base dp is shifted by the extra screen height scaled by percent/height. Example:
        // with a screen of 1775 px, bottomMargin is 100, so the button margin is 41 + 100·14.5/491
        // ≈ 43.95 dp, which is then converted to px.
        float dp = defaultValue + bottomMargin * bottomMarginPercent / height;
        float px = ViewUtils.instance.dp2px(dp);
        return px;
    }

    /**
     * 重新适配UI
     */
    private void adjustUI() {
        // Screens shorter than 1675 px give a negative bottomMargin, so every computed size
        // shrinks below its base value. Each (int) cast truncates the result.
        int sh = ViewUtils.instance.getScreenHeight();
        int baseSh = 1675;//找一个基数
        int bottomMargin = sh - baseSh;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) (findViewById(R.id.guideNextStep)).getLayoutParams();
        final int height = 491;
        final int bottomMarginOrigin = 41;

        lp.bottomMargin = (int) computeSize(bottomMarginOrigin, bottomMargin, height, 14.5F);
        lp.height = (int) computeSize(24, bottomMargin, height, 4f);
        lp.width = (int) computeSize(72, bottomMargin, height, 12f);
        ImageView guideNextStep = findViewById(R.id.guideNextStep);

        ViewGroup.MarginLayoutParams ilp = (ViewGroup.MarginLayoutParams) findViewById(R.id.guide_indicatorLayout).getLayoutParams();
        ilp.bottomMargin = (int) computeSize(17.7f, bottomMargin, height, 4.7f);
        View guideIndicatorOne = findViewById(R.id.guide_indicator_one);
        ViewGroup.LayoutParams iOnelp = guideIndicatorOne.getLayoutParams();
        // One size is shared by all three dots. With bottomMargin 100 it is 7.4 + 100·2.2/491 ≈
        // 7.85 dp.
        int indicatorSize = (int) computeSize(7.4f, bottomMargin, height, 2.2f);
        iOnelp.width = iOnelp.height = indicatorSize;
        ViewGroup.MarginLayoutParams iTwolp = (ViewGroup.MarginLayoutParams) findViewById(R.id.guide_indicator_two).getLayoutParams();
        // If setting the start and end margins throws, the same spacing is applied as left and
        // right margins instead.
        try {
            iTwolp.width = iTwolp.height = indicatorSize;
            iTwolp.setMarginStart(indicatorSize);
            iTwolp.setMarginEnd(indicatorSize);
        } catch (Exception e) {
            e.printStackTrace();
            iTwolp.leftMargin = indicatorSize;
            iTwolp.rightMargin = indicatorSize;
        }
        View guideIndicatorThree = findViewById(R.id.guide_indicator_three);
        ViewGroup.LayoutParams iThreelp = guideIndicatorThree.getLayoutParams();
        iThreelp.width = iThreelp.height = indicatorSize;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page the enter button is shown. While dragging between pages 1 and 2,
        // positionOffsetPixels > 0 keeps a page at rest from changing anything.
        if (position == 2) {
            guideNextStep.setVisibility(View.VISIBLE);
        } else if (position == 1 && positionOffsetPixels > 0) {
            // Example: at offset 0.9 the button appears and the dots hide. At 0.5 or 0.1 the
            // button hides and the dots show, so 0.8 is the only threshold with an effect.
            if (positionOffset > 0.8) {
                guideNextStep.setVisibility(View.VISIBLE);
                guideIndicatorlayout.setVisibility(View.INVISIBLE);
            } else if (positionOffset < 0.2) {
                guideNextStep.setVisibility(View.INVISIBLE);
                guideIndicatorlayout.setVisibility(View.VISIBLE);
            } else {
                guideNextStep.setVisibility(View.INVISIBLE);
                guideIndicatorlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * v1 gets the m_q drawable, which the inline comment marks as the lit dot. v2 gets the m_z
     * drawable, the dimmed dot.
     */
    private void switchBtnImage(View v1, View v2) {

        //设置亮点
        v1.setBackgroundResource(R.drawable.m_q);
        //设置暗点
        v2.setBackgroundResource(R.drawable.m_z);
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 1 only swap the first two dots. On page 2 both the dots and the button are
        // hidden here, and onPageScrolled can show the button again for position 2.
        switch (position) {
            case 0:
                switchBtnImage(guideIndicatorOne, guideIndicatorTwo);
                break;
            case 1:
                switchBtnImage(guideIndicatorTwo, guideIndicatorOne);
                break;

            case 2:
                guideIndicatorlayout.setVisibility(View.INVISIBLE);
                guideNextStep.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
