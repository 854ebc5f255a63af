/*
 * Builds the dashboard's menu grid from the menu tree held in the activity-scoped
 * DashboardActivityViewModel. Each recognised child action becomes an IntentGridPojo that carries
 * a label, an icon and either an Intent or a click listener. init sets up a three-column
 * RecyclerView with NewMenuAdapter over the list and then fills that list through processMenus.
 * The adapter reports taps back through onClick, which finds the entry by position and runs its
 * listener or starts its intent. Two entries use listeners instead of intents: selfie attendance
 * checks or requests the camera permission, then loads stored face records on an IO thread before
 * opening DetectorActivity; the LMS entry routes by authentication mechanism through LMSViewModel
 * or LMSComponent.
 */
package com.ixvator.hrms.fragments.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvator.asset.activities.AssetsActivity
import com.ixvator.ats.activities.InterviewsListActivity
import com.ixvator.base.Constants
import com.ixvator.base.activity.CommonWebviewActivity
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.pojo.dashboard.LMSSubcategory
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.more.BenefitsWebviewActivity
import com.ixvator.hrms.activities.more.ExpenseActivity
import com.ixvator.hrms.activities.more.FinanceActivity
import com.ixvator.hrms.activities.more.HelpDeskActivity
import com.ixvator.hrms.activities.more.MyDocumentsActivity
import com.ixvator.hrms.activities.more.PettyCashActivity
import com.ixvator.hrms.activities.more.PoliciesActivity
import com.ixvator.hrms.activities.more.TravelDeskActivity
import com.ixvator.hrms.activities.myteam.MyTeamNewActivity
import com.ixvator.hrms.activities.myteam.MyTeamNewCalendarActivity
import com.ixvator.hrms.activities.trip.TripSummaryActivity
import com.ixvator.hrms.adapters.dashboard.NewMenuAdapter
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.FragmentMenusBinding
import com.ixvator.hrms.facerecognition.DbBitmapUtility
import com.ixvator.hrms.facerecognition.DetectorActivity
import com.ixvator.hrms.facerecognition.EmployeePojo
import com.ixvator.hrms.utils.LMSComponent
import com.ixvator.hrms.viewmodels.DashboardActivityViewModel
import com.ixvator.hrms.viewmodels.LMSViewModel
import com.ixvator.pms.activities.objectives.ObjectiveListActivity
import com.ixvator.pms.activities.review.ReviewsActivity
import com.ixvator.timesheet.activities.TimesheetActivity
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.Serializable
import java.util.Locale

/**
 * Implements OnItemClick so NewMenuAdapter can call back with the tapped position; the fragment,
 * not the adapter, decides what a tap does by looking the position up in list.
 */
class MenusFragment : BaseFragment(), OnItemClick {

    /**
     * Once set, the binding is never reset in this class, so onCreateView hands back the same view
     * hierarchy on later calls instead of inflating a new one.
     */
    private lateinit var binding: FragmentMenusBinding
    private var adapter: NewMenuAdapter? = null
    /**
     * activityViewModels scopes this to the hosting activity, so moreMenus and lmsData are read
     * from the same instance that other fragments of that activity see.
     */
    private val viewModel: DashboardActivityViewModel by activityViewModels()
    /**
     * Also activity-scoped; the LMS click handler reads lmsDataValue from here for the title,
     * client secret and post-auth link, while it picks the branch from viewModel.lmsData.
     */
    private val lmsViewModel: LMSViewModel by activityViewModels()
    /**
     * Grid entries are rebuilt by processMenus and indexed by adapter position in onClick; their
     * order follows the order of moreMenus children, with the LMS entry, when present, always
     * last.
     */
    private val list: MutableList<IntentGridPojo> = ArrayList()

    private var lmsData: LMSSubcategory? = null

