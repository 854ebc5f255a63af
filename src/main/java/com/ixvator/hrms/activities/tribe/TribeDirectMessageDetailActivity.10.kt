package com.ixvator.hrms.activities.tribe

import android.net.Uri
import android.text.TextUtils
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeFileResponse
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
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

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null

    private var adapter: ChatAdapter? = null
    private lateinit var filesAdapter: TribeFilesAdapter
    private var repliesFilesAdapter: TribeFilesAdapter? = null

    private var roomId: Int = -1

    private val participants: MutableList<TribeParticipantItem> = mutableListOf()

    private var selectedItem: TribeGroupMessageDocsItem? = null

    private var mSocket: MyCustomSocket? = null
    private var userId: Int? = null
    private var myName: String? = null

    private var pendingReply = false

    private var selectedPos: Int = -1
    private var isEditMode: Boolean = false
    private var isExpandedReply = false
    private var jsonParser: JsonParser? = null
    private var stringData: String? = null
    private var jsonObject: JsonObject? = null
    private var g: Gson? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null
    var emojiPopup: EmojiPopup? = null

    companion object

    // Sends an edit of the selected message when in edit mode, otherwise a reply to the given item.
    private fun sendReply(
        message: String,
        item: TribeGroupMessageDocsItem,
        files: MutableList<TribeFileData>? = mutableListOf(),
    ) {
        // Collapses the expanded reply sheet before the empty-input check, so it collapses even
        // when nothing is sent.
        if (isExpandedReply)
            replySheetBinding?.btnExpand?.performClick()

        // Returns only when the message is empty and files is a non-null empty list. A null files
        // list with an empty message still goes on to send.
        if (TextUtils.isEmpty(message) && files?.isEmpty() == true) return
        // Without a socket nothing is emitted, and the input, attachments and pendingReply are
        // left as they were.
        if (mSocket != null) {
            if (isEditMode) {
                // Mutates selectedItem in place, so the local item carries the new text before the
                // server confirms the edit.
                selectedItem?.mESSAGE = message
                g = Gson()
                stringData = g?.toJson(selectedItem)
                jsonParser = JsonParser()
                jsonObject = JsonObject()
                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                jsonObject?.addProperty("position", selectedPos)
                jsonObject?.addProperty("type", 0)
                jsonObject?.addProperty("sender_id", userId)
                jsonObject?.addProperty("type", 0)
                jsonObject?.addProperty("room_id", roomId)
                mSocket?.emit(
                    "EDIT_MESSAGE", jsonObject
                )
                // Edit mode lasts for a single send. The item argument is not used on the edit
                // path.
                isEditMode = false
            } else {
                jsonParser = JsonParser()
                g = Gson()
                stringData = g?.toJson(files)
                val jsonObject = JsonObject()
                jsonObject.addProperty("message", message)
                jsonObject.addProperty("to", roomId)
                jsonObject.addProperty("parent_message_id", item.iD)
                jsonObject.addProperty("type", 0)
                jsonObject.addProperty("sender_id", userId)
                // Files are serialised through Gson and re-parsed so they are embedded as a JSON
                // array rather than as a string.
                jsonObject.add("files", jsonParser!!.parse(stringData))
                jsonObject.addProperty("room_name", "private room")
                jsonObject.addProperty("room_id", roomId)
                jsonObject.addProperty("sender_name", myName)

                mSocket?.emit("REPLY_MESSAGE", jsonObject)
            }


            // The input is reset only after an emit, so a failed-to-send draft stays visible when
            // the socket is missing.
            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_send)
            replySheetBinding?.etMessage?.setText("")
            replySheetBinding?.pbMessage?.visibility = View.GONE
            repliesFilesAdapter?.clear()
            if (replyReactionEmojiPopup?.isShowing == true) replyReactionEmojiPopup?.dismiss()
            if (emojiPopup?.isShowing == true) emojiPopup?.dismiss()
            pendingReply = false
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun checkReplies(
        replies: MutableList<TribeGroupMessageDocsItem>,
        sheetViewBinding: TribeReplyBottomSheetBinding
    ) {
        if (replies.size > 0) {
            // Requires replySheetBinding to be set; the !! throws otherwise.
            toggleView(replySheetBinding?.view!!, false)
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            toggleView(replySheetBinding?.view!!, true)
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun checkChats(t: Throwable?) {
        // Requires the adapter to exist. A null throwable with no items means an empty chat; a
        // non-null throwable means a load error.
        if (adapter?.getItemCount()!! > 0) {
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
        val param = view.layoutParams
        // A zero height collapses the view while keeping it in the layout, unlike GONE.
        param.height = 0
        view.layoutParams = param
    }

    private fun toggleView(view: View, show: Boolean) {
        val transition: Transition = Fade()
        transition.duration = 100
        // Only the view with id R.id.image fades. Other changes under the parent are applied
        // without animation.
        transition.addTarget(R.id.image)

        // Assumes the view's parent is a ViewGroup; the cast fails otherwise.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }


    private fun getEmployeeById(cREATEDBY: Int?): TribeParticipantItem? {
        if (cREATEDBY == null) return null
        for (participant in participants) {
            // Returns the first participant whose employee id matches, scanning the whole list.
            if (cREATEDBY == participant.eMPLOYEEID) {
                return participant
            }
        }
        return null
    }

    val uploadFilesArray: MutableList<TribeFileData> = mutableListOf()


    private fun copyInputStreamToFile(inputs: InputStream, file: File) {
        var outputs: OutputStream? = null
        try {

            // append = false
            outputs = FileOutputStream(file)
            var read: Int
            val bytes = ByteArray(1024)
            // read returns -1 at end of stream, which ends the loop. The data is copied in
            // 1024-byte chunks.
            while (inputs.read(bytes).also { read = it } > 0) {
                outputs.write(bytes, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputs?.close()
                inputs.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun addImagesToRequestBody(
        builder: MultipartBody.Builder,
        file: File
    ): MultipartBody.Builder {
        val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
        val requestBody = file.asRequestBody(mimeType?.toMediaType())

        builder.addFormDataPart(
            "files",
            file.name,
            requestBody
        )

        // The "type" part is sent only when a MIME type was resolved. Otherwise the file part has
        // no media type.
        mimeType?.let {
            builder.addFormDataPart("type", it)
        }

        return builder
    }

    fun uploadFile(file: File, fromReply: Boolean = false) {
        val builder =
            addImagesToRequestBody(MultipartBody.Builder().setType(MultipartBody.FORM), file)

        val call: Observable<BaseResponse<TribeFileResponse>>? =
            MyRetrofit.getRetrofit(context)?.uploadTribeFile(builder.build())
        // The dialog progress is used for replies and the screen progress otherwise. The success
        // handler hides the matching one.
        if (fromReply)
            showDialogProgress()
        else
            showProgress()
        compositeDisposable.add(
            call!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: BaseResponse<TribeFileResponse>? ->
                        if (fromReply)
                            hideDialogProgress()
                        else
                            hideProgress()
                        if (response != null) {
                            response.data?.data?.let {
                                // Builds the public path, e.g. bucket URL + "/tribe/" + "a.png".
                                it.filePath = (Constants.bucketURL + "/tribe/" + it.fILENAME)
                                if (fromReply)
                                    repliesFilesAdapter?.add(it)
                                else {
                                    uploadFilesArray.add(it)
                                    // Notifies the index of the element just appended; for
                                    // example, size 3 gives position 2.
                                    filesAdapter.notifyItemInserted(uploadFilesArray.size - 1)
                                }
                            }
                        }
                    }
                ) { t: Throwable ->
                    handleError(t)
                })
    }
}
