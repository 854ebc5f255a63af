package com.ixvator.base.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.R
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isLessThan
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonUtilsTest {

    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun convertDateString_followsTheScreensFormats() {
        // leave request: display date back to the API form
        assertEquals("2024-03-05", CommonUtils.convertDateString("05 Mar 24, Tue", "dd MMM yy, EEE", "yyyy-MM-dd"))
        // on-duty times are typed without seconds but read with the seconds pattern
        assertEquals("21:30", CommonUtils.convertDateString("2024-03-05 09:30 PM", "yyyy-MM-dd hh:mm:ss aa", "HH:mm"))
        // server UTC time shown in the organisation's zone
        assertEquals("05-03-2024 09:30 AM",
            CommonUtils.convertDateString("2024-03-05T04:00:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy hh:mm aa", "Asia/Kolkata"))
        assertEquals("", CommonUtils.convertDateString(null, "yyyy-MM-dd", "dd MMM yyyy"))
        assertEquals("not a date", CommonUtils.convertDateString("not a date", "yyyy-MM-dd", "dd MMM yyyy"))
    }

    @Test
    fun comparisons_areNullWhenASideIsMissing_andCompareNumbersByValue() {
        assertFalse(CommonUtils.isGreaterThan(null, 0))
        assertTrue(CommonUtils.isGreaterThan(2, 1))
        assertFalse(CommonUtils.isGreaterThanOrEqual(2.5, 3))
        assertTrue(CommonUtils.isLessThanOrEqual(3L, 3))
        assertTrue(1_000L isLessThan 300000L)
        assertTrue(3.isGreaterThan(2.5))
        val early = CommonUtils.toDate("2024-03-05 09:00", "yyyy-MM-dd HH:mm")
        val late = CommonUtils.toDate("2024-03-05 09:10", "yyyy-MM-dd HH:mm")
        assertTrue(CommonUtils.isLessThan(early, late))
        assertFalse(CommonUtils.isLessThan("a", 1))
    }

    @Test
    fun punchTimes_overnightAndDayArithmetic() {
        assertTrue(CommonUtils.checkDateAfter("2024-03-05 09:00", "2024-03-05 18:00", "yyyy-MM-dd HH:mm"))
        assertFalse(CommonUtils.checkDateAfter("2024-03-05 22:00", "2024-03-05 06:00", "yyyy-MM-dd HH:mm"))
        assertEquals("2024-03-01", CommonUtils.getCalculatedDate("2024-02-29", "yyyy-MM-dd", 1))
        assertEquals("", CommonUtils.getCalculatedDate("bad", "yyyy-MM-dd", 1))
        assertEquals("08:30", CommonUtils.getTimeDiffInHHMMSS("22:00:00", "06:30:00"))
        assertEquals(32_400_000L, CommonUtils.durationToMillis("09:00:00"))
    }

    @Test
    fun pickerMillis_roundTripToTheFieldText() {
        val millis = CommonUtils.getUTCDateTimeMillisFromString("05-03-2024", "dd-MM-yyyy")
        assertEquals(1709596800000L, millis)
        assertEquals("05-03-2024", CommonUtils.getFormattedDateFromTimestamp(millis, "dd-MM-yyyy"))
        // an empty field opens the picker on today
        assertEquals(MaterialDatePicker.todayInUtcMilliseconds(), CommonUtils.getUTCDateTimeMillisFromString("", "dd-MM-yyyy"))
    }

    @Test
    fun errorMessage_readsTheServerMessage_orFallsBack() {
        val context = RuntimeEnvironment.getApplication()
        val json = "application/json".toMediaType()
        assertEquals("Leave overlaps\nNo balance",
            CommonUtils.getErrorMessage(context, """{"message":["Leave overlaps","No balance"]}""".toResponseBody(json)))
        assertEquals(context.getString(R.string.server_error), CommonUtils.getErrorMessage(context, "<html>".toResponseBody(json)))
    }

    private fun screen(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    @Test
    fun requestStatusAlert_okClosesTheScreenWithItsResult() {
        val activity = screen()
        val dialog = CommonUtils.showAlertWithFinish(activity, "Request status", "Leave applied", Activity.RESULT_OK)!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // a closing screen gets no more dialogs
        assertNull(CommonUtils.showAlertWithoutFinish(activity, null, "late"))
        // a cancel label without a listener still gets its button; no label and no listener none
        val open = screen()
        val confirm = CommonUtils.showAlertWithAction(open, null, "Discard?", null, null, "Ok", "Cancel")!!
        assertEquals(View.VISIBLE, confirm.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        val info = CommonUtils.showAlertWithAction(open, null, "Saved", null, null, "Ok", null)!!
        assertEquals(View.GONE, info.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun formatNumeric_keepsTheAmount() {
        assertEquals("1250.50", CommonUtils.formatNumeric("₹ 1,250.50"))
        assertEquals("0", CommonUtils.formatNumeric(null))
    }
}
