/*
 * Runs the post composer screen, which publishes text with optional images, a video, a vote and a
 * chosen circle. Setup runs in order: onPostInit builds the presenter, initViews binds views and
 * takes the presenter's adapter, initData attaches listeners, and bindEvents fills in the circle,
 * restores a saved draft and asks the presenter whether to offer votes. The keyboard listener and
 * the emoji toggle share the flags keyboardVisible, emojiPanelOpen and currentPanelHeight, which
 * decide whether the emoji panel's space is kept, resized or collapsed. Media picking, camera
 * capture, permission results and circle search all return through onActivityResult or
 * onRequestPermissionsResult and are passed to the presenter.
 */
package com.fennevo.mobile.kqd1.ui.community.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.circle.ui.activity.MessageSearchDetailActivity;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.widget.dialog.VoteEditDialog;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;
import com.fennevo.mobile.kqd1.widget.CircleTag;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.UriPathUtils;
import com.app.mobile1.CommunityImageAdapter;
import com.app.mobile1.ClickThrottle2;
import com.app.mobile1.GridSpacingItemDecoration3;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.DimenRes;
import com.app.mobile1.CommunityPostPublisher;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.VoteCallback;
import com.app.mobile1.Resource;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.MatisseResults;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;

/**
 * @description 发帖的Activity，支持文本、图片、视频发布，以及投票、圈子选择等功能。
 */
@Route(path = "/INFORMATION/LiveShootingEmptyActivity")
public class LiveShootingEmptyActivity extends BaseRefreshActivity {
    //-------------------------------------------------------------------------------控件区
    /**输入框*/
    public EditText inputEditText;
    /**图片列表*/
    public RecyclerView imageRecyclerView;
    /**图片适配器*/
    public CommunityImageAdapter imageAdapter;
    /**空占位符*/
    public View placeholderView;
    /**表情面板*/
    public EmojiLayout emojiLayout;
    /**字符数显示*/
    public TextView charCountView;
    /**表情按钮*/
    public ImageView emojiToggle;
    /**相机按钮*/
    public ImageView cameraButton;
    /**相册按钮*/
    public ImageView albumButton;
    /**投票按钮*/
    public ImageView voteButton;
    /**投票关闭按钮*/
    public ImageView voteCloseButton;
    /**投票容器*/
    public ViewGroup votePanel;
    /**投票标题*/
    public TextView voteTitleView;
    /**投票选项数*/
    public TextView voteCountView;
    /**投票编辑弹窗*/
    public VoteEditDialog voteDialog;
    /**投票条目容器*/
    public ViewGroup voteEntry;

