package com.ixvator.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.JsonParser
import com.ixvator.base.BaseApplication
import com.ixvator.base.R
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.utils.retrofit.GlideApp
import io.socket.emitter.Emitter
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The shared helpers of every part: dates, comparisons, dialogs, toasts, files and images.
 * Dates are parsed and formatted with Locale.ENGLISH, so month and am/pm names do not follow the
 * device language; the time zone is the process default unless a member says otherwise.
 */
object CommonUtils {

    private const val UTC = "UTC"

    // ---------------------------------------------------------------- logging

    /**
     * Debug log line. A null message is logged as "null".
     */
    @JvmStatic
    fun Log(tag: String?, message: Any?) {
        android.util.Log.d(tag ?: "CommonUtils", message.toString())
    }

    // ---------------------------------------------------------------- comparisons

    /**
     * Orders two values: numbers of any kind by value (5 and 5.0 are equal), other values of one
     * class (dates, calendars, strings) by their own compareTo. Null when either side is null or
     * they cannot be compared.
     */
    private fun compareValues(first: Any?, second: Any?): Int? {
        if (first == null || second == null) return null
        if (first is Number && second is Number) {
            val integral = { n: Number -> n is Int || n is Long || n is Short || n is Byte }
            return if (integral(first) && integral(second)) {
                first.toLong().compareTo(second.toLong())
            } else {
                first.toDouble().compareTo(second.toDouble())
            }
        }
        if (first !is Comparable<*>) return null
        if (!first.javaClass.isInstance(second) && !second.javaClass.isInstance(first)) return null
        @Suppress("UNCHECKED_CAST")
        return (first as Comparable<Any>).compareTo(second)
    }

    /** True when first > second; false when either is null or they cannot be compared. */
    fun isGreaterThan(first: Any?, second: Any?): Boolean = compareValues(first, second)?.let { it > 0 } == true

    fun isGreaterThanOrEqual(first: Any?, second: Any?): Boolean = compareValues(first, second)?.let { it >= 0 } == true

    fun isLessThan(first: Any?, second: Any?): Boolean = compareValues(first, second)?.let { it < 0 } == true

    fun isLessThanOrEqual(first: Any?, second: Any?): Boolean = compareValues(first, second)?.let { it <= 0 } == true

    @JvmName("isGreaterThanExt")
    infix fun Any?.isGreaterThan(other: Any?): Boolean = isGreaterThan(this, other)

    @JvmName("isGreaterThanOrEqualExt")
    infix fun Any?.isGreaterThanOrEqual(other: Any?): Boolean = isGreaterThanOrEqual(this, other)

    @JvmName("isLessThanExt")
    infix fun Any?.isLessThan(other: Any?): Boolean = isLessThan(this, other)

    @JvmName("isLessThanOrEqualExt")
    infix fun Any?.isLessThanOrEqual(other: Any?): Boolean = isLessThanOrEqual(this, other)

    // ---------------------------------------------------------------- dates

    private fun formatter(pattern: String?, zone: TimeZone? = null): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { if (zone != null) timeZone = zone }

    /**
     * A pattern with both an am/pm marker and seconds also accepts a time written without seconds
     * ("2024-03-05 09:30 AM" with "yyyy-MM-dd hh:mm:ss aa"); runs of spaces count as one.
     */
    private fun parseLenient(text: String, pattern: String, zone: TimeZone?): Date? {
        val compact = text.trim().replace(Regex("\\s{2,}"), " ")
        try {
            return formatter(pattern, zone).parse(compact)
        } catch (e: ParseException) {
            if (pattern.contains("a") && pattern.contains(":ss")) {
                try {
                    return formatter(pattern.replace(":ss", ""), zone).parse(compact)
                } catch (ignored: ParseException) {
                }
            }
        } catch (e: IllegalArgumentException) {
        }
        return null
    }

    /**
     * Rewrites date from fromFormat to toFormat. With a time zone id the input is read as UTC
     * (server time) and written in that zone; without it both sides use the default zone.
     * A null date gives ""; text that does not match fromFormat comes back unchanged.
     */
    @JvmOverloads
    fun convertDateString(date: String?, fromFormat: String?, toFormat: String?, timeZone: String? = null): String {
        if (date == null) return ""
        if (fromFormat == null || toFormat == null) return date
        val zoned = !timeZone.isNullOrBlank()
        val parsed = parseLenient(date, fromFormat, if (zoned) TimeZone.getTimeZone(UTC) else null) ?: return date
        return try {
            formatter(toFormat, if (zoned) TimeZone.getTimeZone(timeZone) else null).format(parsed)
        } catch (e: IllegalArgumentException) {
            date
        }
    }

    @JvmName("convertDateStringExt")
    fun String?.convertDateString(fromFormat: String?, toFormat: String?): String =
        convertDateString(this, fromFormat, toFormat, null)

    /** "from - to", each side converted; a missing side is left out. */
    fun convertDateRange(from: String?, to: String?, fromFormat: String, toFormat: String): String {
        val start = convertDateString(from, fromFormat, toFormat)
        val end = convertDateString(to, fromFormat, toFormat)
        return listOf(start, end).filter { it.isNotBlank() }
            .joinToString(" - ")
    }

    /** Reads date as default-zone time and writes it in the zone named by toTimeZone. */
    fun convertTimeZone(date: String?, format: String, toTimeZone: String): String? {
        val parsed = date?.let { parseLenient(it, format, null) } ?: return date
        return formatter(format, TimeZone.getTimeZone(toTimeZone)).format(parsed)
    }

    /** Formats epoch millis in the default zone; null gives "". */
    fun getFormattedDateFromTimestamp(timeStamp: Long?, outputFormat: String): String {
        if (timeStamp == null) return ""
        return formatter(outputFormat).format(Date(timeStamp))
    }

    @JvmName("getFormattedDateFromTimestampExt")
    fun Long?.getFormattedDateFromTimestamp(outputFormat: String): String = getFormattedDateFromTimestamp(this, outputFormat)

    fun getCurrentDateTime(format: String): String = formatter(format).format(Date())

    fun getCurrentDateTimeGMT(format: String): String =
        formatter(format, TimeZone.getTimeZone("GMT")).format(Date())

