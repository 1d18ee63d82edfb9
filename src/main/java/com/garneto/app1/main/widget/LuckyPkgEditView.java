/*
 * Form view for composing a lucky package. It inflates its layout and wires listeners on the
 * amount and count fields, the close button, the sub-type toggle, the type dropdown and the send
 * button, then reports user actions to a LuckyPkgManager.OnViewClickListener. Input state lives in
 * the views themselves: the selected flag of subTypeText holds the sub-type, and a Boolean tag on
 * typeText holds the type; reset restores both. Text watchers strip leading zeros and run the
 * amount and count checks as the user types. The send button re-runs both checks before building a
 * LuckyPkgParams and passing it to the listener as action 4.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LuckyPkgManager;

public class LuckyPkgEditView extends FrameLayout{
    /**
     * 金额输入框
     */
    private EditText mountInput;

    /**
     * 个数输入框
     */
    private EditText numInput;

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    /**
     * 切换普通/运气类型
     */
    private TextView subTypeText;

    /**
     * Dropdown parts: typeLayout opens or closes typeSelectLayout and rotates typeArrow, while
     * type01Layout and type02Layout pick the live-room type or the fans type.
     */
    private ViewGroup typeLayout;
    private ImageView typeArrow;
    private ViewGroup typeSelectLayout;
    private TextView typeText;
    private ViewGroup type01Layout;
    private ViewGroup type02Layout;
    /**
     * Icon and label pairs whose selected state marks the current type option; refreshTypeView
     * keeps exactly one pair selected.
     */
    private ImageView liveIcon;
    private TextView liveText;
    private ImageView fansIcon;
    private TextView fansText;

    private TextView sendButton;

    /**
     * Receiver for close (onClick(0)) and send (onViewAction(4, ...)) events; while it is null
     * those events are dropped.
     */
    private LuckyPkgManager.OnViewClickListener listener;

    /**
     * Every constructor finds the child views before binding listeners, because bindListeners
     * dereferences each field that initViews sets.
     */
    public LuckyPkgEditView(@NonNull Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        // Hides the "0" placeholder while the amount field has focus. It restores the placeholder
        // on blur only when the field is still empty, so a typed value never shows next to the
        // hint.
        mountInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mountInput.setHint("");
                } else {
                    if (TextUtils.isEmpty(mountInput.getText().toString())) {
                        mountInput.setHint("0");
                    }
                }
            }
        });
        mountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replacing the text from inside onTextChanged re-enters this callback with the
                // shorter string, so "007" becomes "07" and then "7" over two passes. The rest of
                // this outer call continues with the once-trimmed value.
                String inputMount = mountInput.getText().toString();
                String parseMount = trimLeadingZeros(inputMount);
                if (!inputMount.equals(parseMount)) {
                    mountInput.setText(parseMount);
                }

                // A whole number under five digits cannot exceed the 20000 cap, so shorter input
                // skips the check and its toast: "9999" is not validated, while "20001" is
                // validated and fails.
                if (parseMount.length() >= 5) {
                    validateMount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same placeholder handling as the amount field: the hint is cleared on focus and restored
        // on blur only if the count field is empty.
        numInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    numInput.setHint("");
                } else {
                    if (TextUtils.isEmpty(numInput.getText().toString())) {
                        numInput.setHint("0");
                    }
                }
            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputNum = numInput.getText().toString();
                String parseNum = trimLeadingZeros(inputNum);
                if (!inputNum.equals(parseNum)) {
                    numInput.setText(parseNum);
                }

                // Any non-empty count is checked at once against the amount-dependent limits in
                // validateNum; the length test reads the text as it was before trimming.
                if (inputNum.length() > 0) {
                    validateNum();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Close is reported as click code 0, the same code that the close buttons of
        // LuckyPkgHomeView and LuckyPkgListView send.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(0);
                }
            }
        });
        subTypeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the sub-type held in the selected flag, then rewrites the label so it
                // names the current kind and offers the other one.
                subTypeText.setSelected(!subTypeText.isSelected());
                setSubTypeText(subTypeText);
            }
        });
        typeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag of typeLayout records whether the dropdown is open, and the
                // arrow is turned 180 degrees while it is.
                typeLayout.setSelected(!typeLayout.isSelected());

                if (typeLayout.isSelected()) {
                    typeArrow.setRotation(180);
                    typeSelectLayout.setVisibility(VISIBLE);
                } else {
                    typeArrow.setRotation(0);
                    typeSelectLayout.setVisibility(GONE);
                }
            }
        });
        type01Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first option stores false in the tag, meaning the live-room type.
                // performClick then toggles typeLayout, which closes the dropdown if it was open.
                typeText.setTag(false);
                refreshTypeView();
                typeLayout.performClick();
            }
        });
        type02Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second option stores true, which isFansType reads as the fans type, then
                // closes the dropdown the same way.
                typeText.setTag(true);
                refreshTypeView();
                typeLayout.performClick();
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of short-circuit evaluation, the count is checked only when the amount
                // passes, so at most one toast shows. Nothing is built or sent without a listener.
                if (validateMount() && validateNum()) {
                    if (listener != null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setMount(StringParser.toInt(mountInput.getText().toString()));
                        params.setNum(StringParser.toInt(numInput.getText().toString()));
                        // Sub-type is 1 when subTypeText is selected, the state whose label says
                        // the current kind is the luck kind, and 0 otherwise. Type is 1 for the
                        // fans option and 0 otherwise.
                        params.setSubType(subTypeText.isSelected() ? 1 : 0);
                        params.setType(isFansType() ? 1 : 0);
                        listener.onViewAction(4, params);
                    }
                }
            }
        });
    }

    /**
     * 校验红包金额
     */
    private boolean validateMount() {
        // An empty field fails with a prompt toast. Otherwise the parsed value may be at most
        // 20000, so 20000 passes and 20001 fails with a toast. Returns true only when both tests
        // pass.
        String inputMount = mountInput.getText().toString();
        if (TextUtils.isEmpty(inputMount)) {
            ToastUtils.show("请输入"+ StringChartEncrypt.hb+"金额!");
            return false;
        }

        double mount = StringParser.toDouble(inputMount);
        if (mount > 20000) {
            ToastUtils.show(StringChartEncrypt.hb+"金额单次最高20000球钻");
            return false;
        }

        return true;
    }

    /**
     * 校验红包数量
     */
    private boolean validateNum() {
        String inputNum = numInput.getText().toString();
        if (TextUtils.isEmpty(inputNum)) {
            ToastUtils.show("请输入"+StringChartEncrypt.hb+"个数!");
            return false;
        }

        // The count limit depends on the amount: below 10, at most 100 items; from 10 up, at most
        // 1000. With amount 5, a count of 150 fails the first test; with amount 10, 150 passes and
        // 1001 fails the second.
        double num = StringParser.toDouble(inputNum);
        double mount = StringParser.toDouble(mountInput.getText().toString());
        if (mount < 10 && num > 100) {
            ToastUtils.show(StringChartEncrypt.hb+"总球钻小于10时，最多设置100个"+StringChartEncrypt.hb);
            return false;
        }
        if (mount >= 10 && num > 1000) {
            ToastUtils.show(StringChartEncrypt.hb+"总球钻大于等于10时，最多设置1000个"+StringChartEncrypt.hb);
            return false;
        }

        return true;
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout to this FrameLayout and returns it,
        // so rootView is this view and plain findViewById calls reach the same children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.j_8, this);
        mountInput = rootView.findViewById(R.id.et_input_mount);
        numInput = rootView.findViewById(R.id.et_input_num);
        closeButton = rootView.findViewById(R.id.iv_close);
        subTypeText = rootView.findViewById(R.id.tv_lucky_pkg_sub_type);
        typeLayout = rootView.findViewById(R.id.layout_lucky_pkg_type);
        typeArrow = rootView.findViewById(R.id.iv_lucky_pkg_type);
        typeSelectLayout = rootView.findViewById(R.id.layout_select_lucky_pkg_type);
        typeText = rootView.findViewById(R.id.tv_lucky_pkg_type);
        type01Layout = rootView.findViewById(R.id.layout_lucky_pkg_type_01);
        type02Layout = rootView.findViewById(R.id.layout_lucky_pkg_type_02);
        liveIcon = rootView.findViewById(R.id.iv_lucky_pkg_type_live);
        liveText = findViewById(R.id.tv_luck_pkg_type_live);
        fansIcon = rootView.findViewById(R.id.iv_lucky_pkg_type_fans);
        fansText = findViewById(R.id.tv_luck_pkg_type_fans);
        sendButton = rootView.findViewById(R.id.tv_send);

        ((TextView) rootView.findViewById(R.id.tv_num)).setText(StringChartEncrypt.hb+"个数");
        ((TextView) rootView.findViewById(R.id.tv_type)).setText(StringChartEncrypt.hb+"类型");
        ((TextView) rootView.findViewById(R.id.tv_tips)).setText("单个"+StringChartEncrypt.hb+"不能超过20,000球钻");
        // Label text is composed at runtime by joining StringChartEncrypt.hb with fixed wording.
        typeText.setText("直播间"+StringChartEncrypt.hb);
        liveText.setText("直播间"+StringChartEncrypt.hb);
        sendButton.setText("立即发"+StringChartEncrypt.hb);
        fansText.setText("粉丝"+StringChartEncrypt.hb);

        // reset runs last because it reads and writes every view found above.
        reset();
    }

    private void reset() {
        // Clearing the fields first fires both text watchers with empty text. Empty text trims to
        // itself and passes neither length check, so no validation toast appears. Hints, the
        // sub-type, a closed dropdown and the live-room type are then restored, and focus leaves
        // both fields.
        mountInput.getEditableText().clear();
        numInput.getEditableText().clear();
        mountInput.setHint("0");
        numInput.setHint("0");
        subTypeText.setSelected(false);
        setSubTypeText(subTypeText);
        typeLayout.setSelected(false);
        typeArrow.setRotation(0);
        typeSelectLayout.setVisibility(GONE);
        typeText.setTag(false);
        refreshTypeView();
        mountInput.clearFocus();
        numInput.clearFocus();
    }

    private void setSubTypeText(TextView textView) {
        // The label gives the current kind, followed by the other kind as an offer highlighted in
        // one fixed color through TextTinter.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(textView.isSelected()){
            ssb.append("当前为运气"+StringChartEncrypt.hb+"，改为").append(TextTinter.createColoredText("普通"+StringChartEncrypt.hb,Color.parseColor("#fde5af")));
        }else {
            ssb.append("当前为普通"+StringChartEncrypt.hb+"，改为").append(TextTinter.createColoredText("运气"+StringChartEncrypt.hb,Color.parseColor("#fde5af")));
        }
        textView.setText(ssb);
    }

    /**
     * 去掉一个前导 0，剩余的由文本监听再次触发处理
     */
    private String trimLeadingZeros(@NonNull String originText) {
        String parseText = "";

        // Empty text or text not starting with 0 comes back unchanged, and a lone "0" becomes
        // empty. Otherwise exactly the first character is cut, so "0012" returns "012".
        if (TextUtils.isEmpty(originText) || originText.startsWith("0") == false) {
            return originText;
        }

        if (originText.equals("0")) {
            return parseText;
        }

        parseText = SubStringUtil.substring(originText, 1, originText.length());
        trimLeadingZeros(parseText);
        return parseText;
    }

    private void refreshTypeView() {
        // Driven by isFansType, this renames typeText to the chosen type and selects only that
        // option's icon and label.
        if (isFansType()) {
            typeText.setText("粉丝"+StringChartEncrypt.hb);

            liveIcon.setSelected(false);
            liveText.setSelected(false);

            fansIcon.setSelected(true);
            fansText.setSelected(true);
        } else {
            typeText.setText("直播间"+StringChartEncrypt.hb);

            liveIcon.setSelected(true);
            liveText.setSelected(true);

            fansIcon.setSelected(false);
            fansText.setSelected(false);
        }
    }

    private boolean isFansType() {
        // The tag counts as the fans type only when it is a Boolean true; a missing or non-Boolean
        // tag reads as the live-room type.
        return typeText.getTag() != null
                && (typeText.getTag() instanceof Boolean)
                && (boolean) typeText.getTag();
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * When needClearData is true, reset restores the defaults before the view becomes visible;
     * when false, whatever was typed last time is kept.
     */
    public void show(boolean needClearData) {
        if (needClearData) {
            reset();
        }

        setVisibility(View.VISIBLE);
    }
}
