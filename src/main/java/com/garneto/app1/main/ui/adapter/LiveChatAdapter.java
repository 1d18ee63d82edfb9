/*
 * Binds live-room chat messages into RecyclerView rows, each drawn as one spannable line of badge
 * images, a tinted nickname, type-specific content and an optional failure icon. convert starts
 * async loads for uncached badge images, then renders type -1 as plain colored text, or sets the
 * row background and builds text through msgPrefix, msgContent and msgSuffix. When loads finish,
 * rxMainListener rebuilds that TextView's text so the cached drawables appear. Clickable spans
 * report taps to the chat click listener with distinct type codes, and long presses go to the
 * long-click listener.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.event.ILiveChatClickListener;
import com.garneto.app1.base.event.ILiveLongChatClickListener;
import com.garneto.app1.base.manager.LongPressLinkMovementMethod;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.utils.utils.ChatImageLoader;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.R;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.SpannableUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Starts with an empty list passed to BaseQuickAdapter; the anchor id, anchor level URL and ipStb
 * given at construction apply to every row it binds.
 */
public class LiveChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Fallback content color used when a message carries no usable color and no noble, wealth or
     * skin rule replaces it.
     */
    private static int default_color = -15658735;
    /**
     * Every image badge is appended as the one-character full-width space below with a drawable
     * attached by TextTinter.createImageText, and this half-width space separates badges from what
     * follows.
     */
    private static String half_space = " ";
    private static String space = "　";

    /**
     * Used for resources in the constructor and for identity badges; other helpers use the base
     * adapter's mContext or AppUtils.
     */
    private Context context;
    /**
     * Appended as the tag query parameter to every URL opened from a link message.
     */
    private String ipStb;
    private ILiveChatClickListener chatClickListener;
    private ILiveLongChatClickListener longClickListener;
    /**
     * Shared loader: span builders read downloaded drawables from it by URL, and loadImage starts
     * its async loads.
     */
    private ChatImageLoader imageLoader;

    /**
     * Pixel sizes read once in the constructor; getDimension returns float pixels and the int cast
     * truncates.
     */
    private int dp_51;
    private int dp_16;
    private int dp_22;
    private int dp_24;

    /**
     * Null anchor id or level URL become empty strings, so isAnchor and the TextUtils.isEmpty
     * checks treat a missing anchor as no anchor instead of failing on null.
     */
    public LiveChatAdapter(Context context, String anchorUserId, String anchorLevelUrl, String ipStb) {
        super(R.layout.i_q, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ChatImageLoader(context);
        this.ipStb = ipStb;
        if (anchorLevelUrl == null) anchorLevelUrl = "";
        if (anchorUserId == null) anchorUserId = "";
        this.anchorLevelUrl = anchorLevelUrl;
        this.anchorUserId = anchorUserId;
        this.dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        this.dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        this.dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
        this.dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
    }

    /**
     * Optional; every clickable span checks it for null at click time, so it can be set or
     * replaced after rows are bound.
     */
    public void setChatClickListener(ILiveChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * Optional; while it is null, long presses on rows are not consumed.
     */
    public void setLongClickListener(ILiveLongChatClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Returns a square dp_20 icon only for message types 17 and 18 and an empty builder otherwise,
     * so msgPrefix can append it unconditionally.
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.d_m);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
                builder.append(TextTinter.createImageText(space, drawable))
                        .append(half_space);
            }
        }

        return builder;

    }

    /**
     * Identity 1, 2 and 3 select three badge drawables; any other value leaves id at -1 and yields
     * an empty builder. Badges are drawn at 2:1, dp_16 * 2 wide by dp_16 tall.
     */
    private SpannableStringBuilder createIdentityImageSPan(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int id = -1;
        if (identity == 2) {
            id = R.drawable.e_e0;
        } else if (identity == 3) {
            id = R.drawable.e_ny;
        } else if (identity == 1) {
            id = R.drawable.e_ei;
        }
        if (id != -1) {
            Drawable drawable = context.getResources().getDrawable(id);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (dp_16 * 2f), dp_16);
                builder.append(TextTinter.createImageText(space, drawable)).append(half_space);
            }
        }
        return builder;
    }

    /**
     * Only type 15 messages get this badge, sized dp_51 by dp_22.
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.k_vh);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_51, dp_22);
                builder.append(TextTinter.createImageText(space, drawable)).append(half_space);
            }
        }
        return builder;
    }

    /**
     * The drawable is null until loadImage's download has filled the cache, so the first bind
     * renders without the badge and the later redraw adds it. Width is dp_22 * 2.25, e.g. dp_22 of
     * 66 px gives (int) 148.5 = 148 px, height dp_24.
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable)).append(half_space);
        }
        return builder;
    }

    /**
     * Only a positive parsed noble level with an icon produces a badge. The ClickableSpan covers
     * just the icon character, since end is measured before the trailing space is appended, so a
     * tap on it reports type 1 while the space stays inert.
     */
    private SpannableStringBuilder createNobleImageSpan(ChatMsgBody item, int position) {
        SpannableStringBuilder nobleBuilder = new SpannableStringBuilder();
        int nobleLevel = StringParser.parseInt(item.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable noble = AppUtils.getDrawable(VipConfigUtils.getNobleIcon(nobleLevel));
            if (noble != null) {
                noble.setBounds(0, 0, dp_22, dp_22);
                int start = 0;
                nobleBuilder.append(TextTinter.createImageText(space, noble));

                int end = nobleBuilder.length();
                nobleBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) chatClickListener.onClick(item, 1, position);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                nobleBuilder.append(half_space);
            }
        }
        return nobleBuilder;
    }

    private void loadImage(TextView tvContent, ChatMsgBody item, int position) {
        // A recycled TextView may still carry the Disposable of a load started for an earlier
        // item; disposing it first stops that result from re-rendering this view with the old
        // message.
        Object tag = tvContent.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);
        }
        tvContent.setTag(null);

        // Only images that are set and not yet cached are queued; cached ones are picked up
        // directly by the span builders during this same bind.
        List<ChatImageLoader.Image> list = new ArrayList<>();

        // The anchor level image is requested only for messages sent by the anchor, matching
        // msgPrefix, which shows it only on that path.
        if (isAnchor(anchorUserId, item.getUserId())
                && !TextUtils.isEmpty(anchorLevelUrl) && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
            list.add(new ChatImageLoader.Image(anchorLevelUrl, 183, 108));
        }

        // 财富图片
        if (!TextUtils.isEmpty(item.getWealthImgUrl()) && imageLoader.getCachedDrawable(item.getWealthImgUrl()) == null) {
            list.add(new ChatImageLoader.Image(item.getWealthImgUrl(), 282, 108));
        }

        // Bubble logos are fetched only for type 11, the only type whose content appends
        // createBubbleImageSpan.
        if (item.getMsgType() == 11 && !TextUtils.isEmpty(item.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl()) == null) {
            list.add(new ChatImageLoader.Image(item.getColorBarrageLogoUrl(), 108, 108));
        }

        // The returned Disposable is stored as the view tag so the next bind of this view can
        // cancel it; when nothing needs loading the tag stays null.
        if (!list.isEmpty()) {
            ChatImageLoader.ItemInfo resInfo = new ChatImageLoader.ItemInfo(tvContent, item, position);
            tvContent.setTag(imageLoader.loadImages(list, resInfo, rxMainListener));
        }
    }

    /**
     * Runs on the main thread after queued images load and rebuilds the text from the message and
     * position captured in ItemInfo, now finding the drawables in the cache. Type -1 messages are
     * skipped because convert renders them without setItemViewContent.
     */
    private OnRxMainListener<ChatImageLoader.ItemInfo> rxMainListener = new OnRxMainListener<ChatImageLoader.ItemInfo>() {
        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo res) {
            if (res != null && res.textView != null && res.msg != null && res.msg.getMsgType() != -1) {
                setItemViewContent(res.textView, res.msg, res.position);
            }
        }
    };

    /**
     * Order matters: the base color comes from the message or from noble/wealth status, an active
     * default skin then overrides it, and last a noble sender with no color at all gets the noble
     * color. Example: empty color, noble level with an icon, default skin active: base becomes the
     * noble color, the skin step replaces it, the final step restores it.
     */
    private int getContentColor(ChatMsgBody item) {
        if (item.isMute()) {
            DebugUtils.isRelease();
        }
        int contentColor = default_color;
        String itemColor = item.getContentColor();
        // 未设置颜色或设置的是默认深灰色时，贵族和财富用户使用自定义颜色
        if (TextUtils.isEmpty(itemColor)
                || "#32343a".equalsIgnoreCase(itemColor)
                || "#ff32343a".equalsIgnoreCase(itemColor)) {
            contentColor = (isNobleUser(item) || isWealthUser(item)) ? -700911 : default_color;
        } else {
            // An unparsable color string is logged and default_color is kept.
            try {
                contentColor = Color.parseColor(itemColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            contentColor = -419430401;
        }


        // 如果是贵族的话，并且用户没有修改过颜色，就使用贵族的颜色
        boolean noble = StringParser.parseInt(item.getNobleLevel()) > 0;
        // Unlike isNobleUser, this only needs a positive parsed level, and it applies only to an
        // empty color, not to the two hex values treated as unset above.
        if (TextUtils.isEmpty(itemColor) && noble) {
            contentColor = -700911;
        }

        return contentColor;
    }

    /**
     * A sender counts as noble only when the level is non-empty and maps to a non-zero icon
     * resource, so an unknown level is treated as non-noble.
     */
    private boolean isNobleUser(ChatMsgBody item) {
        return item != null
                && !TextUtils.isEmpty(item.getNobleLevel())
                && VipConfigUtils.getNobleIcon(StringParser.parseInt(item.getNobleLevel())) != 0;
    }
    
    /**
     * Builds the type 13 line: the cached wealth badge if present, then fixed text around the
     * sender's nickname and new wealth level, each in its own color. It adds no clickable spans,
     * so taps on these rows are not reported.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody body, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createWealthImageSpan(drawable));

        builder.append("恭喜");
        builder.append(TextTinter.createColoredText(body.getNickName(), -11303937));
        builder.append("财富等级晋升到");
        builder.append(TextTinter.createColoredText(body.getWealthLevel() + "级", -93952));
        return builder;
    }
    
    /**
     * Wealth status rests only on the message carrying a wealth image URL.
     */
    private boolean isWealthUser(ChatMsgBody body) {
        if (body == null) return false;
        return !TextUtils.isEmpty(body.getWealthImgUrl());
    }
    
    private void setItemViewBgColor(ViewGroup container, ChatMsgBody item) {
        if (item.isMute()) {
            DebugUtils.isRelease();
        }


        // Zero means transparent. Branches are tried in order, so the type checks win over the
        // linked-user and noble/wealth checks; type 11 outside the default skin parses the
        // message's own color, and a missing or bad value leaves the row transparent.
        int color = 0;
        if (13 == item.getMsgType()) {
            color = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (15 == item.getMsgType()) {
            color = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                color = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else {
                String bgColor = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        color = Color.parseColor(bgColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (LoginManager.getUserInfo() != null && (LoginManager.getUserInfo().getUid() + "").equals(item.getLinkUserId())) {
            color = (SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF));
        } else if (isNobleUser(item) || isWealthUser(item)) {
            color = (SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF));
        }


        container.setBackgroundColor(color);
        // Highlighted rows get 33 dp minimum height and 2 dp vertical margins, transparent rows 28
        // dp and none; both branches set both values because the view may be recycled from a row
        // of the other kind.
        if (color != 0) {
            container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(container, (int) AppUtils.getDimension2(R.dimen.dp_2));
        } else {
            container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
            setMargin(container, 0);
        }
    }

    /**
     * 给消息内容设置渲染
     * @param contentView
     * @param item
     * @param position
     */
    private void setItemViewContent(TextView contentView, ChatMsgBody item, int position) {
        // Type 13 bypasses the prefix/content/suffix pipeline and the padding adjustment.
        if (13 == item.getMsgType()) {
            SpannableStringBuilder wealthBuilder = createWealthLevelChangeBuilder(item, imageLoader.getCachedDrawable(item.getWealthImgUrl()));
            contentView.setText(wealthBuilder);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        msgPrefix(builder, item, position);
        msgContent(builder, item, position);
        msgSuffix(builder, item, position);
        contentView.setText(builder);


        // Line count is known only after layout, so padding is chosen in a posted runnable:
        // wrapped text gets 6 dp top and 8 dp bottom padding, a single line gets none.
        contentView.post(() -> {
            if (contentView.getLineCount() > 1) {
                contentView.setPadding(contentView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), contentView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
            } else {
                contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), 0);
            }
        });
    }

    /**
     * Only RecyclerView.LayoutParams are changed; with null or other params nothing happens.
     * setLayoutParams re-applies them so the new margins take effect.
     */
    private void setMargin(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (lp instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) lp).topMargin = margin;
            ((RecyclerView.LayoutParams) lp).bottomMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Each create helper returns an empty builder when it does not apply, so the appends can be
     * chained. The anchor path forces identity 3 and shows the anchor level badge instead of the
     * noble and wealth badges.
     */
    private void msgPrefix(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        if (isAnchor(anchorUserId, item.getUserId())) {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(StringParser.parseInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }
    }

    private void msgContent(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        // Every message starts with the nickname plus a colon as a type 0 span and two spaces; the
        // rest depends on the message type, and content spans report type 3 on tap.
        builder.append(tintNickName(item.getNickName() + ":", -12488221, item, position))
                .append("  ");

        // 普通聊天信息
        if (1 == item.getMsgType()) {
            if (isNobleUser(item) || isWealthUser(item)) {
                builder.append(tintContent(item.getContent(), -700911, item, position));
            } else if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent(item.getContent(), 1728053247, item, position));
            } else {
                builder.append(tintContent(item.getContent(), -4800562, item, position));
            }
        }

        // 送礼物的消息
        else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {
            // For gift types 4, 8 and 9, fixed text precedes the gift content and count, e.g.
            // content "Rose" and count 3 give "Rose x3" in the highlight color.
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent("送给主播 ", -419430401, item, position));
            } else {
                builder.append(tintContent("送给主播 ", default_color, item, position));
            }
            builder.append(tintContent(item.getContent() + " x" + item.getCount(), -93952, item, position));
        }

        // 坐骑进场的通知消息
        else if (10 == item.getMsgType()) {
            builder.append(tintContent("骑着 " + item.getMountName() + " 驾临", -12796724, item, position));
        }

        else if (15 == item.getMsgType()) {
            builder.append(tintContent(item.getContent(), -12702531, item, position));
        }

        // 通过送礼物打赏获取球钻
        else if (14 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", -419430401, item, position));
            } else {
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, position));
            }
            builder.append(tintContent(item.getQzNum() + "球钻", -2577050, item, position));
        }

        // 幸运包
        else if (17 == item.getMsgType() || 18 == item.getMsgType()) {
            builder.append(tintContent(item.getContent(), -2577050, item, position));
        }

        // 彩色弹幕
        else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent(item.getContent(), -419430401, item, position));
            } else {
                builder.append(tintContent(item.getContent(), -892575, item, position));
            }
            builder.append(createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl())));
        }

        // 这里是普通的信息
        else if (item.getMsgType() == 0) {
            // Link messages strip every "&nbsp;" and write the result back with setContent, so
            // later binds of the same message see the cleaned text.
            if (("1").equals(item.getIsLink())) {
                int contentColor = getContentColor(item);
                if (!TextUtils.isEmpty(item.getContent()) && item.getContent().contains("&nbsp;")) {
                    item.setContent(item.getContent().replaceAll("&nbsp;", ""));
                }
                builder.append(SpannableUtil.createUrlSpannable(item.getContent(), contentColor, -12488221, url -> {
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            if (!url.contains("www")) {
                                url = "https://www." + url;
                            } else {
                                url = "https://" + url;
                            }
                        }

                        if (url.endsWith("/")) {
                            url = url.substring(0, url.length() - 1);
                        }

                        if (LoginManager.isLogin()) {
                            url = url + (url.contains("?") ? "&" : "?") + "channel=" + LoginManager.getUid2() + "&tag=" + ipStb;
                        } else {
                            url = url + (url.contains("?") ? "&" : "?") + "tag=" + ipStb;
                        }

                        AppUtils.openUrl(url);
                    }

                }));
            } else if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                int color = Color.parseColor("#4171e3");
                Color.parseColor("#3aa02c");
                // When the logged-in user's nickname equals the sender's, "&nbsp;" becomes a space
                // instead of being dropped and no extra space follows the mention.
                if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getNickName().equals(item.getNickName())) {
                    String atName = "@" + item.getLinkNickName();
                    String content = item.getContent().replaceAll("&nbsp;", " ");
                    builder.append(tintNickName(atName, color, item, position));
                    builder.append(tintContent(content.replaceAll(Pattern.quote(atName), ""), getContentColor(item), item, position));
                } else {
                    String content = item.getContent();
                    String linkNickName = item.getLinkNickName();
                    String linkUserId = item.getLinkUserId();
                    if (linkUserId != null && !linkUserId.isEmpty()) {
                        builder.append(tintNickName("@" + linkNickName, color, item, position));
                        builder.append(" ");
                        builder.append(tintContent(content.replaceAll(Pattern.quote("@" + linkNickName), ""), getContentColor(item), item, position));
                    } else {
                        builder.append(tintContent(item.getContent(), getContentColor(item), item, position));
                    }
                }
            } else {
                builder.append(tintContent(item.getContent(), getContentColor(item), item, position));
            }
        } else {
            // Any type not handled above uses the computed content color and the same link
            // handling as type 0, without mention handling.
            int contentColor = getContentColor(item);
            if (("1").equals(item.getIsLink())) {
                if (!TextUtils.isEmpty(item.getContent()) && item.getContent().contains("&nbsp;")) {
                    item.setContent(item.getContent().replaceAll("&nbsp;", ""));
                }
                builder.append(SpannableUtil.createUrlSpannable(item.getContent(), contentColor, -12488221, url -> {
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            if (!url.contains("www")) {
                                url = "https://www." + url;
                            } else {
                                url = "https://" + url;
                            }
                        }

                        if (url.endsWith("/")) {
                            url = url.substring(0, url.length() - 1);
                        }

                        if (LoginManager.isLogin()) {
                            url = url + (url.contains("?") ? "&" : "?") + "channel=" + LoginManager.getUid2() + "&tag=" + ipStb;
                        } else {
                            url = url + (url.contains("?") ? "&" : "?") + "tag=" + ipStb;
                        }

                        AppUtils.openUrl(url);
                    }

                }));
            } else {
                builder.append(tintContent(item.getContent(), contentColor, item, position));
            }
        }
        builder.append(half_space);
    }

    /**
     * Matches only when a non-empty anchor id equals the sender id; since the constructor turns a
     * null anchor id into an empty string, nothing matches then.
     */
    private boolean isAnchor(String anchorId, String userId) {
        return !TextUtils.isEmpty(anchorId) && anchorId.equals(userId);
    }

    /**
     * Drawn 1.5 times as wide as tall, e.g. dp_24 of 72 px gives 108 by 72 px; the drawable is
     * null until the anchor level image is cached.
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable)).append(half_space);
        }
        return builder;
    }

    /**
     * The space comes before the image here because this bubble trails the content rather than
     * leading it.
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space).append(TextTinter.createImageText(space, drawable));
        }
        return builder;
    }

    private void msgSuffix(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        // Only status 2 gets the icon. The end > start check skips the span when the drawable
        // could not be loaded and nothing was appended; otherwise taps on the space and icon
        // report type 2.
        if (item.getStatus() == 2) {
            int start = builder.length();
            builder.append(createMsgFailImageSpan());
            int end = builder.length();
            if (end > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) chatClickListener.onClick(item, 2, position);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = AppUtils.getDrawable(R.drawable.k_vl);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space)
                    .append(TextTinter.createImageText(space, drawable));
        }
        return builder;
    }

    /**
     * 普通的文字
     * @param text
     * @param color
     * @param item
     * @param position
     * @return
     */
    private SpannableString tintColorWithClickSpan(String text, @ColorInt int color, ChatMsgBody item, int position, int type) {
        // The span covers the whole text and is skipped when it is empty. Color is set in
        // updateDrawState because a ClickableSpan otherwise draws with the link color and an
        // underline.
        SpannableString spannableString = new SpannableString(DefaultV.defaultIfNullEmpty(text));
        int length = spannableString.length();
        if (length > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) chatClickListener.onClick(item, type, position);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }

            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private SpannableString tintContent(String item, @ColorInt int color, ChatMsgBody itemMsgBody, int position) {
        // Content spans report type 3.
        return tintColorWithClickSpan(item, color, itemMsgBody, position, 3);
    }

    private SpannableString tintNickName(String item, @ColorInt int color, ChatMsgBody body, int position) {
        // Nickname and mention spans report type 0.
        return tintColorWithClickSpan(item, color, body, position, 0);
    }

    /**
     * 生成一个带下划线的链接
     * @return
     */
    private SpannableString tintLink(String item, @ColorInt int color, ChatMsgBody itemMsgBody, int position) {
        // Taps on this span report type 4.
        return tintLinkClickSpan(item, color, itemMsgBody, position, 4);
    }

    /**
     * 生成一个带下划线的链接
     * @param item
     * @param color 颜色
     * @param itemMsgBody 当前的消息对象
     * @param position 位置
     * @param type  类型
     * @return
     */
    private SpannableString tintLinkClickSpan(String item, @ColorInt int color, ChatMsgBody itemMsgBody, int position, int type) {
        // Only non-empty text gets the span; its color and underline are applied on each draw in
        // updateDrawState.
        SpannableString content = new SpannableString(DefaultV.defaultIfNullEmpty(item));
        int length = content.length();
        if (length > 0) {
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) chatClickListener.onClick(itemMsgBody, type, position);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

    /**
     * Set once in the constructor, never null afterwards, and read by the isAnchor checks in
     * loadImage and msgPrefix.
     */
    private String anchorLevelUrl;
    private String anchorUserId;

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBody item, int position) {
        ViewGroup vgContainer = (ViewGroup) helper.getView(R.id.container);

        TextView tvContent = helper.getView(R.id.userMsgContent);
        // Runs before the type -1 check, so any pending load left on a recycled view is cancelled
        // even for rows that show no image spans.
        loadImage(tvContent, item, position);
        // A TextView only delivers taps to ClickableSpans when it has a link-style movement
        // method, so this is set on every bind.
        tvContent.setMovementMethod(LongPressLinkMovementMethod.getInstance());


        // Type -1 rows show only the content in a fixed resource color on a fixed background, with
        // no long-click handler, the highlighted height and margins and the same posted padding
        // rule, then return before the regular pipeline.
        if (item.getMsgType() == -1) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setOnLongClickListener(null);
            vgContainer.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.color_fff8faff_0affffff));
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                tvContent.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            } else {
                tvContent.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            }
            vgContainer.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(vgContainer, (int) AppUtils.getDimension2(R.dimen.dp_2));

            tvContent.post(() -> {
                if (tvContent.getLineCount() > 1) {
                    tvContent.setPadding(tvContent.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), tvContent.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                } else {
                    tvContent.setPadding(tvContent.getPaddingLeft(), 0, tvContent.getPaddingRight(), 0);
                }
            });
            return;
        }

        // 设置背景颜色
        setItemViewBgColor(vgContainer, item);
        // 设置第一行信息，包括彩色弹幕
        setItemViewContent(tvContent, item, position);

        // Consumes the press, returning true, only while a long-click listener is set; the
        // reported type is always 0.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != longClickListener) {
                    longClickListener.onLongClick(item, 0, position);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Types 10 and 1 hide the text and drop the minimum height, so those rows collapse even
        // though their content was built above.
        if (item.getMsgType() == 10 || item.getMsgType() == 1) {
            // 坐骑的消息不显示
            vgContainer.setMinimumHeight(0);
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // Keeps the larger of the height set by setItemViewBgColor and 28 dp converted to
            // pixels.
            vgContainer.setMinimumHeight(Math.max(vgContainer.getMinimumHeight(), ViewUtils.dp2px(28)));
        }
    }
}
