/*
 * Lists the offline punches stored for the employee id kept in shared preferences under
 * "user_emp_id", and uploads one when its row is tapped. init builds the adapter over a shared
 * list first, then loads rows from the local database on an io thread and refills that list on the
 * UI thread. A tap stores the row index in position, rebuilds an upload request from the stored
 * punch and sends it. The result marks the row synced (status 1) or, for HTTP errors only, failed
 * (status 2), both in memory and in the database, and redraws that single row.
 */
package com.ixvator.hrms.activities.offline

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.offline.OfflineListAdapter
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.databinding.ActivityOfflineListBinding

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class OfflineListActivity : BaseActivity() {

    private lateinit var binding: ActivityOfflineListBinding
    /**
     * The same list instance is handed to the adapter and indexed by tap positions, so getAllData
     * clears and refills it in place.
     */
    private val offlineDatas = mutableListOf<OfflinePunchData>()
    private var adapter: OfflineListAdapter? = null
    /**
     * Index of the row whose upload was last started, or null once a result has been handled; the
     * click callback sets it and syncData copies it.
     */
    var position: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        setListeners()
        init()
    }

    override fun init() {
        setAdapter()
        getAllData()
    }

    /**
     * init calls this before getAllData, so the adapter exists when the loaded rows are announced
     * through notifyDataSetChanged.
     */
    private fun setAdapter() {
        adapter = OfflineListAdapter(
            binding.root.context,
            offlineDatas,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // The result callbacks in syncData update the row this holds when syncData
                    // is called, then reset it to null.
                    position = pos
                    val data = offlineDatas[pos]
                    // The upload request is rebuilt from the stored punch and flagged as offline
                    // mode. The stored punch time is sent as utcFormatNewClockInPunch.
                    val requestModel = ClockInRequestModel().apply {
                        offlinemode = true
                        deviceId = data.deviceId
                        utcFormatNewClockInPunch = data.punchDateTime
                        deviceMan = data.deviceMan
                        deviceName = data.deviceName
                        lAT = data.lat
                        lNG = data.lng
                        pLACE = data.place
                        punchType = data.punchType
                    }
                    syncData(requestModel)
                }
            })
        binding.rvData.adapter = adapter
        binding.rvData.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
    }

    private fun syncData(requestModel: ClockInRequestModel) {
        // The index is copied at call time, so both callbacks act on the row that was tapped even
        // if another tap changes position before the response arrives.
        val row = position
        // The !! throws at once if getRetrofit returns null, before any request is made.
        MyRetrofit.getRetrofit(context)!!
            .uploadOfflineFrontend(requestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                row?.let {
                    // Example: a tap on row 3 sets position to 3; on success
                    // offlineDatas[3].status becomes 1, the stored row with that sId is updated,
                    // and only item 3 is redrawn.
                    val data = offlineDatas[it]
                    data.status = 1
                    setStatus(data.sId, 1, null)
                    adapter?.notifyItemChanged(it)
                    position = null
                }
            }) { error ->
                row?.let {
                    val data = offlineDatas[it]
                    // Only an HttpException marks the row failed and stores the server's message;
                    // any other throwable leaves the status as it was, but the row is still
                    // redrawn and the error still goes to handleError.
                    if (error is HttpException) {
                        data.status = 2
                        setStatus(data.sId, 2, error.message())
                    }
                    adapter?.notifyItemChanged(it)
                    position = null
                }
                handleError(error)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Installs the toolbar as the action bar with an up arrow, which onOptionsItemSelected maps to
     * back navigation.
     */
    override fun setListeners() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setToolBar() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            // The home item triggers back navigation and is then still passed to the superclass.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getAllData() {
        // Single.just evaluates its argument at once, so getAnalyticsDatabase runs on the calling
        // thread; only the DAO query inside onSuccess runs on the io scheduler.
        Single.just(AppDatabase.getAnalyticsDatabase(this))
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<AppDatabase>() {
                override fun onSuccess(t: AppDatabase) {
                    val data = t.analyticsDao().getAllOfflineData(
                        MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "user_emp_id"
                        )
                    )
                    // There is no observeOn, so onSuccess runs on an io thread. List, adapter and
                    // view calls are therefore posted to the UI thread.
                    runOnUiThread {
                        offlineDatas.clear()
                        offlineDatas.addAll(data)
                        adapter?.notifyDataSetChanged()
                        checkPlaceHolder()
                    }
                    // The observer disposes itself after its single result, since it is not added
                    // to compositeDisposable.
                    dispose()
                }

                override fun onError(e: Throwable) {
                    // A failed load is only printed, so the list and the placeholder keep their
                    // previous state.
                    e.printStackTrace()
                    dispose()
                }

            })
    }

    /**
     * Shows the placeholder only when no offline rows are loaded; it runs after each reload on the
     * UI thread.
     */
    private fun checkPlaceHolder() {
        if (offlineDatas.isEmpty()) {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        }
    }

    /**
     * Writes the status and message for the row with this sId on an io thread without waiting;
     * callers have already changed the in-memory copy, and msg is null for a success.
     */
    private fun setStatus(sid: Int, status: Int, msg: String?) {
        Single.just(AppDatabase.getAnalyticsDatabase(this))
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<AppDatabase>() {
                override fun onSuccess(t: AppDatabase) {
                    t.analyticsDao().updateOfflineData(sid, status, msg)
                    dispose()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dispose()
                }

            })
    }
}
