/*
 * Shows a blocking dialog with a given message whose only button signs the user out by dropping
 * the messaging token and returning to the login screen with the activity stack cleared.
 */
package com.ixvator.hrms.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.LoginActivity

object SessionExpired {
    fun showSeesionExpired(context: Context, message: String?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_session_expired)

        // Back presses and outside taps cannot dismiss it, and the cancel button is hidden below,
        // so OK is the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window: Window? = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        val yes = dialog.findViewById<TextView>(R.id.tv_dialog_message)
        val cancel = dialog.findViewById<Button>(R.id.bt_cancel)
        cancel.visibility = View.GONE
        val ok = dialog.findViewById<Button>(R.id.bt_ok)
        yes.text = message

        // The context must be a BaseActivity or the cast fails; finishAffinity then closes this
        // activity and those below it with the same affinity.
        ok.setOnClickListener {
            FirebaseMessaging.getInstance().deleteToken()
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            dialog.cancel()
            context.startActivity(intent)
            (context as BaseActivity).finishAffinity()
        }

        // A non-Activity or finishing context leaves the dialog built but never shown.
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
    }
}
