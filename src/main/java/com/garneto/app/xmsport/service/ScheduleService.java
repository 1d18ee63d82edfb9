/*
 * Job entry point that starts PsMsService through BaseService each time the system runs this job.
 */
package com.garneto.app.xmsport.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.garneto.app1.common.service.BaseService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {
    private static final String TAG = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.startService(getApplicationContext(), PsMsService.class);
        Log.d(TAG, "ScheduleService启动了PushMessageService");
        // jobFinished with false and the false return both mark the work done, with no reschedule.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
