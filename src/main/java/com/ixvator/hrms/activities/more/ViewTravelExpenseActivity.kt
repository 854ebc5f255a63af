/*
 * Shows a searchable list of travel expenses fetched for the id passed in the "id" intent extra,
 * lets the user unlink a single expense, and opens a full-height bottom sheet with a tapped
 * expense's details. onCreate inflates the binding, then init builds the adapter over
 * travelExpenseList and starts the fetch, and setListeners attaches view model observers that
 * refill the adapter and toggle the empty placeholder. An unlink goes through the view model, and
 * its result shows an alert whose OK button reloads the list. The search menu filters the adapter,
 * and while the search field has focus an adapter data observer keeps the placeholder in step with
 * the filtered rows.
 */
package com.ixvator.hrms.activities.more

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.pojo.traveldesk.ListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewApproverAdapter
import com.ixvator.hrms.adapters.traveldesk.ViewTravelExpenseAdapter
import com.ixvator.hrms.databinding.ActivityViewTravelExpenseBinding
import com.ixvator.hrms.databinding.ViewTravelExpenseBottomsheetBinding
import com.ixvator.hrms.viewmodels.TraveldeskViewModel
import com.ixvator.trip.utils.Utils.isGreaterThan

class ViewTravelExpenseActivity : BaseActivity() {

    private lateinit var binding: ActivityViewTravelExpenseBinding
    /**
     * Created once in setAdapter; the other methods reach it through safe calls.
     */
    private var adapter: ViewTravelExpenseAdapter? = null
    /**
     * Built the first time the search field gains focus, then reused on each later focus change;
     * it is registered on focus gain and unregistered on focus loss.
     */
    private lateinit var observer: RecyclerView.AdapterDataObserver
    private var viewTravelBottomSheet: BottomSheetDialog? = null
    private var viewTravelBottomSheetBinding: ViewTravelExpenseBottomsheetBinding? = null
    /**
     * Keeps the intent id for every list reload; it stays -1 when the extra is absent, and -1 is
     * passed to the view model as it is.
     */
    private var expenseId: Int = -1
    private var travelExpenseList: MutableList<ListItem> = mutableListOf()

