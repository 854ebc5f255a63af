/*
 * Shows one employee's timeline as a list with an empty-state placeholder. The employee id comes
 * from the fragment arguments, or from shared preferences when there are no arguments. init
 * attaches the adapter, observes the view model's timelineItems LiveData and then requests the
 * timeline, so every result, including the first, passes through the observer. The observer
 * refills the single list instance that the adapter wraps. init reads binding and builds the
 * adapter from its context, so it works only after onCreateView has inflated the binding.
 */
package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.pojo.profile.TimelineItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.myTeam.TimelineAdapter
import com.ixvator.hrms.databinding.FragmentTimelineBinding
import com.ixvator.hrms.viewmodels.myteam.ProfileViewModel

class TimelineFragment : BaseFragment() {
    private var binding: FragmentTimelineBinding? = null
    private var employeeId: Int? = null
    private val list = mutableListOf<TimelineItem>()

    /**
     * Created on first use and scoped to this fragment, so repeated accesses return the same view
     * model.
     */
    private val profileViewModel by lazy {
        val viewModelFactory = ViewModelFactory(
            MyRetrofit.getCacheRetrofit(mContext),
            mContext?.applicationContext as ZMApplication?
        )
        ViewModelProvider(this, viewModelFactory).get(
            ProfileViewModel::class.java
        )
    }
    /**
     * Wraps the same list object that the observer mutates, so notifyDataSetChanged is enough to
     * show new data.
     */
    private val adapter by lazy { TimelineAdapter(binding!!.root.context, list) }

    companion object {
        @JvmStatic
        fun newInstance(employeeID: Int) = TimelineFragment().apply {
            arguments = Bundle().apply { putInt("user_emp_id", employeeID) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so employeeId stays null only when
            // there is no arguments bundle at all.
            employeeId = it.getInt("user_emp_id")
        }
    }

    override fun init() {
        setAdapter()
        with(profileViewModel.timelineItems) {
            observe(viewLifecycleOwner, {
                Log.d("TIMELINE", it.toString())
                // Clearing and refilling keeps the adapter's list reference valid; a null emission
                // leaves the list empty and shows the placeholder.
                list.clear()
                it?.let { list.addAll(it) }
                adapter.notifyDataSetChanged()
                binding!!.llPlaceholder.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            })
        }

        // Without an employee argument, the logged-in user's timeline is shown
        profileViewModel.getTimeline(
            if (employeeId == null) {
                MySharedPrefrences.getIntegerKey(
                    binding!!.root.context,
                    "user_emp_id"
                )
            } else {
                employeeId
            }
        )

    }

    private fun setAdapter() {
        binding!!.rvData.adapter = adapter
    }

    override fun setListener() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The existing binding is reused when the view is created again, so the views and adapter
        // survive being recreated.
        return if (binding != null) {
            binding!!.root
        } else {
            binding = FragmentTimelineBinding.inflate(layoutInflater, container, false)
            binding!!.root
        }
    }
}
