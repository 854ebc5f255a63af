/*
 * Counts down 60 seconds on the button in one-second ticks, then enables it again and restores its
 * resend label.
 */
package com.ixvator.hrms.activities

import android.os.CountDownTimer
import android.widget.Button

import com.ixvator.hrms.R

internal class LoginActivityAssignTimer(
    private val view: Button,
    private val activity: LoginActivity
) : CountDownTimer(60000, 1000)  {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates the seconds, so 42,900 ms left shows "00:42".
        view.text = "" + String.format("00:%02d", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = activity.getString(R.string.resend)
    }
}
