/*
 * Collects app-wide helpers: default-preference accessors for the location-updates flag, trip id
 * and API date; user messages through Snackbar, Toast and alert dialogs; checks for network and
 * geocoding; and parsing of server error bodies. The message helpers choose a route by context
 * type, so a BaseActivity runs the message on its UI thread and a Service posts it to the main
 * looper. The alert builder is kept in an object field, so each call replaces the one before.
 */
package com.ixvator.tracking.utils

import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.tracking.R

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import okhttp3.ResponseBody

object Utils {
    const val TRIP_ID = "tripId"
    const val API_DATE = "api_date"

    const val KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates"

    /**
     * Holds the builder from the most recent showAlertWithAction call.
     */
    private var builder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Returns true if requesting location updates, otherwise returns false.
     *
     * @param context The [Context].
     */
    @JvmStatic
    fun requestingLocationUpdates(context: Context?): Boolean {
        // Uses the default preferences file, which is separate from the ZMApp file that
        // MySharedPrefrences uses; an absent flag reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false)
    }

    /**
     * Stores the location updates state in SharedPreferences.
     * @param requestingLocationUpdates The location updates state.
     */
    @JvmStatic
    fun setRequestingLocationUpdates(context: Context?, requestingLocationUpdates: Boolean) {
        // apply writes to disk asynchronously, but reads in this process see the new value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
            .apply()
    }

    /**
     * Returns the `location` object as a human readable string.
     * @param location  The [Location].
     */
    @JvmStatic
    fun getLocationText(location: Location?): String {
        // For example, latitude 12.5 and longitude 77.1 give "(12.5, 77.1)".
        return if (location == null) "Unknown location" else "(" + location.latitude + ", " + location.longitude + ")"
    }

    @JvmStatic
    fun getLocationTitle(context: Context): String {
        return context.getString(R.string.trip_is_running)
    }

    @JvmStatic
    fun getTripId(context: Context?): Int {
        // Returns -1 when no trip id has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(TRIP_ID, -1)
    }

