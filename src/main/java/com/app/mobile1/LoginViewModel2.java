/*
 * Runs two account requests through AttentionRepository and reports each outcome as a Resource on
 * LiveData for observers. sendVerifyCode publishes true, or false with an error, on
 * operationResult. bindThirdPartyAccount publishes the user or an error on userInfoResult. Each
 * request's returned handle goes to addDisposable on the base view model. Because results use
 * setValue, the callbacks have to arrive on the main thread, where LiveData allows it.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.ThirdLoginData;

public class LoginViewModel2 extends BaseViewModel {
  public AttentionRepository userRepository = new AttentionRepository();
  public MutableLiveData<Resource<UserInfo>> userInfoResult = new MutableLiveData<>();
  public MutableLiveData<Resource<Boolean>> operationResult = new MutableLiveData<>();

  public LoginViewModel2(@NonNull Application application) {
    super(application);
  }

  /**
   * 发送验证码
   *
   * @param mobile   手机号
   * @param validate 验证码
   */
  public void sendVerifyCode(String mobile, String validate) {
    addDisposable(userRepository.fetchSmsCode(mobile, validate, "1",
        new ResultCallback11<String>() {
          @Override
          public void onSuccess(String s) {
            Resource<Boolean> result = new Resource<>();
            result.setData(true);
            operationResult.setValue(result);
          }
          @Override
          public void onFailed(int errorCode, String tips) {
            Resource<Boolean> result = new Resource<>();
            result.setData(false);
            // Empty or null tips fall back to a default message, so the error text set here is
            // never empty.
            result.setError(errorCode, TextUtils.isEmpty(tips) ? "网络开了小差,连接失败~" : tips);
            operationResult.setValue(result);
          }
        }));
  }

  /**
   * 第三方绑定/登录
   *
   * @param openId         open_id
   * @param accessToken    access_token
   * @param type           用户类型
   * @param thirdLoginData 第三方登录时的用户数据
   */
  public void bindThirdPartyAccount(String openId, String accessToken, String type,
                                    ThirdLoginData thirdLoginData) {
    addDisposable(userRepository.loginByThirdParty(openId, accessToken, type, thirdLoginData,
        new ResultCallback11<UserInfo>() {
          @Override
          public void onSuccess(UserInfo userInfo) {
            if (userInfo != null) {
              Resource<UserInfo> result = new Resource<>();
              result.setData(userInfo);
              userInfoResult.setValue(result);
            } else {
              // A success with no user is reported as a failure with code -1 and empty tips, which
              // then takes the default bind-failure text.
              onFailed(-1, "");
            }
          }
          @Override
          public void onFailed(int errorCode, String tips) {
            Resource<UserInfo> result = new Resource<>();
            result.setError(errorCode, TextUtils.isEmpty(tips) ? "绑定失败" : tips);
            userInfoResult.setValue(result);
          }
        }));
  }
}
