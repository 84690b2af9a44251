/*
 * Renders live-room chat messages as one span-built TextView per row, with the row's background,
 * height and margins chosen by message type and sender. convert first hands any earlier image load
 * to disposeSafely and requests images not yet in the shared DrawableCache, then either draws a
 * type -1 line in fixed system colors or calls applyRowBackground and bindText. bindText joins
 * header icons, the type-specific content and an optional status icon; imageCallback reruns it
 * once requested images arrive, so drawables missing at first bind appear later. Clickable spans
 * pass a flag to clickListener: 0 primary, 1 noble badge, 2 status icon, 3 secondary text, 4
 * underlined link.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天消息Adapter
 * 分布绘制聊天内容
 */
public class ChatMessageAdapter4 extends BaseQuickAdapter2<ChatMsgBody, BaseViewHolder2> {

    /**
     * Placeholder text handed with every drawable to SpanUtils2.imageSpan, so each icon takes one
     * character in the built text; SPACE then separates the icon from what follows.
     */
    public static String IDEOGRAPHIC_SPACE = "\u3000";
    public static String SPACE = " ";

    /**
     * 默认聊天内容颜色
     */
    public static int DEFAULT_TEXT_COLOR = 0xFF111111;
    /**
     * Image shown as the badge in the header of the current user's own messages; the constructor
     * stores "" in place of null, and loadImages requests it only when non-empty.
     */
    public String avatarUrl;
    /**
     * Compared with each message's user id by isSameUser; stored as "" when null, which never
     * matches.
     */
    public String currentUserId;
    public Context context;
    /**
     * Shared between loadImages, which asks it for uncached URLs, and the append methods, which
     * read getCachedDrawable and add nothing while it gives null.
     */
    public DrawableCache imageLoader;
    /**
     * Pixel sizes read once from dimension resources in the constructor; the icon methods scale
     * them, e.g. experience and wealth icons are (int)(badgeWidth * 2.25) wide and badgeHeight
     * tall.
     */
    public int badgeWidth;
    public int badgeHeight;
    public int smallIconSize;
    public int wideIconWidth;
    /**
     * Both listeners may stay null; every click and long-click handler checks before calling.
     */
    public ChatItemLongClickListener longClickListener;
    public ChatMessageListenerAt clickListener;
    /**
     * Starts with an empty list; the context's resources are read here for the four icon sizes,
     * and the same context builds the DrawableCache.
     */
    public ChatMessageAdapter4(Context context, String currentUserId, String avatarUrl) {
        super(LayoutIds6.item_chat_message, new ArrayList<ChatMsgBody>());
        this.context = context;
        this.imageLoader = new DrawableCache(context);
        if (avatarUrl == null)
            avatarUrl = "";
        if (currentUserId == null)
            currentUserId = "";
        this.avatarUrl = avatarUrl;
        this.currentUserId = currentUserId;
        badgeWidth = (int) context.getResources().getDimension(DimenIds.dp_22);
        badgeHeight = (int) context.getResources().getDimension(DimenIds.dp_24);
        smallIconSize = (int) context.getResources().getDimension(DimenIds.dp_16);
        wideIconWidth = (int) context.getResources().getDimension(DimenIds.dp_51);
    }

    /**
     * Receives the target that loadImages built once its requests finish and redraws that
     * TextView's text for the stored body and position; the row background is not reapplied. Any
     * null part of the target ends the callback without change.
     */
    public ResultCallback4<DrawableCache.DrawableTarget> imageCallback = new ResultCallback4<DrawableCache.DrawableTarget>() {
        @Override
        public void onResult(@NonNull DrawableCache.DrawableTarget tag) {
            if (tag == null) return;
            final TextView textView = tag.textView;
            if (textView == null) return;
            final ChatMsgBody body = tag.body;
            if (body == null) return;
            bindText(textView, body, tag.position);
        }
    };