    /**
     * Built on first use, which is in init, and scoped to this activity's viewModelStore so that
     * every observer and request shares one instance.
     */
    private val viewModel: TraveldeskViewModel by lazy {
        val factory =
            ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
        ViewModelProvider(viewModelStore, factory)[TraveldeskViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setToolBar, init and setListeners run, since all three
        // read it.
        binding = ActivityViewTravelExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Without an "id" extra this falls back to -1.
        expenseId = intent.getIntExtra("id", -1)
        setAdapter()
        viewModel.getTravelExpenseList(expenseId)
    }

    private fun setAdapter() {
        adapter = ViewTravelExpenseAdapter(binding.root.context, travelExpenseList, object :
            OnItemClick {
            // A tap on the ivMore icon carries an Int expense id and starts an unlink; any other
            // tap, including one with a null anchor, carries the row's ListItem and opens the
            // details sheet.
            override fun onClick(anchorView: View?, position: Int, data: Any?) {
                if (anchorView != null && anchorView.id == R.id.ivMore) {
                    postUnlinkExpense(data as Int)
                } else {
                    showDetailPopup(data as ListItem)
                }
            }
        })
        binding.rvExpenses.adapter = adapter
        // The only nonzero spacing is 25, with TOP orientation; setAdapter runs once per init, so
        // the decoration is added only once.
        binding.rvExpenses.addItemDecoration(
            SpacesItemDecoration(
                0,
                25,
                0,
                0,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    /**
     * This parameter shadows the field, so it is the tapped row's id that gets unlinked, while the
     * field still holds the intent id used for reloads.
     */
    private fun postUnlinkExpense(expenseId: Int) {
        viewModel.postUnlinkExpenseFromTravel(expenseId)
    }

    private fun showDetailPopup(data: ListItem) {
        // Returns early while a sheet is already showing, which stops a second tap from stacking
        // another dialog.
        if (viewTravelBottomSheet != null && viewTravelBottomSheet!!.isShowing) return
        // A new dialog and binding are made on each open and replace the previous ones.
        viewTravelBottomSheet = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        viewTravelBottomSheetBinding =
            ViewTravelExpenseBottomsheetBinding.inflate(layoutInflater)
        viewTravelBottomSheet!!.setContentView(viewTravelBottomSheetBinding?.root!!)
        // When the sheet shows, the standard design_bottom_sheet container is made full height,
        // fully expanded and not draggable, so a swipe cannot close it and ivClose dismisses it.
        viewTravelBottomSheet!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        viewTravelBottomSheet?.show()

        viewTravelBottomSheetBinding?.ivClose?.setOnClickListener {
            viewTravelBottomSheet!!.dismiss()
        }

        viewTravelBottomSheetBinding?.tvTitle?.text = data.expenseRequest?.tITLE

        // Status 0 maps to pending and 1 to approved; any other value, null included, falls to
        // rejected, so 2 shows the rejected style.
        when (data.expenseRequest?.sTATUS) {
            0 -> {
                viewTravelBottomSheetBinding?.tvStatus?.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_pending_approval_background_2dp
                )
                viewTravelBottomSheetBinding?.tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pending_approval
                    )
                )
                viewTravelBottomSheetBinding?.tvStatus?.text =
                    binding.root.context.getString(R.string.pending)
            }
            1 -> {
                viewTravelBottomSheetBinding?.tvStatus?.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_approved_background_2dp
                )
                viewTravelBottomSheetBinding?.tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_green
                    )
                )
                viewTravelBottomSheetBinding?.tvStatus?.text =
                    binding.root.context.getString(R.string.approved)
            }
            else -> {
                viewTravelBottomSheetBinding?.tvStatus?.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                viewTravelBottomSheetBinding?.tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                viewTravelBottomSheetBinding?.tvStatus?.text =
                    binding.root.context.getString(R.string.rejected)
            }
        }

        // A missing requested amount becomes the text "null", since toString on a nullable value
        // returns that string.
        val requestList = mutableListOf(
            SectionItem(
                "Claim number",
                data.expenseRequest?.cLAIMNUMBER
            ),
            SectionItem(
                "Requested Amount",
                data.expenseRequest?.aMOUNT.toString()
            ),
            SectionItem(
                "Approved Amount",
                data.expenseRequest?.aPPROVEDAMOUNT?.toString() ?: ""
            ),
            SectionItem(
                "Paid Status",
                if (data.expenseRequest?.pAYSTATUS == 0) "Un-paid" else "Paid"
            ),
            SectionItem(
                "Raised On",
                CommonUtils.convertDateString(
                    data.expenseRequest?.cREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy"
                )
            )
        )

        // The fields appear in list order. A null approved amount shows as empty, and a pay status
        // of 0 reads "Un-paid" while any other value, null included, reads "Paid". The creation
        // timestamp is reformatted from the ISO-style pattern to day-month-year.
        viewTravelBottomSheetBinding?.rvFields?.adapter = MakerAndCheckerAdapter(
            viewTravelBottomSheetBinding!!.root.context,
            requestList,
            0
        )
        // The approver list comes straight from newApprovalMatrix on the same expense request.
        viewTravelBottomSheetBinding?.rvApprover?.adapter = NewApproverAdapter(
            viewTravelBottomSheetBinding!!.root.context,
            data.expenseRequest?.newApprovalMatrix
        )
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected.
     */
    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        // Null error values are ignored; only non-null ones reach handleError.
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
            }
        }

        // Each result replaces the list: the adapter is cleared, the new rows are added, and the
        // placeholder is rechecked against the new count.
        viewModel.travelExpenseData.observe(this) {
            adapter?.clear(false)
            adapter?.addData(it.list, false)
            checkPlaceHolder()
        }

        // The OK button dismisses the alert and refetches using the field expenseId, the intent
        // id, so the unlinked row drops out of the refreshed list.
        viewModel.unlinkExpenseFromTravelData.observe(this) {
            CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                it.message,
                { dialog, _ ->
                    dialog.dismiss()
                    viewModel.getTravelExpenseList(expenseId)
                },
                null,
                getString(R.string.ok),
                null
            )
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        // The menu comes from R.menu.menu_direct_chat_detail, and its nav_search item must carry
        // an appcompat SearchView as its action view, or the cast below fails.
        inflater.inflate(R.menu.menu_direct_chat_detail, menu)
        val menuItemSearch = menu.findItem(R.id.nav_search)
        val myActionMenuItem = menuItemSearch.actionView
        val searchView = myActionMenuItem as SearchView
        // These look up the SearchView's own search and close button views so that their icons can
        // be replaced.
        val ivSearchBtn = searchView.findViewById<View>(R.id.search_button) as ImageView
        val ivCloseBtn = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        ivSearchBtn.setImageResource(R.drawable.ic_search_rounded)
        ivCloseBtn.setImageResource(R.drawable.close_button)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Every keystroke runs the adapter's filter; submit adds nothing, because the
                // filtering has already happened.
                adapter?.filter?.filter(query)
                return false
            }
        })
        searchView.setOnSearchClickListener {
            binding.tvToolbarTitle.visibility = View.GONE
        }
        // Returning true consumes the close event, so the SearchView skips its default clearing
        // and collapsing.
        searchView.setOnCloseListener {
            return@setOnCloseListener true
        }
        menu.findItem(R.id.nav_search).setOnActionExpandListener(object :
            MenuItem.OnActionExpandListener {
            // Expanding the search hides the toolbar title and puts the adapter into search mode;
            // collapsing reverses both.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.tvToolbarTitle.visibility = View.GONE
                adapter?.setSearch(true)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.tvToolbarTitle.visibility = View.VISIBLE
                adapter?.setSearch(false)
                return true
            }
        })
        // While searching, refresh the placeholder whenever the filtered data changes
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The observer is created once and then shared across focus changes; onChanged
                // rechecks the placeholder after each filter pass.
                if (!::observer.isInitialized) {
                    observer = object : RecyclerView.AdapterDataObserver() {
                        override fun onChanged() {
                            super.onChanged()
                            checkPlaceHolder()
                        }
                    }
                }
                adapter?.registerAdapterDataObserver(observer)
            } else {
                adapter?.unregisterAdapterDataObserver(observer)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The placeholder shows when the adapter is null or has zero rows; with 3 rows,
     * isGreaterThan(0) is true and it is hidden. Both the data observer and the search observer
     * call this.
     */
    fun checkPlaceHolder() {
        if (adapter?.itemCount?.isGreaterThan(0) == true) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back button before the item is passed on to
                // super.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
