/*
 * Search screen that lists group rooms and employees for direct messages, with the toolbar search
 * text filtering both lists. Groups come from the launching intent and members from the shared
 * Constants.EMPLOYEES list, and each list has its own adapter. Each list's empty-state placeholder
 * is toggled from its adapter's item count. Tapping a group opens its chat detail and closes this
 * screen with RESULT_CANCELED. Tapping an employee creates a private room through the API; on
 * success it sets a RESULT_OK result carrying the room, emits socket events about the new room and
 * finishes.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.AddGroupBaseResponse
import com.ixvator.base.pojo.tribe.AddgroupRequestPojo
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupAdapter
import com.ixvator.hrms.databinding.ActivityTribeSearchBinding
import com.ixvator.hrms.fragments.tribe.TribeFragment
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeSearchActivity : BaseActivity() {

    lateinit var binding: ActivityTribeSearchBinding
    private var mSocket: MyCustomSocket? = null
    private var tribeAddMembersAdapter: TribeAddMembersAdapter? = null
    private var tribeGroupAdapter: TribeGroupAdapter? = null
    /**
     * toMutableList makes a separate list, so changes made here never alter Constants.EMPLOYEES;
     * init copies it again.
     */
    private var members: MutableList<TribeEmployeesItem> = Constants.EMPLOYEES.toMutableList()
    private var onlineUsers: List<Int> = ArrayList()
    private var groups: List<TribeGroupResultItem?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTribeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init must run after the binding is set, because the adapter setup writes to bound views
        // and toggles the placeholders.
        init()
        setListeners()
    }

    override fun init() {
        // Every later emit goes through ?. and is skipped when the application returns no socket.
        mSocket = (application as ZMApplication).getSocket()
        // The extra key is the GROUP enum's string form; when the extra is missing the list is
        // empty, so the group placeholder shows.
        groups =
            intent.getParcelableArrayListExtra(TribeFragment.Companion.ListType.GROUP.toString())
                ?: ArrayList()
        members = Constants.EMPLOYEES.toMutableList()
        setGroupAdapter()
        setDirectMessageAdapter()
    }

    private fun setDirectMessageAdapter() {
        binding.rvDirectMessage.setHasFixedSize(true)
        tribeAddMembersAdapter =
            TribeAddMembersAdapter(
                context!!,
                members,
                object : OnRecyclerItemActions {
                    // pos is used as an index into members, the same list handed to the adapter.
                    override fun onClick(view: View?, pos: Int, isAttachment: Any?) {
                        postGroupDetail(
                            members[pos].eMPLOYEEID,
                            members[pos].eMPLOYEENAME
                        )
                    }

                    override fun onLongClick(view: View?, position: Int): Boolean {
                        return false
                    }

                    // The adapter reports its current count here; a search that leaves zero
                    // employees shows the direct-message placeholder.
                    override fun onChange(itemCount: Int) {
                        checkMembers(itemCount)
                    }
                }
            )
                .apply {
                    // Single-select mode allows only one employee to be picked.
                    this.setIsSingleSelect(true)
                }
        binding.rvDirectMessage.adapter = tribeAddMembersAdapter
        // This sets the initial placeholder state from the unfiltered list size.
        checkMembers(members.size)

    }

    private fun setGroupAdapter() {
        tribeGroupAdapter = TribeGroupAdapter(context!!, groups,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, data: Any?) {
                    // The chat detail gets the room's name, id and private flag.
                    val intent = Intent(this@TribeSearchActivity.context, TribeGroupChatDetailActivity::class.java)
                    intent.putExtra(
                        "title",
                        groups[pos]?.rOOMNAME
                    )
                    intent.putExtra(
                        "room_id",
                        groups[pos]?.rOOMID
                    )
                    intent.putExtra("is_private", groups[pos]?.iSPRIVATE)
                    startActivity(intent)
                    // RESULT_CANCELED tells the caller no new room was created before this screen
                    // closes.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            })
            .apply {
                // The observer re-checks the group placeholder whenever the adapter reports a full
                // data change, such as after filtering.
                this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        checkGroupChatList()
                    }
                })
            }
        binding.rvGroup.adapter = tribeGroupAdapter
        // This initial check covers the case where no change notification has fired yet.
        checkGroupChatList()
    }


    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val menuItem = menu?.findItem(R.id.nav_search)
        val searchView = menuItem?.actionView as androidx.appcompat.widget.SearchView

        val searchButton =
            searchView.findViewById<ImageView>(R.id.search_button)

        val plate = searchView.findViewById<View>(R.id.search_plate)
        val closeButton =
            searchView.findViewById<ImageView>(R.id.search_close_btn)
        // Clearing the plate background removes the search field's underline.
        plate?.background = null

        searchButton.setImageResource(R.drawable.ic_search_rounded)
        closeButton.setImageResource(R.drawable.close_button)


        // Not iconified means the search field is open and ready for typing as soon as the menu
        // appears.
        searchView.isIconified = false
        searchView.queryHint = getString(R.string.search)
        // The query is cleared just before the check, so the check is always true and closing the
        // search always finishes the screen; returning true consumes the close.
        searchView.setOnCloseListener {
            searchView.setQuery("", false)
            searchView.onActionViewExpanded()
            if (searchView.query.toString().trim().isEmpty()) {
                finish()
            }
            true
        }
        searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke re-filters both lists; returning false leaves default handling in
            // place.
            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home triggers a back press but still falls through to the superclass handler.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun search(query: String) {
        // The same query goes to both adapters' filters, and their results reach the placeholders
        // through onChange and the data observer.
        tribeAddMembersAdapter?.filter?.filter(query)
        tribeGroupAdapter?.filter?.filter(query)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun checkMembers(size: Int) {
        if (size > 0) {
            binding.llDirectPlaceholder.visibility = View.GONE
        } else {
            binding.llDirectPlaceholder.visibility = View.VISIBLE
        }
    }
    private fun postGroupDetail(employeeId: Int?, employeeName: String?) {
        // The participant list holds only the tapped employee.
        val addgroupRequestPojo = AddgroupRequestPojo(
            "private room",
            "private room",
            true,
            false,
            listOf(employeeId)
        )
        val myRetrofit: ApiInterface? = MyRetrofit.getRetrofit(context)
        val call: Observable<BaseResponse<AddGroupBaseResponse>>? =
            myRetrofit?.addGroup(addgroupRequestPojo)
        // The progress dialog is hidden on success; failures go to handleError.
        showDialogProgress()
        // The request runs on the io scheduler, and the response is handled on the main thread
        // because it sets results and finishes the activity.
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                hideDialogProgress()
                val intent = Intent()
                intent.putExtra("room_id", response?.data?.result?.roomId)
                setResult(RESULT_OK, intent)
                // TRIBE_NEW_MESSAGE announces the new room id to the socket.
                if (mSocket != null) {
                    val msgObj = JsonObject()
                    msgObj.addProperty("room_id", response?.data?.result?.roomId)
                    mSocket?.emit("TRIBE_NEW_MESSAGE", msgObj)
                }
                // This second setResult replaces the first, so the caller receives room_id,
                // chat_type 1, title and user_emp_id.
                Intent().apply {
                    putExtra("room_id", response?.data?.result?.roomId)
                    putExtra("chat_type", 1)
                    putExtra("title", employeeName)
                    putExtra("user_emp_id", employeeId)
                    setResult(RESULT_OK, this)
                }

                val roomId = response?.data?.result?.roomId
                val singleGroupObject = JsonObject()
                singleGroupObject.addProperty("room_id", roomId)
                // JOIN_ROOM subscribes this client to the new room; a null room id is sent as JSON
                // null.
                mSocket?.emit("JOIN_ROOM", singleGroupObject)

                val empIds = JsonArray()
                // Gson stores a null employee id as JsonNull in the array.
                empIds.add(employeeId)

                // The join payload is extended and sent again for the direct chat event
                singleGroupObject.addProperty("roomId", roomId)
                singleGroupObject.add("participants", empIds)
                mSocket?.emit("NEW_DIRECT_CHAT", singleGroupObject)

                // Finishing delivers the RESULT_OK intent to the caller.
                finish()
            }, { error ->
                handleError(error)
            })
            ?.addTo(compositeDisposable)

    }
    private fun checkGroupChatList() {
        // The !! relies on tribeGroupAdapter being assigned; setGroupAdapter assigns it before its
        // first call here.
        if (tribeGroupAdapter?.itemCount!! > 0) {
            binding.llGroupPlaceholder.visibility = View.GONE
        } else {
            binding.llGroupPlaceholder.visibility = View.VISIBLE
        }
    }

}
