package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Debug logs only at level 0, info at 1 or below, warn at 2 or below and error at 3 or below. Any
 * level above 3 silences all output.
 */
public final class Logger {
   public static int level = 0;
   public static boolean enabled = true;

   /**
    * For example, "Load failed" with message "timeout" gives "Load failed - timeout". A null or
    * empty message leaves msg unchanged.
    */
   public static String formatMessage(String msg, @Nullable Throwable throwable) {
      if (throwable == null) {
         return msg;
      } else {
         String errorStr = throwable.getMessage();
         return !TextUtils.isEmpty(errorStr) ? msg + " - " + errorStr : msg;
      }
   }

   public static void debug(String tag, String content) {
      if (level == 0) {
         Log.d(tag, content);
      }
   }

   public static void error(String tag, String content) {
      if (level <= 3) {
         Log.e(tag, content);
      }
   }

   /**
    * When disabled, the throwable's message is folded into the text and its stack trace is
    * dropped. When enabled, the full throwable goes to Log.
    */
   public static void errorWithThrowable(String tag, String content, @Nullable Throwable throwable) {
      if (!enabled) {
         error(tag, formatMessage(content, throwable));
      } else if (level <= 3) {
         Log.e(tag, content, throwable);
      }
   }

   public static void info(String tag, String content) {
      if (level <= 1) {
         Log.i(tag, content);
      }
   }

   public static void setLevel(int logLevel) {
      level = logLevel;
   }

   public static void setEnabled(boolean isEnabled) {
      enabled = isEnabled;
   }

   public static void warn(String tag, String content) {
      if (level <= 2) {
         Log.w(tag, content);
      }
   }

   /**
    * Same rule as errorWithThrowable, at warn thresholds.
    */
   public static void warnWithThrowable(String tag, String content, @Nullable Throwable throwable) {
      if (!enabled) {
         warn(tag, formatMessage(content, throwable));
      } else if (level <= 2) {
         Log.w(tag, content, throwable);
      }
   }
}
