/*
 * Shows the live-chat conduct rules as one formatted block of text under a title bar that closes
 * the screen. initData builds the text in one SpannableStringBuilder: a plain intro, eight
 * numbered rules in bold skin-dependent color, and a plain closing paragraph. It then sets the
 * result on tvRule, so it relies on initView having looked that view up first.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;

public class DqLiveRuleActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvRule;

    /**
     * Starts the screen with the given context and passes no extras, because the rule text is
     * fixed in code.
     */
    public static void toActivity(Context ctx) {
        Intent intent = new Intent(ctx, DqLiveRuleActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_h0;
    }

    @Override
    protected void initData() {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // The intro and closing paragraphs are appended as plain strings, so they keep the
        // TextView's default style; only the rule lines pass through getSpannableString.
        ss.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        ss.append(getSpannableString("\n1、严禁发送广告类弹幕；\n"));
        ss.append(getSpannableString("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        ss.append(getSpannableString("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        ss.append(getSpannableString("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        ss.append(getSpannableString("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        ss.append(getSpannableString("\n6、严禁假冒星河直播官方工作人员发送弹幕；\n"));
        ss.append(getSpannableString("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        ss.append(getSpannableString("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        ss.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        tvRule.setText(ss);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        tvRule = findViewById(R.id.tv_rule_content);

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen; every other action is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    private SpannableString getSpannableString(String str) {
        SpannableString ss = new SpannableString(str);
        // Both spans cover the whole string, including its leading and trailing newlines;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after it from taking on the style.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color is resolved through the skin resources once, when the span is built; the span
        // stores that int, so a later skin change does not recolor text already set.
        ss.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.skin_2C2A29_E5FFFFFF)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void processClick(View v) {

    }
}
