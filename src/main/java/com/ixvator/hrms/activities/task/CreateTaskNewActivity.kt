/*
 * Runs a three-step task creation wizard: a nav host shows the basic, config and assignee
 * fragments while shared Next and Previous buttons drive the flow. Next asks the shared view model
 * to validate the current destination, and the collector of validationResult advances a step or,
 * on the last step, posts the task. Loading, error and creation results arrive through LiveData
 * observers. init must run before setListeners, because the collector and click handler both read
 * navController.
 */
package com.ixvator.hrms.activities.task

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityCreateTaskNewBinding
import com.ixvator.hrms.viewmodels.task2.CreateTaskViewModel
import kotlinx.coroutines.launch

class CreateTaskNewActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateTaskNewBinding
    lateinit var navController: NavController
    /**
     * Lazy, so it is built on the first access to viewModel, after the activity has its
     * application.
     */
    val factory by lazy { ViewModelFactory(MyRetrofit.getRetrofit(this), this.application) }
    val viewModel by viewModels<CreateTaskViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTaskNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()

    }

    override fun setToolBar() {
    }

    override fun init() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is set here at runtime, so the destination ids checked in the collector and
        // onClick belong to create_task_navigation.
        navController.setGraph(R.navigation.create_task_navigation)
    }

    override fun setListeners() {
        binding.btnNext.setOnClickListener(this@CreateTaskNewActivity)
        binding.btnPrevious.setOnClickListener(this@CreateTaskNewActivity)
        viewModel.error.observe(this) {
            if (it != null) {
                // Only errors from loading form data hide Next, so the user cannot move on without
                // that data; other errors are just passed to handleError.
                if (viewModel.errorType == CreateTaskViewModel.ErrorType.GET_FORM_DATA) {
                    binding.btnNext.visibility = View.GONE
                }
                handleError(it)
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) showProgress()
            else hideProgress()
        }
        viewModel.taskCreate.observe(this) {
            // A null result or null message falls back to the created_successfully string.
            CommonUtils.showAlertWithFinish(
                binding.root.context, null, it?.message ?: getString(R.string.created_successfully)
            )
        }
        // Move to the next step once the current one has been validated
        lifecycleScope.launch {
            // This collection lasts as long as lifecycleScope; results whose second value is false
            // are ignored, and the first value is not read here.
            viewModel.validationResult.collect {
                if (it.second) {
                    // A null current destination, or any id not listed, leads to no navigation.
                    when (navController.currentDestination?.id) {
                        R.id.createTaskBasicFragment -> {
                            navController.navigate(R.id.action_createTaskBasicFragment_to_createTaskConfigFragment)
                        }
                        R.id.createTaskConfigFragment -> {
                            navController.navigate(R.id.action_createTaskConfigFragment_to_createTaskAssigneeFragment)
                            CommonUtils.Log("Request", viewModel.request.toString())
                        }
                        R.id.createTaskAssigneeFragment -> {
                            viewModel.postTask()
                            CommonUtils.Log(
                                TAG,
                                "Request ${Gson().toJson(viewModel.request as JsonElement)}"
                            )
                        }
                    }
                }
            }
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnNext.id -> {
                val currentDestId = navController.currentDestination?.id
                // Nothing moves here; advancing happens only when the collector above receives a
                // passing result.
                viewModel.requestValidation(currentDestId)
            }

            binding.btnPrevious.id -> {
                val currentDestId = navController.currentDestination?.id
                // On the first step Previous acts as cancel and asks for confirmation before
                // finishing; on later steps it goes back one step through the back dispatcher.
                if (currentDestId == R.id.createTaskBasicFragment) {
                    CommonUtils.showAlertWithAction(binding.root.context,
                        null,
                        "Are you sure you want to cancel this task?",
                        { it, _ ->
                            it.dismiss()
                            finish()
                        },
                        { it, _ ->
                            it.dismiss()
                        },
                        getString(R.string.yes),
                        getString(R.string.no)
                    )
                } else
                    onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
