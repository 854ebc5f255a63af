package com.ixvator.hrms.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.MenuBaseResponse
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.dashboard.LMSSubcategory
import com.ixvator.base.pojo.more.NpsAddRequest
import com.ixvator.base.pojo.policies.PolicyAckRequest
import com.ixvator.base.pojo.policies.PolicyAckResultItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.more.PolicyAckAdapter
import com.ixvator.hrms.databinding.ActivityDashboardBinding
import com.ixvator.hrms.databinding.PoliciesAckBottomSheetBinding
import com.ixvator.hrms.fragments.dashboard.MenusFragment
import com.ixvator.hrms.fragments.dashboard.NewDashboardFragment
import com.ixvator.hrms.fragments.feeds.FeedFragment
import com.ixvator.hrms.fragments.nps.NpsDialog
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.fragments.tribe.TribeFragment
import com.ixvator.hrms.utils.NpsRater
import com.ixvator.hrms.utils.appupdate.IxvatorAppUpdater
import com.ixvator.hrms.viewmodels.DashboardActivityViewModel
import com.ixvator.hrms.viewmodels.LMSViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The signed-in home. The bottom navigation holds the home dashboard (widgets), my requests and
 * approvals, Tribe (chat), the feed and the server-driven "More" menu (or the tabs the server's
 * "nav" menu names, in its order); the toolbar holds the
 * organisation logo, the notification bell with its unseen count and the profile (profile or log
 * out). Once the menus are in, the start-up prompts run in turn: policies waiting for
 * acknowledgement (checkUserFlow 0), then the NPS prompt (checkUserFlow 1). The server's version
 * check (IxvatorAppUpdater) may show the update strip; a forced update hides the app behind it.
 */
class DashboardActivity : BaseActivity(), IxvatorAppUpdater.ForceUpdateListner {

    lateinit var binding: ActivityDashboardBinding
    var moreBottomSheet: BottomSheetDialog? = null
    private var appUpdater: IxvatorAppUpdater? = null
    private var forceUpdate = false
    private var npsDialog: NpsDialog? = null

    val viewModel: DashboardActivityViewModel by viewModels()

