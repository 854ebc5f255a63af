/*
 * Lets the user request a document by picking a category from a dropdown and giving an addressee
 * and a reason. On start it asks the view model for the category list, fills the dropdown with the
 * result and keeps the chosen category id. Submitting checks the three inputs, builds a JSON body
 * with addressed_to, document_id and reason, and posts it through the view model. Observers on
 * error, loading, categories and post result drive the screen's response.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.base.pojo.documents.MyDocumetsItem
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.DocumentCategoryArrayAdapter
import com.ixvator.hrms.databinding.ActivityDocumentRequestBinding
import com.ixvator.hrms.viewmodels.apply.DocumentRequestViewModel

class DocumentRequestActivity : BaseActivity() {

    /**
     * Created lazily on first use and kept in the activity's view model store, so it outlives
     * configuration changes.
     */
    val viewModel: DocumentRequestViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.application
            )
        )[DocumentRequestViewModel::class.java]
    }
    private lateinit var binding: ActivityDocumentRequestBinding
    /**
     * Category id picked in the dropdown; it stays null until an item is clicked, and validation
     * blocks submission while it is null.
     */
    private var selectedId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {

    }

    override fun init() {
        // Requests the category list; the reply arrives through documentsData and fills the
        // dropdown.
        viewModel.getDocuments(DocumentRequest(null,1,1,null))
    }

    private fun setAdapter(docs: List<MyDocumetsItem>) {
        val adapter = DocumentCategoryArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, 0, docs)
        (binding.tiDocumentFolder.editText as AutoCompleteTextView).setAdapter(adapter)
        (binding.tiDocumentFolder.editText as AutoCompleteTextView).setOnItemClickListener { _, _, position, _ ->
            selectedId = docs[position].cid
            // Passing false stops the dropdown from filtering on the newly set name.
            binding.spFolderName.setText(docs[position].categoryname, false)
        }
    }

    override fun setListeners() {
        viewModel.error.observe(this) { el ->
            el?.let {
                handleError(it)
                // Makes submit visible again after an error is handled.
                binding.btnSubmit.visibility = View.VISIBLE
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.documentsData.observe(this) { result ->
            setAdapter(result?.result?.docs?: arrayListOf())
        }

        viewModel.data.observe(this) {
            // Shows the post result's message in an alert titled with the request status.
            CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)
        }

        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                if (checkValidation()) {
                    val jsonObj = JsonObject()
                    val name = binding.tiAddressedTo.editText?.text?.toString() ?: ""
                    jsonObj.addProperty("addressed_to", name)
                    // Cannot be null here, because checkValidation fails while no category is
                    // picked.
                    jsonObj.addProperty("document_id", selectedId)
                    val note = binding.etReason.editText?.text?.toString() ?: ""
                    jsonObj.addProperty("reason", note)
                    viewModel.postDocumentTemplete(jsonObj)
                }
            }
            binding.btnCancel.id -> {
                onBackPressed()
            }
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show errors
     * together; with no category and an empty reason, two errors are shown and false is returned.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        if (selectedId == null) {
            binding.tiDocumentFolder.showError()
            isValid = false
        }

        if (binding.tiAddressedTo.editText?.text.isNullOrEmpty()) {
            binding.tiAddressedTo.showError()
            isValid = false
        }

        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            isValid = false
        }


        return isValid
    }

}
