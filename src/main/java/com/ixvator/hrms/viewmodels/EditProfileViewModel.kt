/*
 * Loads an employee's editable profile as form sections and sends edits back. loadProfileForm
 * fetches the form structure into formFields and then chains loadUserValues. loadUserValues
 * fetches the saved values, and buildSections merges them into the field templates of each section
 * before the result reaches observers through profileSections. setValue routes each value into the
 * FormFieldItem property that matches its field type. submitProfile and uploadPhoto are
 * independent calls that report success through updateSuccess and profileImageUrl, and every
 * subscription is added to compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.ProfileApiInterface
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.profile.DynamicProfileRequest
import com.ixvator.base.pojo.profile.ProfileSectionResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class EditProfileViewModel(
    val retrofit: ApiInterface?,
    val application: Application?
) : ViewModelClass(retrofit) {

    companion object {
        /**
         * Maps a subCategory to the key under data that holds its row array. Those sections keep
         * only file fields, and the same keys are skipped when plain sections are built.
         */
        val ARRAY_SLUG_MAP = mapOf(
            "QUALIFICATION_DETAILS" to "EDUCATION",
            "WORK_EXPERIENCE"       to "EXPEREINCE",
            "EMERGENCY_DETAILS"     to "EMERGENCY"
        )
    }

    /**
     * Keyed by "category__subCategory". It stays null until getProfile succeeds, and buildSections
     * returns an empty list while it is null.
     */
    private var formFields   : HashMap<String, HashMap<String, FormFieldItem>>? = null
    private var storedEmployeeId: Int = -1

    val profileSections  = MutableLiveData<List<ProfileSectionResponse>>()
    val updateSuccess    = MutableLiveData<Boolean>()
    val profileImageUrl  = MutableLiveData<String>()

    // ─────────────────────────────────────────────────────────
    // STEP 1 — Load form structure + user data
    // ─────────────────────────────────────────────────────────
    fun loadProfileForm(orgId: Int, employeeId: Int) {
        storedEmployeeId = employeeId
        val token = DynamicProfileRequest(1, true, orgId)
        // The progress indicator stays up across both requests. On success it is hidden only in
        // loadUserValues.
        showProgress()
        (retrofit!! as ProfileApiInterface)
            .getProfile(12, orgId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                formFields = res.data as HashMap<String, HashMap<String, FormFieldItem>>?
                loadUserValues(employeeId)
            }, {
                hideProgress()
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    // ─────────────────────────────────────────────────────────
    // STEP 2 — getUserValuesAsJSON + build editable states
    // ─────────────────────────────────────────────────────────
    private fun loadUserValues(employeeId: Int) {
        retrofit!!.getUserValuesAsJSON(employeeId)
            .subscribeOn(Schedulers.io())
            .map { json -> buildSections(json) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                hideProgress()
                profileSections.postValue(result)
            }, {
                hideProgress()
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    // ─────────────────────────────────────────────────────────
    // STEP 3 — Map API keys → formFields sections
    // ─────────────────────────────────────────────────────────
    private fun buildSections(json: JsonObject): List<ProfileSectionResponse> {
        val result = mutableListOf<ProfileSectionResponse>()
        val fields = formFields ?: return result

        for (compositeKey in fields.keys) {
            // A key like "A__B" gives category A and subCategory B. Any parts after the second are
            // ignored, and keys without "__" are skipped.
            val parts       = compositeKey.split("__")
            if (parts.size < 2) continue
            val category    = parts[0]
            val subCategory = parts[1]
            val fieldMap    = fields[compositeKey] ?: continue
            val templates   = fieldMap.values.toMutableList()
            if (templates.isEmpty()) continue

            // These template objects are the ones held in formFields, so this flag and any values
            // written to them later stay there.
            templates.forEach { it.enabled = true }

            if (ARRAY_SLUG_MAP.containsKey(subCategory)) {
                val fileTemplates = templates.filter { it.FEILDTYPE == "file" }.toMutableList()
                if (fileTemplates.isEmpty()) continue
                val arrayKey   = ARRAY_SLUG_MAP[subCategory]!!
                val allStates  = mutableListOf<FormFieldItem>()
                // A missing data object or a missing array key drops the whole section.
                val rowArray = json.get("data")?.asJsonObject?.get(arrayKey)?.asJsonArray ?: continue
                for ((rowIndex, element) in rowArray.withIndex()) {
                    try {
                        // Each row keeps its fields as a JSON string in ALL_DETAILS. A row that
                        // lacks it or fails to parse is skipped by the catch below, and the other
                        // rows are kept.
                        val rowObj = JsonParser.parseString(
                            element.asJsonObject.get("ALL_DETAILS").asString
                        ).asJsonObject
                        // Each row gets its own copies of the templates. For example, two file
                        // templates and three rows give six states with index values 0,0,1,1,2,2.
                        val rowStates = fileTemplates.map { tmpl -> tmpl.copy() }
                        rowStates.forEach { state ->
                            val elem = rowObj.get(state.FIELDSLUG)
                            if (elem != null && elem.isJsonPrimitive) setValue(state, elem.asString)
                            state.index   = rowIndex
                            state.enabled = true
                        }
                        allStates.addAll(rowStates)
                    } catch (_: Exception) { }
                }
                if (allStates.isNotEmpty())
                    result.add(ProfileSectionResponse(category, subCategory, compositeKey, allStates))
                continue
            }

            val dataObj = json.get("data")?.asJsonObject
            val rowStates = mutableListOf<FormFieldItem>()

            if (dataObj != null) {
                // Row index is shared across all array entries of this section
                var rowIndex = 0
                // Every non-array key of data is scanned for every section, so when two keys carry
                // the same slug, the later one wins.
                for ((key, element) in dataObj.entrySet()) {
                    if (key in ARRAY_SLUG_MAP.values) continue
                    if (element == null || element.isJsonNull) continue
                    // Only arrays with two or more entries become rows. A one-entry array falls to
                    // the else branch and fills the templates from its first object.
                    if (element.isJsonArray && element.asJsonArray.size() > 1) {
                        val elements = element.asJsonArray
                        for (el in elements) {
                            if (!el.isJsonObject) continue
                            val states = templates.map { tmpl -> tmpl.copy() }
                            states.forEach { state ->
                                val elem = el.asJsonObject.get(state.FIELDSLUG)
                                if (elem != null && elem.isJsonPrimitive) setValue(state, elem.asString)
                                state.index   = rowIndex
                                state.enabled = true
                            }
                            rowStates.addAll(states)
                            rowIndex++
                        }
                    } else {
                        asJsonObjectSafe(element)?.entrySet()?.forEach { (k, v) ->
                            if (v.isJsonPrimitive) {
                                // Primitive values are written straight onto the matching
                                // template, with no copy and no index set.
                                templates.firstOrNull { it.FIELDSLUG == k }?.let { setValue(it, v.asString) }
                            }
                        }
                    }
                }
            }

            // If no multi-entry array produced rows, the templates themselves are returned,
            // possibly filled above.
            val sectionFields = if (rowStates.isNotEmpty()) rowStates else templates
            result.add(ProfileSectionResponse(category, subCategory, compositeKey, sectionFields))
        }
        return result
    }

    /**
     * Reduces an element to one object: the element itself, or the first item of an array when
     * that item is an object. Anything else gives null.
     */
    private fun asJsonObjectSafe(element: JsonElement?): JsonObject? = when {
        element == null || element.isJsonNull -> null
        element.isJsonObject                 -> element.asJsonObject
        element.isJsonArray                  -> {
            val arr = element.asJsonArray
            if (arr.size() > 0 && arr[0].isJsonObject) arr[0].asJsonObject else null
        }
        else -> null
    }

    /**
     * Stores a value in the FormFieldItem property chosen by FEILDTYPE. Unlisted types go to
     * input, and a null value changes nothing.
     */
    private fun setValue(field: FormFieldItem, value: String?) {
        if (value == null) return
        when (field.FEILDTYPE) {
            "textarea" -> field.textField  = value
            "calander" -> field.date       = value
            "radio"    -> field.radio      = value
            "checkbox" -> field.checkbox   = value
            "file"     -> field.serverFileName = value
            "select"   -> {
                field.select = value
                // The raw value is kept in select, and the display text goes in selectedText. With
                // no MASTERTYPE, or a MASTERTYPE of 0, the raw value is shown.
                val masterType = field.MASTERTYPE ?: run {
                    field.selectedText = value; return
                }
                if (masterType.toInt() == 0) {
                    field.selectedText = value; return
                }
                val masterData = SharedMemory.allFormsData
                    ?.masterValues?.data?.get(masterType.toString())
                // The master list is looked up under the string form of masterType and searched by
                // id. A value of "3" shows the name of the entry whose id is "3", or "3" itself if
                // no entry matches.
                field.selectedText = masterData?.find { it.id == value }?.name ?: value
            }
            else -> field.input = value
        }
    }

    // ─────────────────────────────────────────────────────────
    // STEP 4 — Submit to postDocData
    // ─────────────────────────────────────────────────────────
    fun submitProfile(postJson: JsonObject) {
        showDialogProgress()
        retrofit!!.postDocData(postJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                // Only signals completion; the response body is not read.
                updateSuccess.postValue(true)
            }, {
                hideDialogProgress()
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    fun uploadPhoto(request: UploadS3FileRequest) {
        showDialogProgress()
        retrofit!!.uploadProfileImage(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                // Publishes the image value that was sent in the request, not anything from the
                // response.
                profileImageUrl.postValue(request.userImg)
            }, {
                hideDialogProgress()
                handleError(it)
            })
            .addTo(compositeDisposable)
    }
}
