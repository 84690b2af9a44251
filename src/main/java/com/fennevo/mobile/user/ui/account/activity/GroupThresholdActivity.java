/*
 * Sets a first password for the user, then reloads the session user before closing. It is started
 * for a result with request code 1100, and each finish path in this class sets RESULT_OK. Submit
 * checks the password and its confirmation, fetches the user record to get a token, then calls
 * bindThirdPhone with the passed user's mobile, the password and that token. Success, a failure
 * with code 200 and the top back button all lead to refreshUserInfo. That method stores the fresh
 * user with the saved area code, broadcasts login and avatar events, and finishes after a delay.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.PasswordEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.IdRes4;
import com.app.mobile1.InputValidator;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.UserSession;

/**
 * 设置密码
 */
public class GroupThresholdActivity extends SystemBarActivity {
    private UserInfo userInfo;
    private Button submitButton;
    private PasswordEditText passwordEdit, confirmEdit;
    private ImageView backButton;
    private AttentionRepository userRepository = new AttentionRepository();
    /**
     * Created along with the activity; it runs the delayed finish in refreshUserInfo.
     */
    private Handler handler = new Handler();
    /**
     * Taken from the launch extra and written into the refreshed user record before that record is
     * stored.
     */
    private String areaNo;

    public static void start(Activity context, UserInfo userInfo, String areaNo) {
        Intent starter = new Intent(context, GroupThresholdActivity.class);
        starter.putExtra("info", userInfo);
        starter.putExtra("areaNo", areaNo);
        // The caller receives this request code together with the result in onActivityResult.
        context.startActivityForResult(starter, 1100);
    }


    @Override
    public void initViews() {
        backButton = findViewById(IdRes4.back_button);
        passwordEdit = (PasswordEditText) findViewById(IdRes4.new_password_edit);
        confirmEdit = (PasswordEditText) findViewById(IdRes4.confirm_password_edit);
        submitButton = (Button) findViewById(IdRes4.submit_button);
    }

    @Override
    public void bindEvents() {
        // May be null when no extra was passed, and verifyAndSubmit checks it before use.
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_set_password;
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back button posts the update event and reloads the user before closing,
                // instead of closing at once.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
                refreshUserInfo();
            }
        });
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == IdRes4.submit_button) {
            String password = passwordEdit.getText().toString();
            String confirm = confirmEdit.getText().toString();
            if (!validatePassword(password, confirm)) return;

            verifyAndSubmit(password);
        }
    }

    /**
     * 提交前验证凭证
     */
    private void verifyAndSubmit(String password) {
        // 显示加载框
        showLoadingDialogMessage("提交中…");
        // The token comes from a fresh fetchUserInfo call, and only then is the password
        // submitted. The dialog shown above is dismissed by submitPassword's callbacks or by the
        // failure branch here.
        if (null != userInfo) {
            userRepository.fetchUserInfo(new ApiCallback<UserInfo>(GroupThresholdActivity.this) {
                @Override
                public void onSuccess(UserInfo data) {
                    // The phone comes from the launch UserInfo, while the token comes from the
                    // newly fetched record.
                    submitPassword(userInfo.getMobile(), password, data.getTk());
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) dismissLoading();
                    String codeString = TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.operation_failed) : msg;
                    showLongToast(codeString);
                }
            });
        }
    }

    /**
     * 提交密码
     */
    private void submitPassword(String phone, String password, String token) {
        userRepository.bindThirdPhone(phone, password, token, new ApiCallback<String>(GroupThresholdActivity.this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) dismissLoading();
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
                showLongToast(AppContext2.getString(StringRes2.operation_succeeded));
                // refreshUserInfo closes the page once the updated user record has been stored.
                refreshUserInfo();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) dismissLoading();
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
                // Code 200 on the failure path is handled as success and goes on to the user
                // reload.
                if (code == 200) {
                    showLongToast(AppContext2.getString(StringRes2.operation_succeeded));
                    refreshUserInfo();
                } else {
                    String codeString = TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.operation_failed) : msg;
                    showLongToast(codeString);
                }
            }
        });
    }

    /**
     * 验证密码
     */
    private boolean validatePassword(String password, String confirm) {
        // Requires a non-empty password of at least six characters that
        // InputValidator.isAlphanumeric accepts, then an exact match with the confirmation. Each
        // failed check shows its own hint and stops.
        if (TextUtils.isEmpty(password) || password.length() < 6 || !InputValidator.isAlphanumeric(password)) {
            ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.password_format_hint), DrawableIds3.ic_toast);
            return false;
        }
        if (!password.equals(confirm)) {
            ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.password_mismatch_hint), DrawableIds3.ic_toast);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back key posts the update event and reports RESULT_OK without reloading the user,
        // unlike the top back button.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Fetches the current user record and makes it the session user before the page closes.
        userRepository.fetchUserInfoById(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                // The fetched record's area code is replaced with the one passed at launch before
                // it is stored in UserSession.
                data.setAreaNo(areaNo);
                UserSession.setUserInfo(data);

                LiveEventBus.get("KEY_UserLoginSuccess").post(data);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());

                // The dialog is dismissed and the page closes one second after the events are
                // posted.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) dismissLoading();
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the server message is shown and the page closes at once, still
                // reporting RESULT_OK.
                ToastUtil.show(msg);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
