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
                it.analyticsDao()
                    .insertOrUpdateRecentAction(RecentActionsData(data.name, data.action))
                // This trim runs after the insert, so it sees the new entry.
                it.analyticsDao().deleteLastRecentItems()
            }, {
                CommonUtils.Log("RECENT_ACTION", it.toString())
            }).addTo(CompositeDisposable())
    }
}