    @JvmStatic
    fun setTripId(context: Context?, tripId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(TRIP_ID, tripId)
            .apply()
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; an
     * IOException returns null. filename must be non-null.
     */
    fun getAssetJsonData(context: Context, filename: String?): String? {
        val json: String?
        try {
            val inputStream = context.assets.open(filename!!)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun showToast(context: Context?, message: String?) {
        // Shows a Snackbar only if the content view exists, the activity is not finishing, and it
        // is at least RESUMED; otherwise it falls back to a short Toast. The message must be
        // non-null on every route.
        if (context is BaseActivity) {
            context.runOnUiThread {
                val rootView: View? =
                    (context as BaseActivity).findViewById(android.R.id.content)
                val isActivityActive = (context as BaseActivity).lifecycle.currentState
                    .isAtLeast(Lifecycle.State.RESUMED)
                if (rootView != null && !(context as BaseActivity).isFinishing && isActivityActive) Snackbar.make(
                    rootView, message!!, Snackbar.LENGTH_LONG
                ).show() else Toast.makeText(
                    context as BaseActivity,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (context is Service) {
            // A Service may call this off the main thread, so the Toast is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        } else Handler(Looper.getMainLooper()).post {
            // Any other context type also gets a short Toast, posted on the main thread.
            Toast.makeText(
                context,
                message!!,
                Toast.LENGTH_SHORT
            )
                .show()

        }
    }

    /**
     * Unlike the first overload, this skips the RESUMED check, looks up the app's R.id.content,
     * and applies length only to the Snackbar; the Toast fallback is always short. A context that
     * is neither BaseActivity nor Service shows nothing.
     */
    fun showToast(context: Context?, message: String?, length: Int) {
        if (context is BaseActivity) {
            (context as BaseActivity).runOnUiThread {
                val rootView: View? =
                    (context as BaseActivity).findViewById(R.id.content)
                if (rootView != null && !(context as BaseActivity).isFinishing) Snackbar.make(
                    rootView, message!!, length
                ).show() else Toast.makeText(
                    context as BaseActivity,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (context is Service) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Anchors the Snackbar to the given view; a null view falls back to a Toast.
     */
    fun showToast(context: Context?, message: String?, view: View?) {
        if (context is BaseActivity) {
            (context as BaseActivity).runOnUiThread {
                if (view != null && !(context as BaseActivity).isFinishing) Snackbar.make(
                    view, message!!, Snackbar.LENGTH_LONG
                ).show() else Toast.makeText(
                    context as BaseActivity,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (context is Service) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    message!!,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns false at once when there is no active network.
            val network = connectivityManager.activeNetwork ?: return false

            val activeNetwork = connectivityManager.getNetworkCapabilities(network)
            // Needs VALIDATED, which means the system confirmed that the network actually reaches
            // the internet, not just that a link is up.
            isConnected = activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Older APIs only report whether the active network is connected.
            isConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnected)
        }
        return isConnected
    }

    fun getCurrentDateTime(toFormat: String?): String {
        val calendar = Calendar.getInstance()
        // Locale.ENGLISH keeps month and day names in English whatever the device locale is.
        val simpleDateFormat = SimpleDateFormat(toFormat, Locale.ENGLISH)
        return simpleDateFormat.format(calendar.time)
    }

    fun getApiDate(context: Context?): String? {
        // Returns an empty string when no date has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(API_DATE, "")
    }

    fun setApiDate(context: Context?, date: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(API_DATE, date)
            .apply()
    }

    fun getErrorMessage(context: Context, response: ResponseBody?): String {
        val gson = GsonBuilder().create()
        var errorBody: String?
        try {
            // string() consumes the body, so it can be read only once.
            errorBody = response?.string()
            errorBody =
                if (errorBody == null) Gson().toJson(response) else errorBody
            val pojo =
                gson.fromJson(errorBody, ErrorResponse::class.java)
            // message may be a single string or a list. List items are joined with a line
            // separator after each one, so ["a","b"] becomes "a", separator, "b", separator, and
            // the final separator stays.
            if (pojo.message is String) {
                return pojo.message as String
            } else {
                val arrayMessage = pojo.message as List<*>
                val message = StringBuilder()
                for (string in arrayMessage) {
                    message.append(string.toString())
                    message.append(System.getProperty("line.separator"))
                }
                message.trimToSize()
                return message.toString()
            }
        } catch (e: Exception) {
            // Any failure, such as malformed JSON or a message of another type, returns the
            // generic server_error text.
            return context.resources.getString(R.string.server_error)
        }
    }


    /**
     * Returns the first address line of the top geocoder result, or "N/A" on any failure.
     */
    fun getAddress(lat: Double, lng: Double, context: Context?): String? {
        var address: String? = "N/A"
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            var addresses: List<Address>? = null
            try {
                addresses = geocoder.getFromLocation(lat, lng, 1)
            }catch (ex: IOException){

            }
            // If the lookup threw IOException, addresses is null and this throws; an empty list
            // also throws. The outer catch swallows both, which keeps "N/A".
            address = addresses!![0].getAddressLine(0)

        } catch (e: Exception) {
        }
        return address
    }

    fun showAlertWithAction(
        context: Context?,
        title: String?,
        message: String?,
        okbuttonListner: DialogInterface.OnClickListener?,
        cancelbuttonListner: DialogInterface.OnClickListener?,
        okText: String?,
        cancelText: String?
    ) {
        // context must be non-null.
        builder = AlertDialog.Builder(context!!)
        builder!!.setMessage(message).setCancelable(false).setTitle(title)
        builder!!.setCancelable(false)
        builder!!.setPositiveButton(okText, okbuttonListner)
        // The negative button is added only when a listener is given; without one, cancelText is
        // ignored.
        if (cancelbuttonListner != null) builder!!.setNegativeButton(
            cancelText,
            cancelbuttonListner
        )
        try {
            // Exceptions from show are swallowed, so the dialog can fail to appear without any
            // error reaching the caller.
            builder!!.show()
        } catch (e: Exception) {
        }
    }

    fun log(tag: String?, message: String?) {}

}
