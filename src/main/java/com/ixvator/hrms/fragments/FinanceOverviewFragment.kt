/*
 * Shows one year's salary slips as swipeable month pages, lets the user step between months,
 * download the selected month's slip PDF and open a salary breakup sheet, and, for one stored
 * country id, download two tax forms. init records the current month and year, builds the year
 * spinner, observes the view model's monthNumber and loads the slips. A response flows through
 * handleSalarySlipResults into setSalaryPagerAdapter, which groups each month's heads and then
 * sets the month index to the last page. Month clicks only change the view model's index; the
 * pager and buttons are updated in the monthNumber observer. Every Rx subscription is added to
 * compositeDisposable, and downloaded files go to the cache directory.
 */
package com.ixvator.hrms.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.FormBaseResponse
import com.ixvator.base.pojo.HeadDetailsItem
import com.ixvator.base.pojo.SalarySlipBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.finance.FinanceOverviewMonthAdapter
import com.ixvator.hrms.adapters.finance.QuicklinkAdapter
import com.ixvator.hrms.adapters.finance.SalaryBreakupDetailParentAdapter
import com.ixvator.hrms.adapters.finance.StringArrayAdapter
import com.ixvator.hrms.databinding.FragmentFinanceOverviewBinding
import com.ixvator.hrms.databinding.SalaryBreakupBottomsheetBinding
import com.ixvator.hrms.viewmodels.FinanceOverviewViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

class FinanceOverviewFragment : BaseFragment() {
    lateinit var viewModel: FinanceOverviewViewModel
    /**
     * Name for the month's slip PDF, built at download time as the month-year text plus ".pdf".
     */
    private var fileName = ""
    private lateinit var binding: FragmentFinanceOverviewBinding
    /**
     * Year chosen in the spinner; it stays null until the first selection callback, and both form
     * APIs read it.
     */
    private var year: Int? = null
    /**
     * Filled from Calendar in init; currentMonth is zero-based, as Calendar.MONTH is.
     */
    private var currentYear: Int? = 0
    private var currentMonth: Int? = 0
    /**
     * Last salary-slip response; its data list is indexed by the view model's month index in the
     * observer, in the download branch and in the breakup sheet.
     */
    private var salarySlipData: SalarySlipBaseResponse? = null
    private lateinit var salarybreakupBottomSheetBinding: SalaryBreakupBottomsheetBinding
    /**
     * Kept so that a tap while the sheet is already showing is ignored.
     */
    private var breakUpBottomSheet: BottomSheetDialog? = null
    private var amount: Double? = 0.0
    private var salaryUrl: String? = null


