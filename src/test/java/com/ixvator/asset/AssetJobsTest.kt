package com.ixvator.asset

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Runs with the manifest's Application once the start chain is in the build; reported as ignored before. */
class AssetRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass) {
    override fun run(notifier: RunNotifier) {
        val present = StartRunner.START_CLASSES.all {
            try { Class.forName(it, false, javaClass.classLoader); true } catch (e: ClassNotFoundException) { false }
        }
        if (present) super.run(notifier) else notifier.fireTestIgnored(description)
    }
}

/**
 * The asset jobs from the dashboard's More menu ("Assets"): acknowledging an assigned asset, and
 * raising an asset request through the server's form, against the stand-in server.
 */
@RunWith(AssetRunner::class)
@Config(sdk = [35])
class AssetJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }
    }

    private val store get() = Start.server.store()

    /** Arjun's asset list, opened from the More menu. */
    private fun assets(): Activity {
        Start.prepareDevice(Start.sessionFor("arjun.mehta@acme.example", "Arjun@2024"))
        Start.policyAcknowledgedBy("arjun.mehta@acme.example")
        // Network time zone on too (the screens ask for both automatic time settings).
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        val dashboard = Start.next(Start.launch())
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        Start.more(dashboard)
        check(Start.waitUntil { Start.texts(dashboard).contains("Assets") }) { "More shows ${Start.texts(dashboard)}" }
        Start.tap(dashboard, "Assets")
        val assets = Start.next(dashboard)
        assertEquals("AssetsActivity", assets.javaClass.simpleName)
        return assets
    }

    private fun rows(activity: Activity): RecyclerView = activity.findViewById(R.id.rvAssetList)

    private fun phoneRow(list: Activity): View = (0 until rows(list).childCount).map { rows(list).getChildAt(it) }
        .first { it.findViewById<android.widget.TextView>(R.id.tvAssetName).text == "Mobile phone" }

    @Test
    fun acknowledgedAssetShowsAsAcknowledged() {
        val list = assets()
        check(Start.waitUntil { Start.texts(list).contains("Mobile phone") }) { "the list shows ${Start.texts(list)}" }
        val phone = store.first("assets") { it["ASSET_NAME"].asString == "Mobile phone" && it["emp_assigned"].asInt == 5002 }
        val acknowledge = phoneRow(list).findViewById<View>(R.id.btn_acknowledge)
        assertEquals(View.VISIBLE, acknowledge.visibility)
        acknowledge.performClick()
        assertTrue(Start.waitUntil { phone["IS_ACKNOWLEDGED"].asInt == 1 })
        // The row is redrawn: the acknowledge button goes and the status shows acknowledged.
        assertTrue(Start.waitUntil { phoneRow(list).findViewById<View>(R.id.btn_acknowledge).visibility == View.GONE })
    }

    /** The request form opened from the list's add action, with its fields shown. */
    private fun requestForm(): Activity {
        val list = assets()
        shadowOf(list).clickMenuItem(R.id.nav_add)
        val form = Start.next(list)
        assertEquals("RaiseAssetRequestActivity", form.javaClass.simpleName)
        check(Start.waitUntil { fields(form).adapter?.itemCount == 3 && fields(form).findViewHolderForAdapterPosition(2) != null }) { "the form shows ${Start.texts(form)}" }
        return form
    }

    private fun fields(form: Activity): RecyclerView = form.findViewById(R.id.rvAssetFields)

    /** Picks the drop-down entry with this text in the form's row at position. */
    private fun pick(form: Activity, position: Int, text: String) {
        val ac = fields(form).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<AutoCompleteTextView>(R.id.sp_row)
        check(Start.waitUntil { ac.adapter != null && (0 until ac.adapter.count).any { ac.adapter.getItem(it).toString() == text } }) { "no \"$text\" to pick" }
        val at = (0 until ac.adapter.count).first { ac.adapter.getItem(it).toString() == text }
        ac.setText(text, false)
        ac.onItemClickListener.onItemClick(null, ac, at, at.toLong())
        Start.pass(500)
    }

    private fun chooseLaptop(form: Activity) {
        pick(form, 0, "Laptop")
        pick(form, 1, "Developer workstation")
    }

    @Test
    fun raisedRequestIsListedInTheRequests() {
        val form = requestForm()
        chooseLaptop(form)
        val reason = fields(form).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextInputLayout>(R.id.et_row)
        reason.editText!!.setText("A build machine for the release work")
        val before = store.all("asset_requests").size
        form.findViewById<View>(R.id.btn_submit).performClick()
        check(Start.waitUntil { store.all("asset_requests").size > before }) { "nothing was sent; the form shows ${Start.texts(form)}" }
        val request = store.all("asset_requests").last()
        assertEquals("Developer workstation", request["ITEM_TYPE"].asString)
        assertEquals("A build machine for the release work", request["REASON"].asString)
        assertTrue(store.all("requests").any { it["request_type"].asString == "asset" && it["user_id"].asInt == 102 })
        assertTrue(Start.waitUntil { Start.texts(form).contains("Asset request raised") })
    }

    @Test
    fun emptyRequiredReasonIsRefused() {
        val form = requestForm()
        chooseLaptop(form)
        val before = store.all("asset_requests").size
        form.findViewById<View>(R.id.btn_submit).performClick()
        Start.pass(1000)
        assertEquals(before, store.all("asset_requests").size)
        val reason = fields(form).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextInputLayout>(R.id.et_row)
        assertEquals("Please enter Reason", reason.error?.toString())
    }
}
