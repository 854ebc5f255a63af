/*
 * Shows a list of section items as label and value rows, using one of two row layouts chosen by
 * the orientation argument. getItemViewType picks the layout for each row, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts to the holder of that same type, so
 * all three must agree that type 1 means horizontal. Each holder builds the value text by checking
 * the title, then the link, then the new value against the old one, and colors links and changed
 * values with the primary color. Tapping a row that has a link either opens the file once it is
 * downloaded or shows it as an image, depending on its MIME type.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.R
import com.ixvator.base.databinding.RowItemMakerCheckerBinding
import com.ixvator.base.databinding.RowItemMakerCheckerHorizontalBinding
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.CommonUtils

/**
 * data may be null, which the adapter treats as an empty list; orientation 1 asks for the
 * horizontal row and any other value gives the vertical one.
 */
class MakerAndCheckerAdapter(
    private val context: Context,
    private val data: List<SectionItem>?,
    private val orientation: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the horizontal binding; every other type value falls through to the
        // vertical one.
        return if (viewType == 1) {
            val binding: RowItemMakerCheckerHorizontalBinding =
                    RowItemMakerCheckerHorizontalBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
            ViewHolderHorizontal(
                binding
            )
        } else {
            val binding: RowItemMakerCheckerBinding =
                    RowItemMakerCheckerBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // The type is computed again from the position rather than read from the holder, so the
        // cast holds only while getItemViewType gives the same value for a position as when its
        // holder was created.
        if (getItemViewType(pos) == 1) {
            (viewHolder as ViewHolderHorizontal).onBind(pos)
        } else {
            (viewHolder as ViewHolder).onBind(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Titled items use the vertical row even in horizontal mode, because only that holder
        // handles a title. With orientation 1, an item titled 'Summary' gives 0 and an item with a
        // null title gives 1; with orientation 0, every item gives 0.
        return if (orientation != 1 || data?.get(position)?.title == null) {
            orientation
        } else 0
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Vertical row, and the only holder that deals with titled items.
     */
    inner class ViewHolder(val binding: RowItemMakerCheckerBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.tvlabel.text = item?.name
            // Any non-null title hides the label, even an empty one, but the value text uses the
            // title only when it is non-empty, so an empty title leaves a row with no label and a
            // value from the later branches.
            binding.tvlabel.visibility =
                if (item?.title != null) View.GONE else View.VISIBLE
            // Branches are tried in order, so a title wins over a link and a link wins over the
            // value comparison.
            binding.tvValue.text = when {
                item?.title != null && item.title.isNotEmpty() -> {
                    item.title
                }
                item?.link != null && item.link.isNotEmpty() -> {
                    // Only the last path segment is shown: 'docs/a/report.pdf' becomes
                    // 'report.pdf'.
                    val arr = item.link.split("/")
                    val fileName = if (arr.isNotEmpty()) arr.last() else item.link
                    SpannedString(SpannableStringBuilder().apply {
                        val colorTextViewLabel =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
                        // The builder's length is captured before appending, so the span covers
                        // only the appended file name, which here runs from 0 to its end.
                        val length = length
                        append(fileName)
                        setSpan(
                            colorTextViewLabel,
                            length,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
                }
                // Reached when newValue is null or differs from oldValue, compared
                // case-sensitively; a null item also lands here and ends up with an empty value.
                item?.newValue == null || !item.newValue.equals(item.oldValue, false) -> {
                    if (item?.oldValue == null || item.oldValue.isEmpty()) { // no old value: show the new value only
                        SpannedString(SpannableStringBuilder().apply { append(item?.newValue ?: "") })
                    } else { // highlighted new value followed by the old value
                        SpannedString(SpannableStringBuilder().apply {
                            val colorTextViewLabel =
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
                            val length = length
                            // An empty or null new value is replaced by a colored '- '. With
                            // newValue 'B' and oldValue 'A', the span covers only 'B' (0 to 1),
                            // and the old_value string, 'A' and the closing_bracket string follow
                            // uncolored.
                            append(
                                if (item?.newValue != null && item.newValue.isNotEmpty()) item.newValue else "- "
                            )
                            setSpan(
                                colorTextViewLabel,
                                length,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(context.getString(R.string.old_value))
                            append(item?.oldValue ?: "")
                            append(context.getString(R.string.closing_bracket))
                        })
                    }
                }
                else -> {
                    // Here newValue is not null and equals oldValue, so it is shown plainly, with
                    // no highlight.
                    item.newValue
                }
            }
            // The listener is replaced on every bind and captures this bind's item; rows without a
            // link ignore taps.
            itemView.setOnClickListener { view: View? ->
                if (item?.link != null && item.link.isNotEmpty()) {
                    val mimeType = CommonUtils.getMimeType(context, Uri.parse(item.link))
                    // A null or empty MIME type is handled like an image, so only a type that is
                    // known and is not an image goes to openWhenDownloaded.
                    if (mimeType != null && mimeType.isNotEmpty() && !mimeType.contains("image")) {
                        // The file name passed along is the last path segment of the link, the
                        // same text the row shows.
                        item.link.split("/").last()
                            .let { CommonUtils.openWhenDownloaded(context, item.link, it) }
                    } else {
                        CommonUtils.showImage(context, item.link)
                    }
                }
            }
        }
    }

    inner class ViewHolderHorizontal(val binding: RowItemMakerCheckerHorizontalBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Has no title branch; with orientation 1, titled items never reach it because
         * getItemViewType sends them to the vertical holder. The label's visibility is never
         * changed here.
         */
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.tvlabel.text = item?.name
            binding.tvValue.text = when {
                item?.link != null && item.link.isNotEmpty() -> {
                    val arr = item.link.split("/")
                    val fileName = if (arr.isNotEmpty()) arr.last() else item.link
                    SpannedString(SpannableStringBuilder().apply {
                        val colorTextViewLabel =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
                        val length = length
                        append(fileName)
                        setSpan(
                            colorTextViewLabel,
                            length,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
                }
                item?.newValue == null || !item.newValue.equals(item.oldValue, false) -> {
                    if (item?.oldValue == null || item.oldValue.isEmpty()) { // no old value: show the new value only
                        SpannedString(SpannableStringBuilder().apply { append(item?.newValue ?: "") })
                    } else { // highlighted new value followed by the old value
                        SpannedString(SpannableStringBuilder().apply {
                            val colorTextViewLabel =
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
                            val length = length
                            append(
                                if (item?.newValue != null && item.newValue.isNotEmpty()) item.newValue else "- "
                            )
                            setSpan(
                                colorTextViewLabel,
                                length,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(context.getString(R.string.old_value))
                            append(item?.oldValue ?: "")
                            append(context.getString(R.string.closing_bracket))
                        })
                    }
                }
                else -> {
                    item.newValue
                }
            }
            itemView.setOnClickListener { view: View? ->
                if (item?.link != null && item.link.isNotEmpty()) {
                    // The MIME type is found from the link string alone, whereas the vertical row
                    // passes the context and a parsed Uri.
                    val mimeType = CommonUtils.getMimeType(item.link)
                    if (mimeType != null && mimeType.isNotEmpty() && !mimeType.contains("image")) {
                        item.link.split("/").last()
                            .let { CommonUtils.openWhenDownloaded(context, item.link, it) }
                    } else {
                        CommonUtils.showImage(context, item.link)
                    }
                }
            }
        }
    }
}
