// Stand-in for Play in-app update: what the store says of an update (never handed out here).
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {

    public abstract int updateAvailability();

    public abstract int updatePriority();

    public abstract boolean isUpdateTypeAllowed(int appUpdateType);
}
