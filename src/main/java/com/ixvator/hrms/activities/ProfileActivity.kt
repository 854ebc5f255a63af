/*
 * Shows the signed-in employee's profile. It first sets a placeholder avatar and a cached photo
 * from stored preferences, then fills the rest of the screen from two network calls. onCreate
 * binds the layout and sets the toolbar, then calls init, which starts the chain. The master-value
 * request runs first and its result is kept in dynamicData; only when it succeeds is the profile
 * fetched. handleResponse then writes the profile fields, turns some ids into display names
 * through dynamicData, and reloads the avatar from the bucket URL.
 */
package com.ixvator.hrms.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityProfileBinding
import com.ixvator.base.pojo.profile.ProfileBaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.viewmodels.ProfileViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * Maps a parameter group key to its id/name entries. handleResponse looks groups up by String
     * keys, so groups stored under other key types are not found.
     */
    private var dynamicData: HashMap<Any, List<DynamicResponse>>? = HashMap()
    private var avatarCollapseAnimationChangeWeight = 1f
    private val COLLAPSE_IMAGE_SIZE: Int = 20
    /**
     * Written straight into layoutParams by updateViews, so this is a pixel size, not dp.
     */
    private val EXPAND_AVATAR_SIZE: Int = 200
    private var avatarAnimateStartPointY = 0f
    private var horizontalToolbarAvatarMargin = 0f
    private var verticalToolbarAvatarMargin = 0f
    private var isCalculated = false
    private var userPlaceHolder: Drawable? = null
    private lateinit var requestOptionUserLogo: RequestOptions
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        var name: String? = null
        var id: Int? = null
        if (MySharedPrefrences.getStringKey(getContext()!!, "emp_name") != null) {
            name = MySharedPrefrences.getStringKey(getContext()!!, "emp_name")
            id = MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id")
        }
        // Builds the placeholder from the stored name and id, so the avatar shows something before
        // any image arrives.
        userPlaceHolder = CommonUtils.getDrawableFromText(getContext()!!, name, id!!)
        // Both Glide loads share these options, so the same placeholder appears while loading and
        // whenever a load fails.
        requestOptionUserLogo = RequestOptions().placeholder(userPlaceHolder)
                .error(userPlaceHolder)
                .placeholder(userPlaceHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform()
        // Loads the photo path cached in preferences so the avatar fills in before the network
        // returns; handleResponse later loads over it.
        Glide.with(getContext()!!)
                .applyDefaultRequestOptions(requestOptionUserLogo)
                .load(MySharedPrefrences.getStringKey(getContext()!!, "user_img"))
                .into(binding.ivUserAvatar)
        getDynamicForm()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onClick(v: View) {
    }

    override fun setListeners() {
    }

    /**
     * Scales the avatar with the normalized offset. Above avatarAnimateStartPointY the side is 200
     * × offset, so an offset of 0.5 gives 100. Otherwise the avatar is reset to 200 and its
     * horizontal shift is cleared.
     */
    private fun updateViews(normalizedOffset: Float) {
        binding.ivUserAvatar.apply {
            if (normalizedOffset > avatarAnimateStartPointY) {
                val size = EXPAND_AVATAR_SIZE * normalizedOffset
                layoutParams.height = size.roundToInt()
                layoutParams.width = size.roundToInt()
            } else {
                // Skips the reassignment, and the layout pass it triggers, when the avatar is
                // already full size.
                if (layoutParams.height != EXPAND_AVATAR_SIZE) {
                    layoutParams.run {
                        height = EXPAND_AVATAR_SIZE
                        width = EXPAND_AVATAR_SIZE
                    }
                    // Assigning layoutParams back to the view calls setLayoutParams, which
                    // requests a new layout with the changed size.
                    layoutParams = layoutParams
                }
                translationX = 0f
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow leaves the screen; the result of super is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getDynamicForm() {
        val profileObservable = MyRetrofit.getRetrofit(getContext())?.getMasterValues()
        // The progress shown here is hidden only in getProfile's success callback, so it stays up
        // across both requests.
        showProgress()
        profileObservable
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Replaces the whole map. If the response carries no data, it becomes null and
                    // every group lookup in handleResponse yields null.
                    dynamicData = it?.data
                    // Called from inside the success callback so the lookup groups are in place
                    // before the profile is rendered.
                    getProfile()
                }, { throwable ->
                    handleError(throwable)
                }).addTo(compositeDisposable)
    }

    /**
     * Fetches the profile for the employee id stored under "user_emp_id", then shows it on the
     * main thread.
     */
    private fun getProfile() {
        val profileObservable = MyRetrofit.getRetrofit(getContext())
                ?.getUserValues(MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id"))
        profileObservable
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    handleResponse(it.data)
                }, { throwable ->
                    handleError(throwable)
                }).addTo(compositeDisposable)
    }

    private fun handleResponse(data: ProfileBaseResponse?) {
        // The last name and its separating space are added only when a last name exists; otherwise
        // the first name stands alone.
        binding.tvName.text = buildString {
            append(data?.aLLDATA?.fIRSTNAME)
            if (data?.aLLDATA?.lASTNAME != null) {
                append(" ")
                append(data.aLLDATA?.lASTNAME)
            }
        }
        // Dynamic parameter groups: "7" designation, "5" department, "1" reporting manager, "125" employment status
        binding.tvDesignation.text = dynamicData?.get("7")?.find {
            // Takes the first entry whose non-null id equals the profile field. With no match the
            // text is set to null and the view shows nothing.
            it.id != null && it.id == data?.aLLDATA?.dESIGNATIONID
        }?.name
        binding.tvUserType.text = CommonUtils.capitalize(data?.aLLDATA?.nATIONALITY)
        binding.tvEmpCode.text = data?.aLLDATA?.eMPLOYEECODE
        binding.tvEmail.text = data?.aLLDATA?.oFFICEEMAIL
        binding.tvDepartment.text = dynamicData?.get("5")?.find {
            it.id != null && it.id == data?.aLLDATA?.dEPARTMENTNAME
        }?.name
        binding.tvReportingManager.text = dynamicData?.get("1")?.find {
            it.id != null && it.id == data?.aLLDATA?.rEPORTINGTO
        }?.name
        binding.tvDoj.text = data?.aLLDATA?.jOININGDATE
        binding.tvEmploymentType.text = dynamicData?.get("125")?.find {
            it.id != null && it.id == data?.aLLDATA?.eMPLOYEESTATUS
        }?.name

        // The photo URL is bucketURL, then "/employee/documents/", then the PROFILEPIC value. The
        // shared options show the placeholder if this load fails.
        Glide.with(getContext()!!)
                .applyDefaultRequestOptions(requestOptionUserLogo)
                .load(Constants.bucketURL + "/employee/documents/" + data?.aLLDATA?.pROFILEPIC)
                .into(binding.ivUserAvatar)
    }
}
