// Stand-in for Play In-App Updates (com.google.android.play:app-update talks to the Play Store app,
// which Robolectric lacks; the app-update AAR must not be on the class path, core-common stays).
// Compares the store's version (StoreListing) with the installed version code. An immediate update
// opens the store page through the caller's starter and stays in progress; a flexible one opens it,
// then reports the download to the listeners (DOWNLOADING, DOWNLOADED), and completeUpdate installs
// it (INSTALLING, INSTALLED), after which no update is available.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    /** Version installed by a completed flexible update, per process (the store side of the stand-in). */
    private static int installedByUpdate = 0;
    private static boolean immediateInProgress = false;
    private static int installStatus = InstallStatus.UNKNOWN;
    private static long downloaded = 0;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static void reset() {
        installedByUpdate = 0;
        immediateInProgress = false;
        installStatus = InstallStatus.UNKNOWN;
        downloaded = 0;
    }

    private long installedVersion() {
        long code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return Math.max(code, installedByUpdate);
    }

    private AppUpdateInfo info() {
        int availability;
        if (immediateInProgress) availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        else if (StoreListing.versionCode > installedVersion()) availability = UpdateAvailability.UPDATE_AVAILABLE;
        else availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        return new AppUpdateInfo(context.getPackageName(), StoreListing.versionCode, availability, installStatus,
                StoreListing.priority, downloaded, StoreListing.sizeBytes);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(info());
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    private void report(int status, long bytes) {
        installStatus = status;
        downloaded = bytes;
        InstallState state = new InstallState(status, bytes, StoreListing.sizeBytes, context.getPackageName());
        for (InstallStateUpdatedListener l : new ArrayList<>(listeners)) l.onStateUpdate(state);
    }

    /** Starts the update flow; false when the info offers no update of that type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter,
                                            AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        int type = options.appUpdateType();
        boolean resume = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && type == AppUpdateType.IMMEDIATE;
        if (!resume && !info.isUpdateTypeAllowed(type)) return false;
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        IntentSender sender = PendingIntent.getActivity(context, requestCode, store, PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        starter.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0, null);
        if (type == AppUpdateType.IMMEDIATE) {
            immediateInProgress = true;
        } else {
            handler.post(() -> report(InstallStatus.DOWNLOADING, 0));
            handler.post(() -> report(InstallStatus.DOWNLOADED, StoreListing.sizeBytes));
        }
        return true;
    }

    /** Installs a downloaded flexible update. */
    public Task<Void> completeUpdate() {
        if (installStatus != InstallStatus.DOWNLOADED) {
            return Tasks.forException(new IllegalStateException("No downloaded update to install"));
        }
        report(InstallStatus.INSTALLING, StoreListing.sizeBytes);
        installedByUpdate = StoreListing.versionCode;
        report(InstallStatus.INSTALLED, StoreListing.sizeBytes);
        return Tasks.forResult(null);
    }
}
