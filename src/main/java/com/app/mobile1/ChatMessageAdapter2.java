/*
 * Renders each chat message of a live-room list as one styled line: convert picks the row
 * background and visibility by message type, and renderText builds a span of header icons, a
 * clickable nickname, body text and an optional retry icon. Images that are not yet cached are
 * requested first in bindWealthImages. The pending load is kept in the TextView tag so a recycled
 * row can cancel it. When images arrive, imageLoadCallback calls renderText again, and this time
 * the drawables come from the cache. Clicks on name, noble icon, body text and retry icon go to
 * clickListener with the type codes 0, 1, 3 and 2.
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
import java.util.regex.Pattern;

/**
 * RecyclerView adapter whose row layout holds a container view and one TextView; everything a
 * message shows is packed into that TextView as spans.
 */
public class ChatMessageAdapter2 extends BaseQuickAdapter2<ChatMsgBody, BaseViewHolder2> {
    public Context context;

    /**
     * Shared drawable cache: renderText only reads cached drawables, and bindWealthImages
     * asynchronously loads the ones still missing.
     */
    public DrawableCache imageLoader;

    /**
     * Icon sizes in pixels, read once in the constructor from dimension resources and truncated to
     * int; they set the bounds of every image span.
     */
    public int levelIconSize;

    public int wealthIconHeight;

    public int smallIconSize;

    public int badgeWidth;
    /**
     * Placeholder character that each image span is attached to, so one icon takes one character
     * of text.
     */
    public static String ideographicSpace = "\u3000";

    public static String space = " ";
    // 默认的聊天正文颜色
    public static int DEFAULT_TEXT_COLOR = 0xFF111111;

    /**
     * Compared with each message's user id to choose the header layout for the owner's own
     * messages; stored as empty instead of null, so isSelf then returns false for every message.
     */
    public String ownerUserId;

    /**
     * Frame image URL shown only in the header of the owner's own messages; an empty value
     * disables both its loading and its icon.
     */
    public String avatarFrameUrl;

    /**
     * Appended as the tag query parameter to every link opened from a message.
     */
    public String tag;

    /**
     * Both listeners may stay null; each click or long-click handler checks before calling.
     */
    public ChatItemLongClickListener longClickListener;

    public ChatMessageListenerAt clickListener;