    /** Created here with the app's factory so that MenusFragment's activityViewModels finds it. */
    private val lmsViewModel: LMSViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(MyRetrofit.getRetrofit(this), application))[LMSViewModel::class.java]
    }

    /** The "benefits" entry in the server's menus turns the benefits cards on. */
    val isBenefitsEnabled: Boolean
        get() = viewModel.getBenefitsEnabled()

    /** The notifications screen answers RESULT_OK when it showed unseen items: the count is read again. */
    private val notificationsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) getNotificationCount()
        else showNotificationCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        setToolBar()
        setListeners()
        init()
    }

    override fun init() {
        if (Constants.TOKEN.isEmpty()) {
            Constants.TOKEN = MySharedPrefrences.getStringKey(this, "token").orEmpty()
        }
        binding.ivUpdateBadge.visibility = View.GONE
        binding.clUpdate.visibility = View.GONE
        CommonUtils.loadImage(binding.ivProfile, MySharedPrefrences.getStringKey(this, "user_img"))
        CommonUtils.loadImage(binding.ivLogo, MySharedPrefrences.getStringKey(this, "org_logo"))
        lmsViewModel.lmsData.observe(this, DashboardActivityObserverAdapter {
            viewModel.lmsData = it as LMSSubcategory?
        })
        lmsViewModel.getCheckLMS()
        getMenus()
        getNotificationCount()
        appUpdater = IxvatorAppUpdater(this, this)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
    }

    override fun setListeners() {
        buildNavigation(binding.navView.menu)
        binding.navView.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        binding.btnRetry.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.ivProfile.setOnClickListener(this)
        binding.ivNotification.root.setOnClickListener {
            notificationsLauncher.launch(Intent(this, NotificationsActivity::class.java))
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnRetry.id -> getMenus()
            binding.btnLogout.id -> confirmLogout()
            binding.btnUpdate.id -> openStore()
            binding.btnAdd.id -> com.ixvator.hrms.utils.CommonUtils.showApplyNewDialog(this)
            binding.ivProfile.id -> showProfileMenu(v)
        }
    }

    // ------------------------------------------------------------------ tabs

    /** The tabs (by the server's nav actions); without a "nav" menu from the server, all five. */
    private fun buildNavigation(menu: Menu, actions: List<String> = TABS.keys.toList()) {
        menu.clear()
        actions.forEachIndexed { order, action ->
            val (id, title, icon) = TABS[action] ?: return@forEachIndexed
            menu.add(Menu.NONE, id, order, title).setIcon(icon)
        }
    }

    private fun newTab(id: Int): Fragment = when (id) {
        R.id.navigation_requests -> RequestNewFragment()
        R.id.navigation_tribe -> TribeFragment()
        R.id.navigation_feed -> FeedFragment()
        R.id.navigation_more -> MenusFragment.newInstance()
        else -> NewDashboardFragment()
    }

    /** Each tab's fragment is made once and then shown or hidden, so it keeps its state. */
    private fun showTab(id: Int) {
        if (forceUpdate) return
        val tag = "tab_$id"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true }
            .forEach { if (it.tag != tag) transaction.hide(it) }
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (existing == null) transaction.add(binding.dataContainer.id, newTab(id), tag)
        else transaction.show(existing)
        transaction.commitNow()
    }

    /** The visible tab's fragment (for the tests and for callers that talk to it). */
    fun currentTab(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it.tag?.startsWith("tab_") == true && !it.isHidden }

    // ------------------------------------------------------------------ menus

    /**
     * GET /user/myMenu/10: "apply" feeds the apply sheet, "more" the More tab, a "nav" entry the
     * navigation; the first tab opens when they are in (MODE 1 opens the requests tab).
     */
    private fun getMenus() {
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
        binding.tvError.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        binding.btnLogout.visibility = View.GONE
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.getMenus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideShimmer()
                    applyMenus(response.data)
                    val menu = binding.navView.menu
                    val first = if (intent.getIntExtra("MODE", 0) == 1 && menu.findItem(R.id.navigation_requests) != null) R.id.navigation_requests
                    else menu.getItem(0).itemId
                    if (currentTab() == null) binding.navView.selectedItemId = first
                    checkUserFlow(0)
                }, { t ->
                    hideShimmer()
                    binding.tvError.visibility = View.VISIBLE
                    binding.btnRetry.visibility = View.VISIBLE
                    binding.btnLogout.visibility = View.VISIBLE
                    binding.tvError.text = getString(R.string.server_error)
                    handleError(t)
                })
        )
    }

    private fun hideShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun applyMenus(data: MenuBaseResponse?) {
        val menus = data?.menus.orEmpty()
        fun slug(name: String): MenuResponse? =
            menus.firstOrNull { (it.menuSlug ?: it.action).equals(name, ignoreCase = true) }
        viewModel.applyMenus = slug("apply")
        viewModel.moreMenus = slug("more")
        viewModel.navMenus = slug("nav")
        Constants.applyMenus = viewModel.applyMenus
        SharedMemory.menuItems = menus
        SharedMemory.bottomNavMenu = viewModel.navMenus?.children
        viewModel.navMenus?.children?.mapNotNull { it.action }?.filter { it in TABS }
            ?.takeIf { it.isNotEmpty() && currentTab() == null }?.let { buildNavigation(binding.navView.menu, it) }
        binding.btnAdd.visibility = if (forceUpdate || viewModel.applyMenus?.children.isNullOrEmpty()) View.GONE else View.VISIBLE
        fun hasAction(items: List<MenuResponse>?, action: String): Boolean =
            items.orEmpty().any { it.action == action || hasAction(it.children, action) }
        viewModel.setBenefitsEnabled(hasAction(menus, "benefits"))
    }

    // ------------------------------------------------------------------ notifications

    private fun getNotificationCount() {
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.getNotificationsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Constants.notificationCount = response.data?.uNSEENCOUNT?.toIntOrNull() ?: 0
                    showNotificationCount()
                }, { t -> CommonUtils.Log(TAG, t.toString()) })
        )
    }

    private fun showNotificationCount() {
        val count = Constants.notificationCount ?: 0
        binding.ivNotification.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.ivNotification.badge.text = if (count > 99) "99+" else count.toString()
    }

    // ------------------------------------------------------------------ start-up prompts

    /** 0: policies waiting for acknowledgement; 1: the NPS prompt; then nothing more. */
    fun checkUserFlow(step: Int) {
        if (forceUpdate) return
        when (step) {
            0 -> getPoliciesToAcknowledge()
            1 -> NpsRater.start(this, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, `object`: Any?) {
                    if (pos == 0) getNpsConfig()
                }
            })
        }
    }

    private fun getPoliciesToAcknowledge() {
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.getPoliciesAcknowledgementList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val policies = response.data?.result.orEmpty().filter { it.kmOrgPolicyFile.isNotEmpty() }
                    if (policies.isNotEmpty()) showPolicies(policies) else checkUserFlow(1)
                }, { t -> CommonUtils.Log(TAG, t.toString()); checkUserFlow(1) })
        )
    }

    /**
     * One page per policy; its files are read one after another and the last one's button
     * acknowledges it. A policy with forced acknowledgement keeps the sheet from being dismissed.
     */
    private fun showPolicies(data: List<PolicyAckResultItem>) {
        // A forced update that came while the list was asked for leaves only the update screen.
        if (forceUpdate) return
        val sheetBinding = PoliciesAckBottomSheetBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(sheetBinding.root)
        val forced = data.any { it.hASFORCEACKNOWLEDGE == 1 }
        sheet.setCancelable(!forced)
        sheet.setCanceledOnTouchOutside(!forced)
        sheetBinding.tvHeading.text = getString(R.string.policies)
        sheetBinding.tvPolicyName.text = data[0].pOLICIESNAME
        sheetBinding.vpSalaryDetail.adapter =
            PolicyAckAdapter(this, data, DashboardActivityPolicyPopupClickListener(data, this, sheetBinding))
        sheetBinding.vpSalaryDetail.registerOnPageChangeCallback(
            DashboardActivityPolicyPageChangeCallback(sheetBinding, data)
        )
        sheetBinding.ivIncrement.setOnClickListener {
            sheetBinding.vpSalaryDetail.currentItem = (sheetBinding.vpSalaryDetail.currentItem + 1).coerceAtMost(data.size - 1)
        }
        sheetBinding.ivDecrement.setOnClickListener {
            sheetBinding.vpSalaryDetail.currentItem = (sheetBinding.vpSalaryDetail.currentItem - 1).coerceAtLeast(0)
        }
        sheet.setOnCancelListener { checkUserFlow(1) }
        moreBottomSheet = sheet
        sheet.show()
    }

    /** POST the acknowledgement; the listener hears 1 when it was taken, 0 when not. */
    fun updatePolicyAck(id: Int?, listener: OnItemClick) {
        showDialogProgress()
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.postPolicyAck(PolicyAckRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideDialogProgress()
                    listener.onClick(null, 1, id)
                }, { t ->
                    handleError(t)
                    listener.onClick(null, 0, id)
                })
        )
    }

    private fun getNpsConfig() {
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.getNpsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.data?.showNpsDailog == true) showNpsDialog()
                }, { t -> CommonUtils.Log(TAG, t.toString()) })
        )
    }

    private fun showNpsDialog() {
        val dialog = NpsDialog.newInstance()
        dialog.setListener(object : NpsDialog.NpsDialogListener {
            override fun onCancel() {
                sendNps(dialog, NpsAddRequest(), false)
            }

            override fun onSubmit(response: NpsAddRequest) {
                sendNps(dialog, response, true)
            }
        })
        npsDialog = dialog
        dialog.show(supportFragmentManager, NPS_TAG)
    }

    /** A rating is kept as the user's score; a skip is logged so the prompt waits before asking again. */
    private fun sendNps(dialog: NpsDialog, request: NpsAddRequest, rated: Boolean) {
        val api = MyRetrofit.getRetrofit(this)!!
        val call = if (rated) api.postNpsRating(request) else api.postNpsNotRated(request)
        compositeDisposable.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (rated) dialog.onSubmit() else dialog.dismissAllowingStateLoss()
                }, { t -> if (rated) dialog.onError(t) else dialog.dismissAllowingStateLoss() })
        )
    }

    // ------------------------------------------------------------------ profile, log out, update

    private fun showProfileMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.activity_dashboad_menu, popup.menu)
        popup.menu.findItem(R.id.bt_clock_out)?.isVisible = false
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.nav_profile -> startActivity(Intent(this, ProfileActivity::class.java))
                R.id.nav_logout -> confirmLogout()
            }
            true
        }
        popup.show()
    }

    private fun confirmLogout() {
        CommonUtils.showAlertWithAction(
            this, null, getString(R.string.are_you_sure_logout),
            { _, _ -> logout() }, { d, _ -> d.dismiss() },
            getString(R.string.logout), getString(R.string.cancel)
        )
    }

    /**
     * GET /apiv2/auth/logout ends the session on the server (and drops this device's push token);
     * then the session is cleared here and the login screen opens. A session the server no longer
     * knows (401) is cleared the same way.
     */
    fun logout() {
        showDialogProgress()
        val fcmToken = MySharedPrefrences.getStringKey(this, "fcm_token").orEmpty()
        compositeDisposable.add(
            MyRetrofit.getRetrofit(this)!!.logout(1, fcmToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideDialogProgress()
                    endSession()
                }, { t ->
                    if (t is HttpException && t.code() == 401) {
                        hideDialogProgress()
                        endSession()
                    } else {
                        handleError(t)
                    }
                })
        )
    }

    private fun endSession() {
        MySharedPrefrences.setKey(this, "user_id", -1)
        MySharedPrefrences.setKey(this, "fcm_token", "")
        val app = application as ZMApplication
        app.clearSession(this)
        app.navigateToLogin(this)
    }

    /** The server's minimum version is above this one: only the update strip is left. */
    override fun onForceUpdate() {
        forceUpdate = true
        moreBottomSheet?.dismiss()
        npsDialog?.dismissAllowingStateLoss()
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true }.let { tabs ->
            if (tabs.isNotEmpty()) {
                val t = supportFragmentManager.beginTransaction()
                tabs.forEach { t.remove(it) }
                t.commitNowAllowingStateLoss()
            }
        }
        binding.dataContainer.visibility = View.GONE
        binding.navView.visibility = View.GONE
        binding.btnAdd.visibility = View.GONE
        binding.clUpdate.visibility = View.VISIBLE
        binding.ivUpdateBadge.visibility = View.VISIBLE
        binding.tvUpdateAbout.text = getString(R.string.force_update_message)
        binding.btnUpdate.text = getString(R.string.update)
    }

    private fun openStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            startActivity(market)
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun onResume() {
        super.onResume()
        appUpdater?.onResume()
    }

    override fun onDestroy() {
        appUpdater?.onDestroy()
        moreBottomSheet?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val NPS_TAG = "NpsDialog"

        /** Tab per nav action: item id, title, icon. */
        private val TABS = linkedMapOf(
            "home" to Triple(R.id.navigation_home, R.string.home, android.R.drawable.ic_menu_myplaces),
            "requests" to Triple(R.id.navigation_requests, R.string.requests, android.R.drawable.ic_menu_agenda),
            "tribe" to Triple(R.id.navigation_tribe, R.string.tribe, android.R.drawable.ic_menu_send),
            "feed" to Triple(R.id.navigation_feed, R.string.feed, android.R.drawable.ic_menu_gallery),
            "more" to Triple(R.id.navigation_more, R.string.more, android.R.drawable.ic_menu_more)
        )
    }
}
