/*
 * Builds short source-location strings from the current stack trace, readable names for resource
 * ids and views, and shortened resource names. It also logs the calling stack verbosely. The stack
 * helpers read frames of a new Throwable, where frame 1 is the method that called them. The name
 * helpers turn some lookup failures into placeholder strings instead of throwing.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.nio.CharBuffer;

/**
 * Slightly more useful debug logs.
 */
@SuppressLint("LogConditional")
public class DebugLogUtil {

  public static String getCallerMethodLocation() {
    // Index 1 skips this method's own frame, giving its caller. A result looks like
    // ".(Foo.java:42) bar()".
    StackTraceElement slocation = new Throwable().getStackTrace()[1];
    StringBuilder sb = new StringBuilder();
    sb.append(".");
    sb.append("(");
    sb.append(slocation.getFileName());
    sb.append(":");
    sb.append(slocation.getLineNumber());
    sb.append(") ");
    sb.append(slocation.getMethodName());
    sb.append("()");
    return sb.toString();
  }

  public static String getCallerLocation() {
    StackTraceElement slocation = new Throwable().getStackTrace()[1];
    StringBuilder sb = new StringBuilder();
    sb.append(".");
    sb.append("(");
    sb.append(slocation.getFileName());
    sb.append(":");
    sb.append(slocation.getLineNumber());
    sb.append(")");
    return sb.toString();
  }
  public static String getResourceNameOrDefault(Context context, int id) {
    try {
      // -1 is treated as no id. An id that is not a resource makes getResourceEntryName throw, and
      // the catch turns that into "?" plus the number, for example "?123".
      return (id != -1) ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
    }
    catch (Exception e){
      return "?" + id;
    }
  }
  public static String getViewIdName(View view) {
    try {
      return view.getContext().getResources().getResourceEntryName(view.getId());
    }
    catch (Exception e){
      return "UNKNOWN";
    }
  }

  /**
   * Returns the resource name without abbreviation.
   */
  public static String getResourceAbbreviation(MotionLayout layout, int id) {
    return getAbbreviatedResourceName(layout, id, -1);
  }

  /**
   * Returns an abbreviated version of the resource name, shortened towards the expected length.
   */
  public static String getAbbreviatedResourceName(MotionLayout layout, int id, int expectedLength) {
    if (id == -1) {
      return "UNDEFINED";
    }
    String name = layout.getContext().getResources().getResourceEntryName(id);
    if (expectedLength != -1) {
      if (name.length() > expectedLength) {
        // remove vowels
        name = name.replaceAll("([^_])[aeiou]+", "$1");
      }
      if (name.length() > expectedLength) {
        // remove letters before each underscore
        int nUnderscore = name.replaceAll("[^_]", "").length();
        if (nUnderscore > 0) {
          int amountToDelete = name.length() - expectedLength;
          int amountPerLetter = amountToDelete / nUnderscore;
          String pattern = CharBuffer.allocate(amountPerLetter).toString().replace('\0', '.') + "_";
          name = name.replaceAll(pattern, "_");
        }
      }
    }
    return name;
  }

  public static void logStackTrace(String tag, String msg, int maxDepth) {
    StackTraceElement[] modelStackElements = new Throwable().getStackTrace();
    // Capped at length-1 because frame 0 is this method. The loop starts at 1, so maxDepth counts
    // caller frames, and each line gets one more space of indent.
    int max = Math.min(maxDepth, modelStackElements.length-1);
    String indent = " ";
    for (int i = 1; i <= max; i++) {
      StringBuilder sb = new StringBuilder();
      sb.append(".");
      sb.append("(");
      sb.append(modelStackElements[i].getFileName());
      sb.append(":");
      sb.append(modelStackElements[i].getLineNumber());
      sb.append(") ");
      sb.append(modelStackElements[i].getMethodName());
      indent += " ";
      Log.v(tag, msg + indent + sb.toString() + indent);
    }
  }
}
