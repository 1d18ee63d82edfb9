/*
 * Runs the screen where a user changes their nickname. startActivity passes the current UserInfo
 * under "info", and initData shows that name and quietly asks the server whether a change is
 * allowed. While the user types, a text watcher enables the send button and trims input to MaxNum.
 * A click checks the name locally, then either sends it or first asks for the status again. A
 * successful update stores the name in LoginManager, posts an UpdateUserInfo event on LiveEventBus
 * and closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.SuperTextView;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.UserNameAlterData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class AccountSetNameActivity extends SystemBarActivity {

    private Button btSend;
    private CommonEditText cetSetNewName;
    private String strSetNewName = "";
    private String initName = "";
    private View vNewNameLine;
    private SuperTextView stvNickName;
    private CommonTitleBar commonTitleBar;
    private TextView tvNoAlter;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Becomes true only in the status branch that hides the input and shows the server prompt; any
     * failed status request resets it to false.
     */
    private boolean hasClient = false;
    /**
     * Lets the failure handler in getNickNameStatus tell the first status request, made from
     * initData, from later ones; any response clears it.
     */
    private boolean isFirstClient = true;
    /**
     * Cap enforced while typing; processClick checks the same 24 as a literal, with a lower bound
     * of 2.
     */
    private static final int MaxNum = 24;

    /**
     * Counts characters 1 to 126 as one unit and all others, including 0, as two; for "ab"
     * followed by one CJK character the result is 1 + 1 + 2 = 4.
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

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_8a;
    }

    @Override
    protected void initData() {
        // The "info" key must match the one startActivity writes; with no extra the label stays
        // unset and initName stays empty.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            try {
                String nickName = userInfo.getNickName();
                initName = nickName;
                stvNickName.setRightString(nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passing false means a permitted change only refreshes state and sends nothing.
        getNickNameStatus(false);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.btSend);
        cetSetNewName = findViewById(R.id.cetSetNewName);
        vNewNameLine = findViewById(R.id.v_reset_new_name_line);
        tvNoAlter = findViewById(R.id.tv_no_alter);
        stvNickName = findViewById(R.id.stvNickName);
        stvNickName.getRightTextView().setSingleLine(true);
        stvNickName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        commonTitleBar = findViewById(R.id.commonTitleBar);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        cetSetNewName.addTextChangedListener(mTextWatcher);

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
        public void afterTextChanged(Editable editable) {
            // Any edit clears the previous hint or error.
            tvNoAlter.setText("");
            // An empty field disables the button and dims it to half alpha; any text restores full
            // alpha.
            btSend.setEnabled(!TextUtils.isEmpty(editable));
            if (TextUtils.isEmpty(editable)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1.0f);
            }
            selectionStart = cetSetNewName.getSelectionStart();
            selectionEnd = cetSetNewName.getSelectionEnd();
            // Detached so the deletions in the loop below don't call afterTextChanged again while
            // it is still running; it is attached again once the text fits.
            cetSetNewName.removeTextChangedListener(mTextWatcher);
            // Trim characters before the cursor until the name fits the length limit
            while (FormatUtil.getNameLength(editable.toString()) > MaxNum) {
                // Each pass removes the character just before the cursor plus any selected span,
                // then moves both ends back by one, so text pasted past the limit is cut from the
                // cursor backward.
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            cetSetNewName.addTextChangedListener(mTextWatcher);
        }
    };


    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.btSend) {
            VibratorManager.INSTANCE.vibrate();
            // Saved in a field because the deferred send in getNickNameStatus and
            // sendUserNickNameSuccess read it after this method returns.
            strSetNewName = cetSetNewName.getText().toString();
            if (!FormatUtil.isValidName(strSetNewName)) {
                setHintText(getString(R.string.k_mq));
                return;
            }
            int nameLength = FormatUtil.getNameLength(strSetNewName);
            if (nameLength > 24 || nameLength < 2) {
                showToastMsgShort(getString(R.string.k_mx));
                return;
            }
            String nickName = strSetNewName;
            // Checks run in order: format, then length 2 to 24, then equality with the name shown
            // at start; only a changed name reaches the network.
            if (initName.equals(nickName)) {
                setHintText(AppUtils.getString2(R.string.k_n0));
            } else {
                if (hasClient) {
                    sendUserNickName(nickName);
                } else {
                    // Without a prior status that set hasClient, the status is queried again with
                    // send=true, and the name goes out only if no change limit is reported.
                    getNickNameStatus(true);
                }
            }
        }
    }


    private void setHintText(String tipMsg) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // For "abc：xyz", i is 4, so "abc：" gets color_a5a5a5 and "xyz" gets color_6969f1.
        if (tipMsg.contains("：")) {
            int i = tipMsg.indexOf("：") + 1;
            spannableStringBuilder.append(TextTinter.createColoredText(
                    tipMsg.substring(0, i), ContextCompat.getColor(mContext, R.color.color_a5a5a5))).append(
                    TextTinter.createColoredText(
                            tipMsg.substring(i), ContextCompat.getColor(mContext, R.color.color_6969f1)));
        } else if (tipMsg.length() > 10) {// the last 10 characters may be a date
            // The length must be over 10, so for a 25-character tip the first 15 characters and
            // the last 10 get separate colors when the tail parses.
            String time = tipMsg.substring(tipMsg.length() - 10);
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            try {
                format.setLenient(false);//这里防止日期溢出
                format.parse(time);//有异常这句就不往下执行了
                spannableStringBuilder.append(TextTinter.createColoredText(
                        tipMsg.substring(0, tipMsg.length() - 10),
                        ContextCompat.getColor(mContext, R.color.color_a5a5a5))).append(
                        TextTinter.createColoredText(time,
                                ContextCompat.getColor(mContext, R.color.color_6969f1)));
            } catch (Exception e) {//日期非法。
                spannableStringBuilder.append(TextTinter.createColoredText(tipMsg,
                        ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
                e.printStackTrace();
            }
        } else {
            // Short messages, and error texts built as "*" plus a message, usually end here or in
            // the catch above, so they show in color_ff5d5d.
            spannableStringBuilder.append(TextTinter.createColoredText(tipMsg,
                    ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
        }
        tvNoAlter.setText(spannableStringBuilder);
    }

    private void getNickNameStatus(boolean send) {
        userHttpApi.getUserNameStatus(new LifecycleCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData alterData) {
                isFirstClient = false;
                // A prompt is shown only when the data exists, the name-updated flag is false and
                // the prompt text is non-empty; otherwise a pending send goes ahead.
                if (alterData != null && !alterData.isUpdatedNickname() && !TextUtils.isEmpty(alterData.getUpdateNicknamePrompt())) {
                    // Hiding the button, line and field leaves the prompt as the only content, so
                    // no further name can be submitted.
                    btSend.setVisibility(View.GONE);
                    vNewNameLine.setVisibility(View.GONE);
                    cetSetNewName.setVisibility(View.GONE);
                    setHintText(alterData.getUpdateNicknamePrompt());
                    hasClient = true;
                } else {
                    if (send)
                        sendUserNickName(strSetNewName);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hasClient = false;
                // The failure hint appears only when this is not the first status request, so the
                // query from initData fails silently.
                if (!isFinishing()) {
                    if (!isFirstClient) {
                        String msg = TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.k_ne) : errMsg;
                        setHintText("*" + msg);
                    }
                }
                isFirstClient = false;
            }
        });
    }


    public void sendUserNickName(String nickName) {
        // The loading dialog is hidden in both callbacks, but only while the activity is not
        // finishing.
        showDialogLoading(AppUtils.getString2(R.string.k_ni));
        Map<String, String> params = new HashMap<>();
        // The server receives the new name under the single key "nickName".
        params.put("nickName", nickName);
        userHttpApi.updateUserData(params, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserNickNameSuccess();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (TextUtils.isEmpty(errMsg)) {
                    // An empty server message is replaced by the same fallback string the status
                    // failure uses.
                    errMsg = AppUtils.getString2(R.string.k_ne);
                }
                if (!isFinishing()) {
                    hideDialogLoading();
                    setHintText("*" + errMsg);
                }
            }
        });
    }

    public void sendUserNickNameSuccess() {
        showToastMsgShort(getString(R.string.k_m6));
        // initName is updated before finish so the in-memory state matches the server.
        initName = strSetNewName;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            // Updates the cached UserInfo so other screens reading LoginManager see the new name.
            userInfo.setNickName(strSetNewName);
            LoginManager.setUserInfo(userInfo);
        }
        // Listeners on "KEY_UpdateUserInfo" get the new name in an UpdateUserInfo built with type
        // 1 and empty strings in the other fields.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(1, "", "", strSetNewName, "", ""));
        finish();
    }

    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, AccountSetNameActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }
}
