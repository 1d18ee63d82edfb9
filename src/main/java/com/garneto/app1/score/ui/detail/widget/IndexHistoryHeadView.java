/*
 * Builds a header for an index history list: a company label, a type label and three multi-value
 * text rows. init inflates and attaches the layout and caches its views, and each public setter
 * writes to one of them. Each setter skips its update when its view was not found. Every string
 * goes through DefaultV.defaultIfNullEmpty first, so null or empty input is replaced rather than
 * shown blank.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public class IndexHistoryHeadView extends SkinCompatFrameLayout {
    private View layoutCompany;
    private TextView tvCompany;
    private TextView tvType;
    private MultTextView<String> mulTV001;
    private MultTextView<String> mulTV002;
    private MultTextView<String> mulTV003;

    public IndexHistoryHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The lint suppression covers assigning findViewById results to the MultTextView fields, whose
     * declared layout type lint cannot match.
     */
    @SuppressLint("WrongViewCast")
    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true makes the layout's views children of this FrameLayout, which is why
        // the lookups below are called on this view.
        inflater.inflate(R.layout.k_fn, this, true);
        layoutCompany = findViewById(R.id.layout_company);
        tvCompany = findViewById(R.id.tv_company_name);
        tvType = findViewById(R.id.tv_type);
        mulTV001 = findViewById(R.id.tv_001);
        mulTV002 = findViewById(R.id.tv_002);
        mulTV003 = findViewById(R.id.tv_003);
    }

    /**
     * The listener goes on the whole company container, so any tap inside that area fires it.
     */
    public void setCompanyClickListener(OnClickListener l) {
        if (layoutCompany != null) {
            layoutCompany.setOnClickListener(l);
        }
    }

    public void setCompanyName(String name) {
        if (tvCompany != null) {
            tvCompany.setText(DefaultV.defaultIfNullEmpty(name));
        }
    }

    /**
     * Each row takes exactly three values in display order; each is replaced by the DefaultV
     * default when null or empty before being passed as one array.
     */
    public void setMulTV001(String top1stTVValue, String top2ndTVValue, String top3rdTVValue) {
        if (mulTV001 != null) {
            mulTV001.setTexts(new String[]{DefaultV.defaultIfNullEmpty(top1stTVValue), DefaultV.defaultIfNullEmpty(top2ndTVValue),
                    DefaultV.defaultIfNullEmpty(top3rdTVValue)});
        }
    }

    /**
     * Same contract as setMulTV001, applied to the second row.
     */
    public void setMulTV002(String top1stTVValue, String top2ndTVValue, String top3rdTVValue) {
        if (mulTV002 != null) {
            mulTV002.setTexts(new String[]{DefaultV.defaultIfNullEmpty(top1stTVValue), DefaultV.defaultIfNullEmpty(top2ndTVValue),
                    DefaultV.defaultIfNullEmpty(top3rdTVValue)});
        }
    }

    /**
     * Same contract as setMulTV001, applied to the third row.
     */
    public void setMulTV003(String top1stTVValue, String top2ndTVValue, String top3rdTVValue) {
        if (mulTV003 != null) {
            mulTV003.setTexts(new String[]{DefaultV.defaultIfNullEmpty(top1stTVValue), DefaultV.defaultIfNullEmpty(top2ndTVValue),
                    DefaultV.defaultIfNullEmpty(top3rdTVValue)});
        }
    }

    public void setTypeName(String name) {
        if (tvType != null) {
            tvType.setText(DefaultV.defaultIfNullEmpty(name));
        }
    }
}
