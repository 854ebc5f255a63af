/*
 * Shows an intro screen for one survey, built from its navigation arguments, with two ways out:
 * start or close. Start forwards selected arguments to the survey start destination. onCreate
 * copies the arguments into fields, init renders them, and the click handlers set in setListener
 * read them again. Closing a survey that has an id reports the skip to the server, then finishes
 * the host activity whether the call succeeds or fails; with no id it finishes at once.
 */
package com.ixvator.hrms.fragments.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ixvator.base.pojo.survey.SurveyQuestionRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentSurveyGetStartedBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SurveyGetStartedFragment : BaseFragment() {
    /**
     * Bundle.getInt returns 0 for a missing key, so this stays null only when the fragment was
     * given no arguments bundle at all.
     */
    private var sID: Int? = null
    private var surveyName: String? = null
    private var surveyDescription: String? = null
    private var surveyType: Int? = null
    private var surveyPref: Int? = null
    /**
     * Read from the "type" argument; a value of 1 hides the close button in init, and the value is
     * forwarded as "request_type" when the survey starts.
     */
    private var isMandatory: Int? = null
    private var surveyImage: String? = null
    private lateinit var binding: FragmentSurveyGetStartedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sID = it.getInt("id")
            surveyName = it.getString("title")
            surveyDescription = it.getString("data")
            surveyType = it.getInt("surveyType")
            surveyPref = it.getInt("api_date")
            isMandatory = it.getInt("type")
            surveyImage = it.getString("survey_img")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once, so if the view is recreated the same view hierarchy
        // is returned again.
        if (!::binding.isInitialized) {
            binding = FragmentSurveyGetStartedBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        with(binding) {
            tvSurveyLabel.text = surveyName
            tvSurveyDescription.text = surveyDescription

            // The image address is built by appending surveyImage to UrlBuilder.url.
            val imgUrl = UrlBuilder.url.append(surveyImage).toString()
            CommonUtils.load(
                ivSurveyImg,
                imgUrl,
                ContextCompat.getDrawable(root.context, R.drawable.placeholder),
                ContextCompat.getDrawable(root.context, R.drawable.ic_survey_placeholder)
            )
            //show skip button only when survey is optional
            binding.btnClose.visibility = if (isMandatory == 1) View.GONE else View.VISIBLE
        }
    }

    override fun setListener() {
        binding.btnGetStarted.setOnClickListener {
            sID?.let { id ->
                val bundle = Bundle()
                bundle.putInt("id", id)
                surveyType?.let { type ->
                    bundle.putInt("type", type)
                }
                surveyPref?.let {
                    bundle.putInt("api_date", it)
                }
                isMandatory?.let {
                    bundle.putInt("request_type", it)
                }
                surveyName?.let {
                    bundle.putString("title", it)
                }
                findNavController().navigate(
                    R.id.action_surveyGetStartedFragment_to_surveyStartFragment, bundle
                )
            }
        }

        binding.btnClose.setOnClickListener {
            // A known id is reported as skipped before leaving; with no id there is nothing to
            // report.
            if(sID!=null){
                skipSurvey()
            }else activity?.finish()
        }
    }

    private fun skipSurvey() {
        val request = SurveyQuestionRequest(sID)
        showProgress()
        MyRetrofit.getRetrofit(binding.root.context)?.updatePopupSkipped(request)
            /** Run on a background thread */
            ?.subscribeOn(Schedulers.io())
            /** Be notified on the main thread */
            ?.observeOn(AndroidSchedulers.mainThread())
            /** Add it to a CompositeDisposable */?.subscribe ({ response ->
                hideProgress()
                // The activity is closed on success and on error alike, so a failed skip still
                // dismisses the survey.
                activity?.finish()
            }) { throwable ->
                activity?.finish()
                handleError(throwable)
            }?.addTo(compositeDisposable)
    }
}
