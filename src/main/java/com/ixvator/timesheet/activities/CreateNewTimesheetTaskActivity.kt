/*
 * Hosts the screen for creating a timesheet task. onCreate inflates the view binding, then sets up
 * the toolbar, runs init and registers listeners, in that order. init creates the shared view
 * model and loads the timesheet navigation graph into the navigation host, so the fragments in
 * that graph supply the screen's content. The toolbar's up arrow is routed to back navigation.
 */
package com.ixvator.timesheet.activities

import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.ActivityCreateNewTimesheetTaskBinding
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.viewmodels.TimesheetTaskDetailsViewModel

class CreateNewTimesheetTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateNewTimesheetTaskBinding

    /**
     * Built on first access by a factory given the timesheet Retrofit instance, the application
     * and the timesheet API interface type, and kept in this activity's viewModelStore.
     */
    private val viewModel: TimesheetTaskDetailsViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                TimesheetRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.timesheet.interfaces.ApiInterface::class.java
            )
        )[TimesheetTaskDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewTimesheetTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Reading this property forces the lazy view model to be created at this point.
        viewModel.taskId
        // find the navHost fragment and set its graph
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.nav_timesheet)

    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves only the up arrow in the toolbar.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
