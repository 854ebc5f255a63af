/*
 * Shows the results of one survey, whose id, name, visibility and status come from intent extras.
 * getSurveyQuestions starts three requests, for the question list, the total result and the
 * employee result, and zips them into one response. The questions and the employee results are
 * copied into the total result's data, which is then passed to a newly built adapter on the main
 * thread. A progress indicator is shown before the requests and hidden when the combined response
 * arrives, while an error goes to handleError.
 */
package com.ixvator.hrms.activities.survey

import android.os.Bundle
import android.view.MenuItem

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.pojo.survey.SurveyQuestionRequest
import com.ixvator.base.pojo.survey.SurveyResultPojoItem
import com.ixvator.base.pojo.survey.SurveyTotalResultBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.surveys.SurveyResultQuestionsAdapter
import com.ixvator.hrms.databinding.ActivitySurveyResultsBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SurveyResultsActivity : BaseActivity() {

    private lateinit var binding: ActivitySurveyResultsBinding
    private var surveyID: Int? = null
    private var surveyName: String? = null
    private var surveyVisibility: Int? = null
    private var surveyStatus: String? = null
    private var adapter: SurveyResultQuestionsAdapter? = null
    private val surveyQuestion: MutableList<SurveyQuestionListItem> =
        ArrayList()
    private val surveyData: MutableList<Any> = ArrayList()
    private var surveyAnswer: BaseResponse<SurveyTotalResultBaseResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getIntExtra falls back to -1, so surveyID is never null after this line, and a missing
        // extra sends -1 as the id.
        surveyID = intent.getIntExtra("id", -1)
        // The "emp_name" extra supplies the survey name shown in the header.
        surveyName = intent.getStringExtra("emp_name")
        surveyVisibility = intent.getIntExtra(VISIBILITY, -1)
        surveyStatus = intent.getStringExtra(CURRENT_STATUS)
        CommonUtils.Log("SURVEYID", surveyName)
        init()
        setToolBar()
        setListeners()
    }

    override fun init() {
        binding.tvSurveyName.text = surveyName

        getSurveyQuestions()
    }

    /**
     * A new adapter is built for each response, from the merged questions, the whole response, and
     * the visibility and status passed in the intent.
     */
    private fun setAdapter(response: BaseResponse<SurveyTotalResultBaseResponse>) {
        adapter = SurveyResultQuestionsAdapter(
            binding.root.context, SurveyResultPojoItem(
                response.data?.questions, response
            ),
            surveyVisibility, surveyStatus
        )
        binding.rvSurveyQuestions.adapter = adapter
    }

    override fun setListeners() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun getSurveyQuestions() {
        val surveyQuestionRequest = SurveyQuestionRequest(surveyID)
        val getAllSurveys =
            MyRetrofit.getRetrofit(context)?.getSurveyQuestions(surveyQuestionRequest)
        // Each service call takes its own getRetrofit result, and the safe calls turn a null
        // result into a null source.
        val compServices2 = MyRetrofit.getRetrofit(context)
        val surveyService =
            compServices2?.getSurveyTotalResult(surveyID!!)

        val compServices3 = MyRetrofit.getRetrofit(context)
        val employeeSurveyResultService =
            compServices3?.getEmployeeSurveyResult(surveyID!!)

        showProgress()
        // zip emits only after each of the three sources has produced an item; if any request
        // fails, the error reaches handleError and no adapter is set.
        Observable.zip(
            getAllSurveys,
            surveyService,
            employeeSurveyResultService,
        ) { allSurveys: BaseResponse<List<SurveyQuestionListItem>>, surveyAllResults: BaseResponse<SurveyTotalResultBaseResponse>, employeeSurveyResult: BaseResponse<SurveyTotalResultBaseResponse> ->
            // Merge the questions and the employee results into the total result
            surveyAllResults.data?.apply {
                // Missing question data becomes an empty list; if the total result's data is
                // itself null, nothing is copied and the adapter receives null questions.
                this.questions = allSurveys.data?.toMutableList() ?: ArrayList()
            }
            surveyAllResults.data?.apply {
                // Only employeeResult is taken from the employee response; an absent value becomes
                // an empty list.
                this.employeeResult = employeeSurveyResult.data?.employeeResult ?: ArrayList()
            }

            surveyAllResults
        }?.subscribeOn(
            Schedulers.io()
        )?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe({ response: BaseResponse<SurveyTotalResultBaseResponse> ->
            hideProgress()
            setAdapter(response)
        }) { throwable: Throwable -> handleError(throwable) }?.addTo(
            compositeDisposable
        )
    }

    /**
     * Intent extra keys under which callers pass the survey's status and visibility.
     */
    companion object {
        const val CURRENT_STATUS = "CurrentStatus"
        const val VISIBILITY = "Visibility"
    }
}
