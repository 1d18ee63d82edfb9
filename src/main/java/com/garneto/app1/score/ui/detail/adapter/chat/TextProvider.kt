/*
 * Builds the spannable line shown for one live-chat message in a list row and binds it to the
 * row's views. convert sets the level icon, retry click, send-status views and row background,
 * then assembles the text in order: prefix badges from msgPrefix, the coloured nickname, and a
 * body chosen by msgType. Each text piece is wrapped by tintColorWithClickSpan so taps reach
 * chatClickListener with the item, a type code and the position. When a wealth badge image is not
 * cached yet, msgPrefix starts an async load and rxMainListener later passes the row position to
 * callback, so the owner can rebind that row. default_color is shared state, reset on every bind
 * from the active skin.
 */
package com.garneto.app1.score.ui.detail.adapter.chat

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.github.zalsabex.support.content.res.SkinCompatResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmebex.sncomponent.loglib.Logan
import com.garneto.app1.base.event.ILiveChatClickListener
import com.garneto.app1.base.event.ILiveLongChatClickListener
import com.garneto.app1.base.manager.LiveAnimManager
import com.garneto.app1.base.utils.TextTinter
import com.garneto.app1.baselib.data.Gift
import com.garneto.app1.baselib.data.live.ChatMsgBody
import com.garneto.app1.baselib.utils.AppUtils
import com.garneto.app1.baselib.utils.DefaultV
import com.garneto.app1.baselib.utils.StringParser
import com.garneto.app1.baselib.utils.Utils
import com.garneto.app1.baselib.utils.ViewUtils
import com.garneto.app1.baselib.utils.utils.ChatImageLoader
import com.garneto.app1.baselib.utils.utils.ChatImageLoader.Image
import com.garneto.app1.baselib.utils.utils.ChatImageLoader.ItemInfo
import com.garneto.app1.baselib.utils.utils.VipConfigUtils
import com.garneto.app1.common.baserx.OnRxMainListener
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.score.R
import com.garneto.app1.skin.SkinUpdateManager

