/*
 * Shows a home-versus-away comparison row: two result icons, a top title, each side's value and a
 * middle label. initView inflates and attaches the layout and caches the views. setDataForView
 * compares homeT and awayT to pick the icons, then sets the texts. An empty min shows "VS" with a
 * skin-aware style.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.score.R;

public class PtTextView extends SkinCompatFrameLayout {
    private ImageView ivHomeLogo;
    private ImageView ivAwayLogo;
    private TextView tvLeftV;
    private TextView tvRightV;
    private TextView tvTopTitle;
    private TextView tvMinM;
    private View devide;

    public PtTextView(@NonNull Context context) {
        this(context, null);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_8q, this);
        ivHomeLogo = findViewById(R.id.iv_pt_result);
        ivAwayLogo = findViewById(R.id.ivAwayLogo);
        tvLeftV = (TextView) findViewById(R.id.tvLeftV);
        tvRightV = (TextView) findViewById(R.id.tvRightV);
        tvTopTitle = (TextView) findViewById(R.id.tvTopTitle);
        tvMinM = (TextView) findViewById(R.id.tvMinM);
    }

    public void setDataForView(int homeT, int awayT, String title, String homeVal, String awayVal, String min) {
        // The icons are left unchanged only when both are −1; if just one is −1 the comparison
        // still runs, e.g. homeT 2 and awayT −1 gives home the e_ma icon.
        if (homeT != -1 || awayT != -1) {
            // The higher side gets e_ma and the lower e_mb; a tie gives both e_md.
            if (homeT > awayT) {
                ivHomeLogo.setImageResource(R.drawable.e_ma);
                ivAwayLogo.setImageResource(R.drawable.e_mb);
            } else if (homeT < awayT) {
                ivAwayLogo.setImageResource(R.drawable.e_ma);
                ivHomeLogo.setImageResource(R.drawable.e_mb);
            } else {
                ivAwayLogo.setImageResource(R.drawable.e_md);
                ivHomeLogo.setImageResource(R.drawable.e_md);
            }
        }

        // An empty title keeps whatever text the title view already shows.
        if (!TextUtils.isEmpty(title)) {
            tvTopTitle.setText(title);
        }
        tvLeftV.setText(homeVal);
        tvRightV.setText(awayVal);
        // An empty min shows "VS" and applies the skin style and colour through
        // SkinCompatResources.setTextAppearance. A non-empty min only sets the text.
        if (!TextUtils.isEmpty(min)) {
            tvMinM.setText(min);
        } else {
            tvMinM.setText("VS");
            SkinCompatResources.setTextAppearance(tvMinM, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
        }
    }
}
