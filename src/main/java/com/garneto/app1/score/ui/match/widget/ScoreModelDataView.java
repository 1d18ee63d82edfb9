/*
 * Fills a three-by-three grid of odds text for one match from its odds bean, choosing which
 * sub-items and fields to show from the global score model setting (1 or 2) and from whether the
 * match is playing or waiting. The getOp, getRP and getDX helpers each turn one odds item into
 * three cell strings, using empty strings for a missing item or field. A static map, shared by
 * every instance, keeps the bean last bound for each match id. In model 1, for playing or waiting
 * matches, setText uses it to compare each new cell with the previous one and briefly highlight
 * the change. init must find the nine views before bindData runs.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.utils.Constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 盘口数据view
 */
public class ScoreModelDataView extends LinearLayout {

    /**
     * Three rows of three cells. bindData fills each row from one odds item: left value, middle
     * value, right value.
     */
    private TextView tvTop01;
    private TextView tvTop02;
    private TextView tvTop03;
    private TextView tvMiddle01;
    private TextView tvMiddle02;
    private TextView tvMiddle03;
    private TextView tvBottom01;
    private TextView tvBottom02;
    private TextView tvBottom03;

    /**
     * Bean from the latest bindData. getDX92 and getDX130 read this field directly instead of
     * taking a parameter.
     */
    private MatchOdsBean ods;

    LifecycleHandler handler;

