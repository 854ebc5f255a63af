/*
 * Builds an indeterminate spinner inside a RelativeLayout that fills the activity's root view,
 * attaches it once at construction, and starts it hidden. showProgress shows the overlay and marks
 * the window not touchable so taps are ignored, and hideProgress undoes both. The context must be
 * an Activity, because construction and both methods cast it.
 */
package com.ixvator.tracking.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

class ProgressBarHandler(context: Context) {
    private val context: Context
    private val rl: RelativeLayout
    private val viewTreeObserver: ViewTreeObserver? = null
    private var dialog: Dialog? = null
    private val revealX = 0
    private val revealY = 0

    init {
        this.context = context
        val rootView: View = (context as Activity).findViewById<View>(android.R.id.content).rootView
        val vg = rootView as ViewGroup
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(5, 5, 5, 5)
        val progressBarLayout: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        rl = RelativeLayout(context)
        rl.gravity = Gravity.CENTER
        rl.addView(progressBar)
        // MATCH_PARENT on both axes makes the overlay cover the whole root view, and it is added
        // as the root's last child.
        vg.addView(rl, progressBarLayout)
        // Hides the overlay until showProgress is called, and also clears any not-touchable flag
        // on the window.
        hideProgress()
    }

    fun hideProgress() {
        rl.visibility = View.GONE
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    fun showProgress() {
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        rl.visibility = View.VISIBLE
    }
}
