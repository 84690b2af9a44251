/*
 * A scheduled job that, each time it fires, makes sure UserFollowService is started and then
 * reports the job finished at once.
 */
package com.app.mobile1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.fennevo.mobile.common.service.BaseService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {
    public static final String logTag = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.startServiceIfNotRunning(getApplicationContext(), UserFollowService.class);
        Log.d(logTag, "ScheduleService启动了PushMessageService");
        // Calling jobFinished with false and then returning false tells the scheduler the work is
        // already done and needs no reschedule.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
