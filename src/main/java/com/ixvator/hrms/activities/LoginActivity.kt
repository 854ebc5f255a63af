package com.ixvator.hrms.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvator.base.Constants
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.UserDetailPojo
import com.ixvator.base.pojo.fcm.UpdateFCMRequest
import com.ixvator.base.pojo.login.LoginDataResponse
import com.ixvator.base.pojo.login.LoginRequestPojo
import com.ixvator.base.pojo.login.VerifyPasswordRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SharePrefConstant
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityLoginBinding
import com.ixvator.hrms.databinding.ForgotPasswordBottomSheetBinding
import com.ixvator.hrms.databinding.LoginBottomSheetBinding
import com.ixvator.hrms.databinding.OktaLoginBottomsheetBinding
import com.ixvator.hrms.databinding.SsoLoginBottomSheetBinding
import com.ixvator.hrms.receivers.SMSBroadcastReceiver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in screen. Three ways in, each in its own bottom sheet: organisation user and password
 * (with the OTP step when the server asks for it, and forgot password), Okta, and SSO by e-mail.
 * A successful sign-in stores the session where SplashActivity and ZMApplication read it (prefs
 * "token" and the user's profile keys, Constants.TOKEN) and opens the dashboard. Messages are shown
 * with the open sheet's view, which puts them over the sheet: on the screen under it, the sheet would
 * cover them.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    private var sheet: BottomSheetDialog? = null
    private var loginSheetBinding: LoginBottomSheetBinding? = null
    private var forgotSheetBinding: ForgotPasswordBottomSheetBinding? = null
    private var timer: LoginActivityAssignTimer? = null
    private var smsReceiver: SMSBroadcastReceiver? = null

    /** "email_address" (e-mail, login name or mobile number) or "employee_code" (needs the org code). */
    private var loginType = LOGIN_TYPE_EMAIL

    /** The user's consent to read one SMS: its OTP goes into whichever OTP field is showing. */
    private val smsConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val otp = message?.let { OTP_PATTERN.find(it)?.value }
            if (otp != null) {
                (loginSheetBinding?.otpTextView ?: forgotSheetBinding?.otpTextView)?.setOTP(otp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        try {
            binding.tvVersion.text =
                String.format("Ver %s", packageManager.getPackageInfo(packageName, 0).versionName)
        } catch (e: Exception) {
        }
        binding.tvWelcome.text = getString(R.string.login_welcome)
        binding.progressBar.visibility = View.GONE
        loginType = MySharedPrefrences.getStringKey(this, SharePrefConstant.LOGIN_TYPE)
            ?.takeIf { it.isNotEmpty() } ?: LOGIN_TYPE_EMAIL
    }

    override fun setListeners() {
        binding.btnLogin.setOnClickListener(this)
        binding.btnOktaLogin.setOnClickListener(this)
        binding.btnSsoLogin.setOnClickListener(this)
    }

    override fun setToolBar() {
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnLogin.id -> showLoginSheet()
            binding.btnOktaLogin.id -> showOktaSheet()
            binding.btnSsoLogin.id -> showSsoSheet()
        }
    }

    // ------------------------------------------------------------------ password and OTP

    private fun showLoginSheet() {
        val sheetBinding = LoginBottomSheetBinding.inflate(layoutInflater)
        loginSheetBinding = sheetBinding
        forgotSheetBinding = null
        val dialog = newSheet(sheetBinding.root)
        sheetBinding.tvHeading.text = getString(R.string.login)
        sheetBinding.otpTextView.setLength(OTP_LENGTH)
        showOtpStep(sheetBinding, false)
        applyLoginType(sheetBinding)
        sheetBinding.tiLoginType.editText?.apply {
            isFocusable = false
            setOnClickListener { chooseLoginType(sheetBinding) }
        }
        // Remembered credentials come back only when the user asked for it.
        val remember = MySharedPrefrences.getBooleanKey(this, SharePrefConstant.IS_REMEMBER_ME)
        sheetBinding.cbSave.isChecked = remember
        if (remember) {
            sheetBinding.etEmail.editText?.setText(MySharedPrefrences.getStringKey(this, SharePrefConstant.USER_NAME))
            sheetBinding.etPassword.setText(MySharedPrefrences.getStringKey(this, SharePrefConstant.PASSWORD))
            sheetBinding.tiOrgCode.editText?.setText(MySharedPrefrences.getStringKey(this, SharePrefConstant.CUSTOMER_ID))
        }
        sheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnLogin.setOnClickListener { submitLogin(sheetBinding, false) }
        sheetBinding.btnResend.setOnClickListener { submitLogin(sheetBinding, true) }
        sheetBinding.btnForgotPassword.setOnClickListener {
            dialog.dismiss()
            showForgotPasswordSheet(sheetBinding.etEmail.editText?.text?.toString())
        }
        dialog.show()
    }

    private fun chooseLoginType(sheetBinding: LoginBottomSheetBinding) {
        val types = arrayOf(LOGIN_TYPE_EMAIL, LOGIN_TYPE_EMPLOYEE_CODE)
        val labels = arrayOf(getString(R.string.login_type_email), getString(R.string.login_type_employee_code))
        AlertDialog.Builder(this)
            .setSingleChoiceItems(labels, types.indexOf(loginType).coerceAtLeast(0)) { d, which ->
                loginType = types[which]
                applyLoginType(sheetBinding)
                d.dismiss()
            }.show()
    }

    /** The org code is asked for only with an employee code, which is unique within an organisation only. */
    private fun applyLoginType(sheetBinding: LoginBottomSheetBinding) {
        val byCode = loginType == LOGIN_TYPE_EMPLOYEE_CODE
        sheetBinding.tiLoginType.editText?.setText(
            getString(if (byCode) R.string.login_type_employee_code else R.string.login_type_email)
        )
        sheetBinding.tiOrgCode.visibility = if (byCode) View.VISIBLE else View.GONE
        sheetBinding.etEmail.hint =
            getString(if (byCode) R.string.login_type_employee_code else R.string.login_type_email)
    }

    private fun showOtpStep(sheetBinding: LoginBottomSheetBinding, show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        sheetBinding.grpOtp.visibility = visibility
        sheetBinding.otpTextView.visibility = visibility
        sheetBinding.btnResend.visibility = visibility
        sheetBinding.btnForgotPassword.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun isOtpStep(sheetBinding: LoginBottomSheetBinding) =
        sheetBinding.otpTextView.visibility == View.VISIBLE

    /**
     * Sends organisation, user and password (and, in the OTP step, the OTP; resend asks the server
     * for a new one). Empty fields are marked on the form and nothing is sent.
     */
    private fun submitLogin(sheetBinding: LoginBottomSheetBinding, resend: Boolean) {
        val username = sheetBinding.etEmail.editText?.text?.toString()?.trim().orEmpty()
        val password = sheetBinding.etPassword.text?.toString().orEmpty()
        val orgCode = sheetBinding.tiOrgCode.editText?.text?.toString()?.trim().orEmpty()
        var valid = true
        if (username.isEmpty()) {
            sheetBinding.etEmail.showError(); valid = false
        }
        if (password.isEmpty()) {
            sheetBinding.tiPassword.showError(); valid = false
        }
        if (loginType == LOGIN_TYPE_EMPLOYEE_CODE && orgCode.isEmpty()) {
            sheetBinding.tiOrgCode.showError(); valid = false
        }
        val otp = if (isOtpStep(sheetBinding) && !resend) sheetBinding.otpTextView.getOTP() else null
        if (isOtpStep(sheetBinding) && !resend && (otp == null || otp.length < OTP_LENGTH)) {
            sheetBinding.otpTextView.showError(); valid = false
        }
        if (!valid) return

        val customerId = if (loginType == LOGIN_TYPE_EMPLOYEE_CODE) orgCode else LOGIN_TYPE_EMAIL
        val request = LoginRequestPojo(
            username, password, Build.MODEL, Build.MANUFACTURER, appVersionCode().toString(), otp,
            loginType, customerId
        )
        if (resend) request.resend_otp = true
        showDialogProgress()
        compositeDisposable.add(
            MyRetrofit.getLoginApiRetrofit(this)!!.userLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideDialogProgress()
                    val data = response.data
                    when {
                        data?.showOtp == true -> {
                            showOtpStep(sheetBinding, true)
                            sheetBinding.otpTextView.setOTP("")
                            data.info?.let { showToast(it, sheetBinding.root) }
                            startResendTimer(sheetBinding.btnResend)
                            listenForOtpSms()
                        }

                        !data?.token.isNullOrEmpty() -> {
                            rememberCredentials(sheetBinding.cbSave.isChecked, username, password, customerId)
                            onLoggedIn(data!!)
                        }

                        else -> showToast(response.message ?: getString(R.string.server_error), sheetBinding.root)
                    }
                }, { t -> handleError(t, sheetBinding.root) })
        )
    }

    private fun rememberCredentials(remember: Boolean, username: String, password: String, customerId: String) {
        MySharedPrefrences.setKey(this, SharePrefConstant.IS_REMEMBER_ME, remember)
        MySharedPrefrences.setKey(this, SharePrefConstant.LOGIN_TYPE, loginType)
        MySharedPrefrences.setKey(this, SharePrefConstant.CUSTOMER_ID, if (remember) customerId else "")
        MySharedPrefrences.setKey(this, SharePrefConstant.USER_NAME, if (remember) username else "")
        MySharedPrefrences.setKey(this, SharePrefConstant.PASSWORD, if (remember) password else "")
    }

    private fun startResendTimer(button: android.widget.Button) {
        timer?.cancel()
        button.isEnabled = false
        timer = LoginActivityAssignTimer(button, this).also { it.start() }
    }

    // ------------------------------------------------------------------ forgot password

    /** Step 1 sends an OTP to the user; step 2 sets the new password with it. */
    private fun showForgotPasswordSheet(username: String?) {
        val sheetBinding = ForgotPasswordBottomSheetBinding.inflate(layoutInflater)
        forgotSheetBinding = sheetBinding
        loginSheetBinding = null
        val dialog = newSheet(sheetBinding.root)
        sheetBinding.tvHeading.text = getString(R.string.forgot_password)
        sheetBinding.tvSubTitle.text = getString(R.string.forgot_password_hint)
        sheetBinding.etEmail.editText?.setText(username)
        sheetBinding.otpTextView.setLength(OTP_LENGTH)
        showResetStep(sheetBinding, false)
        sheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnResend.setOnClickListener { requestResetOtp(sheetBinding, true) }
        sheetBinding.btnForgotPassword.setOnClickListener {
            if (sheetBinding.grpOtp.visibility == View.VISIBLE) resetPassword(sheetBinding, dialog)
            else requestResetOtp(sheetBinding, false)
        }
        dialog.show()
    }

    private fun showResetStep(sheetBinding: ForgotPasswordBottomSheetBinding, show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        sheetBinding.grpOtp.visibility = visibility
        sheetBinding.otpTextView.visibility = visibility
        sheetBinding.btnResend.visibility = visibility
        sheetBinding.tiPassword.visibility = visibility
        sheetBinding.tiConfirmPassword.visibility = visibility
        sheetBinding.grpForgot.visibility = if (show) View.GONE else View.VISIBLE
        sheetBinding.btnForgotPassword.setText(if (show) R.string.submit else R.string.forgot_password)
    }

    private fun requestResetOtp(sheetBinding: ForgotPasswordBottomSheetBinding, resend: Boolean) {
        val username = sheetBinding.etEmail.editText?.text?.toString()?.trim().orEmpty()
        if (username.isEmpty()) {
            sheetBinding.etEmail.showError()
            return
        }
        showDialogProgress()
        compositeDisposable.add(
            MyRetrofit.getLoginApiRetrofit(this)!!
                .forgotPasswordPost(VerifyPasswordRequest(username = username, resend_otp = if (resend) true else null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideDialogProgress()
                    showResetStep(sheetBinding, true)
                    showToast(response.data?.otpMsg ?: response.message, sheetBinding.root)
                    startResendTimer(sheetBinding.btnResend)
                    listenForOtpSms()
                }, { t -> handleError(t, sheetBinding.root) })
        )
    }

    private fun resetPassword(sheetBinding: ForgotPasswordBottomSheetBinding, dialog: BottomSheetDialog) {
        val username = sheetBinding.etEmail.editText?.text?.toString()?.trim().orEmpty()
        val password = sheetBinding.etPassword.text?.toString().orEmpty()
        val confirm = sheetBinding.etConfirmPassword.text?.toString().orEmpty()
        val otp = sheetBinding.otpTextView.getOTP()
        var valid = true
        if (otp.length < OTP_LENGTH) {
            sheetBinding.otpTextView.showError(); valid = false
        }
        if (password.isEmpty()) {
            sheetBinding.tiPassword.showError(); valid = false
        }
        if (confirm != password) {
            sheetBinding.tiConfirmPassword.showError(getString(R.string.passwords_do_not_match)); valid = false
        }
        if (!valid) return
        showDialogProgress()
        compositeDisposable.add(
            MyRetrofit.getLoginApiRetrofit(this)!!
                .verifyPasswordPost(VerifyPasswordRequest(username, password, confirm, otp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideDialogProgress()
                    timer?.cancel()
                    dialog.dismiss()
                    showLoginSheet()
                    loginSheetBinding?.etEmail?.editText?.setText(username)
                    showToast(response.data?.otpMsg ?: response.message, loginSheetBinding!!.root)
                }, { t -> handleError(t, sheetBinding.root) })
        )
    }

    // ------------------------------------------------------------------ Okta and SSO

    /**
     * Okta: the e-mail and the Okta session token the user signed in with at the organisation's
     * Okta page (Constants.OKTA_ORG_URL); the server checks them and opens a session.
     */
    private fun showOktaSheet() {
        val sheetBinding = OktaLoginBottomsheetBinding.inflate(layoutInflater)
        val dialog = newSheet(sheetBinding.root)
        sheetBinding.tvHeading.text = getString(R.string.okta_login)
        if (MySharedPrefrences.getBooleanKey(this, SharePrefConstant.IS_REMEMBER_ME)) {
            sheetBinding.etEmail.editText?.setText(MySharedPrefrences.getStringKey(this, SharePrefConstant.OKTA_USER_NAME))
            sheetBinding.cbSave.isChecked = true
        }
        sheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnLogin.setOnClickListener {
            val email = sheetBinding.etEmail.editText?.text?.toString()?.trim().orEmpty()
            val oktaToken = sheetBinding.etPassword.text?.toString().orEmpty()
            if (email.isEmpty()) sheetBinding.etEmail.showError()
            if (oktaToken.isEmpty()) sheetBinding.tiPassword.showError()
            if (email.isEmpty() || oktaToken.isEmpty()) return@setOnClickListener
            MySharedPrefrences.setKey(this, SharePrefConstant.OKTA_USER_NAME, if (sheetBinding.cbSave.isChecked) email else "")
            showDialogProgress()
            compositeDisposable.add(
                MyRetrofit.getRetrofit(this)!!
                    .loginWithOkta(LoginRequestPojo(email, oktaToken, email.substringBefore('@'), email))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        hideDialogProgress()
                        val data = response.data
                        if (!data?.token.isNullOrEmpty()) onLoggedIn(data!!)
                        else showToast(response.message ?: getString(R.string.server_error), sheetBinding.root)
                    }, { t -> handleError(t, sheetBinding.root) })
            )
        }
        dialog.show()
    }

    /**
     * SSO: the organisation's identity providers for the e-mail (Constants.SSO_URL); the chosen
     * one's sign-in page opens in the browser.
     */
    private fun showSsoSheet() {
        val sheetBinding = SsoLoginBottomSheetBinding.inflate(layoutInflater)
        val dialog = newSheet(sheetBinding.root)
        sheetBinding.tvHeading.text = getString(R.string.sso_login)
        sheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnLogin.setOnClickListener {
            val email = sheetBinding.etEmail.editText?.text?.toString()?.trim().orEmpty()
            if (email.isEmpty()) {
                sheetBinding.etEmail.showError()
                return@setOnClickListener
            }
            showDialogProgress()
            compositeDisposable.add(
                MyRetrofit.getRetrofit(this)!!.getSSOLogin(Constants.SSO_URL, email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        hideDialogProgress()
                        val providers = response.data.orEmpty().filter { !it.lOGINURL.isNullOrEmpty() }
                        when (providers.size) {
                            0 -> sheetBinding.etEmail.showError(getString(R.string.sso_not_available))
                            1 -> openSso(providers[0].lOGINURL!!)
                            else -> AlertDialog.Builder(this)
                                .setItems(providers.map { it.iDPNAME ?: it.iSSUER ?: "" }.toTypedArray()) { _, which ->
                                    openSso(providers[which].lOGINURL!!)
                                }.show()
                        }
                    }, { t -> handleError(t, sheetBinding.root) })
            )
        }
        dialog.show()
    }

    private fun openSso(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    // ------------------------------------------------------------------ session

    /**
     * Stores the session the way SplashActivity reads it after a token check, registers the push
     * token and opens the dashboard.
     */
    private fun onLoggedIn(data: LoginDataResponse) {
        timer?.cancel()
        sheet?.dismiss()
        val token = data.token!!
        MySharedPrefrences.setKey(this, SharePrefConstant.TOKEN, token)
        Constants.TOKEN = token
        data.authUserDetail?.let { saveUser(it) }
        MySharedPrefrences.setKey(this, SharePrefConstant.IS_LOGIN, true)
        registerPushToken()
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishAffinity()
    }

    private fun saveUser(user: UserDetailPojo) {
        MySharedPrefrences.setKey(this, "org_name", user.orgName)
        MySharedPrefrences.setKey(this, "org_logo", user.orgLogo)
        MySharedPrefrences.setKey(this, "user_img", user.userImg)
        MySharedPrefrences.setKey(this, "doj", user.joiningDate)
        MySharedPrefrences.setKey(this, "department_id", user.department)
        MySharedPrefrences.setKey(this, "emp_name", user.empName)
        MySharedPrefrences.setKey(this, "org_time_zone", user.zoneName)
        MySharedPrefrences.setKey(this, "ng_date_str", user.ngDateStr)
        MySharedPrefrences.setKey(this, "ng_time_str", user.ngTimeStr)
        MySharedPrefrences.setKey(this, "user_id", user.userId)
        MySharedPrefrences.setKey(this, "user_emp_id", user.userEmpId)
        MySharedPrefrences.setKey(this, "location_id", user.location)
        MySharedPrefrences.setKey(this, "auto_trip_enabled", user.autoTripEnabled)
        MySharedPrefrences.setKey(this, "is_manager", user.isIsTeamLead)
        MySharedPrefrences.setKey(this, "email", user.email)
        MySharedPrefrences.setKey(this, "date_of_birth", user.dateOfBirth)
        MySharedPrefrences.setKey(this, "is_grace_applicable", user.is_grace_applicable?.toInt() == 1)
        MySharedPrefrences.setKey(this, "org_id", user.orgId)
        Constants.setBucketURL(UrlBuilder.getUrl().append(user.orgId).toString())
        MySharedPrefrences.setKey(this, "employee_code", user.empId)
        MySharedPrefrences.setKey(this, "is_admin", user.roleIds?.any { it == 8 })
        MySharedPrefrences.setKey(this, "active_country_id", user.activeCountryId ?: -1)
        MySharedPrefrences.setKey(this, "entity_id", user.entityId)
        MySharedPrefrences.setKeys(this, user.settings)
    }

    /** The push token goes to the server with this device's id; without Firebase on the device there is none. */
    private fun registerPushToken() {
        val app = applicationContext
        val deviceId = CommonUtils.getUniqueDeviceId(app)
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                MySharedPrefrences.setKey(app, SharePrefConstant.FCM_TOKEN, fcmToken)
                MyRetrofit.getRetrofit(app)?.updateFcmToken(
                    UpdateFCMRequest(fcmToken, deviceId, "${Build.MANUFACTURER} ${Build.MODEL}")
                )?.subscribeOn(Schedulers.io())?.subscribe({}, {})
            }
        } catch (e: IllegalStateException) {
            CommonUtils.Log(TAG, "push token not registered: ${e.message}")
        }
    }

    // ------------------------------------------------------------------ helpers

    private fun newSheet(root: View): BottomSheetDialog {
        sheet?.dismiss()
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(root)
        dialog.setOnDismissListener { if (sheet === dialog) sheet = null }
        sheet = dialog
        return dialog
    }

    /**
     * Asks Play services to pass on the next SMS that carries the OTP (with the user's consent);
     * where Play services is missing the user types the OTP.
     */
    private fun listenForOtpSms() {
        try {
            if (smsReceiver == null) {
                val receiver = SMSBroadcastReceiver()
                receiver.smsBroadcastReceiverListener = object : SMSBroadcastReceiver.SmsBroadcastReceiverListener {
                    override fun onSuccess(intent: Intent?) {
                        intent?.let { smsConsentLauncher.launch(it) }
                    }

                    override fun onFailure() {}
                }
                ContextCompat.registerReceiver(
                    this, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
                )
                smsReceiver = receiver
            }
            SmsRetriever.getClient(this).startSmsUserConsent(null)
        } catch (e: Exception) {
            CommonUtils.Log(TAG, "SMS consent unavailable: ${e.message}")
        }
    }

    private fun appVersionCode(): Long = try {
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
    } catch (e: Exception) {
        0
    }

    override fun onDestroy() {
        timer?.cancel()
        smsReceiver?.let { unregisterReceiver(it) }
        smsReceiver = null
        sheet?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val LOGIN_TYPE_EMAIL = "email_address"
        const val LOGIN_TYPE_EMPLOYEE_CODE = "employee_code"
        /** The servers send six-digit OTPs. */
        private const val OTP_LENGTH = 6
        private val OTP_PATTERN = Regex("\\b\\d{4,6}\\b")
    }
}
