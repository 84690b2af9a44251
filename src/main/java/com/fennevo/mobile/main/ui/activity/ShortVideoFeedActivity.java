/*
 * Composes a post for a circle from text in an EditText plus images or a video held by the view
 * model's adapter. Below the input sits a panel that switches between the soft keyboard and an
 * emoji layout. initViews reads the adapter from the presenter, so onPostInit must already have
 * set it. initData and bindEvents then wire the listeners and restore a saved draft from
 * KvStorage. A global layout listener is added in onResume and removed through releaseKeyboard in
 * onPause and onDestroy; it tracks whether the keyboard is open and sizes the emoji layout to
 * match. Picker, camera and permission results are handed to the view model, after which the send
 * button's enabled state is recomputed.
 */
package com.fennevo.mobile.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;
import com.fennevo.mobile.common.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.UriPathUtils;
import com.app.mobile1.GridSpacingItemDecoration3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.KvStorage;
import com.app.mobile1.CommunityMediaAdapter;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.IdRes3;
import com.app.mobile1.KeyboardUtil;
import com.app.mobile1.ShortVideoFeedViewModel;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.MatisseResults;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Opened through this router path, and reads a long "circleId" extra from the launching intent.
 */
@Route(path = "/LIVE/ShortVideoFeedActivity")
public class ShortVideoFeedActivity extends BaseRefreshActivity {
    //内容框
    public View contentView;
    //输入框
    public EditText inputEditText;
    //相册
    public ImageView videoButton;
    //图片
    public ImageView photoButton;
    //emoji表情
    public ImageView emojiButton;
    //软键盘布局监听
    public KeyboardLayoutListener layoutListener;
    //表情面板高度
    public int keyboardHeight;
    //发布
    public TextView sendButton;
    //是否匿名
    public boolean isAnonymous = false;
    //是否展开
    public boolean keyboardVisible;
    //emoji面板
    public EmojiLayout emojiLayout;

    //视图模型
    public ShortVideoFeedViewModel presenter;
    //数据适配器
    public CommunityMediaAdapter photoAdapter;
    //面板层
    public KPSwitchFSPanelLinearLayout panelLayout;
    //字数提示
    public TextView tvLengthLimit;
    //emoji
    public List<String> emojiImages = EmojiDataProvider.providerEmoji();
    //圈子id
    public long circleId;
    //显示图片
    public RecyclerView rvPhotos;
    /**
     * Registered in initViews with this activity as its click listener.
     */
    public ConstraintLayout rootView;
    public View llEditor;

    //拍摄视频事件回调
    public BroadcastReceiver videoCompleteReceiver = new BroadcastReceiver() {
        // Fires on each "event_start_capture_video" broadcast, which is registered in initViews
        // and unregistered in onDestroy, and only forwards to the view model's handleCaptureEvent
        // without reading the intent.
        @Override
        public void onReceive(Context context, Intent intent) {

            getPresenter(ShortVideoFeedActivity.this).handleCaptureEvent();
        }
    };

