/*
 * Shows a full-height bottom-sheet filter dialog over a list of filter categories passed in
 * through the arguments bundle. Two RecyclerViews use the same FilterAdapter class over that one
 * shared list: one in category mode, and one listing the values of the category at
 * selectedFilterPosition. Tapping a category moves both adapters to that index. Tapping a value
 * writes the checked ids into selectedFilters, keyed by category index, and refreshes that
 * category's count badge. Submit and Clear report selectedFilters through the listener set by
 * setListener; without a listener, the clicks only change local state.
 */
package com.ixvator.pms.fragments.reviews

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.pms.databinding.PmsReviewFilterBinding
import com.ixvator.pms.databinding.RowFilterCheckboxBinding
import com.ixvator.pms.databinding.RowFilterTypeBinding
import com.ixvator.pms.databinding.RowTimesheetRadioBinding
import com.ixvator.pms.pojo.review.CommonFilterPojoItem
import com.ixvator.pms.pojo.review.SelectedFilterRequest
import com.ixvator.pms.pojo.review.SelectionType
import java.io.IOException
import retrofit2.HttpException

/**
 * Instances come from newInstance so the item list is kept in the arguments bundle. The
 * no-argument constructor lets the fragment framework recreate the dialog.
 */
class CommonFilterDialog() : BottomSheetDialogFragment() {

    constructor(supportFragmentManager: FragmentManager) : this()

    //region variables
    private var filterItems: MutableList<CommonFilterPojoItem> = mutableListOf()
    /**
     * The click handler fills this in place, while clearFilter replaces it with a new object. The
     * object already given to onApply keeps its values after a clear.
     */
    private var selectedFilters: SelectedFilterRequest = SelectedFilterRequest()
    var selectedRating: Int? = null
    private lateinit var binding: PmsReviewFilterBinding
    /**
     * Stays null until setListener is called; every callback goes through ?. so nothing is sent
     * before then.
     */
    private var signInListener: FilterDialogListener? = null
    /**
     * Index into filterItems of the category whose values are shown. It also decides which field
     * of selectedFilters a value click writes.
     */
    private var selectedFilterPosition = 0
    private var filterTypeAdapter: FilterAdapter? = null
    private var filterValueAdapter: FilterAdapter? = null

    companion object {
        private const val KEY = "items"
        /**
         * FILTER_TYPE is both a view type and the adapter mode. Any other mode lists the selected
         * category's values, and their view type then comes from its selectionType.
         */
        private const val FILTER_TYPE = 1
        private const val FILTER_VALUE = 2
        private const val FILTER_VALUE_DATE = 3

        fun newInstance(
            filterItems: MutableList<CommonFilterPojoItem>
        ): CommonFilterDialog {
            val args = Bundle()
            // Wrapped in an ArrayList because putParcelableArrayList takes only an ArrayList of
            // Parcelable items.
            args.putParcelableArrayList(KEY, ArrayList(filterItems))
            val fragment = CommonFilterDialog()
            fragment.arguments = args
            return fragment
        }
    }
    //endregion


    //region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true

        // API 33 and up use the typed getParcelableArrayList overload, and older versions use the
        // deprecated untyped one. If the key is missing, filterItems stays empty and no adapters
        // are built.
        arguments?.let { bundle ->
            val list: MutableList<CommonFilterPojoItem>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(KEY, CommonFilterPojoItem::class.java)
                        ?.toMutableList()
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<CommonFilterPojoItem>(KEY)
                        ?.toMutableList()
                }

