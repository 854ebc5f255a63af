/*
 * Renders travel-desk bookings as expandable RecyclerView rows with category, reservation date,
 * booking ID, booker, a coloured status badge, headline departure and arrival fields, and a nested
 * list of the other form fields. onBind sorts each item's form fields, takes the first two as
 * headline fields, and passes the rest as SectionItem entries to MakerAndCheckerAdapter, turning
 * file-like values into attachment links. A tap on the attachment count sends the item's
 * attachements list to the OnItemClick listener. A tap on the row flips the item's isExpanded flag
 * and rebinds that row.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.pojo.traveldesk.FORMFEILDSItem
import com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCollapsingTravedeskCategoryBinding
import com.ixvator.trip.utils.Utils

class TraveldeskDetailAdapter(
    private val context: Context,
    private val data: List<TravelDeskItemsItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<TraveldeskDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowCollapsingTravedeskCategoryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: RowCollapsingTravedeskCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = data[position]

            binding.tvCategoryName.text = item.categorydetails?.categoryname
            // Parses the reservation date with the UTC pattern that has milliseconds and shows it
            // as day-month-year. The result for an unparsable value depends on
            // CommonUtils.convertDateString.
            binding.tvDateOfReservation.text =
                CommonUtils.convertDateString(item.reservationdate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy")
            binding.tvBookingID.text = item.bookingid
            binding.tvBookedBy.text = item.bookingby?.employeename

            val tempList = arrayListOf<SectionItem>()

            // Sorts the item's own list in place by defaultorder with null orders first, so later
            // binds find it already ordered. Lists of zero or one entries need no sort.
            if (item.formfeilds.size > 1) {
                item.formfeilds.sortBy { it?.defaultorder }
            }

            // After sorting, the first two fields are shown as departure and arrival. The list
            // needs at least two entries, or indexing throws.
            binding.tvDepartFromLabel.text = item.formfeilds[0].fieldname
            binding.tvDepartFrom.text = item.formfeilds[0].fieldvalue
            binding.tvArriveAtLabel.text = item.formfeilds[1].fieldname
            binding.tvArriveAt.text = item.formfeilds[1].fieldvalue

            // Only fields for which CommonUtils.isGreaterThan(index, 1) returns true enter the
            // section list. Its result is nullable, and null counts as false.
            item.formfeilds.forEachIndexed { index, it ->
                if (CommonUtils.isGreaterThan(index, 1) == true) {
                    // A file value shows its last path segment and links under the attachments
                    // path: trips/ticket.pdf shows ticket.pdf and links to Constants.bucketURL +
                    // /files/attachments/trips/ticket.pdf.
                    if (checkForFile(it))
                        tempList.add(
                            SectionItem(it.fieldname, it.fieldvalue?.split("/")?.last(), link = Constants.bucketURL + "/files/attachments/" + it.fieldvalue))
                    else
                        tempList.add(SectionItem(it.fieldname, it.fieldvalue))
                }
            }

            // Status 0, 1 and 2 map to pending, booked and cancelled, each with its own background
            // and text colour. A null status or any other number leaves the badge as it is.
            item.status?.let {
                when (it) {
                    0 -> {
                        binding.tvBookingStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.filled_pending_approval_background_2dp
                            )
                        binding.tvBookingStatus.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.pending_approval
                            )
                        )

                        binding.tvBookingStatus.text = binding.root.context.getString(R.string.pending)
                    }
                    1 -> {
                        binding.tvBookingStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.filled_approved_background_2dp
                            )
                        binding.tvBookingStatus.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.clockin_green
                            )
                        )

                        binding.tvBookingStatus.text = binding.root.context.getString(R.string.booked)
                    }
                    2 -> {
                        binding.tvBookingStatus.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.filled_rejected_background_2dp
                            )
                        binding.tvBookingStatus.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.clockin_red
                            )
                        )

                        binding.tvBookingStatus.text = binding.root.context.getString(R.string.cancelled)
                    }
                }
            }


            /*** recyclerview data ***/
            binding.rvCategories.adapter =
                MakerAndCheckerAdapter(binding.root.context, tempList, 0)


            // The count is the list size with a fixed suffix, so a single attachment reads 1
            // Files.
            binding.tvTicketReservation.text =
                "${item.attachements.size} Files"

            binding.tvTicketReservation.setOnClickListener {
                listener.onClick(it, position, item.attachements)
            }

            binding.data = item
            // Applies the binding expressions for item now instead of on the next frame, so the
            // row is measured with current values.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // A null flag becomes false, so such an item turns true only on its second tap.
                // notifyItemChanged rebinds the row so the layout reflects the new flag.
                item.isExpanded = item.isExpanded?.not() ?: false
                notifyItemChanged(position)
            }
        }

        /**
         * Matches a substring anywhere in the value, not just at the end, so report.docx matches
         * through .doc. A null value never matches.
         */
        private fun checkForFile(formfeildsItem: FORMFEILDSItem): Boolean {
            return (formfeildsItem.fieldvalue?.contains(".pdf") == true
                    || formfeildsItem.fieldvalue?.contains(".jpg") == true
                    || formfeildsItem.fieldvalue?.contains(".png") == true
                    || formfeildsItem.fieldvalue?.contains(".zip") == true
                    || formfeildsItem.fieldvalue?.contains(".txt") == true
                    || formfeildsItem.fieldvalue?.contains(".gif") == true
                    || formfeildsItem.fieldvalue?.contains(".svg") == true
                    || formfeildsItem.fieldvalue?.contains(".ai") == true
                    || formfeildsItem.fieldvalue?.contains(".xls") == true
                    || formfeildsItem.fieldvalue?.contains(".doc") == true
                    || formfeildsItem.fieldvalue?.contains(".mp3") == true
                    || formfeildsItem.fieldvalue?.contains(".ppt") == true
                    || formfeildsItem.fieldvalue?.contains(".avi") == true
                    || formfeildsItem.fieldvalue?.contains(".mkv") == true
                    || formfeildsItem.fieldvalue?.contains(".psd") == true)
        }
    }
}
