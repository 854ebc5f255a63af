/*
 * Drives a chat home screen: group rooms and direct chats are filled from LiveData on the
 * application's shared socket, and a row of engagement shortcuts opens other screens or an
 * announcements sheet. init() wires the observers, connects the socket, attaches both adapters and
 * starts loading the employee directory and the announcement feed. onResume() registers presence
 * handlers and asks for the active-user list, and onPause() removes them again. New messages
 * arrive through onReceived(), which raises the unread count of the matching room and moves it to
 * the top of its list. A camera-permission launcher leads to startFaceDetection(), which reloads
 * stored face entries into Constants.registered before opening the detector screen.
 */
package com.ixvator.hrms.fragments.tribe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.Constants.EMPLOYEES
import com.ixvator.base.Constants.EMPLOYEES_HASH
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.ClockinAttendanceResponse
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.pojo.feed.FeedTypeRequest
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.TrendingBaseResponse
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.EmployeeDirectoryDataResponse
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.pojo.tribe.TribePersonResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.feeds.FeedCommentActivity
import com.ixvator.hrms.activities.survey.SurveysNewActivity
import com.ixvator.hrms.activities.tribe.ThreadsActivity
import com.ixvator.hrms.activities.tribe.TribeAddDirectMessageActivity
import com.ixvator.hrms.activities.tribe.TribeAddGroupActivity
import com.ixvator.hrms.activities.tribe.TribeDirectMessageDetailActivity
import com.ixvator.hrms.activities.tribe.TribeGroupChatDetailActivity
import com.ixvator.hrms.activities.tribe.TribeSearchActivity
import com.ixvator.hrms.adapters.feed.EngageItemsAdapter
import com.ixvator.hrms.adapters.feed.FeedChildAdapter
import com.ixvator.hrms.adapters.feed.FeedParentAdapter
import com.ixvator.hrms.adapters.tribe.TribeDirectMessageAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupAdapter
import com.ixvator.hrms.database.FaceRecDatabase
import com.ixvator.hrms.databinding.AnnouncementBottomsheetBinding
import com.ixvator.hrms.databinding.ClockinBottomSheetBinding
import com.ixvator.hrms.databinding.FragmentTribeBinding
import com.ixvator.hrms.facerecognition.DbBitmapUtility
import com.ixvator.hrms.facerecognition.DetectorActivity
import com.ixvator.hrms.facerecognition.EmployeePojo
import com.ixvator.hrms.interfaces.OnNestedItemClick.Companion.types
import com.ixvator.hrms.viewmodels.ClockInViewModel
import com.ixvator.pms.activities.engage.AppreciationsActivity
import com.ixvator.pms.activities.engage.EmployeeFeedbackListActivity
import com.ixvator.pms.activities.engage.OneToOneListActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.socket.client.Socket
import okio.buffer
import okio.sink
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Response
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.util.Timer

/**
 * Acts as SocketListener, so onReceived gets socket events while it is registered between onResume
 * and onPause, and as the swipe-refresh listener for the whole screen.
 */
