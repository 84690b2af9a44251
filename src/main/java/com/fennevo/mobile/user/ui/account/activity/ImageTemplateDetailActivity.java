/*
 * Lets the user edit a notice text of up to 50 characters and submit it through
 * AttentionRepository.submitRoomDesc. The caller passes the current text through start, and
 * bindEvents preloads it into the EditText. The TextWatcher attached in initViews caps the text at
 * 50 characters, toggles the save button and refreshes the counter on every change. A save click
 * is validated in onViewClick, then saveDescription sends the text; on success it is broadcast on
 * the KEY_ANCHOR_NOTICE bus channel and the screen closes, and on failure the server message is
 * shown as a toast.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.ViewTracker;

import java.util.regex.Pattern;

public class ImageTemplateDetailActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");



    /**
     * Text passed in at launch. A save is refused while the input equals it, and an absent launch
     * text is normalised to empty before that comparison.
     */
    public String originalText = "";
    public String inputText = "";

    /**
     * Runs all of its work in afterTextChanged; the two fields hold the cursor range used to
     * decide where excess characters are cut.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        // 起始
        public int etoileStart;
        // 结束
        public int etoileEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // An empty text disables the save button and dims it to half alpha, so the button reflects
        // emptiness before the length cap is applied.
        public void afterTextChanged(Editable s) {
            // 检测文本变化;
            saveButton.setEnabled(!TextUtils.isEmpty(s));
            saveButton.setAlpha(TextUtils.isEmpty(s) ? 0.5F : 1.0F);

            // 判断当前 文本是不是大于50
            etoileStart = noticeEdit.getSelectionStart();
            etoileEnd = noticeEdit.getSelectionEnd();
            // A selection start of 0 (cursor at the front) or -1 (no cursor) would make the delete
            // index below negative, so trimming falls back to the end of the text.
            if (etoileStart <= 0) {
                etoileStart = s.length();
                etoileEnd = s.length();
            }
            // EditText 移除监听
            noticeEdit.removeTextChangedListener(textWatcher);
            // Removes one character just before the cursor per pass. For example, pasting so the
            // text reaches 53 characters with the cursor at 20 deletes at indices 19, 18 and 17,
            // leaving 50 characters and the cursor at 17. The watcher was detached first so these
            // deletes do not re-enter afterTextChanged.
            while (s.length() > 50) { // 当输入字符个数超过最大值
                try {
                    // 删除
                    s.delete(etoileStart - 1, etoileEnd);
                    --etoileStart;
                    --etoileEnd;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // EditText 添加文本变化监听
            noticeEdit.addTextChangedListener(textWatcher);
            // 更新计数器
            updateTextSize();
        }
    };
    public EditText noticeEdit;


    public TextView countText;
    public AttentionRepository userApiService = new AttentionRepository();
    public Button saveButton;


    /**
     * Packs the user info under "info" and the current notice under "AnchorDesc"; bindEvents reads
     * both keys back, so the names must match there.
     */
    public static void start(Activity context, UserInfo info, String desc) {
        Intent intent = new Intent(context, ImageTemplateDetailActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("AnchorDesc", desc);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        saveButton.setOnClickListener(this);
        // 标题栏回调
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleBar, int action, String title) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * Counts UTF-16 chars of the current text, the same unit used by the 50-character cap in the
     * watcher and in onViewClick.
     */
    public final long getTextSize() {
        return noticeEdit.getText().toString().length();
    }


    /**
     * Shows a loading dialog, then hands the text to the repository; exactly one of the callback
     * branches dismisses it.
     */
    public void saveDescription(final String description) {

        showLoadingDialogMessage("保存中…");
        userApiService.submitRoomDesc(description,
                new ApiCallback<String>(ImageTemplateDetailActivity.this) {
                    @Override
                    public void onSuccess(String data) {
                        // Skips UI work when the response arrives after the activity has started
                        // finishing, which avoids touching dialogs and toasts of a closing screen.
                        if (!isFinishing()) {
                            dismissLoading();
                            // Listeners on this bus key receive the new notice before
                            // onSaveSuccess shows the toast and closes this screen.
                            LiveEventBus.get("KEY_ANCHOR_NOTICE").post(description);
                            onSaveSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        if (!isFinishing()) {
                            dismissLoading();
                            showError(errMessage);
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.image_template_detail;
    }

    public void showError(String message) {
        SmsCodeCountdown.Factory.create().showToast(newLayoutInflater(), message,
                DrawableIds3.toast_fail);
    }

    public void onSaveSuccess() {
        String message = getString(StringRes2.save_success);
        showLongToast(message);
        finish();
    }

    public final void updateTextSize() {
        long j = getTextSize();
        // The expression reduces to the current length, so 12 characters display as "12/50".
        countText.setText(50L - (50L - j) + "/50");
    }

    @Override
    public void bindEvents() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");


        String hostDesc = getIntent().getStringExtra("AnchorDesc");
        // A non-empty launch text becomes both the baseline for the unchanged check and the
        // initial content. When the watcher from initViews is already attached, this setText runs
        // it, so the button state and counter follow the preset text.
        if (!TextUtils.isEmpty(hostDesc)) {
            originalText = hostDesc;
            noticeEdit.setText(hostDesc);
            // Puts the cursor after the preset text, so new typing appends and the watcher trims
            // from the end.
            noticeEdit.setSelection(noticeEdit.getText().length());
        } else {
            noticeEdit.setHint("请填写公告信息");
        }
        countText.setText(getTextSize() + "/50");
    }

    @Override
    public void initViews() {
        saveButton = (Button) findViewById(ViewIds6.btn_save);
        noticeEdit = (EditText) findViewById(ViewIds6.et_notice);
        countText = (TextView) findViewById(ViewIds6.tv_count);
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);

        // 添加文本变化监听器
        noticeEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == ViewIds6.btn_save) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            inputText = noticeEdit.getText().toString();
            if (inputText == null) {
                inputText = "";
            }

            int textLength = inputText.length();
            // Checks run in order: blank input (empty or only whitespace) shows the empty hint,
            // then any length outside 2..50 shows the length error. For example, "a" fails the
            // length check, while " a" passes both checks.
            if (textLength == 0 || inputText.trim().length() == 0) {
                String message = getString(StringRes2.notice_empty_hint);
                showLongToast(message);
                return;
            } else if (textLength > 50 || textLength < 2) {
                String message = getString(StringRes2.notice_length_error);
                showLongToast(message);
                return;
            }

            if (TextUtils.isEmpty(originalText)) {
                originalText = "";
            }

            // Blocks a save that would resend the launch text unchanged; only after this check
            // does the request go out.
            if (originalText.equals(inputText)) {
                String message = "请修改公告信息，再保存";
                showLongToast(message);
                return;
            }
            saveDescription(inputText);
        }
    }
}
