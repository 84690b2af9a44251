/*
 * A full-screen dialog that shows a list of login gifts, a prize overlay and a result panel, and
 * swaps between them by changing visibility. onCreate inflates the layout, stretches the window
 * and then runs initViews to find the views and wire their clicks, so view-touching calls only
 * work after the dialog has been created; showGifts covers this by calling show() first.
 * refreshGifts copies new data into the list the adapter reads, resets the banner and replays the
 * asset animation. showPrize fills the overlay with one of three displays. Taps on list rows and
 * the confirm text are passed to a GiftClickListener.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.itemdata.LoginGift;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.app.mobile1.AnimDrawable;
import com.app.mobile1.AppContext;
import com.app.mobile1.AppLogger;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DimenIds2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.SvgaSource;
import com.app.mobile1.UrlConfig;
import com.app.mobile1.UserSession;
import com.app.mobile1.LoginGiftAdapter;
import com.fennevo.mobile7.svgalib.SVGAImageView;
import com.fennevo.mobile7.svgalib.SVGAParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AnchorRegisterGiftDialog extends Dialog implements View.OnClickListener {

    public SVGAImageView svgaView;
    public FrameLayout svgaLayer;
    public SVGAImageView svgaPrizeView;
    public ImageView giftImage;
    public RelativeLayout prizeLayout;

    public RelativeLayout bannerLayout;
    public FrameLayout listLayout;
    public TextView confirmText;
    public RecyclerView recyclerView;

    public FrameLayout resultLayout;
    public TextView tipText;

    public GiftClickListener giftClickListener;
    public LoginGiftAdapter giftAdapter;
    /**
     * The adapter is built on this same list object, so refreshGifts edits it in place rather than
     * replacing it.
     */
    public List<LoginGift> gifts = new ArrayList<>();

    /**
     * Stays null until initViews runs; loadSvga and showPrize both return early while it is null.
     */
    public SVGAParser svgaParser;

    public AnchorRegisterGiftDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    /**
     * Returns the dialog to its list state, then sizes the banner by login state: logged-in users
     * get the 294dp banner with the confirm text hidden, others get the 334dp banner with it
     * shown.
     */
    public void updateBanner() {
        listLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);

        // The cast assumes bannerLayout sits inside a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        if (UserSession.isLogin()) {
            bannerLayout.setBackgroundResource(DrawableIds.jh9);
            bannerParams.height = (int) getContext().getResources().getDimension(DimenIds2.dp_294);
            confirmText.setVisibility(View.GONE);
        } else {
            bannerLayout.setBackgroundResource(DrawableIds.jhk);
            bannerParams.height = (int) getContext().getResources().getDimension(DimenIds2.dp_334);
        }
        // Setting the params again is what applies the changed height to the view.
        bannerLayout.setLayoutParams(bannerParams);
    }

    public final void initViews() {
        svgaView = findViewById(IdRes3.j3e);
        ImageView closeImage = findViewById(IdRes3.j5m);

        // The shared parser is kept in a field and initialised with the application context before
        // any decode call.
        svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContext.getContext());

        svgaLayer = findViewById(IdRes3.j5f);
        svgaPrizeView = findViewById(IdRes3.j5a);
        giftImage = findViewById(IdRes3.j5x);
        prizeLayout = findViewById(IdRes3.j5t);

        bannerLayout = findViewById(IdRes3.j56);

        listLayout = findViewById(IdRes3.jna);
        confirmText = findViewById(IdRes3.jnw);

        // The list and its detail link are looked up inside listLayout, and the detail and back
        // controls inside resultLayout.
        recyclerView = listLayout.findViewById(IdRes3.jnx);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        giftAdapter = new LoginGiftAdapter(gifts);
        recyclerView.setAdapter(giftAdapter);

        TextView checkGiftTv = listLayout.findViewById(IdRes3.jng);

        resultLayout = findViewById(IdRes3.jnn);
        TextView detailText = resultLayout.findViewById(IdRes3.jn2);
        tipText = resultLayout.findViewById(IdRes3.jny);
        LinearLayout toBackBtn = resultLayout.findViewById(IdRes3.jnc);

        // All six views route to onClick, which tells them apart by view id.
        closeImage.setOnClickListener(this);
        toBackBtn.setOnClickListener(this);
        detailText.setOnClickListener(this);
        checkGiftTv.setOnClickListener(this);
        svgaLayer.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // Must run after giftAdapter is created, because it attaches the row listener to that
        // adapter.
        bindAdapterClicks();
    }

    /**
     * Decodes the bundled animation and plays it in svgaView; decode errors are ignored and thrown
     * exceptions are only printed. Each refreshGifts call runs this again, restarting the
     * animation.
     */
    public final void loadSvga() {
        if (svgaParser == null) {
            return;
        }
        try {
            svgaParser.decodeFromAssets(
                    "jv5.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SvgaSource videoItem) {
                            AnimDrawable drawable = new AnimDrawable(videoItem);
                            // The decode finishes in a callback, so the view field is checked
                            // again before use.
                            if (svgaView == null) {
                                return;
                            }
                            svgaView.setImageDrawable(drawable);
                            svgaView.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindAdapterClicks() {
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            // One timestamp shared by every row, giving a 600 ms debounce: taps at 1000 ms and
            // 1400 ms count once (400 < 600), and a tap at 1700 ms counts (700 ms after the last
            // accepted tap). Ignored taps do not move the timestamp.
            public long lastClickTime = 0;

            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (System.currentTimeMillis() - lastClickTime < 600) return;
                lastClickTime = System.currentTimeMillis();
                // Only the child view with id jn6 is forwarded; taps on other children are dropped
                // after updating the debounce time.
                if (view.getId() == IdRes3.jn6 && giftClickListener != null) {
                    if (gifts.size() >= position) {
                        giftClickListener.onGiftClick(gifts.get(position));
                    } else {
                        giftClickListener.onGiftClick(null);
                    }
                }
            }
        });
    }

    /**
     * Needs initViews to have run, since refreshGifts uses giftAdapter. The list is refreshed
     * first, then the prize overlay is laid on top of it.
     */
    public void setGiftData(LoginGift prizeGift, List<LoginGift> gifts, String giftStatus) {
        refreshGifts(gifts);
        showPrize(prizeGift, giftStatus);
    }

    public final void setTipText() {
        String tipStr = "小斗：“亲爱的星辰湾用户”\n"
                + "研发人员为了上新活动都快被运营折磨秃头啦！\n"
                + "活动期待值 99.99999999999%\n"
                + "即将呈现，敬请期待！ coming soon\n\n"
                + "小斗在透漏一个 小秘密！\n"
                + "球钻，贵族，喇叭，通通送送送！\n\n"
                + "感谢您的关注与支持！";
        SpannableString spannableString = new SpannableString(tipStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff8500"));
        AbsoluteSizeSpan defaultSize = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan bottomSize1 = new AbsoluteSizeSpan(11, true);
        AbsoluteSizeSpan bottomSize2 = new AbsoluteSizeSpan(11, true);

        // The span bounds are fixed character offsets into tipStr: 0–95 at 11sp, 95–112 orange at
        // 13sp, 112–122 at 11sp. Any edit to the text shifts these ranges, and an end past the
        // text length makes setSpan throw.
        spannableString.setSpan(colorSpan, 95, 112, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(defaultSize, 95, 112, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bottomSize1, 112, 122, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bottomSize2, 0, 95, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // tipText is null until initViews has run, so the text is only applied once the dialog
        // exists.
        if (tipText != null) {
            tipText.setText(spannableString);
        }
    }

    /**
     * 是否显示奖励礼物
     */
    public void showPrize(LoginGift prizeGift, String giftStatus) {
        // A null prize leaves the overlay as it was.
        if (prizeGift == null) return;
        // The overlay is shown and all three of its displays are hidden first, so at most one of
        // them is visible afterwards.
        svgaLayer.setVisibility(View.VISIBLE);
        giftImage.setVisibility(View.GONE);
        svgaPrizeView.setVisibility(View.GONE);
        prizeLayout.setVisibility(View.GONE);

        // Both prizeGift.getPrizeType() and giftStatus must be non-null, since equals is called on
        // them. Prize type "3" with status "1" shows the fixed prize layout and loads no image.
        if (prizeGift.getPrizeType().equals("3") && giftStatus.equals("1")) {
            prizeLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(prizeGift.getAppOpenImg())) {
            String link = prizeGift.getAppOpenImg();
            // Links ending in ".svga" or "svg" go to the SVGA parser; any other link, such as
            // "a.png", goes to ImageLoader.
            if (link.endsWith(".svga") || link.endsWith("svg")) {
                try {
                    // Returning here leaves the overlay shown but empty.
                    if (svgaParser == null) return;
                    svgaPrizeView.setVisibility(View.VISIBLE);
                    // A malformed link makes the URL constructor throw, which the catch below
                    // prints.
                    svgaParser.decodeFromURL(new URL(link), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SvgaSource videoItem) {
                            AnimDrawable drawable = new AnimDrawable(videoItem);
                            if (svgaPrizeView == null) {
                                return;
                            }
                            svgaPrizeView.setImageDrawable(drawable);
                            svgaPrizeView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            AppLogger.log("noble register_gift svg play error");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                giftImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), link, giftImage);
            }
        }
    }

    /**
     * show() comes first so that onCreate has created the views before updateBanner and
     * refreshGifts use them.
     */
    public void showGifts(List<LoginGift> gifts) {
        show();
        updateBanner();
        refreshGifts(gifts);
    }

    /**
     * Switches from the list panel to the result panel and fills in the tip text; does nothing if
     * the views were never created.
     */
    public void showResult() {
        if (resultLayout != null && listLayout != null) {
            listLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            setTipText();
        }
    }

    /**
     * The list passed in must be non-null, because addAll is called on it. The banner is reset and
     * the asset animation replayed on every refresh.
     */
    public void refreshGifts(List<LoginGift> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        giftAdapter.notifyDataSetChanged();
        updateBanner();
        loadSvga();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        int id = v.getId();
        // Both detail links open the same activity-details web page.
        if (id == IdRes3.jn2 || id == IdRes3.jng) {
            WebActivity.startWebActivity(
                    getContext(),
                    UrlConfig.getActivityDetailUrl(),
                    "活动详情",
                    true,
                    -1);

        } else if (id == IdRes3.jnw) {
            // The confirm text reports a click with a null gift, which is how the listener can
            // tell it apart from a row tap.
            if (giftClickListener != null)
                giftClickListener.onGiftClick(null);
        } else if (id == IdRes3.j5m) {
            // The close icon first hides an open prize overlay, and only a second tap dismisses
            // the dialog.
            if (svgaLayer.getVisibility() == View.VISIBLE) {
                svgaLayer.setVisibility(View.GONE);
                return;
            }
            dismiss();
        } else if (id == IdRes3.jnc) {
            // Returns from the result panel to the list without reloading data.
            listLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else if (id == IdRes3.j5f) {
            svgaLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up views in it.
        setContentView(LayoutIds.mr);
        // Any exception during setup is printed and swallowed, which can leave later views unset
        // and their fields null.
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Both dimensions match the parent, so the dialog fills the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored listener is called for row taps and for the confirm text.
     */
    public void setOnGetBtClickListener(GiftClickListener onClickListener) {
        this.giftClickListener = onClickListener;
    }

    /**
     * Receives the tapped row's gift, or null when the confirm text is tapped.
     */
    public interface GiftClickListener {
        void onGiftClick(LoginGift giftVO);
    }
}