    public void setLongClickListener(ChatItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(ChatMessageListenerAt listener) {
        this.clickListener = listener;
    }

    // 异步加载完成后重新渲染文本
    public ResultCallback4<DrawableCache.DrawableTarget> imageLoadCallback = new ResultCallback4<DrawableCache.DrawableTarget>() {
        // Fires once an async image batch finishes; the target carries the view, message and
        // position captured at request time.
        @Override
        public void onResult(@NonNull DrawableCache.DrawableTarget target) {
            // A null target or a target without view or body leaves the row unchanged.
            if (target == null) {
                return;
            }
            TextView textView = target.textView;
            if (textView == null || target.body == null) {
                return;
            }
            // Re-render rather than patching spans; renderText now finds the loaded drawables
            // through getCachedDrawable.
            renderText(textView, target.body, target.position);
        }
    };

    /**
     * Null ownerUserId and avatarFrameUrl are stored as empty strings, so later code can compare
     * them and call isEmpty on them without extra null checks.
     */
    public ChatMessageAdapter2(Context context, String ownerUserId, String avatarFrameUrl, String tag) {
        // Starts with an empty list bound to the single row layout; messages are added through the
        // base adapter.
        super(LayoutIds.o3, new ArrayList<>());
        this.context = context;
        this.imageLoader = new DrawableCache(context);
        this.tag = tag;
        if (avatarFrameUrl == null) {
            avatarFrameUrl = "";
        }
        if (ownerUserId == null) {
            ownerUserId = "";
        }
        this.ownerUserId = ownerUserId;
        this.avatarFrameUrl = avatarFrameUrl;
        this.levelIconSize = (int) context.getResources().getDimension(DimenIds2.dp_22);
        this.wealthIconHeight = (int) context.getResources().getDimension(DimenIds2.dp_24);
        this.smallIconSize = (int) context.getResources().getDimension(DimenIds2.dp_16);
        this.badgeWidth = (int) context.getResources().getDimension(DimenIds2.dp_51);
    }

    /**
     * Bind order matters: images are requested before text is rendered, so a stale load from the
     * view's previous message is disposed first. Rendering then uses whatever drawables are
     * already cached.
     */
    @Override
    public void convert(BaseViewHolder2 helper, ChatMsgBody body, final int pos) {
        ViewGroup centerLayout = (ViewGroup) helper.getView(IdRes3.cv);
        final TextView textView = (TextView) helper.getView(IdRes3.na);
        bindWealthImages(textView, body, pos);
        // Without LinkMovementMethod the ClickableSpans built in renderText would never receive
        // touch events.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        // Type -1 returns early. It gets a fixed background and plain colored content, clears the
        // long-click listener, and skips renderText and the visibility rules below.
        if (body.getMsgType() == -1) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnLongClickListener(null);
            centerLayout.setBackgroundColor(ContextResources.getColor(mContext, ColorRes4.na));
            boolean isDark = AppConfig.getInstance().isNightMode();
            textView.setText(
                    SpanUtils2.colorSpan(body.getContent(), ContextResources.getColor(mContext, isDark ? ColorRes4.s0 : ColorRes4.s0)));
            centerLayout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds2.dp_33));
            setVerticalMargin(centerLayout, (int) ResourceUtils.getDimension(DimenIds2.dp_2));
            // getLineCount is only meaningful after layout, so the padding is chosen in a posted
            // runnable: 6dp top and 8dp bottom for wrapped text, zero for one line.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(),
                                ((int) ResourceUtils.getDimension(DimenIds2.dp_6)), textView.getPaddingRight(),
                                (int) ResourceUtils.getDimension(DimenIds2.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
            return;

        } else {
            // Every type other than -1 gets its background, minimum height and margins from
            // applyRowBackground.
            applyRowBackground(centerLayout, body);
        }
        renderText(textView, body, pos);
        // The long-click handler captures this bind's body and position. It returns true,
        // consuming the event, only when a listener is set, and it always reports type 0.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ChatMessageAdapter2.this.longClickListener != null) {
                    ChatMessageAdapter2.this.longClickListener.onChatItemLongClick(body, 0, pos);
                    return true;
                }
                return false;
            }
        });
        // Types 10 and 1 are still rendered and given a long-click handler above, but the text
        // view is hidden and the row collapses to no minimum height.
        if ((body.getMsgType() == 10)
                || (body.getMsgType() == 1)) {
            centerLayout.setMinimumHeight(0);
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The minimum height is set again here in plain pixels converted from 28dp, after
            // applyRowBackground has already set one.
            centerLayout.setMinimumHeight(ViewUtils2.dpToPx(28));
        }
    }

    
    /**
     * False when the owner id is empty. A null userId also gives false, because equals(null) is
     * false.
     */
    public final boolean isSelf(String ownerUserId, String userId) {
        if (TextUtils.isEmpty(ownerUserId)) {
            return false;
        }
        return ownerUserId.equals(userId);
    }

    /**
     * The TextView tag is this adapter's slot for the in-flight load. The old load is disposed and
     * the slot cleared on every bind, so a callback for an earlier message cannot re-render a
     * recycled view.
     */
    public final void bindWealthImages(TextView textView, ChatMsgBody body, int pos) {
        Object oldTag = textView.getTag();
        if (oldTag != null && oldTag instanceof Disposable) {
            imageLoader.disposeSafely((Disposable) oldTag);
        }
        textView.setTag(null);
        // Type -1 shows no icons, so nothing is requested for it.
        if (body.getMsgType() == -1) {
            return;
        }
        // Only URLs missing from the cache are requested. The frame is requested only for the
        // owner's messages, and the barrage logo only for type 11.
        List<DrawableCache.ImageRequest> requests = new ArrayList<DrawableCache.ImageRequest>();
        if (isSelf(ownerUserId, body.getUserId()) && !TextUtils.isEmpty(avatarFrameUrl)) {
            if (imageLoader.getCachedDrawable(avatarFrameUrl) == null) {
                requests.add(new DrawableCache.ImageRequest(avatarFrameUrl, 183, 108));
            }
        }

        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(body.getWealthImgUrl(), 282, 108));
        }
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())
                && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }
        // When everything is already cached, no load starts and the tag stays null; renderText
        // draws the cached images on this pass.
        if (requests.isEmpty()) {
            return;
        }
        // The target remembers view, message and position so imageLoadCallback can redraw exactly
        // this row.
        DrawableCache.DrawableTarget target = new DrawableCache.DrawableTarget(textView, body, pos);
        Disposable task = imageLoader.loadDrawables(requests, target,
                imageLoadCallback);
        // Storing the Disposable lets the next bind of this view cancel the load.
        textView.setTag(task);
    }

    /**
     * Type 13 gets a fixed congratulation line with no header, clickable spans or padding
     * adjustment. Every other type is built from header icons, then message body, then retry icon.
     */
    public final void renderText(TextView textView, final ChatMsgBody body, final int pos) {
        if (13 == body.getMsgType()) {
            textView.setText(buildWealthUpgradeText(body, imageLoader.getCachedDrawable(body.getWealthImgUrl())));
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            appendHeaderIcons(ssb, body, pos);
            appendMessageBody(ssb, body, pos);
            appendRetryIcon(ssb, body, pos);
            textView.setText(ssb);
            // Same line-count-based padding as the type -1 path in convert, applied after the text
            // is laid out.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(),
                                (int) ResourceUtils.getDimension(DimenIds2.dp_6), textView.getPaddingRight(),
                                (int) ResourceUtils.getDimension(DimenIds2.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * Each builder returns an empty span when its condition fails or its drawable is missing, so
     * the chains can append unconditionally.
     */
    public final void appendHeaderIcons(SpannableStringBuilder ssb, ChatMsgBody body, int pos) {
        if (isSelf(ownerUserId, body.getUserId())) {
            // The owner's own line always uses identity icon 3 and the avatar frame, and never
            // shows the noble or wealth icons that other users' lines get.
            ssb.append(buildExperienceIcon(body.getExperienceLevel()))
                    .append(buildRankIcon(body.getMsgType()))
                    .append(buildIdentityIcon(3))
                    .append(buildSpecialIcon(body.getMsgType()))
                    .append(buildFrameIcon(imageLoader.getCachedDrawable(avatarFrameUrl)));
        } else {
            // For other users the identity string is parsed by NumberParser.toInt. A value with no
            // matching drawable in buildIdentityIcon adds nothing.
            ssb.append(buildExperienceIcon(body.getExperienceLevel())).
                    append(buildRankIcon(body.getMsgType())).
                    append(buildIdentityIcon(NumberParser.toInt(body.getIdentity()))).
                    append(buildSpecialIcon(body.getMsgType())).
                    append(buildNobleIcon(body, pos)).
                    append(buildWealthIcon(imageLoader.getCachedDrawable(body.getWealthImgUrl())));
        }
    }

    /**
     * Nickname plus colon is clickable with type 0. Two spaces separate it from the body, and one
     * trailing space follows.
     */
    public final void appendMessageBody(SpannableStringBuilder ssb, ChatMsgBody body, int pos) {
        ssb.append(createNameSpan(body.getNickName() + ":", 0xFF4171E3, body, pos)).append("  ")
                .append(buildMessageText(body, pos)).append(space);
    }

    /**
     * Status 2 adds a clickable retry icon that reports type 2.
     */
    public final void appendRetryIcon(SpannableStringBuilder ssb, final ChatMsgBody body, final int pos) {
        if (body.getStatus() == 2) {
            int start = ssb.length();
            ssb.append(buildRetryIcon());
            // buildRetryIcon returns an empty builder when its drawable is missing; the length
            // check avoids an empty span in that case.
            if (ssb.length() > start) {
                // The span covers the leading space and the image. A transparent paint color keeps
                // the image's own look, with no link coloring.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onChatMessageAt(body, 2, pos);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Only RecyclerView.LayoutParams are changed; views with missing or other params keep their
     * margins.
     */
    public final void setVerticalMargin(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (!(lp instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams marginLp = (RecyclerView.LayoutParams) lp;
        marginLp.topMargin = margin;
        marginLp.bottomMargin = margin;
        // Setting the params back is what makes the view apply the changed margins.
        view.setLayoutParams(lp);
    }

    /**
     * The branches are checked in order and the first match wins: types 13 and 15, then type 11,
     * then link, noble or wealth status, then transparent.
     */
    public final void applyRowBackground(ViewGroup centerLayout, ChatMsgBody body) {
        if (body.isMute()) {
            MuteHelper.onMutedMessage();
        }
        int backgroundColor;
        if (13 == body.getMsgType()
                || 15 == body.getMsgType()) {
            backgroundColor = ContextResources.getColor(centerLayout.getContext(), ColorRes4.qf);
        } else if (11 == body.getMsgType()) {
            if (AppConfig.getInstance().isNightMode()) {
                backgroundColor = ContextResources.getColor(centerLayout.getContext(), ColorRes4.qf);
            } else {
                String botColor = body.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(botColor)) {
                    try {
                        backgroundColor = Color.parseColor(botColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                        backgroundColor = Color.TRANSPARENT;
                    }
                } else {
                    backgroundColor = Color.TRANSPARENT;
                }
            }
        } else if ((UserSession.getUserInfo() != null
                        && ("" + UserSession.getUserInfo().getUid()).equals(body.getLinkUserId()))
                || isNoble(body) || hasWealthImage(body)) {
            backgroundColor = ContextResources.getColor(centerLayout.getContext(), ColorRes4.qf);
        } else {
            backgroundColor = Color.TRANSPARENT;
        }
        centerLayout.setBackgroundColor(backgroundColor);
        // Any non-transparent background makes a taller row with 2dp vertical margins. A
        // transparent one gets 28dp and no margins.
        if (backgroundColor != Color.TRANSPARENT) {
            centerLayout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds2.dp_33));
            setVerticalMargin(centerLayout, (int) ResourceUtils.getDimension(DimenIds2.dp_2));
        } else {
            centerLayout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds2.dp_28));
            setVerticalMargin(centerLayout, 0);
        }
    }

    public final SpannableString createNameSpan(String name, final int color, final ChatMsgBody body, final int pos) {
        return createClickableSpan(name, color, body, pos, 0);
    }

    /**
     * A null text becomes an empty span and gets no ClickableSpan. Otherwise the whole text
     * reports the given type with the captured body and position.
     */
    public final SpannableString createClickableSpan(String text,final int color, final ChatMsgBody body, final int pos, final int type) {
        SpannableString span = new SpannableString(StringUtils.nullToEmpty(text));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, type, pos);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Body text spans report type 3, which lets the listener tell them apart from the name (0),
     * noble icon (1) and retry icon (2).
     */
    public final SpannableString createColoredSpan(String text, int color, final ChatMsgBody body, final int pos) {
        return createClickableSpan(text, color, body, pos, 3);
    }

    /**
     * Identities 1, 2 and 3 each map to a drawable; any other value returns an empty builder. The
     * icon is twice as wide as it is tall: a 48px smallIconSize gives 96x48.
     */
    public final SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int resId = -1;
        if (identity == 2) {
            resId = DrawableIds.jgn;
        } else if (identity == 3) {
            resId = DrawableIds.jgy;
        } else if (identity == 1) {
            resId = DrawableIds.jgc;
        }
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (smallIconSize * 2.0f), smallIconSize);
                ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
                ssb.append(space);
            }
        }
        return ssb;
    }

    /**
     * Only type 15 gets this badge, sized badgeWidth by levelIconSize.
     */
    public final SpannableStringBuilder buildSpecialIcon(int msgType) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.j6a);
            if (drawable != null) {
                drawable.setBounds(0, 0, badgeWidth, levelIconSize);
                ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
                ssb.append(space);
            }
        }
        return ssb;
    }

    /**
     * Types 17 and 18 get a 20dp square icon; every other type returns an empty builder.
     */
    public final SpannableStringBuilder buildRankIcon(int msgType) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.fn);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenIds2.dp_20), (int) ResourceUtils.getDimension(DimenIds2.dp_20));
                ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
                ssb.append(space);
            }
        }
        return ssb;
    }


    /**
     * Levels 1 to 9 pick their own drawable; every other value, including 0 and negative numbers,
     * falls to the default drawable. So this icon is present whenever its drawable loads.
     */
    public final SpannableStringBuilder buildExperienceIcon(int experienceLevel) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Resources resources;
        int resId;
        switch (experienceLevel) {
            case 1:
                resources = context.getResources();
                resId = DrawableIds.j4v;
                break;
            case 2:
                resources = context.getResources();
                resId = DrawableIds.j4k;
                break;
            case 3:
                resources = context.getResources();
                resId = DrawableIds.j43;
                break;
            case 4:
                resources = context.getResources();
                resId = DrawableIds.j45;
                break;
            case 5:
                resources = context.getResources();
                resId = DrawableIds.j4m;
                break;
            case 6:
                resources = context.getResources();
                resId = DrawableIds.j4p;
                break;
            case 7:
                resources = context.getResources();
                resId = DrawableIds.j4j;
                break;
            case 8:
                resources = context.getResources();
                resId = DrawableIds.j4o;
                break;
            case 9:
                resources = context.getResources();
                resId = DrawableIds.j4d;
                break;
            default:
                resources = context.getResources();
                resId = DrawableIds.j49;
                break;
        }

        Drawable drawable = resources.getDrawable(resId);

        if (drawable != null) {
            // The width is 2.25 times levelIconSize, truncated; for example, 66px gives 148px wide
            // by wealthIconHeight tall.
            drawable.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
            ssb.append(space);
        }
        return ssb;
    }

    /**
     * The space comes before the image because this icon is appended after the body's trailing
     * space.
     */
    public final SpannableStringBuilder buildRetryIcon() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableIds.j6x);
        if (drawable != null) {
            drawable.setBounds(0, 0, smallIconSize, smallIconSize);
            ssb.append(space);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
        }
        return ssb;
    }

    /**
     * Levels parsed as zero or below return an empty builder and show no icon.
     */
    public final SpannableStringBuilder buildNobleIcon(final ChatMsgBody body, final int pos) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int nobleLevel = NumberParser.toInt(body.getNobleLevel());
        if (nobleLevel <= 0) {
            return ssb;
        }
        Drawable drawable = ResourceUtils.getDrawable(LevelUtil.getNobleIconRes(nobleLevel));
        if (drawable != null) {
            drawable.setBounds(0, 0, levelIconSize, levelIconSize);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
            // Only the image is clickable (type 1). The span is set before the space is appended,
            // so the trailing space stays outside it.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onChatMessageAt(body, 1, pos);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(Color.TRANSPARENT);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(space);
        }
        return ssb;
    }

    /**
     * Uses the same bounds as the experience icon. A null drawable, meaning not yet cached, leaves
     * it out until imageLoadCallback re-renders.
     */
    public final SpannableStringBuilder buildWealthIcon(Drawable drawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
            ssb.append(space);
        }
        return ssb;
    }

    /**
     * Frame icon is 1.5 times wealthIconHeight wide.
     */
    public final SpannableStringBuilder buildFrameIcon(Drawable drawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (wealthIconHeight * 1.5f), wealthIconHeight);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
            ssb.append(space);
        }
        return ssb;
    }

    /**
     * Picks the body text by message type. Every branch ends in spans that report type 3, except
     * the link branches, which hand their URL clicks to LinkSpanHelper.
     */
    private CharSequence buildMessageText(ChatMsgBody body, int pos) {
        if (4 == body.getMsgType() ||
                9 == body.getMsgType() ||
                8 == body.getMsgType()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Fixed prefix in a night or day color, then content plus " x" plus count in a fixed
            // accent color.
            builder.append(AppConfig.getInstance().isNightMode() ? createColoredSpan("送给主播 ", 0xE6FFFFFF, body, pos) : createColoredSpan("送给主播 ", DEFAULT_TEXT_COLOR, body, pos));
            builder.append(createColoredSpan(body.getContent() + " x" + body.getCount(), 0xFFFE9100, body, pos));
            return builder;
        }
        if (1 == body.getMsgType()) {
            int color;
            // Type 1 text is dimmed unless the sender is noble or has a wealth image.
            if (!isNoble(body) && !hasWealthImage(body)) {
                color = AppConfig.getInstance().isNightMode() ? 0x66FFFFFF : 0xFFB6BFCE;
            } else {
                color = 0xFFF54E11;
            }
            return createColoredSpan(body.getContent(), color, body, pos);
        }
        if (10 == body.getMsgType()) {
            return createColoredSpan("骑着 " + body.getMountName() + " 驾临", 0xFF3CBCCC, body, pos);
        }
        if (15 == body.getMsgType()) {
            return createColoredSpan(body.getContent(), 0xFF3E2CBD, body, pos);
        }
        if (14 == body.getMsgType()) {
            SpannableStringBuilder builderLuck = new SpannableStringBuilder();
            builderLuck.append(AppConfig.getInstance().isNightMode() ? createColoredSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xE6FFFFFF, body, pos) : createColoredSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", DEFAULT_TEXT_COLOR, body, pos));
            builderLuck.append(createColoredSpan(body.getQzNum() + "球钻", 0xFFD8AD66, body, pos));
            return builderLuck;
        }
        if (17 == body.getMsgType()) {
            return createColoredSpan(body.getContent(), 0xFFD8AD66, body, pos);
        }
        if (18 == body.getMsgType()) {
            return createColoredSpan(body.getContent(), 0xFFD8AD66, body, pos);
        }
        // Type 11 appends the logo from the cache. Until bindWealthImages' load finishes, that
        // logo is empty.
        if (11 == body.getMsgType()) {
            SpannableStringBuilder barBuilder = new SpannableStringBuilder();
            barBuilder.append(AppConfig.getInstance().isNightMode() ? createColoredSpan(body.getContent(), 0xE6FFFFFF, body, pos) : createColoredSpan(body.getContent(), 0xFFF26161, body, pos));
            barBuilder.append(buildBarrageIcon(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl())));
            return barBuilder;
        }
        if (body.getMsgType() == 0) {
            
            // "&nbsp;" is stripped from the message object itself, so the change persists on later
            // binds of the same message.
            if ("1".equals(body.getIsLink())) {
                int color = resolveContentColor(body);
                
                if (!TextUtils.isEmpty(body.getContent()) && body.getContent().contains("&nbsp;")) {
                    
                    body.setContent(body.getContent().replaceAll("&nbsp;", ""));
                }

                
                return LinkSpanHelper.buildLinkText(body.getContent(), color, 0xFF4171E3, url -> openLink(url));
            }
            
            
            String content;
            SpannableStringBuilder linkBuilder = new SpannableStringBuilder();
            // A non-empty linked user id turns "@" plus the linked nickname into a clickable name
            // span at the front of the line.
            if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {

                int userColor = Color.parseColor("#4171e3");
                Color.parseColor("#3aa02c");

                // In this branch "&nbsp;" becomes a space before the mention is stripped. The
                // other branch keeps it and puts a space after the mention span instead.
                if(UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getNickName())){
                    
                    String replacement = "@" + body.getLinkNickName();
                    String text = body.getContent();

                    text = text.replaceAll("&nbsp;"," ");

                    linkBuilder.append(createNameSpan(replacement, userColor, body, pos));
                    // Pattern.quote makes regex characters in the nickname match literally. Every
                    // occurrence is removed: "@Ann hi" with replacement "@Ann" leaves " hi".
                    content = text.replaceAll(Pattern.quote(replacement), "");

                }else{

                    String text = body.getContent();

                    String linkNick = body.getLinkNickName();

                    String linkUserId = body.getLinkUserId();

                    if(linkUserId != null && !linkUserId.isEmpty()){

                        String target = "@" + linkNick;

                        linkBuilder.append(createNameSpan(target, userColor, body, pos));
                        linkBuilder.append(" ");
                        content = text.replaceAll(Pattern.quote(target), "");

                    } else {
                        content = body.getContent();
                    }

                }


            }else{
                content = body.getContent();
            }

            // Any mention span comes first, followed by the remaining content in the resolved
            // content color.
            return linkBuilder.append(createColoredSpan(content, resolveContentColor(body), body, pos));
        }

        // Types not handled above use resolveContentColor, plus LinkSpanHelper when isLink is "1".
        int color = resolveContentColor(body);
        if(!"1".equals(body.getIsLink())) {
            return createColoredSpan(body.getContent(), color, body, pos);
        }else{

            if (!TextUtils.isEmpty(body.getContent()) && body.getContent().contains("&nbsp;")) {
                
                body.setContent(body.getContent().replaceAll("&nbsp;", ""));
            }

                
                return LinkSpanHelper.buildLinkText(body.getContent(), color, 0xFF4171E3, url -> openUrl(url));

        }

    }

    /**
     * Starts from the default color, then takes the message's own color string if it is set and
     * not one of the two excluded values; a parse failure keeps the default. Otherwise a noble
     * sender or one with a wealth image gets orange. Night mode then replaces the result with
     * translucent white.
     */
    public final int resolveContentColor(ChatMsgBody body) {
        if (body.isMute()) {
            MuteHelper.onMutedMessage();
        }
        int color = DEFAULT_TEXT_COLOR;
        String msgColor = body.getContentColor();
        if (!TextUtils.isEmpty(msgColor) && !"#32343a".equalsIgnoreCase(msgColor) && !"#ff32343a".equalsIgnoreCase(msgColor)) {
            try {
                color = Color.parseColor(msgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isNoble(body) || hasWealthImage(body)) {
            color = 0xFFF54E11;
        }

        if (AppConfig.getInstance().isNightMode()) {
            color = 0xE6FFFFFF;
        }

        // The orange at the end applies only when the color string is empty and the noble level is
        // above zero, and it overrides night mode. Example: empty color, level 3, night mode gives
        // 0xFFF54E11. The two excluded color strings still count as non-empty here, so they keep
        // the computed color.
        if (!TextUtils.isEmpty(msgColor) || NumberParser.toInt(body.getNobleLevel()) <= 0) {
            return color;
        }

        return 0xFFF54E11;
    }

    /**
     * The wealth icon is empty until its drawable is cached; after that imageLoadCallback
     * re-renders this line.
     */
    public final SpannableStringBuilder buildWealthUpgradeText(ChatMsgBody body, Drawable drawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(buildWealthIcon(drawable));
        ssb.append("恭喜");
        ssb.append(SpanUtils2.colorSpan(body.getNickName(), 0xFF5383FF));
        ssb.append("财富等级晋升到");
        ssb.append(SpanUtils2.colorSpan(body.getWealthLevel() + "级", 0xFFFE9100));
        return ssb;
    }

    /**
     * Noble means a non-empty level string that LevelUtil maps to a non-zero icon resource.
     */
    public final boolean isNoble(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getNobleLevel()) && LevelUtil.getNobleIconRes(NumberParser.toInt(body.getNobleLevel())) != 0;
    }

    public final boolean hasWealthImage(ChatMsgBody body) {
        if (body == null) {
            return false;
        }
        return !TextUtils.isEmpty(body.getWealthImgUrl());
    }


    /**
     * Like the retry icon, the space comes before the image because this follows body text.
     */
    public final SpannableStringBuilder buildBarrageIcon(Drawable drawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, smallIconSize, smallIconSize);
            ssb.append(space);
            ssb.append(SpanUtils2.imageSpan(ideographicSpace, drawable));
        }
        return ssb;
    }


    private      void openLink(String fullUrl) {
        if (!TextUtils.isEmpty(fullUrl)) {
            if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
                if (fullUrl.contains("www")) {
                    fullUrl = "https://" + fullUrl;
                } else {
                    fullUrl = "https://" + "www." + fullUrl;
                }
            }

            if (fullUrl.endsWith("/")) {
                fullUrl = fullUrl.substring(0, fullUrl.length() - 1);
            }

            if (UserSession.isLogin()) {
                ResourceUtils.openLink(fullUrl + (fullUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId()  + "&tag=" + tag);
            }else{
                ResourceUtils.openLink(fullUrl  + (fullUrl.contains("?") ? "&" : "?") + "tag=" + tag);
            }

        }
    }

    /**
     * Same normalisation and query building as openLink; used by link messages whose type is not
     * 0.
     */
    private      void openUrl(String fullUrl) {
        if (!TextUtils.isEmpty(fullUrl)) {
            if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
                if (fullUrl.contains("www")) {
                    fullUrl = "https://" + fullUrl;
                } else {
                    fullUrl = "https://" + "www." + fullUrl;
                }
            }

            if (fullUrl.endsWith("/")) {
                fullUrl = fullUrl.substring(0, fullUrl.length() - 1);
            }

            if (UserSession.isLogin()) {
                ResourceUtils.openLink(fullUrl + (fullUrl.contains("?") ? "&" : "?") + "channel=" + UserSession.getUserId()  + "&tag=" + tag);
            }else{
                ResourceUtils.openLink(fullUrl  + (fullUrl.contains("?") ? "&" : "?") + "tag=" + tag);
            }

        }

    }


}
