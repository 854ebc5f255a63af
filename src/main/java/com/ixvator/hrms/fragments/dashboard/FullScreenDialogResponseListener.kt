/*
 * Decides what happens after a request tied to the full-screen list dialog finishes. On success
 * the dialog opens on the activity's fragment manager; on error a server-error toast appears
 * instead.
 */
package com.ixvator.hrms.fragments.dashboard

import androidx.appcompat.app.AppCompatActivity

import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

internal class FullScreenDialogResponseListener(
    private val activity: AppCompatActivity,
    private val fullScreenDialogFragment: FullScreenRecyclerViewDialogFragment
) : OnResponseListener {
    override fun onSuccess() {
        // The tag string is what the fragment manager later uses to find this dialog.
        fullScreenDialogFragment.show(
            activity.supportFragmentManager,
            "FullScreenRecyclerViewDialogFragment"
        )
    }

    override fun onError(throwable: Throwable?) {
        // The throwable is not read, so every failure shows the same message.
        CommonUtils.showToast(activity, activity.getString(R.string.server_error))
    }
}
