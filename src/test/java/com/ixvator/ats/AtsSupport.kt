package com.ixvator.ats

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvator.hrms.start.Start
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The recruitment screens as the signed-in user reaches them: the More menu's "Interviews" entry
 * and the workbox's open job positions, on top of the start chain's helpers (Start).
 */
object Ats {
    const val ARJUN = "arjun.mehta@acme.example"

    /** The dashboard of a user with a saved session, its start-up prompts out of the way. */
    fun dashboard(login: String = ARJUN, password: String = "Arjun@2024"): Activity {
        Start.prepareDevice(Start.sessionFor(login, password))
        Start.policyAcknowledgedBy(login)
        val dashboard = Start.next(Start.launch())
        Start.waitUntil { Start.server.log().any { it.startsWith("GET /user/myMenu/10 200") } }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        return dashboard
    }

    /** Dashboard, the More tab, "Interviews": the interviews in which the user sits on the panel. */
    fun interviews(): Activity {
        val dashboard = dashboard()
        Start.more(dashboard)
        Start.waitUntil { Start.texts(dashboard).contains("Interviews") }
        Start.tap(dashboard, "Interviews")
        val list = Start.next(dashboard)
        Start.waitUntil { Start.server.log().any { it.startsWith("POST /ats/ats/interview/getInterviewListHrms") } && Start.texts(list).size > 6 }
        return list
    }

    /** Dashboard, then the workbox's open job positions entry (type 6): the internal job postings. */
    fun postings(): Activity {
        val dashboard = dashboard()
        val entry = dashboard.getString(com.ixvator.hrms.R.string.open_job_position)
        check(Start.waitUntil { Start.texts(dashboard).contains(entry) }) { "the workbox shows ${Start.texts(dashboard)}" }
        Start.tap(dashboard, entry)
        return Start.next(dashboard)
    }

    /** The row view at position of the list with this id (laid out on the tall test screen). */
    fun row(activity: Activity, listId: Int, position: Int): View =
        activity.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

    /** Shows the candidate screen's tab and returns the visible texts. */
    fun tab(detail: Activity, index: Int, until: String): List<String> {
        detail.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        Start.waitUntil(3000) { Start.texts(detail).any { it.contains(until) } }
        return Start.texts(detail)
    }

    /** The list of the candidate screen's page with this section (1 timeline, 2 interviews). */
    fun page(detail: Activity, section: Int): RecyclerView =
        (detail as FragmentActivity).supportFragmentManager.fragments
            .first { it.arguments?.getInt("param1", -1) == section && it.view != null }
            .requireView().findViewById(R.id.rv_data)

    /** Stars given with the keyboard (the rating bar moves half a star a key press). */
    fun rate(bar: RatingBar, stars: Int) = repeat(stars * 2) {
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
    }

    /** The text a share chooser started by this screen hands on. */
    fun shared(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)

    /** Hands the finished screen's result back to the screen that launched it for a result. */
    fun returnResult(from: Activity, to: Activity) {
        Start.waitUntil(1000) { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }
}

/** The document a file picker hands back: content://ats.proof/<name>, a small PDF (its bytes: registerInputStream). */
class ProofProvider : android.content.ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
            .apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, BYTES.size)) }

    override fun getType(uri: android.net.Uri) = "application/pdf"

    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "ats.proof"
        val BYTES = "%PDF-1.4\n% interview notes\n".toByteArray()
    }
}
