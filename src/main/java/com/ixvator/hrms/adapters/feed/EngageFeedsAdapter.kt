/*
 * Shows a scrolling feed of posts and polls in a RecyclerView, with a loading row that can be
 * added at the end while more pages load. Callers fill the private list through addItems, setItem,
 * addLoading, removeLoading and clear, and getItemViewType reads each row's FEEDTYPE to choose a
 * post, poll or progress holder. Each holder's onBind reads its row from the same list: it loads
 * the avatar, renders the HTML description with tagged names made bold and tappable, and splits
 * attachments into an image pager and a file list. Taps on like, comment, count and edit controls
 * all go to the EngageFeedListener with the feed id and the adapter position captured at bind
 * time.
 */
package com.ixvator.hrms.adapters.feed

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.SavePollRequestPojo
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils.Log
import com.ixvator.base.utils.CommonUtils.clickableLink
import com.ixvator.base.utils.CommonUtils.getDrawableFromText
import com.ixvator.base.utils.CommonUtils.getTimeAgo
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.CommonUtils.isLessThan
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.StringUtils.indicesOf
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPollBinding
import com.ixvator.hrms.databinding.RowPostBinding
import com.ixvator.hrms.interfaces.EngageFeedListener

/**
 * Adapter whose rows are FeedTypeResponse items held in one mutable list; the row holders are
 * inner classes so they can read that list and the shared context and listener directly.
 */