    fun getCurrentDateTimeMillis(): Long = System.currentTimeMillis()

    @get:JvmName("currentDateTimeMillisValue")
    val currentDateTimeMillis: Long
        get() = getCurrentDateTimeMillis()

    fun getCurrentDate(): Date = Date()

    @get:JvmName("currentDateValue")
    val currentDate: Date
        get() = getCurrentDate()

    /** Now plus secondsToAdd (negative goes back), as epoch millis. */
    fun getCurrentDateAddedInMillis(secondsToAdd: Int, timeZone: TimeZone = TimeZone.getDefault()): Long {
        val calendar = Calendar.getInstance(timeZone)
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.timeInMillis
    }

    /**
     * Epoch millis of date read as UTC, the base MaterialDatePicker works in; today's UTC midnight
     * (the picker's default) when it does not parse.
     */
    fun getUTCDateTimeMillisFromString(date: String?, format: String): Long =
        date?.let { parseLenient(it, format, TimeZone.getTimeZone(UTC)) }?.time
            ?: MaterialDatePicker.todayInUtcMilliseconds()

    @JvmName("getUTCDateTimeMillisFromStringExt")
    fun String?.getUTCDateTimeMillisFromString(format: String): Long = getUTCDateTimeMillisFromString(this, format)

    /** Epoch millis of date read in the default zone; 0 when it does not parse. */
    fun getDateTimeMillisFromString(date: String?, format: String): Long =
        date?.let { parseLenient(it, format, null) }?.time ?: 0L

    fun toDate(date: String?, format: String): Date? = date?.let { parseLenient(it, format, null) }

    @JvmName("toDateExt")
    fun String?.toDate(format: String): Date? = toDate(this, format)

    fun parseDate(date: String?, format: String): Date? = toDate(date, format)

    fun toString(date: Date?, format: String): String? = date?.let { formatter(format).format(it) }

    /** date moved by days, in the same format; "" when it does not parse. */
    fun getCalculatedDate(date: String?, format: String, days: Int): String {
        val parsed = toDate(date, format) ?: return ""
        val calendar = Calendar.getInstance().apply { time = parsed; add(Calendar.DAY_OF_YEAR, days) }
        return formatter(format).format(calendar.time)
    }

    fun getCalculatedDateByMonth(date: String?, format: String, months: Int): String {
        val parsed = toDate(date, format) ?: return ""
        val calendar = Calendar.getInstance().apply { time = parsed; add(Calendar.MONTH, months) }
        return formatter(format).format(calendar.time)
    }

    /** Both parse and fall on the same calendar day. */
    fun isSameDate(first: String?, second: String?, format: String): Boolean {
        val a = toDate(first, format) ?: return false
        val b = toDate(second, format) ?: return false
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /** True when end is strictly after start; false when either does not parse. */
    fun checkDateAfter(start: String?, end: String?, format: String): Boolean {
        val a = toDate(start, format) ?: return false
        val b = toDate(end, format) ?: return false
        return b.after(a)
    }

    private fun parseWith(sdf: SimpleDateFormat, text: String?): Date? = try {
        text?.let { sdf.parse(it) }
    } catch (e: ParseException) {
        null
    }

    /** Whole days from first to second (negative when second is earlier); 0 when either is missing. */
    fun getDateDiff(sdf: SimpleDateFormat, first: String?, second: String?): Long {
        val a = parseWith(sdf, first) ?: return 0
        val b = parseWith(sdf, second) ?: return 0
        val offset = sdf.timeZone.getOffset(b.time) - sdf.timeZone.getOffset(a.time)
        return TimeUnit.MILLISECONDS.toDays(b.time - a.time + offset)
    }

    /** Millis from first to second; 0 when either is missing. */
    fun getTimeDiff(sdf: SimpleDateFormat, first: String?, second: String?): Long {
        val a = parseWith(sdf, first) ?: return 0
        val b = parseWith(sdf, second) ?: return 0
        return b.time - a.time
    }

    /** Hours from start to end, rounded to two places; null when either is missing. */
    fun getTimeDiffInHour(sdf: SimpleDateFormat, start: String?, end: String?): Double? {
        val a = parseWith(sdf, start) ?: return null
        val b = parseWith(sdf, end) ?: return null
        return roundTo((b.time - a.time) / 3_600_000.0, 2)
    }

    /**
     * Length of the span from start to end ("HH:mm:ss" or "HH:mm") as "HH:mm"; an end before the
     * start runs past midnight. "" when either is missing.
     */
    fun getTimeDiffInHHMMSS(start: String?, end: String?): String {
        if (start.isNullOrBlank() || end.isNullOrBlank()) return ""
        var diff = durationToMillis(end) - durationToMillis(start)
        if (diff < 0) diff += TimeUnit.DAYS.toMillis(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60)
    }

    /** Minutes from second to first (first - second). */
    fun getTimeDifference(first: Long, second: Long): Long = TimeUnit.MILLISECONDS.toMinutes(first - second)

    /** "HH:mm:ss" or "HH:mm" as millis; parts that are not numbers count as 0. */
    fun durationToMillis(duration: String): Long {
        val parts = duration.trim().split(":").map { it.trim().toLongOrNull() ?: 0L }
        val hours = parts.getOrElse(0) { 0L }
        val minutes = parts.getOrElse(1) { 0L }
        val seconds = parts.getOrElse(2) { 0L }
        return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds)
    }

    /** Days from start to end, both in yyyy-MM-dd; 0 when either does not parse. */
    fun getDayCount(start: String?, end: String?): Long =
        getDateDiff(formatter("yyyy-MM-dd"), start, end)

    fun getLastDayOfTheMonth(date: Date): Int =
        Calendar.getInstance().apply { time = date }.getActualMaximum(Calendar.DAY_OF_MONTH)

    fun addMinutes(date: Date, minutes: Int): Date = Date(date.time + TimeUnit.MINUTES.toMillis(minutes.toLong()))

    /** The day and month of date (a birth date, say) in the current year. */
    fun getDateOfThisYear(date: String?, format: String): Date? = shiftToYear(date, format, 0)

