/*
 * Custom View that inflates layout k_35 and keeps the result in rootView. It binds fields for an
 * upper team block (logo, name and three score texts) and a lower team block (logo and three score
 * texts). Every constructor chains to the three-argument one, which calls initView, so each way of
 * building the view inflates the layout.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.score.R;

public class TaoTaiView extends View {

    private Context mContext;
    private View rootView;
    private RelativeLayout rl_up_half_team;
    private ImageView iv_team_logo_up;
    private TextView tv_team_name_up;
    private TextView tv_get_score_up_1;
    private TextView tv_get_score_up_2;
    private TextView tv_get_score_up_3;
    private RelativeLayout rl_down_half_team;
    private ImageView iv_team_logo_down;
    private TextView tv_get_score_down_1;
    private TextView tv_get_score_down_2;
    private TextView tv_get_score_down_3;
    private Bitmap bitmap;


    /**
     * Passes null attributes on to the two-argument constructor.
     */
    public TaoTaiView(Context context) {
        this(context, null);
    }

    /**
     * Passes a default style attribute of 0 on to the full constructor.
     */
    public TaoTaiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext is set before initView because the inflater is built from it.
     */
    public TaoTaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {
        // With a null parent, inflate returns the layout's own root view, and the root element's
        // layout parameters are not applied.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.k_35, null);
        rl_up_half_team = rootView.findViewById(R.id.rl_up_half_team);
        iv_team_logo_up = rootView.findViewById(R.id.iv_team_logo_up);
        tv_team_name_up = rootView.findViewById(R.id.tv_team_name_up);
        tv_get_score_up_1 = rootView.findViewById(R.id.tv_get_score_up_1);
        tv_get_score_up_2 = rootView.findViewById(R.id.tv_get_score_up_2);
        tv_get_score_up_3 = rootView.findViewById(R.id.tv_get_score_up_3);

        // The lower block has no name field, only a logo and three score texts.
        rl_down_half_team = rootView.findViewById(R.id.rl_down_half_team);
        iv_team_logo_down = rootView.findViewById(R.id.iv_team_logo_down);
        tv_get_score_down_1 = rootView.findViewById(R.id.tv_get_score_down_1);
        tv_get_score_down_2 = rootView.findViewById(R.id.tv_get_score_down_2);
        tv_get_score_down_3 = rootView.findViewById(R.id.tv_get_score_down_3);
    }
}
