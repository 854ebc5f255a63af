/*
 * Shows a bottom sheet of break items; tapping one forwards the item and its position to the
 * caller's listener and then closes the sheet. A null list gives an empty sheet. Each show
 * inflates a new view and replaces the held dialog.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.R
import com.ixvator.base.pojo.dashboard.BreaksItem

class BottomSheetBreakPopup(
    private val context: Context,
    private val breaksItems: List<BreaksItem>?,
    private val listener: OnBreakSelectedListener
) {

    private var dialog: BottomSheetDialog? = null

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_breaks, null)
        val rvBreaks = view.findViewById<RecyclerView>(R.id.recyclerViewBreaks)

        rvBreaks.layoutManager = LinearLayoutManager(context)
        rvBreaks.adapter = BreakRecyclerAdapter(breaksItems ?: arrayListOf(), object : OnBreakSelectedListener {
            override fun onBreakSelected(item: BreaksItem, position: Int) {
                listener.onBreakSelected(item, position)
                dialog?.dismiss()
            }
        })

        // The dialog is assigned after the adapter is built, but the callback reads it only on a
        // click, when it is already set.
        dialog = BottomSheetDialog(context).apply {
            setContentView(view)
            setCancelable(true)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
