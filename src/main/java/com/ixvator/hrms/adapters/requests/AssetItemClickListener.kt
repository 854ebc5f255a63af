/*
 * Sets the adapter's selectedId to the mainid of the asset at the tapped position in
 * SharedMemory.availableAssetList, so that list must hold HeaderItemValue items in the dropdown's
 * row order.
 */
package com.ixvator.hrms.adapters.requests

import android.view.View
import android.widget.AdapterView
import com.ixvator.base.pojo.assets.HeaderItemValue
import com.ixvator.base.utils.common.SharedMemory

class AssetItemClickListener(
    private val adapter: RequestDetailAdapter
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectedId = (SharedMemory.availableAssetList[position] as HeaderItemValue).mainid
    }
}
