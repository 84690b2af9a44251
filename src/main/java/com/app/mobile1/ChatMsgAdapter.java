/*
 * Binds live-room chat messages to RecyclerView rows by building each row's text as one
 * SpannableStringBuilder: a level badge, a clickable nickname, content styled by msgType, and an
 * optional action icon. convert chooses the layout: messages whose sender id matches the signed-in
 * user use the highlighted own-message views, msgType -1 gets plain colored text, and every other
 * message goes through renderMessage. Before rendering, loadInlineImages cancels the load tagged
 * on the view and requests only images missing from imageLoader. When images arrive, imageCallback
 * calls renderMessage again, so getCachedDrawable now finds them. Span taps reach clickListener
 * with a click type (0 name, 3 content, 2 action icon), and long presses reach longClickListener.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天消息适配器
 */
public class ChatMsgAdapter extends BaseQuickAdapter2<ChatMsgBody, BaseViewHolder2> {
    /**
     * Used to load the level drawables in buildLevelIcon.
     */
    public Context context;
    /**
     * Optional; while null, dispatchLongClick returns false and the long press is not consumed.
     */
    public ChatItemLongClickListener longClickListener;
    /**
     * The placeholder character that SpanUtils2.imageSpan attaches each icon to.
     */
    public static String ideographicSpace = "\u3000";
    public static String spaceText = " ";
    /**
     * Opaque ARGB color, used when no usable server color is given in day mode.
     */
    public static int defaultTextColor = 0xff111111;
    /**
     * Rendering only reads drawables already in this cache; loadInlineImages starts loads for
     * those still missing.
     */
    public DrawableCache imageLoader;
    /**
     * Pixel size derived from dp_22; icon width in buildLevelIcon and buildWideIconSpan is this
     * value times 2.25.
     */
    public int smallIconSize;
    /**
     * Pixel height of the level badge and the wide icon.
     */
    public int iconHeight;
    /**
     * Side length in pixels of the square action icon and colored-barrage logo.
     */
    public int iconSize;
    public int avatarSize;
    /**
     * Called once the loads started in loadInlineImages finish; re-renders the text view, message
     * and position captured in the target, now that the drawables are cached.
     */
    public ResultCallback4<DrawableCache.DrawableTarget> imageCallback = new ResultCallback4<DrawableCache.DrawableTarget>() {
        @Override
        public void onResult(@NonNull DrawableCache.DrawableTarget target) {
            if (target != null && target.textView != null && target.body != null) {
                ChatMsgAdapter.this.renderMessage(target.textView, target.body, target.position);
            }
        }
    };

