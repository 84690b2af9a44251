/*
 * Runs the login screen. It wires the phone, SMS-code and password inputs, checks them on each
 * keystroke and again on submit, and sends requests through LoginViewModel, whose LiveData results
 * initData observes. initData uses the view fields bound in initViews and the loginViewModel
 * fetched in onPostInit, so both must run before it. Every successful login goes through
 * handleUserInfo, which either opens GroupThresholdActivity or starts a guest login that ends in
 * onLoginSucceeded, which broadcasts over LiveEventBus and closes the page. passwordLoginMode, set
 * by the tab listener, decides which fields and which request each check uses.
 */
package com.app.mobile.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd1.data.LoginParams;
import com.fennevo.mobile.user.data.ThirdLoginData;
import com.fennevo.mobile.user.ui.account.activity.GroupThresholdActivity;
import com.app.mobile1.ActivityCallback;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AuthRequest;
import com.app.mobile1.ClickThrottle;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.DomainManager;
import com.app.mobile1.ExposureHelper;
import com.app.mobile1.HandlerWrapper;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.InputValidator;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.LoginViewModel;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Resource;
import com.app.mobile1.AppLogger;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ThirdPartyTracker;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.UrlConfig;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewTracker;

import java.io.Serializable;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * instead of by class.
 */
@Route(path = "/USER/LoginRegisterActivity")
public class UserLoginActivity extends SystemBarActivity
{
    /**
     * Phone number with spaces removed, refreshed from phoneInput on each send-code or login
     * click; the captcha success callback and performPasswordLogin read this cached copy, not the
     * live field.
     */
    public String phoneNumber; // 手机号
    /**
     * Set only in password mode on a login click, after the length and alphanumeric checks pass,
     * and read later by performPasswordLogin.
     */
    public String password; // 密码
    /**
     * Country calling code passed to every validator and request; nothing in this class reassigns
     * it from "86", and onLoginSucceeded stamps it into the stored user.
     */
    public String areaNo = "86";; // 区域代码
    /**
     * Optional request parameters taken from the "params" extra in onPostInit; stays null if the
     * extra is missing or of another type, and is passed unchanged to phone login.
     */
    public LoginParams loginParams;
    public LoginViewModel loginViewModel;
    /**
     * Changed only by the tab listener; it picks the input that updateLoginButtonEnabled checks
     * and the branch that onLoginClicked takes, and it stops refreshSendCodeButton from acting in
     * password mode.
     */
    public boolean passwordLoginMode = false; //true 密码登录, false 手机号登录
    public final String phCountryCode = "63";
    public final String khCountryCode = "855";
    public final String myCountryCode = "60";
    public final String hkCountryCode = "852";
    public CountryCodePopup pendingDialog = null;
    /**
     * Created once in initViews; while it exists, both send-code and password login go through its
     * verification first, and its onSuccess uses pendingLogin to choose the follow-up.
     */
    public CaptchaHelper captchaHelper;
    /**
     * Tells the captcha success callback what was being verified: true resumes a password login,
     * false sends an SMS code. It is set around startVerify and cleared on success.
     */
    public boolean pendingLogin = false;

    /**
     * Read from the "GO_USER_LOGIN_CHANNEL" extra in parseIntent, defaulting to 0; even with
     * channel 1, the H5 request is skipped once the third-party flow has succeeded.
     */
    public int loginChannel = 0; //登录页来源, 为1时登录成功后打开H5活动页面

    /**
     * Mirror of the agreement checkbox, toggled by the agreement row and synced again from the
     * checkbox on every login click.
     */
    public boolean agreementChecked = true;
    /**
     * Filled from the "appointment" extra in initViews; when true, onLoginSucceeded also posts
     * KEY_APPOINTMENT_LOGIN_SUCCESS.
     */
    public boolean appointmentLogin = false; //是否预约登录

    /**
     * Set when thirdLoginResult reports success and never cleared, so for the rest of this page's
     * life the KEY_UserLoginSuccess observer skips the H5 event.
     */
    public boolean thirdLoginSucceeded = false;

    /**
     * Replaced on each third-party click; onActivityResult and the
     * KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_ observer forward to whichever instance is current, and
     * both check for null first.
     */
    public HandlerWrapper thirdAuthHelper;
    /**
     * Main-thread handler for the delayed navigation and close; onDestroy removes its callbacks
     * and nulls it, so no posted runnable runs against the destroyed page.
     */
    public Handler mainHandler = new Handler();

    public ImageView backButton;
    public TextView helpTextView, pageTitleView;
    public SlidingTabLayout loginTabLayout;
    public LinearLayout phoneLoginLayout;
    public RelativeLayout passwordLoginLayout;
    public CommonEditText codeEditText, inviteCodeEditText,phoneInput;
    public TextView sendCodeView,errorTextView,forgotPasswordView,userAgreementView,privacyPolicyView;
    public LoginPasswordEditTextWithoutLightLine passwordEditText;
    /**
     * Countdown helper for the send-code button: startCountdown runs after a send request and
     * cancelCountdown in onSendCodeFailed.
     */
    public SmsCodeCountdown loginHelper;

