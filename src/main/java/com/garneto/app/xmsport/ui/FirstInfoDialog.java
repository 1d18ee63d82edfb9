/*
 * Builds a dialog that the user cannot dismiss from the dialog_first_info layout and can replace
 * its body text. Two labels open web pages, and two labels pass the user's choice to a
 * SureOrCancelListener that the caller supplies. The click handlers read the listener field only
 * when a label is tapped. So the caller may set the listener before or after show(), and a later
 * call replaces the earlier listener.
 */
package com.garneto.app.xmsport.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app.R;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;

/**
 * The agreement asked for at first start: the user agreement and privacy policy open from their
 * links, agreeing reports sure and declining cancel. Only the buttons end it, and the listener
 * dismisses it.
 */
public class FirstInfoDialog extends Dialog {

    /**
     * Shown instead of the layout's agreement text when not empty.
     */
    private final String content;

    /**
     * Null until setSureOrCancelListener is called; a tap on either button while it is null does
     * nothing.
     */
    private SureOrCancelListener sureOrCancelListener;

    public FirstInfoDialog(@NonNull Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        sureOrCancelListener = listener;
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_info);
        // The first call stops the back key from cancelling, and the second stops outside taps
        // from cancelling; both are needed to block both ways.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvContent = findViewById(R.id.tv_first_info_content);
        // TextUtils.isEmpty counts null as empty, so a null content keeps the layout's text the
        // same way "" does.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        TextView tvUserAgreement = findViewById(R.id.tv_first_info_user_agreement);
        TextView tvPrivacyPolicy = findViewById(R.id.tv_first_info_privacy_policy);
        // The url getter runs inside the lambda, so each tap fetches the url again, and the
        // label's current text is read only when the page opens.
        tvUserAgreement.setOnClickListener(v -> openPage(H5UrlConstant.userAgreementUrl(), tvUserAgreement));
        tvPrivacyPolicy.setOnClickListener(v -> openPage(H5UrlConstant.privacyPolicyUrl(), tvPrivacyPolicy));

        findViewById(R.id.tv_first_info_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the dialog is shown
                // still receives the tap.
                if (sureOrCancelListener != null) {
                    sureOrCancelListener.sure();
                }
            }
        });
        findViewById(R.id.tv_first_info_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOrCancelListener != null) {
                    sureOrCancelListener.cancel();
                }
            }
        });
    }

    /**
     * The link's own text titles the page.
     */
    private void openPage(String url, TextView link) {
        WebActivity.start(getContext(), url, link.getText().toString(), true, 0);
    }
}
