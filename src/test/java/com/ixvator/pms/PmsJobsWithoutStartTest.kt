package com.ixvator.pms

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import com.ixvator.base.Constants
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Runs only while the start chain is not in the build (PmsJobsTest runs the same jobs after). */
class WithoutStartRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        if (StartRunner.START_CLASSES.all { Pms.present(it) }) notifier.fireTestIgnored(description) else super.run(notifier)
    }
}

/**
 * The pms jobs of PmsJobsTest while ZMApplication and the splash are not yet in the build: a plain
 * Application, with what they would leave behind for the user (the PMS, engage and main addresses
 * of the server's Remote Config prod_env, the session token, the profile of GET /user in the
 * prefs), and each screen started as the More menu or the engage home starts it.
 */
@RunWith(WithoutStartRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PmsJobsWithoutStartTest : PmsJobsTest() {

    override fun signIn(login: String, password: String): Activity? {
        val server = Start.server
        Pms.online()
        Start.prepareDevice()
        Pms.autoTimeZone()
        val entries = JsonParser.parseString(java.net.URL(server.remoteConfigUrl()).readText()).asJsonObject.getAsJsonObject("entries")
        val env = entries.get("prod_env").let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }.asJsonObject
        Constants.PROD_BASE_URL = env.get("base_url").asString
        Constants.PROD_PMS = env.get("pms_base_url").asString
        Constants.PROD_ENGAGE = env.get("engage_base_url").asString
        Constants.TOKEN = Start.sessionFor(login, password)
        val me = java.net.URL(server.url() + "/user").openConnection().apply { setRequestProperty("token", Constants.TOKEN) }
            .getInputStream().bufferedReader().readText().let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("data") }
        for (key in listOf("org_id", "user_id", "user_emp_id")) MySharedPrefrences.setKey(Start.app, key, me.get(key).asInt)
        MySharedPrefrences.setKey(Start.app, "emp_name", me.get("emp_name").asString)
        Constants.bucketURL = UrlBuilder.getUrl().append(me.get("org_id").asInt).toString()
        return null
    }

    override fun fromMore(login: String, password: String, entry: String): Activity {
        signIn(login, password)
        return open(if (entry == "Objectives") Pms.OBJECTIVES else Pms.REVIEWS)
    }

    @Suppress("UNCHECKED_CAST")
    override fun open(screen: String, extras: Intent.() -> Unit): Activity =
        Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, Intent().setClassName(Start.app, screen).apply(extras)).setup().get()
}
