/*
 * Lazily creates one ApiInterface from MyRetrofit's Retrofit instance on the first getInstance
 * call and returns it afterwards, so the context given to later calls goes unused.
 */
package com.ixvator.asset.utils

import android.content.Context
import com.ixvator.asset.interfaces.ApiInterface
import com.ixvator.base.utils.retrofit.MyRetrofit

class AssetRetrofit {
    companion object {
        private var instance: ApiInterface? = null
        fun getInstance(context: Context?) :ApiInterface?{
            if(instance == null){
                instance = MyRetrofit.getRetrofitInstance(context).create(ApiInterface::class.java)
            }
            return instance
        }
    }
}
