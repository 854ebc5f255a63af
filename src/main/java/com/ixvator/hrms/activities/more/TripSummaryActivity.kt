/*
 * Hosts the trip screens: a pager of trip pages switched only through the tab row, plus a chip row
 * rebuilt for each tab whose taps ask the matching page to reload for a given index. Starting a
 * trip runs through checkTripRequirement, which checks the location service, GPS, battery
 * optimization, runtime permissions and a vendor power-saver warning in turn. The permission
 * callbacks re-run the check with the stored scheduledId until it reaches goToTripModule.
 * goToTripModule decides whether the stored trip is resumed or cleared before opening
 * TripMapActivity.
 */
package com.ixvator.hrms.activities.more

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.CommonWebviewActivity
import com.ixvator.hrms.databinding.ActivityTripSummaryBinding
import com.ixvator.hrms.fragments.calendar.AvailableSoonFragment
import com.ixvator.hrms.fragments.trip.ActiveTeamTripFragment
import com.ixvator.hrms.fragments.trip.TripHistoryNewFragment
import com.ixvator.hrms.fragments.trip.TripOverviewFragment
import com.ixvator.hrms.fragments.trip.TripScheduleNewFragment
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import java.util.Date
import java.util.Locale

class TripSummaryActivity : BaseActivity() {

    private lateinit var binding: ActivityTripSummaryBinding
    /**
     * Read from preferences in setToolBar; it sets the page count to 4 instead of 3 and adds the
     * "Ongoing Trips" chip on the Overview tab.
     */
    private var isManager: Boolean = false
    /**
     * True when the launching intent asks for a trip to start on clock-in; init then runs the trip
     * checks once.
     */
    private var isTripRedirected = false

    private var openTrip: Int? = 0
    /**
     * Holds the id given to scheduldeTrip so the permission callbacks can resume the same trip; it
     * stays null until scheduldeTrip is called.
     */
    private var scheduledId: Int? = null

    /**
     * setToolBar must run before init because it loads isManager, which the adapter's page count
     * and setChips both read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    override fun init() {
        isTripRedirected = intent.getBooleanExtra("start_trip_on_clockin", false)
        sectionsPagerAdapter = SectionsPagerAdapter(this.supportFragmentManager, lifecycle)
        // Swiping is off, so the page changes only through tab selection or chip taps.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = sectionsPagerAdapter

        // Each tab selection moves the pager to the same index and rebuilds the chips for that
        // tab.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val currentpos = tab.position
                    binding.viewPager.currentItem = currentpos
                    setChips(currentpos)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })

        // A value of 1 opens the map right away; scheduledId is still null at this point, so no
        // schedule is passed.
        openTrip = intent.getIntExtra( FROM_TRIP, 0)
        if(openTrip == 1) {
            goToTripModule(scheduledId)
        }

        setChips(0)
        // The check runs only while the pager is on the Overview page.
        if (isTripRedirected && binding.viewPager.currentItem == 0) {
            checkTripRequirement(null)
        }
    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        isManager = MySharedPrefrences.getBooleanKey(this, "is_manager")
        binding.tvHeading.text = getString(R.string.trips)
    }

    /**
     * Handles all the logic for setting back arrow in toolbar
     *
     * @param item : the selected toolbar item
     * @return the result of the superclass handling
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button calls onBackPressed, but the method still returns the superclass result.
        when (item.itemId) {

            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * Stores the id before checking, so a permission prompt raised by the check can later resume
     * with it.
     */
    fun scheduldeTrip(id: Int) {
        this.scheduledId = id
        checkTripRequirement(id)
    }