class TextProvider(
    activity: Activity,
    anchorId: String?
) :
    BaseItemProvider<ChatMsgBody?, BaseViewHolder?>() {

    /**
     * Assigned in the init block from the constructor parameter; it supplies the imageLoader and
     * the resources for the identity badges.
     */
    var activity: Activity
    /**
     * Compared with each message's userId to decide anchor badges; msgPrefix requires it to be
     * non-null.
     */
    var anchorId: String?

    var chatClickListener: ILiveChatClickListener? = null
    var itemLongClickListener: ILiveLongChatClickListener? = null
    /**
     * Invoked with the item when the row's error icon is tapped, only if set.
     */
    var onRetryListener: LiveChatHolder.OnRetryListener? = null

    /**
     * Placeholder character handed to TextTinter.createImageText along with each badge drawable.
     */
    private val space = "　"
    /**
     * Appended after each badge so the next badge or the nickname does not touch it.
     */
    private val half_space = " "
    /**
     * Fallback content colour, overwritten in convert before any body text is tinted;
     * getContentColor reads whatever value the latest bind left here.
     */
    private var default_color = 0xff111111.toInt()

    /**
     * Pixel sizes read once at construction from the constructor activity's resources and
     * truncated to Int; all badge bounds are derived from them.
     */
    var dp_16 = activity.resources.getDimension(R.dimen.dp_16).toInt()
    var dp_22 = activity.resources.getDimension(R.dimen.dp_22).toInt()
    var dp_24 = activity.resources.getDimension(R.dimen.dp_24).toInt()
    var dp_51 = activity.resources.getDimension(R.dimen.dp_51).toInt()


    override fun viewType(): Int {
        return 0
    }

    init {
        this.activity = activity
        this.anchorId = anchorId
    }

    override fun layout(): Int {
        return R.layout.k_3l
    }

    /**
     * Relies on the init block above having already assigned activity, because property
     * initializers and init blocks run top to bottom.
     */
    private val imageLoader = ChatImageLoader(this.activity)

    /**
     * 创建印章/ wealthUrl
     */
    private fun createWealthImageSpan(drawable: Drawable?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        if (drawable != null) {
            // Width is 2.25 times dp_22 and height is dp_24; for example dp_22 = 44 px gives width
            // 99. A null drawable yields an empty builder, so appending it adds nothing.
            drawable.setBounds(0, 0, (dp_22 * 2.25f).toInt(), dp_24)
            ssb.append(TextTinter.createImageText(space, drawable))
            ssb.append(half_space)
        }
        return ssb
    }

    /**
     * 创建勋章/ level
     */
    private fun createAnchorLevelImageSpan(drawable: Drawable?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        if (drawable != null) {
            // Width is 1.5 times dp_24; with dp_24 = 48 px the badge is 72 by 48.
            drawable.setBounds(0, 0, (dp_24 * 1.5f).toInt(), dp_24)
            ssb.append(TextTinter.createImageText(space, drawable))
            ssb.append(half_space)
        }
        return ssb
    }

    /**
     * 创建身份印章 / 3:主播
     */
    private fun createIdentityImageSPan(identity: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Only identities 1, 2 and 3 have a drawable; any other value, including the 0 that
        // parseIntOrZero returns for bad input, falls to -1 and appends nothing.
        val drawRes = when (identity) {
            1 -> R.drawable.e_ei
            2 -> R.drawable.e_e0
            3 -> R.drawable.e_ny
            else -> -1
        }
        if (drawRes != -1) {
            val d2 = activity.resources.getDrawable(drawRes)
            // Drawn at twice dp_16 wide by dp_16 high.
            d2.setBounds(0, 0, (dp_16 * 2f).toInt(), dp_16)
            ssb.append(TextTinter.createImageText(space, d2))
            ssb.append(half_space)
        }
        return ssb
    }

    /**
     * 创建广播消息的类型标签/ msgType 15
     */
    private fun createBroadcastImageSpan(msgType: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        if (msgType == 15) {
            val d3 = mContext.resources.getDrawable(R.drawable.k_vh)
            if (d3 != null) {
                d3.setBounds(0, 0, dp_51, dp_22)
                ssb.append(TextTinter.createImageText(space, d3))
                ssb.append(half_space)
            }
        }
        return ssb
    }

    /**
     * 创建福袋标签/ msgType
     */
    private fun createLuckyPackageImageSpan(msgType: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Both msgType 17 and 18 get the same square badge, dp_20 on each side; other types return
        // an empty builder.
        if (msgType == 17 || msgType == 18) {
            val d4 = mContext.resources.getDrawable(R.drawable.d_m)
            if (d4 != null) {
                val dp = R.dimen.dp_20
                d4.setBounds(
                    0, 0,
                    AppUtils.getDimension2(dp).toInt(),
                    AppUtils.getDimension2(dp).toInt()
                )

                ssb.append(TextTinter.createImageText(space, d4))
                ssb.append(half_space)
            }
        }
        return ssb
    }

    private fun msgPrefix(
        ssb: SpannableStringBuilder,
        body: ChatMsgBody,
        position: Int
    ) {

        // Precondition: anchorId must be non-null here, because the !! throws otherwise.
        val anchorId = this.anchorId!!
        val userId = body.userId
        val isAnchor = isAnchor(anchorIdd = anchorId, userId = userId)

        // The anchor's own messages get the lucky-package, identity 3 and broadcast badges, with
        // no noble or wealth badge and no image loading.
        if (isAnchor) {
            ssb.append(createLuckyPackageImageSpan(body.msgType))
                .append(createIdentityImageSPan(3))
                .append(createBroadcastImageSpan(body.msgType))

        } else {
            val images = mutableListOf<Image>()
            val wealthUrl = body.wealthImgUrl

            // Only the wealth image is queued; the two numbers are passed to ChatImageLoader as
            // they stand.
            images += Image(wealthUrl, 282, 108)

            val d1 = imageLoader.getCachedDrawable(body.wealthImgUrl)

            Logan.d("callback-->callback ,drawable = $d1")

            // 图片未缓存时先异步加载，加载完成后通过回调刷新
            if (d1 == null && !TextUtils.isEmpty(body.wealthImgUrl)) {
                imageLoader.loadImages(
                    images,
                    ItemInfo(position),
                    rxMainListener
                )

            } else {

                // Badge order in the line is lucky package, identity, broadcast, noble, wealth. If
                // the wealth URL is empty, d1 can be null and the wealth span is simply empty.
                ssb.append(createLuckyPackageImageSpan(body.msgType))
                    .append(createIdentityImageSPan(StringParser.parseIntOrZero(body.identity)))
                    .append(createBroadcastImageSpan(body.msgType))
                    .append(createNobleImageSpan(body, position))
                    .append(createWealthImageSpan(d1))
            }
        }
    }

    /**
     * Runs when ChatImageLoader finishes the async load for an item; it forwards only the
     * position, and does nothing if callback is null.
     */
    private val rxMainListener = OnRxMainListener<ItemInfo> { info ->
        Logan.d("callback-->callback")
        callback?.onCall(info.position)
    }
    /**
     * Set either directly or through setLoadImageListener; the owner uses the position to refresh
     * that row.
     */
    var callback: Utils.Callback<Int>? = null


    private fun createNobleImageSpan(
        body: ChatMsgBody,
        position: Int
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // A missing or unparsable nobleLevel becomes 0 and produces no badge.
        val nobleLevel = StringParser.parseIntOrZero(body.nobleLevel)

        if (nobleLevel > 0) {
            val d1 = AppUtils.getDrawable(
                VipConfigUtils.getNobleResId(nobleLevel)
            )

            if (d1 != null) {
                d1.setBounds(0, 0, dp_22, dp_22)

                ssb.append(TextTinter.createImageText(space, d1))
                // The clickable range covers only the badge; the half space is appended after
                // setSpan so taps on it do not count. A tap reports type 1 to chatClickListener.
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (null != chatClickListener) {
                            chatClickListener!!.onClick(body, 1, position)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Paint colour 0 is fully transparent, so the placeholder character under
                        // the badge is never drawn as text.
                        ds.color = 0 // transparency
                        ds.isUnderlineText = false
                    }
                }, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                ssb.append(half_space)
            }
        }
        return ssb
    }

    override fun convert(helper: BaseViewHolder?, item: ChatMsgBody?, position: Int) {
        val container = helper!!.getView<ViewGroup>(R.id.container)
        // The layout's tvContent view must be a ControlClickSpanTextView, or this cast throws.
        val textView = helper.getView<TextView>(R.id.tvContent) as ControlClickSpanTextView
        val iv_Level = helper.getView<ImageView>(R.id.ivLevel)

        if (item != null) {
            val content = item.content

            // Null or empty userType and any value other than "1" or "2" all show the h_0 icon.
            if (item.userType == null || item.userType == "") {
                iv_Level?.setImageResource(R.mipmap.h_0)
            } else {
                if (item.userType == "1") {
                    iv_Level?.setImageResource(R.mipmap.h_l)
                } else if (item.userType == "2") {
                    iv_Level?.setImageResource(R.mipmap.h_h)
                } else {
                    iv_Level?.setImageResource(R.mipmap.h_0)
                }
            } //ivLevel

            helper.setOnClickListener(R.id.ivChatError) {
                if (null != onRetryListener) {
                    onRetryListener!!.onRetry(item)
                }
            }
            //设置聊天的状态 0:发送中1:发送成功2:发送失败
            updateMsgStatus(item.status, helper)
            // container must exist in the layout; the !! throws otherwise.
            setItemViewBgColor(container!!, item)

            var uId = 0L
            // uId stays 0 when no user is logged in, so the own-message test below then compares
            // userId with "0".
            val userInfo = LoginManager.getUserInfo()
            if (userInfo != null) {
                uId = userInfo.uid.toLong()
            }
            val viewUtils = ViewUtils.instance
            ViewUtils.colorOf(R.color.color_333333)
            // A sender with any fontColor gets orange if the message is the viewer's own and
            // colorPrimary otherwise; the fontColor value itself is not used. A null fontColor
            // always gives the 4185ff blue.
            val nickColor = if (item.fontColor != null) {

                if (item.userId == uId.toString()) {
                    ViewUtils.colorOf(R.color.color_FC8E3E)
                } else {

                    ViewUtils.colorOf(R.color.colorPrimary)
                }


            } else {
                ViewUtils.colorOf(R.color.color_4185ff)
            }

            val ssb = SpannableStringBuilder()

            //前缀
            msgPrefix(ssb, body = item, position)

            //昵称
            ssb.append(tintNickName(item.nickName + ":  ", nickColor, item, position))

            // default_color is a field, so it is set again on every bind to match the active
            // skin.
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                default_color = 0xe6ffffff.toInt()
            } else {
                default_color = 0xff111111.toInt()
            }
            when (item.msgType) {
                // The labelled run lets the own-message path leave this branch early with
                // return@case_0 instead of falling into the generic @ rendering below it.
                0 -> run case_0@{
                    //如果包含@
                    val linkUserId = item.linkUserId
                    if (linkUserId != null && linkUserId.isNotEmpty()) {
                        val blueColor = Color.parseColor("#4171e3")
                        val greenColor = Color.parseColor("#3aa02c")
                        //自己的
                        if (LoginManager.getUserInfo() != null) {
                            val nickName = LoginManager.getUserInfo()!!.nickName

                            // Sender and viewer are matched by nickname here, not by user id.
                            if (nickName == item.nickName) {
                                val linkNickName = "@" + item.linkNickName
                                // Only the sender's own @ messages have the literal "&nbsp;"
                                // turned into spaces before display.
                                val content2 = item.content.replace("&nbsp;".toRegex(), " ")

                                // The link prefix is removed from the body so it is not shown
                                // twice; for content "@Tom hi" and linkNickName "Tom" the line
                                // reads "@Tom" in blue followed by " hi".
                                ssb.append(tintNickName(linkNickName, blueColor, item, position))
                                ssb.append(
                                    tintContent(
                                        content2.replace(linkNickName, ""),
                                        getContentColor(item),
                                        item,
                                        position
                                    )
                                )

                                return@case_0
                            }
                        }
                        val content2 = item.content
                        val linkNickName = item.linkNickName
                        val linkUserId1 = item.linkUserId
                        if (linkUserId1.isNotEmpty()) {
                            // Other users' @ messages show a green "@name", a space, then the body
                            // with "@name" removed; for content "@Tom hi" the result is "@Tom" + "
                            // " + " hi".
                            ssb.append(
                                tintNickName(
                                    "@" + linkNickName,
                                    greenColor,
                                    item,
                                    position
                                )
                            )
                            ssb.append(" ")
                            ssb.append(
                                tintContent(
                                    content2.replace("@" + linkNickName, ""),
                                    getContentColor(item),
                                    item,
                                    position
                                )
                            )
                        } else {
                            val content = item.content

                            ssb.append(
                                tintContent(
                                    content,
                                    getContentColor(item),
                                    item,
                                    position
                                )
                            )
                        }

                    } else {
                        val content = item.content
                        ssb.append(tintContent(content, getContentColor(item), item, position))
                    }
                }
                //赠送礼物消息
                8, 9 -> {
                    // Gift messages 8 and 9 read as a fixed phrase, then content and count in
                    // orange; content "Rose" with count 3 gives "Rose x3".
                    ssb.append(tintContent("送给主播 ", default_color, item, position))
                    ssb.append(tintContent(item.content + " x" + item.count, 0xfffe9100.toInt(), item, position))
                }
                //通过赠送返奖礼物
                14 -> {
                    // multiple and qzNum are joined into the text as they are, with no formatting.
                    val info =
                        "通过赠送返奖礼物，获得" + item.multiple + "倍返奖"
                    ssb.append(tintContent(info, default_color, item, position))
                    ssb.append(
                        tintContent(
                            item.qzNum + "球钻",
                            0xffd8ad66.toInt(),
                            item,
                            position
                        )
                    )
                }
                //普通消息
                else -> ssb.append(
                    tintContent(
                        content!!,
                        getContentColor(item),
                        item,
                        position
                    )
                )
            }
            ssb.append(" ")
            textView.text = ssb
            // Needed so the ClickableSpans added by tintColorWithClickSpan and
            // createNobleImageSpan receive touch events.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Always returns true, consuming the long press even when no listener is set; the
            // listener gets type 0.
            textView.setOnLongClickListener { v ->
                if (null != itemLongClickListener) {
                    itemLongClickListener!!.onLongClick(item, 0, position)
                    handlerLongPressItemBg(textView)
                }
                true
            }

        }
    }

    /**
     * Priority order: msgType 10 is always teal; then a non-empty contentColor other than 32343a
     * (6- or 8-digit form, any case) is parsed; then noble or wealth users get orange; else
     * default_color. A colour string that fails to parse leaves default_color and skips the noble
     * check. For example "#FF0000" gives red, while "#32343A" falls through to the noble check.
     */
    private fun getContentColor(item: ChatMsgBody): Int {
        var contentColor = default_color

        val color = item.contentColor
        if (10 == item.msgType) {
            contentColor = 0xff3cbccc.toInt()
        } else if (!TextUtils.isEmpty(color)
            && !"#32343a".equals(color, true)
            && !"#ff32343a".equals(color, true)
        ) {
            try {
                contentColor = Color.parseColor(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (isNobleUser(item) || isWealthUser(item)) {
            contentColor = 0xfff54e11.toInt()
        }
        return contentColor
    }

    /**
     * Only views whose params are RecyclerView.LayoutParams get the margins; any other or missing
     * params leave the view unchanged.
     */
    private fun setMargin(view: View, margin: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams != null && layoutParams is RecyclerView.LayoutParams) {
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            view.layoutParams = layoutParams
        }

    }

    /**
     * 设置Item的背景颜色
     */
    private fun setItemViewBgColor(
        container: ViewGroup,
        item: ChatMsgBody
    ) {
        // Branches are tested in order, so msgType 13, 15 and 11 override the noble, wealth and
        // mention colours. A bad colorBarrageBotColor on type 11 gives transparent.
        var bgColor =
            when {
                13 == item.msgType -> {
                    0xfff3f7ff.toInt()
                }

                15 == item.msgType -> {
                    0xffe7e7ff.toInt()

                }

                11 == item.msgType -> {
                    val colorBarrageBotColor = item.colorBarrageBotColor
                    if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                        try {
                            Color.parseColor(colorBarrageBotColor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Color.TRANSPARENT
                        }

                    } else {
                        Color.TRANSPARENT
                    }
                }

                isNobleUser(item) || isWealthUser(item) -> {
                    0xfffff8f4.toInt()

                }

                LoginManager.getUserInfo() != null -> {
                    val info = LoginManager.getUserInfo()

                    // Highlights messages whose linkNickName equals the logged-in viewer's
                    // nickname.
                    if (info!!.nickName == item.linkNickName) {
                        0xffe9fadd.toInt()
                    } else {
                        Color.TRANSPARENT
                    }
                }

                else -> 0
            }

        container.setBackgroundColor(bgColor)
        // With the default skin active the drawn background is replaced by the skin's transparent
        // colour, but height and margins below still follow the computed bgColor.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            container.setBackgroundColor(
                SkinCompatResources.getColor(
                    mContext,
                    R.color.transparent
                )
            )
        }
        // Color.TRANSPARENT is 0, so the else value of 0 also takes the compact path. A coloured
        // row, such as msgType 13, gets minimum height dp_33 and dp_2 top and bottom margins; the
        // others get dp_28 and no margins.
        if (bgColor != Color.TRANSPARENT) {
            container.minimumHeight =
                AppUtils.getDimension2(R.dimen.dp_33).toInt()
            setMargin(
                container,
                AppUtils.getDimension2(R.dimen.dp_2).toInt()
            )
        } else {
            container.minimumHeight =
                AppUtils.getDimension2(R.dimen.dp_28).toInt()
            setMargin(
                container,
                0
            )
        }
    }

    /**
     * 是否有贵族
     */
    private fun isNobleUser(body: ChatMsgBody?): Boolean {
        // True only when nobleLevel is non-empty and VipConfigUtils maps its parsed value to a
        // non-zero resource; nobleLevel "abc" parses to 0 and is passed as 0.
        return body != null && !TextUtils.isEmpty(body!!.nobleLevel) && VipConfigUtils.getNobleResId(
            StringParser.parseIntOrZero(
                body!!.nobleLevel
            )
        ) != 0
    }

    private fun isWealthUser(body: ChatMsgBody?): Boolean {
        // Any non-empty wealth URL counts, whether or not its image has loaded.
        return body != null && !TextUtils.isEmpty(body!!.wealthImgUrl)
    }

    /**
     * 处理消息状态 0:发送中1:发送成功2:发送失败
     * @param status
     * @param helper
     */
    private fun updateMsgStatus(status: Int, helper: BaseViewHolder?) {
        val relativeLayout = helper?.getView<RelativeLayout>(R.id.rlStatus)
        val imageView = helper?.getView<ImageView>(R.id.ivChatError)
        val loadingView = helper?.getView<ProgressBar>(R.id.ivLoading)

        // Status values other than 0, 1 and 2 leave the three views as the recycled row last had
        // them.
        when (status) {
            0 -> {
                relativeLayout?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
                loadingView?.visibility = View.VISIBLE
            }
            1 -> {
                relativeLayout?.visibility = View.GONE
                imageView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
            2 -> {
                relativeLayout?.visibility = View.VISIBLE
                imageView?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE

            }
        }

    }

    fun setLoadImageListener(callback: Utils.Callback<Int>) {
        this.callback = callback
    }

    fun tintContent(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        // Content pieces report type 3 to chatClickListener.
        val textWithClickSpan =
            tintColorWithClickSpan(
                text,
                color,
                item,
                position,
                3
            )
        return textWithClickSpan
    }

    /**
     * 染色：昵称
     * @param text
     * @param color
     * @param position
     * @return
     */
    fun tintNickName(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        // Nickname and @ pieces report type 0 to chatClickListener.
        return tintColorWithClickSpan(text, color, item, position, 0)
    }

    /**
     * 染色：指点位置的染色，包含点击事件
     */
    fun tintColorWithClickSpan(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int,
        type: Int
    ): SpannableString {
        // The text first passes through DefaultV.defaultIfNullEmpty; if the result is empty, the
        // string is returned with no span attached.
        val spannableString = SpannableString(
            DefaultV.defaultIfNullEmpty(
                text
            )
        )

        if (spannableString.isNotEmpty()) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (null != chatClickListener) {
                        chatClickListener!!.onClick(item, type, position)
                    }
                    // Runs even without a listener, so the tap never leaves a visible highlight on
                    // the text.
                    handlerLongPressItemBg(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }
            // The span covers the whole piece, so its colour and click apply to every character
            // and no underline is drawn.
            spannableString.setSpan(
                clickableSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }


    /**
     * 处理item的点击背景
     */
    private fun handlerLongPressItemBg(view: View) {
        // Only a TextView is changed; setting its highlight colour to transparent hides the
        // selection tint that LinkMovementMethod paints on tapped spans.
        if (view is TextView) {
            view.highlightColor = AppUtils.getAppContext()
                .resources.getColor(android.R.color.transparent)
        }
    }

    private fun isAnchor(anchorIdd: String, userId: String): Boolean {
        // An empty anchor id never matches, so no user is then treated as the anchor.
        return if (TextUtils.isEmpty(anchorIdd)) {
            false
        } else anchorIdd == userId
    }

    /**
     * A null item returns at once; otherwise a Gift built by LiveAnimManager.Builder.fromMountMsg
     * is posted on the LiveEventBus mount-enter key, for whatever subscribes there.
     */
    private fun mountEnter(item: ChatMsgBody?) {
        item?:return
        val gift = LiveAnimManager.Builder.fromMountMsg(item)
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_SCORE", Gift::class.java)
                .post(gift)
    }
}
