/*
 * Shows the user's own ("self") objectives as a drill-down tree, filtered by year, cycle and
 * periodicity picked from bottom sheets. The year list comes from the cached or fetched form
 * master. A chosen year requests cycles and a chosen cycle requests quarters. The quarter observer
 * then loads the root objectives through processObjequest. Tapping an objective either descends a
 * level, pushing a breadcrumb into the level adapter, or loads its key results in place. The
 * shared `currentPos` and `currentNode` decide where each objective-list response is attached in
 * `treeNode`, which keeps every loaded level cached in the nodes' `childNodes`.
 */
package com.ixvator.pms.fragments.objectives

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.objectives.AddKeyResultsActivity
import com.ixvator.pms.activities.objectives.ApproveCheckinsActivity
import com.ixvator.pms.activities.objectives.CreateCheckInActivity
import com.ixvator.pms.activities.objectives.ViewKraActivity
import com.ixvator.pms.adapters.CycleFilterAdapter
import com.ixvator.pms.adapters.LevelAdapter
import com.ixvator.pms.adapters.ObjectiveListAdapter
import com.ixvator.pms.adapters.PeriodicityFilterAdapter
import com.ixvator.pms.adapters.YearFilterAdapter
import com.ixvator.pms.databinding.FragmentSelfBinding
import com.ixvator.pms.pojo.CycleListBaseResponseItem
import com.ixvator.pms.pojo.CycleQuarterBaseResponse
import com.ixvator.pms.pojo.CycleQuarterRequest
import com.ixvator.pms.pojo.ObjectiveDataRowsItem
import com.ixvator.pms.pojo.ObjectiveListRequest
import com.ixvator.pms.pojo.PaginationRequest
import com.ixvator.pms.pojo.QuaterDataItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.utils.SharedMemoryPMS
import com.ixvator.pms.viewmodels.KraListingViewModel
import androidx.activity.result.ActivityResult
import kotlin.jvm.JvmStatic

class SelfFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key for the page index, which newInstance writes and onCreate reads back into
         * `index`.
         */
        val ARG_SECTION_NUMBER = "page"
        /**
         * Binding adapter for the "expand" attribute. It rotates the arrow to 180 degrees for an
         * open objective and to 0 for a closed one or a null objective.
         */
        @JvmStatic
        @BindingAdapter(value = ["expand"], requireAll = true)
        fun expand(view: View, objective: ObjectiveDataRowsItem?) {
            objective?.let {
                view.rotation = if (it.isOpen) 180f else 0f
            } ?: run {
                view.rotation = 0f
            }
        }

        /**
         * Binding adapter for "visiblityRecyler". An open objective shows the view and a closed
         * one hides it with GONE, not INVISIBLE, so the view takes no space. A null objective
         * leaves the view visible, which is the opposite of expand's null case.
         */
        @JvmStatic
        @BindingAdapter(value = ["visiblityRecyler"], requireAll = true)
        fun toggleView(view: View, objective: ObjectiveDataRowsItem?) {
            objective?.let {
                view.visibility = if (it.isOpen) {
                    View.VISIBLE
                } else
                    View.GONE
            } ?: run {
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Builds the fragment with its page number in the arguments bundle, so the value is
         * restored with the fragment instead of living only in a constructor.
         */
        fun newInstance(page: Int): SelfFragment {
            return SelfFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, page)
                }
            }
        }
    }

    private var index: Int = 0
    /**
     * Form master keyed by field name. Only the "objectiveYear" list is used here, and its first
     * entry is taken as the default year.
     */
    private var formData: HashMap<Any, out List<DynamicResponse>>? = null
    /**
     * Selected year id, sent with every objective and cycle request. It becomes -1 when the
     * default year entry has no id.
     */
    private var currentYearId: Int? = null
    private var selectedCycle: CycleListBaseResponseItem? = null
    private var selectedQuater: QuaterDataItem? = null
    private var filterBottomSheet: BottomSheetDialog? = null
    private lateinit var binding: FragmentSelfBinding
    /**
     * Created on first access, because it needs the fragment's context for PMSRetrofit. It is
     * scoped to this fragment's own viewModelStore, so it is not shared with other pages.
     */
    private val viewModel: KraListingViewModel by lazy {
        val api = PMSRetrofit.getInstance(context) as ApiInterface
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                api,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[KraListingViewModel::class.java]
    }
    private var cycleListResponse: List<CycleListBaseResponseItem>? = null
    private var cycleQuaterData: CycleQuarterBaseResponse? = null
    /**
     * Root-level objectives as first loaded. Deeper levels hang off each node's childNodes, so a
     * breadcrumb jump can rebuild any level from here without a new request.
     */
    private var treeNode: MutableList<ObjectiveDataRowsItem?> = mutableListOf()
    /**
     * Objective whose children are currently listed, or null while the root level is shown. It is
     * also bound to the header through binding.currentNode.
     */
    private var currentNode: ObjectiveDataRowsItem? = null
    /**
     * Row of the last delete request, -1 until a delete is asked for.
     */
    private var deletePosition = -1

    /**
     * Uses the cached form master when one exists, otherwise fetches it. With cached years it
     * picks the first year and asks for its cycles. With an empty year list it shows the
     * placeholder labels and hides progress itself, since no request follows. KR progress levels
     * are fetched only while the shared cache is empty.
     */
    override fun init() {
        setAdapter()
        if (SharedMemoryPMS.formData == null) viewModel.getFormMaster()
        else {
            formData = SharedMemoryPMS.formData
            if (formData?.get("objectiveYear").isNullOrEmpty()) {
                getString(R.string.year).also { binding.spYear.text = it }
                getString(R.string.cycle).also { binding.spCycle.text = it }
                getString(R.string.periodicity).also { binding.spPeriodicity.text = it }
                checkPlaceHolder()
                hideProgress()
            } else {
                binding.spYear.text = formData?.get("objectiveYear")?.get(0)?.name
                currentYearId = formData?.get("objectiveYear")?.get(0)?.id?.toInt() ?: -1
                // Any id still missing has already become -1 above, so the `!!` here cannot hit
                // null.
                viewModel.getCycleList(currentYearId!!, 2, 1)
            }
        }
        if (SharedMemoryPMS.krProgressLevel == null) {
            viewModel.getKrProgressLevels()
        }
        // Fills the shared KR progress level cache once the request started above returns.
        viewModel.krProgressLevelData.observe(this) { data ->
            SharedMemoryPMS.krProgressLevel = data
        }
    }

    private fun checkPlaceHolder() {
        // The placeholder follows whichever level is shown, so an empty sub-level also shows it.
        binding.llPlaceholder.isVisible = objectiveList.isEmpty()
    }

    private lateinit var adapter: ObjectiveListAdapter
    private var levelAdapter: LevelAdapter? = null
    /**
     * The adapter is handed this exact list instance. Every level change is therefore done with
     * clear/addAll plus a notify; assigning a new list would leave the adapter showing the old
     * one.
     */
    private var objectiveList: MutableList<ObjectiveDataRowsItem?> = mutableListOf()
    private fun setAdapter() {
        // One click callback serves the whole list. It routes first by the Add Key Results button
        // id, then by payload type: ObjectiveDataRowsItem means navigate or expand, and Pair means
        // a row action.
        adapter = ObjectiveListAdapter(binding.root.context, objectiveList, object : OnItemClick {
            override fun onClick(view: View?, position: Int, any: Any?) {
                if (view?.id == R.id.btnAddKeyResults) {
                    // The row is remembered so that a RESULT_OK from the launched screen reloads
                    // that row's children.
                    currentPos = position
                    objectiveList[position]?.let {
                        val intent = Intent(context, AddKeyResultsActivity::class.java)
                        intent.putExtra("objective_id", it.iD)
                        createKraLauncher.launch(intent)
                    }
                } else if (any != null && any is ObjectiveDataRowsItem) {
                    // An objective (isKr 0) that has objective children is drilled into as a new
                    // level. Anything else has its key results loaded in place under its row.
                    if (any.isKr == 0 && isGreaterThan(any.objChildren, 0) == true) {
                        // Push the node being left onto the breadcrumb levels before descending
                        ((if (currentNode == null && isGreaterThan(objectiveList.size, 1) == true) {
                            ObjectiveDataRowsItem().also {
                                it.childNodes = objectiveList
                                it.nodeName = "Root"
                            }
                        } else currentNode?.also {
                            // Crumb label falls back from department name to owner full name to
                            // objective name.
                            it.nodeName = it.dEPARTMENTNAME ?: it.oWNERFULLNAME ?: it.objName
                        })?.let { node ->
                            levelAdapter?.addNode(SerialUtils.cloneObject(node) as ObjectiveDataRowsItem)
                        })
                        currentNode = any
                        currentNode?.isOpen = true
                        // Clearing currentPos makes the coming response count as a level load, not
                        // a row refresh.
                        currentPos = null
                        binding.currentNode = currentNode
                        binding.executePendingBindings()

                        // Children not loaded yet: the list is emptied and the children are
                        // fetched by parent id, and the response observer attaches them to this
                        // node in the tree. Children already cached: they are shown collapsed
                        // without a request. A null childNodes matches neither branch and leaves
                        // the list unchanged.
                        if (isGreaterThan(
                                any.objChildren,
                                0
                            ) == true && any.childNodes?.isEmpty() == true
                        ) {
                            objectiveList.clear()
                            adapter.notifyDataSetChanged()
                            viewModel.getObjectiveList(
                                ObjectiveListRequest(
                                    currentYearId,
                                    selectedQuater?.cDID,
                                    selectedCycle?.cID,
                                    null,
                                    "self",
                                    selectedQuater?.qUARTER,
                                    null,
                                    PaginationRequest(1, 50, 1),
                                    any.iD
                                )
                            )

                        } else if (isGreaterThan(any.objChildren, 0) == true && any.childNodes?.isNotEmpty() == true) {
                            objectiveList.clear()
                            any.childNodes?.forEach {
                                it?.isOpen = false
                            }
                            objectiveList.addAll(any.childNodes!!)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        currentPos = position
                        // Key results are fetched only when the count says some exist and none are
                        // cached. The response replaces this row's childNodes and redraws only
                        // this row.
                        if (isGreaterThan(any.krChildren, 0) == true && any.childNodes?.isEmpty() == true) {
                            viewModel.getObjectiveList(
                                ObjectiveListRequest(
                                    currentYearId,
                                    selectedQuater?.cDID,
                                    selectedCycle?.cID,
                                    null,
                                    "self",
                                    selectedQuater?.qUARTER,
                                    null,
                                    PaginationRequest(1, 50, 1),
                                    any.iD
                                )
                            )
                        }
                    }
                } else if (any != null && any is Pair<*, *>) {
                    currentPos = position
                    if (any.first == 1)
                        createKraLauncher.launch(
                            Intent(
                                context,
                                CreateCheckInActivity::class.java
                            ).apply {
                                putExtra("id", any.second as Int?)
                            })
                    else if (any.first == 2)
                        createKraLauncher.launch(Intent(context, ViewKraActivity::class.java).apply {
                            putExtra("id", any.second as Int?)
                        })
                    else if (any.first == 3)
                        createKraLauncher.launch(
                            Intent(
                                context,
                                ApproveCheckinsActivity::class.java
                            ).apply {
                                putExtra("id", any.second as Int?)
                            })
                    else if (any.first == 4) {
                        deletePosition = position
                        deleteKra(any.second as Int)
                    }
                }
            }
        })
        binding.rvMembers.adapter = adapter

        // Breadcrumb clicks. Position 0 goes back to the root list with every root collapsed.
        // Other positions rebuild the chosen level from the cached tree by following the crumb
        // path.
        levelAdapter = LevelAdapter(binding.root.context, mutableListOf(),
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, any: Any?) {
                    if (position == 0) {
                        currentNode = null
                        treeNode.forEach { node ->
                            node?.isOpen = false
                        }
                        objectiveList.clear()
                        objectiveList.addAll(treeNode)
                        adapter.notifyDataSetChanged()
                    } else {
                        // With several roots the walk starts at treeNode, since crumb 0 is the
                        // synthetic Root. With a single root, crumb 0 is that root, so the walk
                        // starts at its children.
                        var childNodes =
                            if (isGreaterThan(treeNode.size, 1) == true) treeNode else treeNode.first()?.childNodes

                        val subList = levelAdapter?.items
                        isGreaterThan(treeNode.size, 0) == true
                        // Walk down the tree along the breadcrumb path up to the clicked level
                        var node: ObjectiveDataRowsItem? = null
                        // Example: crumbs [Root, A, B] and a click on position 2. Level 1 finds A
                        // in treeNode and level 2 finds B in A's children, so B's children are
                        // listed and B becomes currentNode. An id not found gives a null node and
                        // an empty list.
                        for (level in 1..position) {
                            val levelItem = subList?.get(level)
                            node = childNodes?.firstOrNull { it?.iD == levelItem?.iD }
                            childNodes = node?.childNodes ?: mutableListOf()
                        }
                        currentNode = node
                        childNodes?.forEach { item ->
                            item?.isOpen = false
                        }
                        objectiveList.clear()
                        childNodes?.let { objectiveList.addAll(it) }
                        adapter.notifyDataSetChanged()
                    }
                    // Trims the breadcrumb at the clicked position and rebinds the header to the
                    // new currentNode.
                    levelAdapter?.removeTillPos(position)
                    binding.currentNode = currentNode
                    binding.executePendingBindings()
                }
            })
        binding.rvLevels.adapter = levelAdapter
        // The breadcrumb row is visible only while the level adapter holds items. Visibility is
        // re-checked on every insert and remove notification.
        levelAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvLevels.visibility = View.VISIBLE.takeIf {
                    (levelAdapter != null && isGreaterThan(
                        levelAdapter!!.itemCount, 0
                    ) == true)
                } ?: View.GONE
                super.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                binding.rvLevels.visibility = View.VISIBLE.takeIf {
                    (levelAdapter != null && isGreaterThan(
                        levelAdapter!!.itemCount, 0
                    ) == true)
                } ?: View.GONE
                super.onItemRangeRemoved(positionStart, itemCount)
            }
        })
    }

    private fun deleteKra(id: Int) {
        // Only the OK button sends the delete. Its result is handled by the deleteKraData observer
        // registered in setListener.
        CommonUtils.showAlertWithAction(
            binding.root.context,
            null,
            "Are you sure you want to delete this KRA",
            { dialog, _ ->
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteKra(id)
            },
            getString(R.string.cancel),
            getString(R.string.ok)
        )
    }

    /**
     * Registers the filter and header clicks, then all view model observers. The observers are
     * tied to the fragment's lifecycle, so they stop delivering once it is destroyed.
     */
    override fun setListener() {
        binding.employeeView.downArrow.setOnClickListener(this)
        binding.spYear.setOnClickListener(this, 1000)
        binding.spCycle.setOnClickListener(this, 1000)
        binding.spPeriodicity.setOnClickListener(this, 1000)
        // Caches the fetched form master for later instances and updates the year label. Cycles
        // are not requested from this observer.
        viewModel.formData.observe(this) { response ->
            SharedMemoryPMS.formData = response
            formData = response
            if ((formData == null) || formData?.get("objectiveYear").isNullOrEmpty()) {
                getString(R.string.year).also { binding.spYear.text = it }
                getString(R.string.cycle).also { binding.spCycle.text = it }
                getString(R.string.periodicity).also { binding.spPeriodicity.text = it }
            } else
                binding.spYear.text = formData?.get("objectiveYear")?.get(0)?.name
        }
        // A year id reported by the view model replaces the locally chosen one for later requests.
        viewModel.cycleYearData.observe(this) { data ->
            currentYearId = data
        }
        // The first cycle is taken as the default. An empty or null list clears the cycle and
        // quarter selection, so no objective request can pass processObjequest's guard.
        viewModel.cycleListData.observe(this) { data ->
            cycleListResponse = data
            if (cycleListResponse == null || cycleListResponse!!.isEmpty()) {
                checkPlaceHolder()
                getString(R.string.cycle).also { binding.spCycle.text = it }
                getString(R.string.periodicity).also { binding.spPeriodicity.text = it }
                selectedCycle = null
                cycleQuaterData = null
                selectedQuater = null
            } else {
                selectedCycle = cycleListResponse?.first()
                binding.spCycle.text = selectedCycle?.cYCLENAME
            }
        }
        // Picks the quarter whose id equals currentDateQtrId. If none matches, selectedQuater is
        // null and processObjequest clears the list without sending a request.
        viewModel.cycleQuarterData.observe(this) { data ->
            cycleQuaterData = data
            if (cycleQuaterData?.data.isNullOrEmpty()) {
                selectedQuater = null
                getString(R.string.periodicity).also { binding.spPeriodicity.text = it }
                checkPlaceHolder()
            } else {
                selectedQuater =
                    cycleQuaterData?.data?.firstOrNull { t -> t.qUARTER == cycleQuaterData?.currentDateQtrId }
                binding.spPeriodicity.text = selectedQuater?.oBJECTIVEMODULE
                processObjequest()
            }
        }
        viewModel.isLoading.observe(this) { data ->
            if (data) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // After an error the placeholder is re-checked, so an empty level still shows it.
        viewModel.error.observe(this) { error ->
            error?.let {
                handleError(error)
                checkPlaceHolder()
            }
        }
        // A response with currentPos set holds one row's children: they replace that row's
        // childNodes, the row is redrawn and currentPos is reset. Otherwise it is a level load.
        // Under a currentNode, the node is located through the crumb path (skipping the synthetic
        // Root crumb when there are several roots) and gets the rows appended. At the root, the
        // rows go into treeNode.
        viewModel.objectiveListData.observe(this) { data ->
            currentPos?.let { pos ->
                objectiveList[pos]?.childNodes?.apply {
                    clear()
                    addAll(data.dataRows)
                }
                adapter.notifyItemChanged(pos)
                currentPos = null
            } ?: run {
                currentNode?.let {
                    (findNodeChildsObject(levelAdapter?.items?.let { items ->
                        if (isGreaterThan(treeNode.size, 1) == true) items.drop(1).toMutableList() else items
                    })?.firstOrNull { node ->
                        it.iD == node?.iD
                    })?.let { f ->
                        data?.dataRows?.let { childList ->
                            f.childNodes?.addAll(childList)
                        }
                    }
                } ?: run {
                    treeNode.addAll(data.dataRows)
                }
                // The rows are appended to what is shown, not swapped in. The list was already
                // cleared before the request was sent.
                objectiveList.addAll(data.dataRows)
                binding.currentNode = currentNode
                binding.executePendingBindings()
                adapter.notifyDataSetChanged()
            }
            checkPlaceHolder()
        }
        // After a delete, the children of the row at currentPos are cleared. They are fetched
        // again only while the row still reports key results.
        viewModel.deleteKraData.observe(this) {
            currentPos?.let { pos ->
                objectiveList[pos]?.let { item ->
                    item.childNodes?.apply {
                        clear()
                    }
                    if (isGreaterThan(item.krChildren, 0) == true && item.childNodes?.isEmpty() == true) {
                        viewModel.getObjectiveList(
                            ObjectiveListRequest(
                                currentYearId,
                                selectedQuater?.cDID,
                                selectedCycle?.cID,
                                null,
                                "self",
                                selectedQuater?.qUARTER,
                                null,
                                PaginationRequest(1, 50, 1),
                                item.iD
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the list, tree and navigation pointers, then requests the root objectives. The
     * request goes out only when year, cycle and quarter are all known.
     */
    private fun processObjequest() {
        objectiveList.clear()
        treeNode.clear()
        currentNode = null
        currentPos = null
        if (selectedCycle != null && selectedQuater != null && currentYearId != null) {
            viewModel.getObjectiveList(
                ObjectiveListRequest(
                    currentYearId,
                    selectedQuater?.cDID,
                    selectedCycle?.cID,
                    null,
                    "self",
                    selectedQuater?.qUARTER,
                    null,
                    PaginationRequest(1, 50, 1)
                )
            )
        }
    }

    /**
     * Routes taps on the three filter labels to their bottom sheets. The header arrow flips
     * currentNode's open state and shows or hides the member list to match.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            binding.spYear.id -> {
                showFilter(0)
            }

            binding.spCycle.id -> {
                showFilter(1)
            }

            binding.spPeriodicity.id -> {
                showFilter(2)
            }

            binding.employeeView.downArrow.id -> {
                currentNode?.isOpen = !(currentNode?.isOpen ?: false)
                CommonUtils.toggleView(binding.rvMembers, currentNode?.isOpen == true)
                binding.currentNode = currentNode
                binding.executePendingBindings()
            }

        }


    }

    /**
     * Builds a fresh bottom sheet on each call and ignores calls while one is showing. Type 0
     * lists years, 1 cycles and 2 quarters; any other type gets no adapter and no heading.
     */
    private fun showFilter(type: Int) {
        if (filterBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val layoutBinding: CommonBottomsheetWithoutBackBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.common_bottomsheet_without_back, null, false
            )
        filterBottomSheet?.apply {
            setContentView(layoutBinding.root)
            val bottomSheet: View? =
                filterBottomSheet?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                CommonUtils.setupFullHeight(it)
                // Peek and max height are both set to the same dimension, so the sheet opens at a
                // fixed height.
                BottomSheetBehavior.from(it).peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
                BottomSheetBehavior.from(it).maxHeight = resources.getDimension(R.dimen._300sdp).toInt()
            }
        }
        layoutBinding.tvHeading.text =
            if (type == 0) getString(R.string.year) else if (type == 1) getString(R.string.cycle) else if (type == 2) getString(
                R.string.periodicity
            ) else null
        layoutBinding.tvHeading.visibility = View.VISIBLE

        layoutBinding.rvContainer.adapter = when (type) {
            0 -> {
                layoutBinding.llPlaceholder.text =getString(R.string.data_not_found_dynamic, "Year")
                layoutBinding.llPlaceholder.visibility =
                    (View.GONE.takeUnless { formData?.get("objectiveYear").isNullOrEmpty() }
                        ?: View.VISIBLE)
                YearFilterAdapter(
                    binding.root.context,
                    formData?.get("objectiveYear"),
                    object : OnItemClick {
                        override fun onClick(view: View?, position: Int, any: Any?) {
                            // Picking a year clears the tree and asks for that year's cycles. The
                            // cycle observer then selects the first cycle.
                            clearData()
                            binding.spYear.text = formData?.get("objectiveYear")?.get(position)?.name
                            currentYearId = formData?.get("objectiveYear")?.get(position)?.id?.toInt()
                            filterBottomSheet?.dismiss()
                            viewModel.getCycleList(currentYearId!!, 2, 1)
                        }
                    },
                    currentYearId
                )
            }

            1 -> {
                layoutBinding.llPlaceholder.text = getString(R.string.data_not_found_dynamic, "Cycle")
                layoutBinding.llPlaceholder.visibility =
                    (View.GONE.takeUnless { cycleListResponse.isNullOrEmpty() } ?: View.VISIBLE)
                CycleFilterAdapter(
                    binding.root.context,
                    cycleListResponse,
                    object : OnItemClick {
                        override fun onClick(view: View?, position: Int, any: Any?) {
                            // Picking a cycle requests its quarters. The quarter observer then
                            // selects a quarter and loads the objectives.
                            clearData()
                            binding.spCycle.text = cycleListResponse?.get(position)?.cYCLENAME
                            selectedCycle = cycleListResponse?.get(position)
                            filterBottomSheet?.dismiss()
                            viewModel.getObjCycleQuarter(
                                CycleQuarterRequest(
                                    selectedCycle?.cID,
                                    2,
                                    selectedCycle?.aPPRAISALCYCLEYEAR
                                )
                            )
                        }
                    },
                    selectedCycle?.cID
                )
            }

            2 -> {
                layoutBinding.llPlaceholder.text = getString(R.string.data_not_found_dynamic, "Periodicity")
                layoutBinding.llPlaceholder.visibility =
                    (View.GONE.takeUnless { cycleQuaterData?.data.isNullOrEmpty() }
                        ?: View.VISIBLE)
                PeriodicityFilterAdapter(
                    binding.root.context,
                    cycleQuaterData?.data,
                    object : OnItemClick {
                        override fun onClick(view: View?, position: Int, any: Any?) {
                            // Picking a quarter loads the objectives directly, because cycle and
                            // year are already set.
                            clearData()
                            selectedQuater = cycleQuaterData?.data?.get(position)
                            binding.spPeriodicity.text = selectedQuater?.oBJECTIVEMODULE
                            filterBottomSheet?.dismiss()
                            processObjequest()
                        }
                    },
                    selectedQuater?.cDID
                )
            }

            else -> null
        }

        resources.getDimension(R.dimen._15sdp).toInt().let {
            layoutBinding.rvContainer.setPadding(it, 0, it, it)
        }
        layoutBinding.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )

        if (!filterBottomSheet!!.isShowing) {
            filterBottomSheet!!.show()
        }
    }

    /**
     * Clears the list, tree, breadcrumbs and header together, so no crumb points into a tree that
     * no longer exists.
     */
    private fun clearData() {
        objectiveList.clear()
        adapter.clear()
        currentNode = null
        binding.currentNode = currentNode
        binding.executePendingBindings()
        currentPos = null
        treeNode.clear()
        levelAdapter?.clear()
    }

    /**
     * Row waiting for a child-list response. Null means the next objective-list response is a
     * level or root load.
     */
    private var currentPos: Int? = null
    /**
     * Registered as a property initializer, which runs while the fragment is created, before it
     * starts. On RESULT_OK the children of the row at currentPos are cleared and fetched again;
     * any other result just drops currentPos.
     */
    private val createKraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                currentPos?.let { pos ->
                    objectiveList[pos]?.let { item ->
                        item.childNodes?.clear()
                        if (item.childNodes?.isEmpty() == true) {
                            viewModel.getObjectiveList(
                                ObjectiveListRequest(
                                    currentYearId,
                                    selectedQuater?.cDID,
                                    selectedCycle?.cID,
                                    null,
                                    "self",
                                    selectedQuater?.qUARTER,
                                    null,
                                    PaginationRequest(1, 50, 1),
                                    item.iD
                                )
                            )
                        }
                    }
                }
            } else
                currentPos = null
        }

    // Follows the given path of nodes down from the tree root and returns the children at its end
    private fun findNodeChildsObject(nodeList: MutableList<ObjectiveDataRowsItem?>? = mutableListOf()): MutableList<ObjectiveDataRowsItem?>? {
        // Example: path [A, B] from treeNode returns B's children. An empty path returns treeNode
        // itself, and an unmatched id returns a new empty list, so appending there changes nothing
        // in the tree.
        var childNodes: MutableList<ObjectiveDataRowsItem?>? = treeNode
        nodeList?.forEach { f ->
            childNodes =
                childNodes?.firstOrNull { it?.iD == f?.iD }?.childNodes ?: mutableListOf()
        }
        return childNodes
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once and reused, so a recreated view keeps the same binding and
        // the list and tree state it holds.
        if (!::binding.isInitialized) {
            binding = FragmentSelfBinding.inflate(LayoutInflater.from(context), container, false)
        }
        return binding.root
    }

    /**
     * Reads the page number passed to newInstance into `index`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }
}
