/*
 * Shows a team dashboard: it requests dashboard data for a chip position and a one-based month,
 * then fills the overview, leaderboard and need-attention lists from one response. newInstance
 * stores the page and chip in the arguments, and onCreate reads them back. The month spinner and
 * onChipChange update the shared query state and then fetch again. While a request runs, shimmer
 * placeholders cover the lists. The binding is assigned in onCreateView, so it must exist before
 * init, setListener or getDashboardData run, because each of them touches it.
 */
package com.ixvator.hrms.fragments.myteam

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.MyTeamDashboardBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.DashboardNeedAttentionAdapter
import com.ixvator.hrms.adapters.myTeam.DashboardOverviewAdapter
import com.ixvator.hrms.adapters.myTeam.LeaderboardAdapter
import com.ixvator.hrms.databinding.FragmentMyTeamDashboardBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyTeamDashboardFragment : BaseFragment() {
    private lateinit var binding: FragmentMyTeamDashboardBinding

    /**
     * Page number read from the arguments; it stays 0 when there are no arguments.
     */
    private var index: Int? = 0
    /**
     * Sent as the first request parameter. It is set from the arguments and replaced by
     * onChipChange.
     */
    private var checkedChipPosition: Int = 1
    /**
     * One-based month sent as the second request parameter. It is 1 until the spinner reports a
     * selection.
     */
    private var selectedMonth = 1


    companion object {
        val ARG_SECTION_NUMBER: String = "page"
        val ARG_CHIP_NUMBER: String = "chip"

        /**
         * Values placed in the arguments are restored by onCreate, including when the system
         * recreates the fragment.
         */
        fun newInstance(
            value: Int,
            checkedChipPosition: Int
        ): MyTeamDashboardFragment {
            return MyTeamDashboardFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, value)
                    putInt(ARG_CHIP_NUMBER, checkedChipPosition)
                }
            }
        }
    }

    override fun init() {

        getDashboardData()

        setAdapter()
    }

    private fun setAdapter() {

        // Overview cards are laid out two per row.
        val gm = GridLayoutManager(context, 2)
        binding.rvOverview.layoutManager = gm

        // Spinner entries come from selected_range. Entry i requests month i+1, so index 0
        // requests month 1.
        val months = resources.getStringArray(R.array.selected_range)

        binding.spMonth.adapter =
            ArrayAdapter<String>(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                0,
                months
            )


    }

    override fun setListener() {

        binding.spMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions are zero-based, months are one-based
                selectedMonth = position + 1
                // Each selection sends a new request with the new month and the current chip.
                getDashboardData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    @SuppressLint("CheckResult")
    fun getDashboardData() {
        // The request is built only when a Retrofit instance is returned. Otherwise observable
        // stays null and the !! below throws.
        val retrofit = MyRetrofit.getRetrofit(context)
        var observable: Observable<BaseResponse<MyTeamDashboardBaseResponse>>? = null

        if (retrofit != null) {
            observable = retrofit.getDashboardData(checkedChipPosition, selectedMonth)
        }
        // Placeholders and progress are shown before subscribing, so they cover the lists for the
        // whole request.
        showShimmer()
        showProgress()
        // The network call runs on the io scheduler, and results arrive on the main thread because
        // the callbacks touch views.
        observable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<MyTeamDashboardBaseResponse> ->
                CommonUtils.Log("TABITEMS", response.toString())

                // When data is null, the lists keep their previous adapters, but progress and
                // shimmer are still hidden.
                response.data?.let {

                    // All three lists get new adapters built from the same response object.
                    binding.rvOverview.setHasFixedSize(true)
                    binding.rvLeaderboardItems.setHasFixedSize(true)
                    binding.rvNeedAttention.setHasFixedSize(true)

                    binding.rvOverview.adapter =

                        DashboardOverviewAdapter(binding.root.context, it)

                    binding.rvLeaderboardItems.adapter =

                        LeaderboardAdapter(binding.root.context, it)

                    binding.rvNeedAttention.adapter =

                        DashboardNeedAttentionAdapter(binding.root.context, it)
                }
                // The success path hides progress and shimmer; the error path hides the
                // shimmer and hands the rest to handleError.
                hideProgress()
                hideShimmer()

            }) { e: Throwable? ->
                hideShimmer()
                handleError(e!!)
            }.addTo(compositeDisposable)
    }

    /**
     * Only the overview and leaderboard lists are swapped for placeholders; the need-attention
     * list stays as it is.
     */
    private fun showShimmer() {
        binding.overviewShimmerViewContainer.visibility = View.VISIBLE
        binding.leaderboardShimmerViewContainer.visibility = View.VISIBLE
        binding.rvOverview.visibility = View.GONE
        binding.rvLeaderboardItems.visibility = View.GONE
    }

    /**
     * Reverses showShimmer for the same two lists and their placeholders.
     */
    private fun hideShimmer() {
        binding.overviewShimmerViewContainer.visibility = View.GONE
        binding.leaderboardShimmerViewContainer.visibility = View.GONE
        binding.rvOverview.visibility = View.VISIBLE
        binding.rvLeaderboardItems.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without the chip key sets the
        // chip to 0.
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
            checkedChipPosition = it.getInt(ARG_CHIP_NUMBER)
        }

    }

    /**
     * Changes the chip, then fetches again with the current month.
     */
    fun onChipChange(pos: Int) {
        checkedChipPosition = pos
        getDashboardData()
        CommonUtils.Log("Checked", "MyTeam $pos")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tells the host that this fragment contributes to the options menu.
        setHasOptionsMenu(true)

        // Inflate the layout for this fragment
        binding = FragmentMyTeamDashboardBinding.inflate(inflater, container, false)

        return binding.root
    }
}
