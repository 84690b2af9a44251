/*
 * A chat input bar that combines a text field, an emoji panel, a text-color picker, and gift,
 * report and send controls. Each constructor runs initViews and then initListeners, and that order
 * matters because the listeners use the views that initViews finds. KeyboardHeightListener works
 * out whether the soft keyboard is open, and how tall it is, from the window's visible frame. It
 * stores that height in KvStorage and hands it to applyPanelHeight, which sizes the panel below
 * the input. The emoji toggle, the touch-outside handler and the layout listener all read and
 * write the flags emojiPanelVisible and keyboardOpen.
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
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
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

import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ChatTxtColorAdapter;
import com.app.mobile1.ChineseLengthFilter;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.DimenRes;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResIds;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.SkinManager;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorIds;

import java.util.ArrayList;
import java.util.List;

public class MatchChatLayout extends FrameLayout {

    private RecyclerView colorRecycler;
    private RelativeLayout bgColorView;
    /**
     * Set through setShowColor. When true, showColorList may open the picker, and applyPanelHeight
     * keeps a blank panel of keyboard height instead of collapsing it.
     */
    private boolean showColor = false;
    private RelativeLayout colorListLayout;
    private ChatTxtColorAdapter colorAdapter;
    /**
     * colorAdapter is given this same list instance, so changing the list and then calling a
     * notify method redraws the picker.
     */
    private List<ChatTxtColor.ColorList> colorItems = new ArrayList<>();
    /**
     * The last color item clicked while its status was "1". applySelectedColor reads its value.
     */
    public ChatTxtColor.ColorList selectedColor = null;

    public EditText inputEt;
    private LinearLayout chatContentLayout, panelContainer;
    public ViewGroup layoutContainer, bottomContainer, emojiContainer;
    private TextView sendTv;
    public ImageView emojiIcon, giftIcon, reportIcon;
    private EmojiLayout emojiLayout;

    /**
     * Reused by buildNickSpan, so each call clears the builder that the previous call returned.
     */
    private SpannableStringBuilder nameBuilder;
    private boolean chatEnabled = false;

    private boolean emojiPanelVisible = false;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean keyboardOpen = false;

    /**
     * Last measured keyboard height in pixels. initViews seeds it from the KvStorage key
     * SP_KEYBOARD_HEIGHT, so a height is known before the keyboard opens in this session.
     */
    private int keyboardHeight = 0;
    /**
     * The height last applied by applyPanelHeight. A repeat call with the same height returns
     * early.
     */
    private int lastPanelHeight = 0;
    private int emojiPanelHeight = 0;

    /**
     * The mode setNickName uses for an empty nickname. With 0, applyNickStyle does nothing.
     */
    private int defaultMode = 0;
    private String nickName;
    private String inputColor = "#32343a";    //输入框默认颜色值

    public MatchChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    /**
     * Color.parseColor throws on a string it cannot parse. The exception is printed and the
     * current text color stays.
     */
    private void setInputChatColor(String color) {
        try {
            inputEt.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses INVISIBLE, so the panel keeps its height until applyPanelHeight collapses it on the
     * next keyboard change.
     */
    private void hideEmojiPanel() {
        emojiLayout.setVisibility(View.INVISIBLE);
        emojiIcon.setSelected(false);
        emojiPanelVisible = false;
        onEmojiPanelVisibilityChanged(false);
    }

    private void onEmojiIconClick(View v) {
        toggleEmojiPanel();
    }

    public void closeKeyboard() {
        TouchOutsideHelper.hideKeyboard(getContext());
        TouchOutsideHelper.unregisterView(this);
    }

    public interface SizeChangeListener {
        void onChange();
    }

    /**
     * Empty hook, called whenever the emoji panel is shown or hidden. Subclasses override it to
     * react.
     */
    protected void onEmojiPanelVisibilityChanged(boolean visible) {
    }

    /**
     * Empty hook, called by KeyboardHeightListener with the new open state each time the visible
     * frame changes size.
     */
    protected void onKeyboardStateChanged(boolean isOpen) {
    }

    /**
     * Does nothing until a color with status "1" has been picked.
     */
    protected void applySelectedColor() {
        if (selectedColor != null) {
            try {
                inputEt.setTextColor(Color.parseColor(selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the picker only if setShowColor(true) was called and colorItems is not empty.
     * Otherwise the visibility is left unchanged.
     */
    public void showColorList() {
        if (!showColor) return;

        if (colorItems != null && colorItems.size() > 0) {
            colorListLayout.setVisibility(VISIBLE);
        }
    }

    public void hideColorList() {
        colorListLayout.setVisibility(GONE);
    }

    public EditText getInputEt() {
        return inputEt;
    }

    //超过400个字时，取第400个字之后的部分
    public String getContentText() {
        // Example: a trimmed 450-character input returns characters 400 to 449, trimmed again. An
        // input of 400 characters or fewer returns the whole trimmed text.
        String inputStr = inputEt.getText().toString().trim();
        if (inputStr.length() > 400) {
            inputStr = inputStr.substring(400).trim();
        }
        return inputStr;
    }

    public String getInputContent() {
        // Any exception, for example inputEt having been set to null through setInputEt, produces
        // an empty string.
        try {
            return inputEt.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public TextView getSendTv() {
        return sendTv;
    }

    public LinearLayout getLl_chat_content() {
        return chatContentLayout;
    }

    public boolean isEmojiPanelVisible() {
        return emojiPanelVisible;
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public String getNickName() {
        return nickName;
    }


    private void toggleEmojiPanel() {
        // If the panel is open, the keyboard is requested first and the panel is hidden 200 ms
        // later, so the area under the input stays filled while the keyboard rises. If the panel
        // is closed, the keyboard is hidden, the panel is shown at emojiPanelHeight, and focus
        // stays on inputEt.
        if (emojiPanelVisible) {
            TouchOutsideHelper.showKeyboard(inputEt);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            TouchOutsideHelper.hideKeyboard(getContext());
            emojiLayout.setVisibility(View.VISIBLE);
            emojiIcon.setSelected(true);
            inputEt.setFocusable(true);
            inputEt.requestFocus();
            emojiPanelVisible = true;
            setEmojiPanelHeight(emojiPanelHeight);
            onEmojiPanelVisibilityChanged(true);
        }
    }

    private void setEmojiPanelHeight(int height) {
        // The cast requires emojiLayout's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        layoutParams.height = height;
        emojiLayout.setLayoutParams(layoutParams);
    }


    /**
     * Only mode 4 does anything. It opens the keyboard, resets the input color to inputColor, and
     * replaces the ChineseLengthFilter with a plain 400-character LengthFilter. It then fills the
     * input with the colored nickname prefix and moves the cursor to the end of the trimmed text.
     */
    private void applyNickStyle(int mode) {
        if (4 == mode) {
            TouchOutsideHelper.showKeyboard(inputEt);
            setInputChatColor(inputColor);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder nick = buildNickSpan(mode, nickName);
            inputEt.setText(nick);
            // Below 400 characters, the cursor position is the text length minus any trailing
            // whitespace.
            String inputStr = getContentText();
            inputEt.setSelection(inputStr.length());
        }
    }

    private SizeChangeListener sizeChangeListener;

    public void setOnSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    /**
     * Called with each new keyboard height. With the color picker enabled, the emoji panel is
     * hidden but sized to keyboardHeight, which keeps that space below the input. Otherwise, a
     * hidden panel collapses to 0 and a visible one keeps emojiPanelHeight. Example: if the
     * keyboard closes (height 0) while the emoji panel is visible, the panel stays at
     * emojiPanelHeight and lastPanelHeight becomes 0.
     */
    private void applyPanelHeight(int height) {
        if (lastPanelHeight == height) {
            return;
        }

        if (showColor) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
        } else {
            if (!emojiPanelVisible) {
                emojiLayout.setVisibility(View.GONE);
                // Storing 0 makes the next call with height 0 return early.
                height = 0;
                setEmojiPanelHeight(height);
            } else {
                setEmojiPanelHeight(emojiPanelHeight);
            }
        }
        lastPanelHeight = height;
    }

    public void clearInput() {
        if (inputEt != null || !nickName.isEmpty()) {
            inputEt.setText("");
        }
        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }
    }


    /**
     * Returns nameBuilder itself, holding the nick n colored #4171e3 followed by ":" and the
     * chat_nick_suffix string.
     */
    public SpannableStringBuilder buildNickSpan(int mode, String n) {
        if (nameBuilder == null) {
            nameBuilder = new SpannableStringBuilder("");
        } else {
            nameBuilder.clear();
        }

        SpannableString nick = SpanUtils2.getColorSpan(n, Color.parseColor("#4171e3"));
        nameBuilder.append(nick);
        nameBuilder.append(":" + getContext().getString(ResIds.chat_nick_suffix));
        return nameBuilder;
    }

    /**
     * Below 4 lines, the full laid-out text height is used. From 4 lines on, only the last three
     * lines count. Example: 5 lines of 50 px give getLineTop(5) = 250 minus getLineTop(2) = 100,
     * which is 150, plus the compound top and bottom padding. getLayout is read, so the view must
     * already be laid out.
     */
    private int measureTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textHeight;

        if (lineCount < 4) {
            textHeight = textView.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = textView.getLayout();
            int lineCount3 = layout.getLineTop(lineCount - 3);
            int lineCount4 = layout.getLineTop(lineCount);
            textHeight = lineCount4 - lineCount3;
        }

        return textHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }


    /**
     * Only the reference changes. The watcher, filter and emoji binding set up by initViews and
     * initListeners stay on the original view.
     */
    public void setInputEt(EditText InputEt) {
        this.inputEt = InputEt;
    }

    public void setLl_chat_content(LinearLayout ll_chat_content) {
        this.chatContentLayout = ll_chat_content;
    }

    public void setNickName(String Nick) {
        nickName = Nick;
        // A non-empty nickname selects mode 4. A null or empty one uses defaultMode.
        int useMode = Nick != null && !TextUtils.isEmpty(Nick) ? 4 : defaultMode;
        applyNickStyle(useMode);
    }

    public void setOnBgColorListener(OnClickListener listener) {
        if (null != bgColorView) {
            bgColorView.setOnClickListener(listener);
        }
    }

    public void setOnGiftDialogListener(OnClickListener listener) {
        // A null listener is ignored, so this method cannot clear an existing listener. The same
        // holds for setOnReportListener.
        if (listener != null && null != giftIcon) {
            giftIcon.setOnClickListener(listener);
        }
    }

    public void setOnReportListener(OnClickListener listener) {
        if (listener != null && null != reportIcon) {
            reportIcon.setOnClickListener(listener);
        }
    }

    public void setOnSendListener(SingleClickListener listener) {
        if (null != sendTv) {
            sendTv.setOnClickListener(listener);
        }
    }

    public void setSendTv(TextView sendTv) {
        this.sendTv = sendTv;
    }

    public void setShowColor(boolean showColor) {
        this.showColor = showColor;
    }

    public void initViews() {
        // With attachToRoot true, the inflated tree becomes this frame's child, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_match_chat, this, true);
        inputEt = findViewById(ViewIds3.et_input);
        emojiIcon = findViewById(ViewIds3.iv_emoji);
        chatContentLayout = findViewById(ViewIds3.ll_chat_content);
        layoutContainer = findViewById(ViewIds3.fl_layout_container);
        sendTv = findViewById(ViewIds3.tv_send);

        bottomContainer = findViewById(ViewIds3.ll_bottom_container);
        giftIcon = findViewById(ViewIds3.iv_gift);

        emojiContainer = findViewById(ViewIds3.fl_emoji_container);
        emojiLayout = findViewById(ViewIds3.emoji_layout);
        panelContainer = findViewById(ViewIds3.ll_panel_container);

        // The background depends on which skin SkinManager reports as selected.
        if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
            chatContentLayout.setBackgroundResource(ResourceIds5.bg_chat_content_skin);
        } else {
            chatContentLayout.setBackgroundResource(ColorIds.chat_content_bg);
        }

        reportIcon = findViewById(ViewIds3.iv_report);
        // Links inputEt to the emoji panel.
        emojiLayout.addEditTexts(inputEt);
        inputEt.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});

        // dp_246 converted to pixels, used whenever the emoji panel is shown.
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        keyboardHeight = KvStorage.getInt("SP_KEYBOARD_HEIGHT");

        bgColorView = findViewById(ViewIds3.rl_bg_color);
        colorListLayout = findViewById(ViewIds3.rl_color_list);
        colorRecycler = findViewById(ViewIds3.rv_color);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The color swatches scroll horizontally in a single row.
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        colorRecycler.setLayoutManager(mLayoutManager);
        colorAdapter = new ChatTxtColorAdapter(colorItems);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Ignores positions past the end of the shared list.
                if (position < colorItems.size()) {
                    ChatTxtColor.ColorList item = colorItems.get(position);
                    String msg = item.getNobility();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg + getContext().getString(ResIds.color_nobility_suffix));
                    }

                    // Only items with status "1" become the selected color. Other items still show
                    // the nobility toast and still take the highlight.
                    if ("1".equals(item.getStatus())) {
                        selectedColor = item;
                        applySelectedColor();
                    }

                    // Only the clicked index gets click set to true, every other item is reset,
                    // and then the whole list is redrawn.
                    for (int i = 0; i < colorItems.size(); i++) {
                        ChatTxtColor.ColorList choose = colorItems.get(i);
                        if (position == i) {
                            choose.setClick(true);
                        } else {
                            choose.setClick(false);
                        }
                    }
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });
        colorRecycler.setAdapter(colorAdapter);
    }

    private void initListeners() {
        // Registers the panel container and the emoji panel with TouchOutsideHelper, whose
        // outside-touch callback is set next.
        TouchOutsideHelper.registerViews(panelContainer, emojiLayout);

        TouchOutsideHelper.setOnTouchOutsideListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared first. If the keyboard is open, only the keyboard is hidden and
                // KeyboardHeightListener updates the state. Otherwise an open emoji panel is
                // removed with GONE and both flags are reset.
                inputEt.clearFocus();
                if (keyboardOpen) {
                    TouchOutsideHelper.hideKeyboard(getContext());
                } else if (emojiPanelVisible) {
                    emojiLayout.setVisibility(View.GONE);
                    emojiIcon.setSelected(false);
                    keyboardOpen = false;
                    emojiPanelVisible = false;
                    onEmojiPanelVisibilityChanged(false);
                }
            }
        });

        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            // A 6 dp margin added to the measured text height when capping the input.
            private int spacing = DensityUtil2.dp2px(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean hasText = !TextUtils.isEmpty(inputEt.getText());
                sendTv.setEnabled(hasText);
                // From the fourth line on, maxHeight becomes the height of three lines plus
                // padding and 6 dp, so the field stops growing taller. setMaxHeight runs only when
                // that value changes.
                if (inputEt.getLineCount() > 3) {
                    int textHeight = measureTextHeight(inputEt);
                    int maxHeight = textHeight + spacing;
                    if (inputEt.getMaxHeight() != maxHeight) {
                        inputEt.setMaxHeight(maxHeight);
                    }
                }
            }
        });

        emojiIcon.setOnClickListener(this::onEmojiIconClick);

        // setOnSendListener replaces this empty listener, because a view holds only one click
        // listener.
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Runs on every layout pass of the view tree to track the soft keyboard.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener());
    }

    /**
     * Compares the window's visible frame with the last one seen, kept in r, and takes the loss in
     * height as the keyboard height.
     */
    class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        Rect r = new Rect();
        int keyboardHeightThreshold = 0;//判断软键盘打开的阈值

        @Override
        public void onGlobalLayout() {
            Resources resources = getResources();
            if (resources == null) return;
            if (resources.getConfiguration() == null) return;
            // Frames in any orientation other than portrait are ignored, so the state only changes
            // in portrait.
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
                return;
            // The cast requires the view's context to be an Activity.
            Activity mActivity = (Activity) getContext();
            Rect rect = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Nothing happens unless the visible frame has changed size. r starts empty, so the
            // first pass gives a negative difference, which is clamped to 0, and only records the
            // frame.
            if (rect.height() != r.height() || rect.width() != r.width()) {
                if (keyboardHeightThreshold == 0) {
                    keyboardHeightThreshold = ScreenUtils.getScreenHeight(getContext()) / 5;
                }
                //获取软键盘的高度
                int keyboardHeight = r.height() - rect.height();

                if (keyboardHeight < 0) {
                    keyboardHeight = 0;
                }
                r = rect;
                boolean isOpen;
                // The threshold is computed once as one fifth of the screen height. Example: on a
                // 2000 px screen it is 400, so a frame that shrinks by 800 px counts as open and
                // 800 is stored, while a 100 px change counts as closed.
                if (keyboardHeight > keyboardHeightThreshold) {
                    MatchChatLayout.this.keyboardHeight = keyboardHeight;
                    // Writes to KvStorage only when the height differs from the stored value.
                    if (MatchChatLayout.this.keyboardHeight != KvStorage.getInt("SP_KEYBOARD_HEIGHT")) {
                        KvStorage.putInt("SP_KEYBOARD_HEIGHT", MatchChatLayout.this.keyboardHeight);
                    }
                    isOpen = true;

                } else {
                    isOpen = false;
                }

                // Re-syncs the emoji flag and icon from the panel's actual visibility, because the
                // delayed hide in toggleEmojiPanel may land between layout passes.
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiIcon.setSelected(true);
                    emojiPanelVisible = true;
                } else {
                    emojiIcon.setSelected(false);
                    emojiPanelVisible = false;
                }

                keyboardOpen = isOpen;
                onKeyboardStateChanged(isOpen);
                // Passes the clamped difference, so a closing keyboard passes 0.
                applyPanelHeight(keyboardHeight);
            }
        }
    }
}
