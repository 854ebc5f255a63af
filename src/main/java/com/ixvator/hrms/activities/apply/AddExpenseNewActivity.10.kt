package com.ixvator.hrms.activities.apply

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseCategoryItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.ocr.OcrBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.CategoriesArrayAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.DialogExpenseCategorySelectionBinding
import com.ixvator.hrms.utils.CommonUtils.containsAny
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AddExpenseNewActivity : BaseActivity() {
    lateinit var binding: ActivityAddExpenseNewBinding
    val hasmap_file: HashMap<String, MutableList<MultiFileItem?>?> = HashMap()
    private lateinit var adapter: SubExpenseNewAdapter

    private var expenseBaseData: ExpenseNewBaseResponse? = null
    private var categories: List<ExpenseCategoryFieldItem>? = null
    private var selectedOCRCategory: ExpenseCategoryItem? = null
    private var categoryItem: CategoriesRequestItem? = null
    /**
     * Saves the bitmap under a millisecond timestamp name, runs OCR off the main thread, then
     * hides the progress and sends the text from the UI thread.
     */
    fun sendForRecognition(bitmap: Bitmap) {
        val imgName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
        val file = getFileFromBitmap(imgName, bitmap)
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            val ocr = OCR()
            val text = ocr.recognizeInBackground(file, this@AddExpenseNewActivity)
            runOnUiThread {
                hideProgress()
                sendDataToServer(text, file)
            }
        }

    }

    fun sendDataToServer(text: String?, file: File?) {
        val jsonObject = JsonObject().apply {
            addProperty("text", text)

        }

        // The !! assertions throw if no Retrofit instance or call is returned.
        MyRetrofit.getRetrofit(this)?.sendTextForFormatting(jsonObject)!!
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                runOnUiThread {
                    hideProgress()

                    val ocrData = response?.data

                    // setOCRData reads selectedOCRCategory one second after the response, so it
                    // uses whatever category is selected at that moment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        setOCRData(ocrData, selectedOCRCategory, file)

                    }, 1000)


                }
            }, { error ->
                runOnUiThread {
                    handleError(error)
                }


            }).addTo(compositeDisposable)


    }
    private fun setOCRData(data: OcrBaseResponse?, selectedCategory: ExpenseCategoryItem?, file: File?) {
        var totalMandatoryFields = 0
        categoryItem = CategoriesRequestItem()
        // Null when no option's value matches the selected id, or when no category is selected.
        val categoryBase = expenseBaseData?.categoryOptions?.find { it.value == selectedCategory?.id }
        categoryItem?.category = categoryBase
        val fieldData = HashMap<String, Any?>()

        val confFields = selectedCategory?.field
        confFields?.forEach {
            // Fields without an id are keyed by their name
            val id = if (it.fieldId == null && it.name != null) {
                it.name
            } else {
                it.fieldId?.toString()
            }

            if (it.type.equals("file", true)) {
                // The new item is appended only after this loop, so the current size is its future
                // index. For example, fieldId 12 on a list of two gives the key "12_2".
                val pos = getViewmodel().expenseRequest.categories?.size ?: 0
                val multifile = MultiFileItem(name = file?.name, file = file)
                val key = id + "_" + pos
                hasmap_file[key] = mutableListOf(multifile)
            } else if (it.required == 1) {
                // Amount is filled from the OCR total below, so it is not counted. The match is
                // case-sensitive.
                if (!id.equals("Amount")) {
                    totalMandatoryFields += 1
                }
            }

            if (it.type.equals("textarea", true) && it.name?.containsAny(
                    listOf("Details", "Description"),
                    true
                ) == true
            ) {
                // Each receipt item becomes one line, for example "Tea - 40\n".
                val details = buildString {
                    data?.itemList?.forEach {
                        append("${it?.name} - ${it?.totalPrice}\n")
                    }
                }
                // id cannot be null here, because the name check above already passed.
                fieldData[id!!] = details

                // The details are filled from the receipt, so this field no longer counts as left
                // to fill.
                totalMandatoryFields -= 1
            }
        }

        // The receipt date is used as both start and end of the range
        val expenseDate = data?.date
        if (expenseDate != null) {
            categoryItem?.expenseDateRange = ArrayList()
            categoryItem?.expenseDateRange?.add(expenseDate)
            categoryItem?.expenseDateRange?.add(expenseDate)

        }


        val totalAmount = data?.total
        fieldData["Amount"] = totalAmount?.toString()


        CommonUtils.Log(TAG, fieldData.toString())
        categoryItem?.dynamic = fieldData

        // Taken before the add, so it is the inserted item's position and matches pos above.
        val size = getViewmodel().expenseRequest.categories?.size ?: 0
        getViewmodel().expenseRequest.categories?.add(categoryItem)
        adapter.notifyItemInserted(size)


        if (binding.etExpenseTitle.editText?.text.isNullOrEmpty()) {
            // A missing category or date is printed as "null".
            binding.etExpenseTitle.editText?.setText("${data?.categroy} Expense (${data?.date})")
        }


        // Open the details when mandatory fields are still left to fill
        if (totalMandatoryFields >= 1) {
            showExpenseDetailDialog(size)
        } else {
            // Cleared only when nothing mandatory is left. Otherwise it stays set while the detail
            // dialog is open.
            selectedOCRCategory = null
        }

    }
    private fun showDialog(filteredCategories: List<ExpenseCategoryItem>) {

        val dialog = Dialog(binding.root.context, R.style.FullWidthDialog).apply {

            // Resets any earlier pick, so the positive button requires a fresh selection.
            selectedOCRCategory = null
            val activityBinding =
                DialogExpenseCategorySelectionBinding.inflate(this@AddExpenseNewActivity.layoutInflater, null, false)
            setContentView(activityBinding.root)

            val adapter = CategoriesArrayAdapter(
                this@AddExpenseNewActivity.getContext()!!, android.R.layout.simple_list_item_1, 0, filteredCategories
            )

            activityBinding.tiExpenseCategory.editText.apply {
                this as AutoCompleteTextView
                setAdapter(adapter)
                setText(null)
                setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectedOCRCategory = filteredCategories?.get(position)
                })
            }


            activityBinding.btnPositive.setOnClickListener {

                if (selectedOCRCategory == null) {
                    activityBinding.tiExpenseCategory.showError()
                    return@setOnClickListener
                }
                dismiss()
                // The picture is requested only after a category has been chosen.
                selectPictureOCR()
            }
            activityBinding.btnNegative.setOnClickListener {
                dismiss()
            }

            setTitle("Select a Category")
            // Only the two buttons can close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        dialog.show()
    }

}
