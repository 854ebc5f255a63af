/*
 * Drives an autocomplete popup that lists the participants given at construction and narrows them,
 * case-insensitively, to those whose name or code contains the typed text. The autocomplete
 * library first calls instantiateAdapter, which stores the Adapter. onQuery then filters and hands
 * the result to that Adapter through !!, so onQuery must not run before it. The Adapter keeps only
 * the latest list and shows a single no-user row when that list is null or empty. Tapping a real
 * row passes its item to dispatchClick.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.AutocompletePresenter
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.databinding.RowEmployeesBinding
import java.util.Locale

class ParticipantPresenter(
    context: Context,
    val participants: List<TribeParticipantItem>
) :
    RecyclerViewPresenter<TribeParticipantItem>(context) {
    var adapter: Adapter? = null
    /**
     * The popup has a fixed width of 600, and its height follows the rows, so a short result
     * shrinks it.
     */
    override fun getPopupDimensions(): AutocompletePresenter.PopupDimensions {
        val dims = AutocompletePresenter.PopupDimensions()
        dims.width = 600
        dims.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return dims
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> {
        adapter = Adapter()
        return adapter!!
    }

    /**
     * A null or empty query shows all participants. Otherwise, for example, query "E10" becomes
     * "e10" and keeps any participant whose lowercased name or code contains it, such as code
     * "EMP-E104". Each participant needs a non-null name and code, or the !! throws.
     */
    override fun onQuery(query: CharSequence?) {
        val departments = participants
        val result: MutableList<TribeParticipantItem>
        if (TextUtils.isEmpty(query)) {
            adapter!!.setData(departments)
        } else {
            val q = query.toString().lowercase(Locale.ROOT)
            result = ArrayList()
            for (d: TribeParticipantItem in departments) {
                if (d.EMPLOYEENAME!!.lowercase(Locale.ROOT).contains(q) ||
                    d.EMPLOYEECODE!!.lowercase(Locale.ROOT).contains(q)
                ) {
                    result.add(d)
                }
            }
            adapter!!.setData(result)
            Log.e("UserPresenter", "found " + result.size + " users for query " + q)
        }
        adapter?.notifyDataSetChanged()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var data: List<TribeParticipantItem>? = null
        fun setData(data: List<TribeParticipantItem>?) {
            this.data = data
        }

        override fun getItemCount(): Int {
            // One row is reported when there is nothing to show, so the no-user message gets a
            // place.
            return if (isEmpty) 1 else data!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding =
                RowEmployeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        private val isEmpty: Boolean
            get() = data == null || data!!.isEmpty()

        override fun onBindViewHolder(holder: Holder, position: Int) {
            if (isEmpty) {
                holder.binding.tvEmpCode.text = ""
                holder.binding.tvName.text = "Sorry! No User Found"
                CommonUtils.load(holder.binding.ivImage, "")
                // Holders are reused, so this clears the click listener left from a former real
                // row.
                holder.binding.root.setOnClickListener(null)
            } else {
                val item = data?.get(position)
                holder.binding.tvEmpCode.text = item?.EMPLOYEECODE
                holder.binding.tvName.text = item?.EMPLOYEENAME + " " + item?.EMPLOYEELASTNAME
                // The drawable built from the name and id stands in while the profile image loads
                // and also when loading fails.
                val placeholderImage: Drawable? =
                    item?.let { CommonUtils.getDrawableFromText(context, it.EMPLOYEENAME, it.EMPLOYEEID) }
                GlideApp
                    .with(holder.binding.ivImage)
                    .asBitmap()
                    .placeholder(placeholderImage)
                    .error(placeholderImage)
                    .load(item?.USERIMAGEPROFILE)
                    .into(holder.binding.ivImage)
                    .waitForLayout()
                holder.binding.root.setOnClickListener { item?.let { dispatchClick(it) } }
            }
        }

        inner class Holder(val binding: RowEmployeesBinding) :
            RecyclerView.ViewHolder(
                binding.root
            )
    }
}
