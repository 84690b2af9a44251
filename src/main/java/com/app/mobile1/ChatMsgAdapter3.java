/*
 * Renders each chat message of a RecyclerView as one spannable TextView line made of image icons,
 * a clickable nickname and type-specific content. convert first starts loads for any images
 * missing from the DrawableCache, then builds the text from whatever is cached; when the loads
 * finish, imageLoadCallback rebuilds the same text so the icons appear. The TextView tag holds the
 * Disposable of the pending load, and each bind hands the old one to the cache before starting a
 * new one, so a recycled view does not keep the previous row's load. Taps on spans report the
 * message, a click type and the position to clickListener, and the row background and margins
 * depend on message type.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 * Each row binds R.id.cv as the container and R.id.na as the text view; the list starts empty.
 */
public class ChatMsgAdapter3 extends BaseQuickAdapter2<ChatMsgBody, BaseViewHolder2> {
    /**
     * Every image span replaces one of these characters, so each icon takes up one character of
     * the text.
     */
    public static String IDEOGRAPHIC_SPACE = "\u3000";
    public static String SPACE = " ";
    /**
     * Opaque near-black ARGB value used for content text when no other color applies.
     */
    public static int DEFAULT_TEXT_COLOR = 0xff111111;

    public String selfAvatarUrl;
    public Context context;
    public String selfUserId;

    /**
     * Pixel sizes read once in the constructor; icon bounds are built from them, for example a
     * leading icon is 1.5 times iconSize wide.
     */
    public int smallIconSize;
    public int iconSize;
    public int iconSpacing;
    public int wideIconWidth;

    /**
     * getCachedDrawable returns null until an image has been loaded, so the first bind of a row
     * can show text with no icons.
     */
    public DrawableCache imageLoader;

    public ChatItemLongClickListener longClickListener;
    public ChatMessageListenerAt clickListener;

    /**
     * Runs when a batch of image loads finishes and rebuilds the text of the row it was started
     * for, now reading the freshly cached drawables; it returns early if the target, its view or
     * its body is missing.
     */
    public ResultCallback4<DrawableCache.DrawableTarget> imageLoadCallback = new ResultCallback4<DrawableCache.DrawableTarget>() {
        @Override
        public void onResult(@NonNull DrawableCache.DrawableTarget drawableTarget) {
            if (drawableTarget == null)
                return;

            final TextView textView = drawableTarget.textView;
            if (textView == null)
                return;

            final ChatMsgBody body = drawableTarget.body;
            if (body == null)
                return;

            // Uses the body and position captured when the load was requested, not the ones the
            // view holds now.
            bindMessageText(textView, body, drawableTarget.position);
        }
    };

    /**
     * Null ids become empty strings, and isSameText is false for an empty first argument, so a
     * missing self id never marks a message as the user's own.
     */
    public ChatMsgAdapter3(Context context, String selfUserId, String selfAvatarUrl) {
        super(R.layout.item_chat_message01, new ArrayList<>());
        this.context = context;

        this.imageLoader = new DrawableCache(context);

        if (selfAvatarUrl == null) {
            selfAvatarUrl = "";
        }
        if (selfUserId == null) {
            selfUserId = "";
        }

        this.selfAvatarUrl = selfAvatarUrl;
        this.selfUserId = selfUserId;

        // getDimension gives float pixels; the cast drops the fraction, so 22.7 px becomes 22.
        this.smallIconSize = (int) (context.getResources().getDimension(R.dimen.dp_22));
        this.iconSize = (int) (context.getResources().getDimension(R.dimen.dp_24));
        this.iconSpacing = (int) (context.getResources().getDimension(R.dimen.dp_16));
        this.wideIconWidth = (int) (context.getResources().getDimension(R.dimen.dp_51));
    }

