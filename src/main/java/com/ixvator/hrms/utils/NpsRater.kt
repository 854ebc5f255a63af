/*
 * Decides on each call whether to offer an NPS prompt, based on a launch count and a first-launch
 * time kept in a private preferences file. Every call counts as one launch, and the decision goes
 * to the listener as position 0 to show the prompt or 1 to skip it.
 */
package com.ixvator.hrms.utils

import android.content.Context
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils

class NpsRater {

    companion object {
        private val TAG = "NpsRater"

        private val DAYS_UNTIL_PROMPT = 7//Min number of days
        private val LAUNCHES_UNTIL_PROMPT = 5//Min number of launches

        private val RATER_KEY = "nps_rater_key"
        private val LAUNCH_COUNTER_KEY = "nps_launch_counter_key"
        private val FIRST_LAUNCH_KEY = "nps_first_launch_key"
        private val NPS_SHOWN_KEY = "nps_shown_key"

        fun start(mContext: Context, listner: OnItemClick) {

            val prefs = mContext.getSharedPreferences(RATER_KEY, Context.MODE_PRIVATE)
            val editor = prefs.edit()

            // Increment launch counter
            val launchCount = prefs.getLong(LAUNCH_COUNTER_KEY, 0) + 1
            // The new count and any first-launch time are saved only by apply() at the end, after
            // the listener has already run.
            editor.putLong(LAUNCH_COUNTER_KEY, launchCount)


            // Get date of first launch
            var dateFirstLaunch = prefs.getLong(FIRST_LAUNCH_KEY, 0)
            if (dateFirstLaunch == 0L) {
                dateFirstLaunch = System.currentTimeMillis()
                editor.putLong(FIRST_LAUNCH_KEY, dateFirstLaunch)
            }
            CommonUtils.Log(TAG, "first launch $dateFirstLaunch")
            // Wait at least n days before opening
            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in Int; for example, a
                // fifth launch six days after the first still reports 1.
                if (System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                    listner.onClick(null, 0, null)
                    CommonUtils.Log(TAG, "Shown")
                } else {
                    listner.onClick(null, 1, null)
                    CommonUtils.Log(TAG, "Not Shown")
                }
            } else {
                listner.onClick(null, 1, null)
                CommonUtils.Log(TAG, "Not Shown")
            }

            editor.apply()
        }
    }
}
