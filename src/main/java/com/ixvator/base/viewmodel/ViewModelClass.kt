/*
 * Base ViewModel that holds the API client, shared loading, dialog and error LiveData, and one
 * CompositeDisposable that subclasses add Rx subscriptions to. onCleared hides progress and
 * disposes that container, cancelling every subscription still registered. The progress helpers
 * use postValue so they work from any thread.
 */
package com.ixvator.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvator.base.interfaces.ApiInterface
import io.reactivex.disposables.CompositeDisposable

open class ViewModelClass(val apiManager: ApiInterface?) : ViewModel() {
    var isLoading = MutableLiveData<Boolean>()
    var isLoadingDialog = MutableLiveData<Boolean>()
    var error = MutableLiveData<Throwable>()
    public val TAG = javaClass.simpleName

    public val compositeDisposable = CompositeDisposable()

    // Callers written against Java-style accessors call these as functions as well.
    @JvmName("apiManagerOf") fun getApiManager() = apiManager
    @JvmName("compositeDisposableOf") fun getCompositeDisposable() = compositeDisposable
    /**
     * The JVM names differ because each property's generated getter already takes the plain name,
     * and the two would clash.
     */
    @JvmName("isLoadingOf") fun isLoading() = isLoading
    @JvmName("errorOf") fun getError() = error

    init {
        isLoading.postValue(false)
        isLoadingDialog.postValue(false)
        // The error starts as null, so observers must allow a null throwable.
        error.postValue(null)
    }


    override fun onCleared() {
        super.onCleared()
        hideProgress()
        compositeDisposable.dispose()
    }

    protected fun showProgress() {
        isLoading.postValue(true)
    }

    protected fun showDialogProgress() {
        isLoadingDialog.postValue(true)
    }

    protected fun hideProgress() {
        isLoading.postValue(false)
    }

    protected fun hideDialogProgress() {
        isLoadingDialog.postValue(false)
    }

    public fun handleError(t: Throwable) {
        hideProgress()
        // Assigning value needs the main thread; it updates at once, while the post from
        // hideProgress lands later with the same false.
        isLoading.value = false
        error.postValue(t)
    }
}
