/*
 * Shows the details of one job, fetched by id, and lets the user share a link to it. onCreate
 * inflates the binding and sets up the toolbar, then init requests the details and observes the
 * view model's data, loading and error streams. The data observer fills the text views, the detail
 * list and the logo, and keeps the latest response in jobData. The share menu item builds a link
 * from the stored employee id and the job id, each Base64-encoded, and uses jobData's title as the
 * subject.
 */
package com.ixvator.ats.activities

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ixvator.ats.R
import com.ixvator.ats.adapters.GenericDetailsAdapter
import com.ixvator.ats.databinding.ActivityJobDescriptionBinding
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.JobDescriptionViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.JobDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.viewmodel.ViewModelFactory

import kotlin.text.Charsets

class JobDescriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityJobDescriptionBinding

    /**
     * Stays null until the first details emission, so a share before then sends a null subject.
     */
    private var jobData: JobDetailBaseResponse? = null

    /**
     * Holds -1 when the intent has no "id" extra, and that -1 is still requested and used in the
     * share link.
     */
    private var jobId: Int = -1

    /**
     * Created lazily on first use in init, with the Retrofit instance and the application passed
     * through the factory.
     */
    private val viewModel: JobDescriptionViewModel by lazy {
        ViewModelProvider(
            this@JobDescriptionActivity.viewModelStore, ViewModelFactory(
                AtsRetrofit.getInstance(this@JobDescriptionActivity) as ApiInterface,
                applicationContext as Application,
                com.ixvator.ats.interfaces.ApiInterface::class.java
            )
        )[JobDescriptionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setToolBar and init, because both read views from it.
        binding = ActivityJobDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        jobId = intent.getIntExtra("id", -1)
        // The request is issued before the observers below are registered.
        viewModel.getJobDetails(jobId)

        viewModel.jobDescriptionData.observe(this@JobDescriptionActivity) {
            jobData = it
            binding.tvJobTitle.text = it.jOBTITLE
            binding.tvCompanyName.text = it.oRGNAME
            binding.tvAddress.text = it.sTREETADDRESS
            // Reformats the creation timestamp from "yyyy-MM-dd HH:mm:ss" to "MMM dd, yyyy" for
            // display.
            binding.tvPostedOn.text = "Posted on ${
                CommonUtils.convertDateString(
                    it.cREATEDON, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"
                )
            }"
            binding.tvJobType.text = it.eMPLOYEMENT
            binding.tvJobDescription.text = Html.fromHtml(it.jOBDESCRIPTION)
            binding.tvCompanyDescription.text = Html.fromHtml(it.cOMPANYDESCRIPTION)
            // Five rows in a fixed order. Only Location gets a "--" fallback when its value is
            // null.
            val data = mutableListOf(
                SectionItem(
                    title = "Department", name = it.dEPARTMENTNAME
                ),
                SectionItem(title = "Designation", name = it.dESIGNATIONNAME),
                SectionItem(
                    title = "Number of Position(s)", name = "${it.nOOFPOSITION}"
                ),
                SectionItem(
                    title = "Openings Valid", name = CommonUtils.convertDateString(
                        it.oPENTILLDATE, "yyyy-MM-dd", "MMM dd, yyyy"
                    )
                ),
                SectionItem(
                    title = "Location", name = it.lOCATION ?: "--"
                )
            )
            val defaultImage = ContextCompat.getDrawable(
                binding.root.context, R.drawable.app_logo
            )
            // Fall back to the organisation logo stored in preferences
            val imageUrl = if (it.orgLogo.isNullOrEmpty()) {
                MySharedPrefrences.getStringKey(binding.root.context, "org_logo")
            } else {
                it.orgLogo
            }
            // app_logo serves as both the placeholder while loading and the image shown if the
            // load fails.
            GlideApp.with(binding.ivLogo).asBitmap().placeholder(defaultImage).error(defaultImage)
                .load(
                    imageUrl
                ).into(binding.ivLogo)

            // A new adapter replaces the list's adapter on every emission.
            val adapter = GenericDetailsAdapter(binding.root.context, data)
            binding.rvCommonDetail.adapter = adapter
        }

        viewModel.isLoading.observe(this@JobDescriptionActivity) {
            if (it) showProgress() else hideProgress()
        }
        viewModel.error.observe(this@JobDescriptionActivity) {
            // Null error values are ignored.
            it?.let { it1 -> handleError(it1) }
        }
    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.ats_job_description_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches fall through to super, so the result always comes from the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }else if(item.itemId == R.id.action_share){

            // Share link carries the Base64-encoded job id and referring employee id
            val employeeId =  MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id").toString()
            // NO_WRAP keeps line breaks out of the link. For example, employee id 42 becomes "42",
            // which encodes to "NDI=".
            val encodeEmployeeId=  Base64.encodeToString(employeeId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // Shadows the jobId field with its string form.
            val jobId =  jobId.toString()
            val encodeJobId=  Base64.encodeToString(jobId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val message =  "https://ats.example/view_jobdetails&id="
            // The link is the base URL, then the encoded job id, then "&referral=", then the
            // encoded employee id.
            val jobLink =  "$message$encodeJobId&referral=$encodeEmployeeId"
            shareJob(jobData?.jOBTITLE, jobLink)
            CommonUtils.Log("SHARE_CLICKED", "share clicked")
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shareJob(name: String?, link: String) {
        // Any exception from building or starting the chooser is printed and otherwise swallowed.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, name)
            intent.putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(intent, "Choose One"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
