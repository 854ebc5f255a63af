/*
 * Hosts the trips screen: a tab bar over a pager with overview, schedule and history pages, plus a
 * fourth team page for managers, and a row of chips above it that reloads the visible page.
 * Swiping is turned off, so tabs and chips are the only ways to change page. Before a trip is
 * opened, checkTripRequirement runs an ordered chain of checks: permissions, GPS, battery
 * optimisation, power saving and vendor power settings. Each permission grant runs the chain
 * again, so it moves forward one step per answer. When the chain passes, goToTripModule builds the
 * TripMapActivity intent, decides from the stored start time whether to resume or clear an earlier
 * trip, and may ask for start remarks. isManager must be loaded in setToolBar before init, because
 * the page count and the chip set depend on it.
 */
package com.ixvator.hrms.activities.trip

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.activity.CommonWebviewActivity
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.components.PopupUtils
import com.ixvator.hrms.BuildConfig
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityTripSummaryBinding
import com.ixvator.hrms.fragments.trip.ActiveTeamTripFragment
import com.ixvator.hrms.fragments.trip.TripHistoryNewFragment
import com.ixvator.hrms.fragments.trip.TripOverviewFragment
import com.ixvator.hrms.fragments.trip.TripScheduleNewFragment
import com.ixvator.trip.activities.TripMapActivity
import com.ixvator.trip.receivers.AdminReceiver
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.utils.Utils
import java.util.Date

class TripSummaryActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key. A value of 1 makes init open the trip screen at once, without running
         * checkTripRequirement.
         */
        const val FROM_TRIP = "from_trip_notification"
        /**
         * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000. goToTripModule resumes a
         * stored trip only when it started less than this long ago.
         */
        val TIME_DIFF = 1000.toLong() * 60 * 60 * 24
    }

    private lateinit var binding: ActivityTripSummaryBinding
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    /**
     * Read from shared preferences in setToolBar. It decides whether the pager has 4 pages and
     * whether the Ongoing Trips chip is shown.
     */
    private var isManager = false
    /**
     * True when the activity was started with start_trip_on_clockin. Then init starts the
     * requirement checks itself, the vendor power-settings alert is skipped, and the flag is
     * passed on to TripMapActivity as from_clockin_auto_trip.
     */
    private var isTripRedirected = false
    private var openTrip: Int? = 0
    /**
     * Set by scheduldeTrip and reused whenever a permission answer runs checkTripRequirement
     * again, so a scheduled trip keeps its id across permission requests. It stays null for trips
     * started from init.
     */
    private var scheduledId: Int? = null

    /**
     * setToolBar has to run before init because it loads isManager, which init needs for the
     * adapter's page count and for setChips(0).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTripSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        isTripRedirected = intent.getBooleanExtra("start_trip_on_clockin", false)
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)
        val viewPager: ViewPager2 = binding.viewPager
        // With swiping off, pages change only when a tab is selected or when the Ongoing Trips
        // chip sets currentItem.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Keeps the pager and the chip row in step with the tab; setChips rebuilds the
                // chips for the newly selected tab.
                tab?.apply {
                    viewPager.currentItem = this.position
                    setChips(this.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        openTrip = intent.getIntExtra(FROM_TRIP, 0)
        // scheduledId is still null here, so the trip screen opens with no scheduled id and skips
        // the permission, GPS and battery checks.
        if (openTrip == 1) {
            goToTripModule(scheduledId)
        }
        setChips(0)
        // The checks run only when the pager is on its first page, which is the default right
        // after the adapter is attached.
        if (isTripRedirected) {
            if (viewPager.currentItem == 0) {
                checkTripRequirement(null)
            }
        }
    }

    override fun setToolBar() {
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        this.title = null

        val actionBar: ActionBar? = this.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        isManager =
            MySharedPrefrences.getBooleanKey(this, "is_manager")
        binding.tvHeading.text = getString(R.string.trips)
        // In debug builds, tapping the heading throws on purpose through setToolBarTestCrash.
        // Release builds attach no listener.
        if (BuildConfig.DEBUG) binding.tvHeading.setOnClickListener(::setToolBarTestCrash)
    }

    private fun setToolBarTestCrash(view: View) {
        throw RuntimeException("This is test a crash")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes back, and the item is still passed to the base class afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun setListeners() {
    }

    inner class SectionsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * Fragments are appended in the order the pager creates them. processChip looks pages up
         * in the fragment manager by type instead of by index in this list.
         */
        val fragments: MutableList<Fragment> = ArrayList()
        /**
         * Page 3, the team page, exists only for managers. Without it the pager has pages 0 to 2.
         */
        override fun getItemCount(): Int {
            return if (isManager) 4 else 3
        }

        /**
         * Each call appends the new page to fragments, and nothing in this class ever removes
         * entries from that list.
         */
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    val fragment = TripOverviewFragment.newInstance()
                    fragments.add(fragment)
                    return fragment
                }
                1 -> {
                    val fragment = TripScheduleNewFragment.newInstance()
                    fragments.add(fragment)
                    return fragment
                }
                2 -> {
                    val fragment = TripHistoryNewFragment.newInstance()
                    fragments.add(fragment)
                    return fragment
                }
                3 -> {
                    val fragment = ActiveTeamTripFragment.newInstance()
                    fragments.add(fragment)
                    return fragment
                }
            }

            val fragment = AvailableSoonFragment.newInstance(getString(TAB_TITLES[position]))
            fragments.add(fragment)
            return fragment
        }
    }

    /**
     * String resources for the first three pages, indexed by page position. They are used only for
     * the fallback page in createFragment.
     */
    private val TAB_TITLES = intArrayOf(
        R.string.overview,
        R.string.schedule,
        R.string.history
    )

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A granted ACTIVITY_RECOGNITION runs the checks
     * again with the stored scheduledId; a denial shows a toast.
     */
    val activtyRecognition: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result?.getOrDefault(Manifest.permission.ACTIVITY_RECOGNITION, false) == true) {
                checkTripRequirement(scheduledId)
            } else {
                showToast(getString(R.string.permission_denied))
            }
        }

    /**
     * Stores the id first, so permission answers that arrive later run the checks again for the
     * same scheduled trip.
     */
    fun scheduldeTrip(scheduledId: Int) {
        this.scheduledId = scheduledId
        checkTripRequirement(scheduledId)
    }

    /**
     * Each branch handles only the first unmet requirement and then stops, and onPermissionGranted
     * calls this again after a grant. Example: on Android 13 or later, with fine location granted
     * and notifications not granted, the first call requests notifications with code 6. The grant
     * then brings the next call to the background-location check.
     */
    fun checkTripRequirement(scheduledId: Int?) {
        val context: Context = context ?: return
        // When PositionIntervalService is already running, the permission steps are skipped; only
        // GPS and battery optimisation are checked before the trip opens.
        if (CommonUtils.isMyServiceRunning(context, PositionIntervalService::class.java)) {
            if (!CommonUtils.isGpsEnabled(context)) {
                CommonUtils.showGPSDisabledAlertToUser(context)
            } else if (!CommonUtils.isIgnoringBatteryOptimizations(context)) {
                CommonUtils.requestDisableBatteryOptimizations(this)
            } else {
                goToTripModule(scheduledId)
            }
        } else {
            // On API level 23 (M) and below, trips cannot start here, and the toast ends the
            // check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                showToast(getString(R.string.trip_not_available))
                return
            }
            // Fine location and background location share request code 1, so their grants and
            // denials go through the same handlers.
            if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            } else if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                // Code 6 lets onPermissionRejected show the notification-specific message instead
                // of the location one.
                requestPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 6)
            } else if (VersionUtils.isAfter29() && ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 1)
            } else if (!CommonUtils.isGpsEnabled(context)) {
                CommonUtils.showGPSDisabledAlertToUser(context)
            } else if (!CommonUtils.isIgnoringBatteryOptimizations(context)) {
                CommonUtils.requestDisableBatteryOptimizations(this)
            } else if (CommonUtils.isInPowerSaving(context)) {
                // Power saving mode stops the chain with a dialog, and the trip does not open from
                // this call.
                showDialog(getString(R.string.power_saving_mode_enabled))
            } else if (CommonUtils.isPowerSaverIntentAvailable(context)) {
                // A trip started from clock-in goes straight through, without the vendor
                // power-settings alert.
                if (isTripRedirected) {
                    goToTripModule(scheduledId)
                } else {
                    // Logged each time the alert is shown, before the user picks a button.
                    CommonUtils.saveAnlytics(
                        context,
                        context::class.java.simpleName,
                        "Trip Settings",
                        Date().time,
                        "Warning Shown"
                    )
                    // The three callbacks are passed in the same order as the three button labels
                    // at the end: open the FAQ page, continue to the trip, or open the power
                    // settings. Only the middle callback opens the trip.
                    CommonUtils.showAlertWithAction(context, Build.BRAND.uppercase(),
                        /*message*/ getString(R.string.autostart_settings_message),
                        { _, _ ->
                            val intent = Intent(context, CommonWebviewActivity::class.java)
                            intent.putExtra("title", getString(R.string.troubleshoot))
                            intent.putExtra("url", "file:///android_asset/faq.html")
                            startActivity(intent)
                        },
                        { _, _ ->
                            if (com.ixvator.base.utils.MySharedPrefrences.getBooleanKey(
                                    binding.root.context,
                                    "trip_settings"
                                )
                            ) {
                                // trip_settings is set to true only by startPowerIntent, so this
                                // event means the settings page was opened before the user
                                // confirmed.
                                CommonUtils.saveAnlytics(
                                    context,
                                    context::class.java.simpleName,
                                    "Trip Settings",
                                    Date().time,
                                    "Settings Page Opened First"
                                )
                            } else {
                                CommonUtils.saveAnlytics(
                                    context,
                                    context::class.java.simpleName,
                                    "Trip Settings",
                                    Date().time,
                                    "Trip Setting Skipped"
                                )
                            }
                            goToTripModule(scheduledId)
                        },
                        { _, _ ->
                            startPowerIntent(context)
                        },
                        getString(R.string.troubleshoot),
                        getString(R.string.ok_already_done),
                        getString(R.string.take_me_to_settings), false, true
                    )
                }
            } else if (CommonUtils.isPowerSaverIntentAvailable(context) && !CommonUtils.isDeviceAdmin(
                    context, AdminReceiver::class.java
                )
            ) {
                requestDeviceAdmin(AdminReceiver::class.java)
            } else {
                // Reached when all earlier checks pass and the device offers no power-saver
                // intent.
                goToTripModule(scheduledId)
            }
        }
    }

    // Request Device Admin
    fun requestDeviceAdmin(cls: Class<*>) {
        // Opens the system screen that asks the user to activate cls as a device admin; the result
        // of that screen is not observed here.
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(
            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
            ComponentName(this, cls)
        )
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "Device admin is required to run this kiosk app."
        )
        startActivity(intent)
    }

    /**
     * The time since the stored trip start decides how the map opens. A trip started 2 hours ago
     * gives timeDiff = 7,200,000 ms, below TIME_DIFF, so with a stored trip id the map opens with
     * from_auto. At 30 hours, 108,000,000 ms exceeds TIME_DIFF, and the stored id is cleared to
     * -1.
     */
    private fun goToTripModule(id: Int?) {
        val tripStarTime: String? =
            com.ixvator.base.utils.MySharedPrefrences.getStringKey(
                binding.root.context,
                "trip_start_time"
            )
        val date = CommonUtils.getDateTimeMillisFromString(tripStarTime, "yyyy-MM-dd HH:mm:ss")
        val timeDiff = CommonUtils.getCurrentDateTimeMillis() - date
        CommonUtils.Log(TAG, timeDiff.toString())
        val intent = Intent(context, TripMapActivity::class.java)
        // These two flags stay on the intent only when PositionIntervalService is running;
        // otherwise the assignment below replaces them.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("param4", getString(R.string.trip))
        intent.putExtra("param6", id)
        intent.putExtra("from_clockin_auto_trip", isTripRedirected)

        context?.apply {
            if (!CommonUtils.isMyServiceRunning(this, PositionIntervalService::class.java)) {
                // Assigning flags, instead of adding them, leaves no-history as the only flag for
                // this launch.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                // && binds tighter than ||, so the id is cleared when an existing trip is older
                // than a day, or when no start time is stored at all. A difference of exactly
                // TIME_DIFF matches neither branch and leaves the id as it is.
                if (Utils.getTripId(binding.root.context) != -1 && timeDiff > TIME_DIFF || tripStarTime.isNullOrEmpty()) {
                    Utils.setTripId(binding.root.context, -1)
                } else if (Utils.getTripId(binding.root.context) != -1 && tripStarTime.isNotEmpty() && timeDiff < TIME_DIFF) {
                    intent.putExtra("from_auto", true)
                    binding.root.run {
                        // Sets the requesting-location-updates flag to true before the map screen
                        // opens for the resumed trip.
                        Utils.setRequestingLocationUpdates(
                            this.context,
                            true
                        )
                    }
                }
            }
        }

        // Remarks are asked for only when no trip id is stored. The id is read after the clearing
        // above, so a stale trip that was reset to -1 also gets the prompt.
        if (com.ixvator.base.utils.MySharedPrefrences.getIntegerKey(
                this@TripSummaryActivity,
                "trip_start_remarks"
            ) == 1 && Utils.getTripId(this@TripSummaryActivity) == -1
        ) {
            PopupUtils.getInstance().showRemarksPopup(binding.root.context) {
                // Empty remarks keep the sheet open and show an error. The map screen starts only
                // once text is entered, and the sheet is hidden after the launch.
                if (!PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.text.isNullOrEmpty()) {
                    intent.putExtra(
                        "trip_start_remarks",
                        PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.text.toString()
                    )
                    this@TripSummaryActivity.startActivity(intent)
                    PopupUtils.getInstance().hideRemarksBottomsheet()
                } else {
                    PopupUtils.getInstance().remarksSheetBinding.etRemarks.editText?.error =
                        this@TripSummaryActivity.context?.getString(R.string.please_enter_remarks)
                }
            }
        } else {

            this@TripSummaryActivity.startActivity(intent)
        }
    }

    /**
     * Both codes simply run the checks again, so the chain moves to the next unmet requirement.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            1 -> {
                checkTripRequirement(scheduledId)
            }
            6 -> {
                checkTripRequirement(scheduledId)
            }
        }
    }

    /**
     * A denial does not continue the chain. Instead, the alert's second action opens the app's
     * system settings, where the permission can be granted.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            1 -> {
                CommonUtils.showAlertWithAction(
                    context,
                    getString(R.string.permission_denied),
                    getString(R.string.by_denying_permission_you_can_not_use_App),
                    null,
                    { dialog: DialogInterface?, which: Int ->
                        com.ixvator.hrms.utils.CommonUtils.openAppSystemSettings(
                            this@TripSummaryActivity
                        )
                    }, getString(R.string.ok), getString(R.string.enable_by_settings)
                )
            }
            6 -> {
                CommonUtils.showAlertWithAction(
                    context,
                    getString(R.string.permission_denied),
                    getString(R.string.notification_permission_required_permission_message),
                    null,
                    { dialog: DialogInterface?, which: Int ->
                        com.ixvator.hrms.utils.CommonUtils.openAppSystemSettings(
                            this@TripSummaryActivity
                        )
                    }, getString(R.string.ok), getString(R.string.enable_by_settings)
                )
            }
        }
    }

    /**
     * Sets trip_settings before opening the power-saver settings. The continue callback in
     * checkTripRequirement reads this flag to choose which analytics event to log.
     */
    private fun startPowerIntent(context: Context) {
        CommonUtils.saveAnlytics(
            context,
            context::class.java.simpleName,
            "Trip Settings",
            Date().time,
            "Settings Page Opened"
        )
        com.ixvator.base.utils.MySharedPrefrences.setKey(
            binding.root.context,
            "trip_settings", true
        )
        CommonUtils.startPowerSaverIntent(context)
    }


    /**
     * Tab 1 gets schedule chips, tab 2 gets trip chips, and any other tab gets the overview chips.
     * Managers on tab 0 also get Ongoing Trips. On tab 3 the chips are still built, but their
     * scroll row is hidden.
     */
    public fun setChips(tabNumber: Int) {
        binding.chipGroup.removeAllViews()
        processChip(
            if (tabNumber == 1) "My Schedule" else if (tabNumber == 2) "My Trips" else "My Overview",
            0
        )
        processChip(
            if (tabNumber == 1) "Team Schedule" else if (tabNumber == 2) "Team Trips" else "Team Overview",
            1
        )
        if (isManager and (tabNumber == 0)) {
            processChip("Ongoing Trips", 2)
        }
        binding.hsvChips.visibility = if (tabNumber == 3) View.GONE else View.VISIBLE
    }

    /**
     * position becomes the chip's tag: 0 and 1 are passed to the page's getData, and 2 switches
     * the pager to the team page.
     */
    fun processChip(text: String, position: Int) {
        val chip: Chip = layoutInflater.inflate(R.layout.choice_chip, null) as Chip
        chip.text = text
        // A fresh id for each chip lets the chip group track which chip is checked after every
        // rebuild.
        chip.id = View.generateViewId()
        chip.tag = position
        ViewUtils.setOnClickListener(chip, {
            // Ongoing Trips moves the pager to page 3 without changing the selected tab. Page 3
            // exists only for managers, and they are the only users shown this chip.
            if (it.tag as Int == 2) {
                binding.viewPager.currentItem = 3
                return@setOnClickListener
            }
            // After Ongoing Trips the pager and the tab can point at different pages, so any other
            // chip first moves the pager back to the selected tab.
            if (binding.tabs.selectedTabPosition != binding.viewPager.currentItem) binding.viewPager.currentItem =
                binding.tabs.selectedTabPosition
            // This skips the refresh when the selected position is outside the pager's pages.
            // Pages not currently attached are skipped below.
            if (CommonUtils.isGreaterThanOrEqual(
                    binding.tabs.selectedTabPosition,
                    sectionsPagerAdapter.itemCount
                ) != true
            ) {
                // Each page is looked up by its type in the fragment manager and asked to reload
                // for the chip's tag. The schedule page also receives 0 and its current
                // statusType.
                when (binding.tabs.selectedTabPosition) {
                    0 -> supportFragmentManager.fragments.filterIsInstance<TripOverviewFragment>().firstOrNull()?.getData(it.tag as Int)
                    1 -> supportFragmentManager.fragments.filterIsInstance<TripScheduleNewFragment>().firstOrNull()?.getData(
                        it.tag as Int, 0,
                        TripScheduleNewFragment.statusType
                    )
                    2 -> supportFragmentManager.fragments.filterIsInstance<TripHistoryNewFragment>().firstOrNull()?.getData(it.tag as Int)
                }
            }
        }, 1000.toLong())
        binding.chipGroup.addView(chip)

        // A chip is checked only when the group has none checked, so the first chip added to an
        // empty selection becomes the selected one.
        if (binding.chipGroup.checkedChipId == View.NO_ID) {
            binding.chipGroup.check(chip.id)
        }
    }

}