    /**
     * Static, so every view instance shares it. A recycled view bound to a different match still
     * compares against that match's last values. The entry for a match is overwritten on each
     * bind.
     */
    static Map<Integer, MatchOdsBean> oldMap = new HashMap<>();

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, so 2.0f gives "2" and 2.25f
     * gives "2.25". The US symbols make the separator always '.', which lets setText parse the
     * string back with Float.parseFloat.
     */
    private static DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));


    /**
     * A null item gives three empty strings, so callers can index the result without null checks.
     */
    private String[] getOp(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.valueForType1);
            ops[1] = getDefaultStr(ods.valueForTypeX);
            ops[2] = getDefaultStr(ods.valueForType2);
        }
        return ops;
    }

    private String[] getRP(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.valueForType1);
            ops[1] = getDefaultStr(ods.ovalueSlash);
            ops[2] = getDefaultStr(ods.valueForType2);
        }
        return ops;
    }

    /**
     * Unlike getRP, the middle cell here comes from the numeric ovalueNum, formatted by
     * getFormatStr.
     */
    private String[] getDX(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.valueForType1);
            ops[1] = getFormatStr(ods.ovalueNum);
            ops[2] = getDefaultStr(ods.valueForType2);
        }
        return ops;
    }

    /**
     * The "2" variants read the value0 fields. In model 1 they are used for matches that are
     * neither playing nor waiting.
     */
    private String[] getOp2(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.value0ForType1);
            ops[1] = getDefaultStr(ods.value0ForTypeX);
            ops[2] = getDefaultStr(ods.value0ForType2);
        }
        return ops;
    }

    private String[] getRP2(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.value0ForType1);
            ops[1] = getDefaultStr(ods.ovalue0Slash);
            ops[2] = getDefaultStr(ods.value0ForType2);
        }
        return ops;
    }

    /**
     * The middle cell is the raw ovalue0 string, not a formatted number as in getDX.
     */
    private String[] getDX2(MatchOdsItemBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            ops[0] = getDefaultStr(ods.value0ForType1);
            ops[1] = getDefaultStr(ods.ovalue0);
            ops[2] = getDefaultStr(ods.value0ForType2);
        }
        return ops;
    }

    private String[] getDX92() {
        String[] ops = {"", "", ""};
        if (ods != null) {
            MatchOdsItemBean _9 = ods._9;
            if (_9 != null) {
                ops[0] = getDefaultStr(_9.value0ForType1);
                ops[1] = getFormatStr(_9.ovalue0Num);
                ops[2] = getDefaultStr(_9.value0ForType2);
            }
        }
        return ops;
    }

    /**
     * Model 2 uses this for matches that are not playing or waiting. It reads the non-zero value
     * fields of _9.
     */
    private String[] getDX9(MatchOdsBean ods) {
        String[] ops = {"", "", ""};
        if (ods != null) {
            MatchOdsItemBean _9 = ods._9;
            if (_9 != null) {
                ops[0] = getDefaultStr(_9.valueForType1);
                ops[1] = getFormatStr(_9.ovalueNum);
                ops[2] = getDefaultStr(_9.valueForType2);
            }
        }
        return ops;
    }

    /**
     * Model 2 uses this for playing or waiting matches. It reads _130 from the ods field set at
     * the start of bindData.
     */
    private String[] getDX130() {
        String[] ops = {"", "", ""};
        if (ods != null) {
            MatchOdsItemBean _9 = ods._130;
            if (_9 != null) {
                ops[0] = getDefaultStr(_9.valueForType1);
                ops[1] = getFormatStr(_9.ovalueNum);
                ops[2] = getDefaultStr(_9.valueForType2);
            }
        }
        return ops;
    }

    public static String getDefaultStr(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Any formatting exception is printed and turned into "", so that cell goes blank instead of
     * failing the whole bind.
     */
    public static String getFormatStr(float flt) {
        try {
            return format.format(flt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ScoreModelDataView(Context context) {
        super(context);
        init(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScoreModelDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScoreModelDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this view as parent attaches the layout, so root holds the nine cells. Every
     * later setText depends on these fields being set here.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.k_d5, this);
        tvTop01 = root.findViewById(R.id.tvTop01);
        tvTop02 = root.findViewById(R.id.tvTop02);
        tvTop03 = root.findViewById(R.id.tvTop03);

        tvMiddle01 = root.findViewById(R.id.tvMiddle01);
        tvMiddle02 = root.findViewById(R.id.tvMiddle02);
        tvMiddle03 = root.findViewById(R.id.tvMiddle03);

        tvBottom01 = root.findViewById(R.id.tvBottom01);
        tvBottom02 = root.findViewById(R.id.tvBottom02);
        tvBottom03 = root.findViewById(R.id.tvBottom03);
    }

    public void bindData(final MatchScheduleListItemBean itemBean, int type) {
        this.ods = itemBean.adO;

        // Read before the put at the end of bindData. Otherwise the comparison would be against
        // the bean just stored.
        final MatchOdsBean oldItem = oldMap.get(itemBean.getMatchId());

        // Only models 1 and 2 write cells. Any other value leaves the previous text in place, but
        // the map is still updated below.
        if (Constants.ScoreSetConstant.Companion.getScore_model() == 1) {
            if (itemBean.isPlaying() || itemBean.isWaiting()) {

                // The new and old beans use the same choice: _128 when present, else _2. So the
                // old value comes from the same source as the new one.
                String[] ops = getOp(ods == null ? null : ods._128 == null ? ods._2 : ods._128);
                String[] oldOps = getOp(oldItem == null ? null : oldItem._128 == null ? oldItem._2 : oldItem._128);

                // Each cell is compared with its old counterpart. For example, old "1.85" and new
                // "1.90" turn the cell red and 2px larger for five seconds.
                setText(tvTop01, oldOps[0], ops[0]);
                setText(tvTop02, oldOps[1], ops[1]);
                setText(tvTop03, oldOps[2], ops[2]);

                String[] rps = getRP(ods == null ? null : ods._121 == null ? ods._1 : ods._121);
                String[] oldRps = getRP(oldItem == null ? null : oldItem._121 == null ? oldItem._1 : oldItem._121);

                setText(tvMiddle01, oldRps[0], rps[0]);
                setText(tvMiddle02, oldRps[1], rps[1]);
                setText(tvMiddle03, oldRps[2], rps[2]);

                String[] dxs = getDX(ods == null ? null : ods._122 == null ? ods._3 : ods._122);
                String[] oldDxs = getDX(oldItem == null ? null : oldItem._122 == null ? oldItem._3 : oldItem._122);

                setText(tvBottom01, oldDxs[0], dxs[0]);
                setText(tvBottom02, oldDxs[1], dxs[1]);
                setText(tvBottom03, oldDxs[2], dxs[2]);

            } else {
                // Not playing or waiting: plain text with no comparison, so nothing is
                // highlighted.
                String[] ops = getOp2(ods == null ? null : ods._2);
                tvTop01.setText(ops[0]);
                tvTop02.setText(ops[1]);
                tvTop03.setText(ops[2]);

                String[] rps = getRP2(ods == null ? null : ods._1);
                tvMiddle01.setText(rps[0]);
                tvMiddle02.setText(rps[1]);
                tvMiddle03.setText(rps[2]);

                String[] dxs = getDX2(ods == null ? null : ods._3);
                tvBottom01.setText(dxs[0]);
                tvBottom02.setText(dxs[1]);
                tvBottom03.setText(dxs[2]);
            }
        } else if (Constants.ScoreSetConstant.Companion.getScore_model() == 2) {
            if (itemBean.isPlaying() || itemBean.isWaiting()) {
                // In model 2 only the middle row shows data. The top and bottom rows are cleared
                // so a recycled view shows no stale values.
                tvTop01.setText("");
                tvTop02.setText("");
                tvTop03.setText("");

                String[] dxs = getDX130();
                tvMiddle01.setText(dxs[0]);
                tvMiddle02.setText(dxs[1]);
                tvMiddle03.setText(dxs[2]);

                tvBottom01.setText("");
                tvBottom02.setText("");
                tvBottom03.setText("");
            } else {
                tvTop01.setText("");
                tvTop02.setText("");
                tvTop03.setText("");

                String[] dxs = getDX9(ods);
                tvMiddle01.setText(dxs[0]);
                tvMiddle02.setText(dxs[1]);
                tvMiddle03.setText(dxs[2]);

                tvBottom01.setText("");
                tvBottom02.setText("");
                tvBottom03.setText("");
            }
        }

        // Stored after rendering so the next bind for this match compares against these values. A
        // null ods is stored as well; it later yields empty old strings, so no cell is
        // highlighted.
        oldMap.put(itemBean.getMatchId(), ods);
    }

    /**
     * The new text is always set first. The highlight runs only when an old value exists and
     * differs as a string, for example "2" against "2.0". In that case 2 > 2.0 is false, so the
     * cell goes red.
     */
    void setText(TextView view, String oldStr, String value) {
        oldStr = oldStr == null ? "" : oldStr;
        value = value == null ? "" : value;
        view.setText(value);
        if (TextUtils.isEmpty(oldStr) || oldStr.equals(value)) {//不需要设置
            return;
        }
        try {
            // A value that is not a plain number throws here. The catch below logs it, and the
            // cell keeps only its text.
            Float oldFlt = Float.parseFloat(oldStr);
            Float newFlt = Float.parseFloat(value);
            // The tag stores the original colour and pixel size as "color,size" only once.
            // Repeated changes within five seconds then work from the original: a 30px cell
            // becomes 32px, not 34px.
            if (view.getTag() == null)
                view.setTag(view.getCurrentTextColor() + "," + view.getTextSize());
            int oldColor = Integer.parseInt(view.getTag().toString().split(",")[0]);
            float size = Float.parseFloat(view.getTag().toString().split(",")[1]);
            // A drop gives green and 2px smaller; a rise gives red and 2px larger. getTextSize is
            // in pixels, so values are converted with pxToSp because setTextSize(float) takes sp.
            if (oldFlt > newFlt) {
                view.setTextColor(Color.GREEN);
                view.setTextSize(DisplayUtil.pxToSp(size - 2));
            } else {
                view.setTextColor(Color.RED);
                view.setTextSize(DisplayUtil.pxToSp(size + 2));
            }
            // The no-argument Handler posts to the current thread's looper. After 5000 ms the
            // runnable restores the colour and size read from the tag.
            Handler handler = new Handler();
            handler
                    .postDelayed(() -> {
                        view.setTextColor(oldColor);
                        view.setTextSize(DisplayUtil.pxToSp(size));
                    }, 5000);
        } catch (Exception e) {
            Log.d("ScoreModeDataView", e.getMessage());
        }
    }

}