    /**
     * Types 13 and 15 always get the highlight color; type 11 gets it in night mode, else the
     * body's bot color parsed with Color.parseColor, or 0 when empty or unparsable; every other
     * type is highlighted only when its link user id equals the session user's uid or the sender
     * is noble or has a wealth image.
     */
    public final void applyRowBackground(ViewGroup root, ChatMsgBody body) {
        int backgroundColor;
        if (13 == body.getMsgType() || 15 == body.getMsgType()) {
            backgroundColor = ColorUtils3.getColor(root.getContext(), ColorRes7.chat_highlight_bg);
        } else if (11 == body.getMsgType()) {
            // 如果是弹幕机器人消息
            if (AppConfig.getInstance().isNightMode()) {
                backgroundColor = ColorUtils3.getColor(root.getContext(), ColorRes7.chat_highlight_bg);
            } else {
                String colorStr = body.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(colorStr)) {
                    try {
                        backgroundColor = Color.parseColor(colorStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        backgroundColor = 0;
                    }
                } else {
                    backgroundColor = 0;
                }
            }
        } else {
            // The uid is turned into a string with "" + so it can be compared to the string link
            // user id; with no session user only the noble and wealth tests apply.
            if ((UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(body.getLinkUserId())) || isNoble(body) || hasWealthImage(body)) {
                backgroundColor = ColorUtils3.getColor(root.getContext(), ColorRes7.chat_highlight_bg);
            } else {
                backgroundColor = 0;
            }
        }
        // A color of 0 is fully transparent, so it also clears a background left from an earlier
        // bind of this recycled row.
        root.setBackgroundColor(backgroundColor);

        // 按是否有背景设置行高和行间距
        if (0 != backgroundColor) {
            // Rows with any nonzero background get a 33dp minimum height and 2dp top and bottom
            // margins; transparent rows get 28dp and no margins. A parsed color that is exactly 0
            // counts as no background.
            root.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            int mergeViewMarginTop = (int) ResourceUtils.getDimension(DimenIds.dp_2);
            setVerticalMargins(root, mergeViewMarginTop);
        } else {
            root.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_28));
            setVerticalMargins(root, 0);
        }
    }

    /**
     * Type 13 shows only the wealth-upgrade sentence, with the wealth image if already cached, and
     * skips the padding step; every other type is built as header, content and status suffix in
     * that order, so icons come before the nickname and the status icon ends the line.
     */
    public final void bindText(TextView textView, ChatMsgBody body, int pos) {
        // 财富等级晋升消息
        if (13 == body.getMsgType()) {
            textView.setText(buildWealthUpgradeMessage(body,
                    imageLoader.getCachedDrawable(body.getWealthImgUrl())));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            //
            // 头部图标、等级等
            // --------------------------------------
            appendHeader(builder, body, pos);

            //
            // 主体内容
            // --------------------------------------
            appendContent(builder, body, pos);

            //
            // 尾部状态图标
            // --------------------------------------
            appendStatusSuffix(builder, body, pos);

            textView.setText(builder);
            // 文本处理垂直边距
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, when getLineCount is known: wrapped text gets 6dp top and
                    // 8dp bottom padding, a single line none. Setting both cases resets padding
                    // left from an earlier bind.
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6),
                                textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0,
                                textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * 动态设置View垂直边距
     */
    public final void setVerticalMargins(View view, int margin) {
        // Margins change only when the row's params are RecyclerView.LayoutParams, which extend
        // MarginLayoutParams so the cast holds; null or other params leave the view unchanged.
        // setLayoutParams is called again so the new margins take effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !(params instanceof RecyclerView.LayoutParams)) return;
        ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
        ((ViewGroup.MarginLayoutParams) params).bottomMargin = margin;
        view.setLayoutParams(params);
    }

    /**
     * 创建可点击文本
     */
    public final SpannableString createClickableSpan(String text, int textColor, ChatMsgBody body, int pos, int flag) {
        // The text passes through StringUtils2.safeText; an empty result comes back with no span.
        // Otherwise one span covers the whole string, reports the given flag with the body and
        // position to clickListener, and draws in textColor without the default link color or
        // underline.
        SpannableString spannableString = new SpannableString(StringUtils2.safeText(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, flag, pos);
                    }
                }

                // 重新文本颜色
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 次级可点击文本
     */
    public final SpannableString createSecondarySpan(String text, int color, ChatMsgBody body, int pos) {
        // Flag 3, used for message text and most plain parts of a line.
        return createClickableSpan(text, color, body, pos, 3);
    }

    /**
     * 下划线可点击文本
     */
    public final SpannableString createUnderlinedSpan(String text, int color, ChatMsgBody body, int pos) {
        // Flag 4, used for the link part of link messages.
        return createUnderlinedClickableSpan(text, color, body, pos, 4);
    }

    /**
     * 创建下划线可点击文本
     */
    public final SpannableString createUnderlinedClickableSpan(String text, int textColor, ChatMsgBody body, int pos, int flag) {
        // Same as createClickableSpan except that updateDrawState turns the underline on.
        SpannableString spannableString = new SpannableString(StringUtils2.safeText(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, flag, pos);
                    }
                }

                // 重新文本颜色
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 主级可点击文本
     */
    public final SpannableString createPrimarySpan(String text, int color, ChatMsgBody body, int pos) {
        // Flag 0, used for the sender's nickname and @ mentions.
        return createClickableSpan(text, color, body, pos, 0);
    }

    /**
     * loadImages runs first so a cache miss starts loading before the text is drawn, and
     * LinkMovementMethod is set because ClickableSpan clicks arrive only through it. Type -1 rows
     * get fixed system colors, no long-click and always the 33dp height with 2dp margins; other
     * rows get background and text from applyRowBackground and bindText plus a long-click handler.
     */
    @Override
    public void convert(BaseViewHolder2 helper, ChatMsgBody body, int pos) {
        final ViewGroup root = (ViewGroup) helper.getView(ViewIds4.chat_item_layout);
        final TextView textView = (TextView) helper.getView(ViewIds4.chat_item_text);
        // 装载图片
        loadImages(textView, body, pos);
        // 让ClickableSpan可以响应点击
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        if (body.getMsgType() == -1) {
            root.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.chat_system_bg));
            // Clears a handler left from when this recycled view showed another message type.
            textView.setOnLongClickListener(null);
            final boolean night = AppConfig.getInstance().isNightMode();
            textView.setText(SpanUtils2.colorSpan(body.getContent(),
                    ColorUtils3.getColor(mContext, ColorRes7.chat_system_text)));
            root.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            int mergeViewMarginTop = (int) ResourceUtils.getDimension(DimenIds.dp_2);
            setVerticalMargins(root, mergeViewMarginTop);
            // 文本处理垂直边距
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6),
                                textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0,
                                textView.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            applyRowBackground(root, body);
            bindText(textView, body, pos);

            // 处理长按事件
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true only when a listener took the event; false lets the view's
                    // default long-press handling go on. Every long-click reports flag 0.
                    if (longClickListener != null) {
                        longClickListener.onChatItemLongClick(body, 0, pos);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 追加角标图标文本
     */
    public final SpannableStringBuilder appendBadgeIcon(Drawable iconDrawable) {
        // Returns an empty builder for a null drawable, else the image at 1.5 times badgeHeight
        // wide, e.g. badgeHeight 72 px gives 108 by 72, followed by a space.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, (int) (badgeHeight * 1.5F), badgeHeight);
            builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, iconDrawable));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * 按消息类型追加标识图标
     */
    public final SpannableStringBuilder appendRankIcon(int identify) {
        // Only value 15 gets the wide tag icon, wideIconWidth wide and badgeWidth tall; any other
        // value yields an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(identify == 15){
            Drawable drawable = mContext.getResources().getDrawable(DrawableRes2.ic_chat_wide_tag);
            if (drawable != null) {
                drawable.setBounds(0, 0, wideIconWidth, badgeWidth);

                builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, drawable));
                // 空格
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * 追加尾部图标文本
     */
    public final SpannableStringBuilder appendTrailingIcon(Drawable iconDrawable) {
        // The space comes before the image here, since this icon trails the content; the image is
        // a smallIconSize square.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (iconDrawable != null) {
            // 设置弹幕机器人图标
            iconDrawable.setBounds(0, 0, smallIconSize, smallIconSize);
            builder.append(SPACE);
            builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, iconDrawable));
        }
        return builder;
    }

    /**
     * 追加身份图标
     */
    public final SpannableStringBuilder appendLevelIcon(int identity) {
        // Identities 1, 2 and 3 map to their images; any other value keeps -1 and yields an empty
        // builder. The image is twice smallIconSize wide and smallIconSize tall.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resId = -1;
        if (identity == 2) {
            resId = DrawableRes2.ic_identity_2;
        } else if (identity == 3) {
            resId = DrawableRes2.ic_identity_3;
        } else if (identity == 1) {
            resId = DrawableRes2.ic_identity_1;
        }

        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (smallIconSize * 2.0F), smallIconSize);
                builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, drawable));
                // 空格
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Only types 17 and 18 get the notice tag, drawn as a 20dp square; other types yield an empty
     * builder.
     */
    public final SpannableStringBuilder appendWealthIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableRes2.ic_chat_notice_tag);
            if (drawable != null) {
                int dp = DimenIds.dp_20;
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(dp), (int) ResourceUtils.getDimension(dp));
                builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, drawable));
                // 空格
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * 追加经验等级图标
     */
    public final SpannableStringBuilder appendExperienceIcon(int experienceLevel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Resources res;
        int imgResId;
        // Levels 1 to 9 have their own image; 0, negative values and anything above 9 use the
        // default image, so an icon is added for every message unless the drawable is null.
        switch (experienceLevel) {
            case 1:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_1;
                break;
            case 2:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_2;
                break;
            case 3:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_3;
                break;
            case 4:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_4;
                break;
            case 5:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_5;
                break;
            case 6:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_6;
                break;
            case 7:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_7;
                break;
            case 8:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_8;
                break;
            case 9:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_9;
                break;
            default:
                res = context.getResources();
                imgResId = DrawableRes2.ic_exp_level_default;
                break;
        }
        Drawable drawable = res.getDrawable(imgResId);
        if (drawable != null) {
            // The width truncates toward zero, e.g. badgeWidth 66 px gives 148.5 and so 148.
            drawable.setBounds(0, 0, (int) (badgeWidth * 2.25F), badgeHeight);
            builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, drawable));
            // 空格
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * 追加状态图标
     */
    public final SpannableStringBuilder appendSpacerIcon() {
        // Builds a leading space then the status mark as a smallIconSize square;
        // appendStatusSuffix calls it only for status 2.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable dummyIcon = ResourceUtils.getDrawable(DrawableRes2.ic_chat_status_mark);
        if (dummyIcon != null) {
            dummyIcon.setBounds(0, 0, smallIconSize, smallIconSize);
            builder.append(SPACE);
            builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, dummyIcon));
        }
        return builder;
    }

    /**
     * 追加贵族徽标图标文本
     */
    public final SpannableStringBuilder appendNobleBadge(ChatMsgBody body, int pos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // NumberUtils.toInt turns the level string into an int; values of 0 or less add nothing.
        int nobleLevel = NumberUtils.toInt(body.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable iconDrawable = ResourceUtils.getDrawable(LevelUtil.getNobleIconRes(nobleLevel));
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, badgeWidth, badgeWidth);
                builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, iconDrawable));
                // The click span is set before the trailing space is added, so it covers only the
                // image; taps there report flag 1. The transparent paint color and no underline
                // keep link styling off the placeholder.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // 徽章图标点击标识
                        if (clickListener != null) {
                            clickListener.onChatMessageAt(body, 1, pos);
                        }
                    }

                    // 重新文本颜色
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(SPACE);
            }
        }

        return builder;
    }

    /**
     * Returns empty for a null drawable, else the image sized like the experience icon,
     * (int)(badgeWidth * 2.25) by badgeHeight, and a space; used for the sender's cached wealth
     * image.
     */
    public final SpannableStringBuilder appendIcon(Drawable iconDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, (int) (badgeWidth * 2.25F), badgeHeight);
            builder.append(SpanUtils2.imageSpan(IDEOGRAPHIC_SPACE, iconDrawable));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * 构建“等级晋级”显示消息
     */
    public final SpannableStringBuilder buildWealthUpgradeMessage(ChatMsgBody body, Drawable iconDrawable) {
        // Joins the icon if cached, a fixed greeting, the nickname in one color, fixed text and
        // the wealth level plus "级" in another color, e.g. level 5 yields "5级". None of its spans
        // are clickable.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(appendIcon(iconDrawable));
        // 恭喜
        builder.append("恭喜");
        // 昵称
        CharSequence linkSpan = SpanUtils2.colorSpan(body.getNickName(), 0xFF5383FF);
        builder.append(linkSpan);
        builder.append("财富等级晋升到");
        // 财富等级
        linkSpan = SpanUtils2.colorSpan(body.getWealthLevel() + "级", 0xFFFE9100);
        builder.append(linkSpan);
        return builder;
    }

    /**
     * Works in three steps, each able to override the last: an explicit content color other than
     * #32343a in either spelling is parsed, keeping the default when parsing fails, while empty or
     * #32343a lets noble or wealth-image senders take the highlight color; night mode then
     * replaces any result; finally an empty color string with noble level above 0 forces the
     * highlight color again. E.g. night mode, no color, level "3" ends with 0xFFF54E11, but night
     * mode with "#32343a" ends with 0xE6FFFFFF.
     */
    public final int resolveContentColor(ChatMsgBody body) {
        // 默认文本颜色
        int textColor = DEFAULT_TEXT_COLOR;
        String textColorStr = body.getContentColor();
        if (!TextUtils.isEmpty(textColorStr) && !"#32343a".equalsIgnoreCase(textColorStr) &&
                !"#ff32343a".equalsIgnoreCase(textColorStr)) {
            try {
                textColor = Color.parseColor(textColorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isNoble(body) || hasWealthImage(body)) {
                textColor = 0xFFF54E11;
            }
        }

        if (AppConfig.getInstance().isNightMode()) {
            textColor = 0xE6FFFFFF;
        }

        //如果没有设置颜色
        if (TextUtils.isEmpty(textColorStr) && NumberUtils.toInt(body.getNobleLevel()) > 0) {
            //如果贵族
            textColor = 0xFFF54E11;
        }
        return textColor;
    }

    /**
     * An empty current id never matches, and a null userId fails equals, so both count as another
     * user.
     */
    public final boolean isSameUser(String currentUserId, String userId) {
        return !TextUtils.isEmpty(currentUserId) && currentUserId.equals(userId);
    }

    /**
     * True only for a non-empty level string whose parsed value LevelUtil maps to a nonzero icon
     * resource; a null body is false.
     */
    public final boolean isNoble(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getNobleLevel()) && LevelUtil.getNobleIconRes(NumberUtils.toInt(body.getNobleLevel())) != 0;
    }

    public final boolean hasWealthImage(ChatMsgBody body) {
        return body == null ? false : !TextUtils.isEmpty(body.getWealthImgUrl());
    }

    /**
     * The view's tag holds the Disposable of its pending load; it is handed to disposeSafely and
     * cleared on every bind so a recycled view does not keep the earlier load bound. Type -1
     * messages stop after that.
     */
    public final void loadImages(TextView textView, ChatMsgBody body, int pos) {
        // 如果正在进行加载，先取消旧调用
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeSafely((Disposable) tag);
        }
        // 清除绑定
        textView.setTag(null);
        if (body.getMsgType() == -1) {
            return;
        }

        List<DrawableCache.ImageRequest> requests = new ArrayList<>();
        DrawableCache.ImageRequest ir;
        // Only URLs that getCachedDrawable does not yet have are requested: the avatar for the
        // current user's own messages, the wealth image for any message that has one, and the bot
        // logo only for type 11.
        if (isSameUser(currentUserId, body.getUserId()) && !TextUtils.isEmpty(avatarUrl)) {
            if (imageLoader.getCachedDrawable(avatarUrl) == null) {
                ir = new DrawableCache.ImageRequest(avatarUrl, 183, 108);
                requests.add(ir);
            }
        }

        // 等级图标
        if (!TextUtils.isEmpty(body.getWealthImgUrl())) {
            if (imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
                ir = new DrawableCache.ImageRequest(body.getWealthImgUrl(), 282, 108);
                requests.add(ir);
            }
        }

        // 弹幕机器人
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())) {
            if (imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
                ir = new DrawableCache.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108);
                requests.add(ir);
            }
        }

        // When every image is already cached no load starts and the tag stays null; the text drawn
        // in convert already shows them.
        if (!requests.isEmpty()) {
            DrawableCache.DrawableTarget tag1 = new DrawableCache.DrawableTarget(textView, body, pos);

            // 绑定
            Disposable disposable = imageLoader.loadDrawables(requests, tag1, imageCallback);

            // Stored so the next bind of this view can dispose the load.
            textView.setTag(disposable);
        }
    }

    /**
     * Appends the nickname plus ":" as a primary span and two spaces, then type-specific content,
     * and ends with the last part held in suffixSpan and a space.
     */
    public final void appendContent(SpannableStringBuilder builder, ChatMsgBody body, int pos) {
        //---------------
        // 用户昵称
        //---------------
        SpannableString linkSpan = createPrimarySpan(body.getNickName() + ":", 0xFF4171E3, body, pos);
        builder.append(linkSpan);
        builder.append("  ");

        //---------------
        // 追加内容
        //---------------
        CharSequence suffixSpan;
        int textColor;
        String content;
        // Type 1 text takes the highlight color for noble or wealth-image senders, else a muted
        // color that differs in night mode.
        if (1 == body.getMsgType()) {
            if (isNoble(body) || hasWealthImage(body)) {
                textColor = 0xFFF54E11;
                content = body.getContent();
            } else {
                if (AppConfig.getInstance().isNightMode()) {
                    textColor = 0x66FFFFFF;
                    content = body.getContent();
                } else {
                    textColor = 0xFFB6BFCE;
                    content = body.getContent();
                }
            }

            suffixSpan = createSecondarySpan(content, textColor, body, pos);
        } else if (4 == body.getMsgType() || 9 == body.getMsgType() ||
                8 == body.getMsgType()) {
            // Types 4, 8 and 9 get a fixed lead text, colored by night mode, ahead of the gift
            // part.
            String anchor = "送给主播 ";
            if (AppConfig.getInstance().isNightMode()) {
                builder.append(createSecondarySpan(anchor, 0xE6FFFFFF, body, pos));
            } else {
                builder.append(createSecondarySpan(anchor, DEFAULT_TEXT_COLOR, body, pos));
            }
            // Content and count share one span, e.g. content "rose" with count 5 gives "rose x5".
            textColor = 0xFFFE9100;
            // 送给主播 礼物x数量
            content = body.getContent() + " x" + body.getCount();
            suffixSpan = createSecondarySpan(content, textColor, body, pos);
            // 类型等于坐骑
        } else if (10 == body.getMsgType()) {
            // Type 10 wraps the mount name in fixed text.
            content = "骑着 " + body.getMountName() + " 驾临";
            textColor = 0xFF3CBCCC;
            suffixSpan = createSecondarySpan(content, textColor, body, pos);
        } else if (15 == body.getMsgType()) {
            content = body.getContent();
            textColor = 0xFF3E2CBD;
            suffixSpan = createSecondarySpan(content, textColor, body, pos);
        } else if (14 == body.getMsgType()) {
            // Type 14 puts the multiple into the lead text and the QzNum count, with "球钻"
            // appended, in the last span.
            String dengText = "通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖";
            int dengColor;
            if (AppConfig.getInstance().isNightMode()) {
                dengColor = 0xE6FFFFFF;
            } else {
                dengColor = DEFAULT_TEXT_COLOR;
            }
            builder.append(createSecondarySpan(dengText, dengColor, body, pos));
            content = body.getQzNum() + "球钻";
            suffixSpan = createSecondarySpan(content, 0xFFD8AD66, body, pos);
        } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
            content = body.getContent();
            suffixSpan = createSecondarySpan(content, 0xFFD8AD66, body, pos);
        } else if (11 == body.getMsgType()) {
            // 弹幕机器人
            if (AppConfig.getInstance().isNightMode()) {
                // Type 11 appends the content at once and uses the bot logo as the last part;
                // while the logo is not cached that part is empty until imageCallback redraws the
                // text.
                builder.append(createSecondarySpan(body.getContent(), 0xE6FFFFFF, body, pos));
            } else {
                builder.append(createSecondarySpan(body.getContent(), DEFAULT_TEXT_COLOR, body, pos));
            }
            // 使用弹幕机器人图标
            suffixSpan = appendTrailingIcon(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()));
        } else {
            //---------------------
            // 默认聊天样式处理
            //---------------------
            String nickName;
            String content1;

            // Plain type 0 messages with a link user id get an @ mention span ahead of the text;
            // with no link user id the content is used unchanged.
            if (body.getMsgType() == 0 && !"1".equals(body.getIsLink())) {
                String linkUserId = body.getLinkUserId();
                if (linkUserId != null && !linkUserId.isEmpty()) {
                    int linkNameColor = Color.parseColor("#4171e3");
                    Color.parseColor("#3aa02c");

                    // When the sender's nickname equals the current user's, &nbsp; entities become
                    // spaces and the @name is added without a following space.
                    if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getNickName())) {
                        nickName = "@" + body.getLinkNickName();
                        content1 = body.getContent().replaceAll("&nbsp;", " ");
                        linkSpan = createPrimarySpan(nickName, linkNameColor, body, pos);
                        builder.append(linkSpan);
                        content1 = content1.replace(nickName, "");
                    } else {
                        // For other senders the @ nickname span is followed by a space, every "@"
                        // plus link nickname is removed from the content, and &nbsp; is left as
                        // is, e.g. content "@nick hi" with link nickname "nick" shows "@nick" then
                        // " hi".
                        content1 = body.getContent();
                        nickName = body.getLinkNickName();

                        String uid = body.getLinkUserId();
                        if (uid != null && !uid.isEmpty()) {

                            linkSpan = createPrimarySpan("@" + nickName, linkNameColor, body, pos);
                            builder.append(linkSpan);
                            builder.append(" ");
                            content1 = content1.replace("@" + nickName, "");
                        }
                    }
                } else {
                    content1 = body.getContent();
                }

                // Text color for all plain type 0 content comes from resolveContentColor.
                textColor = resolveContentColor(body);
                // 使用默认样式
                suffixSpan = createSecondarySpan(content1, textColor, body, pos);
            } else if ("1".equals(body.getIsLink()) && body.getMsgType() == 0) {
                // Link messages of type 0 show preLink, the link underlined in a fixed color with
                // flag 4, then sufLink, with preLink and sufLink in the resolved content color.
                nickName = body.getPreLink();

                String sufLink = body.getSufLink();
                textColor = resolveContentColor(body);
                linkSpan = createSecondarySpan(nickName, textColor, body, pos);
                builder.append(linkSpan);
                String link;

                if (!TextUtils.isEmpty(body.getLink())) {
                    link = body.getLink();
                } else {
                    // Without an explicit link, the content loses two characters at each end. 10
                    // characters yield the middle 6, 4 yield an empty link, and fewer than 4 are
                    // used whole.
                    link = body.getContent().length() < 4 ? body.getContent() : body.getContent().substring(2, body.getContent().length() - 2);
                }

                // 带下划线文本 #4171e3
                linkSpan = createUnderlinedSpan(link, 0xFF4171E3, body, pos);
                builder.append(linkSpan);

                suffixSpan = createSecondarySpan(sufLink, textColor, body, pos);
            } else {
                // Every type not handled above lands here: with isLink "1" it builds the same
                // preLink, link, sufLink line, otherwise it shows the content alone.
                textColor = resolveContentColor(body);
                nickName = body.getPreLink();

                content1 = body.getContent();
                if ("1".equals(body.getIsLink())) {
                    builder.append(createSecondarySpan(nickName, textColor, body, pos));
                    String link;

                    if (!TextUtils.isEmpty(body.getLink())) {
                        link = body.getLink();
                    } else {
                        link = body.getContent().length() < 4 ? body.getContent() : body.getContent().substring(2, body.getContent().length() - 2);
                    }

                    // 带下划线文本 #4171e3
                    linkSpan = createUnderlinedSpan(link, 0xFF4171E3, body, pos);
                    builder.append(linkSpan);
                    // sufLink replaces the content as the final part, so the content shows only
                    // through the derived link when getLink is empty.
                    content1 = body.getSufLink();
                }

                // 超级链接样式设置完成后，使用默认样式
                suffixSpan = createSecondarySpan(content1, textColor, body, pos);
            }
        }

        // Every branch sets suffixSpan, so the line always ends with it and one space.
        builder.append(suffixSpan);
        builder.append(SPACE);
    }

    public final void appendHeader(SpannableStringBuilder builder, ChatMsgBody body, int pos) {
        // Both orders start with the experience icon, notice tag, identity icon and wide tag. Own
        // messages force identity 3 and end with the avatar badge, with no noble badge or wealth
        // image; other senders use their parsed identity, then the noble badge and cached wealth
        // image.
        if (isSameUser(currentUserId, body.getUserId())) {
            builder
                    .append(appendExperienceIcon(body.getExperienceLevel()))
                    .append(appendWealthIcon(body.getMsgType()))
                    .append(appendLevelIcon(3))
                    .append(appendRankIcon(body.getMsgType()))
                    .append(appendBadgeIcon(imageLoader.getCachedDrawable(avatarUrl)));
        } else {
            builder.append(appendExperienceIcon(body.getExperienceLevel()))
                    .append(appendWealthIcon(body.getMsgType()))
                    .append(appendLevelIcon(NumberUtils.toInt(body.getIdentity())))
                        .append(appendRankIcon(body.getMsgType()))
                    .append(appendNobleBadge(body, pos))
                    .append(appendIcon(imageLoader.getCachedDrawable(body.getWealthImgUrl())));
        }
    }

    public final void appendStatusSuffix(SpannableStringBuilder builder, ChatMsgBody body, int pos) {
        // Only status 2 gets the status icon.
        if (body.getStatus() == 2) {
            // startIndex is taken before appending, so the click span also covers the leading
            // space; if the icon is missing nothing is appended and no span is set. Taps report
            // flag 2.
            int startIndex = builder.length();
            builder.append(appendSpacerIcon());
            int endIndex = builder.length();
            if (endIndex > startIndex) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // 点击处理
                        if (clickListener != null) {
                            clickListener.onChatMessageAt(body, 2, pos);
                        }
                    }

                    // 重新文本颜色
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
