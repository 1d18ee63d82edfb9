package com.garneto.app1.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to a few lines until tapped; tapping again cuts it again. The state is kept in the
 * bound item (see ExpandableStatusFix).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private ExpandableStatusFix statusFix;
    private OnExpandOrContractClickListener expandOrContractClickListener;
    private boolean toggleOnClick = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> toggle());
    }

    public void bind(ExpandableStatusFix statusFix) {
        this.statusFix = statusFix;
        apply();
    }

    public void setContent(String content) {
        setText(content);
        apply();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandOrContractClickListener = listener;
    }

    /**
     * With toggle false a tap is only reported to the listener and the text stays as it is.
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean toggle) {
        this.expandOrContractClickListener = listener;
        this.toggleOnClick = toggle;
    }

    private boolean isExpanded() {
        return statusFix != null && statusFix.getStatus() == StatusType.STATUS_EXPAND;
    }

    private void toggle() {
        if (statusFix != null && toggleOnClick) {
            statusFix.setStatus(isExpanded() ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
        }
        apply();
        if (expandOrContractClickListener != null) {
            expandOrContractClickListener.onExpandOrContractClick(isExpanded() ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        }
    }

    private void apply() {
        setMaxLines(isExpanded() ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    /**
     * Told of each tap with the state the text is now in; implement either method.
     */
    public interface OnExpandOrContractClickListener {
        default void onExpandOrContractClick(StatusType status) {
            onClick(status);
        }

        default void onClick(StatusType status) {
        }
    }
}