    /**
     * The adapter starts with an empty list; getDimension returns pixels as a float, and the casts
     * drop the fraction.
     */
    public ChatMsgAdapter(Context context) {
        super(Layouts.item_live_chat_msg, new ArrayList<ChatMsgBody>());
        this.context = context;
        imageLoader = new DrawableCache(context);
        smallIconSize = (int) context.getResources().getDimension(Dimens.dp_22);
        iconHeight = (int) context.getResources().getDimension(Dimens.dp_24);
        iconSize = (int) context.getResources().getDimension(Dimens.dp_16);
        avatarSize = (int) context.getResources().getDimension(Dimens.dp_51);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ChatMsgBody item, int position) {
        ViewGroup rootLayout = (ViewGroup) holder.getView(ViewIds.msg_root);
        ViewGroup wealthMessageLayout = (ViewGroup) holder.getView(ViewIds.own_msg_layout);
        TextView wealthContentView = (TextView) holder.getView(ViewIds.own_msg_text);
        TextView defaultContentView = (TextView) holder.getView(ViewIds.msg_text);
        UserInfo myUserInfo = UserSession.getUserInfo();
        String senderUserId = item.getUserId();
        // Without a signed-in user the id is null; TextUtils.equals(null, null) is true, so the
        // next check also requires a user.
        String myUserId = myUserInfo != null ? myUserInfo.getUidForString() : null;
        boolean isMyMessage = TextUtils.equals(senderUserId, myUserId);
        if (myUserInfo != null && isMyMessage) {
            rootLayout.setBackgroundColor(ColorUtil.getColor(rootLayout.getContext(), Colors.own_msg_bg));
            defaultContentView.setVisibility(View.GONE);
            wealthMessageLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder span = new SpannableStringBuilder();
            CharSequence itemText = null;
            int textColor = ColorUtil.getColor(defaultContentView.getContext(), Colors.own_msg_text);
            // A null content throws a NullPointerException here; each "&nbsp;" entity becomes a
            // plain space.
            String content = item.getContent().replaceAll("&nbsp;", " ");
            // A mention is shown as a clickable blue "@nick" prefix and removed from the body, so
            // it is not shown twice; e.g. nick "Ann" with content "@Ann hi" becomes "@Ann"
            // followed by " hi".
            if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                int nameColor = Color.parseColor("#4171e3");
                String name = "@" + item.getLinkNickName();
                span.append(createNameText(name, nameColor, item, position));
                // With isLink "1", ClickableTextFormatter turns the content into clickable markup,
                // and taps go to the URL opener.
                if (!"1".equals(item.getIsLink())) {
                    String cleanContent = content.replace(name, "");
                    itemText = createTaggedText(cleanContent, textColor, item, position);
                } else {
                    ClickableTextFormatter.OnMarkupClickListener markupClickListener = markupContent -> openUrlWithChannel(markupContent);
                    itemText = ClickableTextFormatter.formatClickableMarkup(
                            content,
                            textColor,
                            0xff4171e3,
                            markupClickListener);
                }
            } else {
                if (!"1".equals(item.getIsLink())) {
                    // This uses the raw content, so any "&nbsp;" entities stay in the text.
                    itemText = createTaggedText(item.getContent(), textColor, item, position);
                } else {
                    ClickableTextFormatter.OnMarkupClickListener markupClickListener = markupContent -> openWebUrl(markupContent);
                    itemText = ClickableTextFormatter.formatClickableMarkup(
                            content,
                            textColor,
                            0xff4171e3,
                            markupClickListener);
                }
            }
            span.append(itemText);
            appendActionLink(span, item, position);
            wealthContentView.setText(span);
            // ClickableSpan taps only fire when the TextView uses LinkMovementMethod.
            wealthContentView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            rootLayout.setMinimumHeight((int) AppContext2.getDimension(Dimens.dp_33));
            setVerticalMargins(rootLayout, (int) AppContext2.getDimension(Dimens.dp_2));
        } else {
            // Holders are recycled, so this branch must reset the background, visibility, minimum
            // height and margins set by the own-message branch.
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            defaultContentView.setVisibility(View.VISIBLE);
            wealthMessageLayout.setVisibility(View.GONE);
            rootLayout.setMinimumHeight((int) AppContext2.getDimension(Dimens.dp_28));
            setVerticalMargins(rootLayout, 0);
            // Any pending image load is released before the message type is checked, and system
            // messages start no new load.
            loadInlineImages(defaultContentView, item, position);
            defaultContentView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            // System messages get colored text only, no long press, and return before
            // renderMessage and the type-based visibility below.
            if (item.getMsgType() == -1) {
                rootLayout.setBackgroundColor(ColorUtil.getColor(mContext, Colors.system_msg_bg));
                int textColor;
                if (AppConfig.getInstance().isNightMode()) {
                    textColor = ColorUtil.getColor(mContext, Colors.system_msg_text);
                } else {
                    textColor = ColorUtil.getColor(mContext, Colors.system_msg_text);
                }
                CharSequence systemSpan = SpanUtils2.colorSpan(item.getContent(), textColor);
                defaultContentView.setText(systemSpan);
                defaultContentView.setOnLongClickListener(null);
                rootLayout.setMinimumHeight((int) AppContext2.getDimension(Dimens.dp_33));
                setVerticalMargins(rootLayout, (int) AppContext2.getDimension(Dimens.dp_2));
                // Posted so it runs after layout, when getLineCount reflects wrapping; multi-line
                // rows get top and bottom padding, single-line rows get none.
                defaultContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (defaultContentView.getLineCount() > 1) {
                            defaultContentView.setPadding(defaultContentView.getPaddingLeft(), (int) AppContext2.getDimension(Dimens.dp_6),
                                    defaultContentView.getPaddingRight(), (int) AppContext2.getDimension(Dimens.dp_8));
                        } else {
                            defaultContentView.setPadding(defaultContentView.getPaddingLeft(), 0,
                                    defaultContentView.getPaddingRight(), 0);
                        }
                    }
                });
                return;
            }
            renderMessage(defaultContentView, item, position);
            // Set on every bind so a recycled view reports its current item and position.
            defaultContentView.setOnLongClickListener(v -> dispatchLongClick(item, position, v));
            // Types 10 and 1 are still rendered, but their text view is hidden and the row's
            // minimum height drops to 0.
            if (item.getMsgType() == 10 || item.getMsgType() == 1) {
                rootLayout.setMinimumHeight(0);
                defaultContentView.setVisibility(View.GONE);
            } else {
                defaultContentView.setVisibility(View.VISIBLE);
                rootLayout.setMinimumHeight(DimenUtils.dp2px(28));
            }
        }
    }

    /**
     * Called from convert and again from imageCallback once images load. Type 13 builds the
     * wealth-upgrade line. The wealth icon is included only if imageLoader already has it. Every
     * other type gets badge, name plus content, and action icon.
     */
    public final void renderMessage(TextView textView, ChatMsgBody body, int position) {
        if (13 == body.getMsgType()) {
            Drawable wealthDrawable = imageLoader.getCachedDrawable(body.getWealthImgUrl());
            textView.setText(buildWealthUpgradeText(body, wealthDrawable));
            return;
        }
        SpannableStringBuilder span = new SpannableStringBuilder();
        appendLevelBadge(span, body, position);
        appendContent(span, body, position);
        appendActionLink(span, body, position);
        textView.setText(span);
        // Same line-count padding rule as for system messages, applied after layout.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 1) {
                    textView.setPadding(textView.getPaddingLeft(), (int) AppContext2.getDimension(Dimens.dp_6),
                            textView.getPaddingRight(), (int) AppContext2.getDimension(Dimens.dp_8));
                } else {
                    textView.setPadding(textView.getPaddingLeft(), 0,
                            textView.getPaddingRight(), 0);
                }
            }
        });
    }

    /**
     * Prepends the badge for the sender's experience level; levels outside 1–9 get the default
     * drawable.
     */
    public final void appendLevelBadge(SpannableStringBuilder span, ChatMsgBody body, int position) {
        SpannableStringBuilder levelSpan = buildLevelIcon(body.getExperienceLevel());
        span.append(levelSpan);
    }

    /**
     * Appends "nickname:" as a clickable blue name, two spaces, then content whose wording and
     * color depend on msgType, and a trailing space. Some types also append a fixed-text segment
     * before the content.
     */
    public final void appendContent(SpannableStringBuilder span, ChatMsgBody body, int position) {
        String name = body.getNickName();
        name += ":";
        span.append(createNameText(name, 0xff4171e3, body, position));
        span.append("  ");
        CharSequence itemText = null;
        if (1 == body.getMsgType()) {
            // Type 1 turns orange-red when the sender has a noble level that maps to non-zero or
            // has a wealth image URL; otherwise it uses a muted day or night color.
            if (hasNobleLevel(body) || hasWealthImage(body)) {
                itemText = createTaggedText(body.getContent(), 0xfff54e11, body, position);
            } else {
                int textColor;
                if (AppConfig.getInstance().isNightMode()) {
                    textColor = 0x66ffffff;
                    itemText = createTaggedText(body.getContent(), textColor, body, position);
                } else {
                    textColor = 0xffb6bfce;
                    itemText = createTaggedText(body.getContent(), textColor, body, position);
                }
            }
        } else if (4 == body.getMsgType() ||
                9 == body.getMsgType() ||
                8 == body.getMsgType()) {
            if (AppConfig.getInstance().isNightMode()) {
                span.append(createTaggedText("\u9001\u7ed9\u4e3b\u64ad ", 0xe6ffffff, body, position));
            } else {
                span.append(createTaggedText("\u9001\u7ed9\u4e3b\u64ad ", defaultTextColor, body, position));
            }
            // e.g. content "Rose" with count 3 gives "Rose x3" in orange after the fixed prefix.
            String content = " x" + body.getCount();
            itemText = createTaggedText(body.getContent() + content, 0xfffe9100, body, position);
        } else if (10 == body.getMsgType()) {
            String content = "\u9a91\u7740 " + body.getMountName() + " \u9a7e\u4e34";
            itemText = createTaggedText(content, 0xff3cbccc, body, position);
        } else if (15 == body.getMsgType()) {
            itemText = createTaggedText(body.getContent(), 0xff3e2cbd, body, position);
        } else if (14 == body.getMsgType()) {
            if (AppConfig.getInstance().isNightMode()) {
                // getMultiple is inserted into the fixed text; the next segment shows getQzNum
                // followed by a fixed suffix in gold.
                span.append(createTaggedText("\u901a\u8fc7\u8d60\u9001\u8fd4\u5956\u793c\u7269\uff0c\u83b7\u5f97" + body.getMultiple() + "\u500d\u8fd4\u5956", 0xe6ffffff, body, position));
            } else {
                span.append(createTaggedText("\u901a\u8fc7\u8d60\u9001\u8fd4\u5956\u793c\u7269\uff0c\u83b7\u5f97" + body.getMultiple() + "\u500d\u8fd4\u5956", defaultTextColor, body, position));
            }
            String content = body.getQzNum() + "\u7403\u94bb";
            itemText = createTaggedText(content, 0xffd8ad66, body, position);
        } else if (17 == body.getMsgType()) {
            itemText = createTaggedText(body.getContent(), 0xffd8ad66, body, position);
        } else if (18 == body.getMsgType()) {
            itemText = createTaggedText(body.getContent(), 0xffd8ad66, body, position);
        } else if (11 == body.getMsgType()) {
            if (AppConfig.getInstance().isNightMode()) {
                span.append(createTaggedText(body.getContent(), 0xe6ffffff, body, position));
            } else {
                span.append(createTaggedText(body.getContent(), defaultTextColor, body, position));
            }
            // The colored-barrage logo comes only from the cache, so until loadInlineImages has
            // fetched it, buildIconSpan adds nothing.
            Drawable colorDrawable = imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl());
            itemText = buildIconSpan(colorDrawable);
        } else {
            if (body.getMsgType() == 0) {
                if ("1".equals(body.getIsLink())) {
                    int textColor = resolveContentColor(body);
                    // Here "&nbsp;" is removed entirely, not turned into a space, and setContent
                    // writes the result back into the item, so later binds see the cleaned text.
                    if (!TextUtils.isEmpty(body.getContent()) && body.getContent().contains("&nbsp;")) {
                        String cleanContent = body.getContent().replaceAll("&nbsp;", "");
                        body.setContent(cleanContent);
                    }

                    itemText = ClickableTextFormatter.formatClickableMarkup(
                            body.getContent(),
                            textColor,
                            0xff4171e3,
                            url -> openLinkUrl(url));
                } else {
                    String content = body.getContent();
                    if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                        int nameColor = Color.parseColor("#4171e3");
                        Color.parseColor("#3aa02c");
                        UserInfo myUserInfo = UserSession.getUserInfo();
                        // Compares nicknames, not ids. When the sender has the signed-in user's
                        // nickname, the mention prefix is appended without a following space.
                        if (myUserInfo != null && myUserInfo.getNickName().equals(body.getNickName())) {
                            String atName = "@" + body.getLinkNickName();
                            content = body.getContent().replaceAll("&nbsp;", " ");
                            span.append(createNameText(atName, nameColor, body, position));
                            content = content.replace(atName, "");
                        } else {
                            content = body.getContent().replaceAll("&nbsp;", " ");
                            String linkNick = body.getLinkNickName();
                            String linkUserId = body.getLinkUserId();
                            // With no mention nickname, the raw content is used, "&nbsp;"
                            // included, and no mention prefix is added.
                            if (linkUserId == null || linkUserId.isEmpty() || TextUtils.isEmpty(linkNick)) {
                                content = body.getContent();
                            } else {
                                String atName = "@" + linkNick;
                                span.append(createNameText(atName, nameColor, body, position));
                                span.append(" ");
                                content = content.replace("@" + linkNick, "");
                            }
                        }
                    }
                    int textColor = resolveContentColor(body);
                    itemText = createTaggedText(content, textColor, body, position);
                }
            } else {
                // Covers every msgType not matched above except 0; links open through openSiteUrl
                // instead of openLinkUrl.
                int textColor = resolveContentColor(body);

                if ("1".equals(body.getIsLink())) {
                    if (!TextUtils.isEmpty(body.getContent()) && body.getContent().contains("&nbsp;")) {
                        String cleanContent = body.getContent().replaceAll("&nbsp;", "");
                        body.setContent(cleanContent);
                    }
                    itemText = ClickableTextFormatter.formatClickableMarkup(
                            body.getContent(),
                            textColor,
                            0xff4171e3,
                            url -> openSiteUrl(url));
                } else {
                    itemText = createTaggedText(body.getContent(), textColor, body, position);
                }
            }
        }
        span.append(itemText);
        span.append(spaceText);
    }

    /**
     * Consumes the long press only when a listener is set, and always reports click type 0;
     * returning false lets the view go on with default long-press handling.
     */
    private boolean dispatchLongClick(ChatMsgBody body, int position, View view) {
        if (this.longClickListener != null) {
            this.longClickListener.onChatItemLongClick(body, 0, position);
            return true;
        }
        return false;
    }

    public static void openLinkUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String formattedUrl = url;
            if (!formattedUrl.startsWith("http://") && !formattedUrl.startsWith("https://")) {
                if (!formattedUrl.contains("www")) {
                    formattedUrl = "https://www." + formattedUrl;
                } else {
                    formattedUrl = "https://" + formattedUrl;
                }
            }

            if (formattedUrl.endsWith("/")) {
                formattedUrl = formattedUrl.substring(0, formattedUrl.length() - 1);
            }

            String finalUrl = formattedUrl + (formattedUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId();
            AppContext2.openUrl(finalUrl);
        }
    }

    /**
     * Same normalization as openLinkUrl; used for link messages sent by the signed-in user with no
     * mention.
     */
    public static void openWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String formattedUrl = url;
            if (!formattedUrl.startsWith("http://") && !formattedUrl.startsWith("https://")) {
                if (!formattedUrl.contains("www")) {
                    formattedUrl = "https://www." + formattedUrl;
                } else {
                    formattedUrl = "https://" + formattedUrl;
                }
            }

            if (formattedUrl.endsWith("/")) {
                formattedUrl = formattedUrl.substring(0, formattedUrl.length() - 1);
            }

            String finalUrl = formattedUrl + (formattedUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId();
            AppContext2.openUrl(finalUrl);
        }
    }

    /**
     * Same normalization as openLinkUrl; used for link messages sent by the signed-in user that
     * carry a mention.
     */
    public static void openUrlWithChannel(String url) {
        if (!TextUtils.isEmpty(url)) {
            String formattedUrl = url;
            if (!formattedUrl.startsWith("http://") && !formattedUrl.startsWith("https://")) {
                if (!formattedUrl.contains("www")) {
                    formattedUrl = "https://www." + formattedUrl;
                } else {
                    formattedUrl = "https://" + formattedUrl;
                }
            }

            if (formattedUrl.endsWith("/")) {
                formattedUrl = formattedUrl.substring(0, formattedUrl.length() - 1);
            }

            String finalUrl = formattedUrl + (formattedUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId();
            AppContext2.openUrl(finalUrl);
        }
    }

    /**
     * Same normalization as openLinkUrl; used for link messages of non-zero types in the default
     * layout.
     */
    public static void openSiteUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String formattedUrl = url;
            if (!formattedUrl.startsWith("http://") && !formattedUrl.startsWith("https://")) {
                if (!formattedUrl.contains("www")) {
                    formattedUrl = "https://www." + formattedUrl;
                } else {
                    formattedUrl = "https://" + formattedUrl;
                }
            }

            if (formattedUrl.endsWith("/")) {
                formattedUrl = formattedUrl.substring(0, formattedUrl.length() - 1);
            }

            String finalUrl = formattedUrl + (formattedUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId();
            AppContext2.openUrl(finalUrl);
        }
    }

    /**
     * Only status 2 gets the action icon. The span covers both the space and the icon, and a tap
     * reports click type 2.
     */
    public final void appendActionLink(SpannableStringBuilder span, ChatMsgBody body, int position) {
        if (body.getStatus() == 2) {
            int start = span.length();
            SpannableStringBuilder btnSpan = buildStatusIcon();
            span.append(btnSpan);
            int end = span.length();
            // buildStatusIcon returns an empty builder when the drawable is missing, so there is
            // nothing to make clickable.
            if (end > start) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ChatMsgAdapter.this.getClickListener() != null) {
                            ChatMsgAdapter.this.getClickListener().onChatMessageAt(body, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            // Transparent paint hides the span's text so only the drawable shows.
                            ds.setColor(0x00000000);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * A space followed by the action drawable, sized iconSize by iconSize; empty if the drawable
     * cannot be loaded.
     */
    public final SpannableStringBuilder buildStatusIcon() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        Drawable statusDrawable = AppContext2.getDrawable(Drawables.ic_msg_action);
        if (statusDrawable != null) {
            int itemWidth = iconSize;
            int itemHeight = iconSize;
            statusDrawable.setBounds(0, 0, itemWidth, itemHeight);
            spanBuilder.append(spaceText);
            spanBuilder.append(SpanUtils2.imageSpan(ideographicSpace, statusDrawable));
        }
        return spanBuilder;
    }

    /**
     * A space then the given drawable as a square of iconSize; a null drawable yields an empty
     * builder.
     */
    public final SpannableStringBuilder buildIconSpan(Drawable iconDrawable) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if (iconDrawable != null) {
            int itemWidth = iconSize;
            int itemHeight = iconSize;
            iconDrawable.setBounds(0, 0, itemWidth, itemHeight);
            spanBuilder.append(spaceText);
            spanBuilder.append(SpanUtils2.imageSpan(ideographicSpace, iconDrawable));
        }
        return spanBuilder;
    }

    /**
     * Wide wealth icon (skipped when null), fixed text, the nickname in blue, more fixed text,
     * then the wealth level with a fixed suffix in orange.
     */
    public final SpannableStringBuilder buildWealthUpgradeText(ChatMsgBody body, Drawable wealthDrawable) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(buildWideIconSpan(wealthDrawable));
        span.append("\u606d\u559c");
        span.append(SpanUtils2.colorSpan(body.getNickName(), 0xff5383ff));
        span.append("\u8d22\u5bcc\u7b49\u7ea7\u664b\u5347\u5230");
        span.append(SpanUtils2.colorSpan(body.getWealthLevel() + "\u7ea7", 0xfffe9100));
        return span;
    }

    /**
     * Levels 1 to 9 each map to their own drawable; 0, negatives and anything above 9 fall to the
     * default. The icon comes before its space, the reverse of buildIconSpan.
     */
    public final SpannableStringBuilder buildLevelIcon(int level) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        Drawable levelDrawable;
        switch (level) {
            case 1:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_1);
                break;
            case 2:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_2);
                break;
            case 3:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_3);
                break;
            case 4:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_4);
                break;
            case 5:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_5);
                break;
            case 6:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_6);
                break;
            case 7:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_7);
                break;
            case 8:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_8);
                break;
            case 9:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_9);
                break;
            default:
                levelDrawable = context.getResources().getDrawable(Drawables.ic_level_default);
                break;
        }
        if (levelDrawable != null) {
            // e.g. smallIconSize 66 px gives 66 × 2.25 = 148.5, truncated to 148.
            int itemWidth = (int) (smallIconSize * 2.25f);
            int itemHeight = iconHeight;
            levelDrawable.setBounds(0, 0, itemWidth, itemHeight);
            spanBuilder.append(SpanUtils2.imageSpan(ideographicSpace, levelDrawable));
            spanBuilder.append(spaceText);
        }
        return spanBuilder;
    }

    /**
     * Same sizing and order as the level badge, for an arbitrary drawable; null yields an empty
     * builder.
     */
    public final SpannableStringBuilder buildWideIconSpan(Drawable iconDrawable) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if (iconDrawable != null) {
            int itemWidth = (int) (smallIconSize * 2.25f);
            int itemHeight = iconHeight;
            iconDrawable.setBounds(0, 0, itemWidth, itemHeight);
            spanBuilder.append(SpanUtils2.imageSpan(ideographicSpace, iconDrawable));
            spanBuilder.append(spaceText);
        }
        return spanBuilder;
    }

    /**
     * 生成指定颜色的可点击文本，点击时把消息和点击类型回调给点击监听
     */
    public final SpannableString createClickableText(String raw, int color, ChatMsgBody item, int position, int msgType) {
        // The text is passed through StringUtils2.decode first. If the result is empty, no span is
        // set and the empty text is returned.
        SpannableString span = new SpannableString(StringUtils2.decode(raw));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ChatMsgAdapter.this.getClickListener() != null) {
                        ChatMsgAdapter.this.getClickListener().onChatMessageAt(item, msgType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        // Overrides the link color so the text keeps the requested color and has
                        // no underline.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Click type 3; used for message content.
     */
    public final SpannableString createTaggedText(String raw, int color, ChatMsgBody item, int position) {
        return createClickableText(raw, color, item, position, 3);
    }

    /**
     * Click type 0; used for nicknames and mentions.
     */
    public final SpannableString createNameText(String name, int color, ChatMsgBody item, int position) {
        return createClickableText(name, color, item, position, 0);
    }

    /**
     * 解析消息颜色
     */
    public final int resolveContentColor(ChatMsgBody item) {
        // e.g. "#FF0000" in day mode gives 0xffff0000. Empty values, the two listed values (the
        // same color with and without alpha) and unparseable strings all give defaultTextColor.
        int textColor = defaultTextColor;
        String serverColor = item.getContentColor();
        if (!TextUtils.isEmpty(serverColor)
                && !"#32343a".equalsIgnoreCase(serverColor)
                && !"#ff32343a".equalsIgnoreCase(serverColor)) {
            try {
                textColor = Color.parseColor(serverColor);
            } catch (Exception e) {
                e.printStackTrace();
                textColor = defaultTextColor;
            }
        }
        // Night mode overrides every server color with translucent white.
        if (AppConfig.getInstance().isNightMode()) {
            textColor = 0xe6ffffff;
        }
        return textColor;
    }

    /**
     * 设置上下间距
     */
    public final void setVerticalMargins(View view, int margin) {
        // Only RecyclerView.LayoutParams, a MarginLayoutParams subclass, is changed. Null or other
        // params leave the view untouched, and setLayoutParams requests a new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof RecyclerView.LayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = margin;
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    /**
     * 设置点击事件
     */
    public void setClickListener(ChatMessageListenerAt clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置长按事件
     */
    public void setLongClickListener(ChatItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public final boolean hasNobleLevel(ChatMsgBody item) {
        if (item == null || TextUtils.isEmpty(item.getNobleLevel())) {
            return false;
        }
        // A noble level counts only when LevelUtil.mapNobleLevel maps the parsed number to
        // non-zero.
        int nobleLevel = NumberUtils.toInt(item.getNobleLevel());
        return LevelUtil.mapNobleLevel(nobleLevel) != 0;
    }

    public final boolean hasWealthImage(ChatMsgBody item) {
        if (item == null) {
            return false;
        }
        return !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    /**
     * 回调
     */
    public ChatMessageListenerAt clickListener;

    private ChatMessageListenerAt getClickListener() {
        return clickListener;
    }

    /**
     * The tag holds the handle of this view's last load. Disposing it first stops a recycled view
     * from receiving a callback meant for an earlier item.
     */
    public final void loadInlineImages(TextView textView, ChatMsgBody body, int position) {
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeSafely((Disposable) tag);
        }
        textView.setTag(null);
        if (body.getMsgType() == -1) {
            return;
        }
        List<DrawableCache.ImageRequest> requests = new ArrayList<>();
        // The wealth image is requested for any non-system type, but only when it has a URL and is
        // not already cached.
        if (!TextUtils.isEmpty(body.getWealthImgUrl())
                && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(
                    body.getWealthImgUrl(),
                    282,
                    108
            ));
        }
        // The colored-barrage logo is requested only for type 11, under the same URL and cache
        // conditions.
        if (body.getMsgType() == 11
                && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())
                && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }
        // When everything is cached, no load starts and the tag stays null.
        if (requests.isEmpty()) {
            return;
        }
        DrawableCache.DrawableTarget target = new DrawableCache.DrawableTarget(textView, body, position);
        // The returned handle is stored so the next bind of this view can dispose it.
        tag = imageLoader.loadDrawables(requests, target, imageCallback);
        textView.setTag(tag);
    }
}
