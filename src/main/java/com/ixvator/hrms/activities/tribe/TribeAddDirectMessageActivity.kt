/*
 * Lets the user pick one employee from a searchable list to open a direct chat. The list is a copy
 * of Constants.EMPLOYEES, shown by a single-select TribeAddMembersAdapter. Typing in the search
 * box filters the adapter, and its item-count callback toggles a placeholder. An item click posts
 * a private-room request through Retrofit. On success the activity sets a result carrying the room
 * id, chat type, title and employee id, emits socket events for the new room, then finishes.
 * onCreate fixes the call order: layout, toolbar, init, then listeners.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.pojo.tribe.AddgroupRequestPojo
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.ActivityTribeAddDirectMessageBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

class TribeAddDirectMessageActivity : BaseActivity() {

    lateinit var binding: ActivityTribeAddDirectMessageBinding
    private var tribeAddMembersAdapter: TribeAddMembersAdapter? = null
    private var mSocket: MyCustomSocket? = null
    /**
     * toMutableList makes a new list, but its TribeEmployeesItem objects are the same ones held by
     * Constants.EMPLOYEES, so isSelected flags set through this list show up there too.
     */
    private var members: MutableList<TribeEmployeesItem> = Constants.EMPLOYEES.toMutableList()

    override fun onClick(v: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTribeAddDirectMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        mSocket = (application as ZMApplication).getSocket()
        members =  Constants.EMPLOYEES.toMutableList()
        tribeAddMembersAdapter = TribeAddMembersAdapter(getContext()!!, members, object : OnRecyclerItemActions{
            override fun onChange(itemCount: Int) {
                checkMembers(itemCount)
            }

            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The clicked employee goes straight to room creation; no selection state is
                // checked first.
                postGroupDetail(members[pos].EMPLOYEEID, members[pos].EMPLOYEENAME)
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }

        })
        // Single-select mode limits the adapter to one chosen employee at a time.
        tribeAddMembersAdapter?.setIsSingleSelect(true)
        binding.rvMembers.setAdapter(tribeAddMembersAdapter)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tribeAddMembersAdapter?.getFilter()?.filter(s.toString())
            }
        })
    }

    /**
     * The adapter reports its visible count here; for example, a search matching nobody gives 0
     * and shows the placeholder.
     */
    private fun checkMembers(itemCount: Int) {
        if(itemCount > 0){
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setListeners() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        actionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Gathers the ids of employees flagged isSelected, skipping null ids. When none are found it
     * shows an alert, but it still returns the empty list.
     */
    private fun getGroupMembers(): List<Int> {
        val selected = ArrayList<Int>()
        for (employee in members)
            if (employee.isSelected)
                employee.EMPLOYEEID?.let { selected.add(it) }
        if (selected.size <= 0) {
            CommonUtils.showAlertWithoutFinish(
                getContext()!!,
                null,
                getString(R.string.please_select_member)
            )
        }
        return selected
    }


    /**
     * The local members list shadows the property and holds only this one employee id, which may
     * be null.
     */
    private fun postGroupDetail(mid: Int?, title : String?) {
        val members: MutableList<Int?> = ArrayList()
        members.add(mid)
        val data = AddgroupRequestPojo("private room", "private room", true, false, members)
        val addRoomCall = MyRetrofit.getRetrofit(getContext())?.addGroup(data)
        showDialogProgress()
        addRoomCall?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            {
                hideDialogProgress()
                val roomId = it?.data?.result?.roomId
                var returnIntent = Intent()
                returnIntent.putExtra("room_id", it?.data?.result?.roomId as Serializable?)
                // This first result is replaced by the setResult call below, because Android
                // delivers only the last result set before finish.
                setResult(RESULT_OK, returnIntent)
                // TRIBE_NEW_MESSAGE is sent only when a socket exists; the later emits rely on
                // safe calls instead.
                if(mSocket != null) {
                    var payload = JsonObject()
                    payload.addProperty("room_id", it?.data?.result?.roomId)
                    mSocket?.emit("TRIBE_NEW_MESSAGE", payload)
                }
                var directChatIntent = Intent()
                directChatIntent.putExtra("room_id", it?.data?.result?.roomId as Serializable?)
                directChatIntent.putExtra("chat_type", 1)
                directChatIntent.putExtra("title", title)
                directChatIntent.putExtra("user_emp_id", mid as Serializable?)
                setResult(RESULT_OK, directChatIntent)
                // The same payload is sent for joining the room and then extended for the direct chat
                var payload = JsonObject()
                payload.addProperty("room_id", roomId)
                mSocket?.emit("JOIN_ROOM", payload)
                var mArray = JsonArray()
                mArray.add(mid)
                // After JOIN_ROOM the same object gains roomId and participants, so
                // NEW_DIRECT_CHAT carries both room_id and roomId.
                payload.addProperty("roomId", roomId)
                payload.add("participants", mArray)
                mSocket?.emit("NEW_DIRECT_CHAT", payload)
                finish()
            }, {
                handleError(it)
            }
        )?.addTo(compositeDisposable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Home goes back, and the item is then still passed on to the superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
