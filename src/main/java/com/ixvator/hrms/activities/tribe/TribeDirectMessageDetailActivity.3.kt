package com.ixvator.hrms.activities.tribe

import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    companion object

    val member = mutableListOf<TribeEmployeesItem>()
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var isFirstOpen: Boolean? = false
    private var isRefresh = false
    private var adapter: ChatAdapter? = null
    private var chatTitle: String? = null
    private var userImg: String? = null
    private var myName: String? = null
    private var roomId = -1
    private var particpantCount = -1
    private var userId: Int? = null
    private var senderEmployeeId: Int? = null
    private var mSocket: MyCustomSocket? = null
    lateinit var emojiPopup: EmojiPopup
    private var reactionEmojiPopup: EmojiPopup? = null
    private var currentPage = 1
    private var total = 1
    private var shareDialog: ShareMessageDialog? = null
    var messageBottomSheet: BottomSheetDialog? = null


    var isLastPage = false
    var isLoading = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTribeDirectMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()

    }

    override fun init() {
        intent = intent
        mSocket = (application as ZMApplication).socket


        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)
        // Picking a reaction emoji sends it straight away and clears the input
        reactionEmojiPopup =
            EmojiPopup.Builder.fromRootView(binding.root).setOnEmojiClickListener { emoji, imageView ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendEmoji(binding.etMessage.text.toString())
                reactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                binding.etMessage.setText("")
            }.build(binding.etMessage)

        if (VersionUtils.isAfter35()) {
            // Keep the layout above the system bars and the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRootView) { v, insets ->
                val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The keyboard inset replaces the system-bar bottom rather than adding to it. For
                // example, a keyboard of 820 px over a 48 px navigation bar gives 820 px of
                // padding, and with no keyboard the padding is 48 px.
                val bottom = if (imeInsets.bottom > 0) imeInsets.bottom else systemBarsInsets.bottom
                v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, bottom)
                CommonUtils.Log(
                    "Insets",
                    "Keyboard height: ${insets.getInsets(WindowInsetsCompat.Type.ime()).bottom}"
                )
                // Consuming the insets here keeps child views from applying the same padding a
                // second time.
                WindowInsetsCompat.CONSUMED
            }
        }


        // Room and sender extras are read only when a title was passed. Without one, roomId stays
        // -1 and senderEmployeeId stays null.
        if (intent?.getStringExtra("title") != null) {
            chatTitle = intent?.getStringExtra("title")
            roomId = intent?.getIntExtra("room_id", -1) ?: -1
            senderEmployeeId = intent?.getIntExtra("user_emp_id", -1) ?: -1
            val isOnline = intent?.getBooleanExtra("is_online", false)
            val userImage = intent?.getStringExtra("user_img")
            // Falls back to 2 participants when the extra is absent.
            particpantCount = intent?.getIntExtra("participant_count", 2) ?: 2

            if (!userImage.isNullOrEmpty()) {
                // The extra holds only a file path under the bucket. When it is null or empty,
                // userImg stays null and the text drawable is shown instead.
                userImg = Constants.bucketURL + "/employee/documents/" + userImage
            }
            binding.vwOnline.isEnabled = isOnline ?: false

        }


        // The stored name and id are read only when a name exists. Otherwise both stay null for
        // the text drawable.
        if (MySharedPrefrences.getStringKey(context!!, "emp_name") != null) {
            myName = MySharedPrefrences.getStringKey(context!!, "emp_name")
            userId = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
        }

        isFirstOpen = intent.getBooleanExtra("isOpenedFirst", false)


        binding.tvHeading.text = chatTitle

        // Used as both placeholder and error image, so a missing or failing image URL still shows
        // a drawable built from the title and sender id.
        var textDrawable = CommonUtils.getDrawableFromText(context!!, chatTitle, senderEmployeeId)
        GlideApp.with(binding.ivMyLogo).asBitmap().placeholder(textDrawable)
            .error(textDrawable).load(userImg).into(binding.ivChatLogo)

        textDrawable = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(binding.ivMyLogo).asBitmap().placeholder(textDrawable)
            .error(textDrawable)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img")).into(binding.ivMyLogo)



        setAdapter()
        setPopUpWindow()
        getPinnedMessages()
        shareDialog = ShareMessageDialog()
        getParticipant()

    }


    /**
     * Puts paging back to page 1 of 1 and empties the list before the chat is reloaded.
     */
    private fun clearChat() {
        isLoading = false
        isLastPage = true
        isRefresh = true
        adapter?.clear()
        total = 1
        currentPage = 1
    }

    /**
     * A progress dialog stays up until the replies response arrives or handleError runs.
     */
    private fun getReplies(parentId: Int) {
        var call = MyRetrofit.getRetrofit(context)?.getReplies(parentId)

        showDialogProgress()

        call?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideDialogProgress()

                // Only the first returned doc is shown in the reply popup.
                val item = response?.data?.result?.docs?.get(0)
                runOnUiThread {
                    showReplyPopup(item)
                }
            }, { e -> handleError(e) }).addTo(compositeDisposable)
    }

}
