/*
 * Resolves a Location into one address string on a background thread and reports the result to a
 * Handler. run() first checks network and geocoder availability, then queries the geocoder up to
 * three times. It narrows large result sets to their most common locality and picks the first
 * result that is not a plus code. The outcome goes to the handler as a Message: what=1 with an
 * "address" string, or what=0 without one, both carrying source=0.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.ZMApplication
import java.io.IOException
import java.util.Date
import java.util.Locale

class AddressLookupThread(
    private val context: Context,
    private val location: Location,
    private val handler: Handler
) : Thread() {
    override fun run() {
        val tag = "ADDRESS"
        val retryLimit = 3
        var address: String? = null
        var prevAddress: List<Address>? = arrayListOf()
        // Reuses the application-wide geocoder when one is set, otherwise builds one for the
        // default locale.
        val geocoder = ZMApplication.geocoder ?: Geocoder(context, Locale.getDefault())
        // Without a network connection or a geocoder backend, the failure (what=0) is posted at
        // once and run() returns before any query is made.
        if (!(CommonUtils.isNetworkConnected(context) && Geocoder.isPresent())) {
            context?.let {
                CommonUtils.saveAnlytics(
                    it, "GeoCoder",
                    "Geocoder Not Ready", Date().time, "GeoCoder Error"
                )
            }
            val msg = Message.obtain()
            msg.target = handler
            msg.what = 0
            val bundle = Bundle()
            bundle.putInt("source", 0)
            msg.data = bundle
            msg.sendToTarget()
            return
        }
        // count starts at 3 and each pass spends one attempt, so at most three queries run even if
        // each one returns an empty list or throws.
        var count = retryLimit
        try {
            // Retry until the geocoder returns addresses or the attempts run out
            while (prevAddress.isNullOrEmpty() && count > 0) {
                count--
                try {
                    prevAddress = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(),
                        10
                    )
                    // Only result sets that pass the size check against 5, and whose first entry
                    // has a postal code, are narrowed to one locality.
                    if (prevAddress != null && CommonUtils.isGreaterThanOrEqual(prevAddress.size, 5) == true) {
                        val postalCode = prevAddress.get(0).postalCode

                        if (!postalCode.isNullOrEmpty()) {
                            // Addresses with a null locality are dropped. For example, 10 results
                            // with 6 in one locality, 3 in another and 1 with none leave the
                            // 6-address group as prevAddress. On a tie, maxByOrNull keeps the
                            // group seen first.
                            val groupedByLocality = prevAddress.groupBy { it.locality }
                                .filterKeys { it != null }
                            if (groupedByLocality.isNotEmpty()) {
                                val largestGroup = groupedByLocality.maxByOrNull { it.value.size }
                                CommonUtils.Log(tag, largestGroup?.toString() ?: "No groups found")
                                val largestAddressesList = largestGroup?.value
                                if (!largestAddressesList.isNullOrEmpty()) {
                                    prevAddress = largestAddressesList.toMutableList()
                                }
                            }
                        }
                    }
                    // Takes the first address whose feature name exists and has no '+', joining
                    // all its lines with no separator. If none qualifies, address stays null, but
                    // the non-empty list still ends the retry loop.
                    for (add in prevAddress.orEmpty()) {
                        CommonUtils.Log(tag, add.getAddressLine(0) ?: "")
                        if (add.featureName != null && !add.featureName.contains(
                                "+",
                                ignoreCase = true
                            )
                        ) {
                            val sb = StringBuilder()
                            for (i in 0..add.getMaxAddressLineIndex()) {
                                sb.append(add.getAddressLine(i))
                            }
                            address = sb.toString()
                            break
                        }
                    }
                } catch (e: IOException) {
                    // A failed query only spends this attempt, and the loop retries while attempts
                    // remain.
                    continue
                }
            }
        } catch (e: IOException) {
            CommonUtils.Log("GEOCODER", "Unable to connect to Geocoder $e")
            context?.let {
                CommonUtils.saveAnlytics(
                    it, "GeoCoder",
                    e.message.toString(), Date().time, "GeoCoder Error"
                )
            }
        } finally {
            CommonUtils.Log("GEOCODER", address ?: "")
            // Runs on every exit from the try, so the handler gets a result whether an address was
            // found, the attempts ran out or an exception was thrown.
            val msg = Message.obtain()
            msg.target = handler
            if (address != null) {
                msg.what = 1
                val bundle = Bundle()
                bundle.putString("address", address)
                bundle.putInt("source", 0)
                msg.data = bundle
                msg.sendToTarget()
            } else {
                msg.what = 0
                val bundle = Bundle()
                bundle.putInt("source", 0)
                msg.data = bundle
                msg.sendToTarget()
            }
        }
    }

}
