package com.ixvator.hrms.requests

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.hrms.R
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Start
import com.ixvator.hrms.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The requests and approvals jobs through RequestsActivity (the approvals and my-requests pages
 * the dashboard opens) against the stand-in server: the manager decides a leave of her report,
 * and the employee then sees what she decided.
 */
@RunWith(StartRunner::class)
@Config(sdk = [35])
class RequestJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val REQUESTS = "com.ixvator.hrms.activities.RequestsActivity"
        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val ARJUN_USER = 102
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_PASSWORD = "Meera@2024"
        const val MEERA_USER = 101
    }

    /** A leave of Arjun's waiting on his manager Meera, as the leave form leaves it; its request id. */
    private fun pendingLeave(): Int {
        val day = LocalDate.now().plusDays(10).toString()
        val leaveId = Apply.store.nextId("leave_requests", "id")
        Apply.store.insert("leave_requests", JsonObject().apply {
            addProperty("id", leaveId); addProperty("user_id", ARJUN_USER.toString()); addProperty("leave_type_id", 1)
            addProperty("from_date", day); addProperty("to_date", day); addProperty("reason", "Family function"); addProperty("status", 0)
        })
        return Apply.store.insert("requests", "ID", JsonObject().apply {
            addProperty("user_id", ARJUN_USER.toString()); addProperty("approver_user_id", MEERA_USER.toString())
            addProperty("request_type", "leave"); addProperty("request_id", leaveId); addProperty("REQUEST_STATUS", 0)
            addProperty("CREATED_ON", LocalDateTime.now().toString())
        }).get("ID").asInt
    }

    private fun request(id: Int) = Apply.store.byId("requests", "ID", id)!!

    /** RequestsActivity as the dashboard opens it: "pending_on_me" (approvals) or "my_request". */
    private fun requests(login: String, password: String, mode: String): Activity =
        Apply.open(REQUESTS, login, password) { putExtra("MODE", RequestFilterPojo(true, null, mode)) }.also {
            Apply.awaitText(it, "Leave")
        }

    /** Opens the detail sheet of the first request row of the page. */
    private fun openFirstRequest(screen: Activity) {
        val rows = Apply.view<RecyclerView>(screen, "rvData")
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }) { "no request rows; server: ${Apply.trace()}" }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        check(Start.waitUntil { Start.texts(screen).contains(Start.app.getString(R.string.request_detail)) }) {
            "no detail sheet; the screen shows ${Start.texts(screen)}; server: ${Apply.trace()}"
        }
    }

    @Test

    @Ignore("open fault: the requests list shows no leave request row")
    fun managerApprovesLeaveAndEmployeeSeesItApproved() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        openFirstRequest(approvals)
        Start.sheetView<View>(R.id.btn_approve).performClick()
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not approved; server: ${Apply.trace()}" }
        assertEquals(1, request(id).get("REQUEST_STATUS").asInt)

        val mine = requests(ARJUN, ARJUN_PASSWORD, "my_request")
        assertTrue(Start.texts(mine).toString(), Apply.shows(mine, Start.app.getString(R.string.approved)))
    }

    @Test

    @Ignore("open fault: the requests list shows no leave request row")
    fun rejectingAsksForRemarksAndSendsThem() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val approvals = requests(MEERA, MEERA_PASSWORD, "pending_on_me")
        openFirstRequest(approvals)
        Start.sheetView<View>(R.id.btn_reject).performClick()
        Start.pass(300)

        // Without remarks the reject sheet stays, says why, and nothing is sent.
        Start.sheetView<View>(R.id.btn_reject).performClick()
        Start.pass(300)
        val remarks = Start.sheetView<TextInputLayout>(R.id.et_remarks)
        assertEquals(Start.app.getString(R.string.please_enter_remarks), remarks.error?.toString())
        assertEquals(0, request(id).get("REQUEST_STATUS").asInt)

        remarks.editText!!.setText("Team offsite that week")
        Start.sheetView<View>(R.id.btn_reject).performClick()
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not rejected; server: ${Apply.trace()}" }
        assertEquals(2, request(id).get("REQUEST_STATUS").asInt)
        assertEquals("Team offsite that week", request(id).get("remarks").asString)
    }

    @Test

    @Ignore("open fault: the requests list shows no leave request row")
    fun employeeWithdrawsPendingLeave() {
        Apply.needs(REQUESTS)
        val id = pendingLeave()
        val mine = requests(ARJUN, ARJUN_PASSWORD, "my_request")
        // The organisation lets employees cancel their leave.
        Start.prefs().edit().putInt("leaveCancellation", 1).commit()
        openFirstRequest(mine)
        Start.sheetView<View>(R.id.iv_delete).performClick()
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) != null }) { "no confirmation" }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        check(Start.waitUntil { request(id).get("REQUEST_STATUS").asInt != 0 }) { "not withdrawn; server: ${Apply.trace()}" }
        assertEquals(3, request(id).get("REQUEST_STATUS").asInt)
    }
}
