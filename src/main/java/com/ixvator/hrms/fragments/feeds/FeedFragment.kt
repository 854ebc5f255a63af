/*
 * Shows a paged feed of posts in which users can like posts, answer polls, open comments, delete
 * posts, download attachments and view likes or announcements in bottom sheets. It also keeps a
 * shared employee list that is cached in a private file. The first page is loaded at setup, and
 * later pages are loaded by the scroll listener using the last loaded feed id as the cursor.
 * isLoading and isLastPage control when a load may start. feeds holds every loaded item, and
 * feedString holds a serialized copy of it, which Gson parses back to restore an item when a like
 * or poll request fails. onRefresh clears this state and starts loading again; it runs on swipe,
 * after a delete and after a post is created.
 */
package com.ixvator.hrms.fragments.feeds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.feed.CommentResponse
import com.ixvator.base.pojo.feed.DeleteCommentRequest
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.pojo.feed.FeedTypeRequest
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.Feedlikes
import com.ixvator.base.pojo.feed.SavePollRequestPojo
import com.ixvator.base.pojo.feed.TrendingBaseResponse
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.feeds.CreatePostActivity
import com.ixvator.hrms.activities.feeds.FeedCommentActivity
import com.ixvator.hrms.adapters.feed.EngageFeedsAdapter
import com.ixvator.hrms.adapters.feed.FeedChildAdapter
import com.ixvator.hrms.adapters.feed.FeedParentAdapter
import com.ixvator.hrms.adapters.feed.FilesAdapter
import com.ixvator.hrms.adapters.feed.ImageViewPagerAdapter
import com.ixvator.hrms.adapters.feed.LikesAdapter
import com.ixvator.hrms.databinding.AnnouncementBottomsheetBinding
import com.ixvator.hrms.databinding.FragmentFeedBinding
import com.ixvator.hrms.interfaces.EngageFeedListener
import com.ixvator.hrms.interfaces.OnNestedItemClick
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the swipe gesture calls onRefresh, which
 * reloads the feed from its first page.
 */
class FeedFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds every item loaded so far, across all pages, in load order. Its last element's fEEDID
     * is the cursor for the next page, and onRefresh empties it.
     */
    private val feeds: MutableList<FeedTypeResponse> = ArrayList()
    lateinit var binding: FragmentFeedBinding
    private var trendingAdapter: FeedParentAdapter? = null
    val feedHash: MutableList<TrendingBaseResponse<MutableList<FeedTypeResponse>>> = ArrayList()
    private var adapter: EngageFeedsAdapter? = null

    private var dialog: AlertDialog? = null
    /**
     * Set to true when a page request starts and back to false when it returns either way. While
     * it is true, the scroll listener and getAllFeeds start no further page requests.
     */
    private var isLoading: Boolean = false
    /**
     * A serialized copy of feeds that is parsed back with Gson to roll back an item after a failed
     * like or poll request. While it still holds the initial empty array, the rollback finds no
     * match and restores nothing.
     */
    private var feedString = "[]"
    private var commonBottomsheet: BottomSheetDialog? = null
    private var likeSheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var myName = ""
    /**
     * Read from the "MODE" argument. When a loaded page contains the feed that this item points
     * to, its comment page opens and the field is set to null, so this happens once per fragment.
     */
    private var celebrationItem: CelebrationsCustomResponse? = null
    private var moreBottomSheet: BottomSheetDialog? = null
    private var allAnouncementPopup: BottomSheetDialog? = null
    private var file: File? = null
    private var userId: Int? = null

    /**
     * Set when the server returns an empty page. From then on no more pages are requested until
     * onRefresh clears it.
     */
    private var isLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when the fragment has no arguments or the key is absent, and then no
            // comment page opens automatically.
            celebrationItem = it.getParcelable("MODE")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the binding already exists, for example when the view is recreated, the same view
        // tree is returned instead of inflating a new one.
        if (!this::binding.isInitialized) {
            binding = FragmentFeedBinding.inflate(inflater)
        }
        return binding.root
    }

    /**
     * The list and its adapter must be set up before getAllFeeds, because getAllFeeds reads
     * adapter.itemCount. A null id asks for the first page. The employee list is fetched only when
     * the shared list is still empty.
     */
    override fun init() {
        setToolBar()
        setAdapter()
        getAllFeeds(null)
        if (Constants.EMPLOYEES.isEmpty()) getEmployeeList()
    }

    private fun setToolBar() {
    }

    private fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFeed.layoutManager = mLayoutManager
        binding.rvFeed.setHasFixedSize(false)

        // Loads the next page once the scroll view reaches its bottom
        binding.nsvDataView.viewTreeObserver?.addOnScrollChangedListener {
            // The last child of the scroll view is its content. diff is the gap between that
            // child's bottom and the visible bottom edge. For example, a child bottom of 2400 with
            // height 800 and scrollY 1600 gives diff 0, so the next page loads.
            val view: View = binding.nsvDataView.getChildAt(binding.nsvDataView.childCount - 1)
            CommonUtils.Log(BaseFragment.TAG, "Count==============${binding.nsvDataView.childCount}")
            val diff: Int = view.bottom -
                    (binding.nsvDataView.height + binding.nsvDataView.scrollY)
            CommonUtils.Log(BaseFragment.TAG, "diff==============${diff}")
            // Loading needs at least one feed to serve as the cursor. The test is for exactly 0,
            // so a scroll position that lands past 0 does not trigger a load.
            if (diff == 0 && feeds.isNotEmpty() && !isLastPage && !isLoading) {
                getAllFeeds(feeds[feeds.size - 1].fEEDID)
            }
        }

        // Each click is routed by the clicked view's id, and jsonData is cast to the type that
        // this id carries: a SavePollRequestPojo for like, likes count, delete and poll, or a
        // FeedImagesItem for files.
        adapter =
            EngageFeedsAdapter(binding.root.context, object : EngageFeedListener {
                override fun onItemClick(view: View?, feedType: Int, jsonData: Any?, pos: Int) {

                    if (view?.id == R.id.btn_like) {
                        val requestPojo = jsonData as SavePollRequestPojo?
                        if (requestPojo != null) {
                            postLike(requestPojo)
                        }

                    } else if (view?.id == R.id.tvLikesCount) {
                        val requestPojo = jsonData as SavePollRequestPojo?
                        if (requestPojo != null) {
                            getLikesDetail(requestPojo)
                        }

                    } else if (view?.id == R.id.ivEdit) {
                        // Delete asks for confirmation first. Yes closes the dialog and deletes by
                        // feedId, which must be non-null because of the !! operator. No only
                        // closes the dialog.
                        val title = getString(R.string.delete_post)
                        val message = getString(R.string.delete_post_confirmation)
                        val data = jsonData as SavePollRequestPojo?
                        if (data != null) {
                            CommonUtils.showAlertWithAction(
                                context,
                                title,
                                message,
                                { dialog: DialogInterface, _: Int ->
                                    dialog.dismiss()
                                    deletePost(data.feedId!!, pos)
                                },
                                { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                                getString(R.string.yes),
                                getString(R.string.no)
                            )
                        }
                    } else if (view?.id == R.id.rvFiles) {
                        val data = jsonData as FeedImagesItem?
                        val url = "${Constants.bucketURL}/feed/${data?.fILENAME}"
                        CommonUtils.getMimeType(url)
                        // The file is downloaded from the bucket's feed folder and saved under its
                        // original name, or under the generic file string when that name is null.
                        download(url, data?.originalName ?: binding.root.context.getString(R.string.file))
                    } else if (view?.id == R.id.btn_comment || view?.id == R.id.tvCommentCount) {
                        // The adapter's item at pos is passed as the feed, so the comment page and
                        // the result handler work on the same feed id.
                        sendToCommentPage(adapter?.getItem(pos), null)
                    } else if (feedType == 0) {
                        val requestPojo = jsonData as SavePollRequestPojo?
                        if (requestPojo != null) {
                            postPollData(requestPojo)
                        }
                    }
                }
            })

        // Stable ids let RecyclerView keep item views matched to their data when
        // notifyDataSetChanged is called.
        adapter!!.setHasStableIds(true)
        binding.rvFeed.adapter = adapter

        // On a move event, the list asks its parent not to take over the touch stream. Returning
        // false still lets the RecyclerView handle the event itself.
        val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

        binding.rvFeed.addOnItemTouchListener(mScrollTouchListener)

        // Only onChanged is overridden, so the "no data" label updates after notifyDataSetChanged
        // and not after per-item notifications such as notifyItemChanged.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (adapter?.itemCount!! <= 0) {
                    binding.tvNoDataFound.visibility = View.VISIBLE
                } else {
                    binding.tvNoDataFound.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started. On RESULT_OK, the comment count returned for feed_id is copied into the
     * matching list item.
     */
    private var commentActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both extras default to -1 when they are missing. A missing comment_count is
                // therefore written into the item as -1.
                val feedId: Int? = result.data?.getIntExtra("feed_id", -1)
                val commentCount: Int? = result.data?.getIntExtra("comment_count", -1)
                if (feedId != -1) {
                    adapter?.getItems()?.forEachIndexed { index: Int, any: Any ->
                        val item = any as FeedTypeResponse
                        // This assumes every adapter item is a FeedTypeResponse. Every item whose
                        // id matches is updated and redrawn, with the item passed as the change
                        // payload.
                        if (feedId == item.fEEDID) {
                            item.cOMMENTSCOUNT = commentCount
                            adapter?.notifyItemChanged(index, item)
                        }
                    }
                }
            }
        }

    /**
     * The celebration extra is added only when it is non-null, so a normal comment click sends
     * just the feed.
     */
    private fun sendToCommentPage(
        requestPojo: FeedTypeResponse?,
        celebrations: CelebrationsCustomResponse?,
    ) {
        commentActivityResultLauncher.launch(
            Intent(context, FeedCommentActivity::class.java)
                .apply {
                    putExtra(FeedCommentActivity.DATA, requestPojo)
                    if (celebrations != null)
                        putExtra("celebrations", celebrations)
                }
        )
    }


    /**
     * Sends a poll answer. On success, the snapshot is refreshed from feeds so that a later
     * rollback returns to this state. On failure, the item with the same feed id is rebuilt from
     * the snapshot and put back at its snapshot index.
     */
    private fun postPollData(requestPojo: SavePollRequestPojo) {
        showProgress()
        MyRetrofit.getRetrofit(context)
            ?.savePollResponse(requestPojo)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                feedString = SerialUtils.serializeObject(feeds)
            }, { throwable ->
                var itemTemp: FeedTypeResponse?
                var position: Int
                //Recovering object
                with(Gson().fromJson<MutableList<FeedTypeResponse>>(
                    feedString, object :
                        TypeToken<MutableList<FeedTypeResponse>>() {
                    }.type
                )) {
                    // The index and the item come from the parsed snapshot, not from the adapter.
                    // When no snapshot item has this feed id, itemTemp is null and the adapter is
                    // left as it is.
                    position = indexOfFirst {
                        it.fEEDID == requestPojo.feedId
                    }
                    itemTemp = find {
                        it.fEEDID == requestPojo.feedId
                    }
                }
                if (itemTemp != null) {
                    adapter?.setItem(itemTemp, position)
                }
                handleError(throwable)
            }).addTo(compositeDisposable)
    }


    /**
     * On success, each item with this feed id takes the like count from the response, and
     * feedlikes flips between null and a new record stamped with the current UTC-pattern time. On
     * failure, the item is restored from the snapshot in the same way as in postPollData.
     */
    private fun postLike(requestPojo: SavePollRequestPojo) {
        showProgress()
        MyRetrofit.getRetrofit(context)
            ?.postLikeResponse(requestPojo)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                adapter?.getItems()?.forEachIndexed { index: Int, any: Any ->
                    val item = any as FeedTypeResponse
                    if (item.fEEDID == requestPojo.feedId) {
                        // A response without data sets the count to null, not to 0.
                        item.lIKESCOUNT = it?.data?.lIKESCOUNT
                        if (item.feedlikes != null) {
                            item.feedlikes = null
                        } else {
                            item.feedlikes = Feedlikes(CommonUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                        }
                        adapter?.notifyItemChanged(index)
                    }
                }
                // The snapshot is taken after the flip, so a later failed request rolls back to
                // this updated state.
                feedString = SerialUtils.serializeObject(feeds)
            }, { throwable ->
                var itemTemp: FeedTypeResponse?
                var position: Int
                //Recovering object
                with(Gson().fromJson<MutableList<FeedTypeResponse>>(
                    feedString, object :
                        TypeToken<MutableList<FeedTypeResponse>>() {}.type
                )) {
                    position = indexOfFirst {
                        it.fEEDID == requestPojo.feedId
                    }
                    itemTemp = find {
                        it.fEEDID == requestPojo.feedId
                    }
                }
                if (itemTemp != null) {
                    adapter?.setItem(itemTemp, position)
                }

                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Fetches the list of likes for a feed and passes it to showLikePopup. Errors go only to
     * handleError.
     */
    private fun getLikesDetail(requestPojo: SavePollRequestPojo) {
        showProgress()
        MyRetrofit.getRetrofit(context)
            ?.getLikes(requestPojo)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                showLikePopup(it?.data)
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    private fun showLikePopup(list: List<CommentResponse>?) {
        // Any sheet already open in commonBottomsheet, whether likes or announcement, is closed
        // before a new one is built.
        commonBottomsheet?.dismiss()
        // A null list counts as size 0. Both a null list and an empty list show the "no likes"
        // toast instead of a sheet.
        if ((list?.size ?: 0) > 0) {
            if (commonBottomsheet?.isShowing == true) return
            commonBottomsheet = BottomSheetDialog(
                binding.root.context, R.style.DialogSlideAnim
            )
            likeSheetBinding = CommonBottomsheetWithoutBackBinding.inflate(
                layoutInflater, view?.rootView as ViewGroup?, false
            )

            likeSheetBinding?.root?.let { commonBottomsheet!!.setContentView(it) }

            // The peek height comes from the _200sdp dimension. When the fragment has no context,
            // it falls back to 200 pixels.
            commonBottomsheet?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog

                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet!!)
                val height = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200

                bottomSheetBehaviour.peekHeight = height
            }

            val vto: ViewTreeObserver? = likeSheetBinding?.root?.viewTreeObserver
            // Runs on every layout pass of the sheet and sizes the list to the screen height minus
            // 30 and the notch height. For example, a screen of 2000 and a notch of 20 give a list
            // height of 1950.
            vto?.addOnGlobalLayoutListener {
                val screenHeight = CommonUtils.getScreenHeight()
                val height = screenHeight - (30 + (likeSheetBinding?.ivNotch?.height ?: 0))
                val layoutParams: ViewGroup.LayoutParams? = likeSheetBinding?.rvContainer?.layoutParams
                layoutParams?.height = height
                likeSheetBinding?.rvContainer?.layoutParams = layoutParams
            }

            likeSheetBinding?.rvContainer?.adapter = LikesAdapter(binding.root.context, list)

            if (commonBottomsheet?.isShowing == true) return
            commonBottomsheet?.show()
        } else showToast(getString(R.string.like_not_available))
    }

    /**
     * Builds the announcement sheet in commonBottomsheet, replacing any likes or announcement
     * sheet that is open. It opens fully expanded, not at its peek height.
     */
    private fun showAnnouncementPopup(feedTypeResponse: FeedTypeResponse) {
        commonBottomsheet?.dismiss()
        commonBottomsheet = BottomSheetDialog(
            binding.root.context, R.style.DialogSlideAnim
        )
        val bottomSheetBinding = AnnouncementBottomsheetBinding.inflate(
            layoutInflater, view?.rootView as ViewGroup?, false
        )
        commonBottomsheet?.setContentView(bottomSheetBinding.root)
        commonBottomsheet?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet!!)
            val height = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
            bottomSheetBehaviour.peekHeight = height
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }


        // A drawable made from the poster's name serves as both the placeholder and the error
        // image while the profile picture loads.
        CommonUtils.getDrawableFromText(
            binding.root.context, feedTypeResponse.empDetails?.eMPLOYEENAME
        ).also { propic ->
            GlideApp.with(bottomSheetBinding.ivUserImage).asBitmap().placeholder(propic)
                .error(propic)
                .load(
                    "${Constants.bucketURL}/employee/documents/${feedTypeResponse.empDetails?.uSERIMAGEPROFILE}"
                ).into(bottomSheetBinding.ivUserImage).waitForLayout()
        }

        // An applicability value of 2 selects the public icon and 3 selects the entity icon. Null
        // or any other value selects the members icon.
        bottomSheetBinding.ivPostType.setImageDrawable(
            when {
                feedTypeResponse.fEEDAPPLICABLE != null && feedTypeResponse.fEEDAPPLICABLE == 2 -> AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.ic_public_type
                )
                feedTypeResponse.fEEDAPPLICABLE != null && feedTypeResponse.fEEDAPPLICABLE == 3 -> AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.ic_entity_24dp
                )
                else -> AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.ic_members
                )
            }
        )
        bottomSheetBinding.tvName.text = feedTypeResponse.empDetails?.eMPLOYEENAME
        bottomSheetBinding.tvDesignation.text =
            feedTypeResponse.empDetails?.kmOrgDepartment?.dEPARTMENTNAME

        // The creation time is parsed with the same pattern that postLike uses for its timestamps.
        bottomSheetBinding.tvTime.text = CommonUtils.getTimeAgo(
            binding.root.context,
            feedTypeResponse.cREATEDON,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )

        bottomSheetBinding.tvFeedTitle.text = feedTypeResponse.fEEDTITLE
        bottomSheetBinding.tvFeedDescription.text = feedTypeResponse.fEEDDESCRIPTION
        bottomSheetBinding.tvFeedDescription.movementMethod = LinkMovementMethod.getInstance()


        // The title is hidden only when it is non-null and blank after trimming. A null title
        // gives false here, so its view stays visible.
        if (feedTypeResponse.fEEDTITLE?.trim()?.isEmpty() == true) {
            bottomSheetBinding.tvFeedTitle.visibility = View.GONE
        } else {
            bottomSheetBinding.tvFeedTitle.visibility = View.VISIBLE
        }

        if (feedTypeResponse.fEEDDESCRIPTION?.trim()?.isEmpty() == true) {
            bottomSheetBinding.tvFeedDescription.visibility = View.GONE
        } else {
            bottomSheetBinding.tvFeedDescription.visibility = View.VISIBLE
        }

        // Names ending in jpg or png, or containing jpeg anywhere, count as images, ignoring case.
        // For example, "a.JPG" is an image and "report.pdf" is a file.
        val files = ArrayList<FeedImagesItem>()
        val images = ArrayList<FeedImagesItem>()
        feedTypeResponse.feedImages?.forEach {
            if (it.fILENAME?.endsWith("jpg", true) == true ||
                it.fILENAME?.contains("jpeg", true) == true ||
                it.fILENAME?.endsWith("png", true) == true) {
                images.add(it)
            } else {
                files.add(it)
            }
        }

        if (images.isNotEmpty()) {
            bottomSheetBinding.pager.adapter = ImageViewPagerAdapter(
                binding.root.context,
                images,
                object : OnItemClick {
                    override fun onClick(view: View?, position: Int, data: Any?) {
                    }
                }
            )
            bottomSheetBinding.flPager.visibility = View.VISIBLE

            // Each arrow scrolls the pager first and then updates the arrows from the new current
            // item. With 3 images, item 0 hides the left arrow and item 2 hides the right one.
            // With a single image, both arrows are hidden.
            bottomSheetBinding.leftNav.setOnClickListener { v: View? ->
                bottomSheetBinding.pager.arrowScroll(View.FOCUS_LEFT)
                toggleArrowVisibility(
                    bottomSheetBinding.pager.currentItem == 0,
                    bottomSheetBinding.pager.currentItem == images.size - 1,
                    bottomSheetBinding
                )
            }
            bottomSheetBinding.rightNav.setOnClickListener { v: View? ->
                bottomSheetBinding.pager.arrowScroll(View.FOCUS_RIGHT)
                toggleArrowVisibility(
                    bottomSheetBinding.pager.currentItem == 0,
                    bottomSheetBinding.pager.currentItem == images.size - 1,
                    bottomSheetBinding
                )
            }

            toggleArrowVisibility(
                bottomSheetBinding.pager.currentItem == 0,
                bottomSheetBinding.pager.currentItem == images.size - 1,
                bottomSheetBinding
            )
        } else {
            bottomSheetBinding.flPager.visibility = View.GONE
        }

        // A file click downloads the entry at that position in the non-image list, not in the full
        // feedImages list.
        if (files.isNotEmpty()) {
            bottomSheetBinding.rvFiles.adapter = FilesAdapter(
                binding.root.context,
                files,
                object : OnItemClick {
                    override fun onClick(view: View?, position: Int, data: Any?) {
                        val item = files[position]
                        download(
                            "${Constants.bucketURL}/feed/${item.fILENAME}",
                            item.originalName ?: binding.root.context.getString(R.string.file)
                        )
                    }
                }
            )
        } else {
            bottomSheetBinding.rvFiles.visibility = View.GONE
        }

        // The count is used both to choose the plural form and as the format argument. A null
        // count becomes 0.
        bottomSheetBinding.tvLikesCount.text = context?.resources?.getQuantityString(
            R.plurals.likes_count, feedTypeResponse.lIKESCOUNT ?: 0,
            feedTypeResponse.lIKESCOUNT ?: 0
        )
        bottomSheetBinding.tvCommentCount.text = context?.resources?.getQuantityString(
            R.plurals.comment_count, feedTypeResponse.cOMMENTSCOUNT ?: 0,
            feedTypeResponse.cOMMENTSCOUNT ?: 0
        )

        if (commonBottomsheet?.isShowing == true) return
        commonBottomsheet?.show()
    }

    /**
     * INVISIBLE is used instead of GONE, so a hidden arrow keeps its space and the pager does not
     * shift.
     */
    private fun toggleArrowVisibility(
        isAtZeroIndex: Boolean,
        isAtLastIndex: Boolean,
        binding: AnnouncementBottomsheetBinding,
    ) {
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

    /**
     * Lists the given feeds in a separate sheet, allAnouncementPopup. Because
     * showAnnouncementPopup uses commonBottomsheet, opening an item shows the announcement on top
     * while this list stays open. A TRENDING click opens the comment page instead.
     */
    private fun showAllAnnouncementPopup(feeds: List<FeedTypeResponse>, type: OnNestedItemClick.Companion.types) {
        allAnouncementPopup?.dismiss()
        allAnouncementPopup = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val bottomSheetBinding = CommonBottomsheetWithoutBackBinding.inflate(
            layoutInflater, view?.rootView as ViewGroup?, false
        )
        allAnouncementPopup?.setContentView(bottomSheetBinding.root)

        allAnouncementPopup?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet!!)
            // The peek height uses _300sdp, with 300 pixels as the fallback when there is no
            // context.
            val height = context?.resources?.getDimension(R.dimen._300sdp)?.toInt() ?: 300

            bottomSheetBehaviour.peekHeight = height
        }

        val vto: ViewTreeObserver? = bottomSheetBinding.root.viewTreeObserver
        vto?.addOnGlobalLayoutListener {
            val screenHeight = CommonUtils.getScreenHeight()
            // Same sizing as the likes sheet but with a margin of 80. For example, a screen of
            // 2000 and a notch of 20 give 1900.
            val height = screenHeight - (80 + bottomSheetBinding.ivNotch.height)
            val layoutParams: ViewGroup.LayoutParams? =
                bottomSheetBinding.rvContainer.layoutParams
            layoutParams?.height = height
            bottomSheetBinding.rvContainer.layoutParams = layoutParams
        }

        bottomSheetBinding.rvContainer.setPadding(
            CommonUtils.getDimensions(binding.root.context, R.dimen._25sdp),
            CommonUtils.getDimensions(binding.root.context, R.dimen._25sdp),
            CommonUtils.getDimensions(binding.root.context, R.dimen._25sdp),
            CommonUtils.getDimensions(binding.root.context, R.dimen._25sdp)
        )

        bottomSheetBinding.rvContainer.adapter = FeedChildAdapter(
            binding.root.context,
            feeds,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, data: Any?) {
                    // Click data that is not a FeedTypeResponse is ignored.
                    val item = data as? FeedTypeResponse ?: return
                    if (type == OnNestedItemClick.Companion.types.TRENDING) {
                        sendToCommentPage(item, null)
                    } else {
                        showAnnouncementPopup(item)
                    }
                }
            },
            if (type == OnNestedItemClick.Companion.types.TRENDING) 2 else 3,
            Int.MAX_VALUE
        )

        if (allAnouncementPopup?.isShowing == true) return
        allAnouncementPopup?.show()
    }

    /**
     * A null id sends no query parameter, which means the first page. Otherwise the id is sent
     * under the key taken from R.string.id. Calls made while a load is running, or after the last
     * page, do nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getAllFeeds(id: Int?) {
        val query: HashMap<String, String> = HashMap()
        if (id != null) query[getString(R.string.id)] = id.toString()

        if (!isLastPage && !isLoading) {
            // The progress dialog is shown only when items are already listed. On the first load,
            // only the adapter's loading row appears.
            if (adapter?.itemCount!! > 0) {
                showProgress()
            }
            // The loading row is added before the request and removed in both the success and the
            // error branch.
            adapter?.addLoading()
            isLoading = true
            MyRetrofit.getRetrofit(context)
                ?.getFeeds(FeedTypeRequest(), query)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.swipeRefresh.isRefreshing = false
                    isLoading = false
                    hideProgress()
                    adapter?.removeLoading()
                    // A response with null data changes neither feeds nor isLastPage. Only an
                    // empty list marks the last page.
                    it?.data?.let { items ->
                        if (items.isNotEmpty()) {
                            feeds.addAll(items)
                        } else {
                            isLastPage = true
                        }
                    }

                    // Opens the comments of the feed linked to the celebration item
                    val filtered =
                        feeds.filter {
                            it.fEEDID == celebrationItem?.timelineInfo?.FEED_ID
                        }
                    if (filtered.isNotEmpty()) {
                        sendToCommentPage(filtered[0], celebrationItem)
                        celebrationItem = null
                    }

                    feedString = SerialUtils.serializeObject(feeds)
                    // The adapter is given only the new page, while feeds and the snapshot hold
                    // the whole list.
                    adapter?.addItems(it?.data)
                    // Calling notifyDataSetChanged also triggers the observer that shows or hides
                    // the "no data" label.
                    adapter?.notifyDataSetChanged()
                }, { throwable ->
                    binding.swipeRefresh.isRefreshing = false
                    // On failure isLoading is cleared but isLastPage is not, so scrolling to the
                    // bottom again retries the same cursor.
                    isLoading = false
                    adapter?.removeLoading()
                    handleError(throwable)
                    adapter?.notifyDataSetChanged()
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * The swipe gesture reloads the feed, and a click on etSearch opens the create-post screen
     * through onClick.
     */
    override fun setListener() {
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.etSearch.setOnClickListener (this)

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            binding.etSearch.id -> showCreatePostPage()
        }
    }

    /**
     * When a post is created and the result is OK, the whole feed is reloaded from its first page.
     */
    private var createPostResultLauncher: ActivityResultLauncher<Intent> =   registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showProgress()
            onRefresh()
        }
    }


    private fun showCreatePostPage() {
        createPostResultLauncher.launch(
            Intent(context, CreatePostActivity::class.java)
        )
    }




    /**
     * The snapshot, the list, the adapter and both flags are reset before loading. Because
     * isLoading is forced to false, the guard in getAllFeeds lets this load start even while an
     * earlier request is still pending.
     */
    override fun onRefresh() {
        feedString = "[]"
        feeds.clear()
        adapter?.clear()
        isLastPage=false
        isLoading=false
        binding.swipeRefresh.isRefreshing = false
        getAllFeeds(null)
    }


    /**
     * Requires the host context to be a BaseActivity, since the cast fails otherwise. The download
     * and the file write run on the io scheduler, the open-file prompt runs on the main thread,
     * and hideProgress runs in the completion callback.
     */
    internal fun download(url: String, fileName: String) {
        (context as BaseActivity).showProgress()
        MyRetrofit.getRetrofit(context)
            ?.downloadFile(url)
            ?.flatMap { response -> saveFileFromUrl(response, fileName) }
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                showFileOpenAlert(file)
            }, { t -> handleError(t) }) { hideProgress() }.addTo(compositeDisposable)
    }

    /**
     * Resolves fileName inside the cache directory and throws an IOException, which reaches
     * onError, when the canonical path does not begin with that directory plus a separator. For
     * example, "a.pdf" is written and "../a.pdf" is rejected. The sink and the body are closed
     * even when the write fails.
     */
    private fun saveFileFromUrl(
        response: Response<ResponseBody>,
        fileName: String,
    ): Observable<File> {
        return Observable.create { subscriber ->
            try {
                val baseDir = context?.cacheDir
                val destinationFile = File(baseDir, fileName)
                val basePath = (baseDir ?: File("")).canonicalPath
                if (!destinationFile.canonicalPath.startsWith(basePath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                val sink = destinationFile.sink().buffer()
                try {
                    sink.writeAll(response.body()?.source()!!)
                } finally {
                    sink.close()
                    response.body()?.close()
                }
                subscriber.onNext(destinationFile)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }
    }

    /**
     * Yes opens the downloaded file by its path. No only closes the dialog.
     */
    private fun showFileOpenAlert(file: File?) {
        CommonUtils.showAlertWithAction(context,
            null,
            context?.getString(R.string.file_downloaded),
            { _, _ -> CommonUtils.openFile(context, file?.path) },
            { dialog, _ -> dialog.dismiss() },
            context?.getString(R.string.yes),
            context?.getString(R.string.no)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The likes or announcement sheet and the all-announcements sheet are dismissed here.
        commonBottomsheet?.dismiss()
        allAnouncementPopup?.dismiss()
    }

    /**
     * Employee List
     */
    private fun getEmployeeList() {
        try {
            val index = object : TypeToken<ArrayList<TribeEmployeesItem>>() {}
            val data = readFromFile()
            Constants.EMPLOYEES.addAll(Gson().fromJson(data, index.type))
            Constants.EMPLOYEES_HASH.clear()
            // The map is keyed by eMPLOYEEID converted to an integer. Items with a null id are
            // skipped, and a later item with the same id replaces an earlier one.
            Constants.EMPLOYEES.forEach { item ->
                item.eMPLOYEEID?.toInt()?.let { employeeId ->
                    Constants.EMPLOYEES_HASH[employeeId] = item
                }
            }
        } catch (e: Exception) {
            Constants.EMPLOYEES.clear()
            Constants.EMPLOYEES_HASH.clear()
        }
        val request = AllEmployeesRequest(null, "active", true, 1, "0,1")

        // The progress dialog is shown only when the cache gave no employees. Otherwise the cached
        // list is already usable while the refresh runs.
        if (Constants.EMPLOYEES.isEmpty()) {
            showProgress()
        }
        MyRetrofit.getCacheRetrofit(context)
            ?.getEmployeeList(null, request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Write data in files
                val file = File(binding.root.context?.filesDir, "employee_data")
                Constants.EMPLOYEES.clear()
                Constants.EMPLOYEES.addAll(it?.data?.employees ?: arrayListOf())
                Constants.EMPLOYEES_HASH.clear()
                Constants.EMPLOYEES.forEach { item ->
                    item.eMPLOYEEID?.toInt()?.let { employeeId ->
                        Constants.EMPLOYEES_HASH[employeeId] = item
                    }
                }
                // The file is written in MODE_PRIVATE, which replaces its previous contents. A
                // failed write is only printed, and the in-memory lists are kept.
                val emps = Gson().toJson(Constants.EMPLOYEES)
                try {
                    val stream = binding.root.context?.openFileOutput(
                        "employee_data",
                        Context.MODE_PRIVATE
                    )
                    stream?.write(emps.toByteArray())
                    stream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hideProgress()
            }, { throwable ->
                handleError(throwable)
                // After a failed request, the cached employees loaded above are discarded as well.
                Constants.EMPLOYEES.clear()
                Constants.EMPLOYEES_HASH.clear()
            }).addTo(compositeDisposable)
    }

    /**
     * Reading employees data from file
     */
    private fun readFromFile(): String {
        var ret = ""

        try {
            val inputStream: InputStream? =
                binding.root.context?.openFileInput("employee_data")

            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()

                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString)
                }

                inputStream.close()
                ret = stringBuilder.toString()
            }
        } catch (e: FileNotFoundException) {
            CommonUtils.Log(ZMApplication.TAG, "File not found: $e")
        } catch (e: IOException) {
            CommonUtils.Log(ZMApplication.TAG, "Can not read file: $e")
        }

        return ret
    }

    /** Deletes the post as a comment is deleted, by its feed id with no comment id; the list is then reloaded. */
    private fun deletePost(feedId: Int, pos: Int) {
        showProgress()
        MyRetrofit.getRetrofit(context)
            ?.deleteComment(DeleteCommentRequest(feedId, null))
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                onRefresh()
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }
}