class TribeFragment : BaseFragment(), SocketListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentTribeBinding
    /**
     * Handed to tribeGroupAdapter when the adapter is first created; later updates in this class
     * go through the adapter's clear and addItems rather than through this list.
     */
    internal val groups: MutableList<TribeGroupResultItem?> = ArrayList()
    private var isSelfieEnabled = 0
    private var moreBottomSheet: BottomSheetDialog? = null
    private var dialog: AlertDialog? = null
    private var sheetViewBinding: ClockinBottomSheetBinding? = null
    /**
     * Handed to directMessageAdapter at creation; the directMessageList observer in init replaces
     * its contents through the adapter.
     */
    private var directMessageList: MutableList<TribePersonResponse?> = ArrayList()
    private val employeeDirectoryAdapterList: MutableList<EmployeeDirectoryDataResponse?> =
        ArrayList()
    /**
     * Employee ids reported online by the ACTIVE_USERS_LIST reply. The handler in onResume assigns
     * a new list to this field and informs the adapter separately through changeActiveUsers, so
     * click handlers read this field to decide is_online.
     */
    internal var onlineUsers: MutableList<Int> = ArrayList()
    private var trendingAdapter: FeedParentAdapter? = null
    private var attendance: ClockinAttendanceResponse? = null
    private var timeZone: String? = null
    private var timer: Timer? = null
    private var isProcessingClockin = false
    private var clockinBottomSheet: BottomSheetDialog? = null
    private var commonBottomsheet: BottomSheetDialog? = null
    private var allAnouncementPopup: BottomSheetDialog? = null
    private var webPunchEnabled: Boolean? = true


    /**
     * Built on first access, which must come after onCreateView because it reads
     * binding.root.context. The when has only an else branch, so a tap anywhere on a row opens the
     * group chat with the room name, room id and the creator's employee id.
     */
    internal val tribeGroupAdapter: TribeGroupAdapter by lazy {
        TribeGroupAdapter(
            binding.root.context,
            groups,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: kotlin.Any?) {
                    when (view?.id) {
                        else -> {
                            view?.let {
                                val groupItem = `object` as TribeGroupResultItem?
                                val intent =
                                    Intent(context, TribeGroupChatDetailActivity::class.java)
                                intent.putExtra("title", groupItem?.ROOMNAME)
                                intent.putExtra("room_id", groupItem?.ROOMID)
                                intent.putExtra(
                                    "user_id", groupItem?.cREATEDBY?.eMPLOYEEID
                                )
                                intent.putExtra("isOpenedFirst", true)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Same pattern as the group adapter, but capped with itemLimit 10. is_online is worked out at
     * tap time from onlineUsers, so it reflects the last presence update, not the state when the
     * list was drawn.
     */
    internal val directMessageAdapter: TribeDirectMessageAdapter by lazy {
        TribeDirectMessageAdapter(binding.root.context,
            directMessageList,
            onlineUsers,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: kotlin.Any?) {
                    when (view?.id) {
                        else -> {
                            view?.let {
                                val groupItem = `object` as TribePersonResponse?
                                val intent =
                                    Intent(context, TribeDirectMessageDetailActivity::class.java)
                                intent.putExtra("title", groupItem?.name)
                                intent.putExtra("room_id", groupItem?.ROOMID)
                                intent.putExtra(
                                    "user_emp_id",
                                    groupItem?.meta_data?.empid
                                )
                                intent.putExtra("isOpenedFirst", true)
                                intent.putExtra(
                                    "is_online",
                                    onlineUsers.contains(groupItem?.meta_data?.empid)
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
            },
            itemLimit = 10
        )
    }
    /**
     * The cast needs an attached activity whose application is ZMApplication at the moment of
     * first access; the value is then kept for the fragment's lifetime.
     */
    private val mSocket: MyCustomSocket? by lazy { (activity?.application as ZMApplication).getSocket() }
    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives as long as the
     * fragment rather than the hosting activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                context?.applicationContext as ZMApplication?
            )
        )[ClockInViewModel::class.java]
    }
    /**
     * Built lazily because getString needs an attached context. The numbers 1 to 5 given here line
     * up with the values the click handler in init() switches on: 1 for announcements and 2 to 5
     * for the other screens.
     */
    private val itemList: MutableList<CountNameResponse> by lazy {
        mutableListOf(
            CountNameResponse(
                "Announcements",
                0.0,
                1
            ),
            CountNameResponse(
                getString(R.string.survey),
                0.0,
                2
            ),
            CountNameResponse(
                "Appreciations",
                0.0,
                3
            ),
            CountNameResponse(
                "One to One",
                0.0,
                4
            ),
            CountNameResponse(
                "Feedback",
                0.0,
                5
            ),
        )
    }

    /**
     * Result launchers must be registered before the fragment is created, which is why this and
     * the other launchers are set up as property initialisers.
     */
    private var commentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val id = data?.getIntExtra("feed_id", -1)
            val commentCount = data?.getIntExtra("comment_count", -1)
        }
    }

    /**
     * Receives results from the add-group, add-direct and search screens and opens the chat that
     * was picked or created. Missing integer extras fall back to -1, so a result without chat_type
     * opens nothing.
     */
    var roomCreatedResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val roomId = data?.getIntExtra("room_id", -1)
                val roomType = data?.getIntExtra("chat_type", -1)
                val roomName = data?.getStringExtra("title")
                val userEmpOrId = data?.getIntExtra("user_emp_id", -1)
                // chat_type 1 opens a direct chat. Example: user_emp_id 42 marks the chat online
                // only if 42 is currently in onlineUsers.
                if (roomType == 1) {
                    val intent = Intent(context, TribeDirectMessageDetailActivity::class.java)
                    intent.putExtra("title", roomName)
                    intent.putExtra("room_id", roomId)
                    intent.putExtra("user_emp_id", userEmpOrId)
                    intent.putExtra("isOpenedFirst", true)
                    intent.putExtra(
                        "is_online", onlineUsers.contains(
                            userEmpOrId
                        )
                    )
                    startActivity(intent)
                } else if (roomType == 2) {
                    val useId = data?.getIntExtra("user_id", -1)
                    val intent = Intent(context, TribeGroupChatDetailActivity::class.java)
                    intent.putExtra("title", roomName)
                    intent.putExtra("room_id", roomId)
                    intent.putExtra("user_id", useId)
                    intent.putExtra("isOpenedFirst", true)
                    startActivity(intent)
                }
            }
        })

    /**
     * On grant the face flow starts straight away; on denial only a toast is shown and nothing is
     * retried.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
               startFaceDetection()
            } else {
                showToast(getString(R.string.camera_permission))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When onCreateView runs again for the same instance, the view already inflated is
        // returned, so the lazy adapters that captured binding.root.context keep pointing at the
        // same views.
        return if (::binding.isInitialized) binding.root else {
            binding = FragmentTribeBinding.inflate(inflater, container, false)
            binding.root
        }
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay registered until the
     * fragment is destroyed, not just while its view exists.
     */
    override fun init() {
        // The placeholder is checked again after every loading toggle, because visibility depends
        // only on the adapter's itemCount.
        mSocket?.viewModel?.isLoadingDirectChat?.observe(this, Observer {
            if (it) {
                directMessageAdapter.addLoading()
            } else {
                directMessageAdapter.removeLoading()
            }
            checkPrivateChatList()
        })
        mSocket?.viewModel?.isLoadingGroups?.observe(this, Observer {
            if (it) {
                tribeGroupAdapter.addLoading()
            } else {
                tribeGroupAdapter.removeLoading()
            }
            checkGroupChatList()
        })
        // Each emission replaces the whole group list, clearing first and then adding, and also
        // ends any pull-to-refresh spinner started by onRefresh.
        mSocket?.groups?.observe(this, Observer {
            binding.swipeRefresh.isRefreshing = false
            tribeGroupAdapter.clear()
            tribeGroupAdapter.addItems(it)
            checkGroupChatList()
        })
        mSocket?.directMessageList?.observe(this, Observer {
            binding.swipeRefresh.isRefreshing = false
            directMessageAdapter.clear()
            directMessageAdapter.addItems(it)
            checkPrivateChatList()
        })
        // The socket is connected only after all four observers are in place.
        mSocket?.connect()
        setToolBar()
        setGroupAdapter()
        setDirectMessageAdapter()

        // The directory is loaded only while the shared EMPLOYEES list is empty, so later calls in
        // the same process reuse what is already there.
        if(EMPLOYEES.isEmpty())
        getEmployeeList()
        
        binding.rvActions.adapter = EngageItemsAdapter(binding.root.context,itemList,object :OnItemClick{
            override fun onClick(view: View?, position: Int, `object`: kotlin.Any?) {
                // Values 2 to 5 each open a screen with SINGLE_TOP and CLEAR_TOP, so an existing
                // instance is brought forward with anything above it cleared. The value 1 falls
                // through to the announcement check below, and any other value returns without
                // action.
                when (position) {
                    2 -> {
                        val intent =
                            Intent(this@TribeFragment.context, SurveysNewActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        return
                    }

                    3 -> {
                        val intent =
                            Intent(this@TribeFragment.context, AppreciationsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        return
                    }

                    4 -> {
                        val intent =
                            Intent(this@TribeFragment.context, OneToOneListActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        return
                    }

                    5 -> {
                        val intent = Intent(
                            this@TribeFragment.context, EmployeeFeedbackListActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        return
                    }

                    else -> if (position != 1) return
                }
                // feedHash gets an entry from getHorizontalFeeds only when the response had data.
                // An empty list therefore means the request has not finished, failed, or came back
                // empty, and the user sees the not-found toast.
                if (feedHash.isNotEmpty() == true) {
                    showAllAnnouncementPopup(feedHash[0].data as MutableList<FeedTypeResponse?>?
                        ?: ArrayList(), types.ANNOUNCEMENT)
                } else {
                    showToast(getString(R.string.data_not_found))
                }
            }
        })

        getHorizontalFeeds()
    }

    /**
     * Each call dismisses any earlier sheet and builds a new one, so only one announcement sheet
     * is held at a time.
     */
    private fun showAllAnnouncementPopup(data: MutableList<FeedTypeResponse?>, type: types) {
        allAnouncementPopup?.dismiss()
        allAnouncementPopup = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val sheetViewBinding = CommonBottomsheetWithoutBackBinding.inflate(layoutInflater, view?.rootView as ViewGroup?, false)
        allAnouncementPopup?.setContentView(sheetViewBinding.root)
        // The peek height uses the _300sdp dimension and falls back to 300 px when the fragment
        // has no context.
        allAnouncementPopup?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: View =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight =
                context?.resources?.getDimension(R.dimen._300sdp)?.toInt() ?: 300
        }
        val vto = sheetViewBinding.root.viewTreeObserver
        // Runs on every layout pass, since the listener is never removed. Example: screen height
        // 2000 with a 20 px notch gives a list height of 2000 - (80 + 20) = 1900; an unchanged
        // height asks for no further layout.
        vto?.addOnGlobalLayoutListener {
            val navigationFrameHeight = sheetViewBinding.ivNotch.height
            val height: Int = CommonUtils.getScreenHeight() - (80 + navigationFrameHeight)
            val lp = sheetViewBinding.rvContainer.layoutParams
            if (lp != null && lp.height != height) {
                lp.height = height
                sheetViewBinding.rvContainer.layoutParams = lp
            }
        }

        // The same _25sdp dimension is used for all four sides of the list padding.
        sheetViewBinding.rvContainer.setPadding(
            CommonUtils.getDimensions(
                binding.root.context,
                R.dimen._25sdp
            ), CommonUtils.getDimensions(
                binding.root.context,
                R.dimen._25sdp
            ), CommonUtils.getDimensions(
                binding.root.context,
                R.dimen._25sdp
            ), CommonUtils.getDimensions(
                binding.root.context,
                R.dimen._25sdp
            )
        )
        // Null entries are dropped before the adapter sees them, and taps do nothing. The third
        // argument is 2 for TRENDING and 3 otherwise, so the ANNOUNCEMENT call from init passes 3.
        val announcementItemAdapter =
            FeedChildAdapter(binding.root.context, data.filterNotNull(), object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: kotlin.Any?) {

                }
            }, if (type === types.TRENDING) 2 else 3, Int.MAX_VALUE)
        sheetViewBinding.rvContainer.adapter = announcementItemAdapter
        // The sheet is created fresh above, so this check normally finds it hidden and show()
        // runs.
        if (allAnouncementPopup != null && allAnouncementPopup!!.isShowing) {
            return
        }
        allAnouncementPopup?.show()

    }

    /**
     * The mapping is inverted: a true flag hides its arrow with INVISIBLE, keeping its space, and
     * false shows it. Example: (true, false) hides leftNav and shows rightNav.
     */
    private fun toggleArrowVisibility(
        activeLeft: Boolean,
        activeRight: Boolean,
        data: AnnouncementBottomsheetBinding
    ) {
        if (activeLeft) {
            data.leftNav.visibility = View.INVISIBLE
        } else {
            data.leftNav.visibility = View.VISIBLE
        }
        if (activeRight) {
            data.rightNav.visibility = View.INVISIBLE
        } else {
            data.rightNav.visibility = View.VISIBLE
        }
    }

    /**
     * Goes through commentActivityResultLauncher so the comment screen's result comes back to this
     * fragment; the celebrations extra is added only when one is given.
     */
    internal fun sendToCommentPage(item: FeedTypeResponse, customResponse: CelebrationsCustomResponse? = null) {
        val intent = Intent(context, FeedCommentActivity::class.java)
        intent.putExtra(FeedCommentActivity.DATA, item)
        customResponse?.let {
            intent.putExtra("celebrations", it)
        }
        commentActivityResultLauncher.launch(intent)
    }
    

    /**
     * The context cast needs a BaseActivity host for the progress overlay. The download and the
     * file write run on the io scheduler, and the open-file prompt appears on the main thread.
     * hideProgress is called from the completion callback, while errors go to handleError.
     */
    private fun download(url: String?, _name: String?) {
        (context as BaseActivity).showProgress()
        val serviceOutput = MyRetrofit.getRetrofit(context)?.downloadFile(url)
            ?.flatMap<File>(Function<Response<ResponseBody>, ObservableSource<out File>> { responseBodyResponse: Response<ResponseBody> ->
                saveFileFromUrl(
                    responseBodyResponse,
                    _name
                )
            })
            ?.subscribeOn(Schedulers.io())
        serviceOutput!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ imageFile: File? ->
            showFileOpenAlert(
                imageFile
            )
        }, { t: Throwable ->
            handleError(
                t
            )
        }, { hideProgress() }).addTo(compositeDisposable)

    }

    /**
     * Streams the body with Okio into the cache directory under the given name, replacing any file
     * of that name. The sink and the body are closed in finally whether or not writing succeeds.
     * Only IOException is caught here; other exceptions, such as from a null name or body, leave
     * the lambda and Observable.create turns them into an error signal.
     */
    private fun saveFileFromUrl(
        response: Response<ResponseBody>,
        _name: String?
    ): Observable<File> {
        return Observable.create { subscriber: ObservableEmitter<File> ->
            try {
                val fOut = File(context?.cacheDir, _name!!)
                val sink = fOut.sink().buffer()
                try {
                    sink.writeAll(response.body()?.source()!!)
                } finally {
                    sink.close()
                    response.body()?.close()
                }
                subscriber.onNext(fOut)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }
    }

    /**
     * Yes opens the saved file through CommonUtils.openFile and No only dismisses; a null file
     * passes a null path.
     */
    private fun showFileOpenAlert(file: File?) {
        CommonUtils.showAlertWithAction(
            context,
            null,
            context?.getString(R.string.file_downloaded),
            { dialog: DialogInterface?, which: Int ->
                CommonUtils.openFile(
                    context,
                    file?.path
                )
            },
            { dialog: DialogInterface, which: Int -> dialog.dismiss() },
            context?.getString(R.string.yes),
            context?.getString(R.string.no)
        )
    }

    private var isPermissionDenied = false

    internal val feedHash = mutableListOf<TrendingBaseResponse<MutableList<FeedTypeResponse?>>>()

    /**
     * Requests feed type 3 with empty query parameters and subscribes on the computation
     * scheduler. feedHash is cleared before the response arrives, so taps in the meantime see no
     * data. A non-empty response is wrapped with the same type 3 and appended; null or empty data
     * adds nothing.
     */
    private fun getHorizontalFeeds() {
        val requestParams = HashMap<String, String>()
        val requestPojo = FeedTypeRequest(3)
        val feeds = MyRetrofit.getRetrofit(context)?.getFeeds(requestPojo, requestParams)
        feedHash.clear()
        feeds?.subscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ pojo: BaseResponse<List<FeedTypeResponse>>? ->
                var item: TrendingBaseResponse<MutableList<FeedTypeResponse?>>
                pojo?.let {
                    if (it.data?.isNullOrEmpty() == false) {
                        item = TrendingBaseResponse(
                            it.data!!.toMutableList<FeedTypeResponse?>(), 3
                        )
                        feedHash.add(item)
                    }
                }
            }, { t: Throwable -> handleError(t) }
            ) { }?.addTo(compositeDisposable)
    }

    /**
     * Emits the request with no payload; the reply is handled only by the ACTIVE_USERS_LIST
     * handler that onResume registers.
     */
    private fun getAllData() {
        mSocket?.emit("ACTIVE_USERS_LIST")
    }

    /**
     * Handlers are registered before getAllData sends its request, so the reply cannot arrive
     * before anyone listens. reloadLocal runs last, after the fragment is listening again.
     */
    override fun onResume() {
        super.onResume()
        mSocket?.addListener(this)
        mSocket?.on("ACTIVE_USERS_LIST") { args ->
            if (args.isNotEmpty()) {
                // The first argument must be a JSONArray. Entries that cannot be read as int are
                // skipped after a stack trace; example: [3, "x", 7] gives users [3, 7].
                val data = args[0] as JSONArray
                CommonUtils.Log("SOCKET_USER", data.toString())
                val users: MutableList<Int> = ArrayList()
                var i = 0
                val l = data.length()
                while (i < l) {
                    try {
                        users.add(data.getInt(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    i++
                }
                // Socket.IO callbacks run off the main thread, so the field swap and the adapter
                // update are posted to the main looper.
                Handler(Looper.getMainLooper()) // handler for main thread
                    .post {
                        onlineUsers = users
                        directMessageAdapter.changeActiveUsers(users)
                    }
            }
            CommonUtils.Log("SOCKET_USER", args.toString())
        }
            ?.on("USER_DISCONNECTED") { objects ->
                CommonUtils.Log("SOCKET_USER", objects.toString())
                if (objects.isNotEmpty()) {
                    // The cast expects an Int payload; any other type throws ClassCastException
                    // inside the socket callback.
                    val id = objects[0] as Int
                    CommonUtils.Log("SOCKET_USER", id.toString())
                    Handler(Looper.getMainLooper()) // handler for main thread
                        .post {
                            directMessageAdapter.removeUser(id)
                        }
                }
            }?.on("USER_CONNECTED") { objects ->
                CommonUtils.Log("SOCKET_USER", objects.toString())
                if (objects.isNotEmpty()) {
                    val id = objects[0] as Int
                    CommonUtils.Log("SOCKET_USER", id.toString())
                    Handler(Looper.getMainLooper()) // handler for main thread
                        .post {
                            directMessageAdapter.addUser(id)
                        }
                }
            }
        getAllData()
        mSocket?.reloadLocal()
    }

    override fun onPause() {
        // Mirrors onResume: the listener and the three event handlers are removed before
        // super.onPause, so presence events stop reaching the adapter while the screen is not
        // resumed.
        mSocket?.removeListener(this)
        mSocket?.off("ACTIVE_USERS_LIST")?.off("USER_DISCONNECTED")
            ?.off("USER_CONNECTED")
        super.onPause()
    }

    private fun setDirectMessageAdapter() {
        binding.rvDirectMessage.adapter = directMessageAdapter
    }

    private fun setGroupAdapter() {
        binding.rvGroup.adapter = tribeGroupAdapter
    }

    companion object {
        /**
         * Its names serve as extra keys; GROUP.toString() is the key under which the search screen
         * gets the group list.
         */
        enum class ListType {
            PRIVATE, GROUP
        }

        enum class ResponseType {
            PRIVATE, GROUP, CLOCKIN, LOGOUT
        }
    }

    /**
     * The fragment handles all these clicks. ivMic has no branch in onClick here and reaches the
     * empty else after super.onClick.
     */
    override fun setListener() {
        binding.apply {
            ivMic.setOnClickListener(this@TribeFragment)
            ivAddGroup.setOnClickListener(this@TribeFragment)
            ivAddDirect.setOnClickListener(this@TribeFragment)
            swipeRefresh.setOnRefreshListener(this@TribeFragment)
            etSearch.setOnClickListener(this@TribeFragment)
            tvThread.setOnClickListener(this@TribeFragment)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_add_group -> {
                val intent = Intent(context, TribeAddGroupActivity::class.java)
                roomCreatedResultLauncher.launch(intent)
            }

            R.id.iv_add_direct -> {
                val intent = Intent(context, TribeAddDirectMessageActivity::class.java)
                roomCreatedResultLauncher.launch(intent)
            }

            // Sends a copy of the current group items as a parcelable list under the GROUP key. A
            // room picked in search comes back through roomCreatedResultLauncher like a newly
            // created one.
            R.id.etSearch -> {

                val intent = Intent(context, TribeSearchActivity::class.java)
                intent.putParcelableArrayListExtra(
                    ListType.GROUP.toString(), ArrayList(tribeGroupAdapter.items ?: ArrayList())
                )
                roomCreatedResultLauncher.launch(intent)
            }

            R.id.tvThread -> {
                startActivity(Intent(context, ThreadsActivity::class.java))
            }

            else -> {}
        }
    }

    private fun handleResults(data: kotlin.Any?, type: ResponseType?, isButtonPress: Boolean) {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The empty-state placeholder shows whenever the adapter reports zero items and hides
     * otherwise.
     */
    private fun checkPrivateChatList() {
        if (directMessageAdapter.itemCount > 0) {
            binding.llDirectPlaceholder.visibility = View.GONE
        } else {
            binding.llDirectPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun checkGroupChatList() {
        if (tribeGroupAdapter.itemCount > 0) {
            binding.llGroupPlaceholder.visibility = View.GONE
        } else {
            binding.llGroupPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Open dialogs other than the announcement sheet are dismissed and the timer is cancelled so
     * none of them outlive the visible screen.
     */
    override fun onStop() {
        if (moreBottomSheet != null) {
            if (moreBottomSheet!!.isShowing) {
                moreBottomSheet!!.dismiss()
            }
        }
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        if (timer != null) timer!!.cancel()
        super.onStop()
    }

    /**
     * The announcement sheet is dismissed here rather than in onStop, so it stays open while the
     * fragment is only stopped.
     */
    override fun onDestroy() {
        allAnouncementPopup?.dismiss()
        super.onDestroy()
    }

    /**
     * The spinner is not stopped here; the groups and directMessageList observers in init stop it
     * when new lists arrive.
     */
    override fun onRefresh() {
        mSocket?.viewModel?.refresh()
        getAllData()
    }

    /**
     * Connect errors are shown as a toast of the raw argument. For TRIBE_NEW_MESSAGE the
     * argument's string form is parsed with Gson and the raw message is logged; other events are
     * ignored.
     */
    override fun onReceived(event: String, args: kotlin.Any?) {
        if (event.equals(
                Socket.EVENT_CONNECT_ERROR, true
            )
        ) {
            showToast(args.toString())
        } else if (event.equals("TRIBE_NEW_MESSAGE", true)) {
            val gson = Gson()
            val result = gson.fromJson(
                args?.toString(), TribeGroupMessageDocsItem::class.java
            )
            // Messages whose sender matches the stored user_emp_id are skipped, so sending from
            // this device does not raise its own unread counts.
            if (result.sender_id == MySharedPrefrences.getIntegerKey(
                    binding.root.context, "user_emp_id"
                )
            ) {

            } else {
                ContextCompat.getMainExecutor(binding.root.context).execute {
                // Only the first chat of the message's room is updated and moved to the top
                val directItems = directMessageAdapter.items ?: ArrayList()
                for (index in directItems.indices) {
                    val item = directItems[index]
                    if (item != null && item.ROOMID == result.ROOMID) {
                        // A null count counts as 0, so the first message for a room gives 1.
                        item.UNREADMESSAGECOUNT = (item.UNREADMESSAGECOUNT ?: 0) + 1
                        // Adapter and list changes run on the main thread. The unread count above
                        // is raised on the main thread as well.
                        run {
                            directMessageAdapter.setItem(item, index)
                            // The item is moved inside the adapter's list and then announced with
                            // notifyItemMoved, so the row animates to the top without a full
                            // rebind. Example: a match at index 4 goes to 0 and rows 0 to 3 shift
                            // down by one.
                            CommonUtils.move(directMessageAdapter.items ?: ArrayList(), item, 0)
                            directMessageAdapter.notifyItemMoved(index, 0)
                            // room_id is copied from ROOMID before re-serialising, so the
                            // push-notification payload carries both fields.
                            result.room_id = result.ROOMID
                            val element = JsonParser().parse(gson.toJson(result)) as JsonObject
                            mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", element)
                        }
                        break
                    }
                }
                // The group list is searched on its own, so a room id present in both lists is
                // updated and moved in each, with a notification emitted for each.
                val groupItems = tribeGroupAdapter.items ?: ArrayList()
                for (index in groupItems.indices) {
                    val item = groupItems[index]
                    if (item != null && item.ROOMID == result.ROOMID) {
                        item.UNREADMESSAGECOUNT = (item.UNREADMESSAGECOUNT ?: 0) + 1
                        run {
                            tribeGroupAdapter.setItem(item, index)
                            tribeGroupAdapter.items?.let { it1 -> CommonUtils.move(it1, item, 0) }
                            tribeGroupAdapter.notifyItemMoved(index, 0)
                            result.room_id = result.ROOMID
                            val element = JsonParser().parse(gson.toJson(result)) as JsonObject
                            mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", element)
                        }
                        break
                    }
                }
                }
            }
            CommonUtils.Log(
                "SOCKET_MESSAGE", args.toString()
            )
        }
    }



    private fun setToolBar() {}

    /**
     * Works in two stages: the cached file fills EMPLOYEES at once, then the network response
     * replaces it and is written back. Progress is shown only when nothing came from the cache.
     */
    private fun getEmployeeList() {
        try {
            // A missing or unreadable file gives an empty string; any exception while parsing or
            // adding leaves both collections cleared.
            val data = Gson().fromJson<MutableList<TribeEmployeesItem>>(
                readFromFile(), object : TypeToken<MutableList<TribeEmployeesItem?>?>() {}.type
            )
            // addAll without clearing depends on init calling this only while EMPLOYEES is empty.
            EMPLOYEES.addAll(data)
            EMPLOYEES_HASH.clear()
            // EMPLOYEES_HASH is rebuilt from the list and keyed by EMPLOYEEID; entries without an
            // id are left out, and a duplicate id keeps the later entry.
            for (item in EMPLOYEES) {
                item.EMPLOYEEID?.let { EMPLOYEES_HASH[it] = item }
            }
        } catch (e: Exception) {
            EMPLOYEES.clear()
            EMPLOYEES_HASH.clear()

        }
        val request =
            AllEmployeesRequest(null, "active", true, 1, "0,1")
        val observable: Observable<BaseResponse<EmployeeListResponse>>? =
            MyRetrofit.getCacheRetrofit(context)?.getEmployeeList(null, request)
        if (EMPLOYEES.isEmpty()) showProgress()
        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseResponse<EmployeeListResponse>?  ->
                var fos: FileOutputStream? = null
                val directory = File(binding.root.context.filesDir, "employee_data")
                EMPLOYEES.clear()
                // The network result replaces whatever the cache supplied; a null body yields an
                // empty list.
                EMPLOYEES.addAll(t?.data?.employees ?: ArrayList())
                EMPLOYEES_HASH.clear()
                for (item in EMPLOYEES) {
                    item.EMPLOYEEID?.let { EMPLOYEES_HASH[it] = item }
                }
                val s = Gson().toJson(EMPLOYEES)
                try {
                    // MODE_PRIVATE overwrites the employee_data file that readFromFile reads on
                    // the next start.
                    fos =
                        binding.root.context.openFileOutput("employee_data", Context.MODE_PRIVATE)
                    fos?.write(s.toByteArray())
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hideProgress()
            }, { t: Throwable? ->
                handleError(t!!)
                // On failure both collections are cleared, which drops any entries just loaded
                // from the file.
                EMPLOYEES.clear()
                EMPLOYEES_HASH.clear()

            }).addTo(compositeDisposable)
    }

    /**
     * Lines are joined without separators. Gson.toJson output written by getEmployeeList contains
     * no line breaks by default, so the JSON comes back intact. Returns an empty string when the
     * file is missing or a read fails.
     */
    private fun readFromFile(): String {
        var ret = ""
        try {
            val inputStream = binding.root.context.openFileInput("employee_data")
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()
                while ((bufferedReader.readLine().also { receiveString = it }) != null) {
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

    /**
     * Reads the bytes as big-endian floats through DataInputStream, four bytes each, into a
     * one-row matrix. Example: a 10-byte buffer gives 2 floats and the last 2 bytes are not read.
     * A null or empty buffer gives one row of length 0.
     */
    @Throws(IOException::class)
    fun getFloatMatrix(buffer: ByteArray?): Array<FloatArray> {
        if (buffer != null && buffer.size != 0) {
            val inputStream = ByteArrayInputStream(buffer)
            val dis = DataInputStream(inputStream)
            val matrixSize = buffer.size / 4

            val values = FloatArray(matrixSize)
            for (i in 0 until matrixSize) {
                values[i] = dis.readFloat()
            }
            return arrayOf(values)
        }
        return arrayOf(FloatArray(0))
    }

    // Check if camera permission is granted
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    // Request camera permission
    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Single.just evaluates getDatabase on the calling thread; only onSuccess runs on the io
     * scheduler, including the DAO query and the startActivity call.
     */
    private fun startFaceDetection() {
        Single.just(FaceRecDatabase.getDatabase(binding.root.context))
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<FaceRecDatabase>() {
                override fun onSuccess(db: FaceRecDatabase) {
                    val faceDataList = db.analyticsDao().getEntry()
                    val recognitionList = ArrayList<Recognition>()
                    // Constants.registered is replaced with a new map each run, so faces deleted
                    // from the database do not linger between runs.
                    Constants.registered = HashMap()
                    for (data in faceDataList) {
                        try {
                            val rectF =
                                RectF(data.left, data.top, data.right, data.bottom)
                            val recognition =
                               Recognition(data.id, data.title, data.distance, rectF)
                            recognition.color = data.color
                            recognition.extra = getFloatMatrix(data.extra)
                            recognition.setCrop(
                                if (data.crop != null) DbBitmapUtility.getImage(data.crop) else null)
                            recognition.sid = data.sId
                            recognitionList.add(recognition)
                            // Entries are keyed by title, so a later row with the same title
                            // replaces an earlier one; rows whose extra cannot be read are skipped
                            // by the empty catch.
                            Constants.registered.put(data.title!!, recognition)
                        } catch (e: IOException) {
                        }
                    }
                    // If the fragment was detached during the database read, the observer disposes
                    // and returns without opening the detector.
                    val ctx = context?.takeIf { isAdded } ?: run { dispose(); return }
                    val arrayList = java.util.ArrayList<EmployeePojo>()
                    arrayList.add(
                        EmployeePojo(
                            MySharedPrefrences.getStringKey(
                                ctx,
                                "emp_name"
                            ),
                            MySharedPrefrences.getStringKey(
                                binding.root.context,
                                "user_img"
                            )
                        )
                    )
                    // is_add and is_bulk get the same value: true only when no face is registered
                    // and the stored user_img is non-empty. Example: zero rows and a stored image
                    // give true for both; one registered face gives false.
                    ctx.startActivity(
                        Intent(ctx, DetectorActivity::class.java)
                            .putExtra(
                                "is_add",
                                Constants.registered.keys.size <= 0 && MySharedPrefrences.getStringKey(
                                    binding.root.context,
                                    "user_img"
                                )!!.isNotEmpty()
                            )
                            .putExtra(
                                "is_bulk",
                                Constants.registered.keys.size <= 0 && MySharedPrefrences.getStringKey(
                                    binding.root.context,
                                    "user_img"
                                )!!.isNotEmpty()
                            )
                        .putExtra("faces", arrayList as Serializable)
                    )
                    dispose()
                }

                // Errors are only disposed, so a failed database read gives the user no feedback.
                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

}
