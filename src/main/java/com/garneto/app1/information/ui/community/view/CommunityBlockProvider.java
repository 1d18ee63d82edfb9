/*
 * Runs admin actions on a community post and its author: a popup anchored to a view offers to
 * block the author or delete the post. Blocking opens an options dialog, then asks the server for
 * the author's ban status. If the author is already banned, a tip shows the ban's time, length and
 * remaining time; otherwise the ban is sent. Deleting opens a reason dialog, sends the deletion
 * and announces the deleted post id on LiveEventBus. Both paths share blockBean, which
 * showActionPopup or setBlockBean must set first, and selectedIndex, which each dialog writes
 * before its request is made.
 */
package com.garneto.app1.information.ui.community.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.SelectData;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.data.CommunityBlockPop;
import com.garneto.app1.information.widget.CommunityPostBlockDialog;
import com.garneto.app1.information.widget.CommunityPostBlockTipDialog;
import com.garneto.app1.information.widget.CommunityPostDeleteDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CommunityBlockProvider {
    private Activity activity;
    private CommunityHttpApi httpApi = new CommunityHttpApi();
    private LifecycleOwner owner;
    private CommunityPostDeleteDialog deleteDialog;
    private CommunityPostBlockDialog blockDialog;
    private boolean pending = false;
    /**
     * Target of every action. It starts as an empty bean and is replaced by showActionPopup or
     * setBlockBean.
     */
    private CommunityBlockBean blockBean = new CommunityBlockBean();

    /**
     * Index picked in whichever dialog was confirmed last; it points into blockOptions or
     * deleteOptions depending on the path.
     */
    private int selectedIndex;
    private List<SelectData> blockOptions;
    private List<SelectData> deleteOptions;

    public CommunityBlockProvider(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * The bean is stored before the popup is built, so both menu items act on the item whose
     * anchor was tapped.
     */
    public void showActionPopup(CommunityBlockBean data, View target) {
        if (activity != null) {
            blockBean = data;
            PopupWindow popup = new PopupWindow(activity);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.b_w, null);
            contentView.findViewById(R.id.tvBlock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    showBlockDialog(activity);
                }
            });
            contentView.findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    showDeleteDialog(activity);
                }
            });
            // Any dismissal, whether by a menu item, an outside touch or Back, restores full
            // window opacity, undoing the dimming applied after showing.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(activity, 1.0f);
                }
            });
            popup.setContentView(contentView);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(true);//popup窗口获取到上下键盘事件
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//支持点击Back键
            ScreenUtils.getScreenWidth(activity);
            // Drops the popup below the anchor with no offset, aligned toward the anchor's right
            // side.
            PopupWindowCompat.showAsDropDown(popup, target, 0, 0, Gravity.RIGHT);
            setWindowAlpha(activity, 0.6f);
        }
    }

    /**
     * Changes the activity window's alpha to dim or restore the screen behind the popup; any
     * failure to reach the window is only logged.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh list of six choices on every call; the index the dialog returns refers to
     * this order, and submitBlock later reads the chosen text from it.
     */
    public void showBlockDialog(Activity activity) {
        blockOptions = new ArrayList<>();
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_y),false));
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_w),false));
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_m),false));
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_e),false));
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_n),false));
        blockOptions.add(new SelectData(AppUtils.getString2(R.string.z_z),false));
        blockDialog = new CommunityPostBlockDialog(activity, blockOptions, blockBean.getNickName());
        blockDialog.setClickListener(new CommunityPostBlockDialog.ClickListener() {
            @Override
            public void onConfirm(int index) {
                blockDialog.dismiss();
                // The index is stored before the status check, which hands it on to submitBlock.
                selectedIndex = index;
                if (owner != null) {
                    checkBanStatus(owner);
                }
            }

            @Override
            public void onCancel(int index) {
                blockDialog.dismiss();
            }

            @Override
            public void onHistory(int index) {
                blockDialog.dismiss();
                // The history page is opened from the activity held by this provider, not from the
                // method's parameter, and receives the current blockBean.
                CommunityBlockHistoryActivity.lunch(CommunityBlockProvider.this.activity, blockBean);
            }
        });
        blockDialog.show();
    }

    /**
     * 检查用户是否被禁言
     */
    private void checkBanStatus(LifecycleOwner owner) {
        // The bean and index are copied into finals when the request starts, so the response uses
        // those values even if another dialog changes the fields before it arrives.
        final CommunityBlockBean bean = blockBean;
        final int index = selectedIndex;
        httpApi.getBanStatus(bean.getUserId(), new LifecycleCallback<CommunityBlockPop>(owner) {

            @Override
            public void onSuccess(CommunityBlockPop result) {
                if (result != null) {
                    // Only isBanned equal to 1 counts as already banned; any other value goes on
                    // to send the ban.
                    if (1 == result.getIsBanned()) {
                        //被封禁状态
                        if (activity != null) {
                            showBanTip(activity, result);
                        }
                    } else {
                        //未封禁
                        if (owner != null) {
                            submitBlock(owner, bean, index);
                        }
                    }
                } else {
                    // A null status result is handled like a failure with an empty message, which
                    // shows the generic k_s toast.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                // An empty error text falls back to the generic k_s string; the same fallback is
                // used by the other requests below.
                ToastUtils.show(TextUtils.isEmpty(error) ? activity.getString(R.string.k_s) : error);
            }
        });
    }

    /**
     * 提交封禁信息
     */
    private void submitBlock(LifecycleOwner owner, CommunityBlockBean blockBean, int selectedIndex) {
        //DayNum：封禁天数，永久的话传"永久"  BannedType:0:临时;1:永久
        if (blockBean != null) {
            //封号
            if ("永久".equals(blockOptions.get(selectedIndex).text)) {
                // The chosen option's text is sent as DayNum in both branches. Only an exact match
                // with the literal "永久" makes the ban type "1"; any other option text is sent as
                // type "0".
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("1");//0：临时 1：永久
            } else {
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("0");
            }

            // The bean passed in is updated with DayNum and BannedType and then sent; on this path
            // it is the same object as blockBean.
            httpApi.banUser(blockBean, new LifecycleCallback<String>(owner) {
                @Override
                public void onFailed(int errorCode, String error) {
                    ToastUtils.show(TextUtils.isEmpty(error) ? activity.getString(R.string.k_s) : error);
                }

                @Override
                public void onSuccess(String result) {
                    // Success needs "code" 200 and "data" true. For example,
                    // {"code":200,"data":false,"msg":"x"} shows "x" through onFailed. An empty
                    // response shows nothing, and unparsable JSON shows the generic toast.
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            boolean data = jsonObject.optBoolean("data");
                            if (200 == code && data) {
                                //禁言成功
                                ToastUtils.show(AppUtils.getString2(R.string.z_1));
                            } else {
                                onFailed(-1, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1, "");
                    }
                }
            });
        }
    }

    /**
     * Builds five fresh delete reasons; the confirmed index selects both the reason text and the
     * source number sent by deletePost.
     */
    public void showDeleteDialog(Activity activity) {
        deleteOptions = new ArrayList<>();
        deleteOptions.add(new SelectData(AppUtils.getString2(R.string.d_5), false));
        deleteOptions.add(new SelectData(AppUtils.getString2(R.string.d_h),false));
        deleteOptions.add(new SelectData(AppUtils.getString2(R.string.d_l),false));
        deleteOptions.add(new SelectData(AppUtils.getString2(R.string.d_0),false));
        deleteOptions.add(new SelectData(AppUtils.getString2(R.string.d_i),false));
        deleteDialog = new CommunityPostDeleteDialog(activity, deleteOptions);
        //点击回调
        deleteDialog.setListener(new CommunityPostDeleteDialog.SureOrCancelListener() {
            @Override
            public void onSure(int index) {
                deleteDialog.dismiss();
                selectedIndex = index;
                if (owner != null) {
                    deletePost(owner);
                }
            }

            @Override
            public void onCancel(int index) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * 提交删帖操作
     */
    private void deletePost(LifecycleOwner owner) {
        if (blockBean != null) {
            String postId = blockBean.getPostId();
            String content = deleteOptions.get(selectedIndex).text;
            // The source is the 1-based position of the reason: picking the third entry (index 2)
            // sends content set to that entry's text and source "3".
            String source = String.valueOf(selectedIndex + 1);
            httpApi.deletePostByAdmin(postId, content, source, new LifecycleCallback<String>(owner) {
                @Override
                public void onFailed(int errorCode, String error) {
                    ToastUtils.show(TextUtils.isEmpty(error) ? activity.getString(R.string.k_s) : error);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            if (200 == code) {
                                //删除成功
                                ToastUtils.show(AppUtils.getString2(R.string.z_o));
                                // After a deletion with "code" 200, the post id is broadcast under
                                // KEY_COMMUNITY_ADMIN_POST_DELETE so observers elsewhere can react
                                // to it.
                                LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).post(postId);
                            } else {
                                onFailed(-1, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1, "");
                    }
                }
            });
        }
    }

    /**
     * Turns an end time in "yyyy-MM-dd HH:mm:ss" into the time left from now, as days, hours and
     * minutes, with zero parts left out. For example, 1 day 2 hours 5 minutes 30 seconds ahead
     * gives "1天2小时5分钟". Less than a minute left gives an empty string. If the end time cannot be
     * parsed, the text is returned unchanged.
     */
    private String formatRemainingTime(String m) {
        try {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            // Now is formatted and parsed back, which drops milliseconds, so both times are
            // compared at whole-second precision.
            long currentTime1 = formatter.parse(dateString).getTime();
            long endTime = formatter.parse(m).getTime();
            long time = endTime - currentTime1;
            // The day length is 86,400,000 ms. Hours and minutes come from the remainder after
            // whole days and then after whole hours.
            int day = (int) (time / (24 * 60 * 60 * 1000));
            int hour = (int) (time % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int minute = (int) (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            StringBuilder sb = new StringBuilder();
            if (day > 0) {
                sb.append(day + "");
                sb.append("天");
            }
            if (hour > 0) {
                sb.append(hour + "");
                sb.append("小时");
            }
            if (minute > 0) {
                sb.append(minute + "");
                sb.append("分钟");
            }
            return sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 显示封禁原因弹窗
     */
    private void showBanTip(Activity mContext, CommunityBlockPop result) {
        // Builds the four lines of the tip dialog: the author's name, when the ban was set, its
        // length, and how long it has left.
        String content0 = "@" + result.getNickname();
        String content1 = "";
        try {
            // The ban time is shown without seconds; if reformatting fails for any reason, the raw
            // server string is used instead.
            String timeStr = TimeUtil.formatDate(TimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", result.getBannedTime()), "yyyy-MM-dd HH:mm");
            content1 = AppUtils.getString2(R.string.z_x) + timeStr + AppUtils.getString2(R.string.z_2);
        } catch (Exception e) {
            e.printStackTrace();
            content1 = AppUtils.getString2(R.string.z_x) + result.getBannedTime() + AppUtils.getString2(R.string.z_2);
        }
        String content2 = AppUtils.getString2(R.string.z_t) + result.getDayNum() + AppUtils.getString2(R.string.z_q);
        String content3Start = AppUtils.getString2(R.string.z_f);
        String content3End = formatRemainingTime(result.getRemoveBannedTime());
        SpannableString content3 = new SpannableString(content3Start + content3End);
        // Only the label prefix gets the color; the remaining-time text after it keeps the
        // dialog's default color.
        content3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)), 0, content3Start.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new CommunityPostBlockTipDialog(mContext, content0, content1, content2, content3).show();
    }

    /**
     * Sets the target directly, for callers that open showBlockDialog or showDeleteDialog without
     * going through the popup.
     */
    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }
}
