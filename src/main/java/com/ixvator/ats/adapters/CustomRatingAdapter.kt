/*
 * Drives a list of review cards, each taking a feedback text and a rating whose input depends on
 * the rating scale passed in. For rating types 1 and 2 each bound card fills a spinner, either
 * with numbers up to the scale's maximum or with the scale's custom options, and writes the choice
 * back into its item. checkValidation marks every item valid or not and rebinds each row, so
 * onBind then shows the matching error under the feedback field.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.R
import com.ixvator.ats.databinding.RowReviewCardBinding
import com.ixvator.ats.pojo.RatingScaleBaseResponse
import com.ixvator.ats.pojo.ReviewCardItem
import com.ixvator.base.utils.BaseViewHolder
import java.util.Locale

class CustomRatingAdapter(val context: Context, var data: MutableList<ReviewCardItem>? = ArrayList(), private val rating: RatingScaleBaseResponse? = null) :
    RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowReviewCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * The old size is read before appending so the notified range starts at the old end, e.g. 3
     * cards plus 2 new gives an insert at 3 with a count of 2.
     */
    fun addData(dataSet: List<ReviewCardItem>) {
        val size = data?.size ?: 0
        data?.addAll(dataSet)
        notifyItemRangeInserted(size, dataSet.size)
    }

    /**
     * The removal is notified with the size taken before the list is emptied, so the range covers
     * every card that was shown.
     */
    fun clear() {
        notifyItemRangeRemoved(0, data?.size ?: 0)
        data?.clear()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class Viewholder(val binding: RowReviewCardBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data?.get(position)

            binding.tiFeedback.hint = "Enter your feedback"
            when (rating?.getRATINGTYPE()) {
                1 -> {
                    binding.spRating.apply {
                        // Offers each whole number from 1 to the scale's maximum, e.g. a scale of
                        // 5 gives 1 to 5; the stored rating is the number itself, so a stored 3
                        // sits at position 2.
                        val adapter = NumberArrayAdapter(
                            binding.root.context,
                            android.R.layout.simple_spinner_dropdown_item,
                            objects = (1..rating.getRATINGSCALE()).toList()
                        )
                        setAdapter(adapter)
                        // A new adapter selects the first entry, so the card's chosen rating is
                        // selected again.
                        item?.getRatingId()?.let { setSelection(adapter.getPosition(it)) }
                        // Each picked number goes straight into the card's item, which is what
                        // validation later reads.
                        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                                item?.setRatingId(adapter.getItem(pos))
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                item?.setRatingId(null)
                            }
                        }
                    }
                }
                2 -> {
                    binding.spRating.apply {
                        // The spinner shows each option's description, while the card stores that
                        // option's rate parsed as a whole number.
                        val adapter = CustomRatingArrayAdapter(
                            binding.root.context,
                            android.R.layout.simple_spinner_dropdown_item,
                            objects = rating.getRATINGOPTIONS() ?: mutableListOf()
                        )
                        setAdapter(adapter)
                        // Positions here follow the options list rather than rating values, so the
                        // option whose rate text parses to the stored id is looked up.
                        item?.getRatingId()?.let { ratingId -> setSelection(adapter.objects.indexOfFirst { it.getRate()?.toIntOrNull() == ratingId }) }
                        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                                // Reads the option at the picked position from the same list the
                                // adapter shows and stores its rate as an int, or null when the
                                // list, the option or its rate is missing.
                                item?.setRatingId(if (rating.getRATINGOPTIONS() != null && rating.getRATINGOPTIONS()?.get(pos) != null && rating.getRATINGOPTIONS()?.get(pos)?.getRate() != null)
                                    rating.getRATINGOPTIONS()?.get(pos)?.getRate()?.toInt() else null)
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                item?.setRatingId(null)
                            }
                        }
                    }
                }
            }
            // A null item, or one not marked invalid, clears any error left on a recycled row;
            // otherwise the first failing rule below picks the message.
            if (item?.isValid() != false) {
                binding.tiFeedback.error = null
            } else {
                val input = item?.getInput()
                when {
                    item?.MANDATORY == 1 && input.isNullOrEmpty() -> {
                        binding.tiFeedback.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.getFIELDNAME())
                    }

                    // Type 0 uses the item's float rating, where 0 means nothing was chosen.
                    rating?.getRATINGTYPE() == 0 && item?.getRating() == 0f -> {
                        binding.tiFeedback.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), "Rating")
                    }

                    (rating?.getRATINGTYPE() == 2 || rating?.getRATINGTYPE() == 1) && item?.getRatingId() == null -> {
                        binding.tiFeedback.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), "Rating")
                    }
                }
            }

            // Runs the bindings now so the row is complete in this bind.
            binding.data = item
            binding.rating = rating
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    private var isValid = true
    /**
     * Returns true only if no item fails; the flag is reset first and any item's check may clear
     * it.
     */
    fun checkValidation(): Boolean {
        isValid = true
        data?.indices?.forEach {
            checkInputValidation(it)
        }
        return isValid
    }

    private fun checkInputValidation(position: Int) {
        val item = data?.get(position)
        // Only mandatory items can fail: empty feedback fails first, then a zero rating for type
        // 0, then a missing rating id for types 1 and 2.
        if (item != null && item.MANDATORY == 1) {
            if (item.getInput().isNullOrEmpty()) {
                item.setValid(false)
                isValid = false
            } else if (rating != null && rating.getRATINGTYPE() == 0 && item.getRating() == 0f) {
                item.setValid(false)
                isValid = false
            } else if ((rating?.getRATINGTYPE() == 2 || rating?.getRATINGTYPE() == 1) && item.getRatingId() == null) {
                item.setValid(false)
                isValid = false
            } else {
                item.setValid(true)
            }
        } else item?.setValid(true)
        // Rebinding the row lets onBind show or remove the message for the result just stored.
        notifyItemChanged(position)
    }
}
