/*
 * Starts the leave application flow by passing launch extras into the start arguments of the
 * apply-leave navigation graph. The employee id comes from the intent, and falls back to the value
 * stored in shared preferences. The date and member profile are added only when that id is not -1.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R

class ApplyLeaveNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_leave_new)
        val empLoginId = intent.getIntExtra(
            "user_emp_id",
            MySharedPrefrences.getIntegerKey(this@ApplyLeaveNewActivity, "user_emp_id")
        )
        val apiDate = intent.getStringExtra("api_date")
        val data = intent.getParcelableExtra<MemberProfileResponse>("data")

        // The host is looked up right after setContentView, so it must be declared in
        // activity_apply_leave_new; otherwise the cast throws.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        val bundle = Bundle()
        if (empLoginId != -1) {
            bundle.putInt("user_emp_id", empLoginId)
            bundle.putString("api_date", apiDate)
            bundle.putParcelable("data", data)
        } else {
            bundle.putInt("user_emp_id", empLoginId)
        }

        navController.setGraph(R.navigation.apply_leave_navigation, bundle)
    }

    override fun setToolBar() {

    }

    override fun init() {

    }

    override fun setListeners() {

    }
}
