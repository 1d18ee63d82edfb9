/*
 * Lets the user edit an announcement text of at most 50 characters and save it to the server. The
 * caller passes the current text as the "AnchorDesc" extra. initData puts that text in the editor
 * and keeps it in personalDesc, so the send click can refuse an unchanged text. A TextWatcher on
 * the editor enables the send button only for non-empty input, cuts input back to 50 characters
 * and refreshes the counter. On send, processClick validates the text, then sendUserPersonalDesc
 * calls UserHttpApi; on success it posts the new text on the "KEY_ANCHOR_NOTICE" LiveEventBus
 * channel and closes the screen.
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
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.utils.UserLoginUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnchorNoticeActivity extends SystemBarActivity {

    /**
     * Upper limit in characters, used both by the watcher's trimming loop. The "/50" counter
     * suffix and the send check write the same limit as a literal.
     */
    private static final int MaxNum = 50;

    private UserHttpApi userHttpApi = new UserHttpApi();

    private CommonTitleBar commonTitleBar;
    private EditText  cetBriefName;
    private TextView tvNum;
    private Button btSend;

    /**
     * Text read from the editor at the last send click; the success callback posts this value.
     */
    private String strSetNewName = "";
    /**
     * Text the screen opened with, or null or empty when there was none. A send with the same text
     * is refused.
     */
    private String personalDesc = "";

    /**
     * Weighted length: each char with code 1 to 126 counts 1, and every other char (including 0,
     * 127 and CJK characters) counts 2. Example: "ab汉" gives 1 + 1 + 2 = 4. The sum is always
     * whole, so Math.round only converts the double to a long.
     */
    public static long calculateLength(CharSequence cs) {
        double len = 0;
        for (int i = 0; i < cs.length(); i++) {
            char temp = cs.charAt(i);
            //ASCII字符长度为1，其他字符（如汉字）长度为2
            if (((int) temp) > 0 && ((int) temp) < 127) {
                len++;
            } else {//汉字所占个数
                len += 2;
            }
        }
        return Math.round(len);
    }

    // 匹配汉字
    static String regEx = "[\\u4e00-\\u9fa5]";
    static Pattern chinesePattern = Pattern.compile(regEx);

    /**
     * Counts matches of chinesePattern. The pattern has no groups, so groupCount() is 0 and the
     * inner loop adds exactly 1 per matched character. Example: "a汉字" gives 2.
     */
    private static int getChineseCount(String chineseStr) {
        int count = 0;
        Matcher patternMatcher = chinesePattern.matcher(chineseStr);
        while (patternMatcher.find()) {
            for (int i = 0; i <= patternMatcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Plain UTF-16 char count of the editor, not the weighted calculateLength.
     */
    private long getInputCount() {
        return cetBriefName.getText().toString().length();
    }

    private void setLeftCount() {
        // MaxNum - (MaxNum - n) equals n, so the counter shows characters used, for example
        // "12/50".
        tvNum.setText(String.valueOf(MaxNum - (MaxNum -getInputCount())) + "/50");
    }

    public static void startActivity(Activity mContext, UserInfo userInfo, String desc) {
        Intent intent = new Intent(mContext,AnchorNoticeActivity.class);
        intent.putExtra("info",userInfo);
        intent.putExtra("AnchorDesc",desc);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

        btSend.setOnClickListener(this);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen without saving.
                if (action == 2 || action == 1) {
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
        return R.layout.k_8l;
    }

    @Override
    protected void initData() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        String desc = getIntent().getStringExtra("AnchorDesc");
        personalDesc = desc;
        // With no text passed in, only a hint is shown; personalDesc keeps the null or empty
        // value, which processClick later turns into "".
        if(!TextUtils.isEmpty(desc)){
            cetBriefName.setText(desc);
            // Moves the cursor to the end so typing appends to the existing text.
            cetBriefName.setSelection(cetBriefName.getText().length());
        } else{
            cetBriefName.setHint("请填写公告信息");
        }

        // Initial counter for the prefilled text, for example "0/50" when the editor is empty.
        tvNum.setText(getInputCount() + "/50");
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.btSend);
        cetBriefName = findViewById(R.id.cetBriefName);
        tvNum = findViewById(R.id.tvNum);

        commonTitleBar = findViewById(R.id.commonTitleBar);

        cetBriefName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void processClick(View view) {

        if (view.getId() == R.id.btSend) {
            VibratorManager.INSTANCE.vibrate();
            strSetNewName = cetBriefName.getText().toString();
            if (strSetNewName == null) strSetNewName = "";

            int count = strSetNewName.length();

            // Empty or whitespace-only input is rejected before the length rule applies.
            if (count == 0 || strSetNewName.trim().length() == 0) {
                showToastMsgShort(getString(R.string.k_mt));
                return;
            }

            // Accepted length is 2 to 50 characters inclusive. For example, "a" and a 51-character
            // text both get the same toast.
            if (count > 50 || count < 2) {
                showToastMsgShort(getString(R.string.k_m2));
                return;
            }
            // Maps null to "" so the equals call below cannot hit null.
            if (TextUtils.isEmpty(personalDesc)) personalDesc = "";
            if (personalDesc.equals(strSetNewName)){
                showToastMsgShort("请修改公告信息，再保存");
                return;
            }
            sendUserPersonalDesc(strSetNewName);
        }

    }

    public void sendUserPersonalDesc(String strSetNewName){

        showDialogLoading("保存中…");

        // The callback is tied to this activity's lifecycle. Both branches return early when
        // isFinishing, so they don't touch the dialog or toasts of a closing screen.
        userHttpApi.updateAnthorNotice(strSetNewName, new LifecycleCallback<String>(this) {

            @Override
            public void onFailed(int code, String message) {
                if(isFinishing()) return;

                hideDialogLoading();
                sendUserPersonalDescFailed(message);
            }

            @Override
            public void onSuccess(String data) {
                if(isFinishing()) return;
                hideDialogLoading();
                // Listeners on this key receive the new text before the success toast and finish.
                LiveEventBus.get("KEY_ANCHOR_NOTICE").post(strSetNewName);
                sendUserPersonalDescSuccess();
            }
        });
    }

    public void sendUserPersonalDescFailed(String message){
        UserLoginUtils.Companion.getInstance().showToastWithIcon(getLayouInflater(), message,R.mipmap.h);
    }

    public void sendUserPersonalDescSuccess(){
        showToastMsgShort(getString(R.string.k_m3));
        finish();
    }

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
            // The button is enabled at full opacity only for non-empty text; empty text disables
            // it and shows it at half alpha.
            btSend.setEnabled(!TextUtils.isEmpty(s));

            if (TextUtils.isEmpty(s)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1f);
            }

            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();
            // The watcher is removed while deleting so that each s.delete does not re-enter
            // afterTextChanged; it is re-added after the loop.
            cetBriefName.removeTextChangedListener(mTextWatcher);

            // Each pass deletes the one char just before the cursor until the length is MaxNum.
            // Example: pasting up to 53 chars with the cursor at 53 removes chars 52, 51 and 50,
            // leaving 50. Exceptions from delete are printed and the loop tries again.
            while (s.length() > MaxNum){
                try {
                    s.delete(selectionStart - 1,selectionEnd);
                    selectionStart -- ;
                    selectionEnd -- ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cetBriefName.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };
}
