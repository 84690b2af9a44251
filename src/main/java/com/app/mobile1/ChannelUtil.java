/*
 * Resolves the build's packaging channel once. It reads the channel through ChannelReaderUtil and
 * ignores any exception, trims the result, substitutes QD02 when it is empty, and caches the value
 * in a static field.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChannelUtil {
  public static String channel = "";

  /**
   * 获取打包渠道号
   */
  public static String getChannel(Context context) {
    if (!TextUtils.isEmpty(channel)) {
      return channel;
    }

    try {
      channel = ChannelReaderUtil.getChannel(context);
    } catch (Exception e) {
    }
    if (channel != null) {
      channel = channel.trim();
    }
    if (TextUtils.isEmpty(channel)) {
      channel = "QD02";
    }
    if (TextUtils.isEmpty(channel)) {
      channel = "F0";
    }
    return channel;
  }
}