class EngageFeedsAdapter(val context: Context, val listener: EngageFeedListener) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * View-type codes. getItemViewType returns a row's FEEDTYPE as is, so these values must match
     * the FEEDTYPE codes the data carries; a FEEDTYPE outside 0 to 4 gets an empty placeholder
     * row.
     */
    companion object {
        const val VIEW_TYPE_LOADING = 0
        const val VIEW_TYPE_POST = 1
        const val VIEW_TYPE_TRENDING = 2
        const val VIEW_TYPE_ANNOUNCEMENT = 3
        const val VIEW_TYPE_POLL = 4
    }

    /**
     * True between addLoading and removeLoading, while a loading sentinel sits at the end of the
     * list.
     */
    private var isLoaderVisible = false

    var dialog: Dialog? = null

    /**
     * Backing list shared by every holder; positions passed to onBind index straight into it.
     */
    private val datas: MutableList<FeedTypeResponse> = arrayListOf()

    /**
     * Trending and announcement rows reuse the post layout and holder, so they differ from posts
     * only in their view-type code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_POST, VIEW_TYPE_TRENDING, VIEW_TYPE_ANNOUNCEMENT -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: RowPostBinding =
                    DataBindingUtil.inflate(inflater, R.layout.row_post, parent, false)
                PostViewHolder(binding)
            }

            VIEW_TYPE_POLL -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: RowPollBinding =
                    DataBindingUtil.inflate(inflater, R.layout.row_poll, parent, false)
                PollViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )

            else -> object : BaseViewHolder(LinearLayout(context)) {
                override fun clear() {}
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * While the loader is shown, the last index is always treated as the loading row. Any other
     * row uses its FEEDTYPE, and a null FEEDTYPE also maps to the loading layout. For example,
     * FEEDTYPE 4 gives a PollViewHolder and 2 gives a PostViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (isLoaderVisible) {
            return if (position == datas.size - 1) {
                VIEW_TYPE_LOADING
            } else {
                datas[position].FEEDTYPE ?: VIEW_TYPE_LOADING
            }
        } else {
            return datas[position].FEEDTYPE ?: VIEW_TYPE_LOADING
        }
    }


    override fun getItemCount(): Int = datas.size

    /**
     * A null list adds nothing but still triggers a full rebind of every visible row.
     */
    fun addItems(postItems: List<FeedTypeResponse>?) {
        postItems?.also {
            datas.addAll(postItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the row in place and redraws only that row; the position must lie inside the list
     * or removeAt throws.
     */
    fun setItem(item: FeedTypeResponse, position: Int) {
        datas.removeAt(position)
        datas.add(position, item)
        notifyItemChanged(position)
    }

    /**
     * Appends a sentinel item whose FEEDTYPE is the loading code, so the loading row counts in
     * getItemCount and is bound by a ProgressHolder.
     */
    fun addLoading() {
        isLoaderVisible = true
        datas.add(FeedTypeResponse().apply {
            FEEDTYPE = VIEW_TYPE_LOADING
        })
        notifyItemInserted(datas.size - 1)
    }

    /**
     * Removes the last row only when it is the loading sentinel. On an empty list the position is
     * -1, getItem returns null, and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position: Int = datas.size - 1
        getItem(position)?.FEEDTYPE?.takeIf { it == VIEW_TYPE_LOADING }?.let {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }


    fun clear() {
        // The removal range is reported while the list still holds its old size, so the count sent
        // to the RecyclerView is the number of rows that were showing.
        notifyItemRangeRemoved(0, datas.size)
        datas.clear()
    }

    /**
     * Negative positions give null, which is what removeLoading relies on for an empty list;
     * positions at or past the end still throw from the list.
     */
    fun getItem(position: Int): FeedTypeResponse? {
        return if (position >= 0) {
            datas[position]
        } else null
    }

    /**
     * Returns the backing list itself, so changes made by a caller skip the adapter's notify
     * calls.
     */
    fun getItems(): List<FeedTypeResponse> {
        return datas
    }

    /**
     * Ids follow the position, not the item, so an item moved to another index gets a different
     * id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binds post, trending and announcement rows: header, description with tagged users,
     * attachments, counts and action buttons.
     */
    inner class PostViewHolder(val binding: RowPostBinding) : BaseViewHolder(binding.root) {
        var popupView: View? = null
        var mentionPopup: PopupWindow? = null

        override fun onBind(position: Int) {
            super.onBind(position)

            val item = datas[position]

            // A drawable generated from the employee name serves as both the loading placeholder
            // and the error image for the avatar.
            val placeholder =
                getDrawableFromText(context, item.empDetails?.EMPLOYEENAME)

            // Posts without a creator show the organisation logo; otherwise the profile picture is
            // loaded from the employee documents folder under the bucket URL.
            if (item.CREATEDBY == null) {
                GlideApp.with(binding.ivUserImage).asBitmap().placeholder(placeholder)
                    .error(placeholder).load(item.empDetails?.ORG_LOGO).into(binding.ivUserImage)
                    .waitForLayout()
            } else {
                GlideApp.with(binding.ivUserImage).asBitmap().placeholder(placeholder)
                    .error(placeholder)
                    .load(Constants.bucketURL + "/employee/documents/" + item.empDetails?.USERIMAGEPROFILE)
                    .into(binding.ivUserImage).waitForLayout()
            }

            // Icon for who the post applies to: 2 and 3 get their own icons, and every other
            // value, null included, gets the members icon.
            binding.ivPostType.setImageDrawable(
                when (item.FEEDAPPLICABLE) {
                    2 -> {
                        AppCompatResources.getDrawable(context, R.drawable.ic_public_type)
                    }
                    3 -> {
                        AppCompatResources.getDrawable(context, R.drawable.ic_entity_24dp)
                    }
                    else -> {
                        AppCompatResources.getDrawable(context, R.drawable.ic_members)
                    }
                }
            )

            binding.tvName.text = item.empDetails?.EMPLOYEENAME

            binding.tvDesignation.text = item.empDetails?.kmOrgDepartment?.DEPARTMENTNAME
            // CREATEDON is parsed as an ISO-8601 UTC timestamp with milliseconds before being
            // shown as a relative time.
            binding.tvTime.text = context.getTimeAgo(
                item.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )

            binding.tvFeedTitle.text = item.FEEDTITLE

            var spanned = SpannableStringBuilder()
            item.FEEDDESCRIPTION?.lines()?.forEach { s ->
                spanned.apply {
                    append(Html.fromHtml(s))
                    append("\n")
                }
            }

            // The whole description is parsed as one HTML string, and the tagged-name search below
            // runs on this builder's text so the match offsets fit the spans set on it.
            spanned = SpannableStringBuilder()
            item.FEEDDESCRIPTION?.let { feedDescription ->
                spanned.append(Html.fromHtml(feedDescription))
            }

            // TAGGEDUSERS is a JSON array of tagged users. A null value becomes an empty array,
            // and malformed JSON is caught and logged, so the list stays empty and the description
            // shows without highlights.
            val taggedUsers = mutableListOf<TribeTaggedUsersListItem>()
            try {
                val mutableListType = object : TypeToken<MutableList<TribeTaggedUsersListItem>>() {}.type
                val employeesTaged: MutableList<TribeTaggedUsersListItem> =
                    Gson().fromJson(item.TAGGEDUSERS ?: "[]", mutableListType)
                taggedUsers.clear()
                taggedUsers.addAll(employeesTaged)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            // One listener is shared by every tagged-name span in this row and holds the full
            // tagged list, the adapter and this holder.
            val taggedClicked = PostTaggedClickListener(taggedUsers, this@EngageFeedsAdapter, this)

            // Each occurrence of each tagged name is styled. The span starts one character before
            // the match, clamped to 0, and ends after the name. For a 4-letter name found at index
            // 6, both spans cover 5 to 10; a match at index 0 covers 0 to 4.
            taggedUsers.forEach { user ->
                user.employeeName?.let { username ->
                    indicesOf(spanned.toString(), username)?.forEach { pos ->
                        val start = pos.toInt()
                        val end = pos.toInt() + (user.employeeName?.length ?: 0)
                        Log("TAGGED_USER", "${user.employeeName} start=$start end=$end")
                        if (start.isGreaterThanOrEqual(0) == true && end.isGreaterThanOrEqual(0) == true) {
                            spanned.setSpan(StyleSpan(Typeface.BOLD), if ((start - 1).isLessThan(0) == true) 0 else start - 1, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            spanned.setSpan(
                                Hashtag(
                                    context,
                                    taggedClicked
                                ), if ((start - 1).isLessThan(0) == true) 0 else start - 1, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            // The builder is frozen into an immutable SpannedString before it is set, then
            // clickableLink prepares the view so the spans can be tapped.
            binding.tvFeedDescription.text = SpannedString(spanned)
            clickableLink(binding.tvFeedDescription)

            // Title and description are hidden only when they are blank after trimming; a null
            // value is not blank here and keeps the view visible.
            if (item.FEEDTITLE?.trim()?.isEmpty() == true) {
                binding.tvFeedTitle.visibility = View.GONE
            } else {
                binding.tvFeedTitle.visibility = View.VISIBLE
            }

            if (item.FEEDDESCRIPTION?.trim()?.isEmpty() == true) {
                binding.tvFeedDescription.visibility = View.GONE
            } else {
                binding.tvFeedDescription.visibility = View.VISIBLE
            }

            // Edit icon visibility is set three times in this method from the creator id; the
            // check nearest the end, against the user_emp_id key, is the one that stays.
            if (item.CREATEDBY == MySharedPrefrences.getIntegerKey(
                    context,
                    "user_emp_id"
                )
            ) {
                binding.ivEdit.visibility = View.VISIBLE
            } else {
                binding.ivEdit.visibility = View.GONE
            }

            val files = mutableListOf<FeedImagesItem>()
            val images = mutableListOf<FeedImagesItem>()
            // For example, FILENAME photo.jpg gives extension jpg and an image MIME type, so it
            // goes to the pager. A name with no dot is used whole as the extension and usually
            // gets no MIME type, so it goes to the file list.
            item.feedImages?.forEach {
                // Files whose extension maps to an image MIME type go to the pager, the rest to the file list
                val extension = (Constants.bucketURL + "/feed/" + it.FILENAME).split("/").last().split(".").last()
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mimeType?.startsWith("image") == true) {
                    images += it
                } else {
                    files += it
                }
            }

            val userId = MySharedPrefrences.getIntegerKey(context, "user_id")
            binding.ivEdit.visibility = if (item.CREATEDBY == userId) View.VISIBLE else View.GONE

            if (images.isNotEmpty()) {

                binding.pager.adapter =
                    ImageViewPagerAdapter(
                        context,
                        images,
                        PostImageClickListener(this@EngageFeedsAdapter, images, this)
                    )
                binding.flPager.visibility = View.VISIBLE

                // Each arrow scrolls the pager one page and then refreshes both arrows from the
                // new current item.
                binding.leftNav.setOnClickListener { v ->
                    binding.pager.arrowScroll(View.FOCUS_LEFT)
                    toggleArrowVisibility(
                        binding.pager.currentItem == 0,
                        binding.pager.currentItem == images.size - 1
                    )
                }

                binding.rightNav.setOnClickListener { v ->
                    binding.pager.arrowScroll(View.FOCUS_RIGHT)
                    toggleArrowVisibility(
                        binding.pager.currentItem == 0,
                        binding.pager.currentItem == images.size - 1
                    )
                }

                // Sets the arrows for the starting page. With a single image both arrows hide, and
                // with three images the left arrow hides on page 0 and the right one on page 2.
                toggleArrowVisibility(
                    binding.pager.currentItem == 0,
                    binding.pager.currentItem == images.size - 1
                )

                // Holders are recycled across rows, so listeners from earlier binds are cleared
                // first; without this, each bind would add another page listener to the same
                // pager.
                binding.pager.clearOnPageChangeListeners()
                binding.pager.addOnPageChangeListener(
                    PostPageChangeListener(
                        this,
                        images
                    )
                )

            } else {
                binding.flPager.visibility = View.GONE
            }

            // Non-image attachments get a fresh FilesAdapter on each bind; the list is hidden when
            // there are none.
            if (files.isNotEmpty()) {
                binding.rvFiles.visibility = View.VISIBLE
                binding.rvFiles.adapter =
                    FilesAdapter(
                        context, files, PostFilesClickListener(
                            this@EngageFeedsAdapter,
                            this,
                            files
                        )
                    )
            } else {
                binding.rvFiles.visibility = View.GONE
            }

            if (item.CREATEDBY == MySharedPrefrences.getIntegerKey(
                    context,
                    "user_emp_id"
                )
            ) {
                binding.ivEdit.visibility = View.VISIBLE
            } else {
                binding.ivEdit.visibility = View.GONE
            }

            // Null counts are treated as 0, both for choosing the plural form and for the number
            // shown.
            binding.tvLikesCount.text = context.resources?.getQuantityString(R.plurals.likes_count, item.LIKESCOUNT ?: 0, item.LIKESCOUNT ?: 0)
            binding.tvCommentCount.text = context.resources?.getQuantityString(R.plurals.comment_count, item.COMMENTSCOUNT ?: 0, item.COMMENTSCOUNT ?: 0)
            // The like button shows as checked whenever the item carries any like record.
            binding.btnLike.isChecked = item.feedlikes != null
            // Like, comment and both count views send the same request, holding only the feed id,
            // so the listener tells them apart by the view passed in. The position is the one
            // captured at bind time.
            binding.btnLike.setOnClickListener {
                listener.onItemClick(it, VIEW_TYPE_POST, SavePollRequestPojo(item.FEEDID, null, null), position)
            }
            binding.btnComment.setOnClickListener {
                listener.onItemClick(it, VIEW_TYPE_POST, SavePollRequestPojo(item.FEEDID, null, null), position)
            }
            binding.tvLikesCount.setOnClickListener {
                listener.onItemClick(it, VIEW_TYPE_POST, SavePollRequestPojo(item.FEEDID, null, null), position)
            }
            binding.tvCommentCount.setOnClickListener {
                listener.onItemClick(it, VIEW_TYPE_POST, SavePollRequestPojo(item.FEEDID, null, null), position)
            }
            // Any item chosen from the popup menu reports the edit icon as the clicked view; the
            // chosen menu item is not passed on.
            binding.ivEdit.setOnClickListener {
                val request = SavePollRequestPojo(item.FEEDID, null, null)
                val menu = PopupMenu(context, binding.ivEdit)
                menu.menuInflater.inflate(R.menu.comment_menu, menu.menu)
                menu.setOnMenuItemClickListener { menuItem: MenuItem? ->
                    listener.onItemClick(binding.ivEdit, VIEW_TYPE_POST, request, position)
                    true
                }
                menu.show()
            }
        }

        /**
         * INVISIBLE rather than GONE keeps each arrow's space, so the layout does not shift as the
         * pager reaches either end.
         */
        fun toggleArrowVisibility(isAtZeroIndex: Boolean, isAtLastIndex: Boolean) {
            if (isAtZeroIndex) {
                binding.leftNav.visibility = View.INVISIBLE
            } else {
                binding.leftNav.visibility = View.VISIBLE
            }
            if (isAtLastIndex) {
                binding.rightNav.visibility = View.INVISIBLE
            } else {
                binding.rightNav.visibility = View.VISIBLE
            }
        }

        override fun clear() {

        }

    }

    /**
     * Binds poll rows: the same header, description and attachment handling as posts, plus the
     * poll title and a nested list of answer options.
     */
    inner class PollViewHolder(var binding: RowPollBinding) : BaseViewHolder(binding.root) {
        var popupView: View? = null
        var mentionPopup: PopupWindow? = null

        /**
         * Runs once per holder, not on each bind, giving the nested option list a fixed size and a
         * cache of up to 20 option views.
         */
        init {
            binding.rvSurvey.setHasFixedSize(true)
            binding.rvSurvey.setItemViewCacheSize(20)
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val item: FeedTypeResponse = datas[position]

            val placeholder =
                getDrawableFromText(context, item.empDetails?.EMPLOYEENAME)

            // Poll avatars always come from the employee profile image, with no organisation-logo
            // case.
            GlideApp.with(binding.ivUserImage).asBitmap().placeholder(placeholder)
                .error(placeholder)
                .load(Constants.bucketURL + "/employee/documents/" + item.empDetails?.USERIMAGEPROFILE)
                .into(binding.ivUserImage)

            // Only value 2 gets the public icon here; every other value, 3 included, shows the
            // members icon.
            binding.ivPostType.setImageDrawable(
                if (item.FEEDAPPLICABLE == 2) {
                    ContextCompat.getDrawable(context, R.drawable.ic_public_type)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ic_members)
                }
            )

            binding.tvName.text = item.empDetails?.EMPLOYEENAME
            binding.tvDesignation.text = item.empDetails?.kmOrgDepartment?.DEPARTMENTNAME
            binding.tvTime.text = context.getTimeAgo(item.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            binding.tvFeedTitle.text = item.FEEDTITLE

            var spanned = SpannableStringBuilder()
            item.FEEDDESCRIPTION?.lines()?.forEach { s ->
                spanned.apply {
                    append(Html.fromHtml(s))
                    append("\n")
                }
            }
            // Plain text used to locate the tagged names
            val description = SpannedString(spanned).toString()

            // Rebuilt line by line in the same way as the text above, so offsets found in the
            // description string point to the same characters in this builder.
            spanned = SpannableStringBuilder()
            item.FEEDDESCRIPTION?.lines()?.forEach { s ->
                spanned.apply {
                    append(Html.fromHtml(s))
                    append("\n")
                }
            }

            // Same tagged-user parsing as posts: a null value gives an empty list, and malformed
            // JSON is logged and leaves the list empty.
            val taggedUsers = mutableListOf<TribeTaggedUsersListItem>()
            try {
                val mutableListType = object : TypeToken<MutableList<TribeTaggedUsersListItem>>() {}.type
                val employeesTaged: MutableList<TribeTaggedUsersListItem> =
                    Gson().fromJson(item.TAGGEDUSERS ?: "[]", mutableListType)
                taggedUsers.clear()
                taggedUsers.addAll(employeesTaged)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            val taggedClicked = PollTaggedClickListener(taggedUsers, this@EngageFeedsAdapter, this)

            // Spans cover from one character before each match, clamped to 0, to the end of the
            // name, as in post rows.
            taggedUsers.forEach { user ->
                user.employeeName?.let { username ->
                    indicesOf(description, username)?.forEach { pos ->
                        val start = pos.toInt()
                        val end = pos.toInt() + (user.employeeName?.length ?: 0)
                        Log("TAGGED_USER", "${user.employeeName} start=$start end=$end")
                        if (start.isGreaterThanOrEqual(0) == true && end.isGreaterThanOrEqual(0) == true) {
                            spanned.setSpan(StyleSpan(Typeface.BOLD), if ((start - 1).isLessThan(0) == true) 0 else start - 1, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            spanned.setSpan(
                                Hashtag(
                                    context,
                                    taggedClicked
                                ), if ((start - 1).isLessThan(0) == true) 0 else start - 1, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            binding.tvFeedDescription.text = SpannedString(spanned)
            clickableLink(binding.tvFeedDescription)

            binding.tvSurveyTitle.text = item.pollList?.TITLE
            // Setting the link movement method makes the spans in the description respond to taps
            // instead of acting as plain styled text.
            binding.tvFeedDescription.movementMethod = LinkMovementMethod.getInstance()

            if (item.FEEDTITLE?.trim()?.isEmpty() == true) {
                binding.tvFeedTitle.visibility = View.GONE
            } else {
                binding.tvFeedTitle.visibility = View.VISIBLE
            }

            if (item.FEEDDESCRIPTION?.trim()?.isEmpty() == true) {
                binding.tvFeedDescription.visibility = View.GONE
            } else {
                binding.tvFeedDescription.visibility = View.VISIBLE
            }

            // Hidden only for a blank, non-null poll title; a missing poll leaves the view visible
            // with empty text.
            if (item.pollList?.TITLE?.trim()?.isEmpty() == true) {
                binding.tvSurveyTitle.visibility = View.GONE
            } else {
                binding.tvSurveyTitle.visibility = View.VISIBLE
            }

            val files = mutableListOf<FeedImagesItem>()
            val images = mutableListOf<FeedImagesItem>()
            // Classification here goes by file name, not MIME type. For example, a.JPG is an
            // image, since the checks ignore case; a.gif goes to files; x.jpeg.pdf counts as an
            // image because the name contains jpeg.
            item.feedImages?.forEach {
                when {
                    // Names ending in jpg or png, or containing jpeg, count as images; the rest are files
                    it.FILENAME?.endsWith("jpg", true) == true
                            ||
                            it.FILENAME?.contains("jpeg", true) == true
                            ||
                            it.FILENAME?.endsWith("png", true) == true -> images += it
                    else -> files += it
                }
            }

            if (images.isNotEmpty()) {

                binding.pager.adapter =
                    ImageViewPagerAdapter(
                        context,
                        images,
                        PollImageClickListener(this@EngageFeedsAdapter, images, this)
                    )
                binding.flPager.visibility = View.VISIBLE

                binding.leftNav.setOnClickListener { v ->
                    binding.pager.arrowScroll(View.FOCUS_LEFT)
                    toggleArrowVisibility(
                        binding.pager.currentItem == 0,
                        binding.pager.currentItem == images.size - 1
                    )
                }

                binding.rightNav.setOnClickListener { v ->
                    binding.pager.arrowScroll(View.FOCUS_RIGHT)
                    toggleArrowVisibility(
                        binding.pager.currentItem == 0,
                        binding.pager.currentItem == images.size - 1
                    )
                }

                toggleArrowVisibility(
                    binding.pager.currentItem == 0,
                    binding.pager.currentItem == images.size - 1
                )

                // Old page listeners are cleared before adding a new one, so a recycled holder
                // keeps only one listener.
                binding.pager.clearOnPageChangeListeners()
                binding.pager.addOnPageChangeListener(
                    PollPageChangeListener(
                        this,
                        images
                    )
                )
            } else {
                binding.flPager.visibility = View.GONE
            }

            if (files.isNotEmpty()) {
                binding.rvFiles.visibility = View.VISIBLE
                binding.rvFiles.adapter =
                    FilesAdapter(
                        context,
                        files,
                        PollFileClickListener(
                            this@EngageFeedsAdapter,
                            this,
                            files
                        )
                    )
            } else {
                binding.rvFiles.visibility = View.GONE
            }

            // The option list is built only when options exist. empanswer must then be non-null,
            // since the !! throws otherwise. The last argument is true for every question type
            // except 3.
            if (item.pollList?.feedOptions?.isNotEmpty() == true) {
                binding.rvSurvey.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.rvSurvey.adapter = FeedSurveyAdapter(
                    context,
                    item.pollList?.feedOptions,
                    item.pollList?.empanswer!!,
                    item.pollList?.POLLENDDATE,
                    PollOptionClickListener(this, item, this@EngageFeedsAdapter, position),
                    item.pollList?.QUESTIONTYPE != 3
                )
                binding.rvSurvey.visibility = View.VISIBLE
            } else {
                binding.rvSurvey.visibility = View.GONE
            }

            // The edit icon shows only when the poll's creator matches the stored user_emp_id
            // value.
            if (item.CREATEDBY == MySharedPrefrences.getIntegerKey(
                    context,
                    "user_emp_id"
                )
            ) {
                binding.ivEdit.visibility = View.VISIBLE
            } else {
                binding.ivEdit.visibility = View.GONE
            }

            binding.tvLikesCount.text =
                context.resources?.getQuantityString(R.plurals.likes_count, item.LIKESCOUNT ?: 0, item.LIKESCOUNT ?: 0)
            binding.tvCommentCount.text = context.resources?.getQuantityString(
                R.plurals.comment_count,
                item.COMMENTSCOUNT ?: 0,
                item.COMMENTSCOUNT ?: 0
            )
            binding.btnLike.isChecked = item.feedlikes != null
            // All four action controls send a request holding only the feed id and report
            // VIEW_TYPE_POST even for polls, so the listener tells them apart by the view.
            binding.btnLike.setOnClickListener {
                listener.onItemClick(
                    it,
                    VIEW_TYPE_POST,
                    SavePollRequestPojo(item.FEEDID, null, null),
                    position
                )
            }
            binding.tvLikesCount.setOnClickListener {
                listener.onItemClick(
                    it,
                    VIEW_TYPE_POST,
                    SavePollRequestPojo(item.FEEDID, null, null),
                    position
                )
            }
            binding.tvCommentCount.setOnClickListener {
                listener.onItemClick(
                    it,
                    VIEW_TYPE_POST,
                    SavePollRequestPojo(item.FEEDID, null, null),
                    position
                )
            }
            binding.btnComment.setOnClickListener {
                listener.onItemClick(
                    it,
                    VIEW_TYPE_POST,
                    SavePollRequestPojo(item.FEEDID, null, null),
                    position
                )
            }
            // As in post rows, any menu item reports the edit icon as the view, and the chosen
            // item is not passed on.
            binding.ivEdit.setOnClickListener {
                val request = SavePollRequestPojo(item.FEEDID, null, null)
                val menu = PopupMenu(context, binding.ivEdit)
                menu.menuInflater.inflate(R.menu.comment_menu, menu.menu)
                menu.setOnMenuItemClickListener { menuItem: MenuItem? ->
                    listener.onItemClick(
                        binding.ivEdit,
                        VIEW_TYPE_POST,
                        request,
                        position
                    )
                    true
                }
                menu.show()
            }
        }

        fun toggleArrowVisibility(isAtZeroIndex: Boolean, isAtLastIndex: Boolean) {
            if (isAtZeroIndex) {
                binding.leftNav.visibility = View.INVISIBLE
            } else {
                binding.leftNav.visibility = View.VISIBLE
            }

            if (isAtLastIndex) {
                binding.rightNav.visibility = View.INVISIBLE
            } else {
                binding.rightNav.visibility = View.VISIBLE
            }
        }

        override fun clear() {}

    }

    /**
     * Holder for the loading sentinel row; it binds no data, so its clear does nothing.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }
}