            list?.let {
                // Clearing first keeps a repeated onCreate from appending duplicate categories.
                filterItems.clear()
                filterItems.addAll(it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only once the dialog is shown, so its setup waits for the
        // show listener.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            sheet.setBackgroundResource(android.R.color.transparent)
            CommonUtils.setupFullHeight(sheet)

            val behavior = BottomSheetBehavior.from(sheet)
            // Expanded and not draggable, so the sheet cannot be swiped away. Together with the
            // non-cancelable settings below, only the buttons close it until onApply relaxes this.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PmsReviewFilterBinding.inflate(inflater, container, false)
        // Sends the current selectedFilters object as it is, then dismisses.
        binding.btnSubmit.setOnClickListener {
            signInListener?.onApply(selectedFilters)
            dialog?.dismiss()
        }
        // Dismisses before onCancel. The selections made so far stay in selectedFilters.
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
            signInListener?.onCancel()
        }
        // clearFilter resets state and also dismisses the dialog if it is showing. The reset
        // request is then sent through onApply.
        binding.btnClearFilter.setOnClickListener {
            clearFilter()
            signInListener?.onApply(selectedFilters)
        }
        val filterSelected: SelectedFilterRequest = selectedFilters.copy()

        // Each new view starts on the first category, to match the adapters built just below.
        selectedFilterPosition = 0

        // The value adapter reads data[selectedPosition] to count and type its rows, which would
        // throw on an empty list, so no adapters are made then.
        if (filterItems.isNotEmpty()) {
            setTimesheetFilterAdapter(filterSelected)
        }
        return binding.root
    }

