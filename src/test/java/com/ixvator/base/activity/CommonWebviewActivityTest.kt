package com.ixvator.base.activity

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import com.ixvator.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// The manifest's ZMApplication is not in the build yet; the plain Application stands in for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonWebviewActivityTest {

    @Test
    fun opensTheUrlItIsGiven() {
        // The device is online: its active network has internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)

        // The extras its callers put (LMSComponent.navigateToUrl, the dashboard's benefits link).
        val url = "http://127.0.0.1:8089/lms/home?token=abc"
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity::class.java)
            .putExtra("title", "Learning")
            .putExtra("url", url)

        val activity = Robolectric.buildActivity(CommonWebviewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.wv_maps)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
