/*
 * Writes a clock-in as an offline punch once the Single supplies the database. It copies the model
 * into an OfflinePunchData row, inserts it, schedules OfflinePunchWorker to handle pending rows,
 * and disposes after either outcome.
 */
package com.ixvator.hrms.geofencing

import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.receivers.OfflinePunchWorker

import io.reactivex.observers.DisposableSingleObserver

class GeofencingServiceSaveOfflineObserver(private val model: ClockInRequestModel, val service: GeofencingService) : DisposableSingleObserver<AppDatabase>() {

    override fun onSuccess(db: AppDatabase) {
        val posttype: String? = model.punchType
        // The row is marked "Offline" with a 0 field, and the employee id is read from preferences
        // using the service as context.
        val offlinePunchData = OfflinePunchData(model.lAT, model.lNG, "Offline", posttype, model.deviceName, model.deviceMan, model.deviceId, model.punchDateTime, 0, MySharedPrefrences.getIntegerKey(service, "user_emp_id"), null)
        db.analyticsDao().insertOffline(offlinePunchData)
        OfflinePunchWorker.schedule(service)
        // Disposing after the single result releases this observer's subscription.
        dispose()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        dispose()
    }
}
