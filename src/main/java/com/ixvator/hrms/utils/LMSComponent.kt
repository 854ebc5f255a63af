/*
 * Opens learning content in one of three ways: a sign-on launch keyed by the stored employee id, a
 * package-and-URL sign-on whose bundle is passed through unchanged, or an in-app web view.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixvator.base.activity.CommonWebviewActivity
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.components.SSOHelper
import com.ixvator.base.utils.components.SSOLinkHelper

object LMSComponent {

    fun navigateToLms(context: Context, client: String, clientSecret: String?) {
        val empId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
        // -1 means no employee id is stored, and the launch is then skipped without any message.
        if (empId == -1) return

        val bundle = Bundle().apply {
            putString("UserID", empId.toString())
            putString("IsFromDeepLink", "true")
            clientSecret?.let { putString("DeepLinkKey", it) }
        }
        SSOHelper.goForSingleSignIn(context, client, bundle)
    }

    fun navigateToPackage(context: Context, packageName: String,url:String, bundle: Bundle) {
        SSOLinkHelper.goForSingleSignIn(context, packageName,url, bundle)
    }

    fun navigateToUrl(context: Context, url: String, title: String) {
        val intent = Intent(context, CommonWebviewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            // Required when the context is not an activity, such as the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
