/*
 * Declares the application-level hooks that subclasses must supply: recording recent actions,
 * returning to login, clearing the session, and logging events from JSON or Bundle data.
 */
package com.ixvator.base

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.ixvator.base.pojo.RecentActionsItem

import org.json.JSONObject

abstract class BaseApplication : Application() {
    abstract fun addRecentAction(action: RecentActionsItem)

    abstract fun navigateToLogin(context: Context)

    abstract fun clearSession(context: Context)

    abstract fun track(event: String, props: JSONObject)

    abstract fun logEvent(page: String, bundle: Bundle)
}
