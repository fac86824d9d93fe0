package com.obnelia.sdk.core.impl.config.stub;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Stand-in for the ad SDK's job service base: has no work to do. */
public class JobServiceBase extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
