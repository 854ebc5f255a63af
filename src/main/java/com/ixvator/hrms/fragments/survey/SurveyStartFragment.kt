/*
 * Runs a single survey from start to submission. In onCreate it reads the survey id, type, date
 * value, mandatory flag and title from the arguments, and asks the view model for the questions
 * unless it already holds some. When the questions arrive, init copies them into the shared
 * questions list and picks the layout from surveyView. A value of 1 shows every question in one
 * scrolling list with a single submit button; any other value shows one question per page with
 * next/previous buttons, a progress bar and an "n of total" counter. postSurvey reads the answer
 * fields held on each question item, builds a SurveyPostRequest keyed by question id and passes it
 * to the view model.
 */
package com.ixvator.hrms.fragments.survey

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveyPostRequest
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.pojo.survey.SurveylistItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.surveys.SurveyPagerAdapter
import com.ixvator.hrms.adapters.surveys.SurveyQuestionsListAdapter
import com.ixvator.hrms.databinding.FragmentSurveyStartBinding
import com.ixvator.hrms.viewmodels.MySurveyFragmentViewModel

class SurveyStartFragment : BaseFragment() {

    private lateinit var binding: FragmentSurveyStartBinding
    private lateinit var pageViewModel: MySurveyFragmentViewModel
    /**
     * Both adapters receive this same list instance. It is cleared and refilled in place, so an
     * adapter that already exists sees the new contents.
     */
    private val questions = mutableListOf<SurveyQuestionListItem>()
    /**
     * Created at most once by setAdapter and reused on later data updates.
     */
    private var adapter: SurveyPagerAdapter? = null
    private var multiQuestionAdapter: SurveyQuestionsListAdapter? = null
    /**
     * Filled from the arguments in onCreate. Bundle.getInt returns 0 for a missing key, so an
     * existing bundle without "id" gives 0 rather than null.
     */
    private var sID: Int? = null
    private var surveyItem: SurveylistItem? = null
    private var surveyTitle: String? = null
    private var surveyType: Int? = null
    /**
     * Comes from the "api_date" argument and is sent as the request's date field.
     */
    private var surveyPref: Int? = null
    /**
     * Comes from the "request_type" argument; the value 1 hides the close button in init.
     */
    private var isMandatory: Int? = null

