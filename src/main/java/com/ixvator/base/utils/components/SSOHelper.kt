package com.ixvator.base.utils.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Single sign-in into a partner app (the learning app): the app named by its package is opened
 * with the sign-in values in its extras. When it is not installed, its store page is opened so the
 * user can install it.
 */
object SSOHelper {

    fun goForSingleSignIn(context: Context, client: String, bundle: Bundle) {
        val launch = context.packageManager.getLaunchIntentForPackage(client)
        if (launch != null) {
            launch.putExtras(bundle)
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launch)
        } else {
            openStorePage(context, client)
        }
    }

    private fun openStorePage(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
