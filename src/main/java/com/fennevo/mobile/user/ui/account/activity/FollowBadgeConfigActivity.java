/*
 * Lets the user edit their personal description, capped at 100 characters, and save it to the
 * server. The incoming UserInfo prefills the input and becomes savedDesc. A text watcher trims
 * input past 100 characters and keeps the counter and the save button in step. On save the text is
 * converted, then checked for being blank, too long or unchanged, and sent as a one-entry map.
 * Success updates the session user, posts an update event and closes the screen; failure shows the
 * server's message in errorText.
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
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.MsgContentCodec;
import com.app.mobile1.StringRes2;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FollowBadgeConfigActivity extends SystemBarActivity {

    public AttentionRepository repository = new AttentionRepository();
    /**
     * Holds the converted text of the latest save attempt, which onSaveSucceeded later copies into
     * savedDesc and into the session user.
     */
    public String newDesc = "";
    /**
     * The description already on the server; a save is refused while the converted input equals
     * it.
     */
    public String savedDesc = "";
    public CommonTitleBar titleBar;
    public Button saveButton;
    public EditText contentInput;
    public TextView countText;
    public TextView errorText;
    public static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * The UserInfo goes under the "info" key that bindEvents reads back with getParcelableExtra.
     */
    public static void start(Activity activity, UserInfo info){
        Intent intent = new Intent(activity, FollowBadgeConfigActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    public TextWatcher textWatcher = new TextWatcher() {

        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            errorText.setText("");
            // Empty text disables the button and dims it to half opacity, so a blank description
            // cannot be submitted by tapping.
            saveButton.setEnabled(!TextUtils.isEmpty(s));
            saveButton.setAlpha(TextUtils.isEmpty(s) ? 0.5f : 1);
            selectionStart = contentInput.getSelectionStart();
            selectionEnd = contentInput.getSelectionEnd();
            // s.delete would fire afterTextChanged again, so the watcher is detached while
            // trimming and reattached afterwards.
            contentInput.removeTextChangedListener(this);
            // 限制最多100个字符
            while (s.length() > 100) {
                // 以上超出字符限制
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            contentInput.addTextChangedListener(this);

            updateCountText();
        }

    };

    public final long getContentLength() {
        long desLength = 0;
        if (contentInput != null && contentInput.getText() != null) {
            desLength = contentInput.getText().length();
        }
        return desLength;
    }

    public final void updateCountText() {
        long len = getContentLength();
        // 100 - (100 - len) equals len, so the label shows how many characters are entered; 37
        // characters give "37/100".
        long left = 100 - (100 - len);
        countText.setText(left + "/100");
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_follow_badge_config;
    }

    @Override
    public void bindEvents() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null){
            String personalDesc = userInfo.getPersonalDesc();
            if (!TextUtils.isEmpty(personalDesc)){
                contentInput.setText(personalDesc);
                contentInput.setSelection(contentInput.getText().length());
            }
            // Can be null when the user has no description; onViewClick turns that into "" before
            // comparing.
            savedDesc = personalDesc;
        }

        countText.setText(getContentLength() + "/100");
    }

    @Override
    public void initViews() {
        saveButton = findViewById(IdRes4.save_btn);
        contentInput = findViewById(IdRes4.content_input);
        countText = findViewById(IdRes4.count_text);
        errorText = findViewById(IdRes4.error_text);
        titleBar = findViewById(IdRes4.title_bar);
        contentInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        saveButton.setOnClickListener(this);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar action code 2 closes the screen without saving.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == IdRes4.save_btn){
            ViewTracker.INSTANCE.vibrateIfAllowed();
            newDesc = contentInput.getText().toString();
            // The checks below run on the converted text, so its length, not the raw input's, is
            // what must stay within 100.
            newDesc = MsgContentCodec.convert(newDesc);

            if (newDesc.trim().length() == 0) {
                showError("简介不能为空");
                return;
            }

            if (newDesc.length() > 100) {
                showError("简介不能超过100字");
                return;
            }

            // Turning null into "" lets the equals call below run without a null check.
            if (TextUtils.isEmpty(savedDesc)){
                savedDesc = "";
            }

            if (savedDesc.equals(newDesc)) {
                showError("请修改个人简介，再保存");
                return;
            }

            saveDesc(newDesc);
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public void saveDesc(String desc){
        showLoadingDialogMessage("保存中…");
        Map<String, String> request = new HashMap<>();
        request.put("personalDesc", desc);
        // Both callbacks check isFinishing, so a reply that arrives after the screen has closed
        // does not touch its dialog or views.
        repository.submitUserIdMap(request, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()){
                    dismissLoading();
                    onSaveSucceeded();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (!isFinishing()){
                    dismissLoading();
                    showError(error);
                }
            }
        });
    }

    public void showError(String info){
        errorText.setText("*" + info);
    }

    public void onSaveSucceeded(){
        showLongToast(getString(StringRes2.save_succeeded));
        savedDesc = newDesc;

        // The cached session user is changed in place and stored again, so later reads from
        // UserSession return the new description.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null){
            userInfo.setPersonalDesc(savedDesc);
            UserSession.setUserInfo(userInfo);
        }

        // Posts type 7 with the new description in the last field on the "KEY_UpdateUserInfo"
        // channel, so observers of that key receive it before the screen finishes.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "", "", "",
                newDesc));

        finish();
    }
}
