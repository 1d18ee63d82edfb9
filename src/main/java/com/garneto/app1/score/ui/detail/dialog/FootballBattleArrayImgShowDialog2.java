/*
 * Builds a lineup poster for one match from FootballBattleArrayShareData, saves it as a PNG on
 * external storage and then offers it for sharing. onCreate inflates the layout and calls
 * initView, which binds the views and hands off to setData. setData fills in team names, score,
 * time, referee and QR code, computes flWidth and calls setBattleArray, which lays out both teams'
 * players in rows. The root view is then drawn off-screen into a bitmap by generateBitmap and
 * written out by saveBitmap. After 200 ms, showShareDialog picks either the system share sheet or
 * the app's own share dialog.
 */
package com.garneto.app1.score.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garneto.app1.baselib.api.data.FootballBattleArrayShareData;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.sharesdk.FootballBattleArrayShareDialog;
import com.garneto.app1.common.sharesdk.system.SystemShareManager;
import com.garneto.app1.common.sharesdk.system.SystemShareUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballLineupShareView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FootballBattleArrayImgShowDialog2 extends Dialog {

    /**
     * Root view of the poster layout. It is set in initView and rendered to a bitmap in setData,
     * so initView must assign it before calling setData.
     */
    private View view;
    private Activity context;
    private TextView tvHostCoach;
    private TextView tvHostFormation;
    private TextView tvGuestCoach;
    private TextView tvGuestFormation;
    private FlexboxLayout flFpyHost;
    private FlexboxLayout flFpyGuest;
    private FootballBattleArrayShareData shareData;
    /**
     * Built on the first non-system share and reused on later calls.
     */
    private FootballBattleArrayShareDialog shareDialog;
    /**
     * Pixel width of one formation row: the screen width less 114 dp. setData must set it before
     * calling setBattleArray, which divides it among the players in a row.
     */
    private int flWidth;
    /**
     * Each player cell gets a new params object, which is then stored here.
     */
    private FlexboxLayout.LayoutParams layoutParams;
    private FootballLineupShareView fpyHostPos0;
    private FootballLineupShareView fpyGuestPos0;
    private TextView tvRefereeName;

    public FootballBattleArrayImgShowDialog2(@NonNull Activity context, FootballBattleArrayShareData shareData) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.shareData = shareData;
    }


    /**
     * Renders the view at exactly width by height pixels. Because measure and layout are forced
     * here, the result does not depend on the dialog window's own size.
     */
    private Bitmap generateBitmap(View view, int width, int height) {

        // Lay the view out at a fixed size and render it to a bitmap
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
//      设置背景颜色
        Canvas canvas = new Canvas(bmp);
        // The white fill comes first so that transparent parts of the view come out white in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bmp;
    }


    private ImageView ivHostLogo;
    private TextView tvHostName;
    private TextView tvLeague;
    private TextView tvVs;
    private TextView tvTime;
    private ImageView ivGuestLogo;
    private TextView tvGuestName;
    private ImageView ivQrCode;
    private ImageView ivHostLogo2;
    private ImageView ivGuestLogo2;


    /**
     * Looks up every view the poster uses and only then calls setData, so setData and
     * setBattleArray run after all these fields have been assigned.
     */
    private void initView() {
        ivHostLogo = (ImageView) findViewById(R.id.iv_host_logo);
        tvHostName = (TextView) findViewById(R.id.tv_host_name2);
        tvLeague = (TextView) findViewById(R.id.tv_league);
        tvVs = (TextView) findViewById(R.id.tv_vs);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivGuestLogo = (ImageView) findViewById(R.id.iv_guest_logo);
        tvGuestName = (TextView) findViewById(R.id.tv_guest_name);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);

        tvHostCoach = (TextView) findViewById(R.id.tvCoachNickNameHost);
        tvHostFormation = (TextView) findViewById(R.id.tvHostFormation);

        tvGuestCoach = (TextView) findViewById(R.id.tvCoachNickNameAway);
        tvGuestFormation = (TextView) findViewById(R.id.tvFormationAway);

        fpyHostPos0 = (FootballLineupShareView) findViewById(R.id.fpyHostPos0);
        fpyGuestPos0 = (FootballLineupShareView) findViewById(R.id.fpyGuestPos0);
        flFpyHost = (FlexboxLayout) findViewById(R.id.flHost);
        flFpyGuest = (FlexboxLayout) findViewById(R.id.flAway);

        tvRefereeName = (TextView) findViewById(R.id.tv_referee_name);
        ivHostLogo2 = (ImageView) findViewById(R.id.iv_host_logo_2);
        ivGuestLogo2 = (ImageView) findViewById(R.id.iv_guest_logo_2);


        view = findViewById(R.id.root_view);
        ((View) view.getParent()).setOnClickListener((v) -> {
            dismiss();
        });
        setData();

    }

    /**
     * Asks the media scanner to index the saved file so it shows up in gallery apps. Does nothing
     * when file or context is null.
     */
    private void refreshMediaLib(File file) {
        if (file == null || context == null) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Writes the bitmap as a PNG named image_ plus a yyyyMMddHHmmss timestamp, in a dq folder at
     * the external storage root. Any exception yields null, which setData treats as nothing to
     * share.
     */
    private File saveBitmap(Bitmap bitmap) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String pathname = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dq";
            File path = new File(pathname);
            if (!path.exists()) {
                // mkdir creates only this one level, so the storage root itself must already
                // exist.
                path.mkdir();
            }

            // Two saves within the same second get the same name, and the second overwrites the
            // first.
            File file = new File(path, "image_" + sdf.format(new Date()) + ".png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Fills the coach and formation labels for both teams. Then, for each team with a non-empty
     * player list, it rebuilds that team's flex rows from the dash-separated formation. The
     * goalkeeper is shown separately, from getHostPos0 or getGuestPos0.
     */
    private void setBattleArray(FootballBattleArrayShareData shareData) {

        String coachHost = shareData.getHostCoachName();
        String formationHost = shareData.getHostFormation();
        String coachGuest = shareData.getGuestCoachName();
        String formationGuest = shareData.getGuestFormation();

        // An empty coach name shows as a dash, and an empty formation shows the label with a dash
        // after it.
        tvHostCoach.setText(TextUtils.isEmpty(coachHost) ? "-" : "" + coachHost);
        tvHostFormation.setText(TextUtils.isEmpty(formationHost) ? "阵型：-" : "阵型：" + formationHost);

        tvGuestCoach.setText(TextUtils.isEmpty(coachGuest) ? "-" : "" + coachGuest);
        tvGuestFormation.setText(TextUtils.isEmpty(formationGuest) ? "阵型：-" : "阵型：" + formationGuest);

        //主队
        List<MatchLineupItemBean> hostList = shareData.getHostList();
        if (hostList != null && !hostList.isEmpty()) {

            // Sorting ascending by position makes the row filling below take players in position
            // order.
            Collections.sort(hostList, (o1, o2) -> Integer.compare(o1.getPosition(), o2.getPosition()));
            //门将
            MatchLineupItemBean hostPos0 = shareData.getHostPos0();

            // The true flag is passed for host views here; the guest block passes false.
            fpyHostPos0.setData(hostPos0, true);
            fpyHostPos0.setVisibility(View.VISIBLE);

            // Clearing first keeps a repeated call from stacking a second set of rows.
            flFpyHost.removeAllViews();

            // Without a dash in the formation, only the goalkeeper is shown and no rows are built.
            if (!TextUtils.isEmpty(formationHost) && formationHost.contains("-")) {

                String[] formation = formationHost.split("-");
                int[] nums = new int[formation.length];
                for (int i = 0; i < formation.length; i++) {
                    // Each part must be a positive integer. A non-numeric part throws here, and a
                    // zero later divides flWidth by zero; either exception ends in onCreate's
                    // catch, which skips the QR code, image save and share.
                    nums[i] = Integer.parseInt(formation[i]);
                }
                // pos walks the sorted list across rows, so the formation numbers must sum to no
                // more than hostList.size(). For "4-4-2" there are three rows of 4, 4 and 2
                // players, using indexes 0 to 9, and each row gets DensityUtil.dp2px(160) / 3 of
                // height.
                int pos = 0;
                for (int i = 0; i < nums.length; i++) {

                    int col = nums[i];
                    // Players in a row split flWidth evenly using integer division: a flWidth of
                    // 800 and a row of 3 give 266 px each.
                    int w = flWidth / col;
                    int height = DensityUtil.dp2px(160) / nums.length;
                    for (int a = 0; a < col; a++) {

                        MatchLineupItemBean data = hostList.get(pos);
                        pos++;
                        FootballLineupShareView view = new FootballLineupShareView(context);
                        view.setData(data, true);
                        layoutParams = new FlexboxLayout.LayoutParams(w, height);
                        view.setLayoutParams(layoutParams);
                        flFpyHost.addView(view);
                    }
                }

            }
        }

        //客队
        List<MatchLineupItemBean> guestList = shareData.getGuestList();

        // Guest rows are built the same way as the host rows above, with false passed to each view
        // and getGuestPos0 used as the goalkeeper.
        if (guestList != null && !guestList.isEmpty()) {

            Collections.sort(guestList, (o1, o2) -> Integer.compare(o1.getPosition(), o2.getPosition()));

            MatchLineupItemBean guestPos0 = shareData.getGuestPos0();
            fpyGuestPos0.setData(guestPos0, false);
            fpyGuestPos0.setVisibility(View.VISIBLE);
            flFpyGuest.removeAllViews();

            if (!TextUtils.isEmpty(formationGuest) && formationGuest.contains("-")) {

                String[] formation = formationGuest.split("-");
                int[] nums = new int[formation.length];
                for (int i = 0; i < formation.length; i++) {
                    nums[i] = Integer.parseInt(formation[i]);
                }
                int pos = 0;
                for (int i = 0; i < nums.length; i++) {
                    int col = nums[i];
                    int w = flWidth / col;
                    int height = DensityUtil.dp2px(160) / nums.length;
                    for (int a = 0; a < col; a++) {
                        MatchLineupItemBean data = guestList.get(pos);
                        pos++;
                        FootballLineupShareView view = new FootballLineupShareView(context);
                        view.setData(data, false);
                        layoutParams = new FlexboxLayout.LayoutParams(w, height);
                        view.setLayoutParams(layoutParams);
                        flFpyGuest.addView(view);
                    }
                }
            }
        }


    }

    private void setData() {
        // With no data, a toast is shown and nothing is drawn, saved or shared.
        if (shareData == null) {
            ToastUtils.show(AppUtils.getString(R.string.b_w));
            return;
        }

        int size = (int) AppUtils.getDimension(R.dimen.dp_100);
        //主队logo
        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(context, shareData.getHostLogo(), ivHostLogo, size, size);
        tvHostName.setText(shareData.getHostName());
        String league = shareData.getLeague() + shareData.getRound();
        tvLeague.setText(league);
        String hostTeamScore = shareData.getHostTeamScore();
        String guestTeamScore = shareData.getGuestTeamScore();
        String vs = "VS";
        // A score line replaces VS as soon as either score is present; host "2" and guest "1" give
        // "2-1".
        if (!TextUtils.isEmpty(hostTeamScore) || !TextUtils.isEmpty(guestTeamScore)) {
            vs = StringParser.parseInt(hostTeamScore) + "-" +
                    StringParser.parseInt(guestTeamScore);

        }

        tvVs.setText(vs);
        String time = TimeUtil.formatTime(shareData.getTime(), "MM-dd HH:mm");
        tvTime.setText(DefaultV.defaultIfNullEmpty(time));
        //客队logo
        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(context, shareData.getGuestLogo(), ivGuestLogo, size, size);
        tvGuestName.setText(shareData.getGuestName());

        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(context, shareData.getHostLogo(), ivHostLogo2, size, size);
        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(context, shareData.getGuestLogo(), ivGuestLogo2, size, size);
        String refereeName = shareData.getRefereeName();
        // The referee line is hidden when the name is empty.
        tvRefereeName.setVisibility(TextUtils.isEmpty(refereeName) ? View.GONE : View.VISIBLE);
        tvRefereeName.setText(refereeName);

        flWidth = ScreenUtils.getScreenWidth(AppContext.getContext()) - DisplayUtil.dpToPx(114);

        setBattleArray(shareData);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false, the launcher icon is decoded at its stored pixel size instead of
        // being scaled for screen density. It is passed to CodeUtils.createImage with the download
        // URL to build a QR code qrSize pixels square.
        options.inScaled = false;
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_5, options);
        int qrSize = (int) AppUtils.getDimension(R.dimen.dp_72);
        Bitmap bitmap = CodeUtils.createImage(shareData.getAppDownloadUrl(), qrSize, qrSize, mBitmap);
        ivQrCode.setImageBitmap(bitmap);

        int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
        int paddingWidth = (int) context.getResources().getDimension(R.dimen.dp_76);
        // The poster is rendered at the screen width less the dp_76 dimension and at a fixed
        // height of 710 dp, however large the dialog window ends up.
        int imgWidth = screenWidth - paddingWidth;
        int imgHeight = DensityUtil.dp2px(710);


        // Rendering and saving run on the calling thread inside onCreate.
        File file = saveBitmap(generateBitmap(view, imgWidth, imgHeight));

        // Handler() posts to the current thread's looper. After 200 ms, the share step runs only
        // if the file was written and still exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {
                    showShareDialog(file);
                }
            }
        }, 200);


    }

    /**
     * With system sharing enabled, the file goes to SystemShareUtil with the chooser title "分享到";
     * otherwise the app's own share dialog is used.
     */
    private void showShareDialog(File file) {
        if (SystemShareManager.getInstance().isSystemShareEnabled()) {
            SystemShareUtil.shareImage(context, "分享到", file);
        } else {
            if (shareDialog == null) {
                shareDialog = new FootballBattleArrayShareDialog(context, file.getAbsolutePath());
                shareDialog.setOnItemClickListener((pos) -> {
                    // Only item position 6 is handled here: it indexes the saved file, closes this
                    // dialog and shows the b_1 toast. Other positions do nothing in this listener.
                    if (6 == pos) {
                        refreshMediaLib(file);
                        dismiss();
                        ToastUtils.show(AppUtils.getString(R.string.b_1));
                    }
                });
            }

            shareDialog.show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_2z);
        // Any exception in setup, including those from initView, setData and setBattleArray, is
        // only printed, and the remaining steps are skipped.
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
