/*
 * Feeds a RecyclerView with trip rows, one card per MyTeamTripRowsItem, plus an optional loading
 * row at the end for paging. The adapter and its inner holders share the datas list. addLoading
 * appends a placeholder item and raises isLoaderVisible, so getItemViewType reports the last
 * position as the loading type until removeLoading drops it. Each bound card formats the date,
 * distance, duration and start and end times, colours the distance badge by processing state, and
 * passes taps to the RowSelectionListener with an action code and the row's DID. A separate export
 * routine copies a file into the public Downloads folder on a background coroutine and reports the
 * result with a toast.
 */
package com.ixvator.hrms.adapters.trip

import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewTripHistoryBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.trip.utils.TripAuditLogger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller's datas list is mutated in place by addLoading and removeLoading, so the adapter and
 * the caller see the same rows.
 */
class TripHistoryAdapter(
    val context: Context,
    val datas: MutableList<MyTeamTripRowsItem> = mutableListOf(),
    private val listner: RowSelectionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The loading type is 0 and the normal type is 1; the values are only compared with each
     * other.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
    /**
     * True between addLoading and removeLoading; while it is set, the last position is drawn as
     * the loading row.
     */
    private var isLoaderVisible: Boolean = false
    init {
        TripAuditLogger.init(context)
    }

    /**
     * Read on every bind: 1 fills the heading with the employee name, and only 0 allows the
     * remarks icon.
     */
    var index = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // The loading row gets the plain item_loading layout with nothing bound, while every other
        // row gets the trip card binding.
        return if (viewType == VIEW_TYPE_LOADING) {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        } else {
            val binding =
                RowNewTripHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false);
            ViewHolder(binding)
        }
    }

    /**
     * With 10 real rows and the loader shown, datas.size is 11, so position 10 is the loading type
     * and positions 0 to 9 are normal.
     */
    override fun getItemViewType(position: Int) =
        if (isLoaderVisible) {
            if (position == datas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }


    override fun getItemCount() = datas.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * A negative position gives null, which is how removeLoading handles an empty list, where size
     * - 1 is -1.
     */
    fun getItem(position: Int): MyTeamTripRowsItem? {
        return if (position >= 0)
            datas[position]
        else
            null
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty placeholder item makes getItemCount include the loading row.
        datas.add(MyTeamTripRowsItem())
        notifyItemInserted(datas.size - 1)
    }

    /**
     * Call this only after addLoading, because it removes whatever item is last without checking
     * that it is the placeholder.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position: Int = datas.size - 1
        val item = getItem(position)
        if (item != null) {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class ViewHolder(var binding: RowNewTripHistoryBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated layout, so the else branch below can undo
         * colours that an earlier bind left on a recycled holder.
         */
        private val defaultKmBackground = binding.tvKm.background
        private val defaultKmTextColors = binding.tvKm.textColors

        override fun onBind(position: Int) {
            super.onBind(position)
            val data = datas[position]

            // DATE must not be null. A yyyy-MM-dd value becomes three newline-separated parts: day
            // of month, short month name and weekday name.
            val dob = CommonUtils.convertDateString(data.DATE!!, "yyyy-MM-dd", "dd\nMMM\nEEEE")
            val arrDate = dob?.split("\n")
            // The three views are set only when all three parts come back; otherwise they keep
            // whatever a previous bind put there.
            if (arrDate?.size ?: 0 == 3) {
                binding.tvMonth.text = arrDate?.get(1)
                binding.tvDate.text = arrDate?.get(0)
                binding.tvDay.text = arrDate?.get(2)
            }

            // INVISIBLE rather than GONE keeps the label's space, so the card layout does not
            // shift between planned and unplanned rows.
            if (data.scheduledId == 0) {
                binding.tvTripStatus.visibility = View.INVISIBLE
            } else {
                binding.tvTripStatus.visibility = View.VISIBLE
                binding.tvTripStatus.text = context.getString(R.string.planned)
            }

            // The explicit null clears a name that a recycled holder may still show.
            if (index == 1) binding.tvHeading.text =
                data.kmEmployeeDetails?.EMPLOYEENAME else binding.tvHeading.text = null
            // OSRM_STATUS 1 picks DISTANCE_OSRM, and any other value picks DISTANCE; for example,
            // 12.5 becomes "12.5 km".
            binding.tvKm.text = StringBuilder().apply {
                if (data.OSRM_STATUS == 1) append(data.DISTANCE_OSRM) else append(data.DISTANCE)
            }.append(" km").toString()

            // Fetched fresh on each bind and tinted with SRC_IN, so the grey rounded shape takes
            // the status colour but keeps its outline.
            val myIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)
            // Only 0 and 1 restyle the badge. Other values restore the background and text colour
            // from the layout.
            when (data.ISPROCESSED) {
                0 -> {
                    myIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.pending_approval_background),
                        BlendModeCompat.SRC_IN
                    )
                    binding.tvKm.background = myIcon
                    binding.tvKm.setTextColor(ContextCompat.getColor(context, R.color.pending_approval))
                }
                1 -> {
                    myIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.approved_approval_background),
                        BlendModeCompat.SRC_IN
                    )
                    binding.tvKm.background = myIcon
                    binding.tvKm.setTextColor(ContextCompat.getColor(context, R.color.clockin_green))
                }
                else -> {
                    binding.tvKm.background = defaultKmBackground
                    binding.tvKm.setTextColor(defaultKmTextColors)
                }
            }
            binding.tvTime.text = getHours(data)

            // The stored "timezone" preference is passed for both ends. Each ISO-style timestamp
            // is shown as 12-hour time with an AM/PM marker, joined by " - ".
            val timeZone = MySharedPrefrences.getStringKey(context, "timezone")
            binding.tvTimings.text = String.format(
                Locale.getDefault(),
                "%s - %s",
                CommonUtils.convertDateString(
                    data.TIMESTART,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa",
                    timeZone
                ),
                CommonUtils.convertDateString(
                    data.TIMEEND,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa",
                    timeZone
                )
            )
            // Remarks icon only shows on own trips without remarks when end-of-trip remarks are enabled
            binding.ivRemarks.visibility =
                if ((!data.TRIPREMARKS.isNullOrEmpty() || index != 0) || MySharedPrefrences.getIntegerKey(
                        context, "trip_end_remarks"
                    ) != 1
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Action code 1 means the remarks icon and 2 means the whole row; a null DID is sent
            // as -1. The position is captured at bind time.
            binding.ivRemarks.setOnClickListener {
                listner.onRowSelected(position, 1, "request",data.DID?:-1)
            }

            binding.ivAuditLog.visibility = View.GONE

            binding.ivAuditLog.setOnClickListener {
                val logFile: File? = null

                if (logFile != null) {

                    exportAuditLogToDownloads(logFile)
                }
            }


            binding.root.setOnClickListener {
                listner.onRowSelected(position, 2, "request", data.DID ?: -1)
            }


        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {}
    }

    /**
     * Both timestamps are parsed with the same formatter, so any time zone it applies cancels out
     * in the difference. Whole days are taken out first, and hours and minutes come from the
     * remainder.
     */
    private fun getHours(attendance: MyTeamTripRowsItem): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        try {
            val d1 = sdf.parse(attendance.TIMESTART!!)
            val d2 = sdf.parse(attendance.TIMEEND!!)
            // Example: 9,000,000 ms gives diffDays 0, diffHours 2 and diffMin 30. If the end is
            // before the start, -5,400,000 ms gives -1 and -30, which become 1 and 30 below.
            val diff = d2.time - d1.time

            val diffDays = diff / (24 * 60 * 60 * 1000)
            val diffHours = (diff - diffDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val diffMin = (diff - diffDays * (1000 * 60 * 60 * 24) - diffHours * (1000 * 60 * 60)) / (1000 * 60)
            val positiveHours = if (diffHours < 0) -diffHours else diffHours
            val positiveMin = if (diffMin < 0) -diffMin else diffMin
            // When the hours are zero only minutes are shown, for example 45 with the minutes
            // string.
            return if (positiveHours > 0) {
                String.format(
                    "%d %s %d %s",
                    positiveHours,
                    context.getString(R.string.hours),
                    positiveMin,
                    context.getString(R.string.minutes)
                )
            } else {
                String.format("%d %s", positiveMin, context.getString(R.string.minutes))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String.format(Locale.getDefault(),"%s hrs",context.getString(R.string.hrs_00))
    }



    /**
     * Runs on the IO dispatcher so the file copy stays off the main thread; both the success and
     * the failure are reported on Main.
     */
    private fun exportAuditLogToDownloads(activeLogFile: File) {
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // Before Android Q the file is copied straight into the public Downloads
                // directory, replacing any file with the same name, and then media-scanned so
                // other apps can see it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    val downloads =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val destFile = File(downloads, activeLogFile.name)
                    activeLogFile.copyTo(destFile, overwrite = true)
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(destFile.absolutePath),
                        null,
                        null
                    )
                } else {
                    // From Q onward a Downloads MediaStore row is inserted with IS_PENDING set to
                    // 1, so other apps do not see a half-written file until the flag is cleared
                    // below.
                    val resolver = context.contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, activeLogFile.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "text/csv")
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    // A null insert is turned into an exception so that it takes the same failure
                    // toast path as an I/O error.
                    val uri = resolver.insert(collection, values)
                        ?: throw Exception("MediaStore insert returned null")

                    resolver.openOutputStream(uri)?.use { out ->
                        activeLogFile.inputStream().use { input -> input.copyTo(out) }
                    }


                    // Clearing the values first means the update sends only IS_PENDING = 0, which
                    // publishes the finished file.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }


                // The toast must run on the main thread, so the coroutine switches context just
                // for it.
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(context, "Saved to Downloads: ${activeLogFile.name}")
                }
            } catch (e: Exception) {
                // Any exception from either branch is reported with its message instead of
                // crashing the coroutine.
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(context, "Export failed: ${e.message}")
                }
            }
        }
    }

}
