/*
 * When a folder is picked, records that category's CID as the adapter's selectedId and shows its
 * CATEGORYNAME in the holder's folder field.
 */
package com.ixvator.hrms.adapters.requests

import android.view.View
import android.widget.AdapterView
import com.ixvator.base.pojo.documents.MyDocumetsItem

class DocumentItemClickListener(
    private val adapter: RequestDetailAdapter,
    private val docs: List<MyDocumetsItem>,
    private val holder: RequestDetailAdapter.DocumentRequestViewHolder
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectedId = docs[position].CID
        // Passing false turns off filtering, so setting the text does not reopen the suggestion
        // list.
        holder.binding.spFolderName.setText(docs[position].CATEGORYNAME, false)
    }
}