    //点击输入框
    private boolean showPanelOnTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN reveals the panel, and returning false leaves the event unconsumed so
        // the EditText still receives focus and caret placement.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (panelLayout.getVisibility() == View.GONE) {
                panelLayout.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    //点击图片
    private boolean hidePanelOnTouch(View v, MotionEvent event) {
        // The opposite of showPanelOnTouch: a press on the photo grid collapses the panel, and
        // false keeps the grid's own scrolling and item clicks working.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (panelLayout.getVisibility() == View.VISIBLE) {
                panelLayout.setVisibility(View.GONE);
            }
        }
        return false;
    }

    //点击退出
    private void onBackClick(View v) {
        // Leaving goes through the view model's confirmation only when it reports edited content;
        // otherwise the screen closes without asking.
        if (presenter.hasEditedContent(this)) {
            presenter.confirmExit(this);
        } else {
            finish();
        }
    }

    private void measureKeyboardHeight() {
        // Posted from initViews so it runs after layout, when getHeight returns the real size; the
        // keyboard listener falls back to this height for the emoji layout when the keyboard
        // closes.
        keyboardHeight = emojiLayout.getHeight();
    }

    private void showSoftKeyboard(EditText editText) {
        // Focus is allowed and taken first so that the toggled keyboard attaches to this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state rather than forcing it open, while the
        // panel is made visible in either case.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the views and the view model exist, and wires send-button enablement, panel show
     * and hide on touch, back, send and the character counter; both touch lambdas return false so
     * the views keep their default handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        //媒体变化时刷新发布按钮
        presenter.hasMediaLiveData.observe(this, isUpOperate -> {
            // Enabled when the view model reports media or the raw text is non-empty; this check
            // does not trim, unlike updateSendButton, so text of only spaces counts here.
            sendButton.setEnabled(isUpOperate || getInputText().length() > 0);
        });
        bindImageListener();

        inputEditText.setOnTouchListener((v, event) -> {
            showPanelOnTouch(v, event);
            return false;
        });
        rvPhotos.setOnTouchListener((v, event) -> {
            hidePanelOnTouch(v, event);
            return false;
        });
        findViewById(IdRes3.toolbar_back).setOnClickListener(this::onBackClick);
        //发布
        sendButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The length cap is checked again at send time, where more than 5000 characters
                // shows a toast and stops, so publish only receives up to 5000.
                if (getInputEditText(ShortVideoFeedActivity.this).getText().length() > 5000) {
                    showLongToast("字数超5000，请调整后重试");
                    return;
                }
                // Passes the circle id from the intent, the anonymity flag, the raw text and the
                // EditText itself to the view model's publish.
                getPresenter(ShortVideoFeedActivity.this).publish(getCircleId(ShortVideoFeedActivity.this), isAnonymous ,getInputText(), getInputEditText(ShortVideoFeedActivity.this));
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only past the limit and shows the overshoot as a negative
                // number, so 5003 characters display "-3"; INVISIBLE rather than GONE keeps its
                // space in the layout.
                if (s.length() > 5000) { // 设置输入字符数
                    getCounterText(ShortVideoFeedActivity.this).setVisibility(View.VISIBLE);
                    getCounterText(ShortVideoFeedActivity.this).setText(5000 - s.length() + "");
                } else { // 隐藏已输入字符数
                    getCounterText(ShortVideoFeedActivity.this).setVisibility(View.INVISIBLE);
                }
                // Every text change rechecks the send button against trimmed text and the view
                // model's state.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Lets the emoji layout write picked emoji into the input field.
        emojiLayout.addEditTexts(inputEditText);
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .darkStatusBarFont(true, 0.2f)
                .statusBarColor(getStatusBarBackColor())
                .navigationBarColor(ColorRes4.white)
                .apply();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_short_video_feed;
    }

    @Override
    public void bindEvents() {
        // circleId stays at -1 when the extra is missing.
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1L);
        }

        // Initial data is loaded before the draft is restored on top of it.
        presenter.loadInitialData();
        //草稿数据
        if (KvStorage.getBoolean("anchordraftBoxHasData")) {
            //输入数据
            String content = KvStorage.getStringOr("anchorInputTextContent", "");
            // Restores the draft text and puts the caret at its end, so a 12-character draft
            // leaves the selection at 12.
            if (!TextUtils.isEmpty(content)) {
                inputEditText.setText(content);
                inputEditText.setSelection(content.length());
            }
            //是否是视频
            boolean isVideo = KvStorage.getBoolean("AnchorisVideo");
            //图片视频数据
            String imageVideoData = KvStorage.getStringOr("anchorImageVideoItemsJson", "");
            // The media draft is a JSON array of path strings that, with the "AnchorisVideo" flag,
            // goes to the view model to rebuild the adapter items; a null or empty list is
            // skipped.
            if (!TextUtils.isEmpty(imageVideoData)) {
                Gson gson = new Gson();
                List<String> imagePaths = gson.fromJson(imageVideoData, new TypeToken<List<String>>() {
                }.getType());

                if (imagePaths != null && !imagePaths.isEmpty()) {
                    presenter.restoreDraftMedia(imagePaths, isVideo,this);
                }
            }
        }

        // onResume registers this listener on the content view, and releaseKeyboard removes it
        // only when it is non-null.
        layoutListener = new KeyboardLayoutListener();
        // Sets the initial send state after any draft text and media have been restored.
        updateSendButton();
    }

    @Override
    public void onPostInit() {
        // The presenter must be set here because initViews takes its adapter, and attach hands
        // this activity to the view model.
        presenter = getViewModel(ShortVideoFeedViewModel.class);
        presenter.attach(this);
    }

    /**
     * These static accessors let the inner layout listener and the anonymous callbacks reach this
     * activity's fields.
     */
    public static EditText getInputEditText(ShortVideoFeedActivity activity) {
        return activity.inputEditText;
    }

    public static TextView getSendButton(ShortVideoFeedActivity activity) {
        return activity.sendButton;
    }

    public static EmojiLayout getEmojiLayout(ShortVideoFeedActivity activity) {
        return activity.emojiLayout;
    }

    public static KPSwitchFSPanelLinearLayout getPanelLayout(ShortVideoFeedActivity activity) {
        return activity.panelLayout;
    }

    public static int getKeyboardHeight(ShortVideoFeedActivity activity) {
        return activity.keyboardHeight;
    }

    public static long getCircleId(ShortVideoFeedActivity activity) {
        return activity.circleId;
    }

    public static boolean isAnonymous(ShortVideoFeedActivity activity) {
        return activity.isAnonymous;
    }

    public static ShortVideoFeedViewModel getPresenter(ShortVideoFeedActivity activity) {
        return activity.presenter;
    }

    public static TextView getCounterText(ShortVideoFeedActivity activity) {
        return activity.tvLengthLimit;
    }

    public static View getContentView(ShortVideoFeedActivity activity) {
        return activity.contentView;
    }

    public static boolean isKeyboardVisible(ShortVideoFeedActivity activity) {
        return activity.keyboardVisible;
    }

    /**
     * Assigns the flag and returns the value just stored.
     */
    public static boolean setKeyboardVisible(ShortVideoFeedActivity activity, boolean flag) {
        return activity.keyboardVisible = flag;
    }

    public static ImageView getEmojiToggle(ShortVideoFeedActivity activity) {
        return activity.emojiButton;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Takes a View so it can serve as the view model's add-image listener, and it collapses the
     * panel only if it is showing.
     */
    private void hidePanel(View v) {
        if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        //注册拍摄视频事件接收器
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        // Registered here and unregistered in onDestroy; the receiver field is built at
        // construction, so it exists before this call.
        registerReceiver(videoCompleteReceiver, filter);
        ViewHelper.fitStatusBar(getViewById(IdRes3.status_bar_view), getStatusBarHeight());
        rootView = (ConstraintLayout) findViewById(IdRes3.root_layout);
        rootView.setOnClickListener(this);
        llEditor = findViewById(IdRes3.ll_editor);
        tvLengthLimit = (TextView) findViewById(IdRes3.tv_length_limit);
        inputEditText = (EditText) findViewById(IdRes3.et_content);
        rvPhotos = (RecyclerView) findViewById(IdRes3.rv_photos);
        // Three columns, matching the span count given to the spacing decoration on the next line.
        rvPhotos.setLayoutManager(new GridLayoutManager(context, 3));
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration3(3, 6, false));
        // The view model owns the adapter, so the grid shows whatever media the view model adds or
        // restores, and updateMediaButtons reads the same data.
        photoAdapter = presenter.getAdapter();
        rvPhotos.setAdapter(photoAdapter);
        // The window's content view is what the view model inspects to decide whether the keyboard
        // is open.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        emojiButton = (ImageView) findViewById(IdRes3.iv_emoji);
        photoButton = (ImageView) findViewById(IdRes3.iv_photo);
        videoButton = (ImageView) findViewById(IdRes3.iv_video);
        // All three buttons route their clicks to onViewClick.
        emojiButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        panelLayout = (KPSwitchFSPanelLinearLayout) findViewById(IdRes3.panel_root);

        emojiLayout = (EmojiLayout) findViewById(IdRes3.emoji_layout);
        // Deferred until after layout so the measured height is not 0.
        emojiLayout.post(this::measureKeyboardHeight);

        TextView toolbarTitle = (TextView) findViewById(IdRes3.toolbar_title);
        toolbarTitle.setText("发布动态");

        sendButton = (TextView) findViewById(IdRes3.toolbar_right_text);

        TouchOutsideHelper.registerViews(emojiButton);
        // Opens the keyboard on the input as soon as the screen is built.
        requestInputFocus();
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reopens the keyboard 500 ms later for every result, including cancelled ones.
        showKeyboardDelayed(inputEditText);

        // Only successful results are handled: request 18 returns one content URI turned into a
        // file path, 4660 returns a multi-selection, and 291 means the camera wrote to the view
        // model's photo file.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = UriPathUtils.getPath(context, uri);

                        presenter.addMediaPath(path);
                    }
                    break;
                case 4660: {
                    if (data != null) {
                        List<Item> seletedItems = MatisseResults.getSelectedItems(data);
                        List<String> selectedPaths = MatisseResults.getSelectedPaths(data);

                        // The whole selection counts as video if any single item is video, so two
                        // images and one video give isVideo true.
                        boolean isVideo = false;
                        for (Item item : seletedItems) {
                            if (item.isVideo()) {
                                isVideo = true;
                                break;
                            }
                        }

                        // Enables send as soon as paths were chosen, before the adapter changes;
                        // updateSendButton at the end then recomputes it from the view model.
                        sendButton.setEnabled(selectedPaths.size() > 0 || getInputText().length() > 0);
                        presenter.addSelectedItems(seletedItems, selectedPaths, isVideo);
                    }
                }
                break;
                case 291: {
                    // No intent data is read here; the captured file is the one the view model
                    // created for the camera.
                    File photoFile = presenter.getPhotoFile();
                    String path = photoFile.getAbsolutePath();
                    presenter.addTakenPhoto(path, this);
                }
                break;
            }
        }

        // Runs for every result, whatever the result code.
        updateSendButton();
    }

    public final void bindImageListener() {
        // Adding an image collapses the panel through hidePanel.
        presenter.setAddImageListener(this::hidePanel);
    }

    @Override
    public void onBackPressed() {
        // The panel is hidden before the decision, so it is gone whether the confirm dialog opens
        // or the activity closes.
        hidePanelNow();
        if (presenter.hasEditedContent(this)) {
            presenter.confirmExit(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is only assigned in onPostInit.
        if (presenter != null) presenter.release();

        // Repeats the work of onPause; removing a listener that is not registered has no effect.
        releaseKeyboard();
        unregisterReceiver(videoCompleteReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground the keyboard listener is detached and an open
        // keyboard is hidden, and onResume adds the listener back.
        releaseKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array means the request was interrupted, so nothing is done.
        if (grantResults.length == 0)
            return;

        boolean haveNotPassed = false;
        for (int result : grantResults) {
            // -1 is PackageManager.PERMISSION_DENIED, and one denial marks the whole request as
            // failed.
            if (result == -1) {
                haveNotPassed = true;
                break;
            }
        }

        // Request 8738, sent by the photo button, continues the photo flow and 4369 continues
        // capture; any other code only gets the toast below if something was refused.
        if (requestCode == 8738) {
            if (!haveNotPassed) {
                presenter.onPhotoPermissionGranted();
            }
        } else if (requestCode == 4369) {
            if (!haveNotPassed) {
                presenter.onCapturePermissionGranted();
            }
        }

        if (haveNotPassed) {
            showLongToast("未成功授权");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onViewClick(View v) {
        // The keyboard is shown or hidden from the tracked keyboardVisible flag, and the panel
        // stays visible either way so the emoji layout can fill the space the keyboard leaves.
        if (v.getId() == IdRes3.iv_emoji) {//emoji
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardVisible) {
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            } else {
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            emojiButton.setSelected(!emojiButton.isSelected());
            panelLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == IdRes3.iv_photo) {//图片
            // The result arrives in onRequestPermissionsResult under the same request code.
            presenter.requestPermission(8738);
        } else if (v.getId() == IdRes3.iv_video) {//相册
            presenter.requestPermission(273);
        }
    }

    /**
     * Called on every layout pass of the content view, it acts only when the view model's keyboard
     * check differs from the stored flag, so repeated passes with the same state do nothing.
     */
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            boolean isVishble = getPresenter(ShortVideoFeedActivity.this).isKeyboardShown(getContentView(ShortVideoFeedActivity.this));
            if (isVishble == isKeyboardVisible(ShortVideoFeedActivity.this)) return;
            // The emoji toggle shows as selected while the keyboard is hidden.
            getEmojiToggle(ShortVideoFeedActivity.this).setSelected(!isVishble);
            if (isVishble) {
                // When the keyboard opens the emoji layout is hidden at once, then shown again
                // below at the keyboard's saved height so the panel keeps the keyboard's space.
                if (getEmojiLayout(ShortVideoFeedActivity.this).getVisibility() == View.VISIBLE) {
                    getEmojiLayout(ShortVideoFeedActivity.this).setVisibility(View.GONE);
                }
                setKeyboardVisible(ShortVideoFeedActivity.this, true);
            } else {
                setKeyboardVisible(ShortVideoFeedActivity.this, false);
            }
            // This cast requires the emoji layout's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getEmojiLayout(ShortVideoFeedActivity.this).getLayoutParams();
            if (isVishble) {

                // While the keyboard is open, the panel and the emoji layout take the saved
                // keyboard height; when it closes, the emoji layout uses the height measured after
                // the first layout.
                KeyboardUtil.syncPanelHeight(ShortVideoFeedActivity.this, getPanelLayout(ShortVideoFeedActivity.this));
                params.height = KeyboardUtil.getSavedKeyboardHeight(ShortVideoFeedActivity.this);
            } else {
                params.height = getKeyboardHeight(ShortVideoFeedActivity.this);
            }
            getEmojiLayout(ShortVideoFeedActivity.this).setLayoutParams(params);
            // Made visible in both cases, so the emoji layout is always shown after a state
            // change.
            getEmojiLayout(ShortVideoFeedActivity.this).setVisibility(View.VISIBLE);
        }
    }

    public final void releaseKeyboard() {
        //删除监听器
        if (layoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        //收起软键盘
        if (keyboardVisible) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * Focus is taken now, but the keyboard is requested 200 ms later on a Timer, and a finishing
     * activity is skipped.
     */
    public final void requestInputFocus() {
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (isFinishing()) return;

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(getInputEditText(ShortVideoFeedActivity.this), 0);
            }
        }, 200);
    }

    public final void updateImageAlpha(ImageView imageView) {
        // Disabled buttons are drawn at alpha 76 of 255, about 30%, and enabled ones fully opaque.
        imageView.setImageAlpha(imageView.isEnabled() ? 255 : 76);
    }

    public final void showKeyboardDelayed(EditText editText) {
        editText.postDelayed(() -> {
            showSoftKeyboard(editText);
        }, 500);
    }

    /**
     * Sets the two media buttons from the first adapter item's type: 1002 disables both, any type
     * other than 1001 enables both, and 1001 disables video while photos stay allowed below nine
     * items. At exactly nine, photo stays enabled only if the last item has type 1003, so nine
     * items ending in a 1003 item keep it on, while a different last type or ten items turn it
     * off. A null or empty list enables both.
     */
    public void updateMediaButtons() {
        try {
            if (photoAdapter.getData() != null && !photoAdapter.getData().isEmpty()) {
                CommunityImageVideoItem item = photoAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        videoButton.setEnabled(false);
                        photoButton.setEnabled(false);
                    } else if (item.getItemType() != 1001) {
                        videoButton.setEnabled(true);
                        photoButton.setEnabled(true);
                    } else {
                        videoButton.setEnabled(false);
                        if (photoAdapter.getData().size() < 9) {
                            photoButton.setEnabled(true);
                        } else if (photoAdapter.getData().size() == 9) {
                            if (photoAdapter.getItem(photoAdapter.getData().size() - 1).getItemType() == 1003) {
                                photoButton.setEnabled(true);
                            } else {
                                photoButton.setEnabled(false);
                            }
                        } else {
                            photoButton.setEnabled(false);
                        }
                    }
                } else {
                    videoButton.setEnabled(true);
                    photoButton.setEnabled(true);
                }
            } else {
                videoButton.setEnabled(true);
                photoButton.setEnabled(true);
            }

            updateImageAlpha(videoButton);
            updateImageAlpha(photoButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send needs trimmed text or edited content as reported by the view model, and also
     * canPublish; for example, input of "   " counts only if hasEditedContent is true.
     */
    public void updateSendButton() {
        try {
            sendButton.setEnabled(
                    (inputEditText.getText().toString().trim().length() > 0 || presenter.hasEditedContent(this)) && presenter.canPublish());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the untrimmed text, which both the length checks and publish use.
     */
    public String getInputText() {
        return inputEditText.getText().toString();
    }

    /**
     * Unlike hidePanel, this hides the panel without checking its current visibility.
     */
    public void hidePanelNow() {
        panelLayout.setVisibility(View.GONE);
    }
}
