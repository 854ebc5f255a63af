package com.ixvator.hrms.utils

import android.content.Context
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.RecentActionsData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

object RecentActions {

    fun insertRecentAction(context: Context, data: RecentActionsItem) {
        // Single.just evaluates its argument at once, so the database is fetched on the calling
        // thread. Only the subscriber runs on io.
        Single.just(AppDatabase.getAnalyticsDatabase(context))
            .subscribeOn(Schedulers.io())
            .subscribe({
                CommonUtils.Log("REQUESTSTATUS", data.toString())
                val dao = it.analyticsDao()
                dao.insertOrUpdateRecentAction(RecentActionsData(data.name, data.action))
                // The five newest actions are kept (deleteLastRecentItems would remove those five,
                // the new one among them): the older ones are removed one by one.
                dao.getAllRecentActions().sortedByDescending { a -> a.sId }.drop(5)
                    .forEach { a -> dao.deleteRecentAction(a.sId) }
            }, {
                CommonUtils.Log("RECENT_ACTION", it.toString())
            }).addTo(CompositeDisposable())
    }
}
