/*
 * Collects new key results for one objective and submits them. The list is built only when
 * PmsObjectivesViewModel publishes data, and it starts from a single empty KrasItem row. Submit
 * has the adapter validate its rows, copies each row's start target into its single target, and
 * sends the rows with the objective id through CreateKraViewModel. On success an alert is shown
 * through showAlertWithFinish. Both view models report loading and errors to the base activity:
 * one through a page spinner, the other through a progress dialog.
 */
package com.ixvator.pms.activities.objectives

import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.adapters.AddObjectiveAdapter
import com.ixvator.pms.databinding.ActivityAddKeyResultsBinding
import com.ixvator.pms.pojo.CreateKRARequest
import com.ixvator.pms.pojo.KrasItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.CreateKraViewModel
import com.ixvator.pms.viewmodels.PmsObjectivesViewModel

class AddKeyResultsActivity : BaseActivity() {
    private lateinit var binding: ActivityAddKeyResultsBinding

    /**
     * Both view models come from this activity's store with the same factory arguments, so each is
     * created once and kept across configuration changes.
     */
    private val viewModel: PmsObjectivesViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[PmsObjectivesViewModel::class.java]
    }

    private val createViewModel: CreateKraViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[CreateKraViewModel::class.java]
    }

    /**
     * Replaced in init by the intent extras; getIntExtra returns -1 when an extra is absent, so -1
     * means no id was passed.
     */
    private var objId: Int? = -1
    private var krId: Int? = -1

    /**
     * Starts with one blank row, so the form opens with a single key result to fill in.
     */
    private val keyResults = mutableListOf(KrasItem())
    private var adapter: AddObjectiveAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddKeyResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        objId = intent.getIntExtra("objective_id", -1)
        krId = intent.getIntExtra("kra_id", -1)

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading)
                showProgress()
            else
                hideProgress()
        }

        viewModel.error.observe(this) { error ->
            error?.let {
                handleError(error)
            }
        }

        // The adapter exists only after this first emission; until then submit does nothing,
        // because validation finds no adapter.
        viewModel.data.observe(this) {
            setAdapter()
        }

        createViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading)
                showDialogProgress()
            else
                hideDialogProgress()
        }

        createViewModel.error.observe(this) { error ->
            error?.let {
                handleError(error)
            }
        }

        createViewModel.data.observe(this) {
            CommonUtils.showAlertWithFinish(this, null, it.message, -1)
        }
    }

    private fun setAdapter() {
        // A new adapter is built on every data emission over the same keyResults list and
        // objective id, and row clicks get an empty handler.
        adapter = AddObjectiveAdapter(context!!, keyResults, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {

            }
        }, objId)

        binding.rvData.adapter = adapter
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return (super.onOptionsItemSelected(item))
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener {
            if (checkVaidation())
                postData()
        }

        binding.btnCancel.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun postData() {
        val itemList = adapter?.items
        // Changes the adapter's own items in place, so each row sent has its singleTarget equal to
        // its startTarget.
        itemList?.map {
            it.singleTarget = it.startTarget
        }
        val body = CreateKRARequest(objId, itemList)
        // Logs the same JSON body that the request will carry.
        CommonUtils.Log(TAG, Gson().toJson(body))
        createViewModel.createKra(body)
    }

    private fun checkVaidation(): Boolean {
        // A missing adapter counts as invalid, so postData cannot run before the list is built.
        return adapter?.checkValidation(binding.rvData) ?: false
    }
}
