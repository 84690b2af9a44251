/*
 * Binds chat messages to RecyclerView rows by composing one SpannableStringBuilder into a single
 * TextView: badge icons, a clickable nickname, body text chosen by message type, and an optional
 * resend icon. convert first cancels any image load still attached to the view's tag. It then
 * requests the wealth and barrage-logo images that are not cached yet, and builds the text from
 * whatever imageLoader already holds. When those loads finish, imageCallback calls bindMessage
 * again so the icons appear. Taps on spans and long clicks go to clickListener and
 * longClickListener with an integer type code and the position, while night mode from AppConfig
 * switches many colours.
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

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.ArrayList;
import java.util.List;

public class AutoPollAdapter extends BaseQuickAdapter2<ChatMsgBody, BaseViewHolder2> {

    /**
     * Fallback colour when a message has no usable colour of its own, and the day-mode colour of
     * prefix text; being a mutable static, changing it affects every adapter instance.
     */
    public static int DEFAULT_TEXT_COLOR = 0xFF111111;
    /**
     * One-character placeholder passed with each icon drawable to SpanUtils2.createImageSpan;
     * SPACE then separates the icon from what follows.
     */
    public static String IDEOGRAPHIC_SPACE = "\u3000";
    public static String SPACE = " ";
    /**
     * Icon sizes in pixels, read once in the constructor from dimension resources and truncated to
     * int; the build*Icon methods use them as drawable bounds.
     */
    public int levelIconWidth;
    public int levelIconHeight;
    public int iconSize;
    public int badgeWidth;
    public Context context;
    /**
     * Holds badge images by URL: bindMessage only reads what is already cached, and
     * loadBadgeImages requests what is missing.
     */
    public DrawableCache imageLoader;


    /**
     * Read at click time by every ClickableSpan, so a listener assigned after binding is still
     * used; while null, taps do nothing.
     */
    public ChatMessageListenerAt clickListener;
    public ChatItemLongClickListener longClickListener;

    public AutoPollAdapter(Context context) {
        super(LayoutRes4.item_chat_message, new ArrayList<>());
        this.context = context;
        this.imageLoader = new DrawableCache(context);

        this.levelIconWidth = (int) (context.getResources().getDimension(DimenRes2.dp_22));
        this.levelIconHeight = (int) (context.getResources().getDimension(DimenRes2.dp_24));
        this.iconSize = (int) context.getResources().getDimension(DimenRes2.dp_16);
        this.badgeWidth = (int) context.getResources().getDimension(DimenRes2.dp_51);
    }

    /**
     * Runs when a request from loadBadgeImages completes and rebuilds the text through
     * bindMessage, which now finds the fetched drawables in imageLoader; the target carries the
     * TextView, item and position captured when the request started, and a target lacking the view
     * or item is ignored.
     */
    public ResultCallback4<DrawableCache.DrawableTarget> imageCallback = new ResultCallback4<DrawableCache.DrawableTarget>() {
        @Override
        public void onResult(@NonNull DrawableCache.DrawableTarget drawable) {
            if (null != drawable && null != drawable.textView && null != drawable.body) {
                bindMessage(drawable.textView, drawable.body, drawable.position);
            }
        }
    };


    /**
     * Sets equal top and bottom margins; a view with no params or with params other than
     * RecyclerView.LayoutParams is left unchanged, and setLayoutParams is called again so the new
     * margins are applied.
     */
    public final void setVerticalMargins(View view, int margins) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null != params && params instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams marginParams = (RecyclerView.LayoutParams) params;
            marginParams.topMargin = margins;
            marginParams.bottomMargin = margins;
            view.setLayoutParams(params);
        }
    }

    /**
     * The text is normalised first; if the result is empty, no span is attached and an empty
     * string is returned. Otherwise the whole text is one clickable span in the given colour
     * without underline, and a tap reports the item, type code and position to clickListener.
     */
    public final SpannableString createLinkSpan(final String text, int color, ChatMsgBody body, int position, int type) {
        SpannableString span = new SpannableString(StringUtils2.normalize(text));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                         @Override
                         public void onClick(@NonNull View widget) {
                             if (AutoPollAdapter.this.clickListener != null) {
                                 AutoPollAdapter.this.clickListener.onChatMessageAt(body, type, position);
                             }
                         }

                         @Override
                         public void updateDrawState(@NonNull TextPaint ds) {
                             if (ds != null) {
                                 ds.setColor(color);
                                 ds.setUnderlineText(false);
                             }
                         }
                     },
                    0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Reports type 3 on click; appendMessageBody uses it for most body and prefix text.
     */
    public final SpannableString createTextSpan(final String text, int color, ChatMsgBody body, int position) {
        return createLinkSpan(text, color, body, position, 3);
    }

    /**
     * Reports type 4 on click; appendMessageBody uses it for the link title.
     */
    public final SpannableString createUnderlinedTextSpan(final String text, int color, ChatMsgBody body, int position) {
        return createUnderlinedLinkSpan(text, color, body, position, 4);
    }

    /**
     * Identical to createLinkSpan except that updateDrawState turns the underline on.
     */
    public final SpannableString createUnderlinedLinkSpan(final String text, int color, ChatMsgBody body, int position, int type) {
        SpannableString span = new SpannableString(StringUtils2.normalize(text));
        if (span.length() > 0) {
            span.setSpan(new ClickableSpan() {
                         @Override
                         public void onClick(@NonNull View widget) {
                             if (AutoPollAdapter.this.clickListener != null) {
                                 AutoPollAdapter.this.clickListener.onChatMessageAt(body, type, position);
                             }
                         }

                         @Override
                         public void updateDrawState(@NonNull TextPaint ds) {
                             if (ds != null) {
                                 ds.setColor(color);
                                 ds.setUnderlineText(true);
                             }
                         }
                     },
                    0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public final SpannableString createPlainLinkSpan(final String text, int color, ChatMsgBody body, int position) {
        return createLinkSpan(text, color, body, position, 0);
    }

    /**
     * loadBadgeImages runs before the type check, so a load left over from the previous item on
     * this recycled view is disposed even when the new item is type -1.
     */
    @Override
    public void convert(BaseViewHolder2 helper, ChatMsgBody item, int pos) {
        ViewGroup llLayout = (ViewGroup) helper.getView(ViewIds5.ll_layout);
        TextView textView = (TextView) helper.getView(ViewIds5.tv_content);

        loadBadgeImages(textView, item, pos);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans built below;
        // without it they never fire.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        // Type -1 is drawn with its own background and colour and returns early. Any long-click
        // listener is cleared here and no badges are built.
        if (item.getMsgType() == -1) {
            textView.setOnLongClickListener(null);
            llLayout.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes2.system_msg_bg));
            AppConfig.getInstance().isNightMode();
            textView.setText(SpanUtils2.createColoredText(item.getContent(), ColorUtils3.getColor(mContext, ColorRes2.system_msg_text)));
            llLayout.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes2.dp_33));
            setVerticalMargins(llLayout, (int) ResourceUtils.getDimension(DimenRes2.dp_2));
            // Same posted padding step as in bindMessage, since the line count is only known after
            // layout.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes2.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes2.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }

        updateItemBackground(llLayout, item);
        bindMessage(textView, item, pos);
        // The listener is replaced on each bind so its closure holds this item and position; the
        // long click is consumed only when longClickListener is set, and it reports type 0.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onChatItemLongClick(item, 0, pos);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Only type 15 gets this badge, bounded badgeWidth wide by levelIconWidth high; any other type
     * gives an empty builder, so appendBadges can append it unconditionally.
     */
    public final SpannableStringBuilder buildGiftIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable icon = mContext.getResources().getDrawable(DrawableRes3.ic_gift_badge);
            if (null != icon) {
                icon.setBounds(0, 0, badgeWidth, levelIconWidth);
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }

        return builder;
    }

    /**
     * The space comes before the icon because this icon follows body text; a null icon, as when
     * the logo is not cached yet, gives an empty builder.
     */
    public final SpannableStringBuilder buildIconSpan(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize);
            builder.append(SPACE);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
        }
        return builder;
    }

    /**
     * Identity 1, 2 or 3 selects a drawable; any other value leaves identityIcon at -1 and returns
     * an empty builder. The icon is twice iconSize wide, e.g. 32 by 16 px when iconSize is 16.
     */
    public final SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int identityIcon = -1;
        if (identity == 2) {
            identityIcon = DrawableRes3.ic_identity_2;
        } else if (identity == 3) {
            identityIcon = DrawableRes3.ic_identity_3;
        } else if (identity == 1) {
            identityIcon = DrawableRes3.ic_identity_1;
        }

        if (identityIcon != -1) {
            Drawable icon = context.getResources().getDrawable(identityIcon);
            if (null != icon) {
                icon.setBounds(0, 0, (int) (2f * iconSize), iconSize);
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Types 17 and 18 get a square icon sized from dp_20 on both sides; every other type gives an
     * empty builder.
     */
    public final SpannableStringBuilder buildAwardIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable icon = mContext.getResources().getDrawable(DrawableRes3.ic_award);
            if (null != icon) {
                icon.setBounds(0, 0, (int) (ResourceUtils.getDimension(DimenRes2.dp_20)), (int) (ResourceUtils.getDimension(DimenRes2.dp_20)));
                builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Levels 1 to 9 pick their own drawable, and 0, negative or larger values fall through to the
     * level-0 drawable. The width is 2.25 times levelIconWidth truncated to int, e.g. 66 px gives
     * 148 px, and the height is levelIconHeight.
     */
    public final SpannableStringBuilder buildExperienceIcon(int experienceLevel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable icon;
        switch (experienceLevel) {
            case 1:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_1);
                break;
            case 2:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_2);
                break;
            case 3:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_3);
                break;
            case 4:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_4);
                break;
            case 5:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_5);
                break;
            case 6:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_6);
                break;
            case 7:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_7);
                break;
            case 8:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_8);
                break;
            case 9:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_9);
                break;
            case 0:
            default:
                icon = context.getResources().getDrawable(DrawableRes3.ic_level_0);
                break;
        }

        if (null != icon) {
            icon.setBounds(0, 0, (int) (2.25f * levelIconWidth), levelIconHeight);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Builds the icon that appendResendIcon makes clickable; the leading space is inside the
     * returned builder, so the clickable range covers it as well.
     */
    public final SpannableStringBuilder buildDefaultIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableRes3.ic_resend);
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            builder.append(SPACE);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return builder;
    }

    /**
     * Nothing is added when nobleLevel parses to 0 or less. The clickable span covers only the
     * image character, not the trailing space, is drawn transparent, and reports type 1.
     */
    public final SpannableStringBuilder buildNobleIcon(ChatMsgBody body, int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleLevel = NumberUtils.toInt(body.getNobleLevel());
        if (nobleLevel <= 0) {
            return builder;
        }

        int resId = LevelUtil.getNobleIconRes(nobleLevel);
        Drawable icon = ResourceUtils.getDrawable(resId);
        if (null != icon) {
            icon.setBounds(0, 0, levelIconWidth, levelIconWidth);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (AutoPollAdapter.this.clickListener != null) {
                                        AutoPollAdapter.this.clickListener.onChatMessageAt(body, 1, position);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    if (ds != null) {
                                        ds.setColor(0x00000000);
                                        ds.setUnderlineText(false);
                                    }
                                }
                            },
                    0, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(SPACE);
        }

        return builder;
    }

    /**
     * Uses the same bounds as the experience icon; a null icon, meaning the image is not cached
     * yet, yields an empty builder until imageCallback rebinds.
     */
    public final SpannableStringBuilder buildWealthIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, (int) (2.25f * levelIconWidth), levelIconHeight);
            builder.append(SpanUtils2.createImageSpan(IDEOGRAPHIC_SPACE, icon));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Text for type 13: the optional wealth icon, fixed wording, the nickname in blue and the
     * wealth level with its suffix in orange; none of it is clickable.
     */
    public final SpannableStringBuilder buildWealthUpgradeText(ChatMsgBody body, Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildWealthIcon(icon));
        builder.append("恭喜");
        builder.append(SpanUtils2.createColoredText(body.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils2.createColoredText(body.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * An empty colour, or exactly "#32343a" or "#ff32343a", counts as unset and gives the default,
     * or COLOR_NOBILITY for noble or wealth users. Any other string is parsed, and the default is
     * kept if parsing fails. Night mode then replaces the result with COLOR_NIGHT_MODE, except
     * that an empty colour with a parsed noble level above 0 always returns COLOR_NOBILITY.
     * Example: "#ff0000" is red by day and 0xE6FFFFFF at night; "" with level "2" is
     * COLOR_NOBILITY in both modes.
     */
    public final int resolveTextColor(ChatMsgBody item) {
        final int COLOR_NOBILITY = 0xFFF54E11;
        final int COLOR_NIGHT_MODE = 0xE6FFFFFF;
        int contentColor = DEFAULT_TEXT_COLOR;
        String colorHex = item.getContentColor();

        // 处理颜色字符串解析
        if (TextUtils.isEmpty(colorHex) ||
                "#32343a".equalsIgnoreCase(colorHex) ||
                "#ff32343a".equalsIgnoreCase(colorHex)) {

            // 贵族/财富等级特殊颜色
            if (hasNobleLevel(item) || hasWealthImage(item)) {
                contentColor = COLOR_NOBILITY;
            }
        } else {
            try {
                contentColor = Color.parseColor(colorHex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int themedColor = AppConfig.getInstance().isNightMode() ? COLOR_NIGHT_MODE : contentColor;
        return TextUtils.isEmpty(colorHex) && NumberUtils.toInt(item.getNobleLevel()) > 0
                ? COLOR_NOBILITY
                : themedColor;
    }


    /**
     * True only when the level string is non-empty and LevelUtil maps its parsed value to a
     * non-zero drawable id; the final check in resolveTextColor uses the looser test of a parsed
     * value above 0.
     */
    public final boolean hasNobleLevel(ChatMsgBody item) {
        return item != null
                && !TextUtils.isEmpty(item.getNobleLevel())
                && LevelUtil.getNobleIconRes(NumberUtils.toInt(item.getNobleLevel())) != 0;
    }

    public final boolean hasWealthImage(ChatMsgBody item) {
        return item != null
                && !TextUtils.isEmpty(item.getWealthImgUrl());
    }


    /**
     * The TextView tag holds the Disposable from the previous bind; it is disposed and cleared
     * first, so the tag only ever refers to the current item's request. Only URLs not yet cached
     * are requested: the wealth image at 282 by 108, and for type 11 the barrage logo at 108 by
     * 108. When nothing is missing, no request is made and the tag stays null.
     */
    public final void loadBadgeImages(TextView textView, ChatMsgBody model, int position) {
        Object currentTag = textView.getTag();
        if (currentTag != null && currentTag instanceof Disposable) {
            imageLoader.disposeSafely((Disposable) currentTag);
        }
        textView.setTag(null);
        if (model.getMsgType() == -1) {
            return;
        }

        List<DrawableCache.ImageRequest> requests = new ArrayList<>();
        if (!TextUtils.isEmpty(model.getWealthImgUrl())
                && imageLoader.getCachedDrawable(model.getWealthImgUrl()) == null) {
            requests.add(new DrawableCache.ImageRequest(model.getWealthImgUrl(),
                    282, 108));
        }

        if (model.getMsgType() == 11 && !TextUtils.isEmpty(model.getColorBarrageLogoUrl())) {
            if (imageLoader.getCachedDrawable(model.getColorBarrageLogoUrl()) == null) {
                requests.add(new DrawableCache.ImageRequest(model.getColorBarrageLogoUrl(),
                        108, 108));
            }
        }

        if (!requests.isEmpty()) {
            DrawableCache.DrawableTarget target =
                    new DrawableCache.DrawableTarget(textView, model, position);
            Disposable disposable = imageLoader.loadDrawables(
                    requests, target, imageCallback);
            textView.setTag(disposable);
        }
    }

    /**
     * Appends the nickname link with a colon, then two spaces, then picks contentSpan by message
     * type. Every branch assigns it, and some first append a prefix span; the method always ends
     * with contentSpan and a space.
     */
    public final void appendMessageBody(SpannableStringBuilder builder,
                                   ChatMsgBody model, int position) {

        builder.append(createPlainLinkSpan(model.getNickName() + ":",
                0xFF4171E3, model, position));
        builder.append("  ");


        CharSequence contentSpan;


        // Type 1: orange for noble or wealth users, otherwise grey by day or translucent white at
        // night.
        if (1 == model.getMsgType()) {
            if (hasNobleLevel(model) || hasWealthImage(model)) {
                contentSpan = createTextSpan(model.getContent(),
                        0xFFF54E11, model, position);
            } else {
                if (!AppConfig.getInstance().isNightMode()) {
                    contentSpan = createTextSpan(
                            model.getContent(),
                            0xFFB6BFCE, model, position);
                } else {
                    contentSpan = createTextSpan(
                            model.getContent(),
                            0x66FFFFFF, model, position);
                }
            }

        } else if (4 == model.getMsgType()
                || 9 == model.getMsgType()
                || 8 == model.getMsgType()) { //礼物
            // Types 4, 9 and 8: a themed prefix, then the content with " x" and the count in
            // orange; content "Rose" with count 3 gives "Rose x3".
            builder.append(AppConfig.getInstance().isNightMode()
                    ? createTextSpan("送给主播 ", 0xE6FFFFFF, model, position)
                    : createTextSpan("送给主播 ", DEFAULT_TEXT_COLOR, model, position));
            contentSpan = createTextSpan(
                    model.getContent() + " x" + model.getCount(),
                    0xFFFE9100, model, position);
        } else if (10 == model.getMsgType()) {
            contentSpan = createTextSpan("骑着 " + model.getMountName() + " 驾临",
                    0xFF3CBCCC, model, position);
        } else if (15 == model.getMsgType()) {
            contentSpan = createTextSpan(model.getContent(), 0xFF3E2CBD, model, position);
        } else if (14 == model.getMsgType()) {
            // Type 14: the multiple goes into the themed prefix, and QzNum with its suffix becomes
            // the gold content.
            builder.append(AppConfig.getInstance().isNightMode()
                    ? createTextSpan("通过赠送返奖礼物，获得" + model.getMultiple() + "倍返奖", 0xE6FFFFFF, model, position)
                    : createTextSpan("通过赠送返奖礼物，获得" + model.getMultiple() + "倍返奖", DEFAULT_TEXT_COLOR, model, position));
            contentSpan = createTextSpan(model.getQzNum() + "球钻",
                    0xFFD8AD66, model, position);
        } else if (17 == model.getMsgType() || 18 == model.getMsgType()) {
            contentSpan = createTextSpan(model.getContent(),
                    0xFFD8AD66, model, position);
        } else if (11 == model.getMsgType()) {
            // Type 11: the content itself is appended as the prefix, and contentSpan is the cached
            // logo icon, which stays empty until the load started by loadBadgeImages finishes.
            builder.append(AppConfig.getInstance().isNightMode()
                    ? createTextSpan(model.getContent(), 0xE6FFFFFF, model, position)
                    : createTextSpan(model.getContent(), DEFAULT_TEXT_COLOR, model, position));
            Drawable icon = imageLoader.getCachedDrawable(model.getColorBarrageLogoUrl());
            contentSpan = buildIconSpan(icon);
        } else {
            // Other types take their colour from resolveTextColor. When isLink is not "1", only
            // type 0 with a non-empty linkUserId gets @mention handling; all other content is
            // shown unchanged.
            int color = resolveTextColor(model);
            String sufLink;
            if (!"1".equals(model.getIsLink())) {
                if (model.getMsgType() == 0) {
                    if (null != model.getLinkUserId() && !model.getLinkUserId().isEmpty()) {
                        int colorBlue = Color.parseColor("#4171e3");
                        int colorGreen = Color.parseColor("#3aa02c");
                        // For the current user's own message, the mention is drawn as a blue link
                        // in front of the text. Then every occurrence of "@" + the mention nickname
                        // is removed from the text, matched as literal text.
                        if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(model.getNickName())) {
                            String splic = "@" + model.getLinkNickName();
                            String content = model.getContent();
                            // replaceAll treats its first argument as a regex, but "&nbsp;"
                            // contains no special characters, so it matches literally.
                            content = content.replaceAll("&nbsp;", " ");
                            builder.append(createPlainLinkSpan(splic, colorBlue, model, position));
                            content = content.replace(splic, "");
                            contentSpan = createTextSpan(content, color, model, position);
                        } else {
                            // For other senders, the mention link is followed by a space, and each
                            // literal "@" plus the link nickname is removed from the content; a
                            // null nickname is concatenated as "null".
                            String content = model.getContent();
                            String atUser = model.getLinkNickName();
                            String linkUserId = model.getLinkUserId();
                            if (null != linkUserId && !linkUserId.isEmpty()) {
                                builder.append(createPlainLinkSpan("@" + atUser, colorBlue, model, position));
                                builder.append(" ");
                                content = content.replace("@" + atUser, "");
                            }
                            contentSpan = createTextSpan(content, color, model, position);

                        }
                    } else {
                        String content = model.getContent();
                        contentSpan = createTextSpan(content, color, model, position);
                    }
                } else
                    contentSpan = createTextSpan(model.getContent(), color, model, position);
            } else {
                // Link messages: preLink text in the resolved colour, then the underlined blue
                // title reporting type 4, then sufLink as contentSpan in the resolved colour.
                builder.append(createTextSpan(model.getPreLink(), color, model, position));
                // Without a link title, the content minus two characters at each end is shown. For
                // example "[[abc]]" becomes "abc". Content shorter than 4 characters is used whole.
                String linkTitle = TextUtils.isEmpty(model.getLink()) ? (model.getContent().length() < 4 ? model.getContent() : model.getContent().substring(2, model.getContent().length() - 2)) : model.getLink();

                builder.append(createUnderlinedTextSpan(linkTitle, 0xFF4171E3, model, position));
                sufLink = model.getSufLink();
                contentSpan = createTextSpan(sufLink, color, model, position);
            }
        }
        builder.append(contentSpan);
        builder.append(SPACE);
    }

    /**
     * Badge order is fixed: experience, award, identity, gift, noble, then wealth. Each builder
     * returns empty when it doesn't apply, so a missing badge leaves no gap.
     */
    public final void appendBadges(SpannableStringBuilder builder, ChatMsgBody model, int position) {
        builder.append(buildExperienceIcon(model.getExperienceLevel()))
                .append(buildAwardIcon(model.getMsgType()))
                .append(buildIdentityIcon(NumberUtils.toInt(model.getIdentity())))
                .append(buildGiftIcon(model.getMsgType()))
                .append(buildNobleIcon(model, position))
                .append(buildWealthIcon(
                        imageLoader.getCachedDrawable(model.getWealthImgUrl())));
    }

    /**
     * Only status 2 adds the icon. The span starts at the length recorded before appending, so it
     * covers just the new space and icon; if no drawable was found, nothing was appended and no
     * span is set. A tap reports type 2, and the span draws transparent so no link colour shows.
     */
    public final void appendResendIcon(SpannableStringBuilder builder, ChatMsgBody model, int position) {
        if (model.getStatus() == 2) {
            int start = builder.length();
            builder.append(buildDefaultIcon());
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (clickListener != null) {
                                            clickListener.onChatMessageAt(
                                                    model, 2, position);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        if (ds != null) {
                                            ds.setColor(0x00000000);
                                            ds.setUnderlineText(false);
                                        }
                                    }
                                }, start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    /**
     * Types 13 and 15 get the highlight colour, as do type 11 at night and messages whose
     * linkUserId equals the current user's uid or that come from noble or wealth users. Type 11 by
     * day uses its own barrage colour, transparent when empty or unparsable. Coloured rows get
     * dp_33 minimum height and dp_2 margins, transparent rows dp_28 and none; a barrage colour
     * that parses to 0 counts as transparent.
     */
    public final void updateItemBackground(ViewGroup container, ChatMsgBody model) {

        int color;
        if (13 == model.getMsgType() || 15 == model.getMsgType()) {
            color = ColorUtils3.getColor(container.getContext(), ColorRes2.highlight_msg_bg);
        } else if (11 == model.getMsgType()) {
            if (AppConfig.getInstance().isNightMode()) {
                color = ColorUtils3.getColor(container.getContext(), ColorRes2.highlight_msg_bg);
            } else {
                String barrageColor = model.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(barrageColor)) {
                    try {
                        color = Color.parseColor(barrageColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                        color = Color.TRANSPARENT;
                    }
                } else {
                    color = Color.TRANSPARENT;
                }
            }
        } else if ((UserSession.getUserInfo() != null
                && (UserSession.getUserInfo().getUid() + "").equals(model.getLinkUserId()))
                || hasNobleLevel(model) || hasWealthImage(model)) {
            color = ColorUtils3.getColor(container.getContext(), ColorRes2.highlight_msg_bg);
        } else {
            color = Color.TRANSPARENT;
        }

        container.setBackgroundColor(color);
        if (color != Color.TRANSPARENT) {
            container.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes2.dp_33));
            setVerticalMargins(container, (int) ResourceUtils.getDimension(DimenRes2.dp_2));
        } else {
            container.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes2.dp_28));
            setVerticalMargins(container, 0);
        }
    }

    /**
     * Called from convert and again from imageCallback once images arrive. Type 13 gets only the
     * wealth upgrade text and skips the padding step, keeping the view's existing padding; other
     * types build badges, body and resend icon, in that order, into a fresh builder.
     */
    public final void bindMessage(final TextView textView, ChatMsgBody model, int position) {
        if (13 == model.getMsgType()) {
            textView.setText(buildWealthUpgradeText(model,
                    imageLoader.getCachedDrawable(model.getWealthImgUrl())));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            appendBadges(builder, model, position);
            appendMessageBody(builder, model, position);
            appendResendIcon(builder, model, position);


            textView.setText(builder);
            // The line count is only known after layout, so padding is set in a posted runnable:
            // more than one line gets dp_6 top and dp_8 bottom padding, a single line gets zero.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes2.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes2.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

}
