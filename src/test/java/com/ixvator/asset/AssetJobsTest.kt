package com.ixvator.asset

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.hrms.R as HR
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Field
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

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
 * The asset jobs from the dashboard's More menu ("Assets"): acknowledging an assigned asset,
 * raising an asset request through the server's form, and its approval with an asset in stock
 * given to the employee, against the stand-in server.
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

    /** Arjun raises a request for a developer workstation with this reason; the form, once sent. */
    private fun raise(why: String): Activity {
        val form = requestForm()
        chooseLaptop(form)
        val reason = fields(form).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextInputLayout>(R.id.et_row)
        reason.editText!!.setText(why)
        val before = store.all("asset_requests").size
        form.findViewById<View>(R.id.btn_submit).performClick()
        check(Start.waitUntil { store.all("asset_requests").size > before }) { "nothing was sent; the form shows ${Start.texts(form)}" }
        return form
    }

    @Test
    fun raisedRequestIsListedInTheRequests() {
        val form = raise("A build machine for the release work")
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

    /** Meera's approvals page, her newest asset request's detail open; its asset picker. */
    private fun assetPicker(): AutoCompleteTextView {
        val approvals = Apply.open(Apply.REQUESTS, "meera.nair@acme.example", "Meera@2024") { putExtra("MODE", RequestFilterPojo(true, null, "pending_on_me")) }
        Apply.tapFirstRequest(approvals, "Asset")
        check(Start.waitUntil { runCatching { Start.sheetView<View>(HR.id.ti_asset).isShown }.getOrDefault(false) }) { "no asset picker; the screen shows ${Start.texts(approvals)}" }
        return Start.sheetView<TextInputLayout>(HR.id.ti_asset).editText as AutoCompleteTextView
    }

    @Test
    fun approvalGivesThePickedAssetToTheEmployee() {
        Apply.needs(Apply.REQUESTS)
        raise("A build machine for the release work")
        raise("A machine for the new joiner")
        // Meera approves his newest request with a laptop in stock.
        Field.choose(assetPicker(), "Laptop (LAP-S01)")
        Start.click(Start.sheetView(HR.id.btn_approve))
        Start.pass(300)
        runCatching { Start.sheetView<TextInputLayout>(HR.id.et_remarks) }.getOrNull()?.let {
            it.editText!!.setText("Issued from stock")
            Start.click(Start.sheetView(HR.id.btn_done))
        }
        val laptop = store.first("assets") { it["ASSET_CODE"].asString == "LAP-S01" }!!
        check(Start.waitUntil { laptop["emp_assigned"]?.asInt == 5002 }) { "the laptop was not given; server: ${Apply.trace()}" }
        // She signs out; Arjun finds the laptop in his assets.
        val dashboard = Start.next(Start.launch())
        // Her dashboard settles once it has put up the policies she has to acknowledge (that sheet would come over the confirmation).
        check(Start.waitUntil { (dashboard as com.ixvator.hrms.activities.DashboardActivity).moreBottomSheet?.isShowing == true }) { "no policies sheet; the dashboard shows ${Start.texts(dashboard)}" }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        Start.click(dashboard.findViewById(HR.id.iv_profile))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(HR.id.nav_logout))
        Start.pass(300)
        Start.tap(dashboard, dashboard.getString(HR.string.logout))
        assertEquals("LoginActivity", Start.next(dashboard).javaClass.simpleName)
        val list = assets()
        assertTrue(Start.waitUntil { Start.texts(list).contains("(LAP-S01)") })
        // Signed in again, her picker on his other request no longer offers it.
        val picker = assetPicker()
        val offered = { (0 until (picker.adapter?.count ?: 0)).map { (picker.adapter.getView(it, null, FrameLayout(picker.context)) as TextView).text.toString() } }
        check(Start.waitUntil { offered().contains("Laptop (LAP-S02)") }) { "the picker offers ${offered()}" }
        assertFalse(offered().contains("Laptop (LAP-S01)"))
    }
}
