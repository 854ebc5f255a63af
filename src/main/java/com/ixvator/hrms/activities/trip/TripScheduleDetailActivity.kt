/*
 * Shows the details of one scheduled trip passed in through the launching intent under the key
 * trip_data. onCreate inflates the binding before calling setToolBar and init, since both read it.
 * init turns the trip into a header row plus label and value rows and hands them to
 * MakerAndCheckerAdapter on rvDetails; with no trip the placeholder layout is shown instead.
 */
package com.ixvator.hrms.activities.trip

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.databinding.ActivityTripScheduleDetailBinding

class TripScheduleDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTripScheduleDetailBinding
    private var tripData: ScheduledTripsRowsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setToolBar and init, because reading the lateinit binding before it is
        // assigned throws.
        binding = ActivityTripScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // From API 33 the typed getParcelableExtra overload is used, and older versions use the
        // untyped one; either returns null when the extra is missing, which leads to the
        // placeholder branch.
        tripData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "trip_data",
                    ScheduledTripsRowsItem::class.java
                )
            } else {
                intent.getParcelableExtra("trip_data")
            }

        if (tripData != null) {
            val list: MutableList<SectionItem> = ArrayList()

            SectionItem.CREATOR.run {
                // The employee name becomes the header, and the rows after it appear in the order
                // they are added here.
                list.add(
                    SectionItem(
                        header = StringUtils.emptyValue(
                            tripData?.kmEmployeeDetails?.eMPLOYEENAME,
                            binding.root.context
                        )
                    )
                )
                // The schedule date is read as yyyy-MM-dd and shown as dd MMM yyyy, which is day,
                // short month name and year.
                list.add(
                    SectionItem(
                        title = "Scheduled for",
                        desc = CommonUtils.convertDateString(
                            tripData?.sCHEDULEDATE,
                            "yyyy-MM-dd",
                            "dd MMM yyyy"
                        )
                    )
                )
                list.add(
                    SectionItem(
                        title = "Scheduled time",
                        desc = StringUtils.emptyValue(tripData?.startTime, binding.root.context)
                    )
                )
                list.add(
                    SectionItem(
                        title = "Schedule By",
                        desc = StringUtils.emptyValue(
                            tripData?.created_by?.eMPLOYEENAME,
                            binding.root.context
                        )
                    )
                )
                list.add(
                    SectionItem(
                        title = "Location",
                        desc = StringUtils.emptyValue(tripData?.lOCATIONNAME, binding.root.context)
                    )
                )
                list.add(
                    SectionItem(
                        title = "Remarks",
                        desc = StringUtils.emptyValue(tripData?.rEMARKS, binding.root.context)
                    )
                )
            }
            binding.rvDetails.adapter = MakerAndCheckerAdapter(binding.root.context, list, 1)
        } else {
            // On this path rvDetails never gets an adapter, so the list stays empty and only the
            // placeholder is visible.
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through the back dispatcher, so it acts like a system back press;
        // super is still called and its result is returned.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {}
}