    public CheckBox agreementCheckBox;
    public Button loginButton;
    public ImageView wechatLoginButton,qqLoginButton, weiboLoginButton, debugEntryIcon;

    /**
     * Attaches the click listeners and text watchers and subscribes to the LiveEventBus keys and
     * LoginViewModel results. Every observer is registered with this activity as lifecycle owner,
     * so none outlives the page.
     */
    @Override
    public void initData() {
        // 初始化验证码工具
        loginHelper = ((SmsCodeCountdown.Factory) null).create();
        DimenUtils.INSTANCE.postExpandTouchArea(backButton);
        // Each clickable view reports to this activity; onViewClick dispatches by view id after a
        // repeat-click check.
        backButton.setOnClickListener(this);
        helpTextView.setOnClickListener(this);
        pageTitleView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        debugEntryIcon.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);
        weiboLoginButton.setOnClickListener(this);
        // 发送验证码初始状态：默认可点击
        setSendCodeEnabled(true);

        // The agreement row flips the flag and pushes it to the checkbox, keeping the two in step;
        // onLoginClicked reads the checkbox itself.
        findView(IdRes4.agreementToggle).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                agreementChecked = !agreementChecked;
                agreementCheckBox.setChecked(agreementChecked);
            }
        });

        // 监听手机号输入
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lets InputValidator reformat the text as typed; spaces are stripped from the
                // text before each length and validity check below.
                InputValidator.formatPhoneText(phoneInput, s, start, before);
                // 输入达到最小长度时开始校验
                 if(InputValidator.hasMinimumLength(areaNo, phoneInput.getText().toString().replaceAll(" ", ""))){
                     if(!InputValidator.isValidPhoneNumber(areaNo, phoneInput.getText().toString().replaceAll(" ", ""))){
                         phoneInput.setTextColor(ColorUtil.getColor(context, ColorRes5.errorColor));
                         errorTextView.setText(AppContext2.getString(StringRes2.phoneFormatInvalidMessage));
                         errorTextView.setVisibility(View.VISIBLE);
                     }else{
                         phoneInput.setTextColor(ColorUtil.getColor(context, ColorRes5.normalColor));
                         errorTextView.setText("");
                         errorTextView.setVisibility(View.GONE);
                     }
                 }else{
                     phoneInput.setTextColor(ColorUtil.getColor(context, ColorRes5.normalColor));
                     errorTextView.setText("");
                     errorTextView.setVisibility(View.GONE);
                 }
                // Runs on every keystroke whether or not the number is valid; the button only
                // needs non-empty fields, and full validation waits for the click.
                updateLoginButtonEnabled();
            }
        });

        // 验证码输入
        codeEditText.setTextColor(ColorUtil.getColor(context, ColorRes5.normalColor));
        // Caps the code at 6 characters, matching the isSixDigits check in onLoginClicked; a
        // shorter code can still enable the button but is rejected on click.
        codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // The code and password watchers do the same two refreshes and do not validate the
        // content.
        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSendCodeButton(); // 验证码输入后，刷新发送验证码按钮状态
                updateLoginButtonEnabled(); // 每次输入变化都更新登录按钮
            }
        });

        // 密码输入
        passwordEditText.setTextColor(ColorUtil.getColor(context, ColorRes5.normalColor));
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSendCodeButton(); // 密码输入后，刷新发送验证码按钮状态
                updateLoginButtonEnabled(); // 每次输入变化都更新登录按钮
            }

        });
        // Caps the password at 12 characters; onLoginClicked also requires at least 6, so accepted
        // lengths run from 6 to 12.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // Any screen that posts true to LOGIN_FINISH closes this page through onLoginFinish.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, this::onLoginFinish);
        // 用户登录成功状态
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        if(loginChannel == 1 && !thirdLoginSucceeded){//如果不是第三方登录成功时，调用此方法
                            // With channel 1, a login that did not come through the third-party
                            // result asks another screen to open the H5 activity page before this
                            // one finishes.
                            LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES",Boolean.class).post(Boolean.TRUE);
                        }
                        finish(); // 关闭登录页
                    }
                });

        // Forwards the intent only while the current auth helper was created with platform type 7,
        // the type that a click on wechatLoginIcon passes to startThirdPartyLogin; helpers of
        // other types never see it.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        if (thirdAuthHelper != null && thirdAuthHelper.getPlatformType() == 7) {
                            thirdAuthHelper.handleIntent(intent);
                        }
                    }
                });

        // Third-party authorization result. On success, an account that is already bound logs
        // straight in through bindThirdParty, whose result arrives in bindResult; an unbound one
        // opens ThirdBindPhoneActivity.
        loginViewModel.thirdLoginResult.observe(this, new Observer<Resource<ThirdLoginData>>() {
            @Override
            public void onChanged(Resource<ThirdLoginData> r) {
                // Clears the loading dialog from startThirdPartyLogin on both outcomes.
                dismissLoading();
                if(r.isSuccessed()){
                    final ThirdLoginData data = r.getData();
                    thirdLoginSucceeded = true;
                    //第三方登录状态
                    UmengUtil.reportClickStatus(context, "AJ_login", AppContext2.getString(StringRes2.loginEventName), AppContext2.getString(StringRes2.loginSuccessLabel),  200);
                    if(data.isIsBind()){//第3方账号已绑定过手机号,直接执行登录
                        loginViewModel.bindThirdParty(data);
                    }else{//授权登录成功,但手机号未绑定,执行绑定调取
                        ThirdBindPhoneActivity.start(UserLoginActivity.this, data);
                    }
                }else{
                    showLongToast(AppContext2.getString(StringRes2.loginFailedLabel));
                    //第三方登录状态
                    UmengUtil.reportClickStatus(context, "AJ_login", AppContext2.getString(StringRes2.loginEventName), AppContext2.getString(StringRes2.loginFailedLabel),  -100);
                }
            }
        });

        // On failure, onSendCodeFailed resets the countdown and the button, and the toast shows
        // the server message, or fixed fallback text when the message is empty.
        loginViewModel.smsResult.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                onSendCodeFailed();
                ToastUtil.show(TextUtils.isEmpty(errorMessage) ? "\u7f51\u7edc\u5f00\u4e86\u5c0f\u5dee,\u8fde\u63a5\u5931\u8d25~" : errorMessage);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.show("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff01");
            }
        });


        // 用户登录结果

        loginViewModel.loginResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Once the page is finishing, all error handling stops here, including the
                // analytics report below.
                if(isFinishing()) return;
                // 取出缓存好的登录失败时的请求数据
                Object cacheObj = getLastValue();
                // Only a Map counts as cached parameters; any other value skips the error UI, but
                // the failure is still reported below.
                if (cacheObj instanceof Map<?, ?>) {
                    try {
                        // Unchecked cast: a value of the wrong type under one of the keys throws
                        // ClassCastException, which the catch absorbs, so the report below still
                        // runs.
                        final Map<String, Object> map = (Map<String, Object>) getLastValue();
                        final String phoneStr = (String) map.get(loginViewModel.phoneNumKey);
                        final String pwdStr = (String) map.get(loginViewModel.passwordKey);
                        final String areaNo = (String) map.get(loginViewModel.areaNoKey);
                        final LoginParams mLoginParams = (LoginParams) map.get(loginViewModel.loginParamsKey);
                        // Because the parameter itself is reassigned, the substituted message is
                        // also what UmengUtil receives below.
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = AppContext2.getString(StringRes2.unknownErrorMessage);
                        }
                        // Type 1 makes a confirmed retry in handleLoginError go through
                        // loginByPhoneFull.
                        handleLoginError(1, phoneStr, pwdStr, areaNo, mLoginParams,errorCode,errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.reportClickStatus(getActivityContext(), "AJ_login", AppContext2.getString(StringRes2.loginFailedEventName), errorMessage,  errorCode);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // A non-empty token is stored before handleUserInfo runs, so the session already
                // holds it when the follow-up requests start.
                if(data!=null){
                    String token = data.getToken();
                    if(!TextUtils.isEmpty(token)) {
                        UserSession.setToken(token);
                    }
                    handleUserInfo(data);
                    // After the session is updated, passes the API base URL, the header map and
                    // the channel value to ThirdPartyTracker.
                    ThirdPartyTracker.trackView(UserLoginActivity.this, DomainManager.getInstance().getApiUrl(),
                            ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
                }
            }
        });

        // 用户名密码登录结果
        loginViewModel.usernameLoginResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if(isFinishing()) return;
                // 处理错误
                Object cacheObj = getLastValue();
                if (cacheObj instanceof Map<?, ?>) {
                    try {
                        final Map<String, Object> map = (Map<String, Object>) getLastValue();
                        final String username = (String) map.get(loginViewModel.usernameKey);
                        final String pwdStr = (String) map.get(loginViewModel.passwordKey);
                        final String areaNo = (String) map.get(loginViewModel.areaNoKey);
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = AppContext2.getString(StringRes2.unknownErrorMessage);
                        }
                        handleLoginError(0, username, pwdStr, areaNo, null,errorCode,errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.reportClickStatus(getActivityContext(), "AJ_login", AppContext2.getString(StringRes2.passwordLoginTitle), errorMessage,  errorCode);
            }
            @Override
            public void onSuccess(UserInfo data) {
                // A null user is ignored.
                if (data == null) return;
                // While the page is open, the normal handleUserInfo flow runs; if it is already
                // finishing, only the session is stored and the success event is posted, so other
                // screens still learn of the login.
                if(!isFinishing()) {
                    // 处理用户信息
                    handleUserInfo(data);
                    // 上报登录成功
                    UmengUtil.reportClickStatus(getActivityContext(), "AJ_login", AppContext2.getString(StringRes2.passwordLoginTitle), 
                            AppContext2.getString(StringRes2.loginSuccessLabel), 200);
                }else {
                    //页面正在关闭时登录成功,需要通知其他页面登录成功
                    UserSession.setUserInfo(data);
                    LiveEventBus.get("KEY_UserLoginSuccess").post(data);
                }
            }
        });

        // Result of loginAsGuest, which handleUserInfo starts when isRes is not "1"; an error
        // shows the message and closes the page, while success goes to onLoginSucceeded.
        loginViewModel.guestLoginResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
                dismissLoading();
                finish();
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                if(userInfo!=null){
                    onLoginSucceeded(userInfo);
                }
            }
        });

        // Result of bindThirdParty for an already bound third-party account; success stores the
        // token and reuses handleUserInfo like the other login paths.
        loginViewModel.bindResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                showLongToast(errorMessage);
                AppLogger.log("0xAuth/hw",  AppContext2.getString(StringRes2.loginFailedLabel));
            }
            @Override
            public void onSuccess(UserInfo data) {
                String token = data.getToken();
                if(!TextUtils.isEmpty(token)) {
                    UserSession.setToken(token);
                }
                AppLogger.log("0xAuth/hw",  AppContext2.getString(StringRes2.loginSuccessLabel));
                handleUserInfo(data);
            }
        });
        // Registers the send-code and login buttons with ExposureHelper once their listeners are
        // in place.
        ExposureHelper.trackExposure(sendCodeView);
        ExposureHelper.trackExposure(loginButton);
    }

    /**
     * Only true closes the page; false is ignored.
     */
    private void onLoginFinish(Boolean shouldFinish) {
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Shows loading, replaces thirdAuthHelper with a helper for the given platform type, and
     * starts its login. Failure and cancel only clear loading; an authorization request goes to
     * loginWithThirdParty, and its outcome arrives in the thirdLoginResult observer.
     */
    public final void startThirdPartyLogin(final int requestType){
        showLoadingDialogMessage(getString(StringRes2.loadingMessage));
        thirdAuthHelper = new HandlerWrapper(this, requestType, new ActivityCallback() {
            @Override
            public void onFailed(int requestType, int errorCode, String msg) {
                dismissLoading();
                showLongToast(TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.thirdLoginFailedMessage) : msg);
            }

            @Override
            public void onCancelled(int requestType) {
                dismissLoading();
            }

            @Override
            public void onAuthRequest(int requestType, final AuthRequest request) {
                loginViewModel.loginWithThirdParty(request, requestType);
            }
        });
        // login is called after the field is assigned, so callbacks arriving through
        // onActivityResult or the intent event reach this helper.
        thirdAuthHelper.login();
    }

    // ==================== 处理用户信息 ====================
    public void handleUserInfo(UserInfo data) {
        // 保存用户信息
        UserSession.setUserInfo(data);
        // Runs right after the user is stored, on every success path that reaches this method:
        // phone, password, third-party bind and the bind-phone activity result.
        loginViewModel.logout(); // 清除缓存参数
        // An isRes of "1" takes the path that reports a registration: it clears the code, opens
        // GroupThresholdActivity after 1000 ms and sends any stored channel number with the uid.
        // Any other value, null included, starts a guest login that ends in onLoginSucceeded.
        if (data.getIsRes() != null && data.getIsRes().equals("1")) {
            codeEditText.setText(""); // 清空验证码
            // The delay runs through mainHandler, so onDestroy cancels it if the page closes
            // within that second.
            mainHandler.postDelayed(() -> navigateToGroupThreshold(data), 1000);
            // 更新渠道号
            String channelNum = PreferenceStore.getString("SP_CHANNEL_NUM");
            // Skipped when nothing has been saved under SP_CHANNEL_NUM.
            if (!TextUtils.isEmpty(channelNum)) {
                loginViewModel.loginWithDeviceId(channelNum, String.valueOf(data.getUid()));
            }
        } else {
                     UmengUtil.reportClickStatus(context, "AJ_login", AppContext2.getString(StringRes2.loginFailedEventName), 
                             AppContext2.getString(StringRes2.loginSuccessLabel), 200);//游客登录
                          // Loading stays up until guestLoginResult reports back: on success,
                          // closeActivity dismisses it after 2000 ms; on error, the page finishes.
                          showLoadingDialogMessage(AppContext2.getString(StringRes2.loginFailedToast));
                          loginViewModel.loginAsGuest();
        }
    }

    /**
     * 登录失败处理
     * @param loginType 0 用户名登录, 1 手机号登录
     * @param phoneCode 手机号
     * @param passwordCode 密码
     * @param loginParams 登录参数
     * @param errorCode 返回的错误码
     * @param errorMessage 返回的错误原因
     */
    public void handleLoginError(int loginType, final String phoneCode, final String passwordCode, final String areaNo,
                                 final LoginParams loginParams,final int errorCode,String errorMessage) {
             // An empty message falls back to a default string, and loading is cleared before the
             // code decides between the dialog and the inline error.
             if(TextUtils.isEmpty(errorMessage)){
                 errorMessage = AppContext2.getString(StringRes2.defaultErrorMessage);
             }
             dismissLoading();
             // Error code 132007 shows a confirm dialog instead of the inline error; confirming
             // resends the same credentials with the final boolean set to true, and cancelling
             // only closes the dialog. Any other code clears the inputs and shows the message
             // under the form.
             if (errorCode == 132007) {
                 final CommonDialog commonDialog = new CommonDialog(UserLoginActivity.this, "", AppContext2.getString(StringRes2.kickedOutMessage));
                 commonDialog.setListener(new CommonDialog.ButtonListener() {
                     @Override
                     public void onConfirm() {
                         if (commonDialog != null)
                             commonDialog.dismiss();
                         if (loginType == 0) {
                             showLoadingDialogMessage(getString(StringRes2.loadingMessage));
                             loginViewModel.loginByUsernameFull(phoneCode, passwordCode, areaNo,true);
                         }else if (loginType == 1) {
                             showLoadingDialogMessage(getString(StringRes2.loadingMessage));
                             // The phone retry reads the invite code from the field at confirm
                             // time, not the value sent with the first attempt.
                             loginViewModel.loginByPhoneFull(phoneCode, passwordCode, areaNo, loginParams,true,inviteCodeEditText.getText().toString());
                         }

                     }
                     @Override
                     public void cancel() {
                         if (commonDialog != null)
                             commonDialog.dismiss();
                     }
                 });
                 commonDialog.show();
                 commonDialog.setConfirmText(AppContext2.getString(StringRes2.confirmButtonText));
                 commonDialog.setCancelText(AppContext2.getString(StringRes2.cancelButtonText));
             } else {
                 // Clears both inputs whatever the mode; the watchers fire on setText and disable
                 // the login button until the user types again.
                 codeEditText.setText("");
                 passwordEditText.setText("");
                 errorTextView.setText(errorMessage);
                 errorTextView.setVisibility(android.view.View.VISIBLE);
             }
         }
    /**
     * Undoes a send-code attempt: clears the code, enables the button again only when a phone
     * number is present, restores the default label and stops the countdown.
     */
    public void onSendCodeFailed(){
        // 请求失败后，恢复发送验证码按钮状态和文字
        codeEditText.setText("");
        // 判断手机号是否为空，若不为空则恢复发送验证码按钮可点击
        String phone = phoneInput.getText().toString().trim();
        // With an empty phone field, the button keeps whatever enabled state it had.
        if (!StringUtils4.isEmpty(phone)) {
            setSendCodeEnabled(true);
        }
                sendCodeView.setText(getString(StringRes2.sendCodeDefaultLabel));
        loginHelper.cancelCountdown();
    }

    /**
     * Last step of the guest-login path. It stores the user with this page's areaNo and posts
     * KEY_UserLoginSuccess, whose observer here also finishes the page, then the avatar URL and,
     * for appointment logins, the appointment event.
     */
    public void onLoginSucceeded(UserInfo mUserInfo){
        mUserInfo.setAreaNo(areaNo);
        UserSession.setUserInfo(mUserInfo);//全局变量缓存用户信息
        UserSession.setFlag(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(mUserInfo);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(mUserInfo.getImg());//登陆成功后,更新当前头像地址
        if (appointmentLogin) {
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        // A second route to closing; closeActivity checks isFinishing, so it does nothing if the
        // success observer has already finished the page.
        mainHandler.postDelayed(() -> closeActivity(), 2000);
    }

    /**
     * Night mode uses a half-transparent bar in the fixed status-bar colour; day mode uses dark
     * icons on the base class's status-bar colour.
     */
    @Override
    public void applyStatusBar() {
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this)
                    .statusBarAlpha(false, 0.5f)
                    .statusBarColor(ColorIds.statusBarColor)
                    .init();
        } else {
            StatusBarStyler.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(getStatusBarColor())
                    .init();
        }
    }

    /**
     * Runs 1000 ms after handleUserInfo sees isRes "1": dismisses loading if the page is still
     * open, reports a registration twice through UmengUtil, then opens GroupThresholdActivity with
     * the user and area code. This page is not finished here.
     */
    private void navigateToGroupThreshold(UserInfo mUserInfo) {
        if(!isFinishing()) {
            dismissLoading();
        }
        // 埋点上报：注册
        UmengUtil.reportRegister(context);
        //注册状态
        UmengUtil.reportClickStatus(context,
                "AJ_register", AppContext2.getString(StringRes2.registerEventName), 
                AppContext2.getString(StringRes2.registerEventValue), 200);
        GroupThresholdActivity.start(this, mUserInfo,areaNo);
    }

    /**
     * Does nothing once the page is finishing, so repeated close requests have no extra effect.
     */
    private void closeActivity() {
        if (!isFinishing()) {
            dismissLoading();
            finish();
        }
    }

    /**
     * Sends the phone and password cached by onLoginClicked, not the current field text; it is
     * reached directly or from the captcha success callback, so edits made during verification are
     * not used.
     */
    public final void performPasswordLogin() {
        final String username = phoneNumber;
        final String userPwd = password;
        showLoadingDialogMessage(getString(StringRes2.loadingMessage));
        loginViewModel.loginByUsername(username, userPwd, areaNo);
    }

    // 发送验证码处理
    public final void onSendCodeClicked() {
        // Checks the network first, so nothing is cleared when offline. A valid number goes
        // through captcha, whose success sends the code, or is sent directly with the countdown
        // started at once; an invalid number turns the field red and shows the error.
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(AppContext2.getString(StringRes2.networkUnavailableToast));
            return;
        }
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);

        // 校验手机号
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (InputValidator.isValidPhoneNumber(areaNo, phoneNumber)) {
            if (captchaHelper != null) {
                // Cleared before verification, so a true left over from a password attempt whose
                // captcha failed does not turn this verification into a login.
                pendingLogin = false;
                captchaHelper.startVerify();
            } else {
                loginViewModel.sendVerifyCode(phoneNumber, areaNo);
                loginHelper.startCountdown(sendCodeView, phoneInput, getResources());
            }
        } else {
            phoneInput.setTextColor(getResources().getColor(ColorRes5.errorColor));
            errorTextView.setText(getString(StringRes2.phoneInvalidMessage));
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    // 登录按钮点击
    public final void onLoginClicked() {
        // Checks run in a fixed order and stop at the first failure: agreement, phone number, then
        // password or code. Earlier errors are cleared first, so only the newest message shows.
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
        // 1.第一步校验是否勾选协议
        if (!agreementCheckBox.isChecked()) {
            ToastUtil.show(AppContext2.getString(StringRes2.agreementUncheckedToast));
            // Syncs the flag from the checkbox on every click.
            agreementChecked = false;
            return;
        } else {
            agreementChecked = true;
        }
        // 2.第二步校验手机号是否合法
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (!InputValidator.isValidPhoneNumber(areaNo, phoneNumber)) {
            phoneInput.setTextColor(getResources().getColor(ColorRes5.errorColor));
            errorTextView.setText(getString(StringRes2.phoneInvalidMessage));
            errorTextView.setVisibility(View.VISIBLE);
            return;
        }

        // 3.第三步，登录方式为密码登录
        if (passwordLoginMode) {
            password = passwordEditText.getText().toString();
            // 校验密码是否合法，长度和格式校验
            if (TextUtils.isEmpty(password) || password.length() < 6 || !InputValidator.isAlphanumeric(password)) {
                errorTextView.setText(getString(StringRes2.passwordInvalidMessage));
                errorTextView.setVisibility(View.VISIBLE);
                return;
            }
            if (agreementChecked) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.show(getString(StringRes2.networkErrorToast));
                    return;
                }
            // With captcha, startVerify runs and pendingLogin becomes true, so the success
            // callback calls performPasswordLogin; without captcha, login starts at once.
            if (captchaHelper != null) {
                captchaHelper.startVerify();
                pendingLogin = true;
                return;
            } else {
                performPasswordLogin();
            }
        }
        } else {//3.第三步，登录方式为短信验证码登录
            String verifyCode = codeEditText.getText().toString();
            // 4.第四步校验验证码是否合法，长度和格式校验
            if (TextUtils.isEmpty(verifyCode.trim())) {
                errorTextView.setText(AppContext2.getString(StringRes2.codeEmptyMessage));
                errorTextView.setVisibility(View.VISIBLE);
                return;
            }
            // A rejected code is also cleared, which fires the watcher and disables the login
            // button.
            if (!InputValidator.isSixDigits(verifyCode)) {
                errorTextView.setText(AppContext2.getString(StringRes2.codeInvalidMessage));
                errorTextView.setVisibility(android.view.View.VISIBLE);
                codeEditText.setText("");
                return;
            }
            // 邀请码非空时长度须在 4 到 10 之间
            if (!TextUtils.isEmpty(inviteCodeEditText.getText()) && (inviteCodeEditText.getText().length() < 4
                    || inviteCodeEditText.getText().length() > 10)) {
                errorTextView.setText(AppContext2.getString(StringRes2.passwordLengthMessage));
                errorTextView.setVisibility(android.view.View.VISIBLE);
                return;
            }
            // Phone login shows loading and sends the code, the invite text and loginParams in one
            // request; the outcome arrives in loginResult.
            if (agreementChecked) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.show(getString(StringRes2.networkErrorToast));
                    return;
                }
                // 显示加载中
                showLoadingDialogMessage(getString(StringRes2.loadingMessage));
                // 只登录，不发验证码
                loginViewModel.loginByPhone(phoneNumber, verifyCode, areaNo, loginParams, inviteCodeEditText.getText().toString());
            }
        }
    }

    // 设置 sendCodeView 的 enable，并更新颜色
    public final void setSendCodeEnabled(boolean enabled) {
        // Keeps the enabled state and the text colour together; this activity changes the
        // send-code button's state only through here.
        if (enabled) {
            sendCodeView.setEnabled(true);
            sendCodeView.setTextColor(ColorUtil.getColor(this,ColorRes5.enabledColor));
        } else {
            sendCodeView.setEnabled(false);
            sendCodeView.setTextColor(ColorUtil.getColor(this,ColorRes5.disabledColor));
        }
    }

    // 输入变化后恢复发送验证码按钮状态
    public final void refreshSendCodeButton() {
        // Acts only in phone mode with a non-empty number: a view tag of "1" marks a running
        // countdown and keeps the button disabled, and otherwise the button is enabled.
        String phone = phoneInput.getText().toString().trim();
        if (!StringUtils4.isEmpty(phone) && !passwordLoginMode) {
            if (sendCodeView.getTag() == null || sendCodeView.getTag() != "1") {
                // 可发送验证码，设置为可点击并刷新颜色
                setSendCodeEnabled(true);
            } else {
                // 倒计时中，保持灰色不可点击
                setSendCodeEnabled(false);
            }
        }
    }

    /**
     * Reads the entry channel; a missing extra gives 0, so no H5 page is requested after login.
     */
    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        if (intent != null) {
            loginChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL",0);
        }
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.loginLayout;
    }

    @Override
    public void bindEvents() {

    }

    /**
     * Gets the view model and the optional LoginParams; initData's observers and the click
     * handlers use loginViewModel from here.
     */
    @Override
    public void onPostInit() {
        loginViewModel = getViewModel(LoginViewModel.class);
        //读取提交所需的参数数据类
        Intent intent = getIntent();
        if(intent!=null){
            Serializable paramObj = intent.getSerializableExtra("params");
            if(paramObj instanceof LoginParams){
                loginParams = (LoginParams) paramObj;
            }
        }
    }

    /**
     * Creates captchaHelper once, reports a page view, binds each view field, sets up the tabs and
     * the third-party row, then announces the launch on KEY_LOGIN_ACTIVITY_LAUNCH.
     */
    @Override
    public void initViews() {
        if (captchaHelper == null) {
            captchaHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                // A failed captcha leaves pendingLogin as it was and sends nothing.
                @Override
                public void onFailed(int code, String message) {
                }

                @Override
                public void onSuccess() {
                    // Both branches use the phoneNumber and areaNo cached when the button was
                    // clicked.
                    if (pendingLogin) {
                        pendingLogin = false;
                        performPasswordLogin();
                    } else {
                        loginViewModel.sendVerifyCode(phoneNumber, areaNo);
                        loginHelper.startCountdown(sendCodeView, phoneInput, getResources());
                    }
                }
            });
        }
        UmengUtil.reportPageView(context, "", -1, "login");
        backButton = findViewById(IdRes4.backIcon);
        helpTextView = findViewById(IdRes4.helpText);
        loginTabLayout = findViewById(IdRes4.loginTabs);
        phoneLoginLayout = findViewById(IdRes4.phoneLoginContainer);
        passwordLoginLayout = findViewById(IdRes4.passwordLoginContainer);
        phoneInput = findViewById(IdRes4.phoneInputField);
        codeEditText = findViewById(IdRes4.codeInputField);
        inviteCodeEditText = findViewById(IdRes4.inviteCodeField);
        pageTitleView = findViewById(IdRes4.pageTitle);
        sendCodeView = findViewById(IdRes4.sendCodeButton);
        passwordEditText = findViewById(IdRes4.passwordField);
        forgotPasswordView = findViewById(IdRes4.forgotPasswordText);
        loginButton = findViewById(IdRes4.loginButtonView);
        userAgreementView = findViewById(IdRes4.userAgreementText);
        privacyPolicyView = findViewById(IdRes4.privacyPolicyText);
        agreementCheckBox = findViewById(IdRes4.agreementCheck);
        errorTextView = findViewById(IdRes4.errorText);
        setupTabLayout();
        // The third-party icons are looked up inside their container view.
        LinearLayout thirdPartyContainer = findViewById(IdRes4.thirdPartyContainer);
        qqLoginButton = thirdPartyContainer.findViewById(IdRes4.qqLoginIcon);
        wechatLoginButton = thirdPartyContainer.findViewById(IdRes4.wechatLoginIcon);
        weiboLoginButton = thirdPartyContainer.findViewById(IdRes4.weiboLoginIcon);
        debugEntryIcon = thirdPartyContainer.findViewById(IdRes4.debugEntryView);

        // The view with id debugEntryView is shown only for flavor "F1"; clicking it starts
        // third-party login with type 9.
        if (AppContext2.getFlavor().equals("F1")) {
            debugEntryIcon.setVisibility(android.view.View.VISIBLE);
        }
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(Boolean.TRUE);

        Intent intent = getIntent();
        if (intent != null) {
            appointmentLogin = intent.getBooleanExtra("appointment", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10087 forwards the third-party result to the current auth helper; 1122 with
        // RESULT_OK reads a UserInfo from "bind_data_return" and reuses handleUserInfo; 1100 with
        // RESULT_OK finishes the page. All other results are ignored.
        if(requestCode == 10087){
            // 第三方授权回调
            if(thirdAuthHelper != null){
                thirdAuthHelper.handleIntent(data);
            }
        } else if (requestCode == 1122) {
            // 用返回的 userInfo 刷新登录状态
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Parcelable userInfo = data.getParcelableExtra("bind_data_return");
                // instanceof also screens out a missing extra, since null is not an instance of
                // any type.
                if (userInfo instanceof UserInfo) {
                    handleUserInfo((UserInfo) userInfo);
                }
            }
            return;
        } else if (resultCode == RESULT_OK && requestCode == 1100) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration to captchaHelper only once it exists.
        if (captchaHelper != null) {
            captchaHelper.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Both document links open in WebActivity with a URL from UrlConfig and a localized title.
     */
    public final void openUserAgreement() {
        WebActivity.startWebActivity(context, UrlConfig.getUserAgreementUrl(),
                AppContext2.getString(StringRes2.userAgreementTitle), true, 0);
    }

    public final void openPrivacyPolicy() {
        WebActivity.startWebActivity(context, UrlConfig.getPrivacyPolicyUrl(),
                AppContext2.getString(StringRes2.privacyPolicyTitle), true, 0);
    }

    /**
     * Detaches the tab listener before the base teardown, then drops the handler's pending
     * runnables (the delayed navigation and close) and destroys captchaHelper.
     */
    @Override
    public void onDestroy() {
        loginTabLayout.setOnTabSelectListener(null);
        super.onDestroy();
        loginViewModel = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (captchaHelper != null) {
            captchaHelper.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts KEY_LOGIN_ACTIVITY_FINISH only when the pause is part of finishing, not when the
        // page merely goes to the background.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(Boolean.TRUE);
        }
    }

    @Override
    public void onViewClick(android.view.View view) {
        final int viewId = view.getId();
        // A click is dropped when ClickThrottle reports it as a repeat for the same view id.
        if(ClickThrottle.isRepeatClick(viewId)) return;
        if (viewId == IdRes4.backIcon) {
            onBackPressed();
        } else if (viewId == IdRes4.helpText || viewId == IdRes4.pageTitle) {
            // The help text and the page title both open UserRegisterActivity.
            startActivity(new Intent(this, UserRegisterActivity.class));
        } else if (viewId == IdRes4.sendCodeButton) {
            onSendCodeClicked();
        } else if (viewId == IdRes4.userAgreementText) {
            openUserAgreement();
        } else if (viewId == IdRes4.privacyPolicyText) {
            openPrivacyPolicy();
        } else if (viewId == IdRes4.loginButtonView) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            onLoginClicked();
        } else if (viewId == IdRes4.forgotPasswordText) {
            startActivity(new Intent(this, UserFindPassActivity.class));
        } else if (viewId == IdRes4.qqLoginIcon) {
            // Platform types by icon: qqLoginIcon 8, debugEntryView 9, weiboLoginIcon 10,
            // wechatLoginIcon 7; only type 7 is accepted by the intent observer in initData.
            startThirdPartyLogin(8);
        } else if (viewId == IdRes4.debugEntryView) {
            startThirdPartyLogin(9);
        } else if (viewId == IdRes4.weiboLoginIcon) {
            startThirdPartyLogin(10);
        } else if (viewId == IdRes4.wechatLoginIcon) {
            startThirdPartyLogin(7);
        }
    }

    /**
     * Called on every tab switch: clears the error, the code and the password, and unchecks the
     * agreement box. agreementChecked is not changed here; onLoginClicked resyncs it from the
     * checkbox.
     */
    public final void resetFormFields() {
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
        codeEditText.setText("");
        passwordEditText.setText("");
        agreementCheckBox.setChecked(false);

    }

    // 更新登录按钮的可点击状态
    public final void updateLoginButtonEnabled() {
        // Checks only that the trimmed fields for the active mode are non-empty, and format checks
        // wait for onLoginClicked; for example, phone "138" with code "1" enables the button, and
        // the click then rejects the phone number.
        if (passwordLoginMode) {
            // 密码登录：手机号和密码都不为空则可点击
            String phone = phoneInput.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();
            loginButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password));
        } else {
            // 验证码登录：手机号和验证码都不为空则可点击
            String phone = phoneInput.getText().toString().trim();
            String code = codeEditText.getText().toString().trim();
            loginButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
        }
    }

    /**
     * Tab 0 is phone and SMS login, tab 1 is password login. onShow and onHide apply the same
     * reset and visibility switch, and onHide also vibrates, so either callback leaves the mode
     * matching the tab position.
     */
    public final void setupTabLayout() {
        loginTabLayout.setTitles(new String[]{AppContext2.getString(StringRes2.phoneLoginTitle), AppContext2.getString(StringRes2.passwordLoginTitle)});
        loginTabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
                // 切换tab时重置表单
                resetFormFields();
                if (position == 0) {
                    // 切换到手机号登录Tab
                    passwordLoginMode = false;
                    phoneLoginLayout.setVisibility(View.VISIBLE);
                    passwordLoginLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    // 切换到密码登录Tab
                    passwordLoginMode = true;
                    phoneLoginLayout.setVisibility(View.GONE);
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // 切换tab时重置表单
                resetFormFields();
                if (position == 0) {
                    // 切换到手机号登录Tab
                    passwordLoginMode = false;
                    phoneLoginLayout.setVisibility(View.VISIBLE);
                    passwordLoginLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    // 切换到密码登录Tab
                    passwordLoginMode = true;
                    phoneLoginLayout.setVisibility(View.GONE);
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(loginTabLayout);
    }
}
