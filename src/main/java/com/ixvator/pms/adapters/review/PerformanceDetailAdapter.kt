/*
 * Flattens grouped performance data into display items and shows each one in one of four row
 * layouts. The companion's buildItems turns raw rows into FieldItem, FileItem, StructureEntry and
 * GroupDivider items, and that list is what the constructor takes. getItemViewType maps each item
 * class to a view-type constant. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back using the same item class. The adapter only reads the
 * list by position. Tapping a file row opens an image viewer or a download through CommonUtils,
 * chosen by MIME type.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowPerfFieldBinding
import com.ixvator.pms.databinding.RowPerfFileBinding
import com.ixvator.pms.databinding.RowPerfGroupDividerBinding
import com.ixvator.pms.databinding.RowPerfStructureEntryBinding

/**
 * Multi-type RecyclerView adapter for performance detail items.
 *
 * Supports four item types:
 *   TYPE_FIELD     – simple label: value text row
 *   TYPE_FILE      – file row with icon + tap to open/download
 *   TYPE_STRUCTURE – structure entry (KRA/KPI) with coloured indicator bar
 *   TYPE_DIVIDER   – separator between row groups
 */
class PerformanceDetailAdapter(
    private val context: Context,
    private val items: List<PerformanceDetailItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder, so the two must stay in
     * step; TYPE_DIVIDER is also what the else branch of onCreateViewHolder falls back to.
     */
    companion object {
        private const val TYPE_FIELD = 0
        private const val TYPE_FILE = 1
        private const val TYPE_STRUCTURE = 2
        private const val TYPE_DIVIDER = 3

        /**
         * Build the flat item list from raw group field data.
         *
         * For `structure` the entries of each row's section are turned into structure entries.
         * For all other keys the slots come from the header definitions (in their order), or
         * from the row's own keys if no definitions are given.
         */
        fun buildItems(
            key: String,
            rows: List<Map<String, Any?>>,
            headerDefs: List<Map<String, Any?>>
        ): List<PerformanceDetailItem> {
            // Items are appended in row order, then slot or entry order, so list position matches
            // reading order on screen.
            val result = mutableListOf<PerformanceDetailItem>()

            // The structure branch reads only each row's "section" and ignores headerDefs.
            if (key == "structure") {
                // A GroupDivider goes before every row except the first, so three rows give two
                // dividers. It is added before the section check, so a row without a section still
                // adds its divider.
                rows.forEachIndexed { rowIndex, row ->
                    if (rowIndex > 0) result.add(PerformanceDetailItem.GroupDivider)

                    // If the section is missing or not a map, the row adds nothing beyond its
                    // divider.
                    val section = row["section"] as? Map<*, *> ?: return@forEachIndexed
                    // A field_value that is not a list is treated as empty, so no entries come
                    // from this row.
                    val fieldValue = section["field_value"] as? List<*> ?: emptyList<Any>()

                    for (item in fieldValue) {
                        val map = (item as? Map<*, *>) ?: continue
                        // Branch order decides the result: a map with both "kra" and "kpi" becomes
                        // a KRA entry. Maps with none of the four keys are skipped without a
                        // trace.
                        when {
                            map.containsKey("kra") -> {
                                val name = map["kra"]?.toString() ?: ""
                                // The weight is the raw value with a percent sign, e.g. kra_wtg 40
                                // gives "40%".
                                val weight = "${map["kra_wtg"]}%"
                                result.add(
                                    PerformanceDetailItem.StructureEntry(
                                        name = name,
                                        weightage = weight,
                                        isKra = true
                                    )
                                )
                            }

                            map.containsKey("kpi") -> {
                                val name = map["kpi"]?.toString() ?: ""
                                val weight = "${map["kpi_wtg"]}%"
                                result.add(
                                    PerformanceDetailItem.StructureEntry(
                                        name = name,
                                        weightage = weight,
                                        isKra = false
                                    )
                                )
                            }

                            // Bold and italic entries show the bracket text where the weight would
                            // go. Bold is styled like a KRA (isKra true) and italic like a KPI.
                            map.containsKey("bold") -> {
                                val name = map["bold"]?.toString() ?: ""
                                val bracket = map["bracket"]?.toString() ?: ""
                                result.add(
                                    PerformanceDetailItem.StructureEntry(
                                        name = name,
                                        weightage = bracket,
                                        isKra = true
                                    )
                                )
                            }

                            map.containsKey("italic") -> {
                                val name = map["italic"]?.toString() ?: ""
                                val bracket = map["bracket"]?.toString() ?: ""
                                result.add(
                                    PerformanceDetailItem.StructureEntry(
                                        name = name,
                                        weightage = bracket,
                                        isKra = false
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // For every other key, each row becomes label/value or file items, one per slot.
                rows.forEachIndexed { rowIndex, row ->
                    if (rowIndex > 0) {
                        result.add(PerformanceDetailItem.GroupDivider)
                    }

                    // Use headerDefs (preserves column order) if available,
                    // fall back to row keys if headerDefs is empty
                    val effectiveSlots = if (headerDefs.isNotEmpty()) headerDefs else {
                        // Fallback slots are worked out per row: each key except field_id becomes
                        // a slot whose slug and label are both the key, in the row map's own key
                        // order.
                        row.keys
                            .filter { it != "field_id" }
                            .map { k -> mapOf("slug" to k, "label" to k) }
                    }

                    for (goal in effectiveSlots) {
                        // Slots with no slug are skipped; a slot with no label uses its slug as
                        // the label.
                        val goalKey = goal["slug"]?.toString() ?: continue
                        val goalLabel = goal["label"]?.toString() ?: goalKey

                        // A slot with no matching map in the row yields no item at all, not even a
                        // placeholder.
                        val entry = row[goalKey] as? Map<*, *> ?: continue
                        val isDownloadRaw = entry["is_download"]
                        // Only a Boolean true counts; the string "true" or the number 1 gives a
                        // plain field row.
                        val isDownload = isDownloadRaw == true

                        val fieldValue = entry["field_value"]
                        // A blank value or "--" counts as no file, so the entry falls through and
                        // shows as a field row.
                        val fileValue = fieldValue?.toString()?.takeIf { it.isNotBlank() && it != "--" }

                        if (isDownload && fileValue != null) {
                            // The display name is the last path segment, e.g. "docs/q1/report.pdf"
                            // gives "report.pdf". The full URL puts Constants.bucketURL in front
                            // of the stored path.
                            val fileName = fileValue.split("/").last()
                            val fullUrl = "${Constants.bucketURL}/$fileValue"
                            result.add(PerformanceDetailItem.FileItem(goalLabel, fileName, fullUrl))
                        } else {
                            val fieldOption = entry["field_option"] as? List<*>
                            // When options exist, values are matched as strings. With options
                            // [{value:2,label:"Good"}] and field_value 2, the row shows "Good".
                            // With no match it shows the raw value, and a blank value shows "—".
                            val displayValue = if (fieldOption != null && fieldOption.isNotEmpty()) {
                                fieldOption.filterIsInstance<Map<*, *>>()
                                    .firstOrNull { it["value"]?.toString() == fieldValue?.toString() }
                                    ?.get("label")?.toString()
                                    ?: fieldValue?.toString()?.takeIf { it.isNotBlank() }
                                    ?: "—"
                            } else {
                                fieldValue?.toString()?.takeIf { it.isNotBlank() } ?: "—"
                            }
                            result.add(PerformanceDetailItem.FieldItem(goalLabel, displayValue))
                        }
                    }
                }
            }

            return result
        }
    }

    /**
     * The when has no else, so it must cover every PerformanceDetailItem class; adding an item
     * class means adding a type here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PerformanceDetailItem.FieldItem -> TYPE_FIELD
        is PerformanceDetailItem.FileItem -> TYPE_FILE
        is PerformanceDetailItem.StructureEntry -> TYPE_STRUCTURE
        is PerformanceDetailItem.GroupDivider -> TYPE_DIVIDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown view type inflates a divider rather than throwing.
        return when (viewType) {
            TYPE_FIELD -> FieldViewHolder(RowPerfFieldBinding.inflate(inflater, parent, false))
            TYPE_FILE -> FileViewHolder(RowPerfFileBinding.inflate(inflater, parent, false))
            TYPE_STRUCTURE -> StructureViewHolder(
                RowPerfStructureEntryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> DividerViewHolder(RowPerfGroupDividerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are sound only because getItemViewType picks the type from the same item
        // class, so each holder was built for that class.
        when (val item = items[position]) {
            is PerformanceDetailItem.FieldItem -> (holder as FieldViewHolder).bind(item)
            is PerformanceDetailItem.FileItem -> (holder as FileViewHolder).bind(item)
            is PerformanceDetailItem.StructureEntry -> (holder as StructureViewHolder).bind(item)
            is PerformanceDetailItem.GroupDivider -> Unit // static layout, nothing to bind
        }
    }

    override fun getItemCount(): Int = items.size

    // ──────────────────────────────────────────────────────────────
    // ViewHolders
    // ──────────────────────────────────────────────────────────────

    inner class FieldViewHolder(private val binding: RowPerfFieldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PerformanceDetailItem.FieldItem) {
            binding.tvLabel.text = item.label
            binding.tvValue.text = item.value
        }
    }

    inner class FileViewHolder(private val binding: RowPerfFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PerformanceDetailItem.FileItem) {
            binding.tvLabel.text = item.label
            binding.tvFileName.text = item.fileName
            // Checks run top to bottom and ignore case. They match bare suffixes with no dot, so
            // "mypdf" gets the PDF icon. The long forms use contains, so "a.docx" and "a.jpeg" get
            // the doc and jpg icons.
            binding.ivFileIcon.setImageResource(
                when {
                    item.fileName.endsWith("pdf", true) -> R.drawable.ic_pdf
                    item.fileName.endsWith("jpg", true) ||
                            item.fileName.contains("jpeg", true) -> R.drawable.ic_jpg

                    item.fileName.endsWith("png", true) -> R.drawable.ic_png
                    item.fileName.endsWith("zip", true) ||
                            item.fileName.endsWith("rar", true) -> R.drawable.ic_zip

                    item.fileName.endsWith("xls", true) ||
                            item.fileName.contains("xlsx", true) -> R.drawable.ic_xls

                    item.fileName.endsWith("doc", true) ||
                            item.fileName.contains("docx", true) -> R.drawable.ic_doc

                    item.fileName.endsWith("ppt", true) ||
                            item.fileName.contains("pptx", true) -> R.drawable.ic_ppt

                    else -> R.drawable.ic_other
                }
            )
            // The listener is set again on every bind and captures the current item, so a recycled
            // holder opens its new file, not its old one.
            binding.llFile.setOnClickListener {
                if (item.fullUrl.isNotEmpty()) {
                    val mimeType = CommonUtils.getMimeType(item.fullUrl)
                    // An unknown or empty MIME type is shown like an image. Only non-image types
                    // go through download-then-open, which is also given the file name.
                    if (mimeType.isNullOrEmpty() || mimeType.contains("image")) {
                        CommonUtils.showImage(context, item.fullUrl)
                    } else {
                        CommonUtils.openWhenDownloaded(context, item.fullUrl, item.fileName)
                    }
                }
            }
        }
    }

    inner class StructureViewHolder(private val binding: RowPerfStructureEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PerformanceDetailItem.StructureEntry) {
            binding.tvName.text = item.name
            binding.tvWeightage.text = item.weightage
            // The indicator colour follows isKra: colorPrimary for KRA and bold entries, grey_400
            // for KPI and italic ones.
            binding.viewIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (item.isKra) com.ixvator.base.R.color.colorPrimary
                    else com.ixvator.base.R.color.grey_400
                )
            )
        }
    }

    /**
     * Not an inner class because it never uses context; the divider layout is static and has no
     * bind method.
     */
    class DividerViewHolder(binding: RowPerfGroupDividerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
