/*
 * Checks the server for a newer app version and drives a Google Play in-app update for the hosting
 * activity. Construction starts the version request, and the response arrives later on the main
 * thread. That response is compared with the installed version code; when the server's is higher,
 * Play is asked for update info and an immediate or flexible flow is started through the activity
 * result launcher. A flexible download is followed by an install-state listener that shows
 * progress and then a restart snackbar. The activity must forward onResume and onDestroy.
 */
package com.ixvator.hrms.utils.appupdate

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UpdateResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class IxvatorAppUpdater(
    val activity: Activity,
    val updateListner: ForceUpdateListner,
) : ActivityLifeCycleListener {
    private val TAG = "Ixvator_App_Update"
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created only once the server reports a newer version, so null means no Play check was
     * started; onResume and the unregister helper rely on that.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Set by showAppUpdateOption and registered with the manager only for flexible updates.
     */
    private var listener: InstallStateUpdatedListener? = null

    /**
     * The response is delivered through the main-thread scheduler, so handleResults runs after
     * construction ends and activityResultLauncher below is already set.
     */
    init {
        checkLatestVersion()
    }


    /**
     * Called just before the immediate Play check when the server's minimum version requires a
     * forced update.
     */
    interface ForceUpdateListner {
        fun onForceUpdate()
    }


    /**
     * The cast requires the activity to be a BaseActivity. It is registered when the updater is
     * made (the activity's onCreate): an activity takes registrations only before it is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        (activity as BaseActivity).registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any result code other than RESULT_OK, such as a cancel, is shown as a failure.
                activity.showToast("Update success!")
            } else {
                activity.showToast("Update Failed!")
            }
        }

    /**
     * Adapts Play Core's start-for-result callback to the Activity Result API, so Play's update
     * screen reports back to activityResultLauncher. The request code, extra flags and options are
     * dropped. Note that setFlags takes the values first and the mask second.
     */
    val starter: IntentSenderForResultStarter =
        IntentSenderForResultStarter { intent: IntentSender, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle? ->
            val request = IntentSenderRequest.Builder(intent)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build()
            activityResultLauncher.launch(request)
        }

    private fun checkLatestVersion() {
        // The subscription runs the request on the io scheduler and hands the body's data to
        // handleResults.
        val task = MyRetrofit.getRetrofit(activity)
            ?.getUpdate()
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseResponse<UpdateResponse> ->
                handleResults(
                    t.data
                )
            }) { e: Throwable? -> /* errors are ignored */ }
        // Kept so onDestroy can cancel a request that is still pending.
        task.addTo(compositeDisposable)
    }

    /**
     * Example: installed 10 and verNo 12 start an update; it is immediate, with onForceUpdate,
     * only when CommonUtils.isGreaterThan(minversion, 10) returns true, and flexible otherwise.
     * Installed 12 and verNo 12 do nothing. A version string that is not a number throws and is
     * caught below.
     */
    private fun handleResults(data: UpdateResponse?) {
        try {
            // Converting to Int keeps the low 32 bits, which is the plain versionCode without
            // versionCodeMajor.
            val code = PackageInfoCompat.getLongVersionCode(
                activity.packageManager.getPackageInfo(activity.packageName, 0)
            ).toInt()
            // Null data or a null verNo gives 0, which no installed code is below, so no update
            // starts.
            val newCode = data?.verNo?.toInt() ?: 0
            val minversion: Int? = data?.minVersion?.toInt()
            val forceupdate: Boolean? = CommonUtils.isGreaterThan(minversion, code)
            if (code < newCode) {
                if (forceupdate == true) {
                    updateListner.onForceUpdate()
                    // The listener is told before Play answers, so it fires even if Play then
                    // reports no update available.
                    checkForUpdatefromPlaystore(AppUpdateType.IMMEDIATE)
                } else checkForUpdatefromPlaystore(AppUpdateType.FLEXIBLE)
            }

        } catch (e: Exception) {
            // invalid version data or missing package info: no update check
        }

    }

    /**
     * Get intent from playstore for flexible or immediate updateType
     */
    private fun checkForUpdatefromPlaystore(updateType: Int) {
        // check for update in playstore
        appUpdateManager = AppUpdateManagerFactory.create(activity)

        // The info query is asynchronous; the listener below runs once Play answers.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        // An immediate request always takes the second branch. A flexible request starts a
        // flexible flow in either branch whenever Play reports an update available. If nothing is
        // available, nothing starts.
        appUpdateInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // non-forced high priority updates that allow it are started as flexible updates
                if (updateType == AppUpdateType.FLEXIBLE && task.getResult()
                        .updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (task.result.updatePriority() >= 4) && task.getResult()
                        .isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    showAppUpdateOption(task.getResult(), AppUpdateType.FLEXIBLE)
                } else if (task.getResult()
                        .updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    showAppUpdateOption(task.getResult(), updateType)
                }
            } else {
                // A failed query is only logged and no flow starts.
                CommonUtils.Log(
                    TAG,
                    task.exception.toString()
                )
            }
        }
    }

    /**
     * Open Update bottom dialog
     * for immediate or flexible updateType
     *
     * Do nothing for immediate update,
     * Downlaod in background for flexible update and notify user to restart app when update complete
     */
    private fun showAppUpdateOption(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        // Built before the flow starts so it can be registered right after it, and unregistered by
        // onDestroy or after the download ends.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                (activity as BaseActivity).showProgress()
            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                (activity as BaseActivity).hideProgress()
                // DOWNLOADED means the package is ready but not installed until completeUpdate is
                // called.
                popupSnackbarForCompleteUpdate()
            }
        }

        try {
            // The request code is ignored because starter drops it. If this throws, the flexible
            // listener below is still registered.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                starter,
                AppUpdateOptions.newBuilder(appUpdateType).build(),
                101   //ignored
            )
        } catch (e: IntentSender.SendIntentException) {
            (activity as BaseActivity).showToast(activity.getString(R.string.unable_to_update))
        } catch (e: Exception){
            // Failures other than SendIntentException are only logged.
            CommonUtils.Log(TAG, e.toString())
        }

        //in case of flexible update, register listener and on completion start a snackbar to restart the activity to apply the update
        if (appUpdateType == AppUpdateType.FLEXIBLE) appUpdateManager!!.registerListener(
            listener!!
        )
    }

    private fun popupSnackbarForCompleteUpdate() {
        // The indefinite snackbar on the content view stays until the user acts or another
        // snackbar replaces it.
        val snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content),
            activity.getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") {
            // completeUpdate installs the downloaded update, and Play restarts the app.
            appUpdateManager!!.completeUpdate()
        }
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                snackbar.context,
                R.color.colorPrimary
            )
        )
        // Once the download has finished, further install states are not needed, so the listener
        // is removed before the prompt shows.
        unregisterInstallStateUpdListener()
        snackbar.show()
    }

    private fun unregisterInstallStateUpdListener() {
        // Both checks are needed because onDestroy may run before any Play check or listener was
        // set up.
        if (appUpdateManager != null && listener != null) appUpdateManager!!.unregisterListener(
            listener!!
        )
    }

    /**
     * When Play reports an app-started update still in progress, the immediate flow is reopened so
     * the user returns to its screen; it is always immediate, whatever type was first started.
     * With no manager, nothing happens.
     */
    override fun onResume() {
        if (appUpdateManager != null) {
            appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        starter,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        101 //ignored
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The install listener and the pending version check are released here.
        unregisterInstallStateUpdListener()
        // clear disposes the pending request so handleResults never runs after destroy, and leaves
        // the container usable.
        compositeDisposable.clear()
    }


}
