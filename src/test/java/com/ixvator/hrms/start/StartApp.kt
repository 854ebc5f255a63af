package com.ixvator.hrms.start

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.R
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The program's start, for the README:
 *
 *     mvn -B test -Dtest=StartApp -Dstart=1 [-Dstart.login=arjun.mehta@acme.example:Arjun@2024]
 *
 * Starts the stand-in server, points the app at it (Remote Config address), then starts the
 * manifest's Application (ZMApplication) and launcher (SplashActivity) under Robolectric and prints
 * each screen's visible texts and the screen the user goes to next. With start.login the login
 * sheet is filled in and sent, which goes on to the dashboard. Without -Dstart it does nothing, so
 * the ordinary test run skips it.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class StartApp {

    companion object {
        /** The server runs before the app is created: ZMApplication reads its address at start. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty("start") != null) Start.server
        }
    }

    @Test
    fun start() {
        assumeTrue(System.getProperty("start") != null)
        Start.prepareDevice()
        println("Stand-in server: ${Start.server.url()}")
        var screen: Activity = Start.launch()
        show(screen)
        for (step in 1..3) {
            val next = try {
                Start.next(screen)
            } catch (e: IllegalStateException) {
                println("-> stays on ${screen.javaClass.simpleName}")
                break
            }
            screen = next
            println("-> goes to ${screen.javaClass.simpleName}")
            show(screen)
            val login = System.getProperty("start.login")
            if (screen.javaClass.simpleName == "LoginActivity" && login != null) {
                screen.findViewById<Button>(R.id.btn_login).performClick()
                Start.pass(500)
                Start.sheetView<TextInputLayout>(R.id.et_email).editText!!.setText(login.substringBefore(':'))
                Start.sheetView<EditText>(R.id.et_password).setText(login.substringAfter(':'))
                println("(log in as ${login.substringBefore(':')})")
                Start.sheetView<Button>(R.id.btn_login).performClick()
            }
        }
    }

    private fun show(activity: Activity) {
        Start.pass(2000)
        println("[${activity.javaClass.simpleName}]")
        Start.texts(activity).forEach { println("  $it") }
    }
}