    companion object {
        fun newInstance(): MenusFragment {
            return MenusFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the existing root when the binding already exists, so a second view creation
        // skips inflation and keeps the grid views built the first time.
        if (::binding.isInitialized) return binding.root
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        binding = FragmentMenusBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Order matters: setAdapter installs the layout manager and adapter over list before
     * processMenus fills that list.
     */
    override fun init() {
        setAdapter()
        processMenus()
    }

    override fun setListener() {}

    /**
     * Creates a fresh layout manager and adapter on every call, so running init again replaces
     * whatever adapter the RecyclerView held before.
     */
    private fun setAdapter() {
        // Three equal columns; entries fill rows left to right in list order, so the seventh entry
        // starts the third row.
        binding.rvMoreGrid.layoutManager = GridLayoutManager(binding.root.context, 3)
        // The adapter receives list and this fragment as its click callback, which is how taps
        // reach onClick with a position.
        adapter = NewMenuAdapter(binding.root.context, list, this)
        binding.rvMoreGrid.adapter = adapter
    }

    /**
     * Starts with clear so that repeated calls rebuild rather than append; then maps each non-null
     * child of moreMenus to an entry and finally appends the LMS entry if lmsData is set.
     */
    private fun processMenus() {
        list.clear()
        // A null moreMenus or a null children list skips only the menu part; the LMS entry below
        // is still considered.
        if (viewModel.moreMenus != null) {
            viewModel.moreMenus?.children?.let { menuList ->
                menuList.forEach { menu ->
                    menu?.let {
                        // Branches are tried top to bottom with case-insensitive equals and the
                        // first match wins; for example "Finance" hits the finance branch, while a
                        // null action, an unknown action or "finance " with a trailing space
                        // matches nothing and adds no entry.
                        when {
                            it.action?.equals("calendar", ignoreCase = true) == true -> {
                                // The server-supplied name is used only when the default locale
                                // equals Locale.ENGLISH, which has language en and no country.
                                // Locale.equals compares every field, so a device set to en_US or
                                // en_GB gets the string resource instead. In the English case a
                                // null name also falls back to the resource.
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.calender)
                                } else {
                                    getString(R.string.calender)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_calendar_new_menu,
                                )
                                // Unlike most entries below, this intent gets no SINGLE_TOP or
                                // CLEAR_TOP flags.
                                val intent = Intent(context, MyTeamNewCalendarActivity::class.java)
                                // The employee id is read from shared preferences when the menu is
                                // built, not at tap time, so the Intent carries whatever value was
                                // stored at that moment.
                                intent.putExtra(
                                    "user_emp_id",
                                    MySharedPrefrences.getIntegerKey(
                                        binding.root.context,
                                        "user_emp_id",
                                    ),
                                )
                                // The numeric type extra is passed through unchanged for
                                // MyTeamNewCalendarActivity to interpret.
                                intent.putExtra("type", 4)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("finance", ignoreCase = true) == true -> {
                                // Built before the null check on url, but it is only passed on in
                                // the branch where url is non-null; the time parameter is taken
                                // when the menu is built, not when the tile is tapped.
                                val finalLink =
                                    menu.url + Constants.TOKEN + "&time=" + CommonUtils.currentDateTimeMillis
                                // A null url opens the native FinanceActivity; any non-null url
                                // opens CommonWebviewActivity with finalLink instead.
                                if (menu.url == null) {
                                    val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                        menu.name ?: getString(R.string.finance)
                                    } else {
                                        getString(R.string.finance)
                                    }
                                    val image = AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_finance_menu,
                                    )
                                    val intent = Intent(context, FinanceActivity::class.java)
                                    list.add(
                                        IntentGridPojo(
                                            name,
                                            image,
                                            intent,
                                            false,
                                        ),
                                    )
                                } else {
                                    val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                        menu.name ?: getString(R.string.finance)
                                    } else {
                                        getString(R.string.finance)
                                    }
                                    val image = AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_finance_menu,
                                    )
                                    // The web view title follows the same locale rule as the tile
                                    // label, so label and title agree for this entry.
                                    val intent = Intent(context, CommonWebviewActivity::class.java)
                                    intent.putExtra(
                                        "title",
                                        if (Locale.getDefault() == Locale.ENGLISH) {
                                            menu.name ?: getString(R.string.finance)
                                        } else {
                                            getString(R.string.finance)
                                        },
                                    )
                                    // These extras (url, type 1, clear_db true, can_go_back false)
                                    // are read by CommonWebviewActivity; this fragment sets them
                                    // but does not act on them.
                                    intent.putExtra("url", finalLink)
                                    intent.putExtra("type", 1)
                                    intent.putExtra("clear_db", true)
                                    intent.putExtra("can_go_back", false)
                                    list.add(
                                        IntentGridPojo(
                                            name,
                                            image,
                                            intent,
                                            false,
                                        ),
                                    )
                                }
                            }

                            it.action?.equals("expense", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.expense)
                                } else {
                                    getString(R.string.expense)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_expense_new_menu,
                                )
                                val intent = Intent(context, ExpenseActivity::class.java)
                                // SINGLE_TOP together with CLEAR_TOP means that if ExpenseActivity
                                // is already in the task, the activities above it are finished and
                                // that instance comes to the front rather than a second copy being
                                // stacked. Every later intent-based entry adds the same pair of
                                // flags.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("trip", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.trip)
                                } else {
                                    getString(R.string.trip)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_trip_menu,
                                )
                                val intent = Intent(context, TripSummaryActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("benefits", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.benefits)
                                } else {
                                    getString(R.string.benefits)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_benefits_menu,
                                )
                                val intent = Intent(context, BenefitsWebviewActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // The base host is picked by Constants.buildType: DEV, TEST and
                                // BETA each map to their own constant, and any other value falls
                                // through to PROD_BENEFITS. The login path and Constants.TOKEN are
                                // appended as read when the menu is built.
                                val benefitsURL =
                                    (if (Constants.buildType === Constants.BuildTypeEnum.DEV) Constants.DEV_BENEFITS else if (Constants.buildType === Constants.BuildTypeEnum.TEST) Constants.TEST_BENEFITS else if (Constants.buildType === Constants.BuildTypeEnum.BETA) Constants.BETA_BENEFITS else Constants.PROD_BENEFITS) + "/my_benefits/login?redirect=home&token=" + Constants.TOKEN + ""
                                intent.putExtra("url", benefitsURL)
                                // Unlike the tile label, the web view title always comes from the
                                // string resource, whatever menu.name holds.
                                intent.putExtra("title", getString(R.string.benefits))
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("policies", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.policies)
                                } else {
                                    getString(R.string.policies)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_policies_menu,
                                )
                                val intent = Intent(context, PoliciesActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("documents", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.documents)
                                } else {
                                    getString(R.string.documents)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_document_menu,
                                )
                                val intent = Intent(context, MyDocumentsActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("petty_cash", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.petty_cash)
                                } else {
                                    getString(R.string.petty_cash)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_petty_cash,
                                )
                                val intent = Intent(context, PettyCashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("helpdesk", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.helpdesk)
                                } else {
                                    getString(R.string.helpdesk)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_helpdesk_menu,
                                )
                                val intent = Intent(context, HelpDeskActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        intent,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("selfie", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.selfie_attendance)
                                } else {
                                    getString(R.string.selfie_attendance)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_selfie_menu,
                                )

                                // Permission is checked at tap time rather than at build time, so
                                // a permission revoked in system settings is requested again; a
                                // grant from the dialog continues through
                                // cameraPermissionLauncher.
                                val listener = View.OnClickListener {
                                    if (hasCameraPermission()) {
                                        startFaceDetection()
                                    } else {
                                        requestCameraPermission()
                                    }
                                }

                                // Stored with a listener instead of an Intent, so onClick runs the
                                // listener and never calls startActivity for this entry.
                                list.add(
                                    IntentGridPojo(
                                        name,
                                        image,
                                        listener,
                                        false,
                                    ),
                                )
                            }

