package com.ixvator.hrms.activities.tribe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeFileResponse
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.TribeGroupMemberBottomSheetBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    private var jsonObject: JsonObject? = null
    private var userId: Int? = null
    private var roomId: Int = -1
    private var jsonParser: JsonParser? = null
    private var stringData: String? = null
    private var g: Gson? = null
    private var selectedPos: Int = -1
    private var emojiPopup: EmojiPopup? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null
    private lateinit var filesAdapter: TribeFilesAdapter
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    private var isExpandedReply = false
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var participants: MutableList<TribeParticipantItem> = ArrayList()
    val uploadFilesArray: MutableList<TribeFileData> = ArrayList()
    private val replyTaggedUser: MutableList<TribeTaggedUsersListItem> = ArrayList()
    private var chatTitle: String? = null
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var isEditMode = false
    private var adapter: ChatAdapter? = null
    private var myName: String? = null
    private var mSocket: MyCustomSocket? = null

    companion object {
        @SuppressLint("CheckResult")
        @Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE")
        fun chooseKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus == null) {
                val view1 = View(activity)
            }
            // This opens the system keyboard picker for the user.
            inputMethodManager.showInputMethodPicker()
            inputMethodManager.inputMethodList
        }
    }

    private fun sendReply(
        message: String?,
        item: TribeGroupMessageDocsItem,
        files: List<TribeFileData>? = ArrayList()
    ) {

        // The expanded reply sheet is collapsed through its own button before anything else, so
        // the sheet is back in its normal state whatever happens next.
        if (isExpandedReply) {
            replySheetBinding?.btnExpand?.performClick()
        }

        // This returns early only when the message is empty and files is an empty list. An empty
        // message with files set to null still goes on to be sent.
        if (TextUtils.isEmpty(message) && files != null && files.isEmpty()) {
            return
        }
        val jsonArray = JsonArray()
        var i = 0
        // The index is bumped before the read, so i - 1 is the current slot. A user whose name no
        // longer appears in the message is dropped from the list. A user with a null name is
        // neither sent nor removed.
        while (i < replyTaggedUser.size) {
            i++
            val item = replyTaggedUser[i?.minus(1)!!]
            item?.employeeName?.let { employeeName ->
                if (message != null && !message.contains(employeeName)) {
                    replyTaggedUser.removeAt(i.minus(1))
                    // The next user has moved into the removed slot
                    i--
                } else {
                    val jsonObject1 = JsonObject()
                    jsonObject1.addProperty(
                        "employeeId",
                        item?.employeeId
                    )
                    jsonObject1.addProperty(
                        "employeeName",
                        item?.employeeName
                    )
                    CommonUtils.Log("TAGGEDBYME", jsonObject1.toString())
                    jsonArray.add(jsonObject1)
                    CommonUtils.Log("TAGGEDJSONARRAY", jsonArray.toString())
                }
            }
        }

        // With no socket, nothing is emitted and none of the reset below runs. The text, the
        // tagged users and the edit mode all stay as they were.
        if (mSocket != null) {
            if (isEditMode) {
                // An edit sends the whole selected message again, with only its text replaced,
                // plus the list position so the receiver can tell which row changed.
                selectedItem?.MESSAGE = message

                g = Gson()
                stringData = g!!.toJson(selectedItem)

                jsonParser = JsonParser()
                jsonObject = JsonObject()
                jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                jsonObject!!.addProperty("room_id", roomId)
                jsonObject!!.addProperty("sender_id", userId)
                jsonObject!!.addProperty("position", selectedPos)
                jsonObject!!.addProperty("type", 1)
                jsonObject!!.add("taggedUsers", jsonArray)
                jsonObject!!.addProperty("sender_name", myName)
                jsonObject!!.addProperty("room_name", chatTitle)

                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                // This is cleared only after the emit, so the next send is a new reply unless edit
                // mode is set again.
                isEditMode = false
            } else {
                jsonParser = JsonParser()
                g = Gson()
                // Gson turns the list into a string, and it is parsed back so that "files" nests
                // as a JSON array rather than a quoted string. A null list becomes a JSON null.
                stringData = g!!.toJson(files)

                val replyObject = JsonObject()
                replyObject.addProperty("message", message)
                replyObject.addProperty("to", roomId)
                replyObject.addProperty("room_id", roomId)
                replyObject.addProperty("type", 1)
                replyObject.addProperty("parent_message_id", item.ID)
                replyObject.addProperty("sender_id", userId)

                replyObject.add("taggedUsers", jsonArray)
                replyObject.add("files", jsonParser!!.parse(stringData))
                replyObject.addProperty("sender_name", myName)
                replyObject.addProperty("room_name", chatTitle)
                mSocket?.emit("REPLY_MESSAGE", replyObject)
            }


            replyTaggedUser.clear()
            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_send)
            replySheetBinding?.etMessage?.setText("")
            replySheetBinding?.pbMessage?.visibility = View.GONE
            repliesFilesAdapter?.clear()
            if (replyReactionEmojiPopup != null && replyReactionEmojiPopup!!.isShowing) {
                replyReactionEmojiPopup?.dismiss()
            }
            if (emojiPopup != null && emojiPopup!!.isShowing) {
                emojiPopup?.dismiss()
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun checkReplies(
        replies: List<TribeGroupMessageDocsItem?>,
        sheetViewBinding: TribeReplyBottomSheetBinding
    ) {
        if (replies.isNotEmpty()) {
            // This relies on replySheetBinding already being set. The toggled view comes from that
            // field, while the placeholder comes from the passed binding.
            this.toggleView(replySheetBinding?.view!!, false)
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            this.toggleView(replySheetBinding?.view!!, true)
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun checkChats(t: Throwable?) {
        // This needs adapter to be set. With no rows, a null throwable means the chat is simply
        // empty and a non-null one means loading failed.
        if ((adapter?.itemCount)!! > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.setImage(R.drawable.waving_hand)
                binding.llPlaceholder.setText(getString(R.string.no_messages))
            } else {
                binding.llPlaceholder.setImage(R.drawable.ic_no_data_found_2)
                binding.llPlaceholder.setText(getString(R.string.server_error))
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun hideView(view: View) {
        val layoutParams = view.layoutParams
        // A height of 0 keeps the view in the layout, unlike GONE.
        layoutParams.height = 0
        view.layoutParams = layoutParams
    }

    private fun toggleView(view: View, expand: Boolean) {
        val transition = Fade() // Create the desired transition
        transition.duration = 100
        // The fade only animates the view with id image. Other views change without a fade.
        transition.addTarget(R.id.image)

        // The view must sit inside a ViewGroup, or this cast fails.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (expand) View.VISIBLE else View.GONE
    }

    private fun getEmployeeById(createdBy: Int?): TribeParticipantItem? {
        if (createdBy == null) {
            return null
        }

        // The first participant with a matching EMPLOYEEID is returned, and null is returned when
        // none matches.
        for (participant in participants) {
            if (createdBy == participant.EMPLOYEEID) {
                return participant
            }
        }

        return null
    }


    @SuppressLint("CheckResult")
    private fun checkMembers(itemCount: Int, sheetViewBinding: TribeGroupMemberBottomSheetBinding?) {
        if (itemCount > 0) {
            sheetViewBinding?.llPlaceholder?.visibility = View.GONE
        } else {
            sheetViewBinding?.llPlaceholder?.visibility = View.VISIBLE
        }
    }


    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // Reading stops once read returns -1 at end of stream. Errors are only printed, so the
            // caller gets no exception and the file may hold only part of the data.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun addImagesToRequestBody(
        uploadData: MultipartBody.Builder,
        file: File
    ): MultipartBody.Builder {
        val mimeType =
            CommonUtils.getMimeType(getContext()!!, Uri.fromFile(file))
        val requestFile = file.asRequestBody(
            if (mimeType != null) mimeType.toMediaType() else null
        )
        uploadData.addFormDataPart("files", file.name, requestFile)
        // The "type" part is sent only when a MIME type was found. Without one, the file part also
        // goes out with no media type.
        mimeType?.let {
            uploadData.addFormDataPart(
                "type",
                it
            )
        }
        return uploadData
    }


    fun uploadFile(file: File, fromReply: Boolean = false) {
        val requestBodyBuilder = addImagesToRequestBody(
            MultipartBody.Builder().setType(MultipartBody.FORM),
            file
        )
        val call: Observable<BaseResponse<TribeFileResponse>>? =
            MyRetrofit.getRetrofit(context)?.uploadTribeFile(requestBodyBuilder.build())
        // The same flag picks which progress indicator is hidden on success, so the show and hide
        // calls stay paired.
        if (fromReply) {
            showDialogProgress()
        } else {
            showProgress()
        }
        compositeDisposable.add(
            call!!.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { response: BaseResponse<TribeFileResponse>? ->

                    if (fromReply) {
                        hideDialogProgress()
                    } else {
                        hideProgress()
                    }

                    response?.data?.apply {
                        this.data?.apply {
                            // The full URL is the bucket URL followed by "/tribe/" and the
                            // returned FILENAME.
                            filePath =
                                Constants.bucketURL + "/tribe/" + this.FILENAME
                            if (fromReply) {
                                // Reply uploads go only to the reply sheet's adapter and are never
                                // added to uploadFilesArray.
                                repliesFilesAdapter?.add(this)
                            } else {
                                uploadFilesArray.add(this)
                                // The new item is always the last one. For example, after the
                                // third file is added the size is 3 and position 2 is reported.
                                filesAdapter.notifyItemInserted(uploadFilesArray.size.minus(1))
                            }
                        }
                    }
                }
            ) { throwable: Throwable ->
                handleError(
                    throwable
                )
            }
        )
    }

}
