/*
 * Screen for publishing a text post with an optional video, backed by AccInRecViewModel. It
 * restores any saved draft into the content field and video card, enables submit only while the
 * content passes the length checks, and routes picks, uploads and publishing through the view
 * model. The view model's live results drive the flow: a picked video is loaded into the player, a
 * failed file upload shows a toast, a category result opens a picker whose choice calls
 * publishVideo, and a successful publish clears the draft and closes the screen. Back and the
 * publish button both ask whether to keep a draft, and onPause autosaves whenever any field holds
 * data.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd1.ui.home.bean.FileVideoUriPathBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishCategoryBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoUpVideoFileBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.VideoUpBean;
import com.app.mobile1.AccInRecViewModel;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Logger3;
import com.app.mobile1.OptionPickerDialog;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.VideoPlayerHelper;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/AccInRecActivity")
public class AccInRecActivity extends PublishBaseActivity {
    /**
     * Body text input. Its trimmed text is what gets saved and submitted, and its length feeds the
     * word count and the 5000-character limit.
     */
    public EditText contentEdit2;
    public AccInRecViewModel accInRecViewModel;


    public CardView uploadCard;
    //当前选择的视频
    public String videoUri, videoPath;
    /**
     * Created in onPostInit, attached to videoView in initSubclassViews, paused in onPause and
     * released in onDestroy.
     */
    public VideoPlayerHelper playerHelper;
    public DKVideoView videoView;
    public ImageView clearVideoButton;


    public TextView titleView;


    /**
     * Rebuilt for every category result, so only the most recent picker's ids and bean are used
     * when an option is chosen.
     */
    public OptionPickerDialog categoryPicker2;


    public View emojiView;


    @Override
    public void onPostInit() {
        super.onPostInit();
        accInRecViewModel = getViewModel(AccInRecViewModel.class);
        // The view model is initialised with this activity before any observer or draft read
        // touches it.
        accInRecViewModel.init(this);
        playerHelper = new VideoPlayerHelper();

    }

    @Override
    public int getLayoutId3() {
        return LayoutRes4.activity_acc_in_rec;
    }

    /**
     * Submit starts disabled and only the watchers or the initial check in bindTextWatchers turn
     * it on. restoreDraft runs last because it writes into views found above.
     */
    @Override
    public void initSubclassViews() {
        clearVideoButton = (ImageView) getViewById(ViewIds5.iv_delete_video);
        uploadCard = (CardView) getViewById(ViewIds5.cv_video);
        videoView = (DKVideoView) getViewById(ViewIds5.video_player);
        contentEdit2 = (EditText) getViewById(ViewIds5.et_content);
        emojiView = getViewById(ViewIds5.emoji_view);
        setSubmitEnabled(false);
        titleView = getWordCountView();
        playerHelper.attach(this, videoView, true);
        restoreDraft();
    }


    @Override
    public PublishVideoDataBean getVideoData() {
        // Returns the same draft object that restoreDraft reads, so the base class sees exactly
        // what was restored.
        return accInRecViewModel.getPublishDraft();
    }

    /**
     * With no draft nothing changes. Content is restored even when the draft has no video, because
     * loadVideo returns early on an empty path.
     */
    public final void restoreDraft() {
        PublishVideoDataBean publishDraft = accInRecViewModel.getPublishDraft();
        if (publishDraft == null) return;
        loadVideo(publishDraft.getUri(), publishDraft.getPath());
        contentEdit2.setText(publishDraft.getContent());
    }


    @Override
    public void initData() {
        super.initData();
        bindClearButton();
        observeVideoPicked();
        observePublishData();
        observeMedia();
        observePublishResult();
        bindTextWatchers();

        // Tapping the content field closes the emoji panel.
        if (contentEdit2 != null) {
            contentEdit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideEmojiLayout();
                }
            });
        }
    }

    /**
     * Before adding the listeners, the current text is checked once so that text already in the
     * field still sets the word count and submit state. Submit needs isContentValid() plus
     * non-empty trimmed content of at most 5000 characters; for example 5001 characters disables
     * it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTextWatchers() {
        boolean maxContentLength = isContentValid();
        String trim = contentEdit2.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            updateWordCount(trim.length());
            boolean textContent = trim.length() <= 5000;
            if (maxContentLength && textContent) {
                setSubmitEnabled(true);
            } else {
                setSubmitEnabled(false);
            }
        } else {
            setSubmitEnabled(false);
        }
        // 标题输入监听
        if (contentEdit != null) {
            // Title watcher: it hides the minimum-length hint once the title reaches 5 characters
            // but never shows it again here.
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 标题达到最短长度后隐藏长度提示
                    if (s.toString().length() >= 5) {
                        if (minLengthHint.getVisibility() == View.VISIBLE) {
                            minLengthHint.setVisibility(View.GONE);
                        }
                    }
                    // The word count always reflects the body field, even when it is the title
                    // that changed.
                    updateWordCount(contentEdit2.getText().toString().length());
                    boolean maxContentLength = isContentValid();

                    // Here the limit and emptiness test use the title's own text, not the body's.
                    boolean textContent = s.toString().length() <= 5000;
                    if (!TextUtils.isEmpty(s.toString()) && maxContentLength && textContent) {
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                    }
                }
            });
        }
        // 内容输入监听
        contentEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the count shows the untrimmed length, spaces
                // included.
                String content = s.toString();
                // 每次文字改变时更新字数统计
                updateWordCount(content.length());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This test uses the untrimmed text, so a body of only spaces counts as non-empty
                // here, unlike the initial check, which trims.
                boolean textContent = s.toString().length() <= 5000;
                boolean maxContentLength = isContentValid();
                // 校验发布状态
                if (!TextUtils.isEmpty(s.toString()) && textContent && maxContentLength) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });
    }


    /**
     * 处理发布结果
     */
    private void handlePublishResult(Boolean success) {
        // The loading dialog is dismissed on both outcomes. On success the draft is cleared before
        // finish(). The onPause that follows skips the autosave, as the screen is finishing.
        dismissLoading();
        // On success, the true posted to the REFRESH_MISSION_AUTHOR_LIST key reaches its observers
        // before the screen closes.
        if (success) {
            ToastUtils.show(getString(StringRes6.publish_success));
            accInRecViewModel.clearDraft();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(getString(StringRes6.publish_fail));
        }
    }

    /**
     * Only a true result calls showPanelOrTip(true); false is ignored.
     */
    private void onRefreshEvent(Boolean success) {
        if (success) {

            showPanelOrTip(true);

        }
    }

    /**
     * 有分类时弹出分类选择
     */
    private void onVideoUploaded(VideoUpBean bean) {
        // A null bean or an empty or null category list does nothing, so no picker opens and
        // publishVideo is not called from here.
        if (bean != null) {
            List<InfoPublishCategoryBean> categories = getCategories();
            if (categories != null && categories.size() != 0) {
                buildCategoryPicker(categories, bean);
            }
        }

    }


    /**
     * 观察视频上传结果
     */
    private void onVideoFileUploaded(InfoUpVideoFileBean bean) {
        if (bean != null) {
            Logger3.log("dev2", "infoUpVideoFileBean.getState():" + bean.getState());
            // A state of 0 passes silently. Any other state closes the loading dialog and shows
            // the failure text with the bean's data appended.
            if (bean.getState() != 0) {
                dismissLoading();
                ToastUtils.show(getString(StringRes6.upload_fail) + bean.getData().toString());
            }
        }

    }

    /**
     * The loading dialog shown here is closed by handlePublishResult or by a failed upload in
     * onVideoFileUploaded.
     */
    private void onPublishDataLoaded(Boolean success) {
        if (success) {
            showLoadingDialog();

        }
    }


    /**
     * 观察视频选择结果
     */
    private void onVideoPicked(FileVideoUriPathBean fileVideoUriPathBean) {
        // A null pick leaves the current video in place. Otherwise the fields are set, loadVideo
        // stores them again, and the keyboard is hidden.
        if (fileVideoUriPathBean == null) return;
        videoPath = fileVideoUriPathBean.getPath();
        videoUri = fileVideoUriPathBean.getUri();
        loadVideo(videoUri, videoPath);
        hideKeyboard(contentEdit2);
    }


    /**
     * Clearing hides the card and empties both fields, so the draft checks no longer pass them as
     * media. The player's source is left as it was.
     */
    public final void bindClearButton() {
        clearVideoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setCardVisibility(false);
                videoUri = "";
                videoPath = "";
            }
        });
    }

    public final void setCardVisibility(boolean visible) {
        uploadCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A video loads only with a non-empty path and a non-null uri, while an empty uri is accepted.
     * The fields change only after the source has been handed to the player.
     */
    public final void loadVideo(String videoUri, String videoPath) {
        if (TextUtils.isEmpty(videoPath) || videoUri == null) return;
        setCardVisibility(true);
        if (playerHelper != null) playerHelper.setSource(videoPath, videoUri, "");
        this.videoUri = videoUri;
        this.videoPath = videoPath;
    }


    /**
     * Names and ids are parallel lists matched by position: choosing the option at index 2 sends
     * categoryIds.get(2). The bean is captured, so publishing uses the title, files and tags from
     * that upload result, not the current field text.
     */
    public final void buildCategoryPicker(List<InfoPublishCategoryBean> categories, VideoUpBean bean) {
        List<String> options = getCategoryNames(categories);
        final List<String> categoryIds = getCategoryIds(categories);
        (categoryPicker2 = new OptionPickerDialog())
                .setOptions(options)
                .setTitle(getResources().getString(StringRes6.select_category))
                .setListener(new OptionPickerDialog.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String option, int index) {
                        accInRecViewModel.setCategoryId(categoryIds.get(index));
                        accInRecViewModel.publishVideo(bean.getTitle(), bean.getContent(), bean.getVideoFaceFile(), bean.getVideoFile(), bean.getType(), bean.getParamTagsList(), "");
                    }
                });
        showCategoryPicker();
    }

    /**
     * The keyboard is hidden before the dialog opens. Nothing is shown if no picker has been
     * built.
     */
    public final void showCategoryPicker() {
        if (categoryPicker2 != null) {
            hideKeyboardAndReset();

            categoryPicker2.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * The publish button leads to the same save-draft prompt as back.
     */
    @Override
    public void onPublishClick() {
        confirmExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is passed to the view model; super always runs first for every
        // result.
        if (requestCode == 5091) {
            accInRecViewModel.handleActivityResult(resultCode, data);
        }

    }

    /**
     * Passes both input views and their current values. The body is trimmed, and videoPath and
     * videoUri are whatever loadVideo or the clear button last set.
     */
    @Override
    public void onCategorySelected() {
        //点击分类选择，触发发帖流程。
        accInRecViewModel.submitPublish(isTagsEnabled(), getContentEdit(), contentEdit2, this, getContentText(), contentEdit2.getText().toString().trim(), videoPath, videoUri, getTagList(), getSelectedCategoryName());
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is gone.
        if (playerHelper != null) playerHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses on every pause, even when the draft save below is skipped.
        if (playerHelper != null) playerHelper.pause();
        // Nothing is saved while the draft is locked or the screen is finishing. Otherwise a draft
        // is written only if at least one of these is present: title text, content, media, tags or
        // a category. This matches the test in confirmExit.
        if (!accInRecViewModel.isDraftLocked() && !isFinishing()) {
            String trim = contentEdit2.getText().toString().trim();
            String contentText = getContentText();
            ArrayList<IndexLableLetterBean> tagList = getTagList();
            InfoPublishCategoryBean selectedCategory = getSelectedCategory();
            if (!TextUtils.isEmpty(contentText) || !TextUtils.isEmpty(trim) || accInRecViewModel.hasMedia(videoPath, videoUri) || (tagList != null && tagList.size() != 0) || selectedCategory != null) {
                accInRecViewModel.saveDraft(contentText, trim, videoPath, videoUri, tagList, selectedCategory);
            }
        }

    }

    @Override
    public EditText getInputEdit() {
        return contentEdit2;
    }


    /**
     * With no title text, content, media, tags or category, the screen closes with no prompt.
     * Otherwise both dialog buttons close the screen: confirm saves the values read here, when the
     * dialog was built, and cancel deletes the saved draft.
     */
    public final void confirmExit() {
        String trim = contentEdit2.getText().toString().trim();
        String contentText = getContentText();
        ArrayList<IndexLableLetterBean> tagList = getTagList();
        InfoPublishCategoryBean selectedCategory = getSelectedCategory();
        if (TextUtils.isEmpty(contentText) && TextUtils.isEmpty(trim) && !accInRecViewModel.hasMedia(videoPath, videoUri) && (tagList == null || tagList.size() == 0) && selectedCategory == null) {
            finish();
        } else {
            CommonDialog commonDialog = new CommonDialog(this, "", getString(StringRes6.save_draft_tip));
            commonDialog.setListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        //保存草稿
                        accInRecViewModel.saveDraft(contentText, trim, videoPath, videoUri, tagList, selectedCategory);
                        finish();
                    }
                }

                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        accInRecViewModel.clearDraft();
                        finish();
                    }
                }
            });
            commonDialog.show();
            // The confirm label is set after show().
            commonDialog.setConfirmText(getString(StringRes6.save));
        }
    }


    public final void observePublishResult() {
        accInRecViewModel.getPublishResult().observe(this, this::handlePublishResult);
    }

    public final void observePublishData() {
        accInRecViewModel.getPublishDataResult().observe(this, this::onPublishDataLoaded);
    }

    public final void observeMedia() {
        accInRecViewModel.refreshResult.observe(this, this::onRefreshEvent);
        accInRecViewModel.getCategoryResult().observe(this, this::onVideoUploaded);
        accInRecViewModel.getUploadResult().observe(this, this::onVideoFileUploaded);
    }

    public final void observeVideoPicked() {
        accInRecViewModel.getVideoPickedResult().observe(this, this::onVideoPicked);
    }

    /**
     * Deleting targets the title field when it has focus and the content field otherwise; emoji
     * insertion follows the same rule in insertEmoji.
     */
    @Override
    public void bindEmojiLayout(EmojiLayout emojiLayout) {
        EditText editText = getContentEdit();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取焦点在哪个 EditText
                EditText targetEditText = !editText.hasFocus() ? contentEdit2 : editText;
                deleteLastEmojiOrChar(targetEditText);
            }
        });

        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(editText, emoji));
    }


    @Override
    public void bindEmojiSwitch(ImageView switchButton) {
        switchButton.setImageResource(DrawableRes3.ic_emoji);
    }

    /**
     * The emoji is inserted at the selection start of the title field if it has focus, else at the
     * selection start of the content field. Nothing is inserted when the editable is null.
     */
    private void insertEmoji(EditText editText, String emoji) {
        if (!editText.hasFocus()) {
            int index = contentEdit2.getSelectionStart();
            Editable editable = contentEdit2.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        } else {
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        }
    }


}
