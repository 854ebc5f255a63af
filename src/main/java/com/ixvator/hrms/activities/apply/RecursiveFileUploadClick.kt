package com.ixvator.hrms.activities.apply

import android.view.View
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.MultiFileItem
import kotlin.jvm.internal.Ref

class RecursiveFileUploadClick(
    private val uploadedFileList: MutableList<String>,
    private val fileList: List<MultiFileItem>,
    private val items: List<CategoriesRequestItem>?,
    private val pos: Int,
    private val itemId: String,
    private val activity: AddExpenseNewActivity,
    private val index: Ref.IntRef,
    private val fileIndex: Ref.IntRef
) : OnSuggestionClick {

    // Uploads the remaining files of the current item, then moves on to the next item or posts the data
    override fun onClick(data: String?, view: View?) {
        // A null result adds nothing to the uploaded list.
        data?.let {
            uploadedFileList.add(it)
        }
        // The item is done once its uploaded list is as long as its file list, or its last file has been tried.
        if (uploadedFileList.size >= fileList.size || fileIndex.element + 1 >= fileList.size) {
            items?.get(pos)?.dynamic?.put(itemId, uploadedFileList)
            // The last key index of hasmap_file ends the chain by posting the form.
            if (activity.hasmap_file.size - 1 == index.element) {
                activity.postData()
            } else {
                // The file counter resets for the next item.
                fileIndex.element = 0
                index.element++
                activity.recursiveFileUpload(index.element)
            }
        } else {
            // fileIndex still points at the file just uploaded, so it must advance before the next
            // file is read.
            fileIndex.element++
            activity.file = fileList[fileIndex.element]
            activity.uploadDocument(this)
        }
    }
}