    /**
     * The observers are bound to viewLifecycleOwner, so they are removed together with the view. A
     * recreated view registers them again and receives the latest list at once.
     */
    override fun init() {
        pageViewModel.newData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                questions.clear()
                questions.addAll(list)
                // This takes the mode from the last item, while setAdapter takes it from the first
                // item.
                val surveyView = list.last().surveyView
                if (surveyView != 1) {
                    // The bar's maximum is the question count. For example, 5 questions on page 0
                    // give max 5 and the counter "1 of 5", with the index in the text colour and
                    // the total in grey.
                    binding.progressBar.max = list.size
                    binding.tvCount.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor))) {
                            append((binding.viewPager.currentItem + 1).toString())
                        }
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.grey_500))) {
                            append(" of ${list.size}")
                        }
                    }
                    // A survey with one question starts on its last page, so the next button reads
                    // submit straight away.
                    if (binding.viewPager.currentItem == questions.size - 1)
                        binding.btnNext.text = getString(R.string.submit)
                } else {
                    // In list mode there is no page counter, so the same view shows the survey
                    // title instead.
                    binding.tvCount.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor))) {
                            append(surveyTitle)
                        }
                    }
                }
                // This must run after questions has been refilled, because setAdapter reads its
                // first item to choose the layout.
                setAdapter()
            }
        }
        pageViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }
        pageViewModel.error.observe(viewLifecycleOwner) {
            if (it != null)
                handleError(it, binding.root)
        }
        if (isMandatory == 1)
            binding.btnClose.visibility = View.GONE
        else
            binding.btnClose.visibility = View.VISIBLE
    }

    /**
     * Stores surveyItem (onCreate passes null) and starts the fetch. The result comes back only
     * through newData, which init observes.
     */
    private fun getQuestions(surveyId: Int, surveyItem: SurveylistItem?) {
        this.surveyItem = surveyItem
        pageViewModel.getData(surveyId)
    }

    /**
     * List mode builds a new SurveyQuestionsListAdapter on every call. Pager mode builds its
     * adapter only while adapter is null. An empty list falls through to pager mode.
     */
    private fun setAdapter() {
        if (questions.isNotEmpty()) {
            val surveyView = questions.first().surveyView
            if (surveyView == 1) {
                binding.grpMultiQuestionView.visibility = View.VISIBLE
                binding.grpSingleQuestionView.visibility = View.GONE
                multiQuestionAdapter = SurveyQuestionsListAdapter(
                    binding.root.context, questions,
                    object : OnItemClick {
                        override fun onClick(v: View?, position: Int, data: Any?) {
                        }
                    }
                )
                binding.rvQuestions.adapter = multiQuestionAdapter
                // Returning here keeps the pager from also being set up in list mode.
                return
            }
        }
        if (adapter == null) {
            adapter = SurveyPagerAdapter(
                binding.root.context, questions,
                object : OnItemClick {
                    override fun onClick(v: View?, position: Int, data: Any?) {
                    }
                }
            )
            binding.viewPager.adapter = adapter
            // Swiping is turned off, so pages change only through the next and previous buttons,
            // where the required-answer check runs.
            binding.viewPager.isUserInputEnabled = false
        }
    }

    override fun setListener() {
        ViewUtils.setOnClickListener(binding.btnNext, {
            // If the current index has no question, for example before the list has loaded, the
            // click does nothing.
            val currentQuestion = questions.getOrNull(binding.viewPager.currentItem) ?: return@setOnClickListener
            // Only QUESREQUIRED 1 together with isValid true passes as a valid required answer.
            // Any other non-null, non-zero QUESREQUIRED value shows the mandatory toast. For
            // example, 1 with isValid false shows the toast, and so does 2. A null or 0 value
            // moves on without any check.
            if (currentQuestion.QUESREQUIRED == 1 && currentQuestion.isValid == true) {
                // On the last page the answers are posted first. The page move and the progress
                // increment below still run after the post.
                if (binding.viewPager.currentItem == questions.size - 1) {
                    CommonUtils.Log("POSITION", binding.viewPager.currentItem.toString())
                    postSurvey()
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                binding.progressBar.incrementProgressBy(1)
                // The counter is rebuilt from the current item after the move. For example, going
                // from page 1 to page 2 of 5 shows "3 of 5".
                binding.tvCount.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor))) {
                        append((binding.viewPager.currentItem + 1).toString())
                    }
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.grey_500))) {
                        append(" of ${questions.size}")
                    }
                }
                // Once past the first page, the previous button appears and the guideline moves to
                // the middle of the row.
                if (CommonUtils.isGreaterThan(binding.viewPager.currentItem, 0) == true) {
                    binding.btnPrevious.visibility = View.VISIBLE
                    binding.guideline.setGuidelinePercent(0.5f)
                }
            } else if (currentQuestion.QUESREQUIRED != null && currentQuestion.QUESREQUIRED != 0) {
                showToast(getString(R.string.this_question_is_mandatory))
            } else {
                if (binding.viewPager.currentItem == questions.size - 1) {
                    CommonUtils.Log("POSITION", binding.viewPager.currentItem.toString())
                    postSurvey()
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                binding.progressBar.incrementProgressBy(1)
                binding.tvCount.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor))) {
                        append((binding.viewPager.currentItem + 1).toString())
                    }
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.grey_500))) {
                        append(" of ${questions.size}")
                    }
                }
                if (binding.viewPager.currentItem == questions.size - 1) {
                    binding.btnNext.text = getString(R.string.submit)
                }
                if (CommonUtils.isGreaterThan(binding.viewPager.currentItem, 0) == true) {
                    binding.btnPrevious.visibility = View.VISIBLE
                    binding.guideline.setGuidelinePercent(0.5f)
                }
            }
            // Checked after every branch, so the button reads submit whenever the last page has
            // been reached.
            if (binding.viewPager.currentItem == questions.size - 1) {
                binding.btnNext.text = getString(R.string.submit)
            }
        }, 1000L)
        ViewUtils.setOnClickListener(binding.btnPrevious, {
            // Going back from the last page turns the label from submit back into next.
            if (CommonUtils.isLessThan(binding.viewPager.currentItem, questions.size) == true)
                binding.btnNext.text = getString(R.string.next)
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            // The progress is never lowered while it equals 1.
            if (binding.progressBar.progress != 1)
                binding.progressBar.incrementProgressBy(-1)
            binding.tvCount.text = buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.textColor))) {
                    append((binding.viewPager.currentItem + 1).toString())
                }
                inSpans(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.grey_500))) {
                    append(" of ${questions.size}")
                }
            }
            // On the first page the previous button is hidden and the guideline moves back to 0.
            if (binding.viewPager.currentItem == 0) {
                binding.btnPrevious.visibility = View.GONE
                binding.guideline.setGuidelinePercent(0.0f)
            }
        }, 1000L)
        // Close clicks go to onClick, which asks for confirmation.
        binding.btnClose.setOnClickListener(this)
        // Used in list mode, where every answer is checked at once before posting.
        ViewUtils.setOnClickListener(binding.btnSubmit, {
            if (checkValidation()) postSurvey()
            else showToast("Please make sure to answer all mandatory questions.")
        }, 1000L)
    }

    /**
     * Only items with QUESREQUIRED 1 are checked. After one of them is invalid, allValid stays
     * false, so the first such index is the one recorded. For example, required items at 0
     * (valid), 2 (invalid) and 4 (invalid) return false and highlight index 2.
     */
    private fun checkValidation(): Boolean {
        var allValid = true
        var firstInvalidPosition: Int? = null
        questions.forEachIndexed { index, item ->
            if (item.QUESREQUIRED == 1) {
                allValid = allValid && (item.isValid == true)
                if (!allValid && firstInvalidPosition == null)
                    firstInvalidPosition = index
            }
        }
        firstInvalidPosition?.let { highlightQuestion(it) }
        return allValid
    }

    /**
     * Scrolls to the question and flashes its row from transparent to red_50 and back over 1000
     * ms. If the row's holder does not exist yet, a layout listener retries after each layout.
     */
    private fun highlightQuestion(positionToHighlight: Int) {
        binding.rvQuestions.smoothScrollToPosition(positionToHighlight)
        binding.rvQuestions.findViewHolderForAdapterPosition(positionToHighlight)?.itemView?.let {
            val colorFrom = Color.TRANSPARENT
            val colorHighlight = ContextCompat.getColor(binding.root.context, R.color.red_50)

            ObjectAnimator.ofArgb(
                it,
                "backgroundColor",
                colorFrom,
                colorHighlight,
                colorFrom
            ).apply {
                duration = 1000
                start()
            }
        } ?: binding.rvQuestions.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // The holder is not laid out yet; highlight it once the list has been laid out
            override fun onLayoutChange(
                v: View?,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                binding.rvQuestions.findViewHolderForAdapterPosition(positionToHighlight)?.itemView?.let {
                    val colorFrom = Color.TRANSPARENT
                    val colorHighlight = ContextCompat.getColor(
                        binding.root.context,
                        R.color.red_50
                    )

                    ObjectAnimator.ofArgb(
                        it,
                        "backgroundColor",
                        colorFrom,
                        colorHighlight,
                        colorFrom
                    ).apply {
                        duration = 1000
                        start()
                    }
                    // The listener is removed only once the holder has been found and animated, so
                    // it keeps checking on every layout until then.
                    binding.rvQuestions.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    private fun postSurvey() {
        // The employee id is read from shared preferences under "user_emp_id".
        val empID = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        val request = SurveyPostRequest(
            SID = sID,
            EMPID = empID,
            TYPE = surveyType,
            date = surveyPref
        )
        // Holds the ids of answered questions and their answers. Unanswered questions are left out
        // of both, and question types not listed below are never sent.
        val radioKeys: ArrayList<String> = arrayListOf()
        val radioValues: HashMap<String, Any> = hashMapOf()
        questions.forEach {
            val questionId = it.QUESID.toString()
            val questionType = it.QUESTYPE
            when (questionType) {
                // Type 1 sends multiSelect as the answer.
                1 -> {
                    if (it.multiSelect.isNotEmpty()) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = it.multiSelect
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                // Type 2 sends select as the answer.
                2 -> {
                    val options = it.select
                    if (!options.isNullOrEmpty()) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = options
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                // Types 4, 5 and 6 send the text held in textField.
                4, 5, 6 -> {
                    val options = it.textField
                    if (!options.isNullOrEmpty()) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = options
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                // Type 18 sends input as the answer.
                18 -> {
                    val options = it.input
                    if (!options.isNullOrEmpty()) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = options
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                20, 22 -> {
                    // A checkedPosition of -1 or lower is treated as no choice made. Otherwise
                    // types 20 and 22 send the position unchanged.
                    if (CommonUtils.isLessThanOrEqual(it.checkedPosition, -1) == false) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = it.checkedPosition
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                19, 23 -> {
                    if (CommonUtils.isLessThanOrEqual(it.checkedPosition, -1) == false) {
                        radioKeys.add(questionId)
                        // Types 19 and 23 send the position plus one, so the first option
                        // (position 0) is sent as 1.
                        radioValues[questionId] = it.checkedPosition + 1
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
                // Types 3 and 21 send radio as the answer.
                3, 21 -> {
                    val options = it.radio
                    if (!options.isNullOrEmpty()) {
                        radioKeys.add(questionId)
                        radioValues[questionId] = options
                    } else {
                        radioKeys.remove(questionId)
                        radioValues.remove(questionId)
                    }
                }
            }
        }
        // QUESID and ANSWEROPT are built from the same ids, so every listed id has an entry in the
        // answer map.
        request.QUESID.addAll(radioKeys)
        request.ANSWEROPT = radioValues
        pageViewModel.postSurveyAns(request, binding.root.context)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnClose.id -> {
                // Asks for confirmation. Cancel only closes the dialog; OK closes it and finishes
                // the host activity.
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    "Are you sure you want to exit the survey?",
                    null,
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.finish()
                    },
                    getString(R.string.cancel),
                    getString(R.string.ok)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sID = it.getInt("id")
            surveyType = it.getInt("type")
            surveyPref = it.getInt("api_date")
            isMandatory = it.getInt("request_type")
            surveyTitle = it.getString("title")
            CommonUtils.Log("SID", sID.toString())
        }
        // The view model is scoped to this fragment, so it and its loaded data survive
        // configuration changes.
        pageViewModel = ViewModelProvider(
            this,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(MySurveyFragmentViewModel::class.java)
        // Fetches only when there is no data yet, so a recreated fragment does not reload
        // questions it already has.
        if (pageViewModel.newData.value == null || pageViewModel.newData.value?.isEmpty() == true)
            sID?.let { getQuestions(it, null) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to the container, and binding is kept for use by
        // init, setListener and the click handlers.
        binding = FragmentSurveyStartBinding.inflate(inflater, container, false)
        return binding.root
    }
}
