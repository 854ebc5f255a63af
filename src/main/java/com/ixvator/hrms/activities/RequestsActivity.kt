/*
 * Hosts the request screens in a navigation graph, configured from the RequestFilterPojo that the
 * caller passes under "MODE". init reads that extra, chooses the heading, hands the pojo to the
 * graph as its start arguments, and installs back handling that leaves the activity only from the
 * start destination.
 */
package com.ixvator.hrms.activities

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityRequestsBinding

class RequestsActivity : BaseActivity() {
    private lateinit var binding : ActivityRequestsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val navHostFragment =  supportFragmentManager.findFragmentById(R.id.view_pager) as NavHostFragment
        val navController = navHostFragment.navController

        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used; older versions
        // use the untyped form.
        val pojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("MODE", RequestFilterPojo::class.java)
        } else {
            intent.getParcelableExtra<RequestFilterPojo>("MODE")
        }
        // A null pojo, or any request type other than "my_request" (compared ignoring case), gives
        // the approvals heading.
        binding.tvHeading.text = if (pojo?.requestType.equals("my_request", ignoreCase = true)) getString(R.string.my_requests) else getString(R.string.approvals)

        // The graph is set here only when the extra is present; the pojo is passed on under the
        // same "MODE" key.
        if (pojo != null) {
            val bundle = Bundle()
            bundle.putParcelable("MODE", pojo)
            navController.setGraph(R.navigation.request_navigation, bundle)
        }

        // On back, the activity finishes at the graph's start destination; anywhere else, it pops
        // one destination.
        onBackPressedDispatcher.addCallback {
            if (navController.currentDestination?.id == navController.graph.startDestinationId){
                finish()
            } else {
                navController.popBackStack()
            }
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up finishes the activity at once, unlike back, which first pops any nested
                // destinations.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {}
}
