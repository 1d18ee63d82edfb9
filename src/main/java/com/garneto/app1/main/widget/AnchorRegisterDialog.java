/*
 * Full-width centred dialog that cannot be dismissed by touching outside and plays an SVGA
 * animation decoded from assets. onCreate sets the layout and window, then initViews wires the
 * back view to the listener's cancel and the in-live view to sure, and starts loading the
 * animation. Clicks with no listener set do nothing.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.main.R;

import org.jetbrains.annotations.NotNull;

public class AnchorRegisterDialog extends Dialog {
    private SVGAImageView giftAnimView;

    private View activitiesBackButton;
    private View inLiveButton;

    private SureOrCancelListener listener;
    private SVGAParser parser;

    public AnchorRegisterDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews(){
        activitiesBackButton = findViewById(R.id.iv_activities_back);
        inLiveButton = findViewById(R.id.tv_in_live);
        giftAnimView = findViewById(R.id.svg_gift_anim);

        activitiesBackButton.setOnClickListener(this::onCancelClick);
        inLiveButton.setOnClickListener(this::onSureClick);

        // parser holds the shared parser, which is initialised with the application context before
        // loadActivitiesAnim decodes with it.
        parser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContext.getContext());
        loadActivitiesAnim();
    }

    private void onCancelClick(View view) {
        if(listener != null){
            listener.cancel();
        }
    }

    private void onSureClick(View view) {
        if(listener != null){
            listener.sure();
        }
    }

    private void loadActivitiesAnim(){
        if(parser == null) return;
        try{
            // On success the decoded entity is wrapped in a drawable and started on giftAnimView;
            // onError does nothing, so a failed decode leaves the view without an animation.
            // Exceptions thrown by the call itself are printed and dropped.
            parser.decodeFromAssets("svga_activities_icon.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if(giftAnimView == null) return;
                    giftAnimView.setImageDrawable(drawable);
                    giftAnimView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_6);
        // Exceptions from window setup or initViews are printed and swallowed, leaving the layout
        // shown but possibly without click handlers or animation.
        try {
            //点击外部不可取消对话框
            setCanceledOnTouchOutside(false);

            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SureOrCancelListener{
        void cancel();
        void sure();
    }
}