    /**
     * Returns on the first unmet requirement. Only the location and activity-recognition prompts
     * call back into this method; after the GPS or battery dialogs the user has to start again.
     */
    fun checkTripRequirement( scheduledId: Int?) {
        val context = getContext() ?: return
        // When the position service is already running, only GPS and battery optimization are
        // checked again before opening the map.
        if (CommonUtils.isMyServiceRunning(context, PositionIntervalService::class.java)) {
            if (!CommonUtils.isGpsEnabled(context)) {
                CommonUtils.showGPSDisabledAlertToUser(context)

            } else if (!CommonUtils.isIgnoringBatteryOptimizations(context)) {
                CommonUtils.requestDisableBatteryOptimizations(this)
            } else {
                goToTripModule(scheduledId)
            }
        } else {
            // At API 23 or lower, trips are refused with a toast.
            if (android.os.Build.VERSION.SDK_INT <= 23) {
                showToast(getString(R.string.trip_not_available))
            } else {
                // Permission is requested only when both fine and coarse location are denied, so
                // holding either one is enough.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 100 is matched in onRequestPermissionsResult.
                    requestPermissions(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 100
                    )
                } else if (  ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACTIVITY_RECOGNITION
                    ) != PackageManager.PERMISSION_GRANTED  && android.os.Build.VERSION.SDK_INT >= 29) {
                    // Activity recognition is only requested at API 29 or higher; its result
                    // arrives in activtyRecognition.
                    activtyRecognition.launch(arrayOf(
                        android.Manifest.permission.ACTIVITY_RECOGNITION ) )
                } else {

                    if (!CommonUtils.isGpsEnabled(context)) {
                        CommonUtils.showGPSDisabledAlertToUser(context)

                    } else if (!CommonUtils.isIgnoringBatteryOptimizations(
                            context
                        )
                    ) {
                        CommonUtils.requestDisableBatteryOptimizations(this)
                    } else if (CommonUtils.isPowerSaverIntentAvailable(context)) {

                        // Logged whenever the power-saver warning dialog is about to be shown.
                        CommonUtils.saveAnlytics(    context, context.javaClass.simpleName,"Trip Settings",  Date().time,"Warning Shown")
                        val msg = getString(R.string.autostart_settings_message)
                        // The dialog's three actions are, in order: open the troubleshooting page,
                        // continue to the map, and open the power-saver settings.
                        CommonUtils.showAlertWithAction(
                            getContext(),
                            Build.BRAND.uppercase(Locale.ROOT),
                            msg,
                            { dialog, which ->
                                val webviewIntent = Intent(getContext(), CommonWebviewActivity::class.java)
                                webviewIntent.putExtra("title", getString(R.string.troubleshoot))
                                webviewIntent.putExtra("url", "file:///android_asset/faq.html")
                                startActivity(webviewIntent);
                            },
                            { dialog, which ->
                                if(MySharedPrefrences.getBooleanKey(binding.root.context, "trip_settings")) {
                                    // The "trip_settings" flag is set by startPowerIntent, so this
                                    // records whether the user had already visited the settings
                                    // page.
                                    CommonUtils.saveAnlytics(    context, context.javaClass.simpleName,"Trip Settings",  Date().time,"Settings Page Opened First")

                                } else {
                                    CommonUtils.saveAnlytics(    context, context.javaClass.simpleName,"Trip Settings",  Date().time,"Trip Setting Skipped")
                                }
                                // Continuing from the dialog skips any further checks.
                                goToTripModule(scheduledId)
                            },
                            { dialog, which ->
                                startPowerIntent(context)

                            }, getString(R.string.troubleshoot),
                            getString(R.string.ok_already_done),
                            getString(R.string.take_me_to_settings), false, true
                        )
                    } else {

                        goToTripModule(scheduledId)

                    }
                }
            }
        }
    }

    /**
     * Works out how long ago the stored trip started to decide between resuming it and clearing
     * its id. The map activity is opened in every case.
     */
    private fun goToTripModule(scheduledId: Int?) {
        val context = binding.root.context
        val startTimeStr = MySharedPrefrences.getStringKey(context, "trip_start_time")
        val startTimeInMill = CommonUtils.getDateTimeMillisFromString(startTimeStr, "yyyy-MM-dd HH:mm:ss")
        // Elapsed milliseconds since the stored start time; TIME_DIFF is compared against this
        // value.
        val timeAfterStart = CommonUtils.getCurrentDateTimeMillis() - startTimeInMill
        CommonUtils.Log(getTAG(), timeAfterStart.toString())


        val mapIntent = Intent(getContext(), TripMapActivity:: class.java)
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mapIntent.putExtra("param4", getString(R.string.trip))
        mapIntent.putExtra("param6", scheduledId)
        // The resume or clear logic applies only when the position service is not running.
        // Otherwise the intent keeps SINGLE_TOP|CLEAR_TOP and the trip id is left as it is.
        if (getContext() != null && !CommonUtils.isMyServiceRunning(
                getContext()!!,
                PositionIntervalService::class.java
            )
        ) {
            // Assigning the flags replaces the two flags added above.
            mapIntent.flags= Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            // Example with TIME_DIFF of 43,200,000 ms: trip id 5 started 3 h ago (10,800,000 ms)
            // passes this test. The same trip started 13 h ago fails it and falls through to
            // clearing the id. Trip id -1 always passes when a start time is stored.
            if ((Utils.getTripId(binding.root.context) == -1 || timeAfterStart <= TIME_DIFF)) {
                if(!startTimeStr.isNullOrEmpty()) {

                    // The test is strict here, so at exactly 12 h the map opens without from_auto
                    // and the id is not cleared.
                    if (Utils.getTripId(binding.root.context) != -1 && timeAfterStart < TIME_DIFF)  {
                        mapIntent.putExtra("from_auto", true)
                        Utils.setRequestingLocationUpdates(binding.root.context, true)
                    }

                    startActivity(mapIntent)
                    return
                }
            }
            // No resumable trip: clear the stored trip id
            Utils.setTripId(binding.root.context, -1)
        }

        // Reached when the service is running, or after the trip id has been cleared.
        startActivity(mapIntent)
    }

    /**
     * Inner class so that getItemCount can read the activity's isManager and the else branch can
     * call getString.
     */
    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Filled in creation order. The chip handlers look pages up by type in the fragment
         * manager, so creation order does not matter to them.
         */
        val fragments = mutableListOf<Fragment>()
        /**
         * Page 3, ActiveTeamTripFragment, exists only for managers.
         */
        override fun getItemCount(): Int {
            return if(isManager) 4 else 3
        }

        override fun createFragment(position : Int): Fragment {
          var fragment =   when(position) {
                0 -> {
                    TripOverviewFragment.newInstance()
                }
                1 -> {
                    TripScheduleNewFragment.newInstance()
                }
                2 -> {
                    TripHistoryNewFragment.newInstance()
                }
                3 -> {
                    ActiveTeamTripFragment.newInstance()
                }
                else -> {
                    AvailableSoonFragment.newInstance(getString(TAB_TITLES[position]))

                }

            }

            // Every call appends, including when a page is created again after being dropped.
            fragments.add(fragment)
            return fragment

        }

    }
    /**
     * Handles only request code 100, the location request from checkTripRequirement.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // check permissions
            if (grantResults.any { it ==
                PackageManager.PERMISSION_GRANTED }
            ) {
                // A grant of either location permission is enough to re-run the check, and the
                // check then moves past the location step.
                checkTripRequirement(scheduledId)


            } else {

                CommonUtils.showAlertWithoutFinish(
                    binding.root.context,
                    getString(R.string.permission_denied),
                    getString(R.string.by_denying_permission_you_can_not_use_App)
                )
            }
        }
    }

    /**
     * Sets "trip_settings" so that a later "OK, already done" is logged as having visited settings
     * first.
     */
    private fun startPowerIntent(context: Context) {
        CommonUtils.saveAnlytics(    context, context.javaClass.simpleName,"Trip Settings",  Date().time,"Settings Page Opened")

        MySharedPrefrences.setKey(binding.root.context, "trip_settings", true)
        CommonUtils.startPowerSaverIntent(context)
    }

    companion object {
        const val FROM_TRIP = "from_trip_notification"

        /**
         * 12 h in milliseconds: 12*60*60*1000 = 43,200,000.
         */
        val TIME_DIFF = 12 * 60 * 60 * 1000.toLong()
    }

    /**
     * Registered as a property initializer, so registration happens when the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    val activtyRecognition: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            when {
                // A missing key counts as denied.
                map.getOrDefault(
                    android.Manifest.permission.ACTIVITY_RECOGNITION, false
                ) -> {
                    checkTripRequirement(scheduledId)

                }

                else -> {
                    showToast(getString(R.string.permission_denied))
                }
            }
        }

    /**
     * Has three entries and is read only by the adapter's fallback branch.
     */
    private val TAB_TITLES = intArrayOf(
        R.string.overview,
        R.string.schedule,
        R.string.history
    )

    /**
     * Clears and rebuilds the chip row. Example: position 1 gives "My Schedule" (tag 0) and "Team
     * Schedule" (tag 1). Position 0 for a manager also adds "Ongoing Trips" (tag 2).
     */
    internal fun setChips(position: Int) {
        binding.chipGroup.removeAllViews()
        processChip(when(position) {
            1 ->  "My Schedule"
            2 -> "My Trips"
            else -> "My Overview"
        }, 0)
        processChip(when(position) {
            1 ->  "Team Schedule"
            2 -> "Team Trips"
            else -> "Team Overview"
        }, 1)

        if(isManager && position == 0) {
            processChip(
                "Ongoing Trips",2
            )
        }
        // The chip row is hidden on page 3, the team-trip page.
        binding.hsvChips.visibility = if(position == 3) View.GONE else View.VISIBLE

    }


    /**
     * The position argument becomes the chip's tag, which the click handler reads back as the
     * index passed to getData.
     */
    fun processChip(text: String, position:Int) {
        val chip = layoutInflater.inflate(R.layout.choice_chip, null) as Chip
        chip.text = text
        chip.id = View.generateViewId()
        chip.tag = position
        ViewUtils.setOnClickListener(chip, {
            // Tag 2 moves the pager to page 3 without changing the selected tab, which is why the
            // other chips first realign the pager with the tab.
            val index = it.tag as Int
            if(index == 2)
                binding.viewPager.currentItem = 3
            else {
                if(binding.tabs.selectedTabPosition != binding.viewPager.currentItem) {
                    binding.viewPager.currentItem = binding.tabs.selectedTabPosition
                }
                // The fragment is found by type in the fragment manager; if it is not attached,
                // nothing is loaded.
                when(binding.tabs.selectedTabPosition){
                    0 -> {
                        supportFragmentManager.fragments.filterIsInstance<TripOverviewFragment>().firstOrNull()?.getData(index)
                    }

                    1 -> {
                        supportFragmentManager.fragments.filterIsInstance<TripScheduleNewFragment>().firstOrNull()?.getData(index, statusType = TripScheduleNewFragment.statusType)

                    }
                    2 ->  supportFragmentManager.fragments.filterIsInstance<TripHistoryNewFragment>().firstOrNull()?.getData(index)
                }
            }
        }, 1000)
        binding.chipGroup.addView(chip)
        // Only the first chip added after a rebuild gets checked, and only when the group has no
        // checked chip; check() does not fire the click handler, so no data is loaded here.
        if (binding.chipGroup.checkedChipId == View.NO_ID)
            binding.chipGroup.check(chip.id)

    }


}
