/*
 * Feeds an autocomplete popup from the shared Constants.EMPLOYEES list, reading it afresh on each
 * query and keeping employees whose lowercased name or code contains the lowercased text. The
 * library must call instantiateAdapter before onQuery, because onQuery writes into the stored
 * Adapter through !!. The Adapter shows the filtered list, or a single no-user row when that list
 * is null or empty. A tap on a real row hands its employee to dispatchClick.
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
import com.ixvator.base.Constants
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.databinding.RowEmployeesBinding
import java.util.Locale

class UserPresenter(context: Context) : RecyclerViewPresenter<TribeEmployeesItem?>(context) {

    var adapter: Adapter? = null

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
     * A null or empty query lists all employees. For query "Dev" the text becomes "dev", so an
     * employee coded "DEV-07" matches. Each employee's name and code must be non-null, or the !!
     * throws.
     */
    override fun onQuery(query: CharSequence?) {
        val departments = Constants.EMPLOYEES
        val result: MutableList<TribeEmployeesItem>
        if (TextUtils.isEmpty(query)) {
            adapter!!.setData(departments)
        } else {
            val q = query.toString().lowercase(Locale.ROOT)
            result = ArrayList()
            for (d: TribeEmployeesItem in departments) {
                if (d.EMPLOYEENAME!!.lowercase(Locale.ROOT).contains(q) ||
                    d.EMPLOYEECODE!!.lowercase(Locale.ROOT).contains(q)
                ) {
                    result.add(d)
                }
            }
            adapter!!.setData(result)
            Log.e("UserPresenter", "found " + result.size + " users for query " + q)
        }
        // The whole list is redrawn after each query, because setData only stores the list and
        // does not notify.
        adapter?.notifyDataSetChanged()
    }

    inner class Adapter : RecyclerView.Adapter<UserPresenter.Adapter.Holder>() {
        private var data: List<TribeEmployeesItem>? = null
        fun setData(data: List<TribeEmployeesItem>?) {
            this.data = data
        }

        override fun getItemCount(): Int {
            // One row is reported when the list is empty, so the placeholder message shows instead
            // of a blank popup.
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
                // This clears a listener left from when the recycled holder showed a real
                // employee, so the message row cannot be tapped.
                holder.binding.root.setOnClickListener(null)
            } else {
                val item = data?.get(position)
                holder.binding.tvEmpCode.text = item?.EMPLOYEECODE
                holder.binding.tvName.text = item?.EMPLOYEENAME
                // The drawable made from the name and id serves as the placeholder during loading
                // and as the error image when loading fails.
                val placeholderImage: Drawable? =
                    item?.let { CommonUtils.getDrawableFromText(context, it.EMPLOYEENAME, it.EMPLOYEEID) }
                // waitForLayout makes Glide wait until the image view is laid out before it sizes
                // the request.
                GlideApp
                    .with(holder.binding.ivImage)
                    .asBitmap()
                    .placeholder(placeholderImage)
                    .error(placeholderImage)
                    .load(item?.USERIMAGEPROFILE)
                    .into(holder.binding.ivImage)
                    .waitForLayout()
                holder.binding.root.setOnClickListener {
                    item?.let { it1 ->
                        dispatchClick(
                            it1
                        )
                    }
                }
            }
        }

        inner class Holder(val binding: RowEmployeesBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