                            it.action?.equals("interview", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.interviews)
                                } else {
                                    getString(R.string.interviews)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_interview
                                )
                                // Interview, objective, assets, timesheet, team, traveldesk and
                                // review all follow the same pattern: localized label, fixed icon,
                                // a target activity, the two launch flags and no extras.
                                val intent = Intent(context, InterviewsListActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            it.action?.equals("objective", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.objective)
                                } else {
                                    getString(R.string.objective)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_objective
                                )
                                val intent = Intent(context, ObjectiveListActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            it.action?.equals("assets", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.assets)
                                } else {
                                    getString(R.string.assets)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_asset_menu
                                )
                                val intent = Intent(context, AssetsActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            it.action?.equals("timesheet", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.timesheet)
                                } else {
                                    getString(R.string.timesheet)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_timesheet_logo
                                )
                                val intent = Intent(context, TimesheetActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            it.action?.equals("team", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.my_team)
                                } else {
                                    getString(R.string.my_team)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_my_team_menu
                                )
                                val intent = Intent(context, MyTeamNewActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            it.action?.equals("traveldesk", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.traveldesk)
                                } else {
                                    getString(R.string.traveldesk)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_traveldesk
                                )
                                val intent = Intent(context, TravelDeskActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }

                            // Last menu branch; an action string that none of the branches above
                            // matches is skipped without an entry.
                            it.action?.equals("review", ignoreCase = true) == true -> {
                                val name = if (Locale.getDefault() == Locale.ENGLISH) {
                                    menu.name ?: getString(R.string.review)
                                } else {
                                    getString(R.string.review)
                                }
                                val image = AppCompatResources.getDrawable(
                                    binding.root.context, R.drawable.ic_kpi_icon
                                )
                                val intent = Intent(context, ReviewsActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                list.add(
                                    IntentGridPojo(
                                        name, image, intent, false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The LMS entry depends only on lmsData being non-null, not on moreMenus, and its label
        // always comes from the string resource regardless of locale.
        viewModel.lmsData?.let {
            val name = getString(R.string.lms)

            val image = AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.ic_lms_menu,
            )

            // The listener reads viewModel.lmsData again on every tap, so the branch follows the
            // value present at tap time. A null mechanism, or any value other than 1, 2 or 5,
            // falls through to the final branch.
            val listener = View.OnClickListener {
                if (viewModel.lmsData?.aUTHMECHANISM == 1) {
                    lmsViewModel.callDynamicApi(
                        binding.root.context,
                        lmsViewModel.lmsDataValue?.nAME ?: getString(R.string.lms),
                    )
                } else if (viewModel.lmsData?.aUTHMECHANISM == 2) {
                    // Mechanism 2 opens another app identified by the Android clientName; without
                    // a clientName the tap does nothing. The client secret comes from
                    // lmsViewModel, not from viewModel.
                    val packageName =
                        viewModel.lmsData?.vendorAuth?.pOSTMOBILEKEYS?.android?.clientName
                    packageName?.let {
                        LMSComponent.navigateToLms(
                            binding.root.context,
                            it,
                            lmsViewModel.lmsDataValue?.vendorAuth?.clientSecret,
                        )
                    }
                } else if (viewModel.lmsData?.aUTHMECHANISM == 5) {
                    // Mechanism 5 works from the auth header map, and a null map makes the tap do
                    // nothing. A missing redirectionUrl or android_packageName is passed on as an
                    // empty string.
                    viewModel.lmsData?.vendorAuth?.aUTHHEADERS?.let {
                        var redirectLink = it["redirectionUrl"] ?: ""
                        val bundle = Bundle()
                        // Only when KeyToSend is exactly token (a case-sensitive match) is the
                        // stored token appended and also put in the bundle. For example, a
                        // redirectionUrl of R? and a stored token T give R?token=T; no separator
                        // is added by this code.
                        if (it["KeyToSend"] == "token") {
                            redirectLink = redirectLink + "token=" + MySharedPrefrences.getStringKey(binding.root.context, "token")
                            bundle.putString("token", MySharedPrefrences.getStringKey(binding.root.context, "token"))
                        }
                        LMSComponent.navigateToPackage(
                            binding.root.context,
                            it["android_packageName"] ?: "",
                            redirectLink,
                            bundle,
                        )
                    }
                } else {
                    // Fallback branch: opens the post-auth link with the LMS name as title, and
                    // does nothing when there is no link.
                    lmsViewModel.lmsDataValue?.vendorAuth?.pOSTAUTHLINK?.let {
                        LMSComponent.navigateToUrl(
                            binding.root.context,
                            it,
                            lmsViewModel.lmsDataValue?.nAME ?: getString(R.string.lms),
                        )
                    }
                }
            }

            list.add(
                IntentGridPojo(
                    name,
                    image,
                    listener,
                    false,
                ),
            )
        }
    }

    /**
     * When an entry has both a listener and an intent, the listener wins, and it is called with a
     * null view. A pos equal to or past list.size, or an entry with neither, does nothing; the
     * adapter's object argument is ignored.
     */
    override fun onClick(view: View?, pos: Int, `object`: Any?) {
        if ((list.size > pos) && (list[pos].listner != null)) {
            list[pos].listner?.onClick(null)
        } else if (list.size > pos && list[pos].intent != null) startActivity(list[pos].intent!!)
    }

    /**
     * Registered as a field initialiser, so registration happens when the fragment is constructed,
     * before it is created, which registerForActivityResult requires; registering inside a click
     * handler would throw. A denial shows a toast and skips face detection, and the next tap asks
     * again.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startFaceDetection()
            } else {
                showToast(getString(R.string.camera_permission))
            }
        }

    /**
     * Check if camera permission is already granted
     */
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            binding.root.context,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request camera permission
     */
    private fun requestCameraPermission() {
        // The outcome is delivered to the cameraPermissionLauncher callback, not returned here.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Single.just wraps a value that is already computed, so getDatabase runs on the calling
     * thread. subscribeOn(Schedulers.io()) moves the subscription, so onSuccess and the DAO query
     * run on an IO thread. There is no observeOn, so startActivity is also called from that
     * thread.
     */
    private fun startFaceDetection() {
        Single.just(FaceRecDatabase.getDatabase(binding.root.context))
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<FaceRecDatabase>() {
                override fun onSuccess(instance: FaceRecDatabase) {
                    // Loads every stored entry. Each one becomes a Recognition that is added to
                    // dataList and registered in Constants.registered under its title.
                    val data = instance.analyticsDao().getEntry()

                    CommonUtils.Log(TAG, "DATA SIZE: " + data.size)
                    val dataList: ArrayList<Recognition?> = ArrayList<Recognition?>()
                    // Replaced with a new empty map on every run before filling, so faces from an
                    // earlier run do not linger; two rows with the same title leave only the later
                    // one in the map.
                    Constants.registered = HashMap()
                    for (i in data) {
                        // Only IOException is caught here. A row whose conversion raises it is
                        // skipped, and the loop continues with the next row.
                        try {
                            val recognition = Recognition(
                                i.id,
                                i.title,
                                i.distance,
                                RectF(i.left, i.top, i.right, i.bottom),
                            ).apply {
                                this.color = i.color
                                // The stored bytes are turned back into a one-row float matrix by
                                // getFloatMatrix.
                                this.extra = getFloatMatrix(i.extra)
                                this.setCrop(
                                    (if (i.crop == null) null else DbBitmapUtility.getImage(i.crop)))
                                this.sid = i.sId
                            }
                            dataList.add(recognition)
                            Constants.registered[i.title!!] = recognition
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    // The query ran in the background, so the fragment may have been detached
                    // since the tap; in that case the observer is disposed and nothing is
                    // launched.
                    val ctx = context?.takeIf { isAdded } ?: run { dispose(); return }
                    // A one-element list describing the current user from the stored name and
                    // image. ArrayList is Serializable, so it can travel as an Intent extra.
                    val faces: ArrayList<EmployeePojo> = ArrayList<EmployeePojo>()
                    faces.add(
                        EmployeePojo(
                            MySharedPrefrences.getStringKey(ctx, "emp_name"),
                            MySharedPrefrences.getStringKey(ctx, "user_img"),
                        ),
                    )
                    val attendanceIntent = Intent(ctx, DetectorActivity::class.java)
                    // is_add and is_bulk move together. With at least one registered face both are
                    // false; with none, both equal whether the stored user_img is non-empty. For
                    // example, no rows plus a stored image gives true and true, while no rows plus
                    // an empty image gives false and false.
                    if (Constants.registered.keys.size > 0) {
                        attendanceIntent.putExtra("is_add", false)
                    } else {
                        attendanceIntent.putExtra(
                            "is_add",
                            MySharedPrefrences.getStringKey(ctx, "user_img")!!.isNotEmpty(),
                        )
                    }
                    if (Constants.registered.keys.size <= 0) {
                        attendanceIntent.putExtra(
                            "is_bulk",
                            MySharedPrefrences.getStringKey(ctx, "user_img")!!.isNotEmpty(),
                        )
                    } else {
                        attendanceIntent.putExtra("is_bulk", false)
                    }

                    attendanceIntent.putExtra("faces", faces as Serializable)
                    ctx.startActivity(attendanceIntent)
                    // Disposes the one-shot observer once the activity has been launched.
                    dispose()
                }

                // Errors end the chain quietly: the observer is disposed and the user gets no
                // message or navigation.
                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    /**
     * Reads buffer.size / 4 floats in big-endian IEEE 754 order, as DataInputStream.readFloat
     * does, and returns them as the single row of the matrix. For example, 512 bytes give one row
     * of 128 floats, and 10 bytes give 2 floats with the last 2 bytes ignored. A null or empty
     * buffer gives one row of length zero. Because no more than size / 4 * 4 bytes are read, the
     * stream does not run out.
     */
    @Throws(IOException::class)
    fun getFloatMatrix(buffer: ByteArray?): Array<FloatArray> {
        // Conversion from ByteArray to Float[][]
        if (buffer != null && buffer.size > 0) {
            val bais = ByteArrayInputStream(buffer)
            val dis = DataInputStream(bais)
            // Integer division drops any remainder bytes, which is what keeps the reads within the
            // buffer.
            val data = FloatArray(buffer.size / 4)
            for (m in data.indices) {
                data[m] = dis.readFloat()
            }
            return arrayOf<FloatArray>(data)
        } else {
            return arrayOf<FloatArray>(FloatArray(0))
        }
    }

    private fun navigateToUrl(POSTAUTHLINK: String) {
    }
}
