package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    companion object {

        fun chooseKeyboard(activity: Activity) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus ?: View(activity)
            manager.showInputMethodPicker();
            val inputMethodList = manager.getInputMethodList();
        }
    }

    private var isFirstOpen: Boolean? = false
    private var createdBy: Int = -1
    private var roomId: Int = -1
    private var isPrivate: Int? = null
    private var chatTitle: String? = null
    private var mSocket: MyCustomSocket? = null
    internal var emojiPopup: EmojiPopup? = null
    private var reactionEmojiPopup: EmojiPopup? = null
    private var shareDialog: ShareMessageDialog? = null
    private var myName: String? = null
    private var userId: Int? = null

    override fun init() {
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)
        // This popup sends whatever is typed in etMessage, not the clicked emoji. The field is
        // cleared only after sending, or an empty string would go out.
        reactionEmojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
            .setOnEmojiClickListener { emoji, _ ->

                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendEmoji(binding.etMessage.text.toString())
                reactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                binding.etMessage.setText("")
            }
            .build(binding.etMessage)

        // Insets are applied by hand only when VersionUtils.isAfter35() is true; otherwise the
        // root view gets no padding from this listener.
        if (VersionUtils.isAfter35()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRootView) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The keyboard height replaces the system-bar bottom rather than adding to it, so
                // input stays just above whichever is showing.
                val bottomInset = if (imeInsets.bottom > 0) {
                    imeInsets.bottom // Keyboard is open, use its height
                } else {
                    systemBars.bottom // Keyboard is closed, use system bar height
                }

                v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    bottomInset // Apply dynamic bottom padding
                )

                CommonUtils.Log(
                    "Insets",
                    "Keyboard height: ${
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    }"
                )
                // Consuming the insets stops child views from padding for the same bars a second
                // time.
                WindowInsetsCompat.CONSUMED
            }
        }

        val application = application as ZMApplication
        mSocket = application.getSocket()

        // This is -1 when the extra is missing, so the creator check below never matches a missing
        // creator to a valid id.
        createdBy = intent.getIntExtra("user_id", -1)

        // room_id and is_private are read only when a title extra is present. Otherwise roomId
        // stays -1 and isPrivate stays null.
        if (intent.getStringExtra("title") != null) {
            chatTitle = intent.getStringExtra("title")
            roomId = intent.getIntExtra("room_id", -1)
            isPrivate = intent.getIntExtra("is_private", -1)

            // The menu is rebuilt only for a private room (is_private == 1) that the current
            // employee did not create.
            if (isPrivate != null && isPrivate == 1 && createdBy != MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "user_emp_id"
                )
            ) {
                invalidateOptionsMenu()
            }
        }
        getPinnedMessages()
        getParticipants()
        // myName stays null when no employee name is stored.
        if (MySharedPrefrences.getStringKey(
                context!!,
                "emp_name"
            ) != null
        ) {
            myName =
                MySharedPrefrences.getStringKey(context!!, "emp_name")
        }

        // This defaults to false when the launching intent has no such extra.
        isFirstOpen = intent.getBooleanExtra("isOpenedFirst", false)
        userId =
            MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")

        binding.tvHeading.text = chatTitle
        binding.tvNoOfMember.text = getString(R.string.loading)

        val drawableFromText = CommonUtils.getDrawableFromText(context!!, chatTitle)

        GlideApp.with(binding.ivMyLogo).asBitmap()
            .placeholder(drawableFromText)
            .error(drawableFromText)
            .load("")
            .into(binding.ivChatLogo)

        val drawableFromText1 = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(binding.ivMyLogo).asBitmap()
            .placeholder(drawableFromText1)
            .error(drawableFromText1)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(binding.ivMyLogo)

        setAdapter()

        shareDialog = ShareMessageDialog()

    }

    private fun getReplies(parentMessageId: Int) {
        val tribeGroupMessageDataResponse = MyRetrofit.getRetrofit(context)?.getReplies(parentMessageId)
        showDialogProgress()
        tribeGroupMessageDataResponse?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                // Only the first matching doc is used. A null anywhere in the chain passes null to
                // showReplyPopup.
                val item = it?.data?.result?.docs?.get(0)

                runOnUiThread {

                    showReplyPopup(item)
                }

            }) { e ->
                handleError(e)
            }.addTo(compositeDisposable)
    }
}
