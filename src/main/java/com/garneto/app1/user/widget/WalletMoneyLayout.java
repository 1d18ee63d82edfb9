/*
 * Compound view that pairs a row of preset amounts, ChooseMoneyLayout, with a free-entry amount
 * field. setData keeps the raw amounts, passes formatted labels to the chooser, selects position 0
 * and binds the choice listener. Picking a preset empties the typed text and forwards the raw
 * amount at that position to the listener set by setOnChangeMoneyListener. getText returns the
 * typed input trimmed.
 */
package com.garneto.app1.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.user.R;

public class WalletMoneyLayout extends LinearLayout {

    public WalletMoneyLayout(Context context) {
        super(context);
    }

    private EditText moneyEditText;
    private ChooseMoneyLayout chooseMoneyLayout;
    /**
     * Raw amounts in chooser order; a chooser position indexes straight into this array.
     */
    private String[] moneyItems;
    /**
     * Outside listener; it may be null and is checked before each call.
     */
    private ChooseMoneyLayout.onChoseMoneyListener<String> changeMoneyListener;

    public WalletMoneyLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }


    /**
     * Keeps the length and order of the input so positions still match moneyItems; each entry
     * becomes raw value, comma, then the yen label, e.g. "50" becomes "50,¥ 50".
     */
    private String[] formatMoneyItems(String[] str){
        String [] formatStr=new String[str.length];
        for(int i=0;i<str.length;i++){
            formatStr[i]=str[i]+",¥ "+str[i];
        }
        return formatStr;
    }

    private void inflateViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.k_5m, this);
        chooseMoneyLayout = inflate.findViewById(R.id.money_chose_money);
        moneyEditText = inflate.findViewById(R.id.cetInputMoney);
        moneyEditText.setHint(StringChartEncrypt.user_wallet_money_hint);
        moneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empties the field when its whole content is "0", so an amount cannot be a lone
                // zero; "10" is kept because its length is 2.
                if (!TextUtils.isEmpty(s) && s.length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });
    }

    private void bindChoiceListener() {

        chooseMoneyLayout.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void onChoseMoney(int position, boolean isSelect, Object data) {
                // Choosing a preset empties any typed amount.
                moneyEditText.setText("");
                if (changeMoneyListener != null) {
                    // Forwards the raw string from moneyItems, not the formatted label or the
                    // chooser's data argument.
                    changeMoneyListener.onChoseMoney(position, isSelect, moneyItems[position]);
                }
            }
        });
    }

    public EditText getCommonEditText() {
        return moneyEditText;
    }

    public String getText() {
        return moneyEditText.getText().toString().trim();
    }

    /**
     * Choices reach the outside listener only after this runs, since the chooser listener is bound
     * here; each call binds it again.
     */
    public void setData(String[] moneyArray) {
        this.moneyItems = moneyArray;
        chooseMoneyLayout.setMoneyData(formatMoneyItems(moneyArray));
        chooseMoneyLayout.setDefaultPositon(0);
        bindChoiceListener();
    }

    public void setOnChangeMoneyListener(ChooseMoneyLayout.onChoseMoneyListener<String> listener) {
        // May be set before or after setData, because the field is read only when a choice
        // happens.
        this.changeMoneyListener = listener;
    }
}
