/*
 * When a FaceRecDatabase is emitted, clears Constants.registered and deletes all rows through
 * analyticsDao, then disposes itself; an error only disposes it.
 */
package com.ixvator.hrms.activities.myteam

import com.ixvator.base.Constants
import com.ixvator.hrms.database.FaceRecDatabase
import io.reactivex.observers.DisposableSingleObserver

class ProfileDetailsCleanupObserver(private val activity: MyTeamMemberDetailActivity) :
    DisposableSingleObserver<FaceRecDatabase>() {
    override fun onSuccess(db: FaceRecDatabase) {
        Constants.registered.clear()
        // The database is fetched again from the activity's context rather than using the emitted
        // db, and a null context throws here.
        FaceRecDatabase.getDatabase(activity.context!!).analyticsDao().deleteAll()
        dispose()
    }

    override fun onError(e: Throwable) {
        dispose()
    }
}
