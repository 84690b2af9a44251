/*
 * Lets the user change their nickname: the current name arrives in the launching Intent, the
 * server is asked whether a change is allowed, and a valid new name is sent, then written into
 * UserSession and broadcast. bindEvents shows the original name and queries the status without
 * submitting. A submit click checks characters and GBK length (2 to 24). It then submits directly
 * when nicknameBlocked is set, or re-queries the status with autoSubmit so that a non-blocking
 * answer leads to submitNickname. The text watcher keeps input within 24 GBK units, and
 * showStyledHint colours every message shown under the field.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.mobile1.AttentionRepository;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.InputValidator;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.SuperTextView;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.fennevo.mobile.user.data.UserNameAlterData;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MsgV2Activity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public CommonEditText nicknameInput;
    public TextView hintText;
    public Button submitButton;
    public View dividerView;

    /**
     * Text captured at the last submit click; onNicknameUpdated copies it to originalNickname and
     * to the session user.
     */
    public String nickname = "";
    /**
     * Set when the status query returns a prompt and the input is hidden; any failed status query
     * clears it.
     */
    public boolean nicknameBlocked = false;
    /**
     * Name the screen opened with, used to reject submitting an unchanged name.
     */
    public String originalNickname = "";

    public SuperTextView nicknameRow;

    public AttentionRepository userApi = new AttentionRepository();

    /**
     * Passes the UserInfo under the "info" extra, which bindEvents reads back with
     * getParcelableExtra.
     */
    public static void launch(Activity from, UserInfo userInfo) {
        Intent intent = new Intent(from, MsgV2Activity.class);
        intent.putExtra("info", userInfo);
        from.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_msg_v2;
    }

    @Override
    public void initViews() {
        this.submitButton = (Button) this.findViewById(ViewIds6.btn_submit);
        this.nicknameInput = (CommonEditText) this.findViewById(ViewIds6.et_nickname);
        this.dividerView = this.findViewById(ViewIds6.v_divider);
        this.hintText = (TextView) this.findViewById(ViewIds6.tv_hint);
        this.nicknameRow = (SuperTextView) findViewById(ViewIds6.stv_nickname);
        // Keeps long nicknames on one line, cut with an ellipsis at the end.
        this.nicknameRow.getRightTextView().setSingleLine(true);
        this.nicknameRow.getRightTextView().setEllipsize(android.text.TextUtils.TruncateAt.END);
        this.titleBar = (CommonTitleBar) this.findViewById(ViewIds6.title_bar);
    }

    @Override
    public void initData() {
        // Routes the button to onViewClick through the activity itself as click listener.
        this.submitButton.setOnClickListener(this);
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String actionName) {
                if (action == 2) {
                    MsgV2Activity.this.finish();
                }
            }
        });
        this.nicknameInput.addTextChangedListener(this.lengthWatcher);
    }

    @Override
    public void bindEvents() {
        // Missing info leaves originalNickname as the empty string; the status query runs either
        // way, with autoSubmit false, so it can only hide the input and never sends a name.
        UserInfo userInfo = (UserInfo) this.getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            try {
                this.originalNickname = userInfo.getNickName();
                this.nicknameRow.setRightText(this.originalNickname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.fetchNicknameStatus(false);
    }

    @Override
    public void onViewClick(View viewObject) {
        if (viewObject.getId() == ViewIds6.btn_submit) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            this.nickname = this.nicknameInput.getText().toString();
            // Invalid characters are reported in the hint area, while a bad length goes to a toast
            // instead.
            if (!InputValidator.isChineseOrAlnum(this.nickname)) {
                this.showStyledHint(this.getString(StringRes2.nickname_invalid));
                return;
            }

            int gbkLength = InputValidator.getGbkLength(this.nickname);
            // GBK length must be between 2 and 24 inclusive; a length of 25 or of 1 falls to the
            // toast branch.
            if (gbkLength <= 24 && gbkLength >= 2) {
                if (this.originalNickname.equals(this.nickname)) {
                    this.showStyledHint(ResourceUtils.getString(StringRes2.nickname_unchanged));
                    return;
                }
                if (this.nicknameBlocked) {
                    this.submitNickname(this.nickname);
                } else {
                    this.fetchNicknameStatus(true);
                }
            } else {
                this.showLongToast(this.getString(StringRes2.nickname_length_invalid));
            }
        }
    }

    public final void showStyledHint(String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A full-width colon splits the hint: text up to and including the colon uses hint_label,
        // and the rest uses hint_highlight.
        if (hint.contains("\uff1a")) {
            int colonIndex = hint.indexOf("\uff1a");
            builder.append(SpanUtils2.colorText(hint.substring(0, colonIndex + 1), ColorUtils4.getColor(this.context, ColorRes5.hint_label)));
            hint = hint.substring(colonIndex + 1);
            builder.append(SpanUtils2.colorText(hint, ColorUtils4.getColor(this.context, ColorRes5.hint_highlight)));
        } else if (hint.length() > 10) {
            // Without a colon, a hint longer than ten characters has its last ten parsed strictly
            // as yyyy/MM/dd. A match colours the prefix as label and the date as highlight;
            // otherwise the whole hint uses hint_normal. Hints of ten characters or fewer go
            // straight to hint_normal.
            String datePart = hint.substring(hint.length() - 10);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            try {
                formatter.setLenient(false);
                formatter.parse(datePart);
                builder.append(SpanUtils2.colorText(hint.substring(0, hint.length() - 10), ColorUtils4.getColor(this.context, ColorRes5.hint_label)));
                builder.append(SpanUtils2.colorText(datePart, ColorUtils4.getColor(this.context, ColorRes5.hint_highlight)));
            } catch (Exception e) {
                builder.append(SpanUtils2.colorText(hint, ColorUtils4.getColor(this.context, ColorRes5.hint_normal)));
                e.printStackTrace();
            }
        } else {
            builder.append(SpanUtils2.colorText(hint, ColorUtils4.getColor(this.context, ColorRes5.hint_normal)));
        }
        this.hintText.setText(builder);
    }

    public final void fetchNicknameStatus(boolean autoSubmit) {
        // Asks userApi.updateName for the nickname status; autoSubmit only matters on a success
        // that carries no blocking prompt.
        this.userApi.updateName(new ApiCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData result) {
                // Any success turns promptEnabled off, so later failures with an empty message
                // will show the network hint.
                MsgV2Activity.this.promptEnabled = false;
                // A block needs all three conditions: a result, isUpdatedNickname false and a
                // non-empty prompt. The input, button and divider are then hidden and the prompt
                // is shown instead.
                if (result != null && !result.isUpdatedNickname() && !TextUtils.isEmpty(result.getUpdateNicknamePrompt())) {
                    MsgV2Activity.this.submitButton.setVisibility(View.GONE);
                    MsgV2Activity.this.dividerView.setVisibility(View.GONE);
                    MsgV2Activity.this.nicknameInput.setVisibility(View.GONE);
                    MsgV2Activity.this.showStyledHint(result.getUpdateNicknamePrompt());
                    MsgV2Activity.this.nicknameBlocked = true;
                } else if (autoSubmit) {
                    MsgV2Activity.this.submitNickname(MsgV2Activity.this.nickname);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                MsgV2Activity.this.nicknameBlocked = false;
                // The network hint appears only for an empty message while promptEnabled is false.
                // Because promptEnabled starts true, the first query failing stays silent, while a
                // later failed submit-time query shows "*" plus the network error text. Failures
                // that carry a message show nothing here.
                if (!MsgV2Activity.this.isFinishing() && TextUtils.isEmpty(message) && !MsgV2Activity.this.promptEnabled) {
                    String netErrorText = ResourceUtils.getString(StringRes2.network_error);
                    MsgV2Activity.this.showStyledHint("*" + netErrorText);
                }
                MsgV2Activity.this.promptEnabled = false;
            }
        });
    }

    /**
     * Sends the name as the single "nickName" parameter while a loading dialog is shown; both
     * callbacks skip UI work once the activity is finishing.
     */
    public void submitNickname(String nickname) {
        this.showLoadingDialogMessage(ResourceUtils.getString(StringRes2.nickname_submitting));
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickname);
        this.userApi.submitUserIdMap(params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!MsgV2Activity.this.isFinishing()) {
                    MsgV2Activity.this.dismissLoading();
                    MsgV2Activity.this.onNicknameUpdated();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // An empty failure message falls back to the network error text; because of the
                // "*" prefix, a message over ten characters goes through the date check in
                // showStyledHint.
                String fallbackMsg = TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.network_error) : message;
                if (!MsgV2Activity.this.isFinishing()) {
                    MsgV2Activity.this.dismissLoading();
                    MsgV2Activity.this.showStyledHint("*" + fallbackMsg);
                }
            }
        });
    }

    public void onNicknameUpdated() {
        this.showLongToast(this.getString(StringRes2.nickname_update_success));
        // Updating originalNickname means a further submit of the same name is rejected as
        // unchanged; the name is also copied into the stored session user when one exists.
        this.originalNickname = this.nickname;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(this.nickname);
            UserSession.setUserInfo(userInfo);
        }
        // Broadcasts on "KEY_UpdateUserInfo" with 1 first and the new nickname in the fourth
        // position; the other fields are empty strings.
        LiveEventBus.get("KEY_UpdateUserInfo").post(
                new UpdateUserInfo(1, "", "", this.nickname, "", "")
        );
        finish();
    }

    public TextWatcher lengthWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit clears the hint and enables the button only for non-empty text.
            MsgV2Activity.this.hintText.setText("");
            MsgV2Activity.this.submitButton.setEnabled(!TextUtils.isEmpty(editable));
            MsgV2Activity.this.submitButton.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1.0f);
            this.selectionStart = MsgV2Activity.this.nicknameInput.getSelectionStart();
            this.selectionEnd = MsgV2Activity.this.nicknameInput.getSelectionEnd();
            // The watcher detaches itself while deleting so that its own edits do not re-enter
            // afterTextChanged, and reattaches once the text fits.
            MsgV2Activity.this.nicknameInput.removeTextChangedListener(MsgV2Activity.this.lengthWatcher);
            // 超过长度上限时从光标处向前删除
            while (InputValidator.getGbkLength(editable.toString()) > 24) {
                editable.delete(this.selectionStart - 1, this.selectionEnd);
                this.selectionStart--;
                this.selectionEnd--;
            }
            MsgV2Activity.this.nicknameInput.addTextChangedListener(MsgV2Activity.this.lengthWatcher);
        }
    };

    /**
     * Starts true and is set false by the first status callback of either kind; it only gates the
     * network hint in onFailed.
     */
    public boolean promptEnabled = true;
}
