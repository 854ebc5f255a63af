/*
 * Fetches group chats and direct-message conversations through RxJava calls and publishes them as
 * LiveData lists, each with its own LiveData loading flag. Each request runs on the io scheduler,
 * delivers on the main thread and adds its subscription to the inherited compositeDisposable, so
 * clearing the model ends it. Plain boolean twins of the flags are set at once, letting refresh
 * skip a fetch still in flight, and failures go to handleError.
 */
package com.ixvator.base.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.TribeApiInterface
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.pojo.tribe.TribePersonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeViewModel(val retrofit: ApiInterface?, val application: Application?) :
    ViewModelClass(retrofit) {


    val directMessages = MutableLiveData<MutableList<TribePersonResponse>>()
    val groupChats = MutableLiveData<MutableList<TribeGroupResultItem>>()

    var isLoadingDirectChat = MutableLiveData<Boolean>()
    /**
     * Read by refresh because postValue on isLoadingDirectChat is applied later and cannot stop a
     * second request started right after the first.
     */
    var isLoadingDirectBoolean = false

    var isLoadingGroups = MutableLiveData<Boolean>()
    var isLoadingGroupBoolean = false

    init {
        isLoadingDirectChat.postValue(false)
        isLoadingGroups.postValue(false)
        this.groupChats.value?.clear()
        this.directMessages.value?.clear()
    }

    fun clearData() {
        // Posts empty lists rather than null, so observers receive a list they can iterate.
        groupChats.postValue(arrayListOf())
        directMessages.postValue(arrayListOf())
    }


    /*
    * Groups Chat*/

    fun getGroupChat() {
        // The group call lives on TribeApiInterface, so the client must be non-null and implement
        // it for the subscribe below to run.
        val observable = (retrofit as TribeApiInterface?)?.getAllGroupsList()
        isLoadingGroups.postValue(true)
        // Set before subscribing so a refresh made during the request sees it at once.
        isLoadingGroupBoolean = true
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    isLoadingGroups.postValue(false)
                    isLoadingGroupBoolean = false
                    // A null response or null data posts nothing, so the previously shown list
                    // stays.
                    if (response != null) {
                        response.data?.let {
                            // Only groups whose iSACTIVE is 1 are kept, so three groups flagged 1,
                            // 0 and 1 publish a two-item list.
                            val groupChatsData =
                                it.filter { data: TribeGroupResultItem -> data.iSACTIVE == 1 }
                                    .toMutableList()
                            groupChats.postValue(groupChatsData)
                        }
                    }
                }, { throwable ->
                    isLoadingGroups.postValue(false)
                    isLoadingGroupBoolean = false
                    handleError(throwable)
                }
            ).addTo(compositeDisposable)
    }

    /*
    * Direct Message*/

    fun getAllDirectMessages() {
        val observable =
            retrofit?.getAllPrivateChatsNew(true)
        isLoadingDirectChat.postValue(true)
        isLoadingDirectBoolean = true
        observable!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    isLoadingDirectChat.postValue(false)
                    isLoadingDirectBoolean = false
                    if (response != null) {
                        // Unlike groups, private chats are published unfiltered, as a new mutable
                        // list.
                        response.data?.let { directMessages.postValue(it.toMutableList()) }
                    }
                },
                { throwable ->
                    isLoadingDirectChat.postValue(false)
                    isLoadingDirectBoolean = false
                    handleError(throwable)
                }).addTo(compositeDisposable)
    }

    /**
     * Starts only the fetches whose boolean is false, so repeated calls during pending requests do
     * not stack duplicate subscriptions.
     */
    public fun refresh() {
        if (isLoadingGroupBoolean.not()) getGroupChat()
        if (isLoadingDirectBoolean.not()) getAllDirectMessages()
    }
}
