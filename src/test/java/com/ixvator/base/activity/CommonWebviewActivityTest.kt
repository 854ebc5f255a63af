package com.ixvator.base.activity

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.ixvator.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebviewActivityTest {

    @Test
    fun opensTheUrlItIsGiven() {
        // The extras the callers put (LMSComponent.navigateToUrl, the dashboard's benefits link).
        val url = "http://127.0.0.1:8089/lms/home?token=abc"
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebviewActivity::class.java)
            .putExtra("title", "Learning")
            .putExtra("url", url)

        val activity = Robolectric.buildActivity(CommonWebviewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.wv_maps)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
