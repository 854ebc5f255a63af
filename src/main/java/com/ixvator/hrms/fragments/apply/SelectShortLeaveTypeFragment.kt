/*
 * Lists short-leave types fetched through the view model and opens the apply screen with the
 * chosen type's details. init registers the cancel click and the LiveData observers before
 * requesting the types, so the loading, error and data observers are already in place when results
 * arrive. Each data emission refills shortLeaveConfig and rebuilds the adapter. A row tap reads
 * the type at that position and passes its id, hours and unit to the navigation action in a
 * bundle.
 */
package com.ixvator.hrms.fragments.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ConfigurationItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.ShortLeaveTypeAdapter
import com.ixvator.hrms.databinding.FragmentSelectShortLeaveTypeBinding
import com.ixvator.hrms.viewmodels.apply.ApplyShortLeaveViewModel
import okhttp3.internal.toImmutableList

class SelectShortLeaveTypeFragment : BaseFragment() {
    private lateinit var binding: FragmentSelectShortLeaveTypeBinding
    /**
     * Filled by the data observer and indexed by the row click handler, so positions in the
     * adapter must match this list; it starts empty rather than null.
     */
    private var shortLeaveConfig: MutableList<ConfigurationItem>? = ArrayList()
    private var shortLeaveListner: AdapterView.OnItemClickListener? = null
    private var shortLeaveAdapter: ShortLeaveTypeAdapter? = null
    private var shortLeaveId: Int? = null
    /**
     * Created on first access, which is in setListener, and scoped to this fragment's own
     * ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this@SelectShortLeaveTypeFragment.viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context),activity?.application)
        ).get(ApplyShortLeaveViewModel::class.java)
    }

    override fun init() {
        setListener()
        getShortLeaveType()
    }

    override fun setListener() {
        binding.btnCancel.setOnClickListener(this)

        // Observers use the fragment itself as lifecycle owner, not its view lifecycle owner.
        viewModel.error.observe(this@SelectShortLeaveTypeFragment) {
            it?.let { handleError(it) }
        }

        viewModel.isLoading().observe(this@SelectShortLeaveTypeFragment) {
            if (it) showProgress()
            else hideProgress()
        }

        viewModel.shortLeaveTypeData.observe(this@SelectShortLeaveTypeFragment){
            // Clearing first keeps a repeated emission from appending duplicates; a null response
            // or null configuration leaves the list empty, so the adapter shows no rows.
            shortLeaveConfig?.clear()
            it?.data?.getConfiguration()?.let { data -> shortLeaveConfig?.addAll(data) }
            setAdapter()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnCancel.id -> {
                activity?.onBackPressed()
            }
        }
    }

    private fun setAdapter() {
        // Guarantees the adapter below gets a list even if the field was set to null.
        if (shortLeaveConfig == null) shortLeaveConfig = ArrayList()

        if (shortLeaveListner == null)
            shortLeaveListner =
                AdapterView.OnItemClickListener { _, _, pos, _ ->
                    shortLeaveId = if (pos >= 0) shortLeaveConfig?.get(pos)?.getSHLID() else null
                }
        shortLeaveAdapter =
            ShortLeaveTypeAdapter(
                binding.root.context,
                shortLeaveConfig?.toImmutableList() ?: emptyList(),
                object :
                    OnItemClick {
                    override fun onClick(view: View?, pos: Int, obj: Any?) {
                        shortLeaveId = shortLeaveConfig?.get(pos)?.getSHLID()
                        val bundle = Bundle()
                        // Extras are added only when the type has an id; with a null id,
                        // navigation still happens but with an empty bundle. A missing unit
                        // defaults to 1.
                        shortLeaveId?.let {
                            bundle.putInt("shortLeaveId", it)
                            bundle.putString(
                                "numberOfHours",
                                shortLeaveConfig?.get(pos)?.getNUMBEROFHOURS()
                            )
                            bundle.putInt(
                                "shortLeaveUnit",
                                shortLeaveConfig?.get(pos)?.getShortLeaveUnit() ?: 1
                            )
                        }
                        findNavController().navigate(
                            R.id.action_selectShortLeaveTypeFragment_to_applyShortLeaveFragment, bundle
                        )
                    }

                })
        binding.rvShortLeaveType.adapter = shortLeaveAdapter
    }

    private fun getShortLeaveType() {
        viewModel.getShortLeaveType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so returning to this fragment reuses the
        // same views instead of inflating again.
        if (!::binding.isInitialized) {
            binding = FragmentSelectShortLeaveTypeBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

}
