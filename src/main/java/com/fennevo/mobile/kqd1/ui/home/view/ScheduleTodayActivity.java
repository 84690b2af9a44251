/*
 * Runs a publish screen with a title field and a rich-text body, built on PublishBaseActivity and
 * a PublishViewModel. onPostInit must run before initSubclassViews and initData, because both use
 * viewModel. Publishing is a chain. A non-empty file list from getCategoryList opens a category
 * picker, and picking a category uploads those files. A successful upload turns the editor into
 * HTML using the returned image URLs and calls publish. A successful publish clears the draft,
 * posts a refresh event and finishes. Leaving or pausing with content saves a draft, and results
 * of image insertion reach handleImageState.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.DrawableResIds;
import com.app.mobile1.Disposable;
import com.app.mobile1.Resource;
import com.app.mobile1.LoadingUtils;
import com.app.mobile1.LayoutResIds;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.OptionPickerDialog;
import com.app.mobile1.PublishViewModel;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.RichTextConverter;
import com.app.mobile1.StringResIds;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishCategoryBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InsertImageBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishArticleUpFilePostBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;
import com.fennevo.mobile.kqd1.ui.home.widget.bfrich.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/INFORMATION/ScheduleTodayActivity")
public class ScheduleTodayActivity extends PublishBaseActivity {

    /**
     * Body editor; besides content, its getLength/setLength hold the running character count that
     * textWatcher keeps up to date.
     */
    public RichTextEditor richTextEditor;

    /**
     * Task handed over by image state 4; disposed in onDestroy if still running.
     */
    public Disposable disposable;
    public PublishViewModel viewModel;
    /**
     * Loading dialog opened in handleImagePicked and dismissed by image states 3, 4 and the error
     * branch.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null until showCategoryDialog builds a picker; showCategoryPicker does nothing while
     * it is null.
     */
    public OptionPickerDialog categoryPicker;
    /**
     * Kept in a field so onDestroy can remove the same instance that observeForever added; a
     * second method reference would be a different object and would not be removed.
     */
    public Observer<InsertImageBean> imageStateObserver = this::handleImageState;


    /**
     * Binds the body editor to the view model, starts with submit disabled, and attaches style and
     * textWatcher to every EditText under the scroll layout.
     */
    @Override
    public void initSubclassViews() {
        richTextEditor = (RichTextEditor) getViewById(ViewIds.cnl);
        viewModel.bindEditor(richTextEditor);

        setSubmitEnabled(false);

        bindEditTexts();
    }

    /**
     * Runs after the base setup; initTextCounter reads richTextEditor, so initSubclassViews must
     * already have assigned it.
     */
    @Override
    public void initData() {
        super.initData();
        initTextCounter();
        observeImageState();
        observeRefresh();
        observeUploads();
        observePublishState();
    }

    /**
     * Hands the view model a snapshot of the current title, the body as HTML, the tags and the
     * category name.
     */
    @Override
    public void onCategorySelected() {
        viewModel.setupPublish(isTagsEnabled(), getContentEdit(), richTextEditor, this,
                getContentText(), RichTextConverter.toHtml(richTextEditor),
                getTagList(), getSelectedCategoryName());
    }

    /**
     * The delete key acts on the title field when it has focus, otherwise on the body's edit text.
     */
    @Override
    public void bindEmojiLayout(EmojiLayout emojiLayout) {
        final EditText contentEdit = getContentEdit();
        emojiLayout.setOnEmojiDeleteClickListener(v -> {
            EditText targetEdit = contentEdit.hasFocus() ?
                    contentEdit : richTextEditor.getEditText();
            deleteLastEmojiOrChar(targetEdit);
        });
        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(contentEdit, emoji));
    }


    /**
     * Inserts at the cursor of the given field if it has focus, otherwise at the body's cursor,
     * even when neither field is focused.
     */
    private void insertEmoji(EditText editText, String emoji) {
        if (editText.hasFocus()) {
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        } else {
            int index = richTextEditor.getEditText().getSelectionStart();
            Editable editable = richTextEditor.getEditText().getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        }
    }

    @Override
    public void bindEmojiSwitch(ImageView emojiSwitch) {
        emojiSwitch.setImageResource(DrawableResIds.j7h);
    }

    /**
     * The view model is created here, so every method that uses viewModel depends on this having
     * run first.
     */
    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(PublishViewModel.class);
    }

    /**
     * Publishing from this button goes through the same exit check as the back key.
     */
    @Override
    public void onPublishClick() {
        confirmExit();
    }

    public final void observePublishState() {
        viewModel.getPublishState().observe(this, this::handlePublishResult);
    }

    public final void observeImageState() {
        // observeForever is not tied to this activity's lifecycle, so the handler itself drops
        // events once the activity is finishing or destroyed, and onDestroy removes it from the
        // view model, which outlives an activity recreated on rotation.
        viewModel.getImageState().observeForever(imageStateObserver);
    }

    public final void observeRefresh() {
        viewModel.getRefreshState().observe(this, this::handleRefreshEvent);
    }

    /**
     * Registers observers for the save flag, the category/file list and the image upload result,
     * all tied to this activity's lifecycle.
     */
    public final void observeUploads() {
        viewModel.saveState.observe(this, this::handleSaveEvent);
        viewModel.getCategoryList().observe(this, this::handleCategoryList);

        // 图片上传结果
        viewModel.getUploadResult().observe(this, new ResultObserver2<PublishArticleUpFilePostBean>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(getString(StringResIds.qe));
                dismissLoading();
            }

            @Override
            public void onSuccess(PublishArticleUpFilePostBean result) {
                // Only an upload reporting success goes on to publish.
                if (!result.isUpSuccess()) return;

                // imgUrlMap is used both to build the HTML and for publish; preImgUrlMap goes only
                // to publish.
                Map<String, String> imgUrlMap = result.getImgUrlMap();
                Map<String, String> preImgUrlMap = result.getPreImgUrlMap();

                String imgUrlHtml = RichTextConverter.toHtmlWithImageMap(getEditor(ScheduleTodayActivity.this), imgUrlMap);

                getPublishViewModel(ScheduleTodayActivity.this).publish(
                        getContentText(),
                        imgUrlHtml,
                        getTagList(),
                        getSelectedCategoryName(),
                        preImgUrlMap,
                        imgUrlMap
                );
            }
        });
    }

    /**
     * Loading is dismissed on either outcome. On failure the server message is shown and the
     * screen stays open, so the user can retry.
     */
    private void handlePublishResult(Resource result) {
        dismissLoading();
        if (result.isSuccessed()) {
            ToastUtils.show(getString(StringResIds.qd));
            viewModel.clearDraft();
            // Tells other screens listening on this key that their list should reload.
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(result.getErrorMsg());
        }
    }

    /**
     * State 1 measures the editor, state 2 loads the returned HTML at that width, state 3 ends
     * loading and rebinds fields, state 4 stores the running task, and any other value is treated
     * as failure.
     */
    private void handleImageState(InsertImageBean state) {
        if (isFinishing() || isDestroyed()) return;
        switch (state.getState()) {
            case 1:
                // A spec of 0 is UNSPECIFIED with size 0, so the editor measures to its natural
                // size and getMeasuredWidth is usable in state 2.
                richTextEditor.measure(0, 0);
                break;
            case 2:
                String html = (String) state.getData();
                richTextEditor.setHtmlContent(html, richTextEditor.getMeasuredWidth(), false);
                break;
            case 3:
                LoadingUtils.dismiss(progressDialog);
                hideKeyboard(richTextEditor.getEditText2());
                // New content may add EditText children. Rebinding is safe because bindTextWatcher
                // removes the watcher before adding it.
                bindEditTexts();
                break;
            case 4:
                disposable = (Disposable) state.getData();
                LoadingUtils.dismiss(progressDialog);
                break;
            default:
                LoadingUtils.dismiss(progressDialog);
                ToastUtils.show(getString(StringResIds.qh));
                Throwable error = (Throwable) state.getData();
                break;
        }
    }

    /**
     * Only true shows the loading dialog; false leaves the dialog untouched.
     */
    private void handleRefreshEvent(Boolean refresh) {
        if (refresh) {
            showLoadingDialog();
        }
    }

    private void handleSaveEvent(Boolean save) {
        if (save) {
            showPanelOrTip(false);
        }
    }

    /**
     * Ignores a null or empty list, and does nothing when no categories are loaded, so no upload
     * starts without a chosen category.
     */
    private void handleCategoryList(List<File> imagePaths) {
        if (imagePaths != null && imagePaths.size() != 0) {
            List<InfoPublishCategoryBean> categories = getCategories();
            if (categories == null || categories.size() == 0) return;
            showCategoryDialog(categories, imagePaths);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped; only request code 23 is handled.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        switch (requestCode) {
            case 23:
                handleImagePicked(data);
                break;
        }
    }

    /**
     * The dialog is stored before the view model starts, so the image state handler can dismiss
     * it.
     */
    public final void handleImagePicked(Intent data) {
        progressDialog = LoadingUtils.show(this, getString(StringResIds.q0));
        viewModel.handleImageResult(data);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * The form counts as empty when the title is empty, the body JSON is not valid content and
     * there are no tags. An empty form finishes without asking. Otherwise, confirm saves a draft
     * and cancel clears the stored draft, and both then finish. The saved body is the JSON taken
     * when the dialog opened, while title and tags are read again on confirm.
     */
    public final void confirmExit() {
        final String titleText = getContentText();
        final String json = RichTextConverter.toJson(richTextEditor);
        final boolean isValidJson = RichTextConverter.isValidContent(json);
        final ArrayList<IndexLableLetterBean> tagList = getTagList();
        if (TextUtils.isEmpty(titleText) && !isValidJson && (tagList == null || tagList.size() == 0)) {
            finish();
        } else {
            CommonDialog confirmDialog = new CommonDialog(this, "", getString(StringResIds.qv));
            confirmDialog.setListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();

                        viewModel.saveDraft(getContentText(), json, "", "", getTagList(), getSelectedCategory());
                        finish();
                    }
                }

                @Override
                public void cancel() {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        viewModel.clearDraft();
                        finish();
                    }
                }
            });
            confirmDialog.show();
            confirmDialog.setConfirmText(getString(StringResIds.qk));
        }
    }

    /**
     * Stops any pending image task and detaches the forever observer so the view model no longer
     * holds this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeTask(disposable);
        viewModel.getImageState().removeObserver(imageStateObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autosave is skipped while a submit is in progress or the screen is finishing. Otherwise
        // it uses the inverse of the emptiness test in confirmExit, so an empty form never
        // overwrites a draft.
        if (!viewModel.isSubmitting() && !isFinishing()) {
            final String titleText = getContentText();
            final String json = RichTextConverter.toJson(richTextEditor);
            final boolean isValidJson = RichTextConverter.isValidContent(json);
            final ArrayList<IndexLableLetterBean> tagList = getTagList();
            if (!TextUtils.isEmpty(titleText) || isValidJson || (tagList != null && tagList.size() != 0)) {
                viewModel.saveDraft(getContentText(), json, "", "", getTagList(), getSelectedCategory());
            }
        }
    }

    /**
     * Null and already-disposed tasks are ignored, so calling this twice is harmless.
     */
    public final void disposeTask(Disposable task) {
        if (task != null && !task.isDisposed()) task.dispose();
    }

    /**
     * Removing before adding keeps at most one copy of the watcher per field. A duplicate would
     * add each edit to the shared length counter twice.
     */
    public final void bindTextWatcher(EditText editText) {
        if (editText == null) return;
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * A null child list is ignored; non-EditText views are skipped.
     */
    public final void bindEditTexts() {
        List<View> views = LoginChecker.getChildViews(scrollLayout);
        if (views == null) return;
        for (View v : views) {
            if (v instanceof EditText) {
                Log.e("===z", "allChildView = " + v);
                EditText editText = (EditText) v;
                LoginChecker.applyEditStyle(editText, DrawableResIds.uj);
                bindTextWatcher(editText);
            }
        }
    }

    /**
     * Closes the emoji panel first so it does not sit over the picker.
     */
    public final void showCategoryPicker() {
        if (categoryPicker != null) {
            hideEmojiLayout();
            categoryPicker.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public EditText getInputEdit() {
        return richTextEditor != null ? richTextEditor.getEditText() : null;
    }

    /**
     * Names and ids are parallel lists. Picking the option at index 1 selects categoryIds.get(1),
     * then uploads imagePaths as type "image". Each call replaces categoryPicker with a new
     * dialog.
     */
    public final void showCategoryDialog(List<InfoPublishCategoryBean> infoPublishCategoryBeans, List<File> imagePaths) {
        List<String> options = getCategoryNames(infoPublishCategoryBeans);
        final List<String> categoryIds = getCategoryIds(infoPublishCategoryBeans);
        categoryPicker = new OptionPickerDialog();
        categoryPicker.setOptions(options)
                .setTitle(getResources().getString(StringResIds.i5))
                .setListener(new OptionPickerDialog.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String selectedItem, int selectedIndex) {
                        getPublishViewModel(ScheduleTodayActivity.this)
                                .selectCategory(categoryIds.get(selectedIndex));
                        getPublishViewModel(ScheduleTodayActivity.this)
                                .uploadImages(imagePaths, "image");
                    }
                });
        showCategoryPicker();
    }


    /**
     * Shared by every field bound through bindEditTexts, so all of them feed one running length on
     * the editor. Exceptions are caught and printed so that a failing check does not break typing.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                boolean contentValid = isContentValid();
                String main = s.toString();
                // With a valid form, a count of 5000 still enables submit; 5001 disables it.
                boolean withinLimitAPI = getEditor(ScheduleTodayActivity.this).getLength() <= 5000;
                if (contentValid && withinLimitAPI) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The shared length counter drops by the replaced or deleted chars (count). Deleting 3
            // chars from 10 leaves 7.
            if (count != 0) {
                getEditor(ScheduleTodayActivity.this).setLength(getEditor(ScheduleTodayActivity.this).getLength() - count);
                updateWordCount(getEditor(ScheduleTodayActivity.this).getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter grows by the inserted chars (count). Typing "ab" into an empty
            // field gives 2; a replacement first drops the old chars, then adds the new ones.
            if (count != 0) {
                getEditor(ScheduleTodayActivity.this).setLength(getEditor(ScheduleTodayActivity.this).getLength() + count);
                updateWordCount(getEditor(ScheduleTodayActivity.this).getLength());
            }
        }
    };

    /**
     * Static accessors that the anonymous listeners use to reach the activity's fields.
     */
    public static RichTextEditor getEditor(ScheduleTodayActivity activity) {
        return activity.richTextEditor;
    }

    public static PublishViewModel getPublishViewModel(ScheduleTodayActivity activity) {
        return activity.viewModel;
    }

    /**
     * Sets the starting count and submit state from the body's plain text. Submit starts enabled
     * only if that text is non-empty, the form is valid and the text has at most 5000 chars. It
     * then watches the title field and makes a tap on the body close the emoji panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initTextCounter() {
        int maxLength = 5000;
        boolean isValid = isContentValid();
        String plainText = RichTextConverter.toPlainText(richTextEditor);
        if (!TextUtils.isEmpty(plainText)) {
            updateWordCount(plainText.length());
            boolean withinLimitAPI = plainText.length() <= maxLength;
            if (isValid && withinLimitAPI) {
                setSubmitEnabled(true);
            } else {
                setSubmitEnabled(false);
            }
        } else {
            setSubmitEnabled(false);
        }

        if (contentEdit != null) {
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The minimum-length hint is hidden once the title reaches 5 chars; nothing
                    // here shows it again.
                    if (s.toString().length() >= 5) {
                        if (minLengthHint.getVisibility() == View.VISIBLE) {
                            minLengthHint.setVisibility(View.GONE);
                        }
                    }
                    updateWordCount(richTextEditor.getLength());
                    boolean contentValid = isContentValid();
                    // This limit applies to the title's own length and to the body's running count.
                    boolean withinLimitAPI = s.toString().length() <= maxLength
                            && richTextEditor.getLength() <= maxLength;
                    // Unlike the shared watcher, this one also requires a non-empty title.
                    if (TextUtils.isEmpty(s.toString()) || !contentValid || !withinLimitAPI) {
                        setSubmitEnabled(false);
                    } else {
                        setSubmitEnabled(true);
                    }
                }
            });
        }

        // 监听 内容区 点击事件
        if (richTextEditor.getEditText() != null) {
            richTextEditor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideEmojiLayout();
                }
            });
        }

    }

    @Override
    public int getLayoutId3() {
        return LayoutResIds.jvo;
    }

    /**
     * Video data comes from the view model rather than from this screen.
     */
    @Override
    public PublishVideoDataBean getVideoData() {
        return viewModel.getVideoBean();
    }
}
