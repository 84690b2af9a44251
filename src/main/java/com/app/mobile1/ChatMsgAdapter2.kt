/*
 * Turns one chat message into a single styled line of text: badge images, a clickable nickname, an
 * optional @mention and a body chosen by message type. bindItem drives each row. It sets the
 * user-type logo, the retry click and the status views, applies the background, then appends
 * badges and the spans built by createClickableText. For another user whose wealth image is not
 * yet cached, appendBadges starts a load and adds no badges; once loaded, loadCallback hands the
 * row position to resultCallback so the caller can rebind it from the cache. defaultTextColor is
 * reset on every bind and then read by getContentTextColor.
 */
package com.app.mobile1

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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

import com.fennevo.mobile.baselib.data.live.ChatMsgBody
import com.fennevo.mobile.baselib.utils.Utils
import com.fennevo.mobile.kqd.ui.detail.adapter.chat.ControlClickSpanTextView

class ChatMsgAdapter2(activity: Activity, currentUserId: String?) :
    BaseItemBinder<ChatMsgBody?, BaseViewHolder2>() {
    /**
     * Supplies the resources for the icon sizes read in init and for the drawables in
     * buildLevelIcon.
     */
    var activity: Activity
    /**
     * Compared with the sender id in appendBadges, which asserts it with !!, so it must be
     * non-null before any bind.
     */
    var currentUserId: String? = null
    private var retryListener: ChatMessageAdapter.OnRetryListener? = null
    private var clickListener: ChatMessageListenerAt? = null
    private var longClickListener: ChatItemLongClickListener? = null
    /**
     * The full-width space is the placeholder character each image span draws over; space
     * separates consecutive icons.
     */
    val indent = "　"
    val space = " "
    /**
     * Overwritten at the start of every bindItem according to night mode, before any content color
     * is derived from it.
     */
    var defaultTextColor = -0xeeeeef

    /**
     * These four pixel sizes stay 0 until init reads them from dimension resources; getDimension
     * returns a float, which toInt truncates.
     */
    private var smallIconSize = 0
    private var largeIconSize = 0
    private var iconHeight = 0
    private var wideIconWidth = 0
    /**
     * Caches wealth images by URL; appendBadges checks the cache first and only loads on a miss.
     */
    private val imageLoader: DrawableCache = DrawableCache(activity)

    /**
     * 财富图片加载完成后，把对应位置回调出去
     */
    private val loadCallback: ResultCallback4<DrawableCache.DrawableTarget> =
        ResultCallback4<DrawableCache.DrawableTarget> { data ->
            Logger3.log("callback-->callback")
            // With no result callback set, a finished load is dropped and the row is not
            // refreshed.
            if (resultCallback != null) {
                // The position stored in DrawableTarget when the load started identifies the row
                // to rebind; on that rebind getCachedDrawable returns the image.
                resultCallback!!.onCall(data.position)
            }
        }

    init {

        this.activity = activity
        this.currentUserId = currentUserId
        smallIconSize = activity.getResources().getDimension(DimenIds.dp_16).toInt()
        largeIconSize = activity.getResources().getDimension(DimenIds.dp_22).toInt()
        iconHeight = activity.getResources().getDimension(DimenIds.dp_24).toInt()
        wideIconWidth = activity.getResources().getDimension(DimenIds.dp_51).toInt()
    }

    /**
     * 追加徽章图标（经验、角色、平台等级、vip、贵族、财富）
     */
    fun appendBadges(
        builder: SpannableStringBuilder,
        item: ChatMsgBody,
        pos: Int
    ) {
        // Own messages get experience, role, a fixed platform level of 3 and VIP badges, with no
        // noble or wealth badge and no image load.
        if (isSelf(currentUserId!!, item.getUserId())) {
            builder.append(buildExperienceIcon(item.getExperienceLevel()))
                .append(buildRoleIcon(item.getMsgType()))
                .append(buildLevelIcon(3))
                .append(buildVipIcon(item.getMsgType()))
        } else {
            // Builds a request for the wealth image with the fixed sizes 282 and 108.
            val requests: MutableList<DrawableCache.ImageRequest> = ArrayList()
            requests.add(
                DrawableCache.ImageRequest(
                    item.getWealthImgUrl(),
                    282,
                    108
                )
            )
            val drawable = imageLoader.getCachedDrawable(item.getWealthImgUrl())
            Logger3.log("callback-->callback ,drawable = $drawable")
            // On a cache miss with a non-empty URL the method returns before appending anything,
            // so this bind shows no badges at all. An empty URL skips the load, and
            // buildWealthIcon later adds nothing for the null drawable.
            if (drawable == null && !TextUtils.isEmpty(item.getWealthImgUrl())) {
                imageLoader.loadDrawables(
                    requests,
                    DrawableCache.DrawableTarget(pos),
                    loadCallback
                )
                return
            }
            // Badge order is experience, role, platform level parsed from identity, VIP, noble,
            // then wealth.
            builder.append(buildExperienceIcon(item.getExperienceLevel()))
                .append(buildRoleIcon(item.getMsgType()))
                .append(buildLevelIcon(StringParseUtils.parseIntSafe(item.getIdentity())))
                .append(buildVipIcon(item.getMsgType()))
                .append(buildNobleIcon(item, pos))
                .append(buildWealthIcon(drawable))
        }
    }

    /**
     * 设置点击监听
     */
    fun setClickListener(clickListener: ChatMessageListenerAt?) {
        this.clickListener = clickListener
    }

    /**
     * 设置长按监听
     */
    fun setLongClickListener(longClickListener: ChatItemLongClickListener?) {
        this.longClickListener = longClickListener
    }

    fun getClickListener(): ChatMessageListenerAt? {
        return clickListener
    }

    /**
     * 根据消息类型设置背景色和边距
     */
    fun applyBackground(
        container: ViewGroup,
        item: ChatMsgBody
    ) {
        // The first matching rule wins: type 13, then 15, then 11 using the item's own color
        // string, then a noble or wealth badge, then a message whose link nickname equals the
        // logged-in user's nickname. For example, type 11 with an unparsable color string keeps
        // TRANSPARENT, so the row gets the dp_28 minimum height and zero margins.
        var bgColor = Color.TRANSPARENT
        if (13 == item.getMsgType()) {
            bgColor = -788481
        } else if (15 == item.getMsgType()) {
            bgColor = -1579009
        } else if (11 == item.getMsgType()) {
            val colorStr = item.getColorBarrageBotColor()
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    bgColor = Color.parseColor(colorStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (hasNobleLevel(item) || hasWealthImage(item)) {
            bgColor = -1804
        } else if (UserSession.getUserInfo() != null && UserSession.getUserInfo()?.getNickName() == item.getLinkNickName()) {
            bgColor = -1443107
        }
        container.setBackgroundColor(bgColor)
        // Night mode only changes the painted color; bgColor still drives the height and margins
        // below, so highlighted types keep the taller layout in night mode too.
        if (AppConfig.getInstance().isNightMode()) container.setBackgroundColor(
            ColorUtils3.getColor(
                context, ColorRes7.transparent
            )
        )
        // Highlighted rows get the dp_33 minimum height and dp_2 of vertical margin; transparent
        // rows get dp_28 and no margin.
        if (bgColor != Color.TRANSPARENT) {
            container.setMinimumHeight(ResourceUtils.getDimension(DimenIds.dp_33).toInt())
            setTopMargin(
                container,
                ResourceUtils.getDimension(DimenIds.dp_2).toInt()
            )
        } else {
            container.setMinimumHeight(ResourceUtils.getDimension(DimenIds.dp_28).toInt())
            setTopMargin(
                container,
                0
            )
        }
    }

    /**
     * Receives the row position each time a wealth image finishes loading.
     */
    private var resultCallback: Utils.Callback<Int>? = null

    /**
     * 判断是否为自己发的消息
     */
    fun isSelf(currentId: String?, userId: String): Boolean {
        // A null or empty current id never counts as a match.
        return !TextUtils.isEmpty(currentId) && currentId == userId
    }

    /**
     * 判断是否有贵族等级
     */
    fun hasNobleLevel(item: ChatMsgBody?): Boolean {
        // Both a non-empty level and a non-zero icon resource for the parsed level are needed.
        return item != null && !TextUtils.isEmpty(item.getNobleLevel())
                && LevelUtil.getNobleIconRes(StringParseUtils.parseIntSafe(item.getNobleLevel())) != 0
    }

    /**
     * 判断是否有财富图片
     */
    fun hasWealthImage(item: ChatMsgBody?): Boolean {
        return item != null && !TextUtils.isEmpty(item.getWealthImgUrl())
    }

    override fun getItemCount(): Int {
        return 0
    }

    fun setResultCallback(resultCallback: Utils.Callback<Int>) {
        this.resultCallback = resultCallback
    }

    /**
     * 设置上下外边距
     */
    fun setTopMargin(v: View, value: Int) {
        // Sets both top and bottom margins, and only when the params are
        // RecyclerView.LayoutParams; otherwise the view is left as is. Assigning layoutParams back
        // makes the view pick up the change.
        val lp = v.layoutParams
        if (lp != null && lp is RecyclerView.LayoutParams) {
            (lp as RecyclerView.LayoutParams).topMargin = value
            (lp as RecyclerView.LayoutParams).bottomMargin = value
            v.layoutParams = lp
        }
    }

    override fun bindItem(
        holder: BaseViewHolder2?,
        item: ChatMsgBody?,
        pos: Int
    ) {
        // The views are fetched before the null check, so a null holder throws even when item is
        // null.
        val container = holder!!.getView<ViewGroup>(ViewIds4.cv)
        val tvContent = holder.getView<TextView>(ViewIds4.hc) as ControlClickSpanTextView
        val ivUserTypeLogo = holder.getView<ImageView>(ViewIds4.dxd)
        if (item == null) return
        val content = item.getContent()
        // userType "1" and "2" each get their own logo; any other value, null or empty gets the pe
        // logo.
        if (null != item.getUserType() && "" != item.getUserType()) {
            val userType = item.getUserType()
            if ("1" == userType) {
                if (ivUserTypeLogo != null) {
                    ivUserTypeLogo.setImageResource(DrawableIds6.p0)
                }
            } else if ("2" == userType) {
                if (ivUserTypeLogo != null) {
                    ivUserTypeLogo.setImageResource(DrawableIds6.pz)
                }
            } else {
                if (ivUserTypeLogo != null) {
                    ivUserTypeLogo.setImageResource(DrawableIds6.pe)
                }
            }
        } else {
            if (ivUserTypeLogo != null) {
                ivUserTypeLogo.setImageResource(DrawableIds6.pe)
            }
        }
        // The retry view is made visible by updateStatusViews only for status 2.
        holder.setOnClickListener(ViewIds4.dx6) { v ->
            if (retryListener != null) {
                retryListener!!.onRetry(item)
            }
        }
        val status = item.getStatus()
        updateStatusViews(status, holder)
        applyBackground(container, item)
        // This local Long shadows the String property and stays 0 when nobody is logged in; it is
        // compared with the sender id as a string.
        var currentUserId: Long = 0
        val user = UserSession.getUserInfo()
        if (user != null) {
            currentUserId = user.getUid().toLong()
        }
        var nickNameColor = ResourceUtils.getColor(ColorRes7.c9)
        // The initial c9 color is always replaced: a non-null font color picks dx for the
        // logged-in user's own messages and dd for others, and a null one picks k2.
        if (item.getFontColor() != null) {
            nickNameColor = ResourceUtils.getColor(if (item.getUserId() == currentUserId.toString()) ColorRes7.dx else ColorRes7.dd)
        } else {
            nickNameColor = ResourceUtils.getColor(ColorRes7.k2)
        }
        val builder = SpannableStringBuilder()
        // Badges go first, then the nickname with a colon suffix as a type 0 span.
        appendBadges(builder, item, pos)
        builder.append(createLinkSpan(item.getNickName() + ":  ", nickNameColor, item, pos))
        // Set here so that every getContentTextColor call below sees the color for the current
        // mode.
        if (AppConfig.getInstance().isNightMode()) {
            defaultTextColor = -0x19000001
        } else {
            defaultTextColor = -0xeeeeef
        }
        val spannable: CharSequence
        // Type 0 splits into link text (isLink "1") or mention handling, 14 builds a reward
        // sentence, 8 and 9 build a gift line, and every other type shows the raw content.
        if (item.getMsgType() == 0) {
            if ("1" == item.isLink) {

                val _contentColor = getContentTextColor(item)
                if (!TextUtils.isEmpty(item.getContent())) {
                    // This mutates the item itself, so later binds of the same item see the
                    // content with "&nbsp;" already removed.
                    if (item.getContent().contains("&nbsp;")) item.setContent(
                        item.getContent().replace("&nbsp;".toRegex(), ""))
                }
                val linkColor = 0xff4171e3.toInt()
                spannable = LinkSpanHelper.buildLinkText(
                    item.getContent(), _contentColor, linkColor
                ) { url ->
                    if (TextUtils.isEmpty(url)) return@buildLinkText
                    val target =
                        if (url.startsWith("http://") || url.startsWith("https://")) url
                        else "https://$url"
                    ResourceUtils.openBrowser(target)
                }

            } else {
                var content: String
                // With a linked user, the "@nick" text becomes a type 0 span and is removed from
                // the body. If the sender's nickname matches the logged-in user's, "&nbsp;"
                // becomes a space first and no extra space is added. Otherwise a space follows the
                // span, and "&nbsp;" stays. For example, "@Bob hi" with link nickname Bob leaves "
                // hi" as the body.
                if (item.getLinkUserId() != null && item.getLinkUserId().length > 0) {
                    val linkColor = Color.parseColor("#4171e3")
                    val atColor = Color.parseColor("#4171e3")
                    content =
                        if (UserSession.getUserInfo() != null && UserSession.getUserInfo()
                                ?.getNickName() == item.getNickName()
                        ) {
                            val atNick = "@" + item.getLinkNickName()
                            val replaced = item.getContent().replace("&nbsp;".toRegex(), " ")
                            builder.append(createLinkSpan(atNick, linkColor, item, pos))
                            replaced.replace(atNick, "")
                        } else {
                            if (item.getLinkUserId().length > 0) {
                                builder.append(
                                    createLinkSpan(
                                        "@" + item.getLinkNickName(),
                                        atColor,
                                        item,
                                        pos
                                    )
                                )
                                builder.append(" ")
                                item.getContent().replace("@" + item.getLinkNickName(), "")
                            } else {
                                item.getContent()
                            }
                        }
                } else {
                    content = item.getContent()
                }
                spannable = createAltLinkSpan(content, getContentTextColor(item), item, pos)
            }
        } else if (item.getMsgType() == 14) {
            // The multiple goes into the prefix sentence and the amount into a second span in a
            // fixed color; both are type 3 clicks.
            val prefixSpan =
                createAltLinkSpan("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", defaultTextColor, item, pos)
            builder.append(prefixSpan)
            val postfixSpan = createAltLinkSpan(
                item.getQzNum() + "球钻", 0xffd8ad66.toInt(), item, pos
            )
            spannable = postfixSpan
        } else if (item.msgType == 8 || item.msgType == 9) {
            val prefixSpan = createAltLinkSpan("送给主播 ", defaultTextColor, item, pos)
            builder.append(prefixSpan)
            // For example, content "Rose" with count 3 gives "Rose x3".
            val postfixStr = item.getContent() + " x" + item.getCount()
            spannable = createAltLinkSpan(postfixStr, 0xfffe9100.toInt(), item, pos)
        } else {
            // Uses the content read at the top of bindItem.
            spannable = createAltLinkSpan(content, getContentTextColor(item), item, pos)
        }
        builder.append(spannable)
        builder.append(" ")
        tvContent.text = builder
        // Without LinkMovementMethod the ClickableSpan onClick handlers would not fire on taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        // Returning true consumes every long press, even with no listener set; the listener always
        // receives type 0.
        tvContent.setOnLongClickListener { v ->
            if (longClickListener != null) {
                longClickListener!!.onChatItemLongClick(item, 0, pos)
                clearHighlight(tvContent)
            }
            true
        }
    }

    /**
     * 构建VIP图标
     */
    fun buildVipIcon(
        msgType: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Only type 15 gets this icon, sized wideIconWidth by largeIconSize.
        if (msgType == 15) {
            val drawable = context.resources.getDrawable(DrawableRes3.j6a)
            if (drawable != null) {
                drawable.setBounds(0, 0, wideIconWidth, largeIconSize)
                builder
                    .append(SpanUtils2.createImageSpan(indent, drawable))
                    .append(space)
            }
        }
        return builder
    }

    /**
     * 构建平台等级图标
     */
    fun buildLevelIcon(level: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Only levels 1 to 3 have an icon; any other value, such as 0 from a failed parse, returns
        // an empty builder.
        val resId = when (level) {
            1 -> DrawableRes3.jgc
            2 -> DrawableRes3.jgn
            3 -> DrawableRes3.jgy
            else -> -1
        }
        if (resId != -1) {
            val drawable: Drawable = activity.getResources().getDrawable(resId)
            // The width is twice the height; for example, smallIconSize 32 gives a 64 by 32 icon.
            drawable.setBounds(0, 0, (smallIconSize * 2).toFloat().toInt(), smallIconSize)
            builder
                .append(SpanUtils2.createImageSpan(indent, drawable))
                .append(space)
        }
        return builder
    }

    /**
     * 构建角色图标
     */
    fun buildRoleIcon(
        msgType: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Types 17 and 18 get a square dp_20 icon; all other types get nothing.
        if (msgType == 17 || msgType == 18) {
            val drawable = context.resources.getDrawable(DrawableRes3.fn)
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    ResourceUtils.getDimension(DimenIds.dp_20).toInt(),
                    ResourceUtils.getDimension(DimenIds.dp_20).toInt()
                )
                builder
                    .append(SpanUtils2.createImageSpan(indent, drawable))
                    .append(space)
            }
        }
        return builder
    }

    /**
     * 构建经验等级图标
     */
    fun buildExperienceIcon(experienceLevel: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // An icon is always added, and levels outside 1 to 9 fall back to j49.
        val drawable: Drawable =
            when (experienceLevel) {
                1 -> context.resources.getDrawable(DrawableRes3.j4v)
                2 -> context.resources.getDrawable(DrawableRes3.j4k)
                3 -> context.resources.getDrawable(DrawableRes3.j43)
                4 -> context.resources.getDrawable(DrawableRes3.j45)
                5 -> context.resources.getDrawable(DrawableRes3.j4m)
                6 -> context.resources.getDrawable(DrawableRes3.j4p)
                7 -> context.resources.getDrawable(DrawableRes3.j4j)
                8 -> context.resources.getDrawable(DrawableRes3.j4o)
                9 -> context.resources.getDrawable(DrawableRes3.j4d)
                else -> context.resources.getDrawable(DrawableRes3.j49)
            }
        // The width is largeIconSize times 2.25, truncated; for example, 44 gives 99, with
        // iconHeight as the height.
        drawable.setBounds(0, 0, (largeIconSize * 2.25f).toInt(), iconHeight)
        builder
            .append(SpanUtils2.createImageSpan(indent, drawable))
            .append(space)
        return builder
    }

    /**
     * 构建贵族图标
     */
    fun buildNobleIcon(item: ChatMsgBody, pos: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Unlike hasNobleLevel, this uses NumberParser and does not check for a zero resource;
        // levels of 0 or less add nothing.
        val nobleLevel = NumberParser.toInt(item.getNobleLevel())
        if (nobleLevel > 0) {
            val nobleIconRes = LevelUtil.getNobleIconRes(nobleLevel)
            val drawable = ResourceUtils.getDrawable(nobleIconRes)
            if (drawable != null) {
                drawable.setBounds(0, 0, largeIconSize, largeIconSize)
                builder.append(SpanUtils2.createImageSpan(indent, drawable))
                // The span covers only the image character, not the trailing space. It reports
                // type 1, and its transparent paint keeps the placeholder character from tinting.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (clickListener != null) {
                            clickListener!!.onChatMessageAt(item, 1, pos)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(Color.TRANSPARENT)
                        ds.setUnderlineText(false)
                    }
                }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(space)
            }
        }
        return builder
    }

    /**
     * 构建财富图标
     */
    fun buildWealthIcon(drawable: Drawable?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (drawable != null) {
            // Sized like the experience icon, so both badges line up.
            drawable.setBounds(0, 0, (largeIconSize * 2.25f).toInt(), iconHeight)
            builder.append(SpanUtils2.createImageSpan(indent, drawable)).append(space)
        }
        return builder
    }

    /**
     * 创建可点击的链接文本
     */
    fun createClickableText(
        text: String, color: Int,
        item: ChatMsgBody, pos: Int, type: Int
    ): SpannableString {
        // The text is decoded before wrapping; an empty result gets no span and comes back as an
        // empty SpannableString.
        val decodedText = StringUtils2.decode(text)
        val spannable = SpannableString(decodedText)
        if (spannable.length > 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (clickListener != null) {
                        // Type tells the listener what was tapped: 0 for nickname or mention, 1
                        // for the noble icon, 3 for body text.
                        clickListener!!.onChatMessageAt(item, type, pos)
                    }
                    clearHighlight(widget)
                }

                // This is where each span gets its visible text color; underlines are turned off.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * 创建内容链接文本
     */
    fun createAltLinkSpan(
        text: String, color: Int,
        item: ChatMsgBody, pos: Int
    ): SpannableString {
        return createClickableText(text, color, item, pos, 3)
    }

    /**
     * 创建用户名链接文本
     */
    fun createLinkSpan(
        text: String, color: Int,
        item: ChatMsgBody, pos: Int
    ): SpannableString {
        return createClickableText(text, color, item, pos, 0)
    }

    fun updateStatusViews(status: Int, holder: BaseViewHolder2?) {
        val vfvContent = holder?.getView<RelativeLayout>(ViewIds4.dxb)
        val ivRefresh = holder?.getView<ImageView>(ViewIds4.dx6)
        val adapter_chat_msg_progress = holder?.getView<ProgressBar>(ViewIds4.j6y)

        // Status 0 shows the content with a progress bar, 1 hides all three views, and 2 shows the
        // content with the retry icon. Any other status leaves the visibility as a recycled view
        // had it.
        when (status) {
            0 -> {
                vfvContent?.visibility = View.VISIBLE
                ivRefresh?.visibility = View.GONE
                adapter_chat_msg_progress?.visibility = View.VISIBLE
            }

            1 -> {
                vfvContent?.visibility = View.GONE
                ivRefresh?.visibility = View.GONE
                adapter_chat_msg_progress?.visibility = View.GONE
            }

            2 -> {
                vfvContent?.visibility = View.VISIBLE
                ivRefresh?.visibility = View.VISIBLE
                adapter_chat_msg_progress?.visibility = View.GONE

            }
        }
    }

    /**
     * 将 TextView 的点击高亮色设为透明
     */
    fun clearHighlight(view: View) {
        // Only TextViews are affected; the transparent color comes from the application context.
        if (view is TextView) {
            view.setHighlightColor(
                ResourceUtils.getAppContext().getResources().getColor(android.R.color.transparent)
            )
        }
    }

    /**
     * 获取内容文字颜色
     */
    fun getContentTextColor(item: ChatMsgBody): Int {
        // Priority order: type 10 gets a fixed color; then a content color string is parsed unless
        // it is empty or one of the two listed strings, compared without case; then a noble or
        // wealth badge picks its own color; otherwise defaultTextColor is used. For example,
        // "#FF32343A" falls through to the badge check, and an unparsable string keeps the
        // default.
        var color = defaultTextColor
        val contentColor = item.getContentColor()
        if (10 == item.getMsgType()) {
            color = -0xc34334
        } else if (!TextUtils.isEmpty(contentColor) && !"#32343a".equals(
                contentColor,
                ignoreCase = true
            ) && !"#ff32343a".equals(contentColor, ignoreCase = true)
        ) {
            try {
                color = Color.parseColor(contentColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (hasNobleLevel(item) || hasWealthImage(item)) {
            color = -0xab1ef
        }
        return color
    }

    /**
     * 设置重试监听
     */
    fun setOnRetryListener(listener: ChatMessageAdapter.OnRetryListener?) {
        this.retryListener = listener
    }

    override fun getLayoutId(): Int {
        // Layout inflated for each row this binder handles.
        return LayoutRes3.jb6
    }
}
