/*
 * Shows one feed post with its comments, and lets the user read, add and delete comments and open
 * the post's attachments. init() takes the post from the launching intent, or fetches it by id
 * with getFeedPost(). It then runs setUI() to render the post, setAdapter() to bind commentList to
 * the list, and getComments() to fill that list. Posting and deleting call the backend through
 * MyRetrofit on the io scheduler and handle results on the main thread, with every subscription
 * added to compositeDisposable. On back, the activity returns the feed id and the current comment
 * count so the caller can tell whether comments changed.
 */
package com.ixvator.hrms.activities.feeds

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.feed.CommentResponse
import com.ixvator.base.pojo.feed.CommentsRequest
import com.ixvator.base.pojo.feed.DeleteCommentRequest
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.feed.CommentsAdapter
import com.ixvator.hrms.adapters.feed.FeedSurveyAdapter
import com.ixvator.hrms.adapters.feed.FilesAdapter
import com.ixvator.hrms.adapters.feed.ImageViewPagerAdapter
import com.ixvator.hrms.databinding.ActivityFeedCommentBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.Locale

import okio.BufferedSink
import okio.buffer
import okio.sink

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The screen state is shared by callbacks. commentList is the one list behind the comments
 * adapter, and feedTypeResponse must be set before any comment request is made.
 */
class FeedCommentActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; every other method reaches views through it.
     */
    lateinit var binding: ActivityFeedCommentBinding
    /**
     * Emoji keyboard attached to the message field. It is opened from the smiley button and
     * dismissed on back or when the soft keyboard appears.
     */
    var emojiPopup: EmojiPopup? = null
    /**
     * Backing list shared with CommentsAdapter. It is refilled by getComments, shrunk by
     * deleteComment, and its size is the count reported on back.
     */
    private val commentList: MutableList<CommentResponse> = ArrayList()
    private lateinit var adapter: CommentsAdapter
    /**
     * Post being shown. It comes from the DATA extra or from getFeedPost; while it is null, no
     * comment calls are made.
     */
    private var feedTypeResponse: FeedTypeResponse? = null
    /**
     * View of the most recently opened tagged-user details popup. It is replaced on every tag
     * click.
     */
    var popupView: View? = null
    var mentionPopup: PopupWindow? = null
    /**
     * Full-size image dialog. It is reused across taps so an already showing dialog can be
     * dismissed before a new one is built.
     */
    var dialog: Dialog? = null

    /**
     * Intent extra keys. DATA and CELEBRATIONS are read in init; FEED_ID and COUNT are written
     * into the result in onBackPressed.
     */
    companion object {
        const val FEED_ID = "feed_id"
        const val COUNT = "comment_count"
        const val CELEBRATIONS = "celebrations"
        val DATA = "data"
    }

    /**
     * The binding must be inflated before setToolBar, which uses binding.toolbar. init must run
     * before setListeners, because the keyboard listener added there dereferences emojiPopup,
     * which init creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Resolves which post to show: a parcelled FeedTypeResponse under DATA, or else the "id" extra
     * (default -1) to fetch the post. If neither is present, the activity finishes.
     */
    override fun init() {
        emojiPopup =
            EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)
        feedTypeResponse = intent.getParcelableExtra(DATA)
        val pos = intent.getIntExtra("id", -1)
        val celebrations = intent.getParcelableExtra<CelebrationsCustomResponse>(CELEBRATIONS)

        // On newer platform versions the root view pads itself by the system bar insets and
        // consumes them, so content is not drawn under the status or navigation bar.
        if (VersionUtils.isAfter35()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRootView) { v, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.clRootView.setPadding(inset.left, inset.top, inset.right, inset.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }

        // With no parcelled post, a valid id defers setUI, setAdapter and getComments until
        // getFeedPost returns. With no id either, nothing can be shown.
        if (feedTypeResponse == null) {
            if (pos != -1) getFeedPost(pos)
            else finish()
        } else {
            // setAdapter must come before getComments, because the comment success handler calls
            // the lateinit adapter.
            setUI(feedTypeResponse!!)
            setAdapter()
            getComments(feedTypeResponse!!)

            // When opened from a celebration, the message field is pre-filled with a greeting. A
            // TIMELINE_TYPE of 11 uses the birthday template and 12 the anniversary template; any
            // other type leaves the field empty.
            celebrations?.let {
                when (celebrations.timelineInfo?.TIMELINE_TYPE) {
                    11 -> {
                        binding.etMessage.setText(
                            context?.getString(
                                R.string.happy_birthday_templete,
                                celebrations.name
                            )
                        )
                    }

                    12 -> {
                        binding.etMessage.setText(
                            context?.getString(
                                R.string.happy_anniversary_templete,
                                celebrations.name
                            )
                        )
                    }
                }
                // The send icon is tinted as enabled here because setText above runs before
                // setListeners adds the watcher that normally sets this tint.
                binding.btnSend.setColorFilter(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    /**
     * The item click on a comment opens a yes/no confirmation; on yes, it deletes that comment
     * through deleteComment with the clicked position.
     */
    private fun setAdapter() {

        val itemClick: OnItemClick = object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                val title = getString(R.string.delete_comment)
                val message = getString(R.string.delete_comment_confirmation)
                // The comment is taken from commentList at click time. The same pos is later used
                // to remove the row once the server confirms.
                val comment = commentList[pos]
                CommonUtils.showAlertWithAction(getContext(), title, message, { dialog, _ ->
                    dialog.dismiss()
                    deleteComment(comment, pos)
                }, { dialog, _ -> dialog.dismiss() }, getString(R.string.yes), getString(R.string.no))
            }
        }

        adapter = CommentsAdapter(getContext()!!, commentList, itemClick)
        binding.rvComment.adapter = adapter;
    }

    /**
     * Fills the post header, description with tagged-user links, image pager, file list, survey,
     * edit button and the user's own avatar from a FeedTypeResponse. It is called once, either
     * from init or from getFeedPost.
     */
    private fun setUI(feedTypeResponse: FeedTypeResponse) {
        val context = context!!
        val empDetails = feedTypeResponse.empDetails
        val drawable = CommonUtils.getDrawableFromText(context, empDetails?.getEMPLOYEENAME())
        // Posts with no creator show the organisation logo; others load the employee's profile
        // image from the bucket. Both use a text-derived drawable while loading and on error.
        if (feedTypeResponse.createdby == null)
            CommonUtils.load(binding.ivUserImage, empDetails?.orG_LOGO, drawable, drawable)
        else
            GlideApp.with(binding.ivUserImage).asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + empDetails?.userimageprofile)
                .into(binding.ivUserImage)

        binding.ivPostType.setImageDrawable(
            when (feedTypeResponse.feedapplicable) {
                2 -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_public_type)
                }
                else -> AppCompatResources.getDrawable(context, R.drawable.ic_members)
            }
        )
        binding.tvName.text = empDetails?.getEMPLOYEENAME()
        binding.tvDesignation.text = empDetails?.kmOrgDepartment?.departmentname
        binding.tvTime.text = CommonUtils.getTimeAgo(
            context,
            feedTypeResponse.createdon,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        binding.tvFeedTitle.text = feedTypeResponse.feedtitle

        // Plain-text copy of the description, built line by line with a newline after each line.
        // It is only used to find the character positions of tagged names.
        val builder = SpannableStringBuilder()
        feedTypeResponse.feeddescription?.lines()?.map {
            builder.append(Html.fromHtml(it))
            builder.append("\n")
        }

        val description = SpannedString(builder).toString()

        val descriptionBuilder = SpannableStringBuilder()
        // Styled copy of the whole description that receives the bold and clickable spans and is
        // what the user sees.
        feedTypeResponse.feeddescription?.let { descriptionBuilder.append(Html.fromHtml(it)) }

        val taggedUsers =
            ArrayList(mutableListOf<TribeTaggedUsersListItem>())

        // taggedusers is a JSON array string; null is parsed as an empty list. On malformed JSON
        // the exception is printed and taggedUsers stays empty, so no names get linked.
        try {
            val temp = Gson().fromJson<List<TribeTaggedUsersListItem>>(
                (feedTypeResponse.taggedusers) ?: "[]",
                object : TypeToken<List<TribeTaggedUsersListItem>>() {}.type
            )

            taggedUsers.apply {
                clear()
                addAll(temp)
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        // Runs when a tagged name span is tapped. data is the tapped text, matched
        // case-insensitively against the tagged users' names.
        val taggedClickListner = object : OnSuggestionClick {
            override fun onClick(data: String?, view: View?) {
                CommonUtils.Log("HASHTAG", data ?: "")

                val tribeTaggedUsersListItem = taggedUsers.find { it.employeeName.equals(data, true) }

                // The matched employee id is looked up in Constants.EMPLOYEES_HASH. If there is no
                // match, user is null and the popup fields are left empty.
                val user = Constants.EMPLOYEES_HASH[tribeTaggedUsersListItem?.employeeId]

                CommonUtils.Log(
                    "HASHTAG",
                    "Name=${user?.EMPLOYEENAME}, Department=${user?.DEPARTMENTNAME}"
                )

                this@FeedCommentActivity.popupView =
                    this@FeedCommentActivity.layoutInflater.inflate(
                        R.layout.dialog_tagging_details,
                        null,
                        false
                    )

                popupView?.findViewById<ImageView>(R.id.iv_user).let { imageView ->
                    val drawable = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        user?.EMPLOYEENAME,
                        user?.EMPLOYEEID
                    )
                    imageView?.let {
                        CommonUtils.load(
                            view = it,
                            url = user?.USERIMAGEPROFILE,
                            error = drawable,
                        )
                    }
                }

                popupView?.findViewById<TextView>(R.id.tvUsername)
                    ?.apply { text = user?.EMPLOYEENAME }

                popupView?.findViewById<TextView>(R.id.tvDepartment)
                    ?.apply {
                        // The department is wrapped in parentheses, e.g. "( Sales )", or shown as
                        // an empty string when absent.
                        text = String.format(
                            Locale.getDefault(),
                            "%s",
                            user?.DEPARTMENTNAME?.let { "( $it )" } ?: ""
                        )
                    }

                popupView?.findViewById<TextView>(R.id.tvDesignation)
                    ?.apply { text = user?.DESIGNATIONNAME }

                // Creates a new non-focusable popup sized from dimension resources, dismissable by
                // an outside touch, anchored below the description.
                this@FeedCommentActivity.mentionPopup = PopupWindow(
                    this@FeedCommentActivity.popupView,
                    this@FeedCommentActivity.binding.root.context.resources.getDimensionPixelSize(R.dimen._250sdp),
                    this@FeedCommentActivity.binding.root.context.resources.getDimensionPixelSize(R.dimen._100sdp),
                    false
                )
                mentionPopup?.isOutsideTouchable = true
                mentionPopup?.update()
                mentionPopup?.showAsDropDown(binding.tvFeedDescription)
            }
        }

        // Each tagged name is searched for at every position where it occurs in the plain
        // description. Every occurrence gets a bold span and a clickable Hashtag span.
        taggedUsers
            .forEach { taggedUser ->
                taggedUser.employeeName?.let { employeeName ->
                    StringUtils.indicesOf(description, employeeName).forEach { start ->
                        val end = start + employeeName.length
                        CommonUtils.Log(
                            "TAGGED_USER",
                            "${taggedUser.employeeName} start=$start end=$end"
                        )

                        // The span starts one character before the match unless the match is at 0.
                        // For example, "Asha" found at 10 gives a span of 9..14, and at 0 it gives
                        // 0..4. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end also takes
                        // the span.
                        if (start >= 0 && end >= 0) descriptionBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            if (start == 0) 0 else start - 1,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        // A fresh Hashtag span per occurrence, each calling taggedClickListner
                        // with the tapped text.
                        val spannable = Hashtag(context, taggedClickListner)

                        if (start >= 0 && end >= 0) descriptionBuilder.setSpan(
                            spannable,
                            if (start == 0) 0 else start - 1,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

        // clickableLink is applied after the text is set so the Hashtag spans respond to taps.
        binding.tvFeedDescription.text = SpannedString(descriptionBuilder)
        CommonUtils.clickableLink(binding.tvFeedDescription)

        binding.tvSurveyTitle.text = feedTypeResponse.pollList?.title

        val files = mutableListOf<FeedImagesItem>()
        val images = mutableListOf<FeedImagesItem>()
        // Attachments are split by file name, ignoring case. Names ending in jpg or png, or
        // containing jpeg, go to the image pager; everything else goes to the downloadable file
        // list. For example, "photo.JPEG" becomes an image and "report.pdf" a file.
        feedTypeResponse.feedImages?.forEach {
            when {
                it.filename?.endsWith("jpg", true) == true
                        || it.filename?.contains("jpeg", true) == true
                        || it.filename?.endsWith("png", true) == true -> images.add(it)
                else -> files.add(it)
            }
        }

        // The pager and its arrows are shown only when there is at least one image; otherwise the
        // whole pager frame is hidden.
        if (images.isNotEmpty()) {
            binding.pager.adapter = ImageViewPagerAdapter(
                context!!,
                images
            ) { _, pos, _ ->

                dialog?.let {
                    if (it.isShowing) {
                        dialog?.let {
                            it.dismiss()
                        }
                    }
                }

                dialog = Dialog(context!!)
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setContentView(R.layout.dialog_image)
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(true)
                val view = dialog!!.findViewById<ImageView>(R.id.iv_map)

                // A page without a file name returns before the progress indicator is shown, so
                // the dialog is built but never displayed.
                if (images[pos].filename == null) return@ImageViewPagerAdapter

                (context!! as BaseActivity).showProgress()

                // The full image is loaded as a bitmap. The dialog is shown only once it is ready;
                // on failure or clearing, only the progress indicator is hidden.
                GlideApp.with(context!!)
                    .asBitmap()
                    .error(R.drawable.placeholder).placeholder(R.drawable.placeholder).load(
                        Constants.bucketURL + "/feed/" + images[pos].filename
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            hideProgress()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideProgress()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            hideProgress()
                            dialog!!.show()
                            view.setImageBitmap(resource)
                        }
                    })
            }
            binding.flPager.visibility = View.VISIBLE

            // Arrow taps move one page, then recompute which arrows to show from the new current
            // item.
            binding.leftNav.setOnClickListener {
                binding.pager.arrowScroll(View.FOCUS_LEFT)
                toggleArrowVisibility(binding.pager.currentItem == 0, binding.pager.currentItem == images.size - 1)
            }

            binding.rightNav.setOnClickListener {
                binding.pager.arrowScroll(View.FOCUS_RIGHT)
                toggleArrowVisibility(binding.pager.currentItem == 0, binding.pager.currentItem == images.size - 1)
            }

            toggleArrowVisibility(binding.pager.currentItem == 0, binding.pager.currentItem == images.size - 1)

            // Swipes also refresh the arrows, keeping them in step whether the page changed by
            // arrow or by gesture.
            binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    toggleArrowVisibility(position == 0, position == images.size -1)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        } else binding.flPager.visibility = View.GONE

        // Tapping a file builds its bucket URL from the file name and downloads it. A null name
        // becomes the localized "file" string for the saved copy.
        if (files.isNotEmpty()) {
            binding.rvFiles.adapter =
                FilesAdapter(context!!, files) { view, pos, extra ->
                    val url = Constants.bucketURL + "/feed/" + (files[pos].filename)
                    download(
                        url,
                        files[pos].filename ?: getString(R.string.file)
                    )
                }
        } else binding.rvFiles.visibility = View.GONE

        // The survey list is shown only when the poll has options. The final flag is false only
        // when questiontype is 3.
        if (feedTypeResponse.pollList?.feedOptions?.isNotEmpty() == true) {
            binding.rvSurvey.layoutManager =
                LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

            binding.rvSurvey.adapter =
                FeedSurveyAdapter(
                    context!!,
                    feedTypeResponse.pollList?.feedOptions,
                    feedTypeResponse?.pollList?.empanswer!!,
                    CommonUtils.getCurrentDateTime("yyyy-MM-dd"),
                    object : OnItemClick {
                        override fun onClick(view: View?, pos: Int, extra: Any?) {}
                    },
                    !(feedTypeResponse.pollList?.questiontype == 3),
                )
            binding.rvSurvey.visibility = View.VISIBLE
        } else binding.rvSurvey.visibility = View.GONE

        // The edit button is visible only when the post's creator matches the user_emp_id stored
        // in shared preferences.
        if (feedTypeResponse.createdby == MySharedPrefrences.getIntegerKey(
                context!!,
                "user_emp_id"
            )
        ) binding.btnEdit.visibility = View.VISIBLE
        else binding.btnEdit.visibility = View.GONE

        // The current user's avatar for the comment bar, from the stored user_img URL. It falls
        // back to a drawable built from the stored name and id.
        GlideApp.with(binding.ivMyLogo).asBitmap()
            .placeholder(
                CommonUtils.getDrawableFromText(
                    context!!,
                    MySharedPrefrences.getStringKey(context!!, "emp_name"),
                    MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
                )
            )
            .error(
                CommonUtils.getDrawableFromText(
                    context!!,
                    MySharedPrefrences.getStringKey(context!!, "emp_name"),
                    MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
                )
            )
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(binding.ivMyLogo)
    }

    /**
     * Hides, without collapsing, the arrow at each end of the pager. For example, with 3 images at
     * item 2, left is visible and right is invisible; with 1 image, both are hidden.
     */
    private fun toggleArrowVisibility(isAtZeroIndex: Boolean, isAtLastIndex: Boolean) {
        if (isAtZeroIndex) binding.leftNav.visibility = View.INVISIBLE
        else binding.leftNav.visibility = View.VISIBLE

        if (isAtLastIndex) binding.rightNav.visibility = View.INVISIBLE
        else binding.rightNav.visibility = View.VISIBLE
    }

    /**
     * Downloads the file at path, writes it to the cache directory under fileName via
     * saveFileFromUrl, then offers to open it. The progress indicator is hidden on completion;
     * errors go to handleError.
     */
    fun download(path: String, fileName: String) {
        showProgress()

        MyRetrofit.getRetrofit(context)!!
            .downloadFile(path)
            .flatMap {
                saveFileFromUrl(it, fileName)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showFileOpenAlert(it)
                }, {
                    handleError(it)
                },
                {
                    hideProgress()
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Wraps the write in an Observable that emits the saved File once and completes, or signals an
     * error on IOException.
     */
    private fun saveFileFromUrl(
        response: Response<ResponseBody>,
        fileName: String
    ): Observable<File> {
        return Observable.create { subscriber ->
            try {
                val baseDir = context?.cacheDir
                val file = File(baseDir, fileName)
                // The target is resolved canonically and must stay inside the cache directory. A
                // name like "../x" resolves outside it and is rejected with an IOException before
                // anything is written.
                if (baseDir != null) {
                    val basePath = baseDir.canonicalFile
                    if (!file.canonicalFile.toPath().startsWith(basePath.toPath())) {
                        throw IOException("Invalid file name: $fileName")
                    }
                }
                // The sink is closed in finally so the file handle is released even if copying the
                // body fails.
                val sink: BufferedSink = file.sink().buffer()
                try {
                    val source = response.body()!!.source()
                    sink.writeAll(source)
                } finally {
                    sink.close()
                }
                subscriber.onNext(file)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }
    }

    /**
     * On yes, the file is opened by its path through CommonUtils.openFile; on no, the dialog is
     * just dismissed.
     */
    private fun showFileOpenAlert(file: File?) {
        CommonUtils.showAlertWithAction(getContext(),
            null,
            getString(R.string.file_downloaded),
            { _, _ ->
                CommonUtils.openFile(context, file?.path)
            },
            { dialog, _ -> dialog.dismiss() },
            getString(R.string.yes),
            getString(R.string.no))
    }

    /**
     * The title is cleared so the toolbar shows only the up arrow, which onOptionsItemSelected
     * maps to onBackPressed.
     */
    public override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Home routes through onBackPressed so the result intent with the comment count is set before
     * finishing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both buttons share this activity's onClick. The text watcher keeps the send icon tint in
     * step with whether the message has non-blank text.
     */
    override fun setListeners() {
        binding.btnSend.setOnClickListener(this)
        binding.btnSmiley.setOnClickListener(this)

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Whitespace-only text counts as empty and leaves the icon grey, matching the blank
            // check in onClick.
            override fun afterTextChanged(text: Editable?) {
                if (text != null && text.toString().trim().isNotEmpty())
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                else
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.grey_400
                        ), PorterDuff.Mode.SRC_IN
                    )
            }

        })

        initKeyBoardListener()
    }

    /**
     * The smiley button closes the emoji popup if it is open, otherwise toggles it open. The send
     * button posts the trimmed message.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSmiley.id -> {
                if (emojiPopup?.isShowing == true) emojiPopup?.dismiss()
                else emojiPopup?.toggle()
            }

            binding.btnSend.id -> {
                // Characters with code up to a space, including control characters, are trimmed
                // from both ends. A message that ends up empty is not sent.
                val message = binding.etMessage.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(message)) return
                CommonUtils.hideKeyBoard(context)
                // The field is cleared before the request, so a failed post does not leave the
                // text for a retry.
                binding.etMessage.setText(null)
                postComment(message)
            }
        }
    }

    /**
     * Posts the message for the current feed. On success it reloads the full comment list through
     * getComments, which also hides the progress indicator.
     */
    private fun postComment(message: String) {
        val request = CommentsRequest(null, feedTypeResponse?.fEEDID, message, 1, null)
        val observable = MyRetrofit.getRetrofit(context)?.postComment(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getComments(feedTypeResponse!!)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * On success, the row at pos is removed locally without refetching the list. The progress
     * indicator is hidden first.
     */
    private fun deleteComment(comment: CommentResponse, pos: Int) {
        val request = DeleteCommentRequest(feedTypeResponse?.fEEDID, comment.commentid)
        val observable = MyRetrofit.getRetrofit(context)?.deleteComment(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                commentList.removeAt(pos)
                adapter.notifyItemRemoved(pos)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Replaces commentList with the server's data. A null response or empty data leaves the list
     * empty, and the adapter is refreshed as a whole.
     */
    private fun getComments(feedTypeResponse: FeedTypeResponse) {
        val request =
            CommentsRequest(feedTypeResponse.orgid, feedTypeResponse.fEEDID, null, 4, null)
        val observable = MyRetrofit.getRetrofit(context)?.getComments(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                commentList.clear()
                if (it != null && it.data?.isNotEmpty() == true) commentList.addAll(it.data!!)
                adapter.notifyDataSetChanged()
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Back first closes an open emoji popup. Otherwise it returns FEED_ID and COUNT to the caller
     * before finishing.
     */
    override fun onBackPressed() {
        if (emojiPopup?.isShowing == true) emojiPopup?.dismiss()
        else {
            val intent = Intent()
            intent.putExtra(FEED_ID, feedTypeResponse?.fEEDID)
            intent.putExtra(COUNT, commentList.size)

            // RESULT_CANCELED means the count matches the post's original cOMMENTSCOUNT. For
            // example, 3 at load and 3 now is canceled, while 3 then 4 is OK. With no post loaded,
            // the result is OK.
            if (feedTypeResponse != null && feedTypeResponse?.cOMMENTSCOUNT == commentList.size) this.setResult(
                RESULT_CANCELED,
                intent
            )
            else this.setResult(RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    /**
     * Detects the soft keyboard from changes in the visible window height between layout passes. A
     * drop of more than 150 px counts as shown and dismisses the emoji popup, so the two do not
     * overlap.
     */
    private fun initKeyBoardListener() {
        val contentView = window.decorView

        contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            // Stays 0 until the first layout pass, so the first pass only records a height.
            private var lastVisibleDecorViewHeight = 0
            private val windowVisibleDisplayFrame = Rect()
            private val minKeyboardHeightPx = 150

            override fun onGlobalLayout() {
                contentView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
                val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

                if (lastVisibleDecorViewHeight != 0) {
                    // For example, going from 1800 to 1000 is more than 1800 > 1000 + 150, so it
                    // counts as shown. Going from 1000 back to 1800 counts as hidden, which is
                    // only logged.
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + minKeyboardHeightPx) {
                        CommonUtils.Log(TAG, "SHOW")
                        if (emojiPopup!!.isShowing) emojiPopup!!.dismiss()
                    } else if (lastVisibleDecorViewHeight + minKeyboardHeightPx < visibleDecorViewHeight) {
                        CommonUtils.Log(TAG, "HIDE")
                    }
                }
                // Save current decor view height for the next call
                lastVisibleDecorViewHeight = visibleDecorViewHeight
            }
        })
    }

    /**
     * Fetches the post by the id extra. On success it runs the same setUI, setAdapter and
     * getComments sequence that init uses for a parcelled post.
     */
    private fun getFeedPost(pos: Int) {

        val observable = MyRetrofit.getRetrofit(context)?.getFeedData(pos)
        showDialogProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                feedTypeResponse = it.data

                setUI(feedTypeResponse!!)
                setAdapter()
                getComments(feedTypeResponse!!)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

}
