/*
 * Shows a notification with the job's "message" extra when the scheduler starts the job, finishes
 * at once and never asks for a reschedule.
 */
package today.kixx.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import today.kixx.presentation.view.utils.NotificationUtils;

public class ExerciseJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        NotificationUtils.showNotification(this, params.getExtras().getString("message"));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

}
