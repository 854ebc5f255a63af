/*
 * Lists team surveys in a RecyclerView and shows a placeholder when the list is empty. The request
 * and status types arrive through newInstance arguments and can be replaced by onFilterChanged;
 * both init and onFilterChanged trigger a fetch. Each successful response refills one list in
 * place and notifies the adapter, so the adapter created in setAdapter keeps working on the same
 * list instance.
 */
package com.ixvator.hrms.fragments.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.TeamSurveyBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.surveys.TeamSurveyListAdapter
import com.ixvator.hrms.databinding.FragmentTeamSurveyBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TeamSurvey : BaseFragment() {
    private lateinit var binding: FragmentTeamSurveyBinding
    private var requestType = 0
    private var statusType = 0
    private var adapter: TeamSurveyListAdapter? = null
    /**
     * Handed to the adapter once, then cleared and refilled rather than reassigned, so that shared
     * reference stays current.
     */
    private var teamSurveyList: MutableList<TeamSurveyBaseResponse> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestType = it.getInt(REQUEST_TYPE)
            statusType = it.getInt(STATUS_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeamSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // The fetch starts before the adapter exists, but its result is delivered on the main
        // thread after init returns, so the adapter is set by then.
        getTeamSurveyData(requestType, statusType)
        setAdapter()
    }

    override fun setListener() {
    }

    private fun setAdapter() {
        adapter = TeamSurveyListAdapter(binding.root.context, teamSurveyList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, obj: Any?) {
            }
        })
        binding.rvTeamSurveyNames.adapter = adapter
    }

    //API call on filter change
    fun onFilterChanged(requestType: Int, statusType: Int) {
        // The new values are kept so that a later init, such as after the view is recreated,
        // fetches with the latest filter.
        this.requestType = requestType
        this.statusType = statusType
        getTeamSurveyData(requestType, statusType)
    }

    private fun getTeamSurveyData(requestType: Int, statusType: Int) {
        showProgress()
        MyRetrofit.getRetrofit(context)?.getTeamSurveysList()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                CommonUtils.Log("TABITEMS", response.toString())
                teamSurveyList.clear()
                // A null data field is treated as an empty list, which leads checkPlaceHolder to
                // show the placeholder.
                teamSurveyList.addAll(response.data ?: listOf())
                adapter?.notifyDataSetChanged()
                checkPlaceHolder()
            }) { throwable: Throwable ->
                handleError(throwable)
            }.addTo(compositeDisposable)
    }

    private fun checkPlaceHolder() {
        // The placeholder is hidden only when an adapter exists and isGreaterThan returns true for
        // its item count; any other result, such as zero items, shows it.
        if (adapter != null && CommonUtils.isGreaterThan(adapter?.itemCount, 0) == true) binding.llPlaceholder.visibility =
            View.GONE
        else binding.llPlaceholder.visibility = View.VISIBLE
    }

    companion object {
        val REQUEST_TYPE = "request_type"
        val STATUS_TYPE = "status_type"
        val ARG_SECTION_NUMBER = "page"
        /**
         * Stores both values under REQUEST_TYPE and STATUS_TYPE, the same keys onCreate reads
         * back; a missing key reads as 0.
         */
        fun newInstance(requestType: Int, statusType: Int): TeamSurvey {
            val fragment = TeamSurvey()
            val args = Bundle()
            args.putInt(REQUEST_TYPE, requestType)
            args.putInt(STATUS_TYPE, statusType)
            fragment.arguments = args
            return fragment
        }
    }
}
