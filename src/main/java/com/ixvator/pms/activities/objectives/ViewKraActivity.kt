/*
 * Shows the detail screen for one key result: the id comes in as an intent extra, a view model
 * fetches the detail, and LiveData observers fill a header and a list of the latest check-ins.
 * onCreate inflates the binding first, then sets up the toolbar, then calls init, which builds the
 * adapter before it starts the request, and last registers the observers. The adapter and the data
 * observer share one mutable list, which is cleared and refilled on each result. The loading and
 * error LiveData drive the progress indicator and error handling.
 */
package com.ixvator.pms.activities.objectives

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.ViewKraAdapter
import com.ixvator.pms.databinding.ActivityViewKraBinding
import com.ixvator.pms.pojo.LatestKrCheckinItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.KraListingViewModel

class ViewKraActivity : BaseActivity() {

    private lateinit var binding: ActivityViewKraBinding
    /**
     * Built lazily on first use, which is the request in getKR; the factory is given the Retrofit
     * instance and the application context.
     */
    private val viewModel: KraListingViewModel by lazy { ViewModelProvider(this.viewModelStore, ViewModelFactory(PMSRetrofit.getInstance(this) as ApiInterface, applicationContext as Application, com.ixvator.pms.interfaces.ApiInterface::class.java)).get(KraListingViewModel::class.java) }
    /**
     * This is the same list instance the adapter holds, so it is changed in place and never
     * reassigned.
     */
    private var krData: MutableList<LatestKrCheckinItem> = ArrayList()
    private lateinit var adapter: ViewKraAdapter
    private var krID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewKraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // If the extra is missing, krID stays -1, and that value is still passed to the request.
        krID = intent.getIntExtra("id", -1)
        setAdapter()
        getKR()
    }

    private fun getKR() {
        // This runs before the observers are registered; LiveData still hands the latest value to
        // them once the activity is started.
        viewModel.viewKrDetail(krID)
    }

    private fun setAdapter() {

        adapter = ViewKraAdapter(binding.root.context, krData, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {}
        })
        binding.rvKraDetails.adapter = adapter
        binding.rvKraDetails.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)))
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun setListeners() {
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.error.observe(this) { error ->
            if (error != null) {
                handleError(error)
            }
        }

        viewModel.viewKRData.observe(this) {
            // Only the first detail fills the header; an empty list leaves the header unchanged,
            // while the check-ins below are still refreshed.
            if (CommonUtils.isGreaterThan(it.krDetails.size, 0) == true) {
                val item = it.krDetails[0]
                binding.employeeView.tvCheckInTitle.text = item.oBJNAME
                binding.employeeView.tvCheckInAbout.text = item.kRNAME

                binding.employeeView.tvKrDescription.text = SpannedString(SpannableStringBuilder().apply {

                    append("This is of type ")

                    // The input type name is shown bold and in the text colour
                    val start = length
                    // Here start and typeStart both equal the current length, so both spans cover
                    // exactly the appended type name.
                    val typeStart = length
                    append(item.inputTypeName ?: getString(R.string.n_a))
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor)), typeStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // A null unit becomes an empty string, so start 10 and end 50 with no unit
                    // give "starting from 10  to 50 " with doubled spaces.
                    append(" target, starting from ${item.startTarget ?: getString(R.string.n_a)} ${item.unitSymbol ?: ""} to ${item.endTarget ?: getString(R.string.n_a)} ${item.unitSymbol ?: ""}")
                })

            }

            krData.clear()
            krData.addAll(it.latestKrCheckin)
            // A full refresh, because the whole list content is replaced.
            adapter.notifyDataSetChanged()

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow is handled like a back press, and super is still called afterwards.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
