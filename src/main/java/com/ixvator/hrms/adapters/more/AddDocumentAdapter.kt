/*
 * Backs a list of document rows, each with a name, an end date, a reminder date and an optional
 * chosen file, on a RecyclerView over a caller-supplied mutable list. Each bind fills the row from
 * its AddDocumentRequestItem, including errors read from the item's error map. Button clicks go to
 * the OnItemClick listener with a position and either the item or null. Picking a date writes the
 * value straight back into the item. addItem and removeItem re-notify neighbouring rows, because
 * the add and delete buttons of every row depend on the row count and on which row is last.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.AddDocumentRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowAddDocumentBinding

class AddDocumentAdapter(
    private val context: Context,
    private val data: MutableList<AddDocumentRequestItem>? = mutableListOf(),
    private val listener: OnItemClick,
    private val catId: Int?,
) :
    RecyclerView.Adapter<AddDocumentAdapter.ViewHolder>() {

    /**
     * Keys into each item's error map; a row shows the message stored under a key.
     */
    companion object {
        const val ERROR_DOCUMENT_NAME = "document_name"
        const val ERROR_END_DATE = "end_date"
        const val ERROR_REMINDER_DATE = "reminder_date"
        const val ERROR_REASON = "reason"
        const val ERROR_FILE = "file"
    }

    // Shared by all rows so that only one picker is open at a time
    private var datePicker: MaterialDatePicker<Long>? = null

    inner class ViewHolder(val binding: RowAddDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            // Throws if pos is out of range; item is null only when the adapter was given a null
            // list.
            val item = data?.get(pos)
            binding.document = item
            binding.executePendingBindings()

            Log.v("MyDocuments", Gson().toJson(data))

            // The add-proof click carries the item, while the view click passes null, so the
            // listener must tell the two apart by the clicked view.
            binding.btnAddProof.setOnClickListener { listener.onClick(it, adapterPosition, item) }

            binding.btnView.visibility = if (item?.filePath.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btnView.setOnClickListener { listener.onClick(it, adapterPosition, null) }

            // The click reads adapterPosition when tapped, so the picker edits the row's current
            // position after earlier inserts or removals.
            binding.tiEndDate.editText?.setOnClickListener { showDatePicker(adapterPosition,binding.tiEndDate) }

            // The item stores "yyyy-MM-dd HH:mm:ss" and the field shows "dd-MM-yyyy"; "0000-00-00"
            // counts as no date. The else branch clears the field so a recycled view does not keep
            // another row's date.
            if (!item?.enddate.isNullOrEmpty() && !item?.enddate.equals("0000-00-00",true))
                binding.tiEndDate.editText?.setText(
                    CommonUtils.convertDateString(
                        item?.enddate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MM-yyyy"
                    )
                )
            else
                binding.tiEndDate.editText?.text = null

            binding.tiReminderDate.editText?.setOnClickListener { showDatePicker(adapterPosition,binding.tiReminderDate) }

            if (!item?.reminderdate.isNullOrEmpty() && !item?.reminderdate.equals("0000-00-00",true))
                binding.tiReminderDate.editText?.setText(
                    CommonUtils.convertDateString(
                        item?.reminderdate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MM-yyyy"
                    )
                )
            else
                binding.tiReminderDate.editText?.setText(null)

            // Reset first, because a recycled view may still show a previous row's file error.
            binding.tvFileErrorMessage.visibility = View.GONE
            binding.tiDocumentName.error = item?.error?.get(ERROR_DOCUMENT_NAME)

            // The chosen file is hidden only when its buffer is an empty string
            if (item?.uploaddocument != null && item.uploaddocument?.buffer?.isEmpty() != true) {
                binding.llChooseFile.visibility = View.VISIBLE
                binding.tvFileLabel.visibility = View.GONE
                binding.ivFileType.visibility = View.VISIBLE
                binding.tvFilename.text = item.uploaddocument?.originalname
                // Matches the extension anywhere in the name, ignoring case, in the order pdf,
                // jpg/jpeg, png, so "scan.pdf.png" gets the pdf icon; any other name hides the
                // icon.
                if (item.uploaddocument?.originalname?.contains("pdf", true) == true) {
                    binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                } else if (item.uploaddocument?.originalname?.contains(
                        "jpg",
                        true
                    ) == true || item.uploaddocument?.originalname?.contains(
                        "jpeg",
                        true
                    ) == true
                ) {
                    binding.ivFileType.setImageResource(R.drawable.ic_jpg)
                } else if (item.uploaddocument?.originalname?.contains("png", true) == true) {
                    binding.ivFileType.setImageResource(R.drawable.ic_png)
                } else {
                    binding.ivFileType.visibility = View.GONE
                }
            } else {
                binding.llChooseFile.visibility = View.GONE
                binding.tvFileLabel.visibility = View.VISIBLE
                // The file error is only shown while no file is chosen.
                if (!item?.error?.get(ERROR_FILE).isNullOrEmpty()) {
                    binding.tvFileErrorMessage.text = item?.error?.get(ERROR_FILE)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                }
            }

            // Clears the chosen file and rebinds the row, which then shows the file label and any
            // file error again.
            binding.ivDelete.setOnClickListener {
                item?.uploaddocument = null
                if (adapterPosition != RecyclerView.NO_POSITION) notifyItemChanged(adapterPosition)
            }

            binding.btnAdd.setOnClickListener { listener.onClick(it, pos, null) }
            binding.btnDelete.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) removeItem(adapterPosition)
            }
            // Delete is shown only with more than one row, so the last row cannot be removed from
            // the row itself. Add is shown only on the final row and only when that item has no
            // fid.
            binding.btnDelete.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
            binding.btnAdd.visibility =
                if (pos == itemCount - 1 && (item?.fid == null)) View.VISIBLE else View.GONE

            Log.v("MyDocuments $pos", Gson().toJson(item))
        }

        private fun showDatePicker(position: Int,view:View) {
            // Ignores taps while a picker from any row is still showing.
            if (datePicker?.isVisible == true) return
            // Opens on the date already in the clicked field, parsed as UTC from "dd-MM-yyyy", or
            // else on today in UTC.
            val dateInMillis =
                if (view.id == R.id.ti_end_date) {
                    if (binding.tiEndDate.editText?.text.toString().isNotEmpty()) {
                        CommonUtils.getUTCDateTimeMillisFromString(
                            binding.tiEndDate.editText?.text.toString(),
                            "dd-MM-yyyy"
                        )
                    } else {
                        MaterialDatePicker.todayInUtcMilliseconds()
                    }
                }else{
                    if (binding.tiReminderDate.editText?.text.toString().isNotEmpty()) {
                        CommonUtils.getUTCDateTimeMillisFromString(
                            binding.tiReminderDate.editText?.text.toString(),
                            "dd-MM-yyyy"
                        )
                    } else {
                        MaterialDatePicker.todayInUtcMilliseconds()
                    }
                }

            datePicker = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText(context.getString(R.string.select_date))
                .setSelection(dateInMillis).build()

            // Writes the display text to the field and the stored format to the item at the
            // position captured when the picker opened.
            datePicker?.addOnPositiveButtonClickListener {
                if (view.id == R.id.ti_end_date) {
                    binding.tiEndDate.editText?.setText(
                        CommonUtils.getFormattedDateFromTimestamp(
                            it, "dd-MM-yyyy"
                        )
                    )
                    val item = data?.get(position)
                    item?.enddate = CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd HH:mm:ss"
                    )
                }else{
                    binding.tiReminderDate.editText?.setText(
                        CommonUtils.getFormattedDateFromTimestamp(
                            it, "dd-MM-yyyy"
                        )
                    )
                    val item = data?.get(position)
                    item?.reminderdate = CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd HH:mm:ss"
                    )
                }

            }
            // Requires the adapter's context to be an AppCompatActivity, or the cast throws.
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager,
                javaClass.simpleName
            )
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowAddDocumentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    /**
     * The new item carries the adapter's catId. Rebinding rows 0 to count-2 moves the add button
     * to the new last row and shows delete buttons; going from 1 to 2 rows, row 0 loses add and
     * gains delete.
     */
    fun addItem() {
        data?.add(AddDocumentRequestItem(cATID = catId))
        notifyItemInserted(itemCount - 1)
        notifyItemRangeChanged(0, itemCount - 1)
    }

    /**
     * After removal the new last row is rebound so it picks up the add button. With 2 rows,
     * removing either one rebinds row 0, which then hides delete because the count is 1.
     */
    fun removeItem(pos: Int) {
        notifyItemRemoved(pos)
        data?.removeAt(pos)
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Returns the live item, not a copy, and throws on an out-of-range position.
     */
    fun getItemAtPos(pos: Int): AddDocumentRequestItem? {
        return data?.get(pos)
    }

    fun getItems(): MutableList<AddDocumentRequestItem> {
        Log.v("MyDocuments", Gson().toJson(data))
        // Hands the list through CommonUtils.copyOf into a new mutable list, or returns an empty
        // list when the adapter has no list.
        return data?.let { CommonUtils.copyOf(it) }?.toMutableList() ?: mutableListOf()
    }

}
