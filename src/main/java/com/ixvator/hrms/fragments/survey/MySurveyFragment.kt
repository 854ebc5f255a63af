/*
 * Shows a list of surveys and, when an unfinished one is tapped, loads its questions through the
 * view model and opens them as a full-height bottom-sheet form. The host activity supplies the
 * list and the IDs of completed surveys through setSurveys, which rebuilds or empties the adapter.
 * A tap first stores the chosen survey in surveyItem and then asks the view model for questions,
 * so that when newData arrives the popup can use that survey for its heading and request fields.
 * Submitting builds a SurveyPostRequest from the form adapter's answers, and the message observer
 * then closes the sheet and asks SurveysActivity to refresh.
 */
package com.ixvator.hrms.fragments.survey

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.survey.SurveyPostRequest
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.pojo.survey.SurveylistItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.survey.SurveysActivity
import com.ixvator.hrms.adapters.surveys.DynamicFormSurveyAdapter
import com.ixvator.hrms.adapters.surveys.SurveysAdapter
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomBackBinding
import com.ixvator.hrms.databinding.FragmentReportesTripBinding
import com.ixvator.hrms.viewmodels.MySurveyFragmentViewModel

class MySurveyFragment : BaseFragment() {

    private lateinit var pageViewModel: MySurveyFragmentViewModel
    private lateinit var binding: FragmentReportesTripBinding
    /**
     * The survey whose questions were last requested; it stays set after the popup closes and is
     * replaced on the next tap.
     */
    private var surveyItem: SurveylistItem? = null
    private var surveyBottomSheet: BottomSheetDialog? = null
    /**
     * Completed survey IDs kept as strings, so taps are matched through sID.toString(); the whole
     * list is replaced on each setSurveys call.
     */
    private val completedSurvey = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model and its LiveData outlive view recreation but
        // not the fragment itself.
        pageViewModel = ViewModelProvider(
            this,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(MySurveyFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (!::binding.isInitialized) {

            binding = FragmentReportesTripBinding.inflate(
                layoutInflater,
                container,
                false
            )
        }

        return binding.root
    }

    override fun init() {

        pageViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) showProgress()
            else hideProgress()
        }

        pageViewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                handleError(it, binding.root)
            }
        }

        pageViewModel.newData.observe(viewLifecycleOwner) {

            // An empty question list opens no popup, but the placeholder is still rechecked.
            if (it.isNotEmpty()){
                openQuestionPopup(it,surveyItem)
            }
            checkPlaceHolder()
        }

        // Every message, whatever it says, closes the form and refreshes the host; the cast
        // requires the fragment to be hosted by SurveysActivity.
        pageViewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
            surveyBottomSheet?.dismiss()
            (activity as SurveysActivity).refresh()
        }

    }

    override fun setListener() {}

    private var adapter: SurveysAdapter? = null
    private val allData = mutableListOf<SurveylistItem>()

    /**
     * Builds a new adapter on each call over the shared allData list, replacing any earlier one,
     * and attaches it to rvTrips.
     */
    fun setAdapter() {
        val llm = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)

        adapter =
            SurveysAdapter(binding.root.context, allData, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, o: Any?) {

                    val data = o as SurveylistItem
                    when {
                        // A survey whose ID is in completedSurvey only shows an alert; a survey
                        // with a null sID does nothing at all.
                        completedSurvey.contains(data.sID.toString()) ->
                            CommonUtils.showDialogAlert(
                                context,
                                getString(R.string.survey_completed)
                            )

                        else -> data.sID?.let {
                            getQuestions(it,data)
                        }
                    }
                }
            })

        binding.rvTrips.adapter = adapter
        binding.rvTrips.layoutManager = llm
    }

    private fun getQuestions(surveyId: Int, surveyItem: SurveylistItem) {
        // Stored before the request so the newData observer can read it when the questions arrive.
        this.surveyItem = surveyItem
        pageViewModel.getData(surveyId)
    }
    private fun checkPlaceHolder() {
        // Requires setAdapter to have run first, because a null adapter makes the !! throw.
        if (adapter?.itemCount!! > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * For example, the first call with an empty list and no adapter goes to setAdapter, so an
     * adapter now exists and the placeholder shows; a later empty call only clears the existing
     * adapter.
     */
    fun setSurveys(data: List<SurveylistItem>, completedSurvey: List<String>) {
        allData.clear()
        allData.addAll(data)

        // Copied to a local val so the smart cast to non-null works on the mutable property.
        val adapter = adapter
        when {
            data.isEmpty() &&
                    adapter != null -> {
                adapter.removeAll()
            }
            else -> {
                setAdapter()
            }
        }

        this.completedSurvey.clear()
        this.completedSurvey.addAll(completedSurvey)

        // Reads the property again rather than the local, because setAdapter may have just
        // replaced it.
        this.adapter?.setSelected(completedSurvey)
        checkPlaceHolder()
    }

    private fun openQuestionPopup(questions: List<SurveyQuestionListItem>,surveyItem: SurveylistItem?) {

        // Keeps a second sheet from stacking on top if newData fires again while one is open.
        if (surveyBottomSheet != null && surveyBottomSheet!!.isShowing) return
        CommonUtils.hideKeyBoard(context)

        val context = binding.root.context
        surveyBottomSheet = BottomSheetDialog(context, R.style.DialogSlideAnim)
        val binding1 = CommonBottomsheetWithBottomBackBinding.inflate(
            LayoutInflater.from(this@MySurveyFragment.context), null, false
        )

        binding1.tvHeading.text = surveyItem?.sURVEYNAME

        surveyBottomSheet!!.setContentView(binding1.root)

        binding1.btnSubmit.visibility = View.VISIBLE
        binding1.llPlaceholder.visibility = View.GONE

        // Layout changes are applied in the show listener because the design_bottom_sheet view is
        // looked up from the dialog only once it is shown.
        surveyBottomSheet!!.setOnShowListener { dialog: DialogInterface? ->

            //Used to customise height of bottomsheet
            val d = dialog as BottomSheetDialog

            //Keep the keyboard visible and resize the sheet around it
            d.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )

            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {

                // Full height plus the expanded, non-draggable, non-hideable state keeps the form
                // from being swiped away; only the buttons or onStop close it.
                setupFullHeight(bottomSheet)

                // Make bottom sheet non dragable
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

                BottomSheetBehavior.from(bottomSheet).isDraggable = false

                //Prevent dismissing bottomsheet parameters
                BottomSheetBehavior.from(bottomSheet).isHideable = false

            }
        }

        // The form adapter holds both the questions and the answers entered, which the submit
        // handler reads back through getItems.
        val adapter =
            DynamicFormSurveyAdapter(
                binding1.root.context, questions,
                object : OnSuggestionClick {
                    override fun onClick(data: String, view: View) {

                    }
                })

        binding1.rvContainer.adapter = adapter

        // The padding goes on the left, right and bottom only, leaving no gap under the heading.
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        binding1.rvContainer.setPadding(padding, 0, padding, padding)
        binding1.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding1.root.context, R.drawable.recycler_divider
                )
            )
        )

        binding1.btnSubmit.setOnClickListener {

            // Nothing is sent unless the form adapter's validation passes.
            if (adapter.checkValidation()) {

                val surveyPostRequest = SurveyPostRequest(
                    sURVEYLISTID = surveyItem?.sID,
                    rESOURCEID = MySharedPrefrences.getIntegerKey(binding1.root.context,
                        "user_emp_id"),
                    sURVEYTYPE = surveyItem?.sURVEYTYPE,
                    pREFRENCETO = surveyItem?.pREFRENCETO
                )

                // Each question is mapped by type to the field holding its answer. For example, a
                // radio question with qUESID 7 answered "Yes" gives questionList ["7"] and
                // answerList {"7": "Yes"}. Unanswered questions are removed rather than sent
                // empty.
                val items = adapter.getItems()
                val questionList = mutableListOf<String>()
                val answerList = HashMap<String,Any>()
                items?.forEach { data ->
                    when(data.qUESTYPE){
                        // dropdown
                        2 -> {
                            if (!data.select.isNullOrEmpty()) {
                                questionList.add(data.qUESID.toString())
                                answerList[data.qUESID.toString()] = data.select!!
                            }else {
                                questionList.remove(data.qUESID.toString())
                                answerList.remove(data.qUESID.toString())
                            }
                        }
                        // radio
                        3 -> {
                            if (!data.radio.isNullOrEmpty()) {
                                questionList.add(data.qUESID.toString())
                                answerList[data.qUESID.toString()] = data.radio!!
                            }else {
                                questionList.remove(data.qUESID.toString())
                                answerList.remove(data.qUESID.toString())
                            }
                        }
                        // checkbox
                        1 -> {
                            // Checkbox answers are stored as the multiSelect collection itself,
                            // not as one string.
                            if (data.multiSelect.isNotEmpty()) {
                                questionList.add(data.qUESID.toString())
                                answerList[data.qUESID.toString()] = data.multiSelect
                            }else {
                                questionList.remove(data.qUESID.toString())
                                answerList.remove(data.qUESID.toString())
                            }
                        }
                        // free text answers
                        4,
                        5,
                        6 ->{
                            if (!data.textField.isNullOrEmpty()) {
                                questionList.add(data.qUESID.toString())
                                answerList[data.qUESID.toString()] = data.textField!!
                            }else {
                                questionList.remove(data.qUESID.toString())
                                answerList.remove(data.qUESID.toString())
                            }
                        }
                        else -> {}
                    }
                }
                // Question IDs are appended to whatever qUESID list the new request already holds,
                // and the answer map replaces aNSWEROPT.
                surveyPostRequest.qUESID.addAll(questionList)
                surveyPostRequest.aNSWEROPT = answerList
                pageViewModel.postSurveyAns(surveyPostRequest, binding1.root.context)
            }
        }

        // Cancelling discards the entered answers; the next tap builds a fresh sheet and adapter.
        binding1.btnCancel.setOnClickListener { surveyBottomSheet!!.dismiss() }

        // The show call is guarded because this method may reuse an already visible dialog
        // reference.
        if (!surveyBottomSheet!!.isShowing) {
            surveyBottomSheet!!.show()
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT is assigned and the params are set back so the sheet view requests a new
        // layout at full height.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onStop() {
        super.onStop()
        // Dismissed so the sheet does not outlive the visible fragment; any unsent answers are
        // lost.
        surveyBottomSheet?.dismiss()
    }

    companion object {
        /**
         * Lets Java callers use MySurveyFragment.newInstance() without going through the
         * Companion.
         */
        @JvmStatic
        fun newInstance(): MySurveyFragment {
            return MySurveyFragment()
        }
    }
}