    private fun clearFilter() {
        // Defaults to status 1. clearCheck checks the last value of the last category and
        // clearCount sets that category's count to 1, so the UI shows that one preset choice. With
        // four categories, the last one is index 3, which the value handler maps to status.
        selectedFilters =  SelectedFilterRequest(status = 1)
        // clearCount and clearCheck call data.last(), which throws on an empty list. Here the
        // adapters are null in that case, so ?. skips them.
        filterTypeAdapter?.clearCount()
        filterTypeAdapter?.clearCheck()
        filterValueAdapter?.clearCheck()
        filterValueAdapter?.clearCount()
        if (dialog != null && dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region internal methods

    fun onApply() {
        // Lets the host turn back-press and outside-touch dismissal back on, undoing what
        // onCreateDialog set.
        isCancelable = true
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Goes through handleError, which reads binding, so it can only run after onCreateView has
     * inflated the view.
     */
    fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    //endregion

    //region methods

    fun setListener(listener: FilterDialogListener?) {
        signInListener = listener
    }

    interface FilterDialogListener {
        fun onApply(response : SelectedFilterRequest?)
        fun onCancel()
    }

    //endregion

    //region adapters and view holders

    private fun setTimesheetFilterAdapter(
        dateTypeFilter: SelectedFilterRequest
    ) {

        // Only taps on the clFilterName row react. Both adapters switch to category pos, and the
        // value adapter re-reads data[pos].values and selectionType to pick its row count and row
        // layout.
        filterTypeAdapter = binding.root.context?.let {
            FilterAdapter(
                it,
                filterItems,
                FILTER_TYPE,
                selectedFilterPosition,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        if (view?.id == com.ixvator.pms.R.id.clFilterName) {
                            selectedFilterPosition = pos
                            filterTypeAdapter?.changeFilterType(pos)
                            filterValueAdapter?.changeFilterType(pos)
                        }
                    }
                })
        }
        binding.rvFilterTypes.adapter = filterTypeAdapter
        binding.rvFilterTypes.addItemDecoration(
            SpacesItemDecoration(0, 0, 0, 15, SpacesItemDecoration.Companion.OrientationType.TOP)
        )

        // The view holder has already updated the isChecked flags before calling onClick, so this
        // handler reads the new state. For example, in category 2 with values whose ids are "4"
        // and "7" both checked, structure becomes [4, 7] and the badge shows 2.
        filterValueAdapter =
            FilterAdapter(
                binding.root.context, filterItems,
                FILTER_VALUE, selectedFilterPosition,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        // Only checked values with a non-null id are kept; each id is parsed with
                        // toInt.
                        val list =
                            filterItems[selectedFilterPosition].values?.filter { it.isChecked && it.id != null }
                        // A category index above 3 writes no field, but its count badge is still
                        // updated below.
                        when (selectedFilterPosition) {
                            0 -> {
                                // Single-select Cycle
                                selectedFilters.cycleId = list?.first()?.id?.toInt()
                            }
                            1 -> {
                                // Single-select Year
                                selectedFilters.yearId = list?.first()?.id?.toInt()
                            }
                            2 -> {
                                // Multi-select Structure IDs
                                selectedFilters.structure = list?.mapNotNull { it.id?.toInt() }
                            }
                            3 -> {
                                // Single-select Status
                                selectedFilters.status = list?.first()?.id?.toInt()
                            }
                        }
                        // Replaces the count the view holder stored with the number of checked
                        // values that have ids, then refreshes the category list.
                        filterTypeAdapter?.setSelectedCount(list?.size ?: 0)
                    }
                })
        binding.rvEntities.adapter = filterValueAdapter
    }

    class FilterAdapter(
        private val context: Context,
        private var data: MutableList<CommonFilterPojoItem>,
        private var type: Int,
        private var selectedPosition: Int,
        private val listener: OnItemClick
    ) :
        RecyclerView.Adapter<BaseViewHolder>() {

        private var selectedDatePosition: Int? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                FILTER_TYPE -> {
                    val view =
                        RowFilterTypeBinding.inflate(LayoutInflater.from(context), parent, false)
                    FilterTypeViewHolder(view)
                }

                FILTER_VALUE -> {
                    val view =
                        RowFilterCheckboxBinding.inflate(LayoutInflater.from(context), parent, false)
                    FilterValueViewHolder(view)
                }

                FILTER_VALUE_DATE -> {
                    val view =
                        RowTimesheetRadioBinding.inflate(LayoutInflater.from(context), parent, false)
                    FilterValueDateViewHolder(view)
                }

                else -> {
                    val view =
                        RowFilterTypeBinding.inflate(LayoutInflater.from(context), parent, false)
                    FilterTypeViewHolder(view)
                }
            }
        }


        /**
         * Category mode has one row per category. Value mode has one row per value of the selected
         * category, or 0 when values is null.
         */
        override fun getItemCount(): Int {
            return if (type == FILTER_TYPE) {
                data.size
            } else {
                data[selectedPosition].values?.size ?: 0
            }
        }

        /**
         * Every value row of a category shares one view type. SINGLE gives radio rows and MULTI
         * gives checkbox rows. The when has no else, so these two cases cover every SelectionType.
         */
        override fun getItemViewType(position: Int): Int {
            return if (type == FILTER_TYPE) {
                FILTER_TYPE
            } else {
                when (data[selectedPosition].selectionType) {
                    SelectionType.SINGLE -> FILTER_VALUE_DATE
                    SelectionType.MULTI -> FILTER_VALUE
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            when (getItemViewType(position)) {
                FILTER_TYPE -> {
                    (holder as FilterTypeViewHolder).onBind(position)
                }

                FILTER_VALUE -> {
                    (holder as FilterValueViewHolder).onBind(position)
                }

                FILTER_VALUE_DATE -> {
                    (holder as FilterValueDateViewHolder).onBind(position)
                }
            }
        }

        /**
         * A full rebind is needed because both the highlighted category and the value rows' count
         * and layout change with the index.
         */
        fun changeFilterType(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        fun changeType(type: Int) {
            this.type = type
            notifyDataSetChanged()
        }

        fun setSelectedCount(size: Int) {
            data[selectedPosition].filterCount = size
            notifyDataSetChanged()
        }

        fun setSelectedDatePos(position: Int?) {
            this.selectedDatePosition = position
        }

        /**
         * Zeroes every badge, then sets the last category to 1 to match the single value that
         * clearCheck leaves checked.
         */
        fun clearCount() {
            data.forEachIndexed { _, obj ->
                obj.filterCount = 0
            }
            data.last().filterCount = 1
            notifyDataSetChanged()
        }

        /**
         * Unchecks every value in every category, then checks the last value of the last category,
         * if that category has values.
         */
        fun clearCheck() {
            data.forEachIndexed { _, obj ->
                obj.values?.forEachIndexed { _, response ->
                    response.isChecked = false
                }
            }
            data.last().values?.last()?.isChecked = true
            notifyDataSetChanged()
        }

        inner class FilterTypeViewHolder(val binding: RowFilterTypeBinding) :
            BaseViewHolder(binding.root) {
            override fun onBind(position: Int) {
                super.onBind(position)
                // This local name hides the adapter's data list for the rest of onBind.
                val data = data[position]

                // The selected category is drawn bold in textColor; the others are shown as plain
                // text.
                binding.tvName.text = if (position == selectedPosition) {
                    val spannableBuilder = SpannableStringBuilder()

                    // Append text with different styles
                    spannableBuilder.apply {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // Both spans start at the builder's length before the append (0 for a new
                        // builder) and end at its length after, so each covers exactly the name.
                        val boldSpanStart = length
                        val colorSpan =
                            ForegroundColorSpan(ContextCompat.getColor(this@FilterAdapter.context, com.ixvator.pms.R.color.textColor))
                        val colorSpanStart = length
                        append(data.name)
                        setSpan(colorSpan, colorSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(boldSpan, boldSpanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    SpannedString(spannableBuilder)
                } else {
                    data.name
                }

                // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift
                // when the count changes.
                if (data.filterCount != 0) {
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text = data.filterCount.toString()
                } else {
                    binding.tvCount.visibility = View.INVISIBLE
                    data.filterCount = 0
                }

                binding.clFilterName.setOnClickListener {
                    listener.onClick(it, position)
                }
            }

            override fun clear() {

            }
        }

        inner class FilterValueDateViewHolder(val binding: RowTimesheetRadioBinding) :
            BaseViewHolder(binding.root) {
            override fun onBind(position: Int) {
                super.onBind(position)
                // item is the selected category; position indexes into its values, not into the
                // category list.
                val item = data[selectedPosition]

                item.values?.get(position)?.let { data ->
                    binding.cbRow.text = data.name
                    binding.data = data

                    // Radio behaviour: all values are unchecked and this one is checked. The whole
                    // list is rebound so the old choice's row refreshes, and only then is the
                    // dialog told.
                    binding.cbRow.setOnClickListener { view ->
                        item.values?.forEach { it.isChecked = false }
                        data.isChecked = true
                        selectedDatePosition = position
                        notifyDataSetChanged()
                        listener.onClick(view, position, data.id)
                    }

                    // Applies the data-binding variable at once, so a recycled row never shows the
                    // previous value's state.
                    binding.executePendingBindings()
                }
            }


            override fun clear() {

            }

        }

        inner class FilterValueViewHolder(val binding: RowFilterCheckboxBinding) :
            BaseViewHolder(binding.root) {
            override fun onBind(position: Int) {
                super.onBind(position)
                val item = data[selectedPosition]

                item.values?.get(position)?.let { data ->
                    binding.cbSurveyOption.text = data.name
                    binding.data = data

                    // Flags and filterCount are updated before the listener runs, so the dialog's
                    // handler counts the new selection.
                    binding.cbSurveyOption.setOnClickListener { view ->
                        if (item.selectionType == SelectionType.SINGLE) {
                            // Single-select: clear others, select only this
                            item.values?.forEach { it.isChecked = false }
                            data.isChecked = true
                        } else {
                            data.isChecked = !data.isChecked
                            this@FilterAdapter.data[selectedPosition].values?.get(position)?.isChecked = !data.isChecked
                            CommonUtils.Log("TAG", "onBind: ${data.isChecked}")
                        }

                        // Update count of selected items
                        val selectedCount = item.values?.count { it.isChecked } ?: 0
                        item.filterCount = selectedCount

                        notifyDataSetChanged()
                        listener.onClick(view, position, data.id)
                    }

                    binding.executePendingBindings()
                }
            }

            override fun clear() {

            }

        }
    }

    //endregion

    //region error handlers

    internal fun handleError(t: Throwable) {
        // HTTP errors show the server's error body. IO errors are logged, and the toast tells no
        // network apart from a server error. Any other throwable shows the server-error toast.
        if (t is HttpException) {
            val responseBody = t.response()?.errorBody()
            binding.root.context?.let { CommonUtils.showErrorMessage(it, responseBody, binding.root) }
        } else if (t is IOException) {
            CommonUtils.Log("ERROR_URL", t.toString())
            if (!CommonUtils.isNetworkConnected(binding.root.context)) {
                CommonUtils.showToast(
                    binding.root.context,
                    binding.root.context?.getString(com.ixvator.pms.R.string.no_network)
                )
            } else {
                CommonUtils.showToast(
                    binding.root.context,
                    binding.root.context?.getString(com.ixvator.pms.R.string.server_error)
                )
            }
        } else {
            CommonUtils.showToast(
                binding.root.context,
                binding.root.context?.getString(com.ixvator.pms.R.string.server_error)
            )
        }

    }

    //endregion
}
