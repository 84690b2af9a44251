/*
 * Starts an Alipay payment on a background thread and reports its outcome to a
 * MatchActionListener. attach checks that the parameter is a TextHolder with non-empty text,
 * stores the listener, runs PayTask.payV2 on a new thread and posts the result map as a message
 * with what 1 to PayResultHandler. The handler maps status 9000 to onState(3) and any other status
 * to onAction(3, status, info). onDestroy drops queued result messages and the listener field.
 */
package com.app.mobile1;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝方法实现
 */
public class AlipayPaymentHandler implements ActivityPlugin {
  /**
   * Built with Handler's no-argument constructor when this object is constructed, so it delivers
   * results on that thread's Looper, which must exist.
   */
  public PayResultHandler resultHandler = new PayResultHandler();
  public MatchActionListener callback = null;

  @Override
  public void attach(final Activity activity, PlaceholderB payParam, MatchActionListener listener) {
    // A wrong parameter type reports code -100 and returns before any listener is stored.
    if (!(payParam instanceof TextHolder)) {
      if (listener != null) {
        listener.onAction(3, -100, "");
      }
      return;
    }
    callback = listener;
    resultHandler.setCallback(listener);
    final TextHolder holder = (TextHolder) payParam;
    if (TextUtils.isEmpty(holder.getValue())) {
      listener.onAction(3, -100, "");
      return;
    }

    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, which is why it runs on its own thread and
        // hands the map back through the handler.
        Map<String, String> result = alipay.payV2(holder.getValue(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        resultHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public void onDestroy() {
    if (resultHandler != null) {
      // Clears pending result messages so no callback arrives after destroy.
      resultHandler.removeCallbacksAndMessages(null);
    }
    callback = null;
  }

  public static class PayResultHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep the listener alive.
     */
    public WeakReference<MatchActionListener> callbackRef;

    public void setCallback(MatchActionListener listener) {
      callbackRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg == null) return;
      switch (msg.what) {
        case 1: {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResultInfo();
          String resultStatus = payResult.getResultStatus();
          // For example, status "9000" gives onState(3), while "6001" gives onAction(3, 6001,
          // info), with a null info sent as "".
          int stateType = NumberUtils.toInt(resultStatus);
          String msgError = null == resultInfo ? "" : resultInfo;
          MatchActionListener callback = callbackRef.get();
          if (callback != null){
            if(stateType == 9000){//success
              callbackRef.get().onState(3);
            } else {
              callbackRef.get().onAction(3, stateType, msgError);
            }
          }

          break;
        }
        default:
          break;
      }
    }
  }

}