    //-------------------------------------------------------------------------------圈子搜索, 选择
    /**圈子信息容器*/
    public LinearLayout circleInfoLayout;
    /**圈子搜索容器*/
    public LinearLayout circleSearchLayout;
    /**圈子标签*/
    public CircleTag circleTag;
    //-------------------------------------------------------------------------------数据区
    /**圈子ID*/
    public long circleId;
    /**表情列表*/
    public List<String> emojiList = EmojiDataProvider.providerEmoji();
    /**清除圈子按钮*/
    public ImageView circleClearButton;
    /**是否匿名*/
    public boolean anonymous = false;
    /**
     * Clicking this view forwards to tapToHideLayout, whose click handler closes the emoji panel.
     */
    public ViewGroup clickProxy;
    /** 发送按钮 */
    public TextView sendButton;
    /**
     * Assigned in onPostInit; initViews, bindEvents and the capture receiver all call it, so it
     * must be set before any of them runs.
     */
    public CommunityPostPublisher presenter;
    //-------------------------------------------------------------------------------数据区
    /** 拍摄完成广播处理 */
    public BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.captureVideo();
        }
    };
    /**
     * The activity's android.R.id.content view; its tree observer hosts the keyboard listener
     * between onResume and onPause.
     */
    public View contentView;
    public KeyboardLayoutListener globalLayoutListener;
    /**
     * Set by the keyboard listener; releaseKeyboardListener only asks to hide the keyboard when
     * this is true.
     */
    public boolean keyboardVisible = false;
    public int keyboardHeight = 0;               // 键盘高度
    /**
     * 表情面板是否开启
     */
    public boolean emojiPanelOpen = false;
    /**
     * 当前表情面板高度值
     */
    public int currentPanelHeight = 0;
    /** 表情面板默认高度 */
    public int emojiPanelHeight = 0;
    /**
     * The vote shown in the vote panel; setVoteVisible(false) resets it to null, so a non-null
     * value goes with a visible panel.
     */
    public Vote vote;
    public LinearLayout tapToHideLayout;
    //-------------------------------------------------------------------------------初始化区
    public static void start(Context context) {
        // A circle id of -1 means no circle; bindEvents then shows the search entry in place of a
        // circle tag.
        start(context, -1);
    }

    public static void start(Context context, long circleId) {
        Intent starter = new Intent(context, LiveShootingEmptyActivity.class);
        starter.putExtra("circleId", circleId);
        context.startActivity(starter);
    }

    /**
     * The name and logo extras are shown at once, and the circle cannot be cleared or changed,
     * because bindEvents passes false as the editable flag.
     */
    public static void startWithCircle(Context context, long circleId, String circleName, String coverUrl) {
        Intent starter = new Intent(context, LiveShootingEmptyActivity.class);
        starter.putExtra("circleId", circleId);
        starter.putExtra("circleName", circleName);
        starter.putExtra("circleLogo", coverUrl);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.aq;
    }

    /**
     * Reads the launch extras, restores the draft kept in PreferenceStore, and then shows or hides
     * the vote button based on the presenter's editor check.
     */
    @Override
    public void bindEvents() {
        // 处理从 Activity 传入的参数填充圈子信息
        Intent intent = getIntent();
        if (intent != null) {
            // The -1 default matches the value start(context) passes, so both a missing extra and
            // an explicit -1 count as no circle.
            circleId = intent.getLongExtra("circleId", -1);
            String circleName = intent.getStringExtra("circleName");
            String coverUrl = intent.getStringExtra("circleLogo");
            updateCircleInfo(false, circleId != -1, circleName, coverUrl);
        }
        // 清除适配数据
        presenter.clearAdapter();
        // Draft text and media are only restored when the "draftBoxHasData" flag is set; the text
        // is placed before any media so the cursor sits at its end.
        if (PreferenceStore.getBoolean("draftBoxHasData")) {
            // 恢复文本
            String savedText = PreferenceStore.getStringOr("communityInputTextContent", "");
            if (!android.text.TextUtils.isEmpty(savedText)) {
                inputEditText.setText(savedText);
                inputEditText.setSelection(savedText.length());
            }
            // 恢复视频标志
            boolean isVideo = PreferenceStore.getBoolean("isVideo");
            // 恢复 imageVideoItems
            String json = PreferenceStore.getStringOr("communityImageVideoItemsJson", "");
            if (!android.text.TextUtils.isEmpty(json)) {
                // The saved media list is a JSON array of path strings; an empty or null result
                // leaves the adapter as cleared above.
                List<String> savedUrls = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                if (savedUrls != null && !savedUrls.isEmpty()) {
                    // 交由 Presenter 去恢复草稿
                    presenter.restoreDraft(savedUrls, isVideo);
                }
            }
        }
        // Created here but registered only in onResume, which adds it to contentView's tree
        // observer.
        globalLayoutListener = new KeyboardLayoutListener();

        //初始化发送按钮状态
        updateSendButton();
        // The callback may run after this method returns; until then the vote button stays GONE,
        // as set in initViews.
        presenter.checkEditor(new Resource<Boolean>() {
            @Override
            public void setData(Boolean data) {
                super.setData(data);
                if (data) {

                    voteButton.setVisibility(View.VISIBLE);
                    //获取缓存投票并显示
                    String savedJson = PreferenceStore.getStringOr("communityVoteJson", "");
                    // A cached vote that fails to parse is treated as no vote, so showVote hides
                    // the panel instead of throwing.
                    Vote vote;
                    if (TextUtils.isEmpty(savedJson)) {
                        vote = null;
                    } else {
                        try {
                            vote = new Gson().fromJson(savedJson, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vote = null;
                        }
                    }
                    showVote(vote);
                } else {
                    voteButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        presenter = getViewModel(CommunityPostPublisher.class);
        presenter.init(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        return super.dispatchKeyEvent(ev);
    }

    private LinearLayout getTapToHideLayout() {
        return tapToHideLayout;
    }

    private TextView getCharCountView() {
        return charCountView;
    }

    /**
     * Wires listeners on views that initViews bound; the adapter observer is only added if
     * initViews already set the adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override public void initData() {
        getTapToHideLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanelNow();
            }
        });
        // Forwarding through performClick runs the same hideEmojiPanelNow handler as tapping
        // tapToHideLayout.
        clickProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTapToHideLayout().performClick();
            }
        });
        setupAddImageListener();
        // Returning false from onTouchHideEmoji lets the list still handle the touch, so scrolling
        // and item taps work while the panel closes.
        imageRecyclerView.setOnTouchListener((v, event) -> onTouchHideEmoji(v, event));
        findViewById(ViewIds5.jaa).setOnClickListener(this::onCloseClick);
        sendButton.setOnClickListener(this::onSendClick);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only appears beyond 5000 characters and shows a negative remainder,
                // for example 5003 characters shows "-3"; onSendClick refuses to send in that
                // state.
                if (s.length() > 5000) {
                    getCharCountView().setVisibility(View.VISIBLE);
                    int remaining = 5000 - s.length();
                    getCharCountView().setText(remaining + "");
                } else {
                    getCharCountView().setVisibility(View.INVISIBLE);
                }
                updateSendButton(); // 实时更新发送按钮状态
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Every change to the adapter reruns updateImageListVisibility, so the grid hides once
        // only the add placeholder is left.
        if (imageRecyclerView.getAdapter() != null) {
            imageRecyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() { updateImageListVisibility(); }
                @Override public void onItemRangeChanged(int positionStart, int itemCount) { updateImageListVisibility(); }
                @Override public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) { updateImageListVisibility(); }
                @Override public void onItemRangeInserted(int positionStart, int itemCount) { updateImageListVisibility(); }
                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { updateImageListVisibility(); }
                @Override public void onItemRangeRemoved(int positionStart, int itemCount) { updateImageListVisibility(); }
            });
        }
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused; its callbacks dismiss it, and only
                // onSubmit replaces the current vote.
                if (voteDialog == null) {
                    voteDialog = new VoteEditDialog(LiveShootingEmptyActivity.this);
                    voteDialog.setCallback(new VoteCallback<Vote>() {
                        @Override
                        public void onSubmit(Vote vote) {
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                            showVote(vote);
                        }

                        @Override
                        public void cancel() {
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                        }
                    });
                }
                // Dismissing first means setVoteAndShow starts from a closed dialog when the entry
                // is clicked again.
                if (voteDialog.isShowing()) {
                    voteDialog.dismiss();
                }
                // The vote goes through a Gson round trip, giving the dialog a separate object, so
                // edits that are cancelled leave this.vote as it was.
                if (vote != null) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(vote);
                        Vote voteCopy = gson.fromJson(json, Vote.class);
                        voteDialog.setVoteAndShow(voteCopy);
                    } catch (Exception e) {
                        e.printStackTrace();
                        voteDialog.setVoteAndShow(null);
                    }
                } else {
                    voteDialog.setVoteAndShow(null);
                }
            }
        });
        //投票入口
        voteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVoteButton().performClick();
            }
        });
        // Closing the vote both hides the panel and resets vote to null, so it is no longer
        // checked or counted as content when sending or exiting.
        voteCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoteVisibleFromActivity(false);
            }
        });
    }

    /**
     * Only ACTION_DOWN hides the panel; emojiPanelOpen and the toggle state are left as they are.
     */
    private boolean onTouchHideEmoji(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiLayout.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Changes only the visibility, not emojiPanelOpen or the toggle state, unlike
     * hideEmojiPanelNow.
     */
    private void hideEmojiPanel(View v) {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves right away only when the presenter reports no content and no vote panel is shown;
     * otherwise the presenter's exit dialog decides.
     */
    private void onCloseClick(View v) {
        if (!presenter.hasContent() && votePanel.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            presenter.showExitDialog();
        }
    }

    private void onSendClick(View v) {
        // A rapid repeat click is ignored entirely.
        if (!ClickThrottle2.isRapidClick()) {
            // This matches the 5000 character limit the text watcher counts against.
            if (inputEditText.getText().length() > 5000) {
                showLongToast(getString(StringRes6.rn));
                return;
            }
            // The end date is only checked for a vote that is shown; it is read as epoch
            // milliseconds and compared with System.currentTimeMillis, so an end date at or before
            // now blocks sending.
            if (vote != null && votePanel.getVisibility() == View.VISIBLE) {
                // 投票不为空并且显示
                long endDate = NumberUtils.parseLong(vote.getEndDate());
                long currentTime = System.currentTimeMillis();
                if (endDate <= currentTime) {
                    showLongToast(getString(StringRes6.rc));
                    return;
                }
            }
            // All other checks and the upload are up to the presenter, which gets the circle, the
            // anonymous flag, the text and the edit field.
            presenter.publishOrCheckText(circleId, anonymous, getInputText(), inputEditText, this);
        }
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public Vote getCurrentVote() {
        return vote;
    }

    /**
     * 更新添加按钮状态（根据是否已添加图片或视频）
     */
    public void updateImageAddButtons() {
        // The first item's type decides the buttons: 1002 disables both, any type other than 1001
        // enables both, and 1001 disables the album and limits the camera by count.
        try {
            if (imageAdapter.getData() != null) {
                if (!imageAdapter.getData().isEmpty()) {
                    CommunityImageVideoItem imageVideoItem = imageAdapter.getItem(0);
                    if (imageVideoItem != null) {
                        if (imageVideoItem.getItemType() == 1002) {
                            albumButton.setEnabled(false);
                            cameraButton.setEnabled(false);
                        } else if (imageVideoItem.getItemType() != 1001) {
                            albumButton.setEnabled(true);
                            cameraButton.setEnabled(true);
                        } else {
                            albumButton.setEnabled(false);
                            // With type 1001 the camera stays enabled under 9 items, for example
                            // 8; at exactly 9 it stays enabled only if the last item is the 1003
                            // add placeholder; above 9 it is disabled.
                            if (imageAdapter.getData().size() < 9) {
                                cameraButton.setEnabled(true);
                            } else if (imageAdapter.getData().size() == 9) {
                                //已有9项且最后一项为添加占位项时仍可添加
                                if (imageAdapter.getItem(imageAdapter.getData().size() - 1).getItemType() == 1003) {
                                    cameraButton.setEnabled(true);
                                } else {
                                    cameraButton.setEnabled(false);
                                }
                            } else {
                                cameraButton.setEnabled(false);
                            }
                        }
                    } else {
                        // A null first item, an empty list or null data all leave both buttons
                        // enabled.
                        albumButton.setEnabled(true);
                        cameraButton.setEnabled(true);
                    }
                } else {
                    albumButton.setEnabled(true);
                    cameraButton.setEnabled(true);
                }
            } else {
                albumButton.setEnabled(true);
                cameraButton.setEnabled(true);
            }
            // The alpha is updated after setEnabled so the dimming matches the final state.
            updateImageAlpha(albumButton);
            updateImageAlpha(cameraButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send is enabled when the trimmed text is non-empty or the presenter reports media content;
     * text made only of spaces does not count.
     */
    public void updateSendButton() {
        try {
            boolean hasInputText = inputEditText.getText().toString().trim().length() > 0;
            boolean hasMedia = presenter.hasContent();
            boolean isEnabled = hasInputText || hasMedia;
            sendButton.setEnabled(isEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupAddImageListener() {
        // 设置添加图片的监听器
        presenter.setAddImageListener(view -> hideEmojiPanel(view));
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    //键盘变换监听
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * 显示区域，用于接收计算当前窗口的显示高度
         */
        public Rect r = new Rect();
        /**
         * 键盘可视区域最小高度
         */
        public int visibleMin = 0;

        /**
         * Compares the window's visible frame with the frame from the previous call, not with the
         * full screen, and treats a shrink larger than a fifth of the screen height as the
         * keyboard opening.
         */
        @Override
        public void onGlobalLayout() {
            Resources res = getResources();
            if (null == res) {
                return;
            }
            Configuration config = res.getConfiguration();
            if (null == config) {
                return;
            }
            // Only portrait is handled; in landscape the flags and panel height are left
            // unchanged.
            if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                // 非竖屏
                return;
            }

            Rect rect = new Rect();
            ((Activity) getActivityContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // An unchanged frame size returns early, so repeated layouts do not resize the panel.
            if (rect.height() == r.height() && rect.width() == r.width()) {
                return;
            }

            // On the first call r is empty, so the difference is negative and clamps to 0; that
            // call only records the base frame. Example: 2000 px then 1200 px gives 800.
            int height = r.height() - rect.height();
            if (height < 0) {
                height = 0;
            }
            // Computed once; for a 2400 px tall screen visibleMin becomes 480, so the 800 px
            // shrink above counts as the keyboard.
            if (visibleMin == 0) {
                visibleMin = ScreenUtils2.getScreenHeight(getActivityContext()) / 5;
            }

            boolean vis = false;
            // Saving the new frame means the next shrink or growth is measured from here; growing
            // back gives a negative value that clamps to 0, which reads as hidden.
            r = rect;

            if (height > visibleMin) {
                // 表示键盘显示状态
                vis = true;
                keyboardHeight = height;

                // The keyboard height is only written when it differs from the stored
                // "SP_KEYBOARD_HEIGHT" value.
                if (keyboardHeight != PreferenceStore.getInt("SP_KEYBOARD_HEIGHT")) {
                    PreferenceStore.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }

            // When the keyboard shows, the emoji panel becomes INVISIBLE rather than GONE, so its
            // space can still be sized to the keyboard in updatePanelLayout.
            if (vis) {
                // 键盘显示，隐藏表情显示状态
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiToggle.setSelected(false);
                emojiPanelOpen = false;
            } else {
                // When the keyboard is gone, the open flag follows whether the emoji panel is
                // currently visible.
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    // 键盘隐藏，表情显示
                    emojiToggle.setSelected(true);
                    emojiPanelOpen = true;
                } else {
                    emojiToggle.setSelected(false);
                    emojiPanelOpen = false;
                }
            }

            keyboardVisible = vis;

            // Receives the measured shrink, or 0 when the keyboard is hidden.
            updatePanelLayout(height);
        }
    }

    public final void updateImageAlpha(ImageView imageView) {
        // A disabled button is drawn at 76 of 255, about 30 percent opacity.
        imageView.setImageAlpha(imageView.isEnabled() ? 255 : 76);
    }

    public final void releaseKeyboardListener() {
        // Called from both onPause and onDestroy; onResume adds the listener back, so it is only
        // attached while the activity is resumed.
        if (globalLayoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // 键盘显示时隐藏键盘
        if (keyboardVisible) {
            // Hides the keyboard from the input field's window token so it does not stay open
            // after the screen pauses.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with releaseKeyboardListener in onPause, which keeps one registration per resume.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseKeyboardListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseKeyboardListener();
        // Matches the registration in initViews.
        unregisterReceiver(captureReceiver);
        if (voteDialog != null) {
            voteDialog.dismiss();
        }
    }

    /**
     * If any permission in the result is denied, nothing is granted and a toast is shown whatever
     * the request code; an empty result array does neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean denied = false;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            // Request code 8738 is the same value the camera button passes to
            // presenter.onMediaTypeSelected.
            if (requestCode == 8738) {
                if (!denied) {
                    presenter.onCameraPermissionGranted();
                }
            } else if (requestCode == 4369 && !denied) {
                presenter.onPermissionGranted();
            }
        }
        if (denied) {
            showLongToast(getString(StringRes6.ry));
        }
    }

    @Override
    public void initViews() {
        // 注册视频捕获监听器
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        // Registered before the views are found, with RECEIVER_NOT_EXPORTED so only broadcasts
        // sent inside the app reach it.
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Adds the status bar height as top padding, because applyStatusBar makes the status bar
        // transparent.
        ViewHelper.applyTopPadding(getViewById(ViewIds5.r8), getStatusBarHeight());    //状态栏高度

        tapToHideLayout = findViewById(ViewIds5.jv4);
        placeholderView = findViewById(ViewIds5.rz);
        charCountView = findViewById(ViewIds5.jkv);
        inputEditText = findViewById(ViewIds5.jk9);
        focusEditTextDelayed(inputEditText);
        clickProxy = findViewById(ViewIds5.jkm);
        //图片
        imageRecyclerView = findViewById(ViewIds5.jk3);
        // The image grid has 3 columns, and the item decoration uses the same count with a spacing
        // of 6.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration3(3, 6, false));//每项添加6边距
        // 获取图片适配器
        imageAdapter = presenter.getAdapter();
        imageRecyclerView.setAdapter(imageAdapter);//适配器
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        emojiToggle = findViewById(ViewIds5.ev);
        cameraButton = findViewById(ViewIds5.jkp);
        albumButton = findViewById(ViewIds5.jkj);
        circleSearchLayout = findViewById(ViewIds5.c3y);
        circleInfoLayout = findViewById(ViewIds5.c32);
        circleTag = findViewById(ViewIds5.w6);
        circleClearButton = findViewById(ViewIds5.c3l);
        voteCloseButton = findViewById(ViewIds5.c3n);
        votePanel = findViewById(ViewIds5.wb);
        voteButton = findViewById(ViewIds5.c3c);
        // Stays hidden until the presenter's editor check in bindEvents reports true.
        voteButton.setVisibility(View.GONE);
        voteTitleView = findViewById(ViewIds5.bl);
        voteCountView = findViewById(ViewIds5.c3w);
        voteEntry = findViewById(ViewIds5.c3g);
        // Starts with no vote panel and vote set to null.
        setVoteVisible(false);
        // These views send clicks to this activity, and onViewClick tells them apart by id.
        emojiToggle.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        circleSearchLayout.setOnClickListener(this);
        circleClearButton.setOnClickListener(this);
        circleTag.setOnClickListener(this);
        // 表情面板
        emojiLayout = findViewById(ViewIds5.jkd);
        emojiLayout.setVisibility(View.GONE);
        // The default emoji panel height is the dp_246 dimension in pixels, used whenever the
        // panel opens without the keyboard.
        emojiPanelHeight = getActivityContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        ((TextView) findViewById(ViewIds5.jax)).setText("发帖");
        sendButton = findViewById(ViewIds5.jaw);

        // Lists the views that TouchOutsideHelper treats as part of the input area for outside
        // touches.
        TouchOutsideHelper.registerViews(emojiToggle, circleSearchLayout,circleInfoLayout);
        //editText被用来接受表情
        emojiLayout.addEditTexts(inputEditText);
    }

    /**
     * Resets visibility, the open flag and the toggle state together, unlike the touch and
     * add-image handlers, which only change visibility.
     */
    public void hideEmojiPanelNow() {
        emojiLayout.setVisibility(View.GONE);
        emojiPanelOpen = false;
        emojiToggle.setSelected(false);
    }

    @Override
    public void onBackPressed() {
        hideEmojiPanelNow();
        // Closes the emoji panel first, then uses the same exit rule as the close button.
        if (!presenter.hasContent() && votePanel.getVisibility() != View.VISIBLE) {
            super.onBackPressed(); // 没内容才退出页面
        } else {
            presenter.showExitDialog(); // 否则弹出退出确认框
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles clicks from the views registered in initViews: the emoji toggle, camera (code 8738),
     * album (code 273), circle search and the circle tag (both start the search with 8465, which
     * onActivityResult reads), and clearing the circle.
     */
    @Override
    public void onViewClick(View view) {
        if (view.getId() == ViewIds5.ev) {
            // Open panel: shows the keyboard and marks the panel closed right away, keeping its
            // space until the keyboard takes it.
            if (emojiPanelOpen) {
                TouchOutsideHelper.showKeyboard(inputEditText);
                // 记得隐藏表情面板
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiPanelOpen = false;
                emojiToggle.setSelected(false);
            } else {
                //隐藏键盘
                TouchOutsideHelper.hideKeyboard(getActivityContext());
                //显示表情面板
                emojiLayout.setVisibility(View.VISIBLE);
                // Focus is requested so emoji taps go to the edit field while the keyboard is
                // hidden.
                inputEditText.setFocusable(true);
                inputEditText.requestFocus();
                //更新表情面板状态
                emojiPanelOpen = true;
                emojiToggle.setSelected(true);
                // The panel opens at its default height, not the saved keyboard height.
                setEmojiPanelHeight(emojiPanelHeight);
            }
        } else if (view.getId() == ViewIds5.jkp) {
            //拍照
            presenter.onMediaTypeSelected(8738);
        } else if (view.getId() == ViewIds5.jkj) {
            //相册
            presenter.onMediaTypeSelected(273);
        } else if (view.getId() == ViewIds5.c3y) {
            //圈子搜索
            MessageSearchDetailActivity.start(this, 8465);
        } else if (view.getId() == ViewIds5.c3l) {
            //清除圈子
            updateCircleInfo(true, false, "", "");
        } else if (view.getId() == ViewIds5.w6) {
            //圈子搜索
            MessageSearchDetailActivity.start(this, 8465);
        }
    }

    /**
     * Assumes the panel's parent is a LinearLayout, since the layout params are cast to that type.
     */
    public final void setEmojiPanelHeight(int panelHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        layoutParams.height = panelHeight;
        emojiLayout.setLayoutParams(layoutParams);
    }

    public final void updatePanelLayout(int panelHeight) {
        // Skips work when the height matches the last one applied; for example, two calls with 0
        // in a row do nothing.
        if (currentPanelHeight == panelHeight) {
            return;
        }
        // 表情布局更新
        if (keyboardVisible) {
            // While the keyboard is up, the hidden panel is sized to the keyboard so the content
            // does not jump when switching to emojis.
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
        } else {
            // With neither the keyboard nor the panel open, the panel collapses to 0 height.
            if (!emojiPanelOpen) {
                
                emojiLayout.setVisibility(View.INVISIBLE);
                panelHeight = 0;
                setEmojiPanelHeight(panelHeight);
            } else {
                // An open panel keeps its default height, but currentPanelHeight still records the
                // argument, usually 0 here.
                setEmojiPanelHeight(emojiPanelHeight);
            }
        }
        currentPanelHeight = panelHeight;
    }


    /**
     * Hiding also resets vote to null, so after this getCurrentVote returns null and onSendClick
     * skips the end date check.
     */
    public final void setVoteVisible(boolean visible) {
        try {
            if (visible) {
                votePanel.setVisibility(View.VISIBLE);
            } else {
                votePanel.setVisibility(View.GONE);
                vote = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showVote(Vote vote) {
        try {
            if (vote != null) {
                // The vote is stored before the views are filled, so it is already set if filling
                // the views throws.
                this.vote = vote;
                voteTitleView.setText(vote.getVoteTitle());
                // The label uses the option list size, for example 3 options shows "3个选项".
                voteCountView.setText(vote.getOptionList().size() + "个选项");
                setVoteVisible(true);
            } else {
                setVoteVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 控制图片列表显示/隐藏（当列表为空或只有一个添加图标时隐藏） */
    public final void updateImageListVisibility() {
        try {
            if (imageAdapter != null) {
                List<CommunityImageVideoItem> data = imageAdapter.getData();
                if (data != null && !data.isEmpty()) {
                    // A single item of type 1003, the add placeholder, hides the grid just like an
                    // empty list.
                    if (data.size() == 1) {
                        CommunityImageVideoItem item = data.get(0);
                        if (item != null && item.getItemType() == 1003) {
                            imageRecyclerView.setVisibility(View.GONE);
                            return;
                        }
                    }
                    imageRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    imageRecyclerView.setVisibility(View.GONE);
                }
            } else {
                imageRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled ones, so the edit field gets focus and the
        // keyboard again after each screen returns.
        focusEditTextDelayed(inputEditText);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 8465 is the one passed to MessageSearchDetailActivity.start; the chosen
                // circle can be cleared afterwards because the editable flag is true.
                case 8465:
                    // 圈子选择结果
                    if (data != null) {
                        circleId = data.getLongExtra("circleId", -1);
                        String circleName = data.getStringExtra("circleName");
                        String coverUrl = data.getStringExtra("circleLogo");
                        updateCircleInfo(true, circleId != -1, circleName, coverUrl);
                    }
                    break;
                case 291:
                    // 拍摄文件
                    File captureFile = presenter.getCaptureFile();
                    // Relies on the presenter still holding the capture file it created before the
                    // camera was launched.
                    presenter.addCameraImage(captureFile.getAbsolutePath());
                    break;
                case 18:
                    // 返回的 Uri 转为路径
                    if (data != null) {
                        Uri uri = data.getData();
                        // Turns the returned content Uri into a file path before passing it to the
                        // presenter as a video.
                        String path = UriPathUtils.getPath(context, uri);
                        presenter.addVideoPath(path);
                    }
                    break;
                case 4660:
                    // 媒体选择结果
                    if (data != null) {
                        // The selected items and their paths come from the same result intent, and
                        // the items are only scanned to see if any is a video.
                        List<Item> selectedMedia = MatisseResults.getSelectedItems(data);
                        List<String> paths = MatisseResults.getSelectedPaths(data);
                        boolean hasVideo = false;
                        for (Item uri : selectedMedia) {
                            if (uri.isVideo()) {
                                hasVideo = true;
                                break;
                            }
                        }
                        // A quick state from the picked paths; updateSendButton at the end
                        // recomputes it from the text and the presenter.
                        sendButton.setEnabled(paths.size() > 0 || getInputText().length() > 0);
                        presenter.onMediaSelected(selectedMedia, paths, hasVideo);
                    }
                    break;
            }
        }
        // Runs for every request and result code, so the send button always follows the latest
        // text and media state.
        updateSendButton();
    }

    /**
     * 更新圈子
     *
     * @param boolIn1 是否可修改圈子
     * @param boolIn2 是否已选圈子
     * @param name 圈子名
     * @param avatar 圈子图标
     */
    public final void updateCircleInfo(boolean boolIn1, boolean boolIn2, String name, String avatar) {
        // boolIn2 chooses between the circle tag and the search entry; boolIn1 decides whether the
        // tag can be tapped and whether its clear button shows.
        if (boolIn2) {
            circleSearchLayout.setVisibility(View.GONE);
            circleInfoLayout.setVisibility(View.VISIBLE);
            circleTag.setData(name, avatar);
            // An empty name and avatar are only passed with boolIn2 false, so the tag is never
            // filled with them.
            circleClearButton.setVisibility(boolIn1 ? View.VISIBLE : View.GONE);
            circleTag.setEnabled(boolIn1);
        } else {
            circleSearchLayout.setVisibility(View.VISIBLE);
            circleInfoLayout.setVisibility(View.GONE);
        }
    }

    public final void focusEditTextDelayed(EditText editText) {
        // The 500 ms delay lets the layout settle before focus and the keyboard request are
        // applied.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput switches the keyboard's state, so the result depends on whether
                // it was already showing.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // 确保表情面板隐藏
                getEmojiLayout().setVisibility(View.INVISIBLE);
                // The panel stays INVISIBLE rather than GONE, so the keyboard listener can resize
                // its space when the keyboard appears.
                emojiPanelOpen = false;
                getEmojiToggle().setSelected(false);
            }
        }, 500);
    }

    private EmojiLayout getEmojiLayout() {
        return emojiLayout;
    }

    private ImageView getEmojiToggle() {
        return emojiToggle;
    }

    @Override
    public void applyStatusBar() {
        // Makes the status bar transparent and fits the window to system insets, which initViews
        // pairs with top padding equal to the status bar height.
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes2.transparent)
                .statusBarDarkFont(isStatusBarDarkFont())
                .fitsSystemWindows(true)
                .init();
    }

    private ImageView getVoteButton() {
        return voteButton;
    }

    /**
     * Used by the vote close button; passing false hides the panel and resets vote to null.
     */
    private void setVoteVisibleFromActivity(boolean visible) {
        setVoteVisible(visible);
    }

}
