/*
 * Builds a picture pager with a page counter and a share button entirely in code, then fills it
 * from the launching intent. initData copies the url list once into images, which is the single
 * store for the adapter, the counter and the share action. It then installs an adapter that
 * creates one ImageView per page and removes it when the pager drops the page, and clamps the
 * start page. bindEvent keeps the counter in step with swipes and builds the share parameters on
 * each tap from the intent extras plus the url of the page on screen. A tap on any picture closes
 * the screen.
 */
package com.garneto.app1.information.ui.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.ArrayList;

/**
 * The picture gallery: swipes through IMG_ARRAY from IMG_INDEX, showing "n/total". Unless
 * HIDDEN_SHARE is set, a share button shares the item the pictures belong to (TITLE, TITLE_URL,
 * TEXT, URL, ID, SHARE_URL_TYPE).
 */
public class InformationGalleryActivity extends BaseActivity {
    /**
     * Filled once in initData and never changed afterwards, so the adapter count, the counter text
     * and the share picture all read the same list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private ViewPager pager;
    private TextView indexText;
    private TextView shareButton;

    @Override
    public int getLayoutId() {
        // Returns no layout resource id; the views come from viewBindRootView instead.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        indexText = new TextView(this);
        // Width 0 with weight 1 lets the counter take the free width and pushes the share button
        // to the right end of the bar.
        bar.addView(indexText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        shareButton = new TextView(this);
        shareButton.setText("分享");
        bar.addView(shareButton);
        root.addView(bar);
        pager = new ViewPager(this);
        // Height 0 with weight 1 gives the pager all the height left below the bar.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("IMG_ARRAY");
        // getStringArrayListExtra returns null when the extra is absent; images then stays empty
        // and the pager has no pages.
        if (list != null) {
            images.addAll(list);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so matching a view
                // to its key is plain identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                ImgLoadUtil.loadImageWithDefaultPlaceholder(container.getContext(), images.get(position), imageView);
                // Tapping a picture closes the gallery; there is no separate close button.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView in instantiateItem for pages the pager no longer keeps.
                container.removeView((View) object);
            }
        });
        // Clamps the requested page into range. With 5 images and IMG_INDEX 7, min(7, 4) gives 4;
        // with -2, max(0, -2) gives 0. With no images, min(0, -1) gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(intent.getIntExtra("IMG_INDEX", 0), images.size() - 1));
        pager.setCurrentItem(index);
        // Sets the counter for the start page; the listener in bindEvent updates it on later page
        // changes.
        showIndex(index);
        shareButton.setVisibility(intent.getBooleanExtra("HIDDEN_SHARE", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindEvent() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        shareButton.setOnClickListener(v -> {
            Intent intent = getIntent();
            // The shared picture is the url of the page now shown, or "" when the list is empty,
            // because get on an empty list would throw.
            ShareSdkParamBean param = new ShareSdkParamBean(intent.getStringExtra("TITLE"), intent.getStringExtra("TITLE_URL"),
                    intent.getStringExtra("TEXT"), images.isEmpty() ? "" : images.get(pager.getCurrentItem()), intent.getStringExtra("URL"),
                    intent.getStringExtra("ID"), intent.getStringExtra("SHARE_URL_TYPE"));
            ShareSdkUtils.shareInfo(this, param);
        });
    }

    /**
     * Positions count from 0, so index 2 of 5 pictures shows "3/5". With no pictures the text is
     * blank.
     */
    private void showIndex(int index) {
        indexText.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }
}