    /**
     * Set only after a response arrives, so the monthNumber observer checks isInitialized before
     * touching the pager.
     */
    lateinit var monthAdapter: FinanceOverviewMonthAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment through ViewModelProvider(this), so the month index survives view
        // recreation.
        viewModel = ViewModelProvider(this).get(
            FinanceOverviewViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root.
        binding = FragmentFinanceOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // The current year must be set before setYearAdapter, which builds its range from
        // currentYear.
        val calendar = Calendar.getInstance()
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)
        setYearAdapter()
        // Quick links appear only when the stored country id equals 101; otherwise both the label
        // and the card are hidden.
        if (MySharedPrefrences.getIntegerKey(binding.root.context, "active_country_id") == 101) {
            val connectionList = mutableListOf<String>(
                getString(R.string.download_form_16), getString(R.string.download_form_12bb)
            )
            binding.rvQuickLink.adapter =
                QuicklinkAdapter(binding.root.context, connectionList,
                    object : OnItemClick {
                        override fun onClick(view: View?, pos: Int, extra: Any?) {
                            // Positions follow connectionList: 0 is Form 16 and 1 is Form 12BB.
                            if (pos == 0) {
                                getForm16Api()
                            } else if (pos == 1) {
                                getForm12Api()
                            }
                        }
                    })
            binding.rvQuickLink.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.recycler_divider
                    )
                )
            )
        } else {
            binding.tvQuickLinks.visibility = View.GONE
            binding.crdQuickLink.visibility = View.GONE
        }
        viewModel.monthNumber
            .observe(viewLifecycleOwner, Observer { integer: Int? ->
                if (this::monthAdapter.isInitialized) {
                    // Smooth-scrolls to the emitted index, then hides increment on the last page
                    // and decrement on the first. For example, with 12 items, index 11 hides
                    // increment and shows decrement.
                    binding.vpSalaryDetail.setCurrentItem(integer!!, true)
                    if (integer >= monthAdapter.getItemCount() - 1) {
                        binding.incrementMonth.visibility = View.GONE
                    } else {
                        binding.incrementMonth.visibility = View.VISIBLE
                    }
                    if (integer <= 0) {
                        binding.decrementMonth.visibility = View.GONE
                    } else {
                        binding.decrementMonth.visibility = View.VISIBLE
                    }
                    // Hides download and moves the guideline to 100% when
                    // CommonUtils.isLessThanOrEqual is true for the list size and index, or when
                    // that month's slip path is null or empty. Otherwise a 50% guideline shares
                    // the row with the download button.
                    if ((salarySlipData?.data?.size?.let { CommonUtils.isLessThanOrEqual(it, integer) } == true)
                        || (salarySlipData?.data?.get(integer)?.salarySlip.isNullOrEmpty())
                    ) {
                        binding.guideline.setGuidelinePercent(1.0f)
                        binding.btnDownload.visibility = View.GONE
                    } else {
                        binding.guideline.setGuidelinePercent(0.5f)
                        binding.btnDownload.visibility = View.VISIBLE
                    }
                }
            })
        // The first load uses the current year; later years are fetched from the spinner callback.
        getSalarySlips(currentYear.toString())
    }

    private fun setYearAdapter() {
        // The start year is the first "-"-separated part of the stored "doj" value. If it has
        // fewer than three parts, currentYear is used, and if it is null, the calendar year is
        // used.
        val doj = MySharedPrefrences.getStringKey(binding.root.context, "doj")
        val startYear: String = doj?.let {
            val dateData = it.split("-")
            if (dateData.size >= 3) {
                dateData[0]
            } else {
                currentYear.toString()
            }
        } ?: Calendar.getInstance().get(Calendar.YEAR).toString()

        val years = ArrayList<String>()
        // Only the previous and current years are candidates, and each is kept only if it is not
        // before the start year. A start year equal to Y gives just Y; an earlier one gives Y-1
        // and Y.
        for (i in currentYear!! - 1..currentYear!!) {
            years.takeIf { i >= startYear.toInt() }?.add(i.toString())
        }
        binding.spYear.adapter = StringArrayAdapter(binding.root.context, R.layout.spinner_item, 0, years)
        // Selects the last entry, the newest year listed.
        binding.spYear.setSelection(years.size - 1)
        binding.spYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Stores the year for the form APIs before reloading that year's slips.
                year = years[position].toInt()
                getSalarySlips(years[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    override fun setListener() {
        binding.incrementMonth.setOnClickListener(this)
        binding.decrementMonth.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        binding.btnViewAll.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.incrementMonth.id) {
            // Index ±1 goes through the view model. Staying in range relies on the observer hiding
            // the buttons at the ends.
            viewModel.setMonthIndex(viewModel.monthIndex?.plus(1)!!)

        } else if (v.id == binding.decrementMonth.id) {
            viewModel.setMonthIndex(viewModel.monthIndex?.minus(1)!!)

        } else if (v.id == binding.btnDownload.id) {
            // The URL is the response baseUrl concatenated with the month's salarySlip path; both
            // it and the file name use the current month index.
            fileName = salarySlipData?.data?.get(viewModel.monthIndex!!)?.monthYear + ".pdf"
            salaryUrl =
                salarySlipData?.baseUrl + salarySlipData?.data?.get(viewModel.monthIndex!!)?.salarySlip
            salaryUrl?.let { download(it, fileName!!) }
        } else if (v.id == binding.btnViewAll.id) {
            showBreakUpDetail()
        }
    }

    private fun getForm12Api() {
        // Sends the year as is; Form 16 sends it encoded. Progress is shown before subscribing and
        // hidden in the completion callback, and errors go to handleError.
        val form12 = MyRetrofit.getServiceApiRetrofit(context)?.getForm12(year!!)
        showProgress()
        val subscription = form12!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                saveForm(result.data)
            }, { throwable ->
                handleError(throwable)
            },
                {
                    hideProgress()
                })
        subscription.addTo(compositeDisposable)
    }

    private fun getForm16Api() {
        val form16 = MyRetrofit.getServiceApiRetrofit(context)?.getForm16(
            year?.toString()?.let { with(StringUtils) { it.encode() } } ?: ""
        )
        showProgress()
        val subscription = form16!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                saveForm(result.data)
            }, { throwable ->
                handleError(throwable)
            },
                {
                    hideProgress()
                })
        subscription.addTo(compositeDisposable)
    }

    private fun getSalarySlips(year: String) {
        val salarySlips = MyRetrofit.getServiceApiRetrofit(context)?.getSalarySlips(year)
        // Uses the inline progress bar rather than showProgress; it is hidden in
        // handleSalarySlipResults or in the error callback.
        binding.progressBar.visibility = View.VISIBLE
        val subscription = salarySlips!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handleSalarySlipResults(result.data)
            }, { throwable ->
                binding.progressBar.visibility = View.GONE
                handleError(throwable)
            })
        subscription.addTo(compositeDisposable)
    }

    private fun handleSalarySlipResults(data: SalarySlipBaseResponse?) {
        salarySlipData = data
        binding.progressBar.visibility = View.GONE
        // In the empty case an adapter over the empty list is still set, so the pager drops the
        // pages of the previously loaded year before the no-data group is shown.
        if (salarySlipData?.data?.size!! > 0) {
            setSalaryPagerAdapter()
        } else {
            monthAdapter =
                FinanceOverviewMonthAdapter(binding.root.context, salarySlipData?.data)
            binding.vpSalaryDetail.adapter = monthAdapter
            binding.groupNoDataView.visibility = View.VISIBLE
            binding.groupDataView.visibility = View.GONE
            binding.tvNoData.text = getString(R.string.data_not_found)
        }
    }

    private fun setSalaryPagerAdapter() {
        // Group each month's salary heads by their head type
        salarySlipData?.data!!.forEach { data ->
            val headers: HashMap<String, @JvmSuppressWildcards MutableList<HeadDetailsItem>> =
                HashMap()
            data.headDetails?.takeIf { it.isNotEmpty() }
                ?.let {
                    it.forEach { headDetailsItem: HeadDetailsItem? ->
                        headers[headDetailsItem?.headType!!]?.let { array ->
                            (if (array.isNotEmpty()) array else null)?.add(headDetailsItem)
                        } ?: run {
                            headers.put(headDetailsItem?.headType!!, mutableListOf(headDetailsItem))
                        }
                    }
                }
            // Stored as a new HashMap on the month item; the breakup sheet passes it to its
            // adapter.
            data.headSegregation = HashMap(headers)
        }
        monthAdapter = FinanceOverviewMonthAdapter(binding.root.context, salarySlipData?.data)
        // A limit equal to the item count keeps every month page alive, so swiping does not
        // rebuild pages.
        binding.vpSalaryDetail.offscreenPageLimit = monthAdapter.getItemCount()
        binding.vpSalaryDetail.adapter = monthAdapter
        // Waits until the pager is about to draw with the new adapter before selecting the last
        // month, so the observer's setCurrentItem targets a page that exists.
        binding.vpSalaryDetail.doOnPreDraw {
            viewModel.setMonthIndex(monthAdapter.getItemCount() - 1)
        }
        binding.groupNoDataView.visibility = View.GONE
        binding.groupDataView.visibility = View.VISIBLE
    }

    private fun saveForm(data: FormBaseResponse?) {
        // The alert appears only when saveFile returns a file.
        saveFile(binding.root.context, data?.data, data?.fileName)?.let { showFileOpenAlert(it) }
    }

    private fun showFileOpenAlert(file: File?) {
        CommonUtils.showAlertWithAction(
            binding.root.context,
            null,
            getString(R.string.file_downloaded),
            { _, _ ->
                CommonUtils.openFile(context, file?.path)
            }, { dialog, _ ->
                dialog.dismiss()
            }, getString(R.string.yes), getString(R.string.no)
        )
    }

    private fun saveFile(context: Context, imageData: String?, fileName: String?): File? {
        // Decodes the Base64 payload with DEFAULT flags. ".pdf" is appended only when the name
        // lacks it, ignoring case: "form" becomes "form.pdf" and "Form.PDF" stays as is.
        val data = Base64.decode(imageData, Base64.DEFAULT)
        val finalFileName = fileName?.let {
            if (!it.contains(".pdf", true)) {
                "$it.pdf"
            } else {
                it
            }
        }
        // Written to the cache directory, replacing any file with the same name.
        val file = File(context.cacheDir, finalFileName!!)
        var stream: FileOutputStream? = null
        var buf: BufferedOutputStream? = null
        try {
            stream = FileOutputStream(file)
            buf = BufferedOutputStream(stream)
            buf.write(data)
            // The file is returned before the finally block runs, but the close there flushes the
            // buffered bytes before the caller receives it.
            return file
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (buf != null) {
                try {
                    buf.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only when opening or writing the file threw.
        return null
    }

    private fun download(url: String, fileName: String) {
        showProgress()
        // subscribeOn applies to the whole chain, so both the network call and the disk write in
        // flatMap run on the io scheduler. observeOn then moves the alert back to the main thread.
        val observable = MyRetrofit.getRetrofit(context)?.downloadFile(url)
            ?.flatMap { response -> saveFileFromUrl(response, fileName) }
            ?.subscribeOn(Schedulers.io())
        val subscription = observable!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> showFileOpenAlert(result) }, { error ->
                handleError(error)
            }, {
                hideProgress()
            })
        subscription.addTo(compositeDisposable)
    }

    /**
     * Emits exactly one File and completes. An IOException from the write is passed to onError,
     * which download routes to handleError.
     */
    private fun saveFileFromUrl(response: Response<ResponseBody>, fileName: String) =
        Observable.create { subscriber: ObservableEmitter<File> ->
            try {
                val file = File(context?.cacheDir, fileName)
                // use closes the buffered sink after writeAll, whether the copy succeeds or fails.
                file.sink().buffer().use { sink ->
                    sink.writeAll(response.body()!!.source())
                }
                subscriber.onNext(file)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }

    private fun showBreakUpDetail() {
        // Returns early while a sheet is showing; otherwise a fresh dialog and binding are built
        // on every call.
        if (breakUpBottomSheet != null && (breakUpBottomSheet?.isShowing)!!) return
        breakUpBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        salarybreakupBottomSheetBinding =
            SalaryBreakupBottomsheetBinding.inflate(
                layoutInflater
            )
        breakUpBottomSheet?.setContentView(salarybreakupBottomSheetBinding.root)
        // On show, the sheet's container is set to full height and expanded, so the breakup opens
        // fully instead of half collapsed.
        breakUpBottomSheet?.setOnShowListener { dialogInterface: DialogInterface ->
            val d: BottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        salarybreakupBottomSheetBinding.tvHeading.text =
            salarySlipData?.data?.get(viewModel.monthIndex!!)?.monthYear
        if (salarySlipData?.data?.isNotEmpty() == true) {
            val headers = salarySlipData?.data?.get(viewModel.monthIndex!!)
            // Each amount is formatted with Constants.formatter, and " " plus the currency code is
            // appended only when the code is present. For example, gross 1000 with code X shows
            // the formatted 1000 followed by " X".
            salarybreakupBottomSheetBinding.tvTotalGrossCount.text =
                "${Constants.formatter.format(headers?.grossSalary)}${
                    if (headers?.currency_code.isNullOrEmpty()) {
                        ""
                    } else {
                        String.format(" %s", headers?.currency_code)
                    }
                }"
            salarybreakupBottomSheetBinding.tvTotalDeductionCount.text =
                "${Constants.formatter.format(headers?.deduction)}${
                    if (headers?.currency_code.isNullOrEmpty()) {
                        ""
                    } else {
                        String.format(" %s", headers?.currency_code)
                    }
                }"
            salarybreakupBottomSheetBinding.tvTotalCtcCount.text =
                "${Constants.formatter.format(headers?.ctc)}${
                    if (headers?.currency_code.isNullOrEmpty()) {
                        ""
                    } else {
                        String.format(" %s", headers?.currency_code)
                    }
                }"
            salarybreakupBottomSheetBinding.tvTotalEarningCount.text =
                "${Constants.formatter.format(headers?.netSalary)}${
                    if (headers?.currency_code.isNullOrEmpty()) {
                        ""
                    } else {
                        String.format(" %s", headers?.currency_code)
                    }
                }"
            salarybreakupBottomSheetBinding.tvTotalEarning.text =
                getString(R.string.take_home_salary)
            salarybreakupBottomSheetBinding.tvTotalDeduction.text =
                CommonUtils.capitalize(getString(R.string.deductions))
            salarybreakupBottomSheetBinding.tvTotalGross.text =
                getString(R.string.monthly_gross)
            salarybreakupBottomSheetBinding.tvTotalCtc.text = getString(R.string.total_ctc)
            // Receives the head-type map built in setSalaryPagerAdapter together with the month's
            // currency code.
            salarybreakupBottomSheetBinding.rvSummary.adapter =
                SalaryBreakupDetailParentAdapter(
                    binding.root.context,
                    headers?.headSegregation,
                    headers?.currency_code
                )
            // Existing decorations are cleared before the divider is added, so only one divider
            // decoration is applied.
            CommonUtils.removeItemDecorations(salarybreakupBottomSheetBinding.rvSummary)
            salarybreakupBottomSheetBinding.rvSummary.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.recycler_divider
                    )
                )
            )
        }
        salarybreakupBottomSheetBinding.ivClose.setOnClickListener { breakUpBottomSheet?.dismiss() }
        // Shows the dialog only when it is not already visible.
        if (!(breakUpBottomSheet?.isShowing)!!) breakUpBottomSheet?.show()
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT height lets the expanded sheet fill its parent rather than wrap its
        // content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): FinanceOverviewFragment {
            val fragment = FinanceOverviewFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
