/*
 * Static logging helpers that write to android.util.Log under the fixed tag "PreLoader". Every
 * message is dropped while enabled is false, and a null tag or message is replaced by an empty
 * string before logging. logThrowable adds the caller's thread, file, class, method and line
 * before the stack trace.
 */
package com.app.mobile1;

import android.util.Log;

public class PreLoadLog {

	/**
	 * A public switch checked on every call; setting it to false silences all output.
	 */
	public static boolean enabled = true;

	public static String getTag() {
		return "PreLoader";
	}

	/**
	 * Logs an error message under the default tag.
	 */
	public static void error(String error) {
		String tag = getTag();
		printError(tag, error);
	}

	public static void printError(String tag, String error) {
		if (!enabled) return;

		if (tag == null)
			tag = "";
		if (error == null)
			error = "";

		Log.e(tag, error);
	}

	/**
	 * Logs an info message under the default tag.
	 */
	public static void info(String info) {
		String tag = getTag();
		printInfo(tag, info);
	}

	public static void printInfo(String tag, String info) {
		if (!enabled) return;

		if (tag == null)
			tag = "";
		if (info == null)
			info = "";

		Log.i(tag, info);
	}

	/**
	 * Logs where the calling method was invoked from.
	 */
	public static void logThrowable(Throwable t) {
		StackTraceElement[] STE = Thread.currentThread().getStackTrace();
		// Index 3 skips the frames of the stack walk and of logThrowable itself, leaving the
		// method that called logThrowable.
		StackTraceElement TheSTE = STE[3];
		String LogMsg = describeElement(TheSTE);
		error(LogMsg + Log.getStackTraceString(t));
	}

	public static String describeElement(StackTraceElement ste) {
		String ThreadName = Thread.currentThread().getName();
		String FileName = ste.getFileName();
		String ClassName = ste.getClassName();
		String MethodName = ste.getMethodName();
		int LineNumber = ste.getLineNumber();

		return "[ThreadId="
				+ Thread.currentThread().getId()
				+ " & ThreadName="
				+ ThreadName
				+ " & FileName="
				+ FileName
				+ " & ClassName="
				+ ClassName
				+ " & MethodName="
				+ MethodName
				+ " & LineNumber="
				+ LineNumber + " ] ";
	}
}