    /**
     * Type 13 gets only the wealth level-up sentence; other types are built as prefix icons, then
     * content, then status icon, and that order sets their left-to-right order on screen.
     */
    public final void bindMessageText(final TextView textView, final ChatMsgBody body, int position) {
        if (13 == body.getMsgType()) {
            Drawable drawable = imageLoader.getCachedDrawable(body.getWealthImgUrl());
            textView.setText(createWealthLevelUpText(body, drawable));
        } else {
            SpannableStringBuilder content = new SpannableStringBuilder();

            appendPrefix(content, body, position);
            appendContent(content, body, position);
            appendStatusIcon(content, body, position);

            textView.setText(content);

            // Line count is only known after layout, so padding is set in a posted task: more than
            // one line gets dp_6 top and dp_8 bottom, one line gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount()>1)
                        textView.setPadding(textView.getPaddingLeft(), (int)AppContext2.getDimension(R.dimen.dp_6), textView.getPaddingRight(), (int)AppContext2.getDimension(R.dimen.dp_8));
                    else
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                }
            });
        }
    }

    /**
     * Only RecyclerView.LayoutParams are changed; a view with no params or another type keeps its
     * margins. setLayoutParams is called again so the new margins take effect.
     */
    public final void setVerticalMargin(View view, int margin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null)
            return;
            
        if (!(layoutParams instanceof RecyclerView.LayoutParams))
            return;
            
        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
        
        layoutParams2.topMargin = margin;
        layoutParams2.bottomMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The text is decoded with StringUtils2 before it is wrapped. Empty text gets no span, so
     * it cannot be clicked. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either
     * edge stays outside the link. clickType tells the listener which part was tapped: 0 is the
     * nickname label, 1 the noble badge, 2 the status icon, 3 content and 4 an underlined link.
     */
    public final SpannableString createPlainLink(String text, final int textColor, final ChatMsgBody body, final int position, final int clickType) {
        SpannableString link = new SpannableString(StringUtils2.decode(text));
        if (link.length() > 0) {
            // clickListener is read at tap time, so a listener set after binding still receives
            // taps, and taps are ignored while it is null.
            link.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, link.length(), 33);
        }
        
        return link;
    }

    /**
     * Used for the message content pieces; reports clickType 3 and draws no underline.
     */
    public final SpannableString createNicknameLink(String text, int color, ChatMsgBody body, int position) {
        return createPlainLink(text, color, body, position, 3);
    }

    /**
     * Reports clickType 4 and draws the text underlined.
     */
    public final SpannableString createUnderlinedLink(String text, int color, ChatMsgBody body, int position) {
        return createUnderlinedClickable(text, color, body, position, 4);
    }

    /**
     * Same as createPlainLink except that updateDrawState turns the underline on.
     */
    public final SpannableString createUnderlinedClickable(String text, final int textColor, final ChatMsgBody body, final int position, final int clickType) {
        SpannableString link = new SpannableString(StringUtils2.decode(text));
        if (link.length() > 0) {
            link.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, link.length(), 33);
        }
        
        return link;
    }

    public final SpannableString createLinkSpan(String text, int color, ChatMsgBody body, int position) {
        return createPlainLink(text, color, body, position, 0);
    }

    /**
     * loadImages runs before any text is set so the tag is swapped first; LinkMovementMethod is
     * needed or the ClickableSpans never receive taps.
     */
    @Override
    public void convert(final BaseViewHolder2 holder, final ChatMsgBody body, final int position) {
        final ViewGroup item = holder.getView(R.id.cv);
        final TextView textView = 	holder.getView(R.id.na);

        loadImages(textView, body, position);

        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        
        // Type -1 is shown as red text on a pale blue row with no icons, no spans and no
        // long-press.
        if (body.getMsgType() == -1) {
            item.setBackgroundColor(0xfff8faff);
            textView.setText(SpanUtils2.createColoredText(body.getContent(), 0xfff26161));
            // Cleared because a recycled view may still hold the listener set by an earlier bind.
            textView.setOnLongClickListener(null);

            item.setMinimumHeight((int)AppContext2.getDimension(R.dimen.dp_33));

            setVerticalMargin(item, (int)AppContext2.getDimension(R.dimen.dp_2));

            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount()>1){
                        textView.setPadding(textView.getPaddingLeft(), (int)AppContext2.getDimension(R.dimen.dp_6), textView.getPaddingRight(), (int)AppContext2.getDimension(R.dimen.dp_8));
                    } else{
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            applyBackground(item, body);
            bindMessageText(textView, body, position);

            // Returns true only when a listener is set, so without one the long press is not
            // consumed.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onChatItemLongClick(body, 0, position);
                        return	true;
                    }
                    return	false;
                }
            });
        }
    }

    /**
     * The image is drawn 1.5 times as wide as it is tall; with iconSize 24 px the bounds are 36 by
     * 24. A null drawable yields an empty builder, so nothing shows until the avatar is cached.
     */
    public final SpannableStringBuilder createLeadingIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            int width = (int) (iconSize * 1.5F);
            drawable.setBounds(0, 0, width, iconSize);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Only type 15 gets this icon, sized wideIconWidth by smallIconSize; every other type gets an
     * empty builder.
     */
    public final SpannableStringBuilder createLevelIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.j6a);
            if (drawable != null) {
                drawable.setBounds(0, 0, wideIconWidth, smallIconSize);
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * The space comes before the image here because this icon follows the text instead of leading
     * it.
     */
    public final SpannableStringBuilder createTrailingIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSpacing, iconSpacing);
            builder.append(SPACE);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return builder;
    }

    /**
     * Identities 1, 2 and 3 each map to a drawable drawn twice as wide as iconSpacing; any other
     * value, including a failed parse, gives an empty builder. The user's own messages always pass
     * 3.
     */
    public final SpannableStringBuilder createIdentityIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int drawableId = -1;
        
        if (identity == 2) {
            drawableId = R.drawable.jgn;
        } else if (identity == 3) {
            drawableId = R.drawable.jgy;
        } else if (identity == 1) {
            drawableId = R.drawable.jgc;
        }
        
        if (drawableId != -1) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (iconSpacing * 2.0F), iconSpacing);
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Types 17 and 18 get a square dp_20 icon; others get nothing.
     */
    public final SpannableStringBuilder createBadgeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.fn);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (AppContext2.getDimension(R.dimen.dp_20)), (int) (AppContext2.getDimension(R.dimen.dp_20)));
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Always tries this drawable; if it is missing the builder stays empty, which appendStatusIcon
     * checks before adding its span.
     */
    public final SpannableStringBuilder createOrnamentIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = AppContext2.getDrawable(R.drawable.j6x);
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSpacing, iconSpacing);
            builder.append(SPACE);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return builder;
    }

    /**
     * A nobleLevel that parses to 1 or more gets its level icon. The span is set before the
     * trailing space is added, so only the image is tappable, and it reports clickType 1. Its
     * color 0x0 is fully transparent.
     */
    public final SpannableStringBuilder createNobleBadge(final ChatMsgBody item, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int level = NumberUtils.parseInt(item.getNobleLevel());
        
        if (level > 0) {
            Drawable drawable = AppContext2.getDrawable(LevelUtil.getNobleIconRes(level));
            if (drawable != null) {
                drawable.setBounds(0, 0, smallIconSize, smallIconSize);
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onChatMessageAt(item, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(0x0);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), 33);
                
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * The width is 2.25 times smallIconSize: with 22 px that is 49.5, cast to 49, by an iconSize
     * height.
     */
    public final SpannableStringBuilder createWealthIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (smallIconSize * 2.25F), iconSize);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Builds the congratulation line for a wealth level-up: the icon, "恭喜", the nickname in blue,
     * "财富等级晋升到", then the level with "级" in orange. None of its parts is clickable.
     */
    public final SpannableStringBuilder createWealthLevelUpText(ChatMsgBody body, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createWealthIcon(drawable));
        builder.append("恭喜");
        builder.append(SpanUtils2.createColoredText(body.getNickName(), 0xff5383ff));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils2.createColoredText(body.getWealthLevel() + "级", 0xfffe9100));
        return builder;
    }

    /**
     * A nonempty contentColor other than #32343a or #ff32343a (case ignored) is parsed and used,
     * and a parse failure keeps the default. Empty or those two values fall back to orange for
     * noble or wealth users and the default otherwise. For example "#FF0000" gives red, while
     * "#32343A" goes on to the noble check.
     */
    public final int resolveContentColor(ChatMsgBody item) {
        int color = DEFAULT_TEXT_COLOR;
        String contentColor = item.getContentColor();
        
        if (!TextUtils.isEmpty(contentColor) && !"#32343a".equalsIgnoreCase(contentColor) && !"#ff32343a".equalsIgnoreCase(contentColor)) {
            try {
                color = Color.parseColor(contentColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isNoble(item) || hasWealthImage(item)) {
            color = 0xfff54e11;
        }
        
        return color;
    }

    /**
     * False whenever first is empty, even if second is also empty.
     */
    public final boolean isSameText(String first, String second) {
        return !TextUtils.isEmpty(first) && first.equals(second);
    }

    /**
     * True only if the level parses to a value for which LevelUtil returns a nonzero icon
     * resource.
     */
    public final boolean isNoble(ChatMsgBody item) {
        return item != null && !TextUtils.isEmpty(item.getNobleLevel()) && LevelUtil.getNobleIconRes(NumberUtils.parseInt(item.getNobleLevel())) != 0;
    }

    public final boolean hasWealthImage(ChatMsgBody item) {
        return item == null 
            ? false 
            : !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    /**
     * Builds at most three requests, each only for an image not yet cached: the own avatar (own
     * messages only), the wealth image, and the color barrage logo for type 11. If nothing is
     * missing the tag stays null and no callback will come.
     */
    public final void loadImages(TextView textView, ChatMsgBody body, int position) {
        // The tag holds the pending image load of the previous bind
        Object oldDisposable = textView.getTag();
        
        if (oldDisposable != null && oldDisposable instanceof Disposable) {
            imageLoader.disposeSafely((Disposable) oldDisposable);
        }
        
        // Cleared before the early return so a type -1 row never keeps an older row's Disposable.
        textView.setTag(null);
        if (body.getMsgType() == -1) {
            return;
        }

        List<DrawableCache.ImageRequest> requests = new ArrayList<>();

        if (isSameText(selfUserId, body.getUserId()) && !TextUtils.isEmpty(selfAvatarUrl) && imageLoader.getCachedDrawable(selfAvatarUrl) == null) {
            requests.add(new DrawableCache.ImageRequest(selfAvatarUrl, 183, 108));
        }

        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(body.getWealthImgUrl(), 282, 108));
        }

        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }

        if (!requests.isEmpty()) {
            // The target carries the view, body and position that imageLoadCallback needs to
            // rebuild the text.
            DrawableCache.DrawableTarget target = new DrawableCache.DrawableTarget(textView, body, position);
            textView.setTag(imageLoader.loadDrawables(requests, target, imageLoadCallback));
        }
    }

    public final void appendContent(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        // The sender label is the nickname plus a colon, in blue, reporting clickType 0, followed
        // by two spaces before the content.
        builder.append(createLinkSpan(String.format("%s:", body.getNickName()), 0xff4171e3, body, position));
        builder.append("  ");

        CharSequence content;
        if (1 == body.getMsgType()) {
            // Noble or wealth senders get orange chat text, others the default color.
            int contentColor = (isNoble(body) || hasWealthImage(body)) ? 0xfff54e11 : DEFAULT_TEXT_COLOR;
            content = createNicknameLink(body.getContent(), contentColor, body, position);

        } else if (4 == body.getMsgType() || 9 == body.getMsgType() || 8 == body.getMsgType()) {
            // Types 4, 8 and 9 add a fixed lead-in and then the gift name with its count in
            // orange; content "Rose" with count 3 gives "Rose x3".
            builder.append(createNicknameLink("送给主播 ", DEFAULT_TEXT_COLOR, body, position));
            content = createNicknameLink(String.format("%s x%s", body.getContent(), body.getCount()), 0xfffe9100, body, position);

        } else if (10 == body.getMsgType()) {
            content = createNicknameLink(String.format("骑着 %s 驾临", body.getMountName()), 0xff3cbccc, body, position);

        } else if (15 == body.getMsgType()) {
            content = createNicknameLink(body.getContent(), 0xff3e2cbd, body, position);

        } else if (14 == body.getMsgType()) {
            // Adds a sentence containing the multiple in default color, then the amount in gold.
            builder.append(createNicknameLink(String.format("通过赠送返奖礼物，获得%s倍返奖", body.getMultiple()), DEFAULT_TEXT_COLOR, body, position));
            content = createNicknameLink(String.format("%s球钻", body.getQzNum()), 0xffd8ad66, body, position);

        } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
            content = createNicknameLink(body.getContent(), 0xffd8ad66, body, position);

        } else if (11 == body.getMsgType()) {
            // The text stays in default color and the logo is appended after it; the trailing icon
            // is empty until the logo is cached.
            builder.append(createNicknameLink(body.getContent(), DEFAULT_TEXT_COLOR, body, position));
            content = createTrailingIcon(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()));

        } else if (body.getMsgType() == 0) {
            // Mention handling applies only when a linked user id is present; otherwise the raw
            // content is used.
            if (!(body.getLinkUserId() == null || body.getLinkUserId().isEmpty())) {
                String content1 = body.getContent();
                int linkColor = Color.parseColor("#4171e3");
                int linkUserColor = Color.parseColor("#3aa02c");
                
                // Current user is the sender of this message
                boolean isCrossLink = UserSession.getUserInfo() != null && 
                    UserSession.getUserInfo().getNickName().equals(body.getNickName());
                
                if (isCrossLink) {
                    String linkReference = String.format("@%s", body.getLinkNickName());
                    // Only the sender's own copy has "&nbsp;" replaced with spaces. Its link is
                    // blue and gets no space after it; others get a green link followed by a
                    // space.
                    String processedContent = content1.replaceAll("&nbsp;", " ");
                    builder.append(createLinkSpan(linkReference, linkColor, body, position));
                    // The "@name" text is removed from the content so the mention is not shown
                    // twice.
                    content = processedContent.replace(linkReference, "");
                } else {
                    String linkNickName = body.getLinkNickName();
                    String linkUserId = body.getLinkUserId();
                    
                    // Always true here, because the outer check already required a nonempty
                    // linkUserId.
                    if (!(linkUserId == null || linkUserId.isEmpty())) {
                        builder.append(createLinkSpan(String.format("@%s", linkNickName), linkUserColor, body, position));
                        builder.append(" ");
                        content = content1.replace(String.format("@%s", linkNickName), "");
                    } else {
                        content = content1;
                    }
                }
            } else {
                content = body.getContent();
            }

            int contentColor = resolveContentColor(body);
            // Every type 0 branch stores a String in content, so this cast holds.
            content = createNicknameLink((String) content, contentColor, body, position);

        } else {
            int contentColor = resolveContentColor(body);
            String linkIndicator = body.getIsLink();
            
            // When isLink is "1" the line becomes prefix, underlined link, then suffix, all
            // tappable; any other value shows the plain content.
            if ("1".equals(linkIndicator)) {
                String prefix = body.getPreLink();
                builder.append(createNicknameLink(prefix, contentColor, body, position));

                // With no link text, two characters are cut from each end of the content, for
                // example "ab1234cd" becomes "1234". Content shorter than 4 characters is used
                // whole.
                String linkText = TextUtils.isEmpty(body.getLink()) 
                    ? (body.getContent().length() < 4 ? body.getContent() : body.getContent().substring(2, body.getContent().length() - 2))
                    : body.getLink();
                builder.append(createUnderlinedLink(linkText, 0xff4171e3, body, position));
                content = body.getSufLink();
            } else {
                content = body.getContent();
            }
            
            content = createNicknameLink((String) content, contentColor, body, position);
        }

        // Every branch ends here, so each message ends with a single space.
        builder.append(content);
        builder.append(SPACE);
    }

    /**
     * Own messages get the badge, identity 3, the level icon and the self avatar; others get the
     * badge, their parsed identity, the level icon, the noble badge and the wealth icon. Each
     * piece is empty when it does not apply.
     */
    public final void appendPrefix(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        if (isSameText(selfUserId, body.getUserId())) {
            builder.append(createBadgeIcon(body.getMsgType()))
                .append(createIdentityIcon(3))
                .append(createLevelIcon(body.getMsgType()))
                .append(createLeadingIcon(imageLoader.getCachedDrawable(selfAvatarUrl)));
        } else {
            builder.append(createBadgeIcon(body.getMsgType()))
                .append(createIdentityIcon(NumberUtils.parseInt(body.getIdentity())))
                .append(createLevelIcon(body.getMsgType()))
                .append(createNobleBadge(body, position))
                .append(createWealthIcon(imageLoader.getCachedDrawable(body.getWealthImgUrl())));
        }
    }

    /**
     * Only status 2 gets the icon. The span covers just the appended range and is skipped if
     * nothing was added, so no zero-length span is set. It reports clickType 2.
     */
    public final void appendStatusIcon(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        if (body.getStatus() == 2) {
            int start = builder.length();
            builder.append(createOrnamentIcon());
            
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onChatMessageAt(body, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(0x0);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, builder.length(), 33);
            }
        }
    }

    /**
     * The default row color is a pale peach: type 13 is pale blue, type 15 lavender, and type 11
     * takes its color from the body, becoming transparent when that is empty or fails to parse.
     * Other rows turn green only when the sender is neither noble nor wealthy and the current
     * user's nickname matches linkNickName.
     */
    public final void applyBackground(ViewGroup item, ChatMsgBody body) {
        int backgroundColor = 0xfffff8f4;
        
        if (13 == body.getMsgType()) {
            backgroundColor = 0xfff3f7ff;
        } else if (15 == body.getMsgType()) {
            backgroundColor = 0xffe7e7ff;
        } else if (11 == body.getMsgType()) {
            String colorBarrageBotColor = body.getColorBarrageBotColor();
            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    backgroundColor = Color.parseColor(colorBarrageBotColor);
                } catch (Exception e) {
                    e.printStackTrace();
                    backgroundColor = 0x0;
                }
            } else {
                backgroundColor = 0x0;
            }
        } else if (!isNoble(body) && !hasWealthImage(body)) {
            if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getLinkNickName())) {
                backgroundColor = 0xffe9fadd;
            }
        }

        item.setBackgroundColor(backgroundColor);
        
        // Colored rows get min height dp_33 and dp_2 margins; transparent rows get dp_28 and none.
        // A parsed "#00000000" also counts as transparent here.
        if (backgroundColor != 0x0) {
            item.setMinimumHeight((int)AppContext2.getDimension(R.dimen.dp_33));
            setVerticalMargin(item, (int)AppContext2.getDimension(R.dimen.dp_2));
        } else {
            item.setMinimumHeight((int)AppContext2.getDimension(R.dimen.dp_28));
            setVerticalMargin(item, 0);
        }
    }
}
