/*
 * Loads an asset form response for a connected id and exposes its payload through data. The
 * request runs on the IO scheduler and its result arrives on the main thread. The subscription is
 * added to compositeDisposable so it is disposed along with the view model's other work.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.assets.FormsRequest
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AssetViewholderViewModel(apiInterface: ApiInterface, application: Application) :
    ViewModelClass(apiInterface) {
    val data = MutableLiveData<DynamicFormDataBaseResponse>()

    fun getData(connectedId: Int?) {
        showProgress()
        apiManager?.getAssetsRequest(FormsRequest(22, connectedId))?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // A null payload posts nothing, so observers keep whatever value they had before.
                it.data?.run {
                    this@AssetViewholderViewModel.data.postValue(this)
                }
            }, { throwable ->
                handleError(throwable)
            })
            .addTo(compositeDisposable)


    }
}
