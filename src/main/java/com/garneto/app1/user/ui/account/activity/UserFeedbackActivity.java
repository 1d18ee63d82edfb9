/*
 * Shows a one-page pager that holds either a problems page or a feedback page, chosen by the
 * "type" extra. toActivity is the launch path that puts that extra, and getIntentData reads it
 * back, falling back to IS_PROBLEM. initView and initData both branch on showType, one to set the
 * title text and the other to pick the fragment. Title bar actions 1 and 2 both close the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.common.base.BaseFragmentAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.widget.ProblemFragment;
import com.garneto.app1.user.widget.ReportFragment;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackActivity extends SystemBarActivity {


    private CommonTitleBar commonTitleBar;
    private ViewPager vpFeedback;


    /**
     * Only IS_PROBLEM selects the problems page; any other value, such as IS_FEEDBACK or 7, takes
     * the feedback branch.
     */
    private int showType = IS_PROBLEM;
    public static final int IS_PROBLEM = 1;
    public static final int IS_FEEDBACK = 2;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent()!=null){
            showType = getIntent().getIntExtra("type",IS_PROBLEM);
        }
    }

    /**
     * Starts this screen from the given activity; type should be IS_PROBLEM or IS_FEEDBACK to
     * match the branches below.
     */
    public static void toActivity(FragmentActivity activity,int type){
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(activity,UserFeedbackActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.k_53;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        // The left text view serves as the screen title here and uses the same text as the single
        // tab.
        commonTitleBar.getLeftTextView().setText(showType == IS_PROBLEM ? "常见问题":"意见反馈");

        vpFeedback = findViewById(R.id.vp_feedback);
    }

    @Override
    protected void initData() {
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
       // Each branch adds one title and one fragment, so the adapter gets two lists of size 1 at
       // matching indexes.
       if ( showType == IS_PROBLEM){
           tabList.add("常见问题");
           fragments.add(new ProblemFragment());
       }else {
           tabList.add("意见反馈");
           fragments.add(new ReportFragment());
       }

        BaseFragmentAdapter feedbackAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabList);

        vpFeedback.setAdapter(feedbackAdapter);

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 fall through to the same finish; other actions are ignored.
                switch (action) {
                    case 2://结束
                    case 1://结束
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