    fun getDateOfNextYear(date: String?, format: String): Date? = shiftToYear(date, format, 1)

    private fun shiftToYear(date: String?, format: String, yearsAhead: Int): Date? {
        val parsed = toDate(date, format) ?: return null
        val source = Calendar.getInstance().apply { time = parsed }
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) + yearsAhead)
            set(Calendar.MONTH, source.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, minOf(source.get(Calendar.DAY_OF_MONTH), getActualMaximum(Calendar.DAY_OF_MONTH)))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    /**
     * "just now", "5 min ago", "3 hrs ago", "2 days ago"; a week or older is the date itself in
     * olderFormat (default "dd MMM yyyy"). The date is server UTC when format ends in 'Z'.
     */
    fun getTimeAgo(context: Context?, date: String?, format: String, olderFormat: String? = null): String {
        val zone = if (format.endsWith("'Z'")) TimeZone.getTimeZone(UTC) else null
        val parsed = date?.let { parseLenient(it, format, zone) } ?: return date ?: ""
        val diff = System.currentTimeMillis() - parsed.time
        return when {
            diff < TimeUnit.MINUTES.toMillis(1) -> "just now"
            diff < TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(diff)} min ago"
            diff < TimeUnit.DAYS.toMillis(1) -> TimeUnit.MILLISECONDS.toHours(diff).let { "$it ${if (it == 1L) "hr" else "hrs"} ago" }
            diff < TimeUnit.DAYS.toMillis(7) -> TimeUnit.MILLISECONDS.toDays(diff).let { "$it ${if (it == 1L) "day" else "days"} ago" }
            else -> formatter(olderFormat ?: "dd MMM yyyy").format(parsed)
        }
    }

    @JvmName("getTimeAgoExt")
    fun Context?.getTimeAgo(date: String?, format: String): String = getTimeAgo(this, date, format, null)

    /** A "dd\nMMM" date with the day large and the month small. */
    fun getDateText(context: Context?, date: String?): CharSequence {
        val text = date ?: return ""
        val lineEnd = text.indexOf('\n')
        if (lineEnd < 0) return text
        return SpannableString(text).apply {
            setSpan(RelativeSizeSpan(1.4f), 0, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.8f), lineEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Millis since the fix was taken (elapsed-realtime clock when the fix carries it). */
    fun getLocationAge(location: Location): Long =
        if (location.elapsedRealtimeNanos > 0) {
            TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos)
        } else {
            System.currentTimeMillis() - location.time
        }

    // ---------------------------------------------------------------- pickers

    /** The picker last opened by setTime; its hour and minute are read in the OK callback. */
    @get:JvmName("timePickerInstance")
    lateinit var timePicker: MaterialTimePicker

    fun getTimePicker(): MaterialTimePicker = timePicker

    /**
     * Opens a 24-hour time picker titled title, preset to time (read with format) or to now, and
     * runs onOk when OK is pressed.
     */
    fun setTime(context: Context, title: String?, time: String?, format: String, onOk: View.OnClickListener) {
        val preset = Calendar.getInstance()
        toDate(time, format)?.let { preset.time = it }
        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(preset.get(Calendar.HOUR_OF_DAY))
            .setMinute(preset.get(Calendar.MINUTE))
            .setTitleText(title)
            .build()
        timePicker.addOnPositiveButtonClickListener(onOk)
        val activity = findActivity(context) as? FragmentActivity ?: return
        timePicker.show(activity.supportFragmentManager, "time_picker")
    }

    /** A month-and-year picker (the day field hidden) opening on today; the caller shows it. */
    fun createDatePickerDialogWithoutDateField(context: Context, listener: DatePickerDialog.OnDateSetListener? = null): DatePickerDialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
        if (dayId != 0) dialog.datePicker.findViewById<View>(dayId)?.visibility = View.GONE
        return dialog
    }

    /** The month picker with a neutral button (labelled clearText) that runs clearListener, as the task list clears its month filter. */
    fun createDatePickerDialogWithoutDateField(context: Context, listener: DatePickerDialog.OnDateSetListener?, clearListener: android.content.DialogInterface.OnClickListener?, clearText: String): DatePickerDialog =
        createDatePickerDialogWithoutDateField(context, listener).apply { setButton(android.content.DialogInterface.BUTTON_NEUTRAL, clearText, clearListener) }

    // ---------------------------------------------------------------- dialogs and messages

    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is android.content.ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private fun canShowDialog(context: Context?): Boolean {
        val activity = findActivity(context) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun buildAlert(
        context: Context, title: String?, message: String?,
        positive: DialogInterface.OnClickListener?, negative: DialogInterface.OnClickListener?,
        positiveText: String?, negativeText: String?, cancelable: Boolean
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
        builder.setPositiveButton(positiveText ?: context.getString(android.R.string.ok), positive)
        if (negative != null || negativeText != null) {
            builder.setNegativeButton(negativeText ?: context.getString(android.R.string.cancel), negative)
        }
        return builder
    }

    /**
     * A dialog that only its buttons close: the first listener goes with positiveText, the second
     * with negativeText. The negative button is left out when it has neither listener nor text;
     * a button without listener just closes the dialog. Null when the screen is gone.
     */
    fun showAlertWithAction(
        context: Context?, title: String?, message: String?,
        positiveCallBack: DialogInterface.OnClickListener?, negativeCallBack: DialogInterface.OnClickListener?,
        positiveText: String?, negativeText: String?
    ): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        return buildAlert(context, title, message, positiveCallBack, negativeCallBack, positiveText, negativeText, false).show()
    }

    /** The same dialog, optionally closable by back or an outside tap. */
    fun showAlertWithAction(
        context: Context?, title: String? = null, message: String?,
        onPositiveClick: DialogInterface.OnClickListener?, onNegativeClick: DialogInterface.OnClickListener?,
        positiveName: String?, negativeName: String?, cancelable: Boolean = false
    ): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        return buildAlert(context, title, message, onPositiveClick, onNegativeClick, positiveName, negativeName, cancelable).show()
    }

    /** The same dialog with an optional icon. */
    fun showAlertWithAction(
        context: Context?, title: String? = null, message: String?,
        positiveButtonClick: DialogInterface.OnClickListener?, negativeButtonClick: DialogInterface.OnClickListener?,
        positiveButtonName: String?, negativeButtonName: String?, @DrawableRes iconRes: Int = 0
    ): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        val builder = buildAlert(context, title, message, positiveButtonClick, negativeButtonClick, positiveButtonName, negativeButtonName, false)
        if (iconRes != 0) builder.setIcon(iconRes)
        return builder.show()
    }

    /** The same dialog; messageIsHtml renders the description as HTML. */
    fun showAlertWithAction(
        ctx: Context?, title: String? = null, description: String?,
        positiveBtnListener: DialogInterface.OnClickListener?, negativeBtnListener: DialogInterface.OnClickListener?,
        positiveButtonText: String?, negativeButtonText: String?, messageIsHtml: Boolean? = false
    ): AlertDialog? {
        if (ctx == null || !canShowDialog(ctx)) return null
        val builder = buildAlert(ctx, title, description, positiveBtnListener, negativeBtnListener, positiveButtonText, negativeButtonText, false)
        if (messageIsHtml == true && description != null) builder.setMessage(fromHtml(description))
        return builder.show()
    }

    /**
     * Three buttons: positive, negative and neutral, each with its text. stackButtons lays the
     * buttons one under another (for long labels).
     */
    fun showAlertWithAction(
        context: Context?, title: String?, message: String?,
        positiveCallBack: DialogInterface.OnClickListener?, negativeCallBack: DialogInterface.OnClickListener?,
        neutralCallBack: DialogInterface.OnClickListener?,
        positiveText: String?, negativeText: String?, neutralText: String?,
        cancelable: Boolean, stackButtons: Boolean
    ): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        val builder = buildAlert(context, title, message, positiveCallBack, negativeCallBack, positiveText, negativeText, cancelable)
        if (neutralCallBack != null || neutralText != null) builder.setNeutralButton(neutralText, neutralCallBack)
        val dialog = builder.show()
        if (stackButtons) {
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.parent as? LinearLayout)?.orientation = LinearLayout.VERTICAL
        }
        return dialog
    }

    /** An OK dialog that closes the screen, handing result (Activity.RESULT_OK by default) back. */
    fun showAlertWithFinish(context: Context, title: String? = null, message: String?, from: Int = Activity.RESULT_OK): AlertDialog? {
        if (!canShowDialog(context)) return null
        val activity = findActivity(context)
        return AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                activity?.setResult(from)
                activity?.finish()
            }.show()
    }

    /** An OK dialog that leaves the screen open. */
    fun showAlertWithoutFinish(context: Context?, title: String?, message: String?): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        return AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showDialogAlert(context: Context?, message: String?): AlertDialog? = showAlertWithoutFinish(context, null, message)

    /** Asks message with OK / Cancel and runs onConfirm on OK. */
    fun showConfirmPopUp(context: Context?, message: String?, onConfirm: () -> Unit): AlertDialog? {
        if (context == null || !canShowDialog(context)) return null
        return AlertDialog.Builder(context).setMessage(message).setCancelable(false)
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showErrorDialog(context: Context, responseBody: ResponseBody?): AlertDialog? =
        showAlertWithoutFinish(context, null, getErrorMessage(context, responseBody))

    fun showErrorDialogWithFinish(context: Context, responseBody: ResponseBody?): AlertDialog? =
        showAlertWithFinish(context, null, getErrorMessage(context, responseBody))

    /**
     * The server's message from an error body, shown as a toast (or a snackbar on view). A body with
     * forceLogin (the server no longer knows the session) clears the session and leads to the login screen.
     */
    fun showErrorMessage(context: Context, responseBody: ResponseBody?, view: View? = null) {
        val text = try {
            responseBody?.string()
        } catch (e: IOException) {
            null
        }
        val message = getErrorMessage(context, text?.toResponseBody())
        val forceLogin = try {
            JsonParser.parseString(text).asJsonObject.get("forceLogin")?.asBoolean == true
        } catch (e: Exception) {
            false
        }
        if (forceLogin) SessionExpired.showSeesionExpired(context, message)
        else if (view != null) showToast(context, message, view) else showToast(context, message)
    }

    /** Offers to open the GPS settings. */
    fun showGPSDisabledAlertToUser(context: Context?) {
        if (context == null) return
        showAlertWithAction(context, null, context.getString(R.string.change_settings),
            { dialog, _ ->
                dialog.dismiss()
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }, { dialog, _ -> dialog.dismiss() },
            context.getString(R.string.settings), context.getString(R.string.cancel))
    }

    /** Offers to open a file that was just saved. */
    fun showFileOpenAlert(context: Context?, file: File?) {
        if (context == null || file == null) return
        showAlertWithAction(context, file.name, context.getString(R.string.open_file),
            { dialog, _ ->
                dialog.dismiss()
                openFile(context, file.path)
            }, { dialog, _ -> dialog.dismiss() },
            context.getString(R.string.open_file), context.getString(R.string.cancel))
    }

    private fun applicationContext(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
    } catch (e: Exception) {
        null
    }

    /** A toast on the application context, from any thread. */
    fun showToast(message: String?) {
        showToast(applicationContext(), message)
    }

    /**
     * A snackbar on a resumed screen, a toast otherwise; from any thread. Null context or message
     * shows nothing.
     */
    fun showToast(context: Context?, message: String?) {
        if (context == null || message == null) return
        Handler(Looper.getMainLooper()).post {
            val activity = findActivity(context)
            val view = activity?.findViewById<View>(android.R.id.content)
            val resumed = (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
            if (view != null && resumed && !activity.isFinishing) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
            } else {
                Toast.makeText(context.applicationContext ?: context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    fun showToast(context: Context?, message: String?, length: Int) {
        if (context == null || message == null) return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context.applicationContext ?: context, message, length).show()
        }
    }

    /**
     * A snackbar on view's screen, or a toast when view is null. A view in a sheet or dialog puts it
     * on that window's root, above the sheet.
     */
    fun showToast(context: Context?, message: String?, view: View?) {
        if (message == null) return
        if (view == null) {
            showToast(context, message)
            return
        }
        Handler(Looper.getMainLooper()).post {
            val onScreen = view.rootView == findActivity(view.context)?.window?.decorView
            Snackbar.make(if (onScreen) view else view.rootView, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The server's message from an error body: {"message": "..."} or {"message": ["a", "b"]}
     * (joined by new lines); server_error when the body has none. Reads (consumes) the body.
     */
    fun getErrorMessage(context: Context, responseBody: ResponseBody?): String {
        val fallback = context.getString(R.string.server_error)
        val text = try {
            responseBody?.string()
        } catch (e: IOException) {
            null
        } ?: return fallback
        return try {
            val element = JsonParser.parseString(text)
            val message = if (element.isJsonObject) element.asJsonObject.get("message") else null
            when {
                message == null || message.isJsonNull -> fallback
                message.isJsonArray -> message.asJsonArray.joinToString("\n") { it.asString }
                message.isJsonPrimitive -> message.asString
                else -> fallback
            }
        } catch (e: Exception) {
            fallback
        }
    }

    /** For a failed call: the server's message of an HTTP error, no_network when offline. */
    fun getErrorMessage(context: Context, throwable: Throwable?): String = when (throwable) {
        is HttpException -> getErrorMessage(context, throwable.response()?.errorBody())
        is UnknownHostException, is SocketTimeoutException ->
            if (isNetworkConnected(context)) context.getString(R.string.server_error) else context.getString(R.string.no_network)
        is IOException -> context.getString(R.string.no_network)
        else -> context.getString(R.string.server_error)
    }

    /**
     * Records an analytics event (page, section, when, event) through the application's
     * analytics, and logs it.
     */
    fun saveAnlytics(context: Context?, page: String?, section: String?, actionOn: Long, event: String?) {
        Log("ANALYTICS", "$page | $section | $actionOn | $event")
        val application = context?.applicationContext as? BaseApplication ?: return
        val bundle = Bundle().apply {
            putString("page", page)
            putString("section", section)
            putLong("action_on", actionOn)
            putString("event", event)
        }
        try {
            application.logEvent((page ?: "event").take(40), bundle)
        } catch (e: Exception) {
            Log("ANALYTICS", e.message)
        }
    }

    // ---------------------------------------------------------------- views

    fun hideKeyBoard(context: Context?) {
        val activity = findActivity(context) ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** This app's page in the system settings (to grant a denied permission). */
    fun openSettings(context: Context?) {
        if (context == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun toggleView(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Makes a bottom sheet fill the screen height and open expanded. */
    fun setupFullHeight(bottomSheet: View?) {
        if (bottomSheet == null) return
        val params = bottomSheet.layoutParams
        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = params
        }
        try {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: IllegalArgumentException) {
            // not a child of a CoordinatorLayout with a bottom sheet behaviour
        }
    }

    fun getDimensions(context: Context, @DimenRes dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

    fun setTopMargin(view: View?, @DimenRes dimen: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = view.resources.getDimensionPixelSize(dimen)
        view.layoutParams = params
    }

    /** Puts a drawable at the end of the text (none for null); sizeDp scales it (0 keeps its own size). */
    fun addRightDrawable(textView: TextView?, @DrawableRes drawableRes: Int?, sizeDp: Int = 0) {
        if (textView == null) return
        addRightDrawable(textView, drawableRes?.let { ContextCompat.getDrawable(textView.context, it) }, sizeDp)
    }

    fun addRightDrawable(textView: TextView?, drawable: Drawable?, sizeDp: Int = 0) {
        if (textView == null) return
        sized(textView, drawable, sizeDp)
        textView.setCompoundDrawables(null, null, drawable, null)
        textView.compoundDrawablePadding = (4 * textView.resources.displayMetrics.density).toInt()
    }

    @JvmName("addRightDrawableExt")
    fun TextView.addRightDrawable(@DrawableRes drawableRes: Int, sizeDp: Int = 0) = addRightDrawable(this, drawableRes, sizeDp)

    fun addLeftDrawable(textView: TextView?, @DrawableRes drawableRes: Int, sizeDp: Int = 0) {
        if (textView == null) return
        val drawable = ContextCompat.getDrawable(textView.context, drawableRes)
        sized(textView, drawable, sizeDp)
        textView.setCompoundDrawables(drawable, null, null, null)
        textView.compoundDrawablePadding = (4 * textView.resources.displayMetrics.density).toInt()
    }

    private fun sized(view: View, drawable: Drawable?, sizeDp: Int) {
        if (drawable == null) return
        if (sizeDp > 0) {
            val px = (sizeDp * view.resources.displayMetrics.density / 2).toInt()
            drawable.setBounds(0, 0, px, px)
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth.coerceAtLeast(0), drawable.intrinsicHeight.coerceAtLeast(0))
        }
    }

    fun removeItemDecorations(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
    }

    @JvmName("removeItemDecorationsExt")
    fun RecyclerView?.removeItemDecorations() = removeItemDecorations(this)

    /** A lighter shade of color: factor 0 keeps it, 1 gives white. */
    fun lighter(color: Int, factor: Float): Int {
        val f = factor.coerceIn(0f, 1f)
        val channel = { c: Int -> (c + (255 - c) * f).toInt().coerceIn(0, 255) }
        return Color.argb(Color.alpha(color), channel(Color.red(color)), channel(Color.green(color)), channel(Color.blue(color)))
    }

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @get:JvmName("screenHeightValue")
    val screenHeight: Int
        get() = getScreenHeight()

    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = getScreenWidth()

    /** Height of the window the context belongs to, in pixels. */
    fun getWindowHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        val activity = findActivity(context)
        @Suppress("DEPRECATION")
        if (activity != null) activity.windowManager.defaultDisplay.getMetrics(metrics) else return getScreenHeight()
        return metrics.heightPixels
    }

    /** Greys a field out and stops input when disable is true. */
    fun disableInput(view: View?, disable: Boolean) {
        if (view == null) return
        view.isEnabled = !disable
        view.alpha = if (disable) 0.5f else 1f
        if (view is ViewGroup) for (i in 0 until view.childCount) disableInput(view.getChildAt(i), disable)
    }

    /** Adds (or removes) the required asterisk after a label. */
    fun setRequired(textView: TextView?, required: Boolean) {
        if (textView == null) return
        val asterisk = textView.context.getString(R.string.required_asterisk)
        val label = textView.text.toString().removeSuffix(asterisk).trimEnd()
        if (!required) {
            textView.text = label
            return
        }
        val text = SpannableString("$label $asterisk")
        text.setSpan(ForegroundColorSpan(Color.RED), text.length - asterisk.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    /** The resource name of a view's id ("package:id/name"), null for a view without id. */
    fun getId(view: View?): String? {
        if (view == null || view.id == View.NO_ID) return null
        return try {
            view.resources.getResourceName(view.id)
        } catch (e: Resources.NotFoundException) {
            view.id.toString()
        }
    }

    /** Marks a regularisation row as filled in (punch in, punch out and reason present). */
    @JvmStatic
    @BindingAdapter("isComplete")
    fun isComplete(view: ImageView, data: AttendanceRegularizeCustomResponse?) {
        val complete = data != null && (data.isDone == true ||
                (!data.punch_in.isNullOrBlank() && !data.punch_out.isNullOrBlank() && !data.reason.isNullOrBlank()))
        view.isSelected = complete
        view.setColorFilter(if (complete) Color.parseColor("#00cd37") else Color.LTGRAY)
    }

    /** Makes web addresses, mails and phone numbers in the text tappable. */
    fun clickableLink(textView: TextView?) {
        if (textView == null) return
        Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(html)

    // ---------------------------------------------------------------- text and numbers

    /** First letter upper case, the rest as it is. */
    fun capitalize(text: String?): String? =
        text?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** Every word with a capital first letter, the rest lower case. */
    fun capitalizeWords(text: String?): String =
        text.orEmpty().split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    fun toProperCase(text: String?): String = capitalizeWords(text)

    /** Keeps the digits and the decimal point of an amount typed with separators ("1,250.50" gives "1250.50"). */
    fun formatNumeric(text: String?): String {
        val cleaned = text.orEmpty().replace(Regex("[^\\d.]"), "")
        val dot = cleaned.indexOf('.')
        val single = if (dot < 0) cleaned else cleaned.substring(0, dot + 1) + cleaned.substring(dot + 1).replace(".", "")
        return single.trimEnd('.').ifEmpty { "0" }
    }

    @JvmName("formatNumericExt")
    fun String?.formatNumeric(): String = formatNumeric(this)

    /** A number without a needless ".0": 2.0 gives "2", 2.5 gives "2.5". */
    fun formatNumberToString(number: Number?): String {
        if (number == null) return ""
        val value = number.toDouble()
        return if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString()
        else BigDecimal(number.toString()).stripTrailingZeros().toPlainString()
    }

    /** At most two decimals, none for whole numbers: 3.0 gives "3", 3.456 gives "3.46". */
    fun fmtDouble(value: Double?): String = value?.let { DecimalFormat("0.##").format(it) } ?: "0"

    fun roundTo(value: Double, places: Int): Double =
        if (value.isNaN() || value.isInfinite()) value
        else BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP).toDouble()

    fun roundTo(value: Float, places: Int): Double = roundTo(value.toDouble(), places)

    @JvmName("roundToExt")
    fun Double.roundTo(places: Int): Double = roundTo(this, places)

    /** The string resource resId in locale (used to match keys written in English). */
    fun getLocaleStringResource(locale: Locale, resId: Int, context: Context): String {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }

    // ---------------------------------------------------------------- lists

    fun <T> mutableCopyOf(list: List<T>?): MutableList<T> = list?.let { ArrayList(it) } ?: ArrayList()

    @JvmName("mutableCopyOfExt")
    fun <T> List<T>?.mutableCopyOf(): MutableList<T> = mutableCopyOf(this)

    fun <T> List<T>?.toMutableCopy(): MutableList<T> = mutableCopyOf(this)

    fun <K, V> Map<K, V>?.toMutableCopy(): HashMap<K, V> = this?.let { HashMap(it) } ?: HashMap()

    /** A snapshot of list that later changes of list do not touch. */
    fun <T> copyOf(list: List<T>?): List<T> = list?.toList() ?: emptyList()

    /** Moves item to toIndex, shifting the others; nothing happens when item is absent. */
    fun <T> move(list: MutableList<T>, item: T, toIndex: Int) {
        val from = list.indexOf(item)
        if (from < 0) return
        list.removeAt(from)
        list.add(toIndex.coerceIn(0, list.size), item)
    }

    @JvmName("moveExt")
    fun <T> MutableList<T>.move(item: T, toIndex: Int) = move(this, item, toIndex)

    // ---------------------------------------------------------------- device and network

    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    fun isGpsEnabled(context: Context?): Boolean {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isMockLocation(location: Location?): Boolean {
        if (location == null) return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock
        else @Suppress("DEPRECATION") location.isFromMockProvider
    }

    @Suppress("DEPRECATION")
    fun isMyServiceRunning(context: Context?, serviceClass: Class<*>): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).orEmpty().any { it.service.className == serviceClass.name }
    }

    @SuppressLint("HardwareIds")
    fun getUniqueDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getBatteryPercentage(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return -1
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /** A maker's auto-start / battery screen exists on this device (see PowerSaverHelper). */
    fun isPowerSaverIntentAvailable(context: Context): Boolean = PowerSaverHelper.getPowerSaverIntent(context) != null

    fun startPowerSaverIntent(context: Context) {
        PowerSaverHelper.getPowerSaverIntent(context)?.let {
            if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        }
    }

    fun isInPowerSaving(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true

    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isIgnoringBatteryOptimizations(context.packageName) == true

    /** Asks the user to exempt the app from battery optimisation. */
    fun requestDisableBatteryOptimizations(activity: Activity) {
        PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(activity)?.let { activity.startActivity(it) }
    }

    fun isDeviceAdmin(context: Context, receiver: Class<*>): Boolean {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager ?: return false
        return dpm.isAdminActive(ComponentName(context, receiver))
    }

    fun copyToClipboard(context: Context?, toastContext: Context?, text: Any?) {
        if (context == null || text == null) return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("text", text as? CharSequence ?: text.toString()))
        showToast(toastContext ?: context, "Copied", Toast.LENGTH_SHORT)
    }

    /** Opens the dialler with number. */
    fun actionCall(context: Context?, number: String?) {
        if (context == null || number.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Registers listener for event; an exception inside it is logged instead of killing the socket thread. */
    fun safeOn(emitter: Emitter, event: String, listener: (Array<Any?>) -> Unit): Emitter =
        emitter.on(event) { args ->
            try {
                @Suppress("UNCHECKED_CAST")
                listener(args as Array<Any?>)
            } catch (e: Exception) {
                Log("SOCKET_$event", e.message)
            }
        }

    @JvmName("safeOnExt")
    fun Emitter.safeOn(event: String, listener: (Array<Any?>) -> Unit): Emitter = safeOn(this, event, listener)

    /** A plain notification with message, on the app's channel. */
    fun sendNotification(context: Context, message: String?, notificationId: Int = 0) {
        val channelId = com.ixvator.base.Constants.CHANNEL_ID
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
    }

    fun getAssetJsonData(context: Context, filename: String?): String? = try {
        context.assets.open(filename!!).use { String(it.readBytes(), StandardCharsets.UTF_8) }
    } catch (e: Exception) {
        null
    }

    // ---------------------------------------------------------------- images

    private val avatarColors = intArrayOf(
        0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt(),
        0xFFBA68C8.toInt(), 0xFF4DB6AC.toInt(), 0xFFF06292.toInt(), 0xFF7986CB.toInt()
    )

    /** Up to two initials of name: "Asha Rao" gives "AR", "asha" gives "A". */
    private fun initials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase(Locale.getDefault()) }

    /**
     * A round avatar with the initials of name, coloured by id (or by the name when id is null),
     * so one person keeps one colour.
     */
    fun getDrawableFromText(context: Context, name: String?, id: Int? = null): Drawable {
        val size = 120
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val key = id ?: name.orEmpty().hashCode()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = avatarColors[Math.floorMod(key, avatarColors.size)] }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        val text = initials(name)
        if (text.isNotEmpty()) {
            paint.color = Color.WHITE
            paint.textSize = size * 0.4f
            paint.textAlign = Paint.Align.CENTER
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            canvas.drawText(text, size / 2f, size / 2f + bounds.height() / 2f, paint)
        }
        return BitmapDrawable(context.resources, bitmap)
    }

    private fun loadInto(view: ImageView?, url: Any?, placeholder: Drawable?, error: Drawable?,
                         circle: Boolean = false, fadeMillis: Int = 0, sizeMultiplier: Float = 1f) {
        if (view == null) return
        val context = view.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if (url == null || (url is String && url.isBlank())) {
            view.setImageDrawable(error ?: placeholder)
            return
        }
        var request = GlideApp.with(view).load(url).placeholder(placeholder).error(error ?: placeholder)
        if (circle) request = request.transform(CircleCrop())
        if (fadeMillis > 0) request = request.transition(DrawableTransitionOptions.withCrossFade(fadeMillis))
        if (sizeMultiplier in 0.01f..0.99f) request = request.sizeMultiplier(sizeMultiplier)
        request.into(view)
    }

    /** Loads url into view; a missing url shows errorDrawable (or the placeholder). */
    fun load(view: ImageView?, url: String?, placeholderDrawable: Drawable? = null, errorDrawable: Drawable? = placeholderDrawable) =
        loadInto(view, url, placeholderDrawable, errorDrawable)

    /** Shows a drawable resource. */
    fun load(view: ImageView?, @DrawableRes drawableRes: Int) {
        view?.setImageResource(drawableRes)
    }

    /** Loads url with error shown while loading and on failure. */
    fun load(view: ImageView?, url: String?, error: Drawable?) = loadInto(view, url, error, error)

    fun load(view: ImageView?, url: String?, requestOptions: RequestOptions) {
        if (view == null) return
        GlideApp.with(view).load(url).apply(requestOptions).into(view)
    }

    /** Loads url cropped to a circle. */
    fun load(imageView: ImageView?, url: String?, circularDrawable: Drawable?, errorG: Drawable?, circleCrop: Boolean = true) =
        loadInto(imageView, url, circularDrawable, errorG, circle = circleCrop)

    /** Loads a reduced image (sizeMultiplier of the view's size). */
    fun load(view: ImageView?, url: String?, placeholderImage: Drawable?, errorImage: Drawable?, sizeMultiplier: Float = 1f) =
        loadInto(view, url, placeholderImage, errorImage, sizeMultiplier = sizeMultiplier)

    /** Loads url fading in over fadeMillis. */
    fun load(image: ImageView?, urlString: String?, placeHolder: Drawable?, errorHolder: Drawable?, fadeMillis: Int = 0) =
        loadInto(image, urlString, placeHolder, errorHolder, fadeMillis = fadeMillis)

    @JvmName("loadExt")
    fun ImageView?.load(url: String?, placeholder: Drawable? = null) = loadInto(this, url, placeholder, placeholder)

    /** A local file, uri or url, with the placeholder image. */
    fun loadFile(view: ImageView?, file: Any?) {
        val placeholder = view?.context?.let { ContextCompat.getDrawable(it, R.drawable.placeholder) }
        loadInto(view, file, placeholder, placeholder)
    }

    /** The icon of a file's type, chosen by the end of its name. */
    @DrawableRes
    private fun fileTypeIcon(name: String?): Int {
        val n = name.orEmpty().lowercase(Locale.ROOT).substringBefore('?')
        return when {
            n.endsWith(".png") -> R.drawable.ic_png
            n.endsWith(".gif") -> R.drawable.ic_gif
            n.endsWith(".pdf") -> R.drawable.ic_pdf
            n.endsWith(".zip") || n.endsWith(".rar") -> R.drawable.ic_zip
            n.endsWith(".txt") -> R.drawable.ic_txt
            n.endsWith(".ai") -> R.drawable.ic_ai
            n.endsWith(".xls") || n.endsWith(".xlsx") || n.endsWith(".csv") -> R.drawable.ic_xls
            n.endsWith(".doc") || n.endsWith(".docx") -> R.drawable.ic_doc
            n.endsWith(".mp3") -> R.drawable.ic_mp3
            n.endsWith(".ppt") || n.endsWith(".pptx") -> R.drawable.ic_ppt
            n.endsWith(".avi") -> R.drawable.ic_avi
            n.endsWith(".mkv") -> R.drawable.ic_mkv
            n.endsWith(".psd") -> R.drawable.ic_psd
            else -> R.drawable.ic_other
        }
    }

    private fun isImageName(name: String?): Boolean {
        val n = name.orEmpty().lowercase(Locale.ROOT).substringBefore('?')
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp") || n.endsWith(".bmp")
    }

    /** A picked file's row icon: the picture itself for images, else its type icon. */
    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, fileName: String?) {
        if (isImageName(fileName) && fileName != null && File(fileName).exists()) loadFile(view, File(fileName))
        else view.setImageResource(fileTypeIcon(fileName))
    }

    /** The type icon for url (images show the image itself). */
    fun loadMimeTypeImage(view: ImageView?, url: String?) {
        if (view == null) return
        if (isImageName(url)) loadFile(view, url) else view.setImageResource(fileTypeIcon(url))
    }

    @JvmName("loadMimeTypeImageExt")
    fun ImageView?.loadMimeTypeImage(url: String?) = loadMimeTypeImage(this, url)

    /** Shows an image url full size in a dialog. */
    fun showImage(context: Context?, url: String?) {
        if (context == null || url.isNullOrBlank() || !canShowDialog(context)) return
        val image = ImageView(context).apply { adjustViewBounds = true }
        AlertDialog.Builder(context).setView(image)
            .setPositiveButton(context.getString(android.R.string.ok)) { d, _ -> d.dismiss() }
            .show()
        loadFile(image, url)
    }

    // ---------------------------------------------------------------- files

    /** The MIME type of a content or file uri; null when unknown. */
    fun getMimeType(context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) return context?.contentResolver?.getType(uri)
        return getMimeType(uri.toString())
    }

    fun getMimeType(file: File?, context: Context?): String? = file?.let { getMimeType(context, Uri.fromFile(it)) }

    /** The MIME type of a path or url from its extension ("a/b.PDF" gives "application/pdf"). */
    fun getMimeType(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)?.takeIf { it.isNotEmpty() }
            ?: url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        if (extension.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }

    @JvmName("getMimeTypeExt")
    fun String?.getMimeType(): String? = getMimeType(this)

    private fun uriFor(context: Context, file: File): Uri = try {
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: IllegalArgumentException) {
        Uri.fromFile(file)
    }

    /** Opens a local file in an app that views its type. */
    fun openFile(context: Context?, path: String?) {
        if (context == null || path.isNullOrBlank()) return
        val file = File(path)
        if (!file.exists()) {
            showToast(context, context.getString(R.string.file_open_error))
            return
        }
        val type = getMimeType(path)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uriFor(context, file), type ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        else showToast(context, context.getString(R.string.file_manager_not_found_error))
    }

    /** Hands a remote file to an app that views its type. */
    fun openFileFromUrl(context: Context?, url: String?, mimeType: String?) {
        if (context == null || url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimeType ?: getMimeType(url) ?: "*/*")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        else showToast(context, context.getString(R.string.file_manager_not_found_error))
    }

    private fun downloadsDir(context: Context): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")).apply { mkdirs() }

    /**
     * Saves a download as fileName in the app's downloads and emits the file; a failed response
     * or an unwritable file ends in an error.
     */
    fun saveFileFromUrl(context: Context?, response: Response<ResponseBody>?, fileName: String?): Observable<File> =
        Observable.fromCallable {
            val body = response?.body()
            if (context == null || response == null || !response.isSuccessful || body == null) {
                throw IOException("Download failed: ${response?.code()}")
            }
            val name = fileName?.takeIf { it.isNotBlank() } ?: "download"
            val file = File(downloadsDir(context), File(name).name)
            body.byteStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            file
        }

    /** Writes bitmap as a JPEG named fileName in the cache; null when it cannot be written. */
    fun getFileFromBitmap(bitmap: Bitmap?, context: Context, fileName: String): File? {
        if (bitmap == null) return null
        val file = File(context.cacheDir, fileName)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: IOException) {
            null
        }
    }

    private fun enqueue(context: Context, url: String, fileName: String): Long? {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        return try {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            manager.enqueue(request)
        } catch (e: Exception) {
            Log("DOWNLOAD", e.message)
            null
        }
    }

    /** Downloads url as fileName into the app's downloads with the system download manager. */
    fun download(context: Context?, url: String?, fileName: String?, view: View? = null) {
        if (context == null || url.isNullOrBlank()) return
        if (!isNetworkConnected(context)) {
            showToast(context, context.getString(R.string.no_network), view)
            return
        }
        val name = fileName?.takeIf { it.isNotBlank() } ?: url.substringBefore('?').substringAfterLast('/')
        if (enqueue(context, url, name) != null) showToast(context, "Downloading $name", view)
        else showToast(context, context.getString(R.string.server_error), view)
    }

    /**
     * Opens fileName from the app's downloads, downloading url first when it is not there (or
     * always, with replaceExisting); the file opens when the download completes.
     */
    fun openWhenDownloaded(context: Context?, url: String?, fileName: String?, view: View? = null, replaceExisting: Boolean = false) {
        if (context == null || url.isNullOrBlank()) return
        val name = fileName?.takeIf { it.isNotBlank() } ?: url.substringBefore('?').substringAfterLast('/')
        val target = File(downloadsDir(context), name)
        if (target.exists() && !replaceExisting) {
            openFile(context, target.path)
            return
        }
        if (!isNetworkConnected(context)) {
            showToast(context, context.getString(R.string.no_network), view)
            return
        }
        if (target.exists()) target.delete()
        val id = enqueue(context, url, name) ?: return
        showToast(context, "Downloading $name", view)
        val appContext = context.applicationContext
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                appContext.unregisterReceiver(this)
                openFile(context, target.path)
            }
        }
        ContextCompat.registerReceiver(appContext, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
    }
}
