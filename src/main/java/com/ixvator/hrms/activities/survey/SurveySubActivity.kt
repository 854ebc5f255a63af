/*
 * Hosts the survey navigation graph in a window marked secure and forwards intent extras to it as
 * start arguments. When the "id" extra is present (not -1), the extras are copied into a bundle,
 * with "emp_name" stored as "title"; otherwise the graph starts without arguments. System back
 * presses are ignored, and each ACTION_DOWN touch makes the focused view give up focus and request
 * it again.
 */
package com.ixvator.hrms.activities.survey

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager

import androidx.navigation.fragment.NavHostFragment

import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R

class SurveySubActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_survey_sub)

        val id = intent.getIntExtra("id", -1)
        val title = intent.getStringExtra("emp_name")
        val data = intent.getStringExtra("data")
        val surveyType = intent.getIntExtra(SURVEY_TYPE, -1)
        val api_date = intent.getIntExtra("api_date", -1)
        val type = intent.getIntExtra("type", -1)
        val surveyImg = intent.getStringExtra(SURVEY_IMG)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        val navController = navHostFragment!!.navController
        // Missing integer extras read as -1, so an absent "id" selects the graph's own defaults.
        if (id != -1) {
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("title", title)
            bundle.putString("data", data)
            bundle.putInt(SURVEY_TYPE, surveyType)
            bundle.putInt("api_date", api_date)
            bundle.putInt("type", type)
            bundle.putString(SURVEY_IMG, surveyImg)
            navController.setGraph(R.navigation.survey_navigation, bundle)
        } else {
            navController.setGraph(R.navigation.survey_navigation)
        }

    }

    /**
     * The empty override means the system back action does not close this screen.
     */
    override fun onBackPressed() {
    }

    override fun init() {
    }

    override fun setListeners() {
    }

    override fun setToolBar() {
    }

    /**
     * The event is still dispatched to the views through super, but this method always returns
     * false whatever super returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // On each press, the focused view drops focus and at once requests it back.
            val v = currentFocus
            v?.let {
                it.clearFocus()
                it.requestFocus()
            }
        }
        return false
    }

    companion object {
        const val SURVEY_ID = "surveyID"
        const val SURVEY_TYPE = "surveyType"
        const val SURVEY_IMG = "survey_img"
    }
}
