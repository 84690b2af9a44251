/*
 * Builds a two-tab panel for choosing and sending gifts and for using owned pack items, by
 * inflating one layout and wiring its buttons, grids and balance labels. Data comes in through
 * setGiftsData and setPacksData, which split the lists into banner pages. GiftPageFactory and
 * PackPageFactory register each page's RecyclerView so that notifyGiftAdapters and
 * notifyPackAdapters can refresh them all. Taps in GiftAdapter and PackAdapter write the shared
 * selectedGift or selectedPack fields, and the action buttons hand those values to listeners set
 * from outside. A shared Handler re-enables buttons after short delays to block rapid repeat taps,
 * and release clears it.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pingerx.banner.BannerView;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.BinderFactory;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DensityUtil2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.app.mobile1.ImageUrlUtils;
import com.app.mobile1.ItemBinder2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ListUtils;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ResIds;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ViewIds3;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * State lives in public fields, and the tk and money labels are the only place the balances are
 * kept; getTk and getMoney read them back from the label text.
 */
public class GiftLayout extends FrameLayout {
    /**
     * bindView in each page factory appends its RecyclerView here, and the notify methods walk
     * these lists to redraw every page, so a selection on one page also clears the highlight on
     * the other pages.
     */
    public List<RecyclerView> giftPages = new ArrayList<>();
    public List<RecyclerView> packPages = new ArrayList<>();
    
    /**
     * selectedGift is what the send button passes on. pendingGift is the first gift of the last
     * setGiftsData call and becomes selected only through confirmSelection.
     */
    public Gift selectedGift;
    public Gift pendingGift;
    /**
     * Same split for packs: pendingPack is the first pack of the last load, and selectedPack
     * drives showPackTab and the use, cancel and replace actions.
     */
    public LivePackData selectedPack;
    public LivePackData pendingPack;
    /**
     * The Handler is created with the Looper of the thread that constructs the view. release sets
     * it to null, and after that no delayed re-enable is scheduled.
     */
    public Handler handler = new Handler();
    /**
     * This is the panel's own copy of the pack list. setPacksData clears it before refilling it,
     * so callers below pass a fresh list rather than this one.
     */
    public List<LivePackData> packs = new ArrayList<>();

    /**
     * Receives taps on dismissArea; while it is null, those taps do nothing.
     */
    public View.OnClickListener dismissListener;

    public TextView tipView;
    public FrameLayout tipContainer;

    public RelativeLayout packPanel;
    
    /**
     * These are set from outside through the setters below, and each click handler checks for null
     * before calling one.
     */
    public GiftSendListener giftSendListener;
    public TkClickListener tkClickListener;
    public MoneyClickListener moneyClickListener;
    public PackActionListener packUseListener;
    public PackActionListener packCancelListener;
    public GiftSendListener packSendGiftListener;


    /**
     * Type 1 animates over the tk label and any other value animates over the money label. The
     * text is indented by eight spaces and starts 10dp past the label's width, at the label's
     * height. Empty or null text does nothing.
     */
    public void showFlowLike(String text, int type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (type ==1) {
            tkFlowLike.addFloatingText("        " + text, tkText.getWidth() + DensityUtil2.dpToPx(getContext(), 10), tkText.getHeight());
        } else {
            moneyFlowLike.addFloatingText("        " + text, moneyText.getWidth() + DensityUtil2.dpToPx(getContext(), 10), moneyText.getHeight());
        }
    }

    public interface GiftSendListener {
        void onGiftSend(Gift gift);
    }
    public interface TkClickListener {
        void onTkClick();
    }
    public interface MoneyClickListener {
        void onMoneyClick();
    }
    public interface PackActionListener {
        void onPackAction(LivePackData pack);
    }
    /**
     * Re-enables one view when run. It is posted with a delay after a tap disabled that view.
     */
    public static class ButtonEnabler implements Runnable {
        public View view;
        
        public ButtonEnabler(View view) {
            this.view = view;
        }
        
        @Override
        public void run() {
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }
    /**
     * Re-enables both views together, and only when both are non-null.
     */
    public static class ButtonPairEnabler implements Runnable {
        public View view;
        public View view2;
        public ButtonPairEnabler(View view,View view2) {
            this.view = view;
            this.view2 = view2;
        }
        @Override
        public void run() {
            if (view != null && view2 != null) {
                view.setEnabled(true);
                view2.setEnabled(true);
            }
        }
    }
    /**
     * These are single instances so that handler.removeCallbacks can drop a pending run before a
     * new one is posted.
     */
    public ButtonEnabler sendEnabler;
    public ButtonEnabler replaceEnabler;
    public ButtonPairEnabler useCancelEnabler;

