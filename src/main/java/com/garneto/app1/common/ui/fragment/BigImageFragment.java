/*
 * Shows one image, whose URL comes from the fragment arguments, in a zoomable PhotoView, and
 * closes the host activity when the photo is tapped. The BaseFragment hooks share the mIvPic
 * field. initView assigns it, so it must run before initData loads the image into it and before
 * bindEvent attaches the tap listener.
 */
package com.garneto.app1.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.utils.ImgLoadUtil;

public class BigImageFragment extends BaseFragment {
    public static final String IMG_URL = "imgUrl";
    PhotoView mIvPic;

    @Override
    protected void bindEvent() {
        mIvPic.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.n_d;
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }

        // If the IMG_URL key is missing, this yields null, which is passed to the loader
        // unchanged.
        String mImgUrl = getArguments().getString(IMG_URL);

        // The load needs the activity as its context, so a detached fragment skips the load.
        if (getActivity() == null) {
            return;
        }
        ImgLoadUtil.loadImageNoTransition(getActivity(), mImgUrl, mIvPic);
    }

    @Override
    protected void initView() {
        mIvPic = (PhotoView) findView(R.id.pv_pic);
    }

}
