/*
 * Shows one employee's profile header and a set of tabbed detail pages. When the viewed employee
 * is the signed-in user, it also lets them view and replace their profile photo. onCreate reads
 * the employee id, manager flag and chip position from the intent. init then builds the tab list
 * from the shared menu tree, attaches the pager adapter, and loads the header through
 * getMemberDetails for someone else or getProfileDetails for the signed-in user, decided by
 * comparing the id with the stored "user_emp_id". Photo changes run as a chain: selectPicture,
 * permission handling, camera or document picker, cropper, and uploadFile, which on confirmation
 * reloads the profile.
 */
package com.ixvator.hrms.activities.myteam

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.system.ErrnoException
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageButton

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.theartofdev.edmodo.cropper.CropImage
import com.ixvator.asset.fragments.AssetListFragment
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.DataVisiblity
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.EditProfileActivity
import com.ixvator.hrms.activities.apply.ApplyResignationActivity
import com.ixvator.hrms.activities.apply.ApplyResignationForReporteeActivity
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.ActivityMyTeamMemberDetailBinding
import com.ixvator.hrms.fragments.myteam.MemberDetailOverviewFragment
import com.ixvator.hrms.fragments.myteam.MemberDetailTrendsFragment
import com.ixvator.hrms.fragments.myteam.TimelineFragment

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Screen state is shared across the two profile loaders, the photo dialog and the capture/crop
 * launchers. The loaders fill the same header views, and the dialog fields let a later load
 * refresh an already open photo viewer.
 */
class MyTeamMemberDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityMyTeamMemberDetailBinding
    /**
     * Created once in init. Its item count follows the menus list, so menus must be filled before
     * the adapter is attached.
     */
    private var adapter: MyTeamPagerAdapter? = null
    /**
     * Read from the "user_emp_id" extra, with -1 when the extra is absent. It is compared in
     * several places with the stored signed-in id to tell another employee from oneself, and it is
     * force-unwrapped when tab fragments are created.
     */
    private var employeeID: Int? = null
    /**
     * Taken from the "is_manager" extra. Together with the stored "RESIGN_BEHALF_RM" value, it
     * decides whether the resignation menu is offered.
     */
    private var isManager: Boolean = false
    /**
     * Set only by getMemberDetails, before the resignation menu is inflated there. It is passed as
     * the "data" extra to the on-behalf resignation screen.
     */
    private var employeeDetails: MemberProfileResponse? = null
    /**
     * Full-screen photo dialog built by openImage. It is kept so that opening the viewer again
     * first dismisses a previous dialog that is still showing.
     */
    private var dialog: Dialog? = null
    /**
     * False for another employee's profile; for the signed-in user it takes the server's flag,
     * with null counting as false. openImage uses it to show or hide the change-photo button.
     */
    private var isProfilePicEditable: Boolean = false

    /**
     * Destination URI handed to the camera by dispatchTakePictureIntent and read back in
     * captureActivityResultLauncher. It has to live in a field because the camera result does not
     * carry it back.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Image URL of the signed-in user, set only by getProfileDetails. The header image click opens
     * it in openImage and does nothing while it is still null.
     */
    private var profilePic: String? = null
    private var userImage: String? = null
    /**
     * Read from the "type" extra, defaulting to -1. It is passed unchanged to the Overview and
     * Trends fragments.
     */
    private var chipPostion: Int? = -1

    /**
     * Image view inside the photo dialog, assigned in openImage. Both profile loaders also load
     * into it once it is set, so an open dialog shows the new photo after an upload.
     */
    private var ivProfile: CircleImageView? = null
    /**
     * Drawable built from the employee's name and id in each loader. It is used as the placeholder
     * and error image for both the header and the photo dialog.
     */
    private var userPlaceHolder: Drawable? = null


    private val TAB_TITLES = arrayOf(
        "Overview",
        "Trends",
        "Timeline",
        "Assets"
    )

    /**
     * Tabs to show, in order. The adapter reads its size and each entry's action, and the tab
     * mediator reads each entry's name by the same position, so the list must be complete before
     * the adapter is attached.
     */
    private val menus: MutableList<MenuResponse> = ArrayList()

    /**
     * Intent extras are read before init and setListeners because both, and the loaders, compare
     * employeeID with the stored signed-in id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTeamMemberDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        employeeID = intent.getIntExtra("user_emp_id", -1)
        isManager = intent.getBooleanExtra("is_manager", false)
        chipPostion = intent.getIntExtra("type", -1)

        setToolBar()
        init()
        setListeners()
    }

    /**
     * Builds the tabs from the children of the shared "more" menu entry. For example, with
     * children "calendar" and "assets" the tabs are Overview, Trends, Timeline and Assets; with
     * neither child only Timeline is built; if "more" has no children list, menus stays empty and
     * the pager has zero pages.
     */
    override fun init() {
        val tabs: TabLayout = binding.tabs
        val viewPager: ViewPager2 = binding.viewPager

        // This local shadows the field. It is the shared app menu tree, while the tab list is
        // written through this.menus.
        val menus = SharedMemory.menuItems
        val itrHear = menus?.find { it.action.equals("more") }
        val children = itrHear?.children
        if (children != null) {
            // Overview and Trends are offered only when a "calendar" child is present under
            // "more".
            val iterator = children.find { it.action.equals("calendar") }
            if (iterator != null) {
                this.menus.add(
                    MenuResponse(
                        name = "Overview",
                        action = "Overview"
                    )
                )
                this.menus.add(
                    MenuResponse(
                        name = "Trends",
                        action = "Trends"
                    )
                )

            }

            // Timeline is added whenever the children list exists, independent of the calendar
            // check.
            this.menus.add(
                MenuResponse(
                    name = "Timeline",
                    action = "Timeline"
                )
            )
            // isAssestAssigned is lazy, so this first read evaluates it against the same shared
            // menu tree.
            if (isAssestAssigned)
                this.menus.add(
                    MenuResponse(
                        name = "Assets",
                        action = "Assets"
                    )
                )
        }
        // FragmentStateAdapter ties the creation and restoring of page fragments to the activity's
        // fragment manager and lifecycle.
        adapter = MyTeamPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // attach links tab taps with page swipes. Each tab's text is the name of the menu entry at
        // the same position.
        TabLayoutMediator(
            tabs,
            viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = this.menus[position].name }.attach()
        tabs.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.colorPrimary
            )
        )

        // Another employee's id goes to the team-member endpoint. The signed-in user's own id goes
        // to the full profile endpoint, which also fills birth date, blood group and address.
        if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                this,
                "user_emp_id"
            )
        ) {
            getMemberDetails()
        } else {
            getProfileDetails()
        }

        setAdapter()
    }

    /**
     * The layout's toolbar becomes the action bar with an up arrow; pressing it is routed to
     * onBackPressed in onOptionsItemSelected.
     */
    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Every branch falls through to the superclass call, so its return value is returned even
     * after an activity has been started here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_edit_profile) {
            // The editor receives the displayed employee's id, which is not necessarily the
            // signed-in user's.
            val intent = Intent(this, EditProfileActivity::class.java).putExtra("user_emp_id", employeeID)
            startActivity(intent)
        } else if (item.itemId == R.id.action_resignation_rm) {

            var intent: Intent
            // Uses the same self-versus-other test as init. For a reportee, the on-behalf screen
            // gets the id and the loaded profile; for oneself, the regular resignation screen is
            // opened.
            if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                    this,
                    "user_emp_id"
                )
            ) {
                intent = Intent(this, ApplyResignationForReporteeActivity::class.java)
                intent.putExtra("user_emp_id", employeeID)
                // This item is inflated only after getMemberDetails has stored employeeDetails, so
                // on this path the extra carries the loaded profile.
                intent.putExtra("data", employeeDetails)
            } else {
                intent = Intent(context, ApplyResignationActivity::class.java)
                // SINGLE_TOP together with CLEAR_TOP reuses an existing resignation screen in the
                // task and closes the screens above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listeners are attached before any profile data arrives. Each click therefore re-checks the
     * text and the identity at the moment of the click.
     */
    override fun setListeners() {
        binding.tvMobileNumber.setOnClickListener {
            // No call is placed for an empty value, for the n_a string, or when the profile is the
            // signed-in user's own.
            if (!binding.tvMobileNumber.text.isNullOrEmpty() && binding.tvMobileNumber.text != getString(R.string.n_a))
                if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                        this,
                        "user_emp_id"
                    )
                )
                    CommonUtils.actionCall(this, binding.tvMobileNumber.text.toString())

        }

        // Same guards as for the phone number, but the email is copied to the clipboard instead of
        // opening an action.
        binding.tvEmail.setOnClickListener {
            if (!binding.tvEmail.text.isNullOrEmpty() && binding.tvEmail.text != getString(R.string.n_a))
                if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                        this,
                        "user_emp_id"
                    )
                )
                    CommonUtils.copyToClipboard(
                        it.context,
                        it.context,
                        binding.tvEmail.text
                    )
        }
        // The photo viewer is wired only when viewing oneself. For other employees the header
        // image has no click action.
        if (employeeID != null && employeeID == MySharedPrefrences.getIntegerKey(
                this,
                "user_emp_id"
            )
        )
            binding.ivMemberImage.setOnClickListener {
                // profilePic is filled only by getProfileDetails, so a click before that load
                // finishes does nothing.
                if (profilePic != null)
                    openImage(profilePic!!)

            }

    }

    /**
     * Loads another employee's profile. On success it fills the header, applies per-field
     * visibility settings, builds the placeholder, loads the photo, and decides on the resignation
     * menu. The progress indicator shown here is hidden at the start of the success callback;
     * errors go to handleError.
     */
    fun getMemberDetails() {
        showProgress()
        // The request runs on the IO scheduler and the callback on the main thread. The disposable
        // is added to compositeDisposable, which the base activity owns.
        MyRetrofit.getRetrofit(context)?.getMemberProfile(employeeID!!)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                CommonUtils.Log(TAG, response.toString())

                // When data is null, the views keep their earlier text, although the progress
                // indicator has already been hidden.
                if (response.data != null) {
                    binding.tvName.text =
                        StringUtils.emptyValue(response.data.employeeName, binding.root.context)
                    // The code is wrapped in parentheses, so a code of 1042 is shown as "(1042)".
                    binding.tvEmployeeCode.text = "(${
                        StringUtils.emptyValue(
                            response.data.employeeCode,
                            binding.root.context
                        )
                    })"
                    // Designation and department are joined as "designation | department", and
                    // each is replaced independently by emptyValue when missing.
                    binding.tvDesignation.text = "${
                        StringUtils.emptyValue(
                            response.data.designation,
                            binding.root.context
                        )
                    } | ${
                        StringUtils.emptyValue(
                            response.data.department,
                            binding.root.context
                        )
                    }"

                    binding.tvMobileNumber.text =
                        StringUtils.emptyValue(response.data.phoneNumber, binding.root.context)
                    binding.tvEmail.text =
                        StringUtils.emptyValue(response.data.emailId, binding.root.context)
                    binding.tvLocation.text =
                        StringUtils.emptyValue(response.data.location, binding.root.context)
                    binding.tvDoj.text =
                        context?.getString(
                            R.string.joined_on,
                            StringUtils.emptyValue(response.data.joiningDate, binding.root.context)
                        )
                    binding.tvReportsTo.text =
                        context?.getString(
                            R.string.reports_to,
                            StringUtils.emptyValue(response.data.reportsTo, binding.root.context)
                        )


                    // Another employee's photo can never be edited from this screen.
                    isProfilePicEditable = false

                    // This compares the response's own id, not employeeID. On a match with the
                    // signed-in user, the stored "user_img" is updated and local face data is
                    // cleared instead of applying the visibility rules.
                    if (response.data.eMPLOYEEID == null || response.data.eMPLOYEEID != MySharedPrefrences.getIntegerKey(
                            this,
                            "user_emp_id"
                        )
                    ) {
                        // Each DataVisiblity call sets the view's visibility from the named
                        // setting key.
                        DataVisiblity.dataVisiblity(binding.tvName, "full_name_visible")
                        DataVisiblity.dataVisiblity(
                            binding.tvDesignation,
                            "department_visible"
                        )
                        DataVisiblity.dataVisiblity(binding.tvEmail, "email_id_visible")
                        DataVisiblity.dataVisiblity(
                            binding.tvLocation,
                            "location_visible"
                        )
                        DataVisiblity.dataVisiblity(
                            binding.tvMobileNumber,
                            "phone_number_visible"
                        )
                        DataVisiblity.dataVisiblity(
                            binding.tvReportsTo,
                            "reports_to_visible"
                        )

                        // Birth date, blood group and address appear only on one's own profile,
                        // where getProfileDetails makes them visible again.
                        binding.tvDateOfBirth.visibility = View.GONE
                        binding.tvBloodGroup.visibility = View.GONE
                        binding.tvAddress.visibility = View.GONE
                    } else {
                        MySharedPrefrences.setKey(
                            this,
                            "user_img",
                            response.data.profileSrc
                        )
                        // Single.just evaluates getDatabase eagerly on the main thread.
                        // subscribeOn(io) moves only the emission, so the deletions in the
                        // observer run off the main thread.
                        Single.just(
                            FaceRecDatabase.getDatabase(
                                context!!
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                MemberDetailsSingleObserver(this)
                            )
                    }
                    binding.tvFullTime.text =
                        StringUtils.emptyValue(response.data.jobType, binding.root.context)
                    // Probation details show when onProbation is null or any non-zero value; only
                    // an explicit 0 hides them. The completion label and the date are concatenated
                    // inside parentheses.
                    if (response.data.onProbation == null || response.data.onProbation != 0) {
                        binding.tvOnProbation.visibility = View.VISIBLE
                        binding.tvCompletionDate.visibility = View.VISIBLE
                        binding.tvCompletionDate.text =
                            "(" + getString(R.string.completion_on) + response.data.probationCompletion + ")"
                    } else {
                        binding.tvOnProbation.visibility = View.GONE
                        binding.tvCompletionDate.visibility = View.GONE
                    }
                    // The placeholder depends on both name and id, so it is rebuilt for each
                    // response before the header and dialog images use it.
                    userPlaceHolder = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        response.data.employeeName,
                        response.data.eMPLOYEEID
                    )
                    CommonUtils.load(
                        binding.ivMemberImage,
                        response.data.profileSrc,
                        userPlaceHolder,
                        userPlaceHolder
                    )
                    // ivProfile is set only after openImage has run, so this refreshes the dialog
                    // image only if the viewer was opened earlier.
                    ivProfile?.let {
                        CommonUtils.load(
                            it,
                            response.data.profileSrc,
                            userPlaceHolder,
                            userPlaceHolder
                        )
                    }

                    // Stored before the menu decision, so the resignation item can pass it on once
                    // it is shown.
                    employeeDetails = response.data
                    //show resignation me or resignation on behalf of plus menu for me
                    if (binding.toolbar.menu.findItem(R.id.action_resignation_rm) == null)
                    // Reached only while the toolbar has no resignation item, so repeated loads
                    // never inflate it twice. A manager whose stored on-behalf value is 1 gets the
                    // item. Otherwise it appears only when viewing oneself and an active workflow
                    // trigger with id 8 exists.
                    if (isManager && MySharedPrefrences.getIntegerKey(
                            this,
                            "RESIGN_BEHALF_RM"
                        ) == 1
                    )
                        binding.toolbar.inflateMenu(R.menu.menu_resignation_rm)
                    else {
                        // Only whether this filtered list is empty matters; its contents are not
                        // used further.
                        val activeTrigger = SharedMemory.activeTrigger.filter {
                            it.wORKFLOWTRIGGERID == 8
                        }
                        if (activeTrigger.isNotEmpty() && (employeeID != null && employeeID == MySharedPrefrences.getIntegerKey(
                                this,
                                "user_emp_id"
                            ))
                        )
                            binding.toolbar.inflateMenu(R.menu.menu_resignation_rm)
                    }


                }

            }, { error ->
                handleError(error)
            }).addTo(compositeDisposable)
    }

    /**
     * Loads the signed-in user's full profile. It runs from init and again after a confirmed photo
     * upload. Unlike getMemberDetails, it does not show the progress indicator itself but hides it
     * on success. It also reformats dates, fills the private fields, and takes the photo edit
     * permission from the server.
     */
    fun getProfileDetails() {
        MyRetrofit.getRetrofit(context)?.getProfile2()
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                CommonUtils.Log(BaseFragment.TAG, response.toString())

                if (response.data != null) {
                    binding.tvName.text =
                        StringUtils.emptyValue(response.data.empName, binding.root.context)
                    binding.tvEmployeeCode.text = "(${
                        StringUtils.emptyValue(
                            response.data.empId,
                            binding.root.context
                        )
                    })"
                    binding.tvDesignation.text = "${
                        StringUtils.emptyValue(
                            response.data.designationName,
                            binding.root.context
                        )
                    } | ${
                        StringUtils.emptyValue(
                            response.data.departmentName,
                            binding.root.context
                        )
                    }"

                    binding.tvMobileNumber.text =
                        StringUtils.emptyValue(response.data.mobileNo, binding.root.context)
                    binding.tvEmail.text =
                        StringUtils.emptyValue(response.data.email, binding.root.context)
                    binding.tvLocation.text =
                        StringUtils.emptyValue(response.data.locationName, binding.root.context)
                    // The joining date is converted from the yyyy-MM-dd pattern to the dd MMM yyyy
                    // pattern. Because conversion is applied to the emptyValue result, a missing
                    // date reaches the converter as the empty placeholder.
                    binding.tvDoj.text =
                        context?.getString(
                            R.string.joined_on,
                            CommonUtils.convertDateString(
                                StringUtils.emptyValue(
                                    response.data.joiningDate,
                                    binding.root.context
                                ),
                                "yyyy-MM-dd", "dd MMM yyyy"
                            )
                        )
                    // Only the first reporting manager's name is shown. A null or empty list falls
                    // back to the emptyValue placeholder.
                    binding.tvReportsTo.text =
                        context?.getString(
                            R.string.reports_to,
                            StringUtils.emptyValue(
                                response.data.reportingManagerDetails?.firstOrNull()?.rMNAME,
                                binding.root.context
                            )
                        )
                    // Birth date uses the same yyyy-MM-dd to dd MMM yyyy conversion as the joining
                    // date.
                    binding.tvDateOfBirth.text =
                        context?.getString(
                            R.string.date_of_birth_on,
                            CommonUtils.convertDateString(
                                StringUtils.emptyValue(
                                    response.data.dateOfBirth,
                                    binding.root.context
                                ),
                                "yyyy-MM-dd", "dd MMM yyyy"
                            )
                        )
                    binding.tvBloodGroup.text =
                        context?.getString(
                            R.string.blood_group,
                            StringUtils.emptyValue(response.data.bloodGroup, binding.root.context)
                        )
                    binding.tvAddress.text =
                        context?.getString(
                            R.string.address_with_text,
                            StringUtils.emptyValue(
                                response.data.currentAddress,
                                binding.root.context
                            )
                        )

                    // These three views may have been hidden by an earlier getMemberDetails
                    // result, so they are made visible explicitly.
                    binding.tvDateOfBirth.visibility = View.VISIBLE
                    binding.tvBloodGroup.visibility = View.VISIBLE
                    binding.tvAddress.visibility = View.VISIBLE

                    // A null flag from the server counts as not editable.
                    isProfilePicEditable = response.data.isProfilePicEditable ?: false

                    binding.tvFullTime.text =
                        StringUtils.emptyValue(response.data.jobType, binding.root.context)
                    if (response.data.onProbation == null || response.data.onProbation != 0) {
                        binding.tvOnProbation.visibility = View.VISIBLE
                        binding.tvCompletionDate.visibility = View.VISIBLE
                        binding.tvCompletionDate.text =
                            "(" + getString(R.string.completion_on) + response.data.probationCompletion + ")"
                    } else {
                        binding.tvOnProbation.visibility = View.GONE
                        binding.tvCompletionDate.visibility = View.GONE
                    }
                    // Kept for the header click and the photo dialog, and also stored under
                    // "user_img".
                    profilePic = response.data.userImg

                    MySharedPrefrences.setKey(
                        this,
                        "user_img",
                        profilePic
                    )
                    // Uses the same eager database lookup and off-main-thread clearing as
                    // getMemberDetails. Here it runs on every successful own-profile load,
                    // including the reload after an upload.
                    Single.just(
                        FaceRecDatabase.getDatabase(
                            context!!
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            ProfileDetailsSingleObserver(this)
                        )
                    // The placeholder uses empUserId as its id here, where the other loader uses
                    // eMPLOYEEID.
                    userPlaceHolder = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        response.data.empName,
                        response.data.empUserId
                    )
                    CommonUtils.load(
                        binding.ivMemberImage,
                        profilePic,
                        userPlaceHolder,
                        userPlaceHolder
                    )
                    ivProfile?.let {
                        CommonUtils.load(
                            it,
                            profilePic,
                            userPlaceHolder,
                            userPlaceHolder
                        )
                    }

                    //show resignation me or resignation on behalf of plus menu for me
                    if (binding.toolbar.menu.findItem(R.id.action_resignation_rm) == null)
                    // Same one-time menu decision as in getMemberDetails: manager with on-behalf
                    // value 1, or oneself with an active trigger of id 8.
                    if (isManager && MySharedPrefrences.getIntegerKey(
                            this,
                            "RESIGN_BEHALF_RM"
                        ) == 1
                    )
                        binding.toolbar.inflateMenu(R.menu.menu_resignation_rm)
                    else {
                        val activeTrigger = SharedMemory.activeTrigger.filter {
                            it.wORKFLOWTRIGGERID == 8
                        }
                        if (activeTrigger.isNotEmpty() && (employeeID != null && employeeID == MySharedPrefrences.getIntegerKey(
                                this,
                                "user_emp_id"
                            ))
                        )
                            binding.toolbar.inflateMenu(R.menu.menu_resignation_rm)
                    }


                }

            }, { error ->
                handleError(error)
            }).addTo(compositeDisposable)
    }

    /**
     * Offers camera, gallery or cancel. The choice is found by comparing the clicked label with
     * the string resources, so the labels must stay distinct. Cancel matches neither branch and
     * only closes the list.
     */
    private fun selectPicture() {
        val items: Array<CharSequence> = arrayOf(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder =
            AlertDialog.Builder(this)
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == getString(R.string.take_photo)) {
                // The camera path needs both file and camera permission. If either is missing,
                // both are requested with code 4, which onPermissionGranted maps back to this same
                // path.
                if (PermissionUtil.checkFilePermission(context) && PermissionUtil.checkCameraPermission(
                        context
                    )
                ) {
                    // For devices whose model name contains the checked substring, a warning is
                    // shown first and takePicture, the thumbnail-only capture, follows on Ok.
                    // Other devices get the full-size capture into a MediaStore URI.
                    val model = Build.MODEL
                    if (model.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { d: DialogInterface, w: Int -> takePicture() }, null,
                            "Ok",
                            "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                } else {
                    requestPermission(PermissionUtil.getFileAndCameraPermission(), 4)
                }
            } else if (items[item] == getString(R.string.choose_gallery)) {
                if (!PermissionUtil.checkFilePermission(context)) {
                    // Code 2 is what onPermissionGranted maps back to the document picker.
                    requestPermission(PermissionUtil.getFilePermission(), 2)
                } else
                    chooseFromGallery()
            }
        }
        builder.show()
    }

    /**
     * Request codes mirror selectPicture: 4 resumes the camera path with the same model check, and
     * 2 opens the document picker. Any other code is ignored here.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)

        when (requestCode) {
            4 -> {
                val model = Build.MODEL
                if (model.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { _: DialogInterface, _: Int -> takePicture() },
                        null,
                        "Ok",
                        "Cancel"
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            }

            2 -> chooseFromGallery()
        }
    }

    /**
     * Both codes show the same denial message, with a Cancel button and a Settings button that
     * opens the app settings through CommonUtils.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            4 ->
                run {
                    CommonUtils.showAlertWithAction(
                        context!!,
                        null,
                        getString(R.string.file_permisson_denied),
                        { d: DialogInterface, w: Int -> d.dismiss() },
                        { d: DialogInterface, w: Int ->
                            d.dismiss()
                            CommonUtils.openSettings(context)
                        },
                        getString(R.string.cancel),
                        getString(R.string.settings)
                    )
                }

            2 -> {
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { d: DialogInterface, w: Int -> d.dismiss() },
                    { d: DialogInterface, w: Int ->
                        d.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE restricts the picker to images that can be
     * opened as streams. The picked URI goes to actionPickActivityResultLauncher.
     */
    private fun chooseFromGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        actionPickActivityResultLauncher.launch(intent)
    }

    /**
     * No EXTRA_OUTPUT is supplied, so the camera returns only a small bitmap in the "data" extra,
     * which the model-specific branch of captureActivityResultLauncher reads.
     */
    private fun takePicture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(intent)
    }

    /**
     * Reserves a MediaStore entry first so the camera writes the full image there. The URI is kept
     * in capturedImageUri for the result callback.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)


        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        capturedImageUri =
            contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // The fallback is a plain file URI named face.jpeg in the app's external cache directory.
        if (capturedImageUri == null) {
            //could not insert uri in MediaStore
            capturedImageUri = Uri.fromFile(File(externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Read and write grants let the camera app open the content URI that it has to write to.
        takePictureIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        captureActivityResultLauncher.launch(takePictureIntent)
    }


    //Permissions
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var isAllGranted = true
        // A permission counts as refused only when its map value is false, so an empty result map
        // leaves isAllGranted true.
        for (permission in permissionMap.keys) {
            if (permissionMap[permission] == false) {
                isAllGranted = false
            }
        }
        // When everything is granted, this continues exactly like the code-4 branch of
        // onPermissionGranted; otherwise it offers the settings dialog.
        if (isAllGranted) {
            val model = Build.MODEL
            if (model.contains("Redmi")) {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.redmi_camera_resolution_warning),
                    { _: DialogInterface, _: Int -> takePicture() },
                    null,
                    "Ok",
                    "Cancel"
                )
            } else {
                dispatchTakePictureIntent()
            }
        } else {
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { d: DialogInterface, w: Int -> d.dismiss() },
                { d: DialogInterface, w: Int ->
                    d.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    private val filePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var isAllGranted = true
        // Same all-granted check as the camera launcher: only an explicit false marks a refusal.
        for (permission in permissionMap.keys) {
            if (permissionMap[permission] == false) {
                isAllGranted = false
            }
        }
        // Success opens the document picker; refusal shows the same denial dialog with a Settings
        // button.
        if (isAllGranted) {
            chooseFromGallery()
        } else {
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { d: DialogInterface, w: Int -> d.dismiss() },
                { d: DialogInterface, w: Int ->
                    d.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    //Activity results
    private val captureActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            //Redmi capture direct result with image data
            val model = Build.MODEL
            // This model check must match the one made before launching. The two branches expect
            // different results: a thumbnail bitmap in the intent, or a file already written to
            // capturedImageUri.
            if (model.contains("Redmi")) {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The thumbnail is saved through getImageUri and read back as a bitmap. It is
                    // then compressed as JPEG at quality 100 and sent Base64-encoded with
                    // extension jpg, skipping the cropper.
                    val images = result.data?.extras?.get("data") as Bitmap

                    val uri = getImageUri(this.applicationContext, images)

                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        uploadFile(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT), "jpg")
                    } catch (e: IOException) {
                        handleError(e)
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            } else {
                if (result.resultCode == Activity.RESULT_OK) {
                    // capturedImageUri is checked for readability before cropping. A URI whose
                    // opening fails with an errno-caused FileNotFoundException shows the
                    // file-opening error instead.
                    if (capturedImageUri != null) {
                        if (!isUriRequiresPermissions(capturedImageUri!!)) {
                            // The crop is fixed to a 1:1 aspect ratio and a 500 by 500 output. The
                            // read grant lets the cropper activity open the camera's URI.
                            val options =
                                CropImage.activity(capturedImageUri)
                                    .setAspectRatio(1, 1)
                                    .setRequestedSize(500, 500)
                            val intent = options.getIntent(context!!)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            cropperActivityResultLauncher.launch(intent)
                        } else
                            showToast(getString(R.string.some_error_occered_file_opening))
                    } else {
                        showToast(getString(R.string.error_getting_image))
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            }

        }

    /**
     * Only a successful pick continues, so a cancelled picker does nothing. The chosen document
     * URI is cropped with the same 1:1, 500 by 500 settings as the camera path.
     */
    private val actionPickActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val options =
                    CropImage.activity(result.data?.data)
                        .setAspectRatio(1, 1)
                        .setRequestedSize(500, 500)
                val intent = options.getIntent(context!!)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                cropperActivityResultLauncher.launch(intent)

            }
        }

    /**
     * Receives the cropped image and re-encodes it as JPEG quality 100 in Base64. The upload
     * extension is derived from the MIME type of a temporary profile.jpg file.
     */
    private val cropperActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res ->
            if (res.resultCode == Activity.RESULT_OK) {

                // getActivityResult reads the cropper's output, including the URI of the cropped
                // image, from the result intent.
                val result = CropImage.getActivityResult(res.data)

                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, result.uri)
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val encodedProfile =
                        Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    // handle here your encoded profile
                    val profile =
                        if (bitmap != null) CommonUtils.getFileFromBitmap(
                            bitmap, this, "profile.jpg"
                        ) else null
                    // The MIME type comes from the file written by getFileFromBitmap. When it maps
                    // to no known extension, jpg is sent.
                    val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(profile))
                    val fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    uploadFile(encodedProfile, if (fileExt.isNullOrEmpty()) "jpg" else fileExt)
                } catch (e: IOException) {
                    // A failure to read or write the image shows a toast and stops before any
                    // upload.
                    showToast(getString(R.string.error_getting_image))
                }
            }
        }

    /**
     * Returns true only when opening the URI throws a FileNotFoundException whose cause is an
     * ErrnoException. A successful open, any other FileNotFoundException, and any other exception
     * all return false.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        try {
            val resolver: ContentResolver =
                context!!.contentResolver

            // Try to open an input stream on the Uri.

            val stream: InputStream? = resolver.openInputStream(uri)
            stream!!.close()
            return false

        } catch (e: FileNotFoundException) {

            if (e.cause is ErrnoException) {
                return true
            }

        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Inserts the bitmap into the device's MediaStore images with the title "Title" and returns
     * the parsed location string that insertImage reports.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    /**
     * Sends the Base64 image and its extension to the profile-image endpoint, with the request's
     * other two fields null. A dialog-style progress indicator covers the call and is hidden on
     * success; errors go to handleError.
     */
    private fun uploadFile(encoded: String?, ext: String) {
        CommonUtils.Log("FILE", encoded)
        val request = MyRetrofit.getRetrofit(context)
            ?.uploadProfileImage(UploadS3FileRequest(encoded, null, ext, null))

        showDialogProgress()
        request
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    hideDialogProgress()
                    // The server's message is shown as-is, with a single OK button. Declining is
                    // impossible because no negative button is given.
                    CommonUtils.showAlertWithAction(
                        binding.root.context,
                        null,
                        response.message,
                        { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // After the user confirms the server message, the header is reloaded
                            // through getProfileDetails.
                            getProfileDetails()
                        },
                        null,
                        getString(R.string.ok),
                        null
                    )
                },
                { error ->
                    handleError(error)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Builds a new full-screen dialog on every call, first dismissing one still showing. The
     * dialog appears only after Glide finishes, with either the bitmap or the error drawable, so
     * the progress indicator covers the load. ivProfile is kept so that later profile loads update
     * the open dialog.
     */
    private fun openImage(path: String) {
        // custom dialog
        if (dialog?.isShowing == true)
            dialog?.dismiss()
        context!!.let {

            dialog = Dialog(it, R.style.full_screen_dialog)

            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_profile_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)

            ivProfile = dialog!!.findViewById(R.id.iv_map)
            val btnClose = dialog!!.findViewById<ImageButton>(R.id.btnClose)
            btnClose.setOnClickListener {
                dialog?.dismiss()
            }

            MySharedPrefrences.getIntegerKey(it, "org_id")
            val btnChangePhoto = dialog!!.findViewById<Button>(R.id.btn_change_photo)
            btnChangePhoto.setOnClickListener {
                selectPicture()
            }
            // The change-photo button is visible only when the last own-profile load reported the
            // photo as editable.
            btnChangePhoto!!.visibility =
                if (isProfilePicEditable == true) View.VISIBLE else View.GONE

            showProgress()
            // Requests a 500 by 500 bitmap, with the initials drawable as both placeholder and
            // error image.
            GlideApp.with(it)
                .asBitmap()
                .error(userPlaceHolder)
                .override(500, 500)
                .placeholder(userPlaceHolder)
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    // A cleared load only hides the progress indicator and leaves the dialog
                    // unshown.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        hideProgress()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // After showing, the window size is set to match the parent in both
                        // directions, replacing the dialog's default size.
                        hideProgress()
                        dialog?.show()
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(dialog?.window?.attributes)
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                        dialog?.window?.attributes = layoutParams
                        ivProfile?.setImageBitmap(resource)
                    }

                    // On failure the dialog is still shown and sized the same way, and it displays
                    // the error drawable, which is the initials placeholder.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        hideProgress()
                        dialog?.show()
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(dialog?.window?.attributes)
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                        dialog?.window?.attributes = layoutParams
                        ivProfile?.setImageDrawable(errorDrawable)
                    }
                })
        }
    }

    private fun setAdapter() {

    }

    /**
     * Declared inner so it can read the activity's menus list and employeeID. Both the page count
     * and the fragment choice come from menus, which keeps pages aligned with the tab titles.
     */
    inner class MyTeamPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return menus.size
        }

        /**
         * Chooses the fragment by action string. Overview and Trends get the position, id and chip
         * position; Assets and Timeline get only the id. An unknown action gets a placeholder
         * fragment with the entry's name, or "" if the name is null. employeeID is force-unwrapped
         * for every known action.
         */
        override fun createFragment(position: Int): Fragment {
            CommonUtils.Log(TAG, position.toString())
            return when (menus[position].action) {
                "Overview" -> {
                    MemberDetailOverviewFragment.newInstance(
                        position,
                        this@MyTeamMemberDetailActivity.employeeID!!,
                        this@MyTeamMemberDetailActivity.chipPostion
                    )
                }

                "Trends" -> {
                    MemberDetailTrendsFragment.newInstance(
                        position,
                        this@MyTeamMemberDetailActivity.employeeID!!,
                        this@MyTeamMemberDetailActivity.chipPostion
                    )
                }

                "Assets" -> {
                    AssetListFragment.newInstance(
                        this@MyTeamMemberDetailActivity.employeeID!!
                    )
                }

                "Timeline" -> {
                    TimelineFragment.newInstance(
                        this@MyTeamMemberDetailActivity.employeeID!!
                    )
                }


                else -> {
                    AvailableSoonFragment.newInstance(
                        menus[position].name ?: ""
                    )
                }

            }

        }

    }

    /**
     * Computed once, on the first read in init, from the shared menu tree. It is true when the
     * "more" entry has a child with action "assets"; later changes to the shared menu are not
     * seen.
     */
    private val isAssestAssigned: Boolean by lazy {
        SharedMemory.menuItems?.find { it.action.equals("more") }?.children?.find { it.action.equals("assets") } != null
    }


    /**
     * Subscribed in getMemberDetails when the response is the signed-in user's own record. On
     * success it deletes all rows through analyticsDao and empties the shared registered
     * collection, while subscription and error callbacks do nothing.
     */
    private class MemberDetailsSingleObserver(private val activity: MyTeamMemberDetailActivity) :
        SingleObserver<FaceRecDatabase> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(db: FaceRecDatabase) {
            db.analyticsDao().deleteAll()
            com.ixvator.base.Constants.registered.clear()
        }

        override fun onError(e: Throwable) {}
    }

    /**
     * Does the same clearing as MemberDetailsSingleObserver, but is subscribed after each
     * successful getProfileDetails load.
     */
    private class ProfileDetailsSingleObserver(private val activity: MyTeamMemberDetailActivity) :
        SingleObserver<FaceRecDatabase> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(db: FaceRecDatabase) {
            db.analyticsDao().deleteAll()
            com.ixvator.base.Constants.registered.clear()
        }

        override fun onError(e: Throwable) {}
    }
}
