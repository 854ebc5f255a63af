// Stand-in for FirebaseRemoteConfig of com.google.firebase:firebase-config, which is not served
// here. Values come, as with the real service, from in-app defaults (an XML <defaultsMap>
// resource) overlaid by a fetched and activated template. The template is fetched from the
// address in the system property "ixvator.remote_config_url" or, when that is unset, the
// environment variable IXVATOR_REMOTE_CONFIG_URL (http:, https: or file: URL). The document there
// is {"entries": {"key": value, ...}}; a value that is not a string is kept as its JSON text. The
// project's stand-in server serves it at /firebase/remote-config (stubs/server). With no address,
// or when the fetch fails, fetchAndActivate fails as it does offline, and the defaults stay.
// The fetch runs on the calling thread, every time (no throttling), so a test sees its result as
// soon as the main looper runs the task's listeners.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import org.xmlpull.v1.XmlPullParser
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.StandardCharsets

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        return try {
            val read = HashMap<String, String>()
            context.resources.getXml(resourceId).use { p ->
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                while (p.next() != XmlPullParser.END_DOCUMENT) {
                    when (p.eventType) {
                        XmlPullParser.START_TAG -> {
                            tag = p.name
                            if (tag == "entry") { key = null; value = null }
                        }
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = p.text.trim()
                            "value" -> value = p.text
                        }
                        XmlPullParser.END_TAG -> {
                            if (p.name == "entry" && key != null) read[key!!] = value ?: ""
                            tag = null
                        }
                    }
                }
            }
            synchronized(this) { defaults.clear(); defaults.putAll(read) }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(FirebaseRemoteConfigException("Defaults not readable: $e", e))
        }
    }

    /**
     * Fetches the template and activates it. The task's result is true when the active values
     * changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val address = System.getProperty(URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(URL_ENV)?.takeIf { it.isNotBlank() }
            ?: return Tasks.forException(FirebaseRemoteConfigException("No Remote Config address set ($URL_PROPERTY / $URL_ENV)"))
        return try {
            val conn = URL(address).openConnection()
            val timeout = (settings.fetchTimeoutInSeconds * 1000).toInt()
            conn.connectTimeout = timeout
            conn.readTimeout = timeout
            val doc = InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8).use {
                JsonParser.parseReader(it).asJsonObject
            }
            val fetched = HashMap<String, String>()
            doc.getAsJsonObject("entries")?.entrySet()?.forEach { (k, v) ->
                fetched[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
            val changed = synchronized(this) {
                val differs = fetched != active
                active.clear()
                active.putAll(fetched)
                differs
            }
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(FirebaseRemoteConfigException("Fetch from $address failed: $e", e))
        }
    }

    /** The active value, else the default, else "". */
    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        const val URL_PROPERTY = "ixvator.remote_config_url"
        const val URL_ENV = "IXVATOR_REMOTE_CONFIG_URL"
        private var instance: FirebaseRemoteConfig? = null

        /** The instance of the default FirebaseApp. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val ctx = FirebaseApp.getInstance().applicationContext
            val current = instance
            if (current != null && current.context === ctx) return current
            return FirebaseRemoteConfig(ctx).also { instance = it }
        }
    }
}
