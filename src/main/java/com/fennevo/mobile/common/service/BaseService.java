/*
 * Abstract base for the app's services. It seals onCreate so that subclasses do their setup only
 * in initService, which runs after the creation is logged. Started services return
 * START_NOT_STICKY, so they are not recreated after their process is killed, and they stop
 * themselves when the user removes the task. Static helpers check whether a service class is
 * running in the current process and start it if it is not.
 */
package com.fennevo.mobile.common.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.mobile1.ApiTask;
import com.app.mobile1.AppLogger;
import com.app.mobile1.TaskRunner;

import java.util.List;

/**
 * Service 基类
 */
public abstract class BaseService extends Service {

    /**
     * Captured once per instance when the service is constructed. isServiceRunning does not read
     * this field; it calls myPid() itself.
     */
    public final int pid = android.os.Process.myPid();

    /**
     * Final, so subclasses cannot skip the log or the initService call. They hook in through
     * initService instead.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        AppLogger.log("BaseService","onCreate");
        initService();
    }

    /**
     * 进行service初始化
     */
    public abstract void initService();

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY tells the system not to restart the service after killing it while no
        // start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Stopping here leads to onDestroy, so subclasses release resources there when the task is
        // swiped away.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断当前进程中serviceName的后台服务是否在运行
     *
     * @param serviceName 服务名，为空或null时一律返回false，不存在也返回false
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 60 running services. A match beyond the first 60 returned is not seen,
        // and false is returned.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(60);
        for (int i = 0; i < runningService.size(); i++) {
            // Requires both the current process id and an exact fully qualified class name. The
            // same class running in another process therefore counts as not running, and
            // startServiceIfNotRunning passes class1.getName() to match.
            if (runningService.get(i) != null && runningService.get(i).pid == android.os.Process.myPid() && runningService.get(i).service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 如果没有运行，就开启对应的服务
     *
     * @param class1 指定的service
     */
    public static void startServiceIfNotRunning(final Context context, final Class<?> class1) {

        // The check runs as an ApiTask through TaskRunner. The "" argument is the input that
        // doInBackground receives and ignores, and its Boolean result reaches onPostExecute.
        TaskRunner.execute(new ApiTask<String, Boolean>("") {

            @Override
            public Boolean doInBackground(String apiResponse) {
                return isServiceRunning(context, class1.getName());
            }

            @Override
            public void onPostExecute(Boolean apiResponse) {
                if (apiResponse) {
                    // 已经的运行
                    return;
                }
                // 没有的运行，开启服务
                try {
                    Intent service = new Intent(context, class1);
                    // Any exception from startService is printed and ignored, so the caller gets
                    // no signal that the start failed.
                    context.startService(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
