// Stand-in for Play In-App Updates (com.google.android.play:app-update talks to the Play Store app,
// which Robolectric lacks; the app-update AAR must not be on the class path, core-common stays).
// What the store says about an update for this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    private final int updatePriority;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
                  int updatePriority, long bytesDownloaded, long totalBytesToDownload) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updatePriority = updatePriority;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String packageName() { return packageName; }
    public int availableVersionCode() { return availableVersionCode; }
    public int updateAvailability() { return updateAvailability; }
    public int installStatus() { return installStatus; }
    public int updatePriority() { return updatePriority; }
    public long bytesDownloaded() { return bytesDownloaded; }
    public long totalBytesToDownload() { return totalBytesToDownload; }

    /** Both update types are offered while an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateType == AppUpdateType.FLEXIBLE || appUpdateType == AppUpdateType.IMMEDIATE);
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return isUpdateTypeAllowed(options.appUpdateType());
    }
}
