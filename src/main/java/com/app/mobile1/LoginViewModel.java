/*
 * Starts login requests through AttentionRepository and publishes their outcomes to LiveData that
 * the UI observes: SMS code, phone-and-password login, username login, guest login, third-party
 * authorization and third-party binding. Each request's disposable goes to addDisposable. Failed
 * password logins put the submitted inputs into the failure extras under the KEY_ constants, so
 * observers get them back with the error. Third-party login publishes a Resource holding either
 * data or an error, and its data is what bindThirdParty later sends.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.LoginParams;
import com.fennevo.mobile.user.data.ThirdLoginData;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public ResultLiveData<String> smsResult = new ResultLiveData<>();       // 短信验证码结果
    public ResultLiveData<UserInfo> loginResult = new ResultLiveData<>();   // 手机号密码登录结果
    public ResultLiveData<UserInfo> usernameLoginResult = new ResultLiveData<>(); // 账号登录结果
    public AttentionRepository repository4 = new AttentionRepository();
    public ResultLiveData<UserInfo> guestLoginResult = new ResultLiveData<>(); // 游客登录结果
    public ResultLiveData<UserInfo> bindResult = new ResultLiveData<>(); //第三方绑定
    /**
     * Map keys under which loginByPhoneFull and loginByUsernameFull return the submitted values
     * along with a failure.
     */
    public final String phoneNumKey = "KEY_PHONE_NUM";
    public final String passwordKey = "KEY_PASSWORD";
    public final String areaNoKey = "KEY_AREA_NO";
    public final String loginParamsKey = "KEY_LOGIN_PARAMS";
    public final String usernameKey = "KEY_USERNAME";


    /* ====== 第三方登录 ====== */
    public MutableLiveData<Resource<ThirdLoginData>> thirdLoginResult = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application app) {
        super(app);
    }

    /**
     * Sends the device id stored under "SP_DEVICE_ID" with the request; nothing here publishes the
     * result to a LiveData.
     */
    public void loginWithDeviceId(String  num,String  pwd) {
        String deviceId = PreferenceStore.getString("SP_DEVICE_ID");
        addDisposable(repository4.submitChannelCodeRequest(num, pwd,deviceId));
    }

    public void sendVerifyCode(String phoneNum, String areaNo) {
        // The fixed "1" is passed as the third argument. On success the code result is set as the
        // item; on failure the code and message become the status.
        addDisposable(repository4.fetchSmsCode(
                phoneNum, areaNo, "1",
                new ResultCallback11<String>() {
                    @Override public void onSuccess(String entity) { smsResult.setItem(entity); }
                    @Override public void onFailed(int code, String msg) { smsResult.setStatus(code, msg); }
                }));
    }

    public void loginByPhone(String phoneNum, String pwd, String areaNo, LoginParams params, String smsCode) {
        loginByPhoneFull(phoneNum, pwd, areaNo, params, false, smsCode); // 默认不记住
    }

    public void loginByPhoneFull(String phoneNum, String pwd, String areaNo, LoginParams params, boolean remember,String smsCode) {
        addDisposable(repository4.loginByPassword(
                phoneNum, pwd, areaNo, params, remember,smsCode,
                new ResultCallback11<UserInfo>() {
                    @Override public void onSuccess(UserInfo entity) { loginResult.setItem(entity); }
                    // The extras carry the phone, password, area number and params; the SMS code
                    // is not included.
                    @Override public void onFailed(int code, String msg) {
                        Map<String, Object> args = new HashMap<>();
                        args.put(phoneNumKey, phoneNum);
                        args.put(passwordKey, pwd);
                        args.put(areaNoKey, areaNo);
                        args.put(loginParamsKey, params);
                        loginResult.setStatusWithExtra(code, msg, args);
                    }
                }));
    }


    /* ====== 账号登录（不带验证码） ====== */
    public void loginByUsername(String username, String pwd, String areaNo) {
        loginByUsernameFull(username, pwd, areaNo, false); // 默认不记住
    }

    public void loginByUsernameFull(String username, String pwd, String areaNo, boolean remember) {
        addDisposable(repository4.loginByPasswordAlt(
                username, pwd, areaNo, remember,
                new ResultCallback11<UserInfo>() {
                    @Override public void onSuccess(UserInfo entity) { usernameLoginResult.setItem(entity); }
                    // Unlike the phone login, the extras contain no LoginParams entry.
                    @Override public void onFailed(int code, String msg) {
                        Map<String, Object> args = new HashMap<>();
                        args.put(usernameKey, username);
                        args.put(passwordKey, pwd);
                        args.put(areaNoKey, areaNo);
                        usernameLoginResult.setStatusWithExtra(code, msg, args);
                    }
                }));
    }

    public void logout() {
        // Calls the repository directly, without addDisposable or any result LiveData.
        repository4.updateUserStatus();
    }


    public void loginWithThirdParty(AuthRequest authResp, int platform) {
        // A null authorization does nothing, and no value is posted to thirdLoginResult.
        if (authResp == null) return;

        String type = getThirdTypeName(platform);
        addDisposable(repository4.fetchThirdLogin(authResp.getToken(),authResp.getCode(),type,new ResultCallback11<ThirdLoginData>() {
            @Override
            public void onSuccess(ThirdLoginData data) {
                AppLogger.log("0xAuth/hw", "验证授权成功");
                if (data != null) {
                    // A non-empty avatar or nickname from the authorization replaces the one in
                    // the server data.
                    if (!TextUtils.isEmpty(authResp.getHeadImg())) data.setHeadImg(authResp.getHeadImg());
                    if (!TextUtils.isEmpty(authResp.getNickName())) data.setNickName(authResp.getNickName());
                    data.setPlatform(platform);
                    data.setThirdType(type);
                    Resource<ThirdLoginData> res = new Resource<>();
                    res.setData(data);
                    // setValue, unlike postValue, has to run on the main thread.
                    thirdLoginResult.setValue(res);
                }else{
                    // Null data is treated as a failure with code -1; the empty message is then
                    // replaced by the default text in onFailed.
                    onFailed(-1,"");
                }

            }

            @Override
            public void onFailed(int code, String message) {
                AppLogger.log("0xAuth/hw", "验证授权失败");
                Resource<ThirdLoginData> res = new Resource<>();
                res.setError(code, TextUtils.isEmpty(message) ? "登录失败" : message);
                thirdLoginResult.setValue(res);
            }

        }));
    }
    
    public void bindThirdParty(ThirdLoginData thirdLoginData) {
        // Passes three empty strings plus the ThirdLoginData produced by loginWithThirdParty.
        addDisposable(repository4.loginByThirdParty("","","",thirdLoginData,new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo entity) {
                bindResult.setItem(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                bindResult.setStatus(code,msg);
            }
        }));
    }
    
    /**
     * Maps 9, 8, 7 and 10 to "HUAWEI", "QQ", "WX" and "WB"; any other value gives "".
     */
    public final String getThirdTypeName(int platform) {
        return platform == 9 ? "HUAWEI" : platform == 8 ? "QQ"
                : platform == 7 ? "WX" : platform == 10 ? "WB" : "";
    }


    public void loginAsGuest() {
        addDisposable(repository4.fetchUserInfoByUser(new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo entity) {
                guestLoginResult.setItem(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                guestLoginResult.setStatus(code,msg);
            }
        }));
    }


}