    public RelativeLayout dismissArea;
    public RelativeLayout giftSendPanel;


    public GiftLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The views must be looked up before the enablers are built, because each enabler captures its
     * view at construction. The enablers must exist before setSendBtSelected(false), because that
     * call posts sendEnabler.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layoutGift, this, true);
        
        RelativeLayout rlGift = findViewById(ViewIds3.giftTab);
        packPanel = findViewById(ViewIds3.packTab);
        tipContainer = findViewById(ViewIds3.tipContainer);
        tipView = findViewById(ViewIds3.tipText);
        giftSendPanel = findViewById(ViewIds3.packContent);
        giftTabText = findViewById(ViewIds3.giftTabText);
        giftTabIndicator = findViewById(ViewIds3.giftTabIndicator);
        packTabText = findViewById(ViewIds3.packTabText);
        packTabIndicator = findViewById(ViewIds3.packTabIndicator);
        giftBanner = findViewById(ViewIds3.giftBanner);
        packBanner = findViewById(ViewIds3.packBanner);
        emptyPacksView = findViewById(ViewIds3.emptyPacks);
        
        sendButton = findViewById(ViewIds3.sendButton);
        useButton = findViewById(ViewIds3.useButton);
        cancelButton = findViewById(ViewIds3.cancelButton);
        replaceButton = findViewById(ViewIds3.replaceButton);
        
        tkText = findViewById(ViewIds3.tkText);
        tkText.setText("球票0" );
        moneyText = findViewById(ViewIds3.moneyText);
        moneyText.setText("球钻0" );
        dismissArea = findViewById(ViewIds3.dismissArea);
        tkFlowLike = findViewById(ViewIds3.tkFlowLike);
        moneyFlowLike = findViewById(ViewIds3.moneyFlowLike);
        
        // The login state is checked only once, here, to dim the money icon and label.
        // onMoneyClick checks it again on every tap.
        if (!AuthGuard.INSTANCE.isLoggedIn()) {
            findViewById(ViewIds3.moneyIcon).setAlpha(0.5f);
            moneyText.setAlpha(0.5f);
        }

        sendEnabler = new ButtonEnabler(sendButton);
        replaceEnabler = new ButtonEnabler(replaceButton);
        useCancelEnabler = new ButtonPairEnabler(useButton,cancelButton);

        setSendBtSelected(false);


        // The listener is set before performClick, so the panel opens on the gift tab; this also
        // runs vibrateIfAllowed once.
        rlGift.setOnClickListener(this::onGiftTabClick);
        rlGift.performClick();
        
        packPanel.setOnClickListener(this::onPackTabClick);
        
