/*
 * RecyclerView adapter for OKR rows whose only bound behaviour is the "more" icon. Tapping the
 * icon opens a popup from okr_menu. The check-in, KR-details and approvals entries start
 * activities, and only the details entry passes the item ID. The delete entry does not remove
 * anything itself: it hands the row view, position and item ID to the OnItemClick listener. Each
 * holder keeps at most one popup open at a time.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.pms.R
import com.ixvator.pms.activities.objectives.ApproveCheckinsActivity
import com.ixvator.pms.activities.objectives.CreateCheckInActivity
import com.ixvator.pms.activities.objectives.ViewKraActivity
import com.ixvator.pms.databinding.RowOkrPercentBinding
import com.ixvator.pms.pojo.ObjectiveDataRowsItem

class OkrAdapter(private val context: Context, private val data:List<ObjectiveDataRowsItem>, private val listner: OnItemClick) : RecyclerView.Adapter<OkrAdapter.ViewHolder>()
{


     inner class ViewHolder(val binding: RowOkrPercentBinding) : RecyclerView.ViewHolder(binding.root),PopupMenu.OnMenuItemClickListener{


        /**
         * Holds the most recent popup so that a second tap dismisses the open one before building
         * another.
         */
        private var popup: PopupMenu? = null

        fun onBind(position: Int) {

            // The item and position are captured by the click lambda at bind time. Rebinding
            // replaces the listener, so the captured values follow the row the holder currently
            // shows.
            val item = data[position]

            binding.ivMore.setOnClickListener {
                popup?.dismiss()
                popup = PopupMenu(context, binding.ivMore)
                popup?.menuInflater?.inflate(R.menu.okr_menu, popup?.menu)
                popup?.setOnMenuItemClickListener(this)
                // This listener is registered last and returns true for every menu id, including
                // ids not matched below, so every click counts as handled.
                popup?.setOnMenuItemClickListener {
                    if (it.itemId == R.id.nav_checkIn) {
                        val intent = Intent(context, CreateCheckInActivity::class.java)
                        context.startActivity(intent)

                    } else if (it.itemId == R.id.nav_view_kr_details) {
                        val intent = Intent(context, ViewKraActivity::class.java)
                        // ViewKraActivity receives the objective row's ID under the key "id".
                        intent.putExtra("id", item.ID)
                        context.startActivity(intent)

                    } else if (it.itemId == R.id.nav_checkIn_approvals) {
                        val intent = Intent(context, ApproveCheckinsActivity::class.java)
                        context.startActivity(intent)

                    } else if (it.itemId == R.id.nav_delete_kr) {
                        // Deletion is left to the listener, which gets itemView, the bind-time
                        // position and the item ID.
                        listner.onClick(itemView, position, item.ID)
                    }
                    return@setOnMenuItemClickListener true
                }
                popup?.show()

            }

        }

        override fun onMenuItemClick(item: MenuItem): Boolean {

            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the adapter's context and not attached, because RecyclerView attaches the
        // row itself.
        val binding=RowOkrPercentBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
