/*
 * Turns a latitude and longitude into one address string, stores it in addressRef and passes it to
 * the listener. The blocking geocoder query runs on the IO dispatcher, and the listener is also
 * called from there.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.ixvator.base.interfaces.OnSuggestionClick
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAddress(context: Context, lat: Double, lng: Double, addressRef: Ref.ObjectRef<String>, listner: OnSuggestionClick) {
    withContext(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses: List<Address?>? = geocoder.getFromLocation(lat, lng, 10)
            // If the geocoder returns null or no addresses, addressRef is left unchanged and the
            // listener is not called.
            if (addresses != null && addresses.isNotEmpty()) {
                // Prefer the first address whose feature name is not a plus code
                for (address in addresses) {
                    if (address!!.featureName != null && !address!!.getFeatureName()
                            .contains("+", ignoreCase = true)
                    ) {
                        val sb = StringBuilder()
                        for (i in 0..address.getMaxAddressLineIndex()) {
                            sb.append(address.getAddressLine(i))
                        }

                        // Lines are joined with no separator. The return keeps the fallback below
                        // from calling the listener a second time.
                        addressRef.element = sb.toString()
                        listner.onClick(addressRef.element, null)
                        return@withContext
                    }
                }

                // Fallback: return the first address even if it looks like a plus code
                val address = addresses.get(0)
                val sb = StringBuilder()
                for (i in 0..address!!.getMaxAddressLineIndex()) {
                    sb.append(address.getAddressLine(i))
                }
                addressRef.element = sb.toString()
                listner.onClick(addressRef.element, null)

            }
        } catch (e: IOException) {
            // On a geocoder I/O failure the listener is still called, with whatever addressRef
            // held before.
            listner.onClick(addressRef.element, null)
        }

    }
}