        sendButton.setOnClickListener(this::onSendClick);
        ViewTracker.INSTANCE.attachShockListeners(sendButton);
        replaceButton.setOnClickListener(this::onReplaceClick);
        useButton.setOnClickListener(this::onUseClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        tkText.setOnClickListener(this::onTkClick);
        moneyText.setOnClickListener(this::onMoneyClick);

        dismissArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onClick(v);
                }
            }
        });

        // Keeps tkFlowLike aligned with tkText by setting its left margin to the label's x
        // position in the window. _tempW starts at 0, so the first layout always moves it; later
        // layouts move it only when the width changes.
        tkText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            public int _tempW =0;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(tkText.getWidth() != _tempW || _tempW ==0){
                    _tempW = tkText.getWidth();
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int x = location[0];
                    LayoutParams layoutParams = (LayoutParams) tkFlowLike.getLayoutParams();
                    layoutParams.leftMargin = x;
                    tkFlowLike.setLayoutParams(layoutParams);
                }
            }
        });
        // Same alignment for moneyFlowLike against moneyText.
        moneyText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            public int _tempW =0;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(moneyText.getWidth() != _tempW || _tempW ==0){
                    _tempW = moneyText.getWidth();
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int x = location[0];
                    LayoutParams layoutParams = (LayoutParams) moneyFlowLike.getLayoutParams();
                    layoutParams.leftMargin = x;
                    moneyFlowLike.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void onGiftTabClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        showGiftTab();
    }

    private void onPackTabClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        showPackTab();
    }

    /**
     * Passes selectedGift even when it is null, so the listener must handle a null gift.
     */
    private void onSendClick(View v) {
        if (giftSendListener != null) {
            giftSendListener.onGiftSend(selectedGift);
        }
    }

    /**
     * Does nothing without a listener or a selected pack. Otherwise it disables the button and
     * replaces any pending re-enable with a new one one second later. It then sends the gift
     * returned by selectedPack.replaceGift().
     */
    private void onReplaceClick(View v) {
        if (packSendGiftListener != null && selectedPack != null) {
            replaceButton.setEnabled(false);
            if (handler != null) {
                handler.removeCallbacks(replaceEnabler);
                handler.postDelayed(replaceEnabler, 1000);
            }
            packSendGiftListener.onGiftSend(selectedPack.replaceGift());
        }
    }

    /**
     * Disables use and cancel together for one second through the shared useCancelEnabler, so a
     * tap on either button blocks both.
     */
    private void onUseClick(View v) {
        if (packUseListener != null && selectedPack != null) {
            useButton.setEnabled(false);
            cancelButton.setEnabled(false);
            if (handler != null) {
                handler.removeCallbacks(useCancelEnabler);
                handler.postDelayed(useCancelEnabler, 1000);
            }
            packUseListener.onPackAction(selectedPack);
        }
    }

    /**
     * Mirrors onUseClick and shares its enabler, so a cancel and a use cannot both be fired within
     * that second.
     */
    private void onCancelClick(View v) {
        if (packCancelListener != null && selectedPack != null) {
            useButton.setEnabled(false);
            cancelButton.setEnabled(false);
            if (handler != null) {
                handler.removeCallbacks(useCancelEnabler);
                handler.postDelayed(useCancelEnabler, 1000);
            }
            packCancelListener.onPackAction(selectedPack);
        }
    }

    private void onTkClick(View v) {
        if (tkClickListener != null) {
            tkClickListener.onTkClick();
        }
    }

    /**
     * The login state is checked at tap time here, unlike the dimming that initView applies only
     * once.
     */
    private void onMoneyClick(View v) {
        if (!AuthGuard.INSTANCE.isLoggedIn()) {
            return;
        }
        if (moneyClickListener != null) {
            moneyClickListener.onMoneyClick();
        }
    }

    public BannerView<List<Gift>> giftBanner;
    public BannerView<List<LivePackData>> packBanner;
    
    public View giftTabIndicator;
    public View packTabIndicator;
    public TextView giftTabText;
    public TextView packTabText;
    
    public LinearLayout emptyPacksView;
    
    public TextView sendButton;
    public TextView useButton;
    public TextView cancelButton;
    public TextView replaceButton;
    public TextView tkText;
    public TextView moneyText;

    public FlowLikeView tkFlowLike;
    public FlowLikeView moneyFlowLike;

    /**
     * Returns at once while the button is disabled, so taps during the cooldown do not extend it.
     * Otherwise it restores the normal send look and blocks the button for 2000 ms.
     */
    public void setSendGiftProBtSelected(boolean isFollow){
        if(sendButton != null){
            if(!sendButton.isEnabled()) {
                return;
            }
            sendButton.setText(getContext().getString(ResIds.sendText));
            sendButton.setBackgroundResource(ResourceIds5.bgButtonNormal);
            sendButton.setEnabled(false);
            if (handler != null) {
                handler.removeCallbacks(sendEnabler);
                handler.postDelayed(sendEnabler, 2000);
            }
        }
    }

    /**
     * Passing true shows the selected text and background and leaves the enabled state as it is.
     * Passing false restores the normal look and disables the button for 400 ms, after first
     * dropping any earlier pending re-enable.
     */
    public void setSendBtSelected(boolean isFollow){
        if(sendButton!=null){
            sendButton.isSelected();
            if(isFollow){
                sendButton.setText(getContext().getString(ResIds.sendSelectedText));
                sendButton.setBackgroundResource(ResourceIds5.bgButtonSelected);
            }else{
                sendButton.setText(getContext().getString(ResIds.sendText));
                sendButton.setBackgroundResource(ResourceIds5.bgButtonNormal);
                sendButton.setEnabled(false);
                if (handler != null) {
                    handler.removeCallbacks(sendEnabler);
                    handler.postDelayed(sendEnabler, 400);
                }
            }
        }
    }

    // Skips the two-character label in front of the amount.
    public final double parseMoney(String moneyStr) {
        // moneyStr must be non-null, because its length is read before the try. Example: two
        // prefix characters followed by "12.5" give 12.5. A string of two characters or fewer is
        // parsed whole, and any parse failure returns 0.
        String result = moneyStr;
        if(moneyStr.length()>2){
            result = moneyStr.substring(2);
        }
        try {
            return Double.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Skips the two-character label in front of the amount.
    public final int parseTk(String tkStr) {
        // Same rules, but parsed as an Integer. Two prefix characters followed by "30" give 30,
        // while "30.5" fails to parse and yields 0.
        String result = tkStr;
        if(tkStr.length()>2){
            result = tkStr.substring(2);
        }
        try {

            return Integer.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The result is correct only while the moneyUnit string that setMoney writes in front of the
     * amount is exactly two characters long.
     */
    public double getMoney() {
        return parseMoney(moneyText.getText().toString());
    }

    public RelativeLayout getRlPack() {
        return packPanel;
    }

    /**
     * This relies on the same two-character prefix, taken from the tkUnit string that setTk
     * writes.
     */
    public int getTk() {
        return parseTk(tkText.getText().toString());
    }

    public void setDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }
    
    public void setGiftSendClickListener(GiftSendListener listener) {
        this.giftSendListener = listener;
    }
    
    public void setOnTkClickListener(TkClickListener listener) {
        this.tkClickListener = listener;
    }
    
    public void setOnMoneyClickListener(MoneyClickListener listener) {
        this.moneyClickListener = listener;
    }
    
    public void setOnPackUseListener(PackActionListener listener) {
        this.packUseListener = listener;
    }
    
    public void setOnPackCancelListener(PackActionListener listener) {
        this.packCancelListener = listener;
    }
    
    public void setPackSendGiftListener(GiftSendListener listener) {
        this.packSendGiftListener = listener;
    }

    /**
     * Only the field is replaced; the tab click listener set in initView stays on the original
     * view.
     */
    public void setRlPack(RelativeLayout rlPack) {
        this.packPanel = rlPack;
    }

    /**
     * Promotes the pending items from the last data load to the current selection on both tabs,
     * then redraws every page. If a pending item is null, the previous selection loses its flag
     * but stays in the selected field.
     */
    public void confirmSelection() {
        if (selectedGift != null) {
            selectedGift.setSelected(false);
        }
        if (pendingGift != null) {
            pendingGift.setSelected(true);
            selectedGift = pendingGift;
        }
        notifyGiftAdapters();

        if (selectedPack != null) {
            selectedPack.setSelected(false);
        }
        if (pendingPack != null) {
            pendingPack.setSelected(true);
            selectedPack = pendingPack;
        }
        notifyPackAdapters();
    }
    
    /**
     * Shows the gift banner and send button and hides all pack action buttons. giftSendPanel is
     * hidden here and shown by showPackTab, because it holds the pack content.
     */
    public final void showGiftTab() {
        giftTabIndicator.setVisibility(View.VISIBLE);
        packTabIndicator.setVisibility(View.INVISIBLE);
        giftBanner.setVisibility(View.VISIBLE);
        giftSendPanel.setVisibility(View.GONE);
        
        useButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        replaceButton.setVisibility(View.GONE);
       
        
        packTabText.setTextColor(ColorUtils3.getColor(getContext(), ColorIds.tabNormal));
        giftTabText.setTextColor(ColorUtils3.getColor(getContext(), ColorIds.tabSelected));
        
        sendButton.setVisibility(View.VISIBLE);
    }
    
    /**
     * The pack action buttons are hidden first, then at most one is shown. None is shown if packs
     * is empty. Replace is shown when nothing is selected or the selection has articleType 1,
     * cancel when its userStatus is 1, and use otherwise. For example, a selected pack with type 3
     * and status 0 gets the use button.
     */
    public final void showPackTab() {
        packTabIndicator.setVisibility(View.VISIBLE);
        giftTabIndicator.setVisibility(View.INVISIBLE);
        giftBanner.setVisibility(View.GONE);
        giftSendPanel.setVisibility(View.VISIBLE);
        
        useButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        replaceButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        
        giftTabText.setTextColor(ColorUtils3.getColor(getContext(), ColorIds.tabNormal));
        packTabText.setTextColor(ColorUtils3.getColor(getContext(), ColorIds.tabSelected));
        
        if (packs.isEmpty()) {
            return;
        }

        View btnToShow;
        
        if (selectedPack == null || selectedPack.getArticleType()==1) {
            btnToShow = replaceButton;
        }
        else if (selectedPack.getUserStatus() == 1) {
            btnToShow = cancelButton;
        }
        else {
            useButton.setBackgroundResource(ResourceIds5.bgButtonNormal);
            btnToShow = useButton;
        }
        
        btnToShow.setVisibility(View.VISIBLE);
        
    }
    
    /**
     * Places tipView so its right edge sits 4dp left of the target's right edge, near the target's
     * top. Example with dpToPx(4) = 12: a target at screen position (100, 600), 80 wide and 90
     * high, with the container at y 200 and text 60 px wide, gives x = 100 + 80 - 60 - 12 = 108
     * and y = 600 - 200 - 45 + 12 = 367.
     */
    public final void showTip(View view, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(text);
        
        int[] location = new int[2];
        int[] location2 = new int[2];
        view.getLocationOnScreen(location);
        tipContainer.getLocationOnScreen(location2);
        
        float textWidth = tipView.getPaint().measureText(text);
        
        int x = location[0] + view.getWidth() - (int)textWidth - ScreenUtils.dpToPx(4);
        int y = location[1] - location2[1] - view.getHeight()/2 + ScreenUtils.dpToPx(4);
        
        LayoutParams params = (LayoutParams) tipView.getLayoutParams();
        params.setMargins(x, y, 0, 0);
        tipView.setLayoutParams(params);
    }
    
    /**
     * Runs a full refresh on each registered page. An exception is printed and ends the loop.
     */
    public final void notifyGiftAdapters() {
        try {
            for (RecyclerView pageView : giftPages) {
                if (pageView != null && pageView.getAdapter() != null) {
                    pageView.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void notifyPackAdapters() {
        try {
            for (RecyclerView pageView : packPages) {
                if (pageView != null && pageView.getAdapter() != null) {
                    pageView.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A null list leaves everything as it is. The first gift becomes pending but not selected. The
     * list is cut by ListUtils.chunk with a size of 8, and each chunk is bound by a new
     * GiftPageFactory into a 4-column grid.
     */
    public void setGiftsData(List<Gift> gifts) {
        if (gifts != null) {
            if (!gifts.isEmpty()) {
                pendingGift = gifts.get(0);
            }
            giftBanner.setPages(ListUtils.chunk(gifts, 8),
                    new BinderFactory<List<Gift>, ItemBinder2<? super List<Gift>>>() {
                        @Override
                        public ItemBinder2<? super List<Gift>> createBinder() {
                            return new GiftPageFactory();
                        }
                    });
        }
    }
    
    /**
     * The prefix comes from the tkUnit string, which parseTk later skips by length.
     */
    public void setTk(String tk) {
        tkText.setText(getContext().getString(ResIds.tkUnit) + tk);
    }

    /**
     * The argument is copied into this.packs after this.packs is cleared, so it must not be
     * this.packs itself. Null clears the copy without touching the views. An empty list shows the
     * empty view and hides the banner and the action buttons.
     */
    public void setPacksData(List<LivePackData> packs) {
        this.packs.clear();
        if (packs != null) {
            if (packs.isEmpty()) {
                emptyPacksView.setVisibility(View.VISIBLE);
                packBanner.setVisibility(View.GONE);
                useButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                replaceButton.setVisibility(View.GONE);
            } else {
                this.packs.addAll(packs);
                // The first pack becomes pending. A previous selection is carried over by matching
                // its articleId against the new objects, and showPackTab then updates the action
                // button for it.
                pendingPack = this.packs.get(0);
                emptyPacksView.setVisibility(View.GONE);
                packBanner.setVisibility(View.VISIBLE);
                
                if (selectedPack != null) {
                    for (LivePackData pack : this.packs) {
                        if (pack.getArticleId().equals(selectedPack.getArticleId())) {
                            pack.setSelected(true);
                            selectedPack = pack;
                            break;
                        }
                    }
                    showPackTab();
                }
                
                // Cleared because binding the new pages registers their RecyclerViews again.
                packPages.clear();
                packBanner.setPages(ListUtils.chunk(this.packs, 8),
                        new BinderFactory<List<LivePackData>, ItemBinder2<? super List<LivePackData>>>() {
                            @Override
                            public ItemBinder2<? super List<LivePackData>> createBinder() {
                                return new PackPageFactory();
                            }
                        });
            }
        }
    }

    /**
     * Whole numbers lose their decimals, and other values get exactly two places: "12" and "12.0"
     * give "12", and "3.5" gives "3.50". Null, empty or unparsable input gives "0".
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }

        try {
            double amount = Double.parseDouble(money);
            
            if (amount == (long) amount) {
                return "" + (long) amount;
            }
            
            DecimalFormat df = new DecimalFormat("0.00");
            String formattedAmount = df.format(amount);
            
            if (TextUtils.isEmpty(formattedAmount)) {
                return "0";
            }
            
            return formattedAmount;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * The label is the moneyUnit string followed by formatMoney's result, and getMoney reads it
     * back.
     */
    public void setMoney(String money) {
        moneyText.setText(getContext().getString(ResIds.moneyUnit)+ formatMoney(money));
    }

    /**
     * Among packs whose articleType equals type, marks the one with packId as in use (status 1)
     * and every other as not in use. Packs of other types are unchanged. The pages are then
     * rebuilt and the banner goes back to its page. Any exception, including one from a null
     * packId, is swallowed.
     */
    public void markPackInUse(String packId, int type) {
        try {
            int position = -1;
            // The current page is read first so that it can be restored after setPacksData
            // rebuilds the pages.
            if(packBanner.getViewPager()!=null){
                position = packBanner.getViewPager().getCurrentItem();
            }
            if(!packs.isEmpty()) {
                // A new list is needed because setPacksData clears this.packs before copying its
                // argument.
                List<LivePackData> items = new ArrayList<>();
                for(LivePackData p:packs) {
                    if(type == p.getArticleType()) {
                        if(packId.equals(p.getArticleId())){
                            p.setUserStatus(1);
                        } else {
                            p.setUserStatus(0);
                        }
                    }
                    items.add(p);
                }
                setPacksData(items);
            }
            if(-1 != position){
                packBanner.getViewPager().setCurrentItem(position);
            }
        }catch (Exception e){

        }
    }

    /**
     * Works like markPackInUse, but only resets the matching pack to status 0 and leaves the other
     * packs of that type as they are.
     */
    public void resetPackStatus(String packId, int type) {
        try {
            int position = -1;
            if(packBanner.getViewPager()!=null){
                position = packBanner.getViewPager().getCurrentItem();
            }
            if(!packs.isEmpty()) {
                List<LivePackData> items = new ArrayList<>();
                for(LivePackData p:packs) {
                    if(type == p.getArticleType()) {
                        if(packId.equals(p.getArticleId())){
                            p.setUserStatus(0);
                        }
                    }
                    items.add(p);
                }
                setPacksData(items);
            }
            if(-1 != position){
                packBanner.getViewPager().setCurrentItem(position);
            }
        }catch (Exception e){

        }
    }

    /**
     * Decrements the count of the first pack with packId. When that count is 1 or less, the pack
     * is removed and the selection is cleared. Example: a count of 3 becomes 2 and the pack stays
     * listed, while a count of 1 drops it. An unknown id changes nothing but still rebuilds the
     * pages.
     */
    public void consumePack(String packId) {
        try{
            int position = -1;
            if(packBanner.getViewPager()!=null){
                position = packBanner.getViewPager().getCurrentItem();
            }
            if(!packs.isEmpty()) {
                LivePackData pack = null;
                for(LivePackData p:packs){
                    if(!p.getArticleId().equals(packId)){
                        continue;
                    }
                    if(p.getCount() > 1) {
                        p.setCount(p.getCount() - 1);
                    } else {
                        pack = p;
                    }
                    break;
                }
                if(pack != null) {
                    packs.remove(pack);
                    selectedPack = null;
                }
                // Again a copy, because setPacksData empties this.packs first.
                setPacksData(new ArrayList<>(packs));
            }
            // If the old index is beyond the pager's last child view, it steps back one page;
            // otherwise it restores the old index.
            if(-1 != position){
                if(position > packBanner.getViewPager().getChildCount()-1) {
                    packBanner.getViewPager().setCurrentItem(position - 1);
                }else {
                    packBanner.getViewPager().setCurrentItem(position);
                }

            }
        }catch (Exception ex){
        }
    }

    /**
     * Each banner page is a RecyclerView. bindView records it in giftPages for later refreshes and
     * fills a 4-column grid with that page's gifts.
     */
    public class GiftPageFactory implements ItemBinder2<List<Gift>> {
        @Override
        public int getLayoutId() {
            return LayoutIds5.bannerPage;
        }
        
        @Override
        public void bindView(View view, List<Gift> item) {
            RecyclerView recyclerView = (RecyclerView) view;
            giftPages.add(recyclerView);
            recyclerView.setAdapter(new GiftAdapter(view.getContext(), item));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        
        @Override
        public void onItemClick(View view, int position, List<Gift> item) {
        }
    }

    /**
     * Same as GiftPageFactory, but for packs, and it records the pages in packPages.
     */
    public class PackPageFactory implements ItemBinder2<List<LivePackData>> {
        @Override
        public int getLayoutId() {
            return LayoutIds5.bannerPage;
        }
        
        @Override
        public void bindView(View view, List<LivePackData> item) {
            RecyclerView recyclerView = (RecyclerView) view;
            packPages.add(recyclerView);
            recyclerView.setAdapter(new PackAdapter(view.getContext(), item));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        
        @Override
        public void onItemClick(View view, int position, List<LivePackData> item) {
        }
    }

    public class GiftAdapter extends MultiItemAdapter<Gift, BaseViewHolder2> {
        public Context context;

        public GiftAdapter(Context context, List<Gift> data) {
            super(data);
            this.context = context;
            addItemType(0, LayoutIds5.itemGift);
        }

        /**
         * A selected cell gets the highlight background. If its animation URL contains ".gif" or
         * ".GIF", the animated image is loaded; otherwise ImageUrlUtils.chooseImageUrl picks
         * between the animation URL and the still image URL.
         */
        @Override
        public void convert(BaseViewHolder2 helper, Gift entity, int position) {
            if( entity.isSelected()){
                helper.getView(ViewIds3.itemRoot).setBackgroundResource(ResourceIds5.bgItemSelected);
                if(!TextUtils.isEmpty(entity.getAnimationUrl()) &&
                        (entity.getAnimationUrl().contains(".gif") || entity.getAnimationUrl().contains(".GIF"))) {
                    Glide.with(mContext).load(entity.getAnimationUrl())
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }else {
                    Glide.with(mContext).load(ImageUrlUtils.chooseImageUrl(entity.getAnimationUrl(),entity.getImgUrl()))
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }
            } else {
                helper.getView(ViewIds3.itemRoot).setBackgroundColor(Color.TRANSPARENT);
                Glide.with(mContext).load(ImageUrlUtils.chooseImageUrl(entity.getAnimationUrl(),entity.getImgUrl()))
                        .downsample(DownsampleStrategy.DEFAULT)
                        .into((ImageView) helper.getView(ViewIds3.itemImage));
            }
            
            // Names longer than 4 characters are cut to 4 characters plus "...", so a 6-character
            // name shows its first 4 characters and then "...". A null name would throw here.
            String name = entity.getName();
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            ((TextView) helper.getView(ViewIds3.itemName)).setText(name);
            
            // Type 1 gifts show their integral in tk units; all others show the formatted price in
            // money units.
            if (entity.getType() == 1) {
                ((TextView) helper.getView(ViewIds3.itemPrice)).setText( entity.getIntegral()  + mContext.getString(ResIds.tkUnit));
            } else {
                ((TextView) helper.getView(ViewIds3.itemPrice)).setText(StringUtils4.formatPrice(entity.getPrice())
                        + mContext.getString(ResIds.moneyUnit));
            }

            // Ignored while the hosting activity is finishing. Otherwise it clears the flags of
            // the previous and pending gifts, flags this gift, and redraws every page so that a
            // highlight on another page also disappears. pendingGift keeps its reference.
            helper.getView(ViewIds3.itemRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                    }

                    if (selectedGift != null) {
                        selectedGift.setSelected(false);
                    }
                    if (pendingGift != null) {
                        pendingGift.setSelected(false);
                    }
                    
                    entity.setSelected(true);
                    selectedGift = entity;
                    
                    notifyGiftAdapters();
                }
            });
        }
    }

    /**
     * Draws one owned pack cell. Items with articleType 1 show a price like gifts, while other
     * types show a count or a remaining time.
     */
    public class PackAdapter extends MultiItemAdapter<LivePackData, BaseViewHolder2> {
        public Context context;

        public PackAdapter(Context context, List<LivePackData> data) {
            super(data);
            this.context = context;
            addItemType(0, LayoutIds5.itemPack);
        }

        @Override
        public void convert(BaseViewHolder2 helper, LivePackData entity, int position) {
            // Only selected items of type 1 with a GIF URL load the animation, and other selected
            // items show their logo. Unselected type 1 items use chooseImageUrl, and other
            // unselected items use the logo.
            if( entity.isSelected()){
                helper.getView(ViewIds3.itemRoot).setBackgroundResource(ResourceIds5.bgItemSelected);
                if(1 == entity.getArticleType()
                        && !TextUtils.isEmpty(entity.getAnimationUrl()) &&
                        (entity.getAnimationUrl().contains(".gif") || entity.getAnimationUrl().contains(".GIF"))) {
                    Glide.with(mContext).load(entity.getAnimationUrl())
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }else {
                    Glide.with(mContext).load(entity.getLogo())
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }
            } else {
                helper.getView(ViewIds3.itemRoot).setBackgroundColor(Color.TRANSPARENT);
                if(1 != entity.getArticleType()){
                    Glide.with(mContext).load(entity.getLogo())
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }else {
                    Glide.with(mContext).load(ImageUrlUtils.chooseImageUrl(entity.getAnimationUrl(),entity.getImgUrl()))
                            .downsample(DownsampleStrategy.DEFAULT)
                            .into((ImageView) helper.getView(ViewIds3.itemImage));
                }
            }

            String name = entity.getName();
            if (name.length() > 4 ) {
                name = name.substring(0, 4) + "...";
            }
            // Type 1 items with a count above 1 get a suffix in a fixed color; for a count of 3, "
            // X3" and a unit character are appended. The span covers exactly the appended suffix.
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append(name);
            if(1 == entity.getArticleType() && entity.getCount() > 1){
                String count = " X"+entity.getCount()+ "个";
                str.append(count);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d2d")),
                        str.length() - count.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) helper.getView(ViewIds3.itemName)).setText(str);

            // Starts with the packInfoPrefix string. That prefix stays in front for items not of
            // type 1 and is cleared for type 1, which shows a price instead; when giftType is 1,
            // that price is the raw price in tk units.
            SpannableStringBuilder type = new SpannableStringBuilder(mContext.getString(ResIds.packInfoPrefix));
            if(entity.getArticleType() == 1){
                type.clear();
                String price = StringUtils4.formatPrice(entity.getPrice())+mContext.getString(ResIds.moneyUnit);
                if(entity.getGiftType() == 1){
                    price = entity.getPrice() + mContext.getString(ResIds.tkUnit);
                }
                type.append(price);
            }else if(entity.getArticleType() == 2 || entity.getArticleType() == 5){
                type.append(entity.getCount() + "个");
            }else {
                // Counts remaining whole days: the millisecond gap to endDate is divided by
                // 86,400,000 and truncated toward zero. So 36 hours left shows 1, and an end date
                // already passed shows 0 or a negative number.
                long time = DateFormatter.parse(entity.getEndDate(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                type.append(time / (24 * 60 * 60 * 1000L) + "天");
                // In-use items get a status suffix. The color span covers its last three
                // characters and leaves the leading space uncolored.
                if(entity.getUserStatus() == 1) {
                    String count = " 使用中";
                    type.append(count);
                    type.setSpan(new ForegroundColorSpan(Color.parseColor("#19bf00")),
                            type.length() - 3, type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) helper.getView(ViewIds3.itemPrice)).setText(type);
            // Uses the same finishing check and selection swap as for gifts, then calls
            // showPackTab so the action button matches the tapped pack.
            helper.getView(ViewIds3.itemRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                    }
                    
                    if (selectedPack != null) {
                        selectedPack.setSelected(false);
                    }
                    if (pendingPack != null) {
                        pendingPack.setSelected(false);
                    }
                    
                    entity.setSelected(true);
                    selectedPack = entity;
                    
                    notifyPackAdapters(); 
                    showPackTab();
                }
            });
            // Shows the description tip only for an item that is already selected. It returns
            // false, so the long press is not consumed.
            helper.getView(ViewIds3.itemRoot).setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(entity.isSelected()) {
                        showTip(view, entity.getArticleDesc());
                    }
                    return false;
                }
            });
            // Hides the tip when the finger lifts or the gesture is cancelled, so the tip lasts
            // only while the item is pressed. Returning false lets the click and long-click
            // listeners still fire.
            helper.getView(ViewIds3.itemRoot).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP ||
                            motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        tipView.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Drops every pending re-enable and sets the handler to null. The click handlers check for
     * null, so any button disabled after this point is not re-enabled.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
