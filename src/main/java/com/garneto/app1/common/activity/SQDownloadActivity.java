/*
 * Shows a download promotion screen for a VersionSQ record and sends the user to its download link
 * in another app. start packs the display mode and the record into an intent; getIntentData reads
 * them back and finishes when the record is missing. initView looks up the four views, and
 * initData picks a static image, an SVGA animation or the default background. A force flag of 1
 * hides the close button and blocks the back key, and onResume lets SQDialogManager close the
 * screen.
 */
package com.garneto.app1.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.zalmebex.sncomponent.loglib.Logan;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.VersionSQ;
import com.garneto.app1.common.update.SQDialogManager;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class SQDownloadActivity extends BaseRefreshActivity {
	private ImageView bgIv, downloadIv, closeIv;
	private SVGAImageView svgaImageView;
	private VersionSQ versionSQ;
	/**
	 * Copied from versionSQ in getIntentData; a value of 1 makes onBackPressed ignore the back
	 * key.
	 */
	private int forceFlag;
	/**
	 * 1：静态图片，2：SVGA动画，其他：默认背景图
	 */
	private int showType = 0;
	
	/**
	 * Swaps the background image for the animation view before decoding, so the animation appears
	 * once ready; onError swaps them back so the default background is visible if the URL cannot
	 * be loaded.
	 */
	private void loadSvg(){
		if(versionSQ == null )return;
		bgIv.setVisibility(View.INVISIBLE);
		svgaImageView.setVisibility(View.VISIBLE);
		
		SVGAParser spFormUrl = SVGAParser.Companion.shareParser();
		// Initializes the shared parser with the application context before decodeFromURL is
		// called on it.
		SVGAParser.Companion.shareParser().init(AppContext.getContext());
		try {
			spFormUrl.decodeFromURL( new URL( versionSQ.getImgPath() ), new SVGAParser.ParseCompletion() {
				@Override
				public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
					SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
					// The view may be gone by the time decoding finishes, in which case the
					// drawable is dropped.
					if (svgaImageView == null) return;
					svgaImageView.setImageDrawable(drawable);
					svgaImageView.startAnimation();
				}
				@Override
				public void onError() {
					bgIv.setVisibility(View.VISIBLE);
					svgaImageView.setVisibility(View.INVISIBLE);
				}
			});
		} catch (Exception e) {
			// A malformed image path makes the URL constructor throw here, before any parse
			// callback is registered.
			e.printStackTrace();
		}

	}
	private void openWeb(Context context,String s) {
        try {
            final Intent intent = new Intent();
            // NEW_TASK lets the view intent start from a non-activity context; failures such as no
            // app able to open the link are caught and only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(BaseCommonConstant.ACTION_VIEW);
            intent.setData(Uri.parse(s));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Does nothing on a null context. NEW_TASK allows starting the screen from a non-activity
	 * context.
	 */
	public static void start(Context context, int showType, VersionSQ sq) {
		if (context == null)
			return;
		Intent intent = new Intent(context, SQDownloadActivity.class);
		intent.putExtra("showType", showType);
		intent.putExtra("versionSQ", sq);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		Logan.w3("start");
	}
	@Override
	protected void bindEvent() {
		downloadIv.setOnClickListener(view -> {
			// Clicks do nothing when the record has no download URL.
			if (versionSQ!=null && !TextUtils.isEmpty(versionSQ.getDownloadUrl())){
				openWeb(getContext(),versionSQ.getDownloadUrl());
			}
		});
		closeIv.setOnClickListener(view -> finish());
	}
	
	@Override
	protected void getIntentData() {
		super.getIntentData();
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		showType = intent.getIntExtra("showType", 0);
		versionSQ = intent.getParcelableExtra("versionSQ");
		if (versionSQ == null) {
			finish();
			return;
		}
		forceFlag = versionSQ.getForceFlag();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.k_v;
	}
	
	@Override
	protected void initData() {
		// The record can be null here when getIntentData has already finished the activity; the
		// plain background is shown then.
		if (versionSQ == null) {
			bgIv.setVisibility(View.VISIBLE);
			return;
		}
		// A force flag of 1 hides the close button, leaving the download button as the only
		// action; onBackPressed blocks back in the same case.
		if (versionSQ.getForceFlag() == 1) {
			closeIv.setVisibility(View.INVISIBLE);
		}
		switch (showType){
			case 1:
				ImgLoadUtil.loadImage(getContext(), versionSQ.getImgPath(), bgIv);
				bgIv.setVisibility(View.VISIBLE);
				svgaImageView.setVisibility(View.INVISIBLE);
			break;
			case 2:
				loadSvg();
			break;
			default:
				bgIv.setVisibility(View.VISIBLE);
				svgaImageView.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	@Override
	protected void initView() {
		bgIv = (ImageView) findView(R.id.iv_common_dialog_sq_bg);
		downloadIv = (ImageView) findView(R.id.iv_common_dialog_sq_download);
		closeIv = (ImageView) findView(R.id.iv_common_dialog_sq_close);
		svgaImageView = (SVGAImageView) findView(R.id.siv_common_dialog_sq_svg);
	}
	
	@Override
	public void onBackPressed() {
		if (forceFlag != 1)
			super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on each resume, including the return from the app opened by the download button.
		if (SQDialogManager.shouldFinish(getContext()))
			finish();
	}
	
	@Override
	protected void processClick(View view) {
	
	}
}
