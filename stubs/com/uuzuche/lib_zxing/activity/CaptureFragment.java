/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing): the scanner screen, showing the
 * layout set with CodeUtils.setFragmentArgs. The camera preview and live decoding are a device's
 * work and are not rebuilt, so the callback is only reached by CodeUtils.analyzeBitmap callers.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.camera.CameraManager;

public class CaptureFragment extends Fragment {

    static final String LAYOUT_ID = "layout_id";

    /** Kept for live decoding, which this stand-in does not do. */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CameraManager.open(inflater.getContext());
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CameraManager.close();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }
}
