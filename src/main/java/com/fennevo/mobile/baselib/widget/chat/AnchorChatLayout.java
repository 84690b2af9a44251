/*
 * Chat input bar that switches between an idle state, showing the gift and VIP containers, and an
 * active state, showing the normal toolbar and, when it has entries, a horizontal text-color list.
 * The soft keyboard and the emoji panel both count as active. The constructors call initViews to
 * inflate and find the views, then bindListeners to wire the text watcher, emoji toggle,
 * touch-outside handler and a global layout listener. KeyboardLayoutListener infers the keyboard
 * from the window's visible frame, rewrites keyboardShown, panelShown and keyboardHeight, then
 * calls updateKeyboardPanel and applyPanelHeight. The emoji toggle and the touch-outside path
 * change the same flags and call updateEmojiPanel. Both update methods schedule refreshToolbar 200
 * ms later, so the toolbar follows the flags as they stand then.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.KvStorage;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ChineseLengthFilter;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.ResIds;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ChatTxtColorAdapter;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AnchorChatLayout extends FrameLayout {

    public EditText inputEditText;
    public ImageView emojiButton;
    public ViewGroup normalToolbar;
    public TextView sendButton;
    public ViewGroup giftContainer;
    public ViewGroup vipContainer;
    public EmojiLayout emojiLayout;
    public LinearLayout panelRoot;

    /**
     * Shared state read by refreshToolbar, updateEmojiPanel and updateKeyboardPanel. It is written
     * by the touch-outside listener, toggleEmojiPanel, hideEmojiPanel and the layout listener.
     */
    public boolean panelShown = false;
    public boolean keyboardShown = false;
    /**
     * Seeded in initViews from the stored SP_KEYBOARD_HEIGHT value, so the panel can match an
     * earlier keyboard. It is overwritten each time the layout listener sees the keyboard up.
     */
    public int keyboardHeight = 0;
    /**
     * Last height accepted by applyPanelHeight, or 0 after the panel was collapsed; it exists only
     * so repeated calls with the same height return early.
     */
    public int panelHeight = 0;
    public int defaultPanelHeight = 0;

    public RelativeLayout barrageEntry;
    public RelativeLayout colorPanel;
    public RecyclerView colorList;
    public ChatTxtColorAdapter colorAdapter;
    public List<ChatTxtColor.ColorList> colorItems = new ArrayList<>();
    /**
     * Set only through setCurrentChatColor; clicks in the color list mark items but never assign
     * this field.
     */
    public ChatTxtColor.ColorList selectedColor = null;
    public boolean colorPending = false;

    public KeyboardStateListener keyboardListener;
    public ChatColorSelectListener chatColorListener;
    public SizeChangeListener sizeChangeListener;
    /**
     * A single instance is kept so the same object can be removed and re-added across attach and
     * detach.
     */
    private final KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();


    /**
     * When the keyboard is up it only hides the keyboard; the layout listener then updates the
     * flags. When only the panel is up, the panel is collapsed with GONE and both flags are
     * cleared here.
     */
    public View.OnClickListener outsideTouchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inputEditText.clearFocus();

            if (keyboardShown) {
                TouchOutsideHelper.hideKeyboard(getContext());
            } else if (panelShown) {
                emojiLayout.setVisibility(View.GONE);
                emojiButton.setSelected(false);
                keyboardShown = false;
                panelShown = false;
                updateEmojiPanel(false);
            }
        }
    };


    /**
     * Each constructor runs initViews before bindListeners, because the listeners are bound to
     * views that initViews looks up.
     */
    public AnchorChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindListeners();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_anchor_chat, this, true);
        inputEditText = findViewById(ViewIds3.input_edit_text);
        emojiButton = findViewById(ViewIds3.emoji_button);
        normalToolbar = findViewById(ViewIds3.normal_toolbar);
        sendButton = findViewById(ViewIds3.send_button);
        giftContainer = findViewById(ViewIds3.gift_container);
        vipContainer = findViewById(ViewIds3.vip_container);
        emojiLayout = findViewById(ViewIds3.emoji_layout);
        panelRoot = findViewById(ViewIds3.panel_root);

        emojiLayout.addEditTexts(inputEditText);

        inputEditText.setFilters(new InputFilter[]{
                new ChineseLengthFilter(400, 200)
        });

        // Emoji panel height when it opens without a keyboard, read from a resource in pixels.
        defaultPanelHeight = getContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        keyboardHeight = KvStorage.getInt("SP_KEYBOARD_HEIGHT");

        barrageEntry = findViewById(ViewIds3.barrage_entry);
        colorPanel = findViewById(ViewIds3.color_panel);
        colorList = findViewById(ViewIds3.color_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorList.setLayoutManager(layoutManager);

        colorAdapter = new ChatTxtColorAdapter(colorItems);
        // Every in-range click is reported to chatColorListener, even on a locked color. Only a
        // status "1" item becomes the single marked entry. Any other item shows a toast with its
        // nobility name plus a suffix, and only when that name is non-empty.
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 bfBaseQuickAdapter, View view, int position) {
                if (position < colorItems.size()) {
                    ChatTxtColor.ColorList item = colorItems.get(position);
                    String nobilName = item.getNobility();

                    if (chatColorListener != null) {
                        chatColorListener.onChatColorSelected(item);
                    }

                    if ("1".equals(item.getStatus())) {
                        for (ChatTxtColor.ColorList item1 : colorItems) {
                            item1.setClick(false);
                        }
                        colorItems.get(position).setClick(true);
                        colorAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(nobilName)) {
                            ToastUtils.show(nobilName + getContext().getString(ResIds.color_locked_suffix));
                        }
                    }
                }
            }
        });
        colorList.setAdapter(colorAdapter);
        initHintText();
    }

    public final void bindListeners() {
        TouchOutsideHelper.registerViews(panelRoot, emojiLayout);
        TouchOutsideHelper.setOnTouchOutsideListener(outsideTouchListener);

        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            // Six dp added on top of measureInputHeight when capping the field's height.
            public int padding = DensityUtil2.dp2px(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));

                // Once the text passes three lines, the max height is pinned to the height of
                // three lines plus padding, so the field stops growing. It is reset only when the
                // value differs, to avoid extra layout requests.
                if (inputEditText.getLineCount() > 3) {
                    int targetHeight = measureInputHeight(inputEditText) + padding;
                    if (inputEditText.getMaxHeight() != targetHeight) {
                        inputEditText.setMaxHeight(targetHeight);
                    }
                }
            }
        });

        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        // Empty handler until setOnSendListener replaces it.
        sendButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });

        // Registered here and again in onAttachedToWindow, which removes it first so only one
        // registration remains.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // Height of the text, limited to its last three lines, plus vertical padding
    public final int measureInputHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int linesHeight = 0;

        if (lineCount < 4) {
            linesHeight = textView.getLayout().getLineTop(lineCount);
        } else {
            linesHeight = textView.getLayout().getLineTop(lineCount - 3);
            linesHeight = textView.getLayout().getLineTop(lineCount) - linesHeight;
        }

        return linesHeight + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    /**
     * The normal toolbar wins if the keyboard is up, the panel is up, or the trimmed input is
     * non-empty. Otherwise the gift and VIP containers come back.
     */
    private void refreshToolbar() {
        boolean shouldShowNormal = isKeyboardShown() || isPanelShowing()
                || !TextUtils.isEmpty(getInputContent());

        if (shouldShowNormal) {
            normalToolbar.setVisibility(View.VISIBLE);
            giftContainer.setVisibility(View.GONE);
            vipContainer.setVisibility(View.GONE);
        } else {
            normalToolbar.setVisibility(View.GONE);
            giftContainer.setVisibility(View.VISIBLE);
            vipContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onEmojiButtonClick(View v) {
        // With no logged-in user, the emoji button does nothing.
        if (UserSession.getUserInfo() == null) {
            return;
        }
        toggleEmojiPanel();
    }

    public final void toggleEmojiPanel() {
        // When closing, the keyboard is requested first and the panel is hidden 200 ms later, so
        // the panel keeps its space while the keyboard rises. When opening, the keyboard is
        // hidden, the panel is shown at the default height, the input is focused and the color
        // list is offered.
        if (panelShown) {
            TouchOutsideHelper.showKeyboard(inputEditText);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            TouchOutsideHelper.hideKeyboard(getContext());
            emojiLayout.setVisibility(View.VISIBLE);
            emojiButton.setSelected(true);
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            panelShown = true;
            setEmojiPanelHeight(defaultPanelHeight);
            updateEmojiPanel(true);
        }
    }

    private void hideEmojiPanel() {
        // INVISIBLE keeps the panel's layout space, unlike the GONE used by the outside-touch path
        // and by applyPanelHeight.
        emojiLayout.setVisibility(View.INVISIBLE);
        emojiButton.setSelected(false);
        panelShown = false;
        updateEmojiPanel(false);
    }

    public final void setEmojiPanelHeight(int height) {
        // Requires emojiLayout's parent to give it LinearLayout.LayoutParams; other types throw
        // ClassCastException on this cast.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = height;
        emojiLayout.setLayoutParams(params);
    }

    /**
     * Called with the listener's heightDiff. With the keyboard up, the panel turns invisible at
     * keyboardHeight, e.g. 800. With neither keyboard nor panel up, it is GONE and stored as 0.
     * With only the panel up, it takes defaultPanelHeight while the incoming value is still
     * stored.
     */
    public final void applyPanelHeight(int height) {
        if (panelHeight == height) {
            return;
        }

        if (keyboardShown) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
        } else if (!panelShown) {
            emojiLayout.setVisibility(View.GONE);
            height = 0;
            setEmojiPanelHeight(0);
        } else {
            setEmojiPanelHeight(defaultPanelHeight);
        }

        panelHeight = height;
    }

    public final void scheduleRefreshToolbar() {
        postDelayed(this::refreshToolbar, 200);
    }

    /**
     * The color list is hidden only when neither the panel nor the keyboard remains up;
     * updateKeyboardPanel mirrors this from the keyboard side.
     */
    public void updateEmojiPanel(boolean visible) {
        scheduleRefreshToolbar();
        if (visible) {
            showColorList();
        } else if (!isKeyboardShown()) {
            hideColorList();
        }
    }

    public void updateKeyboardPanel(boolean visible) {
        scheduleRefreshToolbar();
        if (visible) {
            showColorList();
        } else if (!isPanelShowing()) {
            hideColorList();
        }
    }

    public void setCurrentChatColor(ChatTxtColor.ColorList colorItem) {
        // A null item is ignored and keeps the previous color.
        if (colorItem != null) {
            selectedColor = colorItem;
            applyChatColor();
        }
    }

    public void applyChatColor() {
        if (selectedColor != null) {
            try {
                // parseColor throws on a malformed string; the exception is caught and the text
                // color is left unchanged.
                inputEditText.setTextColor(Color.parseColor(selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initHintText() {
        // Logged in: the field is editable and shows a plain hint. Logged out: the field is not
        // focusable, so taps reach the click listener below instead of opening the keyboard.
        if (UserSession.getUserInfo() != null) {
            inputEditText.setText("");
            inputEditText.setHint("说点有爱的评论~");
            applyChatColor();
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);

            inputEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEditText.setText("");
            SpannableString hint = new SpannableString(getContext().getString(ResIds.chat_login_hint));
            // The first two characters of the login hint are colored and underlined and the rest
            // is grey, so the resource string needs at least two characters.
            hint.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")),
                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            hint.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            hint.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    2, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            inputEditText.setHint(hint);
            inputEditText.setGravity(Gravity.CENTER);
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }

        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast; navigation starts the login route
                // with request code 3000.
                if (UserSession.getUserInfo() == null && getContext() != null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation((Activity) getContext(), 3000);
                }
            }
        });
    }

    public void showColorList() {
        // The panel stays hidden while there are no color entries, even when the keyboard or emoji
        // panel opens.
        if (colorItems != null && colorItems.size() > 0) {
            colorPanel.setVisibility(View.VISIBLE);
        }
    }

    public void hideColorList() {
        colorPanel.setVisibility(View.GONE);
    }

    public String getCurrentSeletColor() {
        // Empty string when no color has been set through setCurrentChatColor.
        return selectedColor != null ? selectedColor.getValue() : "";
    }

    public String getInputContent() {
        try {
            // Trimmed, so whitespace-only input counts as empty for refreshToolbar.
            return inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration when bindListeners has already added
        // the listener.
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards every size change to the one registered listener, if set.
        if (sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    public boolean isPanelShowing() {
        return panelShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    // Detects the soft keyboard from changes of the visible window frame (portrait only)
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the previous frame so an unchanged frame returns early and no flag or callback
         * fires.
         */
        public Rect lastVisibleFrame = new Rect();
        /**
         * Computed on first use as one fifth of the screen height, e.g. 2000 gives 400.
         */
        public int keyboardThreshold = 0;
        /**
         * Tallest visible frame height seen so far; the keyboard height is measured against it.
         */
        public int fullFrameHeight = 0;

        @Override
        public void onGlobalLayout() {
            Resources res = getResources();
            if (res == null || res.getConfiguration() == null) {
                return;
            }

            if (res.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            Rect currentFrame = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(currentFrame);

            if (currentFrame.height() == lastVisibleFrame.height()
                    && currentFrame.width() == lastVisibleFrame.width()) {
                return;
            }

            if (keyboardThreshold == 0) {
                keyboardThreshold = ScreenUtils.getScreenHeight(getContext()) / 5;
            }

            // Shrinking from the tallest frame seen means the keyboard is up. The first pass reads
            // as closed. Example: 1900 to 1100 gives 800, which is above 400, so the keyboard
            // height is 800.
            if (currentFrame.height() > fullFrameHeight) {
                fullFrameHeight = currentFrame.height();
            }
            int heightDiff = fullFrameHeight - currentFrame.height();
            if (heightDiff < 0) {
                heightDiff = 0;
            }
            lastVisibleFrame = currentFrame;

            boolean isKeyboardVisible = heightDiff > keyboardThreshold;

            if (isKeyboardVisible) {
                keyboardHeight = heightDiff;
                // Written to storage only when the value differs from the stored one.
                if (keyboardHeight != KvStorage.getInt("SP_KEYBOARD_HEIGHT")) {
                    KvStorage.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }

            // panelShown is rebuilt from visibility, so a panel left INVISIBLE counts as closed.
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiButton.setSelected(true);
                panelShown = true;
            } else {
                emojiButton.setSelected(false);
                panelShown = false;
            }

            // The flag must be set before updateKeyboardPanel and applyPanelHeight, because both
            // read it.
            keyboardShown = isKeyboardVisible;
            updateKeyboardPanel(isKeyboardVisible);
            applyPanelHeight(heightDiff);

            if (keyboardListener != null) {
                // Listeners hear about every frame change in portrait, not only changes of
                // keyboard state.
                keyboardListener.onKeyboardStateChanged(isKeyboardShown());
            }
        }
    }

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean shown);
    }

    public interface SizeChangeListener {
        void onChange();
    }

    public void setOnKeyboardStateChangeListener(KeyboardStateListener listener) {
        this.keyboardListener = listener;
    }

    public void setOnSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setOnChatColorItemSelectListener(ChatColorSelectListener listener) {
        this.chatColorListener = listener;
    }

    public interface ChatColorSelectListener {
        void onChatColorSelected(ChatTxtColor.ColorList selectedItem);
    }

    public void setOnSendListener(SingleClickListener listener) {
        if (sendButton != null) {
            // Replaces the empty handler set in bindListeners.
            sendButton.setOnClickListener(listener);
        }
    }

    public void setOnGiftBtClickListener(OnClickListener listener) {
        if (giftContainer != null) {
            giftContainer.setOnClickListener(listener);
        }

        // Besides binding the click, this forces the idle layout: the normal toolbar is hidden and
        // the gift container shown. setOnVipBtnClickListener does the same for the VIP container.
        normalToolbar.setVisibility(View.GONE);
        giftContainer.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener listener) {
        if (vipContainer != null) {
            vipContainer.setOnClickListener(listener);
        }

        normalToolbar.setVisibility(View.GONE);
        vipContainer.setVisibility(View.VISIBLE);
    }

    public void setOnBarrageColorItemSelectListener(OnClickListener listener) {
        if (barrageEntry != null) {
            barrageEntry.setOnClickListener(listener);
        }
    }
}
