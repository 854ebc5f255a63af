package com.ixvator.hrms.activities.tribe

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    private var isEditMode: Boolean = false
    private var isExpanded: Boolean = false
    lateinit var binding: ActivityTribeDirectMessageDetailBinding

    private var roomId = -1
    private val chat: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    private var adapter: ChatAdapter? = null
    private lateinit var filesAdapter: TribeFilesAdapter
    val uploadFilesArray: MutableList<TribeFileData> = ArrayList()
    private var selectedPos: Int = -1
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    private var currentPage: Int = 1
    private var total = 1
    private var mSocket: MyCustomSocket? = null

    companion object

    override fun onPause() {
        super.onPause()
        mSocket?.setOpened(this, roomId, 1)
        mSocket?.removeListener(this)
        // Removes this screen's socket event handlers so they do not fire while it is in the
        // background.
        mSocket?.off("EDIT_MESSAGE")?.off("USER_DISCONNECTED")?.off("USER_CONNECTED")
            ?.off("REMOVE_MESSAGE_REACTION")?.off("NEW_MESSAGE_REACTION")
        if (currentPage >= 1) {
            clearChat()
        }
    }

    private fun setAdapter() {
        // The list is reversed, so index 0 sits at the bottom and older pages are added above it
        // as the user scrolls up.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        adapter = ChatAdapter(getContext()!!,
            chat,
            object : LongClickListener {
                override fun onClick(view: View?, position: Int, extra: Any?) {
                    CommonUtils.Log("SOCKET_CLICK", "" + position)
                    val docsItem = adapter?.getItem(position)
                    selectedPos = position
                    // Only rows with both a creator and an id respond to taps. For those, the
                    // reactions button passes the chosen emoji string in extra.
                    if (docsItem?.cREATEDBY != null && docsItem.iD != null) {
                        if (view?.id == R.id.btn_reactions) {
                            sendEmoji(extra as String)
                            return
                        }
                        showReplyPopup(docsItem)
                    }
                }

                override fun onLongClick(
                    view: View,
                    position: Int): Boolean {
                    CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                    isEditMode = false
                    val popup = PopupMenu(this@TribeDirectMessageDetailActivity, view)
                    popup.menuInflater.inflate(R.menu.menu_message_chat, popup.menu)
                    val docsItem = adapter?.getItem(position)
                    if (docsItem?.cREATEDBY != null && docsItem.iD != null) {
                        selectedPos = position
                        showMenu(docsItem)
                        return true
                    }
                    // Returning false leaves the long press unconsumed when no menu is shown.
                    return false
                }
            }, this)
        binding.rvChat.adapter = adapter
        binding.rvChat.layoutManager = layoutManager

        // Loads the next page of messages when the list is scrolled to its end
        binding.rvChat.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                getChat()
            }

            override val isLastPage: Boolean
                get() = this@TribeDirectMessageDetailActivity.isLastPage

            override val isLoading: Boolean
                get() = this@TribeDirectMessageDetailActivity.isLoading
        })

        filesAdapter = TribeFilesAdapter(getContext()!!, uploadFilesArray, object : OnItemClick {
            override fun onClick(view: View?, position: Int, extra: Any?) {
                filesAdapter.notifyItemRemoved(position)
                uploadFilesArray.removeAt(position)
            }
        })
        binding.rvFiles.adapter = filesAdapter
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.btnSend.setOnClickListener(this)
        binding.btnSmiley.setOnClickListener(this)
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A message of only whitespace counts as empty, so the send button stays grey.
                if (p0?.toString()?.trim().isNullOrEmpty()) {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(getContext()!!, R.color.grey_400),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(getContext()!!, R.color.colorPrimary),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                // Stays visible while expanded even if the text drops below four lines, so the box
                // can still be collapsed.
                binding.btnExpand.visibility =
                    if ((isExpanded || binding.etMessage.lineCount >= 4)) View.VISIBLE else View.GONE
            }

        })
        initKeyBoardListener()
        binding.btnAttachment.setOnClickListener(this)
        binding.btnExpand.setOnClickListener(this)
    }

    fun getChat() {
        val map = HashMap<String, String>()
        // The offset is the number of rows already in the adapter, read before addLoading() so the
        // loading row is not counted as a message.
        map[getString(R.string.offset)] = adapter?.itemCount?.toString() ?: "0"

        isLastPage = false

        // Scroll callbacks can fire many times near the end of the list; this flag allows only one
        // request at a time.
        if (!isLoading) {
            isLoading = true
            adapter?.addLoading()
            val tribeGroupChats = MyRetrofit.getRetrofit(getContext())?.getTribeGroupChats(roomId, map)
            // The page counter moves forward before the request returns, and the error handler
            // moves it back so the same page is asked for again on the next scroll.
            currentPage++
            tribeGroupChats?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isLoading = false
                    if (currentPage != PaginationListener.PAGE_START) {
                        adapter?.removeLoading()
                    }
                    // A response without a total is treated as 0.
                    total = response?.data?.result?.total ?: 0
                    val docs = response?.data?.result?.docs
                    if (docs?.size!! > 0) {
                        adapter?.addItems(docs)
                    }
                    // Starting from 1, the counter is 2 only after the first load. With the
                    // reversed layout, position 0 is the bottom row, so the first load opens at
                    // the newest message.
                    if (currentPage == 2) {
                        binding.rvChat.scrollToPosition(0)
                    }
                    checkChats(null)
                }, { t ->
                    isLoading = false
                    if (currentPage != PaginationListener.PAGE_START) {
                        adapter?.removeLoading()
                    }
                    currentPage--
                    checkChats(t)
                    this@TribeDirectMessageDetailActivity.handleError(t)
                }).addTo(compositeDisposable)
        }
    }


}
