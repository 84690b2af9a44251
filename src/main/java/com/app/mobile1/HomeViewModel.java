/*
 * Fetches navigation tab data and reports activation through one SupportApi2 instance created in
 * the constructor. loadTabs stores a successful result in the shared ScoreLeagueTabCache. activate
 * records success in a preference flag. Tab failures are only logged, and activation failures are
 * ignored.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.api.bean.MatchTabBean;
import com.fennevo.mobile.common.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

 public final SupportApi2 repository10;

 public HomeViewModel(@NonNull Application application) {
  super(application);

  repository10 = new SupportApi2();
 }

 /**
  * 获取tab数据
  */
 public void loadTabs() {

  repository10.fetchNavigationTabs(new ResultCallback11<MatchTabBean>() {
   @Override
   public void onSuccess(MatchTabBean result) {

    ScoreLeagueTabCache.INSTANCE.saveMatchTabBean(result);
   }

   @Override
   public void onFailed(int code, String msg) {

    AppLogger.log("获取tab数据" + code + "  " + msg);
   }
  });
 }

 /**
  * 上报激活状态
  *
  * @param t 上报类型
  */
 public void activate(int t) {
  repository10.reportActivation(t, new ResultCallback5<String>(this) {
   @Override
   public void onSuccess(String result) {

    // The flag is written only after the server call succeeds, so a failed report leaves it unset.
    PreferenceStore.putBoolean("ACTIVATION_ACCESS_LOG", true);
   }

   @Override
   public void onFailed(int code, String msg) {
   }
  });
 }
}
