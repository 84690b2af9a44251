package com.app.mobile1;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.fennevo.mobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * init installs this as the default handler; after logging, it shows a toast, waits, then kills
 * the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public int logLevel = 2;
    
	public static CrashHandler INSTANCE = new CrashHandler();

	public CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Must run with a non-null context before any crash, since uncaughtException calls
	 * context.getString without checking.
	 */
	public void init(Context context) {
        this.context = context;
	    Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
	    // A logLevel of 2 or more reports and saves, 1 only saves, and 0 or less does neither; the
	    // toast and the kill happen at every level.
	    if (logLevel >= 2) {
	        reportCrash(context, ex);
        }
	    if (logLevel >= 1) {
	        saveCrashLog(context, ex);
        }
		showToast(context, context.getString(R.string.crash_toast));
		
		try {
			// The wait gives the toast thread time to show before the process is killed.
			Thread.sleep(3500);
		} catch (Exception e) {
			e.printStackTrace();
		}

		android.os.Process.killProcess(android.os.Process.myPid());
	}

    /**
     * 显示Toast信息
     */
    public final void showToast(final Context context, final String message) {
        // The crashing thread may have no Looper, so the toast runs on a new thread that prepares
        // its own.
        new Thread(new Runnable() {
            public void run() {
                Looper.prepare();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();
    }

    public final void reportCrash(Context context, Throwable ex) {
    }

	public static String getSystemVersion() {
		String systemVersion = android.os.Build.VERSION.RELEASE;
		// Falls back to an empty string so the log line never shows null.
		if (systemVersion == null)
			systemVersion = "";
		return systemVersion;
	}

	public final String formatTime(long time) {
		// This sets the default time zone for the whole process, not only for this format.
		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);
		SimpleDateFormat format = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);
		Date date = new Date(time);
		return format.format(date);
	}

	public final String buildCrashLog(Throwable ex) {
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		ex.printStackTrace(pw);
		StringBuffer sb = new StringBuffer();
		sb.append("---------Crash Log Begin---------\n")
                .append("SystemVersion:" + getSystemVersion() + "\n")
                .append(writer.toString() + "\n")
                .append("---------Crash Log End---------\n");
		return sb.toString();
	}

	/**
	 * 保存手机crash信息到文件
	 */
	public final void saveCrashLog(Context context, Throwable ex) {
		StringBuffer log= new StringBuffer().append(buildCrashLog(ex));
		// The log is written only when external storage is mounted; otherwise it is dropped.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dir = new File("sdcard/bfw_cache/");
			if (!dir.exists()) {
				dir.mkdir();
			}
			// The name is the formatted time plus _crash.log; FileOutputStream truncates any
			// existing file of that name.
			String path = dir.toString() + File.separator + formatTime(System.currentTimeMillis()) + "_crash.log";
			File file = new File(path);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				fos.write(log.toString().getBytes());
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
