// Stand-in for Play in-app update: the update-info task fails with an InstallException saying there is no Play Store.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

public class AppUpdateManager {
    /**
     * InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND.
     */
    private static final int ERROR_PLAY_STORE_NOT_FOUND = -9;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forException(new InstallException(ERROR_PLAY_STORE_NOT_FOUND));
    }

    /**
     * With no Play Store there is no update flow to start.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
