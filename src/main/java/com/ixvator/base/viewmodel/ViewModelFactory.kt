/*
 * Builds ViewModelClass subclasses by reflection, handing the stored API client and Application to
 * a two-argument constructor; any other class throws IllegalArgumentException.
 */
package com.ixvator.base.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.ApiInterface

class ViewModelFactory(
    private val apiInterface: ApiInterface?,
    private val application: Application?,
    private val declaredClass: Class<*> = ApiInterface::class.java
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (ViewModelClass::class.java.isAssignableFrom(modelClass)) {
            try {
                // The first parameter must match declaredClass exactly, so a model taking a
                // narrower client type is found by passing that type.
                return modelClass
                    .getDeclaredConstructor(declaredClass, Application::class.java)
                    .newInstance(apiInterface, application)
            } catch (e: Exception) {
                // On any failure of the first lookup or call, a public constructor taking
                // ApiInterface is tried, and its exceptions propagate.
                return modelClass
                    .getConstructor(ApiInterface::class.java, Application::class.java)
                    .newInstance(apiInterface, application)
            }
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
