/*
 * Shows a list of workbox entries handed over by the launching screen, and opens the matching
 * feature screen when one is tapped. onCreate inflates the binding first, because setToolBar and
 * init both read it. init then copies the "data" extra into workboxData and binds
 * WorkboxChildAdapter over that list. The click listener reads the tapped entry's type and starts
 * the target activity; types 1 and 2 both open RequestsActivity and differ only in the filter they
 * pass.
 */
package com.ixvator.hrms.activities.dashboard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.ixvator.ats.activities.InternalJobPostingListActivity
import com.ixvator.ats.activities.InterviewsListActivity
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.activities.RequestsActivity
import com.ixvator.hrms.activities.more.TasksActivity
import com.ixvator.hrms.activities.survey.SurveysNewActivity
import com.ixvator.hrms.adapters.dashboard.WorkboxChildAdapter
import com.ixvator.hrms.databinding.ActivityWorkboxBinding

class WorkboxActivity : BaseActivity() {

    private lateinit var binding: ActivityWorkboxBinding
    /**
     * Backing list given to the adapter; click positions are used directly as indices into it.
     */
    val workboxData = mutableListOf<CountNameResponse>()
    var adapter: WorkboxChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // API 33 and later use the typed overload of getParcelableArrayListExtra, and earlier
        // versions use the untyped one; a missing extra becomes an empty list either way.
        val intentData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("data", CountNameResponse::class.java)
                    ?: ArrayList()
            } else {
                intent.getParcelableArrayListExtra("data") ?: ArrayList()
            }
        // Clearing before adding keeps entries from doubling if init runs again.
        workboxData.clear()
        workboxData.addAll(intentData)
        // Drops the final entry received, so a list of five shows four; on an empty list this does
        // nothing.
        workboxData.removeLastOrNull()
        setAdapter()
    }

    private fun setAdapter() {
        val listener = object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // A type with no branch here, such as 7, is ignored and the tap does nothing.
                when (workboxData[pos].type) {
                    1 -> {
                        // Same as type 2 except for the "pending_on_me" filter string.
                        val requestPojo = RequestFilterPojo(true, null, "pending_on_me", 1, 0)
                        val intent = Intent(context, RequestsActivity::class.java)
                        // With both flags set, an existing RequestsActivity in the task has the
                        // activities above it cleared and receives this intent instead of a new
                        // copy being started; every other branch uses the same pair.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("MODE", requestPojo)
                        startActivity(intent)
                    }

                    2 -> {
                        val requestPojo = RequestFilterPojo(true, null, "my_request", 1, 0)
                        val intent = Intent(context, RequestsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("MODE", requestPojo)
                        startActivity(intent)
                    }

                    5 -> {
                        val intent = Intent(context, InterviewsListActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }

                    3 -> {
                        val intent = Intent(context, SurveysNewActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }

                    4 -> {
                        val intent = Intent(context, TasksActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }

                    6 -> {
                        val intent = Intent(context, InternalJobPostingListActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
            }
        }

        // The adapter gets workboxData itself along with the listener that routes taps.
        adapter = WorkboxChildAdapter(binding.root.context, workboxData, listener)
        binding.rvData.adapter = adapter
    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home acts like the back button, and the call still returns super's result below.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }
}
