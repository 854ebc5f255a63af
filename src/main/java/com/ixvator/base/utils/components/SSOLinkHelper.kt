package com.ixvator.base.utils.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Single sign-in by link: the redirect url (which already carries the token when the vendor asks
 * for it) is opened in the partner app named by the package, with the bundle as extras. When that
 * app is not installed or the package is empty, the link is opened by whatever handles it.
 */
object SSOLinkHelper {

    fun goForSingleSignIn(context: Context, packageName: String, url: String, bundle: Bundle) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtras(bundle)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (packageName.isNotEmpty() &&
            context.packageManager.getLaunchIntentForPackage(packageName) != null
        ) {
            intent.setPackage(packageName)
        }
        context.startActivity(intent)
    }
}
