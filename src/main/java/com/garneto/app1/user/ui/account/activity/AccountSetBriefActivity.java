/*
 * Edits the user's personal description, capped at MaxNum (100) characters. The text watcher dims
 * the save button when the field is empty, trims any input beyond the cap and updates the
 * "count/100" counter. Saving checks the text, then sends it through updateUserData. On success,
 * it updates the cached LoginManager user, posts an update event and closes the screen. On
 * failure, the message is shown in tvNotAlter. initView must run before initData, because initData
 * fills views that only initView assigns.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountSetBriefActivity extends SystemBarActivity {
    private Button btSend;
    private EditText cetBriefName;
    private CommonTitleBar commonTitleBar;
    private TextView tvNum, tvNotAlter;
    /**
     * This cap drives the trimming and the counter; processClick checks the same limit with the
     * literal 100.
     */
    private static final int MaxNum = 100;
    private UserHttpApi userHttpApi=new UserHttpApi();
    private String strSetNewName = "";
    private String personalDesc="";
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvNotAlter.setText("");
            btSend.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1);
            }

            // The excess is deleted one character at a time, just before the cursor. Example: 98
            // characters with 5 pasted at the end puts the cursor at 103. The loop deletes 102,
            // then 101, then 100, leaving 100 characters that keep the first two pasted ones.
            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();
            // The listener is detached so these deletions do not call afterTextChanged again while
            // the loop runs.
            cetBriefName.removeTextChangedListener(mTextWatcher);
            while (s.length() > MaxNum) {
                //删除多余输入的字
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            cetBriefName.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };
    private void setLeftCount() {
        // The expression reduces to the current length, so 37 characters show "37/100".
        tvNum.setText((MaxNum - (MaxNum - getInputCount()))
                +"/"+MaxNum);
    }
    static String regEx="[\\u4e00-\\u9fa5]";

    //编译正则表达式

    static Pattern p=Pattern.compile(regEx);

    private long getInputCount() {
        if (cetBriefName != null&& cetBriefName.getText()!=null) {
            return cetBriefName.getText().length();
        }
        return 0;
    }
    /**
     * Counts characters with codes 1 to 126 as 1, and all others, including code 0, as 2. For
     * example, "ab中" gives 1+1+2 = 4.
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return Math.round(len);
    }
    private static int getChineseCount(String s) {
        Matcher m=p.matcher(s);

        int count=0;


        // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1. For
        // example, "a中文" gives 2.
        while(m.find()){

            for(int i =0;i<=m.groupCount();i++){
                count = count+1;
            }
        }

        return count;
    }

    public static void startActivity(Activity activity,UserInfo userInfo){
        Intent intent=new Intent(activity,AccountSetBriefActivity.class);
        intent.putExtra("info",userInfo);
        activity.startActivity(intent);

    }


    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener(){

            @Override
            public void onClicked(View view, int action, String extra) {
                if(action==2 ||action==1){
                    finish();
                }
            }
        });
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {

        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_8d;
    }

    /**
     * 获取个人简介
     */
    @Override
    protected void initData() {
        // setText here fires the watcher attached in initView, which enables the button and
        // applies the cap. The original text is kept in personalDesc so an unchanged save can be
        // refused.
        UserInfo userInfo = (UserInfo) getIntent().getParcelableExtra("info");

        if (userInfo != null){
            String personalDesc = userInfo.getPersonalDesc();
            if(!TextUtils.isEmpty(personalDesc)){
                cetBriefName.setText(personalDesc);
                cetBriefName.setSelection(cetBriefName.getText().length());
            }
            this.personalDesc=personalDesc;
        }

        tvNum.setText(getInputCount()+"/" + MaxNum);

    }


    @Override
    protected void initView() {
        btSend = (Button)findViewById(R.id.btSend);
        cetBriefName=(EditText)findViewById(R.id.cetBriefName);
        tvNum=(TextView) findViewById(R.id.tvNum);
        tvNotAlter=(TextView) findViewById(R.id.tv_no_alter);
        commonTitleBar=findViewById(R.id.commonTitleBar);
        cetBriefName.addTextChangedListener(mTextWatcher);
    }

    /**
     * 保存个人简介
     */
    @Override
    protected void processClick(View view) {
        if(view.getId()==R.id.btSend){
            VibratorManager.INSTANCE.vibrate();
            // Whitespace-only input counts as empty because of the trim.
            strSetNewName = DefaultV.defaultIfNullEmpty(strSetNewName =cetBriefName.getText().toString());
            if(strSetNewName.trim().length()==0){
                sendUserPersonalDescFailed("简介不能为空");
                return;
            }
            if(strSetNewName.length()>100){
                sendUserPersonalDescFailed("简介不能超过100字");
                return;
            }
            if (TextUtils.isEmpty(personalDesc)) {
                personalDesc = "";
            }
            // An unchanged description is refused, and no request is sent.
            if (personalDesc.equals(strSetNewName)) {
                sendUserPersonalDescFailed("请修改个人简介，再保存");
                return;
            }
            sendUserPersonalDesc(strSetNewName);
        }
    }

    public void sendUserPersonalDesc(String strPersonalDesc) {
        showDialogLoading("保存中…");
        Map<String,String> params=new HashMap<>();
        // Only the personalDesc key is sent, so the update carries just the description.
        params.put("personalDesc",strPersonalDesc);
        userHttpApi.updateUserData(params, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescSuccess();
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescFailed(errorMsg);
                }
            }
        });
    }

    /**
     * Messages appear with a "*" prefix and are cleared by the watcher on the next edit.
     */
    public void sendUserPersonalDescFailed(String mssg) {
        tvNotAlter.setText("*"+mssg);
    }
    public void sendUserPersonalDescSuccess() {
        showToastMsgShort(getString(R.string.k_m6));
        // strSetNewName still holds the text validated at click time. It becomes the new baseline,
        // is written to the cached user and is posted as event type 7 before the screen closes.
        this.personalDesc=strSetNewName;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setPersonalDesc(personalDesc);
            LoginManager.setUserInfo(userInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "","","", strSetNewName));
        finish();
    }
}
