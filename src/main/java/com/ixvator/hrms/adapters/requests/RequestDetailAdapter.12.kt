package com.ixvator.hrms.adapters.requests

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.MakerAndCheckerMultiSectionItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Binds request detail rows from data. A null data list makes onBind bind every field as absent
 * until the EMPLOYEEID check.
 */
class RequestDetailAdapter internal constructor(
    private val context: Context, private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any click reaches onBindClick, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClick
    inner class LeaveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //region Other Methods
        // Set Clickable Events
        private fun onBindClick(pos: Int, leaveDetail: RequestDetailBaseResponse?, v: View) {
            listener.onClick(v, pos, leaveDetail?.attendanceDetails)
        }
        //endregion
    }

    inner class MakerAndCheckerViewHolder(val binding: RowDynamicRequestDetailsBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        //region onBind
        @SuppressLint("SetTextI18n", "WrongConstant")
        fun onBind(pos: Int) {
            val response = data?.get(pos)

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // Only statuses 0, 1 and 2 restyle tvStatus.
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
                )
            )
            val drawable = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response?.requestDetails?.EMPLOYEEID!!
            )
            // Nothing is cached on disk, so the image is fetched on every bind. The same
            // text-based drawable shows while loading and on failure.
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load("${Constants.bucketURL}/employee/documents/${response?.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}")
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                SpannedString(SpannableStringBuilder().apply {

                    var color = ContextCompat.getColor(context, R.color.textColor)
                    var span: Any = ForegroundColorSpan(color)

                    // Captures the builder length before the name is appended, so the colour span
                    // covers exactly the name. For a 4-character name on an empty builder, the
                    // span is 0 to 4.
                    var length = length
                    append(response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    // Inclusive-exclusive means text appended at the end stays outside the span,
                    // so the employee code suffix keeps the default colour.
                    setSpan(span, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    append(" (${response?.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
                })

            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(
                        response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a))
                })
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )
            if (response?.profilerequest?.isMultiSection == 1) {
                val multiSectionList: MutableList<MakerAndCheckerMultiSectionItem> = mutableListOf()
                val slugArray = JSONArray(response?.profilerequest?.DETAILSFORUPDATE)
                val sectionArray = JSONArray(response?.profilerequest?.DETAILSDATA)
                // DETAILSFORUPDATE and DETAILSDATA are read by the same index, so DETAILSDATA
                // needs at least as many entries. Otherwise getJSONObject throws outside the try
                // below.
                for (i in 0 until slugArray.length()) {
                    multiSectionList.add(
                        MakerAndCheckerMultiSectionItem(
                            slugArray.getString(i),
                            sectionArray.getJSONObject(i)?.toString()?.let {
                                // Malformed section JSON yields an empty section instead of
                                // failing the whole bind.
                                try {
                                    setDataToView(it)
                                } catch (e: JSONException) {
                                    mutableListOf()
                                }
                            } ?: mutableListOf()
                        )
                    )
                }
                binding.rvDynamicData.adapter = MakerAndCheckerMultiSectionAdapter(context, multiSectionList)
            } else {
                // Underscores become spaces before case conversion, so "leave_details" turns into
                // two words.
                binding.tvDetailsLabel.text =
                    response?.profilerequest?.DETAILSFORUPDATE?.replace("_", " ")?.let { CommonUtils.toProperCase(it) }
                binding.rvDynamicData.adapter =
                    MakerAndCheckerAdapter(
                        context,
                        response?.profilerequest?.DETAILSDATA?.let {
                            // Malformed DETAILSDATA shows an empty list rather than crashing the
                            // bind.
                            try {
                                setDataToView(it)
                            } catch (e: JSONException) {
                                mutableListOf()
                            }
                        } ?: mutableListOf(),
                        1
                    )
            }
        }
        //endregion

        //region Methods
        @Throws(JSONException::class)
        private fun setDataToView(jsonString: String): MutableList<SectionItem>? {
            var key: String = ""
            var sectionKey: String = ""
            val jsonObject = JSONObject(jsonString)
            val sectionSlugArray: JSONArray =
                if (jsonObject.has("SECTION_SLUG")) {
                    jsonObject.getJSONArray("SECTION_SLUG")
                } else {
                    JSONArray()
                }
            // A null oldData is passed through when the payload has no previous values.
            val oldData = if (jsonObject.has("olddata")) {
                jsonObject.getJSONObject("olddata")
            } else {
                null
            }

            var sectionObject = JSONObject()
            val sectionSlug = mutableListOf<String>()
            val list: MutableList<SectionItem> = mutableListOf()
            // After this loop sectionObject and sectionKey hold only the last listed slug's
            // section; with no SECTION_SLUG, sectionObject stays empty and an empty list is
            // returned.
            for (i in 0 until sectionSlugArray.length()) {
                sectionSlug.add(sectionSlugArray.getString(i))
                sectionKey = sectionSlugArray.getString(i)
                sectionObject = jsonObject.getJSONObject(sectionSlugArray.getString(i))
            }
            val keys = sectionObject.keys()

            while (keys.hasNext()) {
                key = keys.next()

                // Only String values and one level of nested JSONObject become rows. Numbers,
                // booleans, arrays and JSON nulls at this level are skipped.
                when (val rawValue = sectionObject.get(key)) {
                    is String -> {
                        processJsonObject(key, oldData, sectionKey, list, rawValue)
                    }

                    is JSONObject -> {
                        for (innerKey in rawValue.keys()) {
                            // getString turns non-string inner values into their string form, so
                            // nested numbers still produce rows.
                            processJsonObject(innerKey, oldData, sectionKey, list, rawValue.getString(innerKey))
                        }
                        // Blank row separating nested groups
                        if (keys.hasNext()) list.add(SectionItem("", "", ""))
                    }
                }
            }
            return list
        }
        //endregion
    }
}
