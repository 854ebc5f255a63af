package com.ixvator.hrms.profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.hrms.apply.Apply
import com.ixvator.hrms.start.Start
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app as Android starts it (ZMApplication after the manifest's providers). */
class ProfileRunner(klass: Class<*>) : com.ixvator.testsupport.AppTestRunner(klass)

/**
 * Profile, documents, policies and my team: each job from the dashboard (its More menu, or the
 * explicit intent the app's own screens start) through the real screens to the stand-in server.
 */
@RunWith(ProfileRunner::class)
@Config(sdk = [35])
class ProfileJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Start.server
        }

        const val ARJUN = "arjun.mehta@acme.example"
        const val ARJUN_PASSWORD = "Arjun@2024"
        const val MEERA = "meera.nair@acme.example"
        const val MEERA_PASSWORD = "Meera@2024"
        const val PROFILE = "com.ixvator.hrms.activities.ProfileActivity"
        const val EDIT_PROFILE = "com.ixvator.hrms.activities.EditProfileActivity"
        const val DOCUMENTS = "com.ixvator.hrms.activities.more.MyDocumentsActivity"
        const val POLICIES = "com.ixvator.hrms.activities.more.PoliciesActivity"
        const val TEAM = "com.ixvator.hrms.activities.myteam.MyTeamNewActivity"
        const val MEMBER = "com.ixvator.hrms.activities.myteam.MyTeamMemberDetailActivity"
        const val PIP = "com.ixvator.hrms.activities.myteam.PipDetailsActivity"
        const val INITIATE_PIP = "com.ixvator.hrms.activities.myteam.InitiatePiPActivity"
        const val CALENDAR = "com.ixvator.hrms.activities.myteam.MyTeamNewCalendarActivity"
    }

    private val store get() = Start.server.store()

    /** The dashboard of a signed-in user with its More menu open. */
    /** The screen that the More menu's [item] opens. */
    private fun fromMoreMenu(login: String, password: String, item: String): Activity {
        val dashboard = moreMenu(login, password)
        check(Start.waitUntil { Start.texts(dashboard).contains(item) })
        Start.tap(dashboard, item)
        return Start.next(dashboard)
    }

    private fun moreMenu(login: String, password: String): Activity {
        Start.policyAcknowledgedBy(login)
        Start.prepareDevice(Start.sessionFor(login, password))
        android.provider.Settings.Global.putInt(Start.app.contentResolver, android.provider.Settings.Global.AUTO_TIME_ZONE, 1)
        val dashboard = Start.next(Start.launch())
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        Start.more(dashboard)
        return dashboard
    }

    private fun sheetTexts(): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is android.widget.TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { collect(it) }
        return out
    }

    @Test
    fun policiesOfACategoryOpenFromTheMoreMenu() {
        Apply.needs(POLICIES)
        val policies = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Policies")
        Apply.awaitText(policies, "Workplace")
        // The toolbar offers its search alone.
        assertEquals(listOf(Apply.id("nav_search")), Apply.view<Toolbar>(policies, "toolbar").menu.let { m -> (0 until m.size()).map { m.getItem(it).itemId } })
        Start.tap(policies, "Workplace")
        check(Start.waitUntil { sheetTexts().contains("Code of Conduct") }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
        assertTrue(Start.server.log().any { it.startsWith("GET /apiv2/auth/policy/allfiles_employee") })
    }

    @Test
    fun policyOpenedOfflineKeepsItsSavedFile() {
        Apply.needs(POLICIES)
        val policies = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Policies")
        Apply.awaitText(policies, "Workplace")
        Start.tap(policies, "Workplace")
        check(Start.waitUntil { sheetTexts().contains("Code of Conduct") }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
        // The policy's file, saved by an earlier opening; the device is now offline.
        val saved = File(policies.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "code-of-conduct.pdf")
            .apply { parentFile!!.mkdirs(); writeText("%PDF-1.4\nCode of Conduct\n") }
        val cm = Start.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        Start.tap(policies, "Code of Conduct")
        val offline = policies.getString(com.ixvator.base.R.string.no_network)
        check(Start.waitUntil { sheetTexts().contains(offline) }) { "sheet shows ${sheetTexts()}" }
        // Nothing can replace it now, so it is kept.
        assertTrue(saved.exists())
        assertEquals("%PDF-1.4\nCode of Conduct\n", saved.readText())
    }

    @Test
    fun policyFoundBySearchInItsSheetOpensItsOwnFile() {
        Apply.needs(POLICIES)
        // A second Workplace policy, listed after the Code of Conduct.
        val dressCode = store.insert("policies", "ID", com.google.gson.JsonParser.parseString("""{"PCID":1,"org_id":1,"POLICIES_NAME":"Dress Code",
            "IS_ACKNOWLEDGE_MANDATORY":0,"HAS_FORCE_ACKNOWLEDGE":0,"POLICY_DOWNLOAD":1,"CREATED_ON":"2024-01-01",
            "km_org_policy_file":[{"PLID":3,"PFID":13,"POLICIES_FILE":"dress-code.pdf","ORIGNAL_FILE_NAME":"dress-code.pdf"}]}""").asJsonObject)
        try {
            val policies = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Policies")
            Apply.awaitText(policies, "Workplace")
            Start.tap(policies, "Workplace")
            check(Start.waitUntil { sheetTexts().containsAll(listOf("Code of Conduct", "Dress Code")) }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
            ShadowDialog.getLatestDialog()!!.findViewById<EditText>(Apply.id("etSearch")).setText("Dress")
            check(Start.waitUntil { sheetTexts().contains("Dress Code") && !sheetTexts().contains("Code of Conduct") }) { "sheet shows ${sheetTexts()}" }
            // The one policy found opens: its own file is fetched.
            Start.tap(policies, "Dress Code")
            check(Start.waitUntil { sheetTexts().any { it.startsWith("Downloading ") } }) { "sheet shows ${sheetTexts()}" }
            assertTrue(sheetTexts().toString(), sheetTexts().contains("Downloading dress-code.pdf"))
        } finally {
            store.remove("policies") { it === dressCode }
        }
    }

    @Test
    fun categoryFoundBySearchOpensItsOwnPolicies() {
        Apply.needs(POLICIES)
        val policies = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Policies")
        Apply.awaitText(policies, "Workplace")
        val search = Apply.view<Toolbar>(policies, "toolbar").menu.findItem(Apply.id("nav_search"))
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("Time", false)
        check(Start.waitUntil { Start.texts(policies).let { it.contains("Time Off") && !it.contains("Workplace") } }) { "the list shows ${Start.texts(policies)}" }
        // The one category found opens with its own policies.
        Start.tap(policies, "Time Off")
        check(Start.waitUntil { sheetTexts().let { it.contains("Leave Policy") || it.contains("Code of Conduct") } }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
        assertEquals(listOf("Leave Policy"), sheetTexts().filter { it == "Leave Policy" || it == "Code of Conduct" })
    }

    @Test
    fun uploadedDocumentIsListedInItsCategory() {
        Apply.needs(DOCUMENTS)
        val documents = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Documents")
        Apply.awaitText(documents, "Address proof letter")
        // The screen's toolbar offers its search alone; a category's sheet adds to it.
        assertEquals(listOf(Apply.id("nav_search")), Apply.view<Toolbar>(documents, "toolbar").menu.let { m -> (0 until m.size()).map { m.getItem(it).itemId } })
        Start.tap(documents, "Address proof letter")
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val toolbar = ShadowDialog.getLatestDialog()!!.findViewById<Toolbar>(Apply.id("toolbar"))
        toolbar.menu.performIdentifierAction(Apply.id("nav_add"), 0)
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Apply.id("btn_add_proof")) != null })
        val sheet = ShadowDialog.getLatestDialog()!!
        sheet.findViewById<TextInputLayout>(Apply.id("ti_document_name")).editText!!.setText("Rent agreement")
        // The file the user picks: a PDF offered by a document provider.
        shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        sheet.findViewById<View>(Apply.id("btn_add_proof")).performClick()
        val chooser = shadowOf(documents).nextStartedActivityForResult
        checkNotNull(chooser) { "no file chooser opened" }
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        shadowOf(documents).receiveResult(chooser.intent, Activity.RESULT_OK,
            android.content.Intent().setData(Uri.parse("content://${PickedFiles.AUTHORITY}/rent.pdf")))
        Start.pass(500)
        sheet.findViewById<View>(Apply.id("btn_submit")).performClick()

        check(Start.waitUntil { store.all("employee_documents").any { it.get("DOCUMENT_NAME").asString == "Rent agreement" } }) { Apply.trace().toString() }
        val doc = store.all("employee_documents").single { it.get("DOCUMENT_NAME").asString == "Rent agreement" }
        assertEquals(5002, doc.get("EMPLOYEE_ID").asInt)
        assertEquals("rent.pdf", doc.get("ORIGINAL_NAME").asString)
        // The category's list, asked again, shows it.
        check(Start.waitUntil { sheetTexts().contains("Rent agreement") || Start.texts(documents).contains("Rent agreement") }) { "listed: ${sheetTexts()}" }
    }

    @Test
    fun fileIsAttachedToTheRowItWasPickedForAfterARowIsRemoved() {
        Apply.needs(DOCUMENTS)
        val documents = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Documents")
        Apply.awaitText(documents, "Address proof letter")
        Start.tap(documents, "Address proof letter")
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<Toolbar>(Apply.id("toolbar")).menu.performIdentifierAction(Apply.id("nav_add"), 0)
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Apply.id("btn_add_proof")) != null })
        val rows = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(Apply.id("rv_container"))
        fun row(i: Int): View = rows.findViewHolderForAdapterPosition(i)!!.itemView
        // Two more rows, then the first one is removed.
        row(0).findViewById<View>(Apply.id("btn_add")).performClick()
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(1) != null })
        row(1).findViewById<View>(Apply.id("btn_add")).performClick()
        check(Start.waitUntil { rows.findViewHolderForAdapterPosition(2) != null })
        row(0).findViewById<View>(Apply.id("btn_delete")).performClick()
        check(Start.waitUntil { rows.adapter!!.itemCount == 2 && !rows.isAnimating })
        // A PDF picked for the first row.
        shadowOf(Start.app).grantPermissions(*com.ixvator.base.utils.PermissionUtil.getFilePermission())
        row(0).findViewById<View>(Apply.id("btn_add_proof")).performClick()
        val chooser = checkNotNull(shadowOf(documents).nextStartedActivityForResult) { "no file chooser opened" }
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        shadowOf(documents).receiveResult(chooser.intent, Activity.RESULT_OK,
            android.content.Intent().setData(Uri.parse("content://${PickedFiles.AUTHORITY}/rent.pdf")))
        fun fileOf(i: Int) = row(i).findViewById<android.widget.TextView>(Apply.id("tvFilename")).takeIf { it.isShown }?.text?.toString()
        check(Start.waitUntil { fileOf(0) == "rent.pdf" || fileOf(1) == "rent.pdf" })
        assertEquals("rent.pdf", fileOf(0))
        assertTrue(fileOf(1) != "rent.pdf")
    }

    @Test
    fun documentRenamedWithoutANewFileKeepsItsFile() {
        Apply.needs(DOCUMENTS)
        // An address proof of Arjun's, with its file.
        val doc = store.insert("employee_documents", "FID", com.google.gson.JsonParser.parseString("""{"EMPLOYEE_ID":5002,"CID":1,"CAT_ID":1,
            "DOCUMENT_NAME":"Electricity bill","kmOrgFileDocument.FILE_NAME":"Electricity bill","ORIGINAL_NAME":"bill.pdf",
            "UPLOAD_DOCUMENT":"bill.pdf","kmOrgFileDocument.FILE_DOCUMENT":"bill.pdf","data":"JVBERi0xLjQK","CREATED_ON":"2024-03-01"}""").asJsonObject)
        try {
            val documents = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Documents")
            Apply.awaitText(documents, "Address proof letter")
            Start.tap(documents, "Address proof letter")
            check(Start.waitUntil { sheetTexts().contains("Electricity bill") }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
            // Its menu offers Edit.
            val rows = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(Apply.id("rv_members"))
            val row = (0 until rows.adapter!!.itemCount).first { i ->
                rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<android.widget.TextView>(Apply.id("tvFilename"))?.text?.toString() == "Electricity bill" }
            Apply.tapInRow(rows, row, "ivClose")
            check(Start.waitUntil { sheetTexts().contains("Edit") }) { "sheet shows ${sheetTexts()}" }
            Start.tap(documents, "Edit")
            check(Start.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(Apply.id("btn_add_proof")) != null })
            val sheet = ShadowDialog.getLatestDialog()!!
            // Only the name changes; the file stays the one kept.
            sheet.findViewById<TextInputLayout>(Apply.id("ti_document_name")).editText!!.setText("Electricity bill, March")
            sheet.findViewById<View>(Apply.id("btn_submit")).performClick()
            check(Start.waitUntil { doc.get("DOCUMENT_NAME").asString == "Electricity bill, March" }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
            assertEquals("bill.pdf", doc.get("UPLOAD_DOCUMENT").asString)
        } finally {
            store.remove("employee_documents") { it === doc }
        }
    }

    @Test
    fun profileShowsTheEmployeeRecord() {
        Apply.needs(PROFILE)
        val profile = Apply.open(PROFILE, ARJUN, ARJUN_PASSWORD)
        Apply.awaitText(profile, "Arjun Mehta")
        assertTrue(Start.texts(profile).toString(), Start.texts(profile).contains("ACM002"))
        assertTrue(Start.texts(profile).contains("arjun.mehta@acme.example"))
        // designation, department, manager and employment type, named by the profile form's masters
        for (shown in listOf("Software Engineer", "Engineering", "Meera Nair", "Active")) Apply.awaitText(profile, shown)
        // His name under his picture, then each value under its label, down the screen.
        val column = listOf<View>(Apply.view(profile, "ivUserAvatar"), Apply.view(profile, "tv_name")) + listOf("Designation" to "tv_designation",
            "Department" to "tv_department", "Employee code" to "tv_emp_code", "Email" to "tvEmail", "Reporting manager" to "tvReportingManager",
            "Date of joining" to "tvDoj", "Employment status" to "tvEmploymentType", "Nationality" to "tvUserType"
        ).flatMap { (label, value) -> listOf(Start.find(profile.window.decorView, label) ?: error("no label $label"), Apply.view(profile, value)) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(column.map { top(it) }.toString(), column.zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) })
        // his photo, as the server names it, comes from the file host, and no error shows
        val photo = store.first("employees") { it.get("user_emp_id").asInt == 5002 }!!.get("user_img").asString
        check(Start.waitUntil { Start.server.log().any { it.startsWith("GET /files/attachments/1/employee/documents/$photo 200") } }) { Apply.trace().toString() }
        assertTrue(Start.texts(profile).toString(), Start.texts(profile).none { it.contains("Something went wrong") })
    }

    /** On the edit-profile screen, opens the section of Personal Email, changes it from [from] to [to] and saves the section. */
    private fun editPersonalEmail(edit: Activity, from: String, to: String) {
        Apply.awaitText(edit, from)
        val sections = Apply.view<RecyclerView>(edit, "rv_sections")
        val row = (0 until sections.childCount).map { sections.getChildAt(it) }
            .first { findText(it, "Personal Email") }
        val at = sections.getChildAdapterPosition(row)
        Start.click(row.findViewById<View>(Apply.id("ib_edit")))
        Start.pass(500)
        val fields = sections.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<RecyclerView>(Apply.id("rv_feilds"))
        check(Start.waitUntil { fields.findViewHolderForAdapterPosition(0) != null })
        val email = (0 until fields.childCount).map { fields.getChildAt(it) }.first { findText(it, "Personal Email") }
        editText(email).setText(to)
        Start.click(sections.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(Apply.id("btn_save_section")))
    }

    private fun personalEmail(empId: Int) = store.first("profile_values") { it.get("employee_id").asInt == empId }!!.get("PERSONAL_EMAIL").asString

    @Test
    fun editedProfileFieldIsSavedAndReadBack() {
        Apply.needs(EDIT_PROFILE)
        editPersonalEmail(Apply.open(EDIT_PROFILE, ARJUN, ARJUN_PASSWORD), "arjun.m@mail.example", "arjun.home@mail.example")
        check(Start.waitUntil { personalEmail(5002) == "arjun.home@mail.example" }) { Apply.trace().toString() }
        val again = Apply.open(EDIT_PROFILE, ARJUN, ARJUN_PASSWORD)
        Apply.awaitText(again, "arjun.home@mail.example")
    }

    @Test
    fun managerEditsAReporteesProfileFromHerPage() {
        Apply.needs(MEMBER, EDIT_PROFILE)
        // Kavya's page as Meera opens it from her team; its menu offers Edit profile.
        val member = Apply.openShown(MEMBER, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", 5003); putExtra("is_manager", true); putExtra("type", 1) }
        val toolbar = Apply.view<Toolbar>(member, "toolbar")
        check(Start.waitUntil { toolbar.menu.findItem(Apply.id("action_edit_profile")) != null }) { "no Edit profile in the menu; server: ${Apply.trace()}" }
        toolbar.menu.performIdentifierAction(Apply.id("action_edit_profile"), 0)
        val meerasEmail = personalEmail(5001)
        editPersonalEmail(Start.next(member), "kavya.i@mail.example", "kavya.home@mail.example")
        check(Start.waitUntil { personalEmail(5003) == "kavya.home@mail.example" }) { Apply.trace().toString() }
        assertEquals(meerasEmail, personalEmail(5001))
    }

    @Test
    fun pickedPhotoIsCroppedAndUploadedAsTheProfilePicture() {
        Apply.needs(EDIT_PROFILE)
        val edit = Apply.open(EDIT_PROFILE, ARJUN, ARJUN_PASSWORD)
        Apply.click(edit, "iv_camera_overlay")
        val photo = File(Start.app.cacheDir, "holiday.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val picker = checkNotNull(shadowOf(edit).nextStartedActivityForResult) { "no picker opened" }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(photo)))
        val cropRequest = shadowOf(edit).nextStartedActivityForResult
        val crop = Start.open(cropRequest.intent)
        shadowOf(edit).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        check(Start.waitUntil { store.first("employee_files") { it.get("employee_id").asInt == 5002 } != null }) { Apply.trace().toString() }
        val kept = android.util.Base64.decode(store.first("employee_files") { it.get("employee_id").asInt == 5002 }!!.get("data").asString, android.util.Base64.DEFAULT)
        assertTrue("the kept photo is no picture", android.graphics.BitmapFactory.decodeByteArray(kept, 0, kept.size) != null)
        assertTrue(store.first("employees") { it.get("user_emp_id").asInt == 5002 }!!.get("user_img").asString.startsWith("profile-5002-"))
    }

    private fun findText(v: View, text: String): Boolean = when (v) {
        is android.widget.TextView -> v.text?.toString()?.trim() == text || (v as? EditText)?.hint?.toString() == text
        is TextInputLayout -> v.hint?.toString() == text || (0 until v.childCount).any { findText(v.getChildAt(it), text) }
        is android.view.ViewGroup -> (0 until v.childCount).any { findText(v.getChildAt(it), text) }
        else -> false
    }

    private fun editText(v: View): EditText = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).mapNotNull { runCatching { editText(v.getChildAt(it)) }.getOrNull() }.first()
        else -> error("no text field")
    }

    /** Meera's team hub, opened from the More menu, on its first page (the directory of her direct reports). */
    private fun teamHub(): Activity {
        val dashboard = moreMenu(MEERA, MEERA_PASSWORD)
        check(Start.waitUntil { Start.texts(dashboard).contains("My Team") })
        Start.tap(dashboard, "My Team")
        // On a device the hub's team count comes back over the network after the launch has put the window up, so the
        // pager has made the directory page (first frame) when the chip reaches it. The loopback server answers within
        // Robolectric's far slower launch, ahead of that frame: the app's network work waits until the screen is up.
        val up = java.util.concurrent.CountDownLatch(1)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { up.await(); work.run() }.start() } }
        val team = try { Start.next(dashboard) } finally { RxJavaPlugins.setIoSchedulerHandler(null); up.countDown() }
        Apply.awaitText(team, "Arjun Mehta")
        return team
    }

    @Test
    fun teamHubListsTheManagersReportees() {
        Apply.needs(TEAM)
        val team = teamHub()
        assertTrue(Start.texts(team).toString(), Start.texts(team).any { it.startsWith("Direct Reporting") && it.endsWith("(3)") })
        // The page fills the screen below the tabs; its overview stands above the members, each of whom a finger reaches.
        val pager = Apply.view<View>(team, "view_pager")
        assertEquals((pager.parent as View).let { it.height - it.paddingBottom }, pager.bottom)
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        check(Start.waitUntil { members.childCount == 3 }) { Start.texts(team).toString() }
        assertTrue(Apply.view<View>(team, "ll_overview").bottom <= members.top)
        assertTrue((0 until 3).all { Start.reachable(members.getChildAt(it)) })
        // Arjun's row shows his photo.
        val arjun = (0 until members.childCount).map { members.getChildAt(it) }.first { findText(it, "Arjun Mehta (ACM002)") }
        check(Start.waitUntil { Apply.photoShown(arjun.findViewById(Apply.id("ivMemberImage"))) }) { Apply.trace().toString() }
        // The organisation's filter belongs to the organisation chip alone.
        assertTrue(!Apply.view<View>(team, "btnFilter").isShown)
    }

    @Test
    fun organisationChipListsTheCompanyAndADepartmentNarrowsIt() {
        Apply.needs(TEAM)
        val team = teamHub()
        Start.tap(team, "Organisation")
        // the company's active people, with their place, number and manager
        Apply.awaitText(team, "Arjun (ACM002)")
        for (shown in listOf("Meera (ACM001)", "Kavya (ACM003)", "Pune HQ", "9000000102", "Reports to Meera Nair")) Apply.awaitText(team, shown)
        // Arjun's row shows his photo.
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        val arjun = (0 until members.childCount).map { members.getChildAt(it) }.first { findText(it, "Arjun (ACM002)") }
        check(Start.waitUntil { Apply.photoShown(arjun.findViewById(Apply.id("ivMemberImage"))) }) { Apply.trace().toString() }
        // a search narrows it to those whose name, e-mail or code holds the text
        Apply.click(team, "nav_search")
        Apply.view<EditText>(team, "search_src_text").setText("kav")
        check(Start.waitUntil { Start.texts(team).let { "Kavya (ACM003)" in it && "Arjun (ACM002)" !in it && "Meera (ACM001)" !in it } }) { Start.texts(team).toString() }
        Apply.click(team, "search_close_btn")
        Apply.awaitText(team, "Arjun (ACM002)")
        Start.click(Apply.view(team, "btnFilter"))
        // the sheet opens on the entities
        check(Start.waitUntil { sheetTexts().contains("Acme Tools Pvt Ltd") && ShadowDialog.getLatestDialog().window!!.decorView.height > 0 }) { "sheet shows ${sheetTexts()}" }
        Start.tap(team, "Department")
        check(Start.waitUntil { sheetTexts().contains("People Operations") }) { "sheet shows ${sheetTexts()}; ${Apply.trace()}" }
        Start.tap(team, "People Operations")
        val asked = Start.server.log().count { it.startsWith("POST /apiv2/auth/get-all-employees") }
        Start.tap(team, Start.app.getString(Start.app.resources.getIdentifier("submit", "string", Start.app.packageName)))
        // no one active works in People Operations
        check(Start.waitUntil { Start.server.log().count { it.startsWith("POST /apiv2/auth/get-all-employees") } > asked && members.adapter?.itemCount == 0 }) { Start.texts(team).toString() }
    }

    /**
     * With thirty more colleagues (Arjun's reports, ids from firstId + 1, named name1 to name30), the
     * company list comes in two pages of thirty: the team hub's Organisation list shows the first
     * page, and then block runs on the hub and the list. The colleagues are removed afterwards.
     */
    private fun withThirtyMoreColleagues(firstId: Int, name: String, block: (Activity, RecyclerView) -> Unit) {
        val kavya = store.first("employees") { it.get("user_emp_id").asInt == 5003 }!!
        val extra = (1..30).map { n ->
            store.insert("employees", "user_id", kavya.deepCopy().apply {
                for (k in listOf("user_id", "user_emp_id", "employee_id")) addProperty(k, firstId + n)
                addProperty("emp_id", "${name.take(3).uppercase()}$n"); addProperty("first_name", "$name$n"); addProperty("emp_name", "$name$n Iyer")
                for (k in listOf("email", "email_id")) addProperty(k, "${name.lowercase()}$n@acme.example")
                addProperty("loginname", "${name.lowercase()}$n"); addProperty("reporting_emp_id", "5002")
            })
        }
        try {
            val team = teamHub()
            Start.tap(team, "Organisation")
            val members = Apply.view<RecyclerView>(team, "rvMembers")
            check(Start.waitUntil { members.adapter?.itemCount == 30 }) { "${members.adapter?.itemCount} rows; ${Apply.trace()}" }
            block(team, members)
        } finally {
            store.remove("employees") { e -> extra.any { it === e } }
        }
    }

    /** Scrolls the company list from its top to its end, so its scroll listener asks for the next page. */
    private fun scrollToTheEnd(team: Activity) {
        val list = Apply.view<androidx.core.widget.NestedScrollView>(team, "nsv_data_view")
        list.scrollTo(0, 0); Start.pass(300)
        list.scrollTo(0, list.getChildAt(0).height - list.height); Start.pass(300)
        android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(list.viewTreeObserver); Start.pass(300)
    }

    @Test
    fun companyListPagesOnAfterAPageFailsToLoad() {
        Apply.needs(TEAM)
        withThirtyMoreColleagues(7000, "Colleague") { team, members ->
            // At the end of the list the next page is asked for while the network drops: it fails.
            val failed = java.util.concurrent.atomic.AtomicInteger()
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> Thread { failed.incrementAndGet(); Thread.currentThread().interrupt(); work.run() }.start() } }
            try { scrollToTheEnd(team); check(Start.waitUntil { failed.get() > 0 }) } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
            Start.pass(1000)
            // Back online, scrolled to the end again: that page comes, the last three colleagues.
            scrollToTheEnd(team)
            Apply.awaitText(team, "Colleague30")
            check(Start.waitUntil { members.adapter?.itemCount == 33 }) { "${members.adapter?.itemCount} rows; ${Apply.trace()}" }
        }
    }

    // The directory's search and organisation filter, and the PIP's review rows.

    /** Opens the organisation chip's filter sheet, on its entities or the group last submitted. */
    private fun openOrganisationFilter(team: Activity) {
        Start.pass(1100)
        Start.click(Apply.view(team, "btnFilter"))
        check(Start.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && sheetTexts().contains("Department") }) { "sheet shows ${sheetTexts()}" }
    }

    /** Taps the sheet's Submit and waits for the company list it asks for. */
    private fun submitOrganisationFilter(team: Activity) {
        val asked = Start.server.log().count { it.startsWith("POST /apiv2/auth/get-all-employees") }
        Start.tap(team, Start.app.getString(Start.app.resources.getIdentifier("submit", "string", Start.app.packageName)))
        check(Start.waitUntil { Start.server.log().count { it.startsWith("POST /apiv2/auth/get-all-employees") } > asked }) { Apply.trace().toString() }
        Start.pass(1000)
    }

    @Test
    fun companyListPagesOnAfterTheSearchIsOpenedAndClosedUntyped() {
        Apply.needs(TEAM)
        withThirtyMoreColleagues(7100, "Searcher") { team, members ->
            // The search opens and closes (the toolbar's arrow) with nothing typed, twice.
            val collapse = Start.app.getString(Start.app.resources.getIdentifier("abc_toolbar_collapse_description", "string", Start.app.packageName))
            repeat(2) {
                Apply.click(team, "nav_search")
                val arrow = ArrayList<View>().also { team.window.decorView.findViewsWithText(it, collapse, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                Start.click(arrow.first { it.isShown })
                Start.pass(1000)
                check(Start.waitUntil { members.adapter?.itemCount == 30 }) { "${members.adapter?.itemCount} rows; ${Apply.trace()}" }
            }
            // Scrolled to the end, the next page comes: the last three colleagues.
            scrollToTheEnd(team)
            check(Start.waitUntil { members.adapter?.itemCount == 33 }) { "${members.adapter?.itemCount} rows; ${Apply.trace()}" }
        }
    }

    @Test
    fun directorySearchTypedQuicklyListsOnlyTheLastQuerysPeople() {
        Apply.needs(TEAM)
        val team = teamHub()
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        check(Start.waitUntil { members.adapter?.itemCount == 3 })
        Apply.click(team, "nav_search")
        // "acm" is every reportee's code; "acm002" is typed before the main thread takes the reply for "acm".
        typeWithItsReplyWaiting(team, "acm")
        Apply.view<EditText>(team, "search_src_text").setText("acm002")
        check(Start.waitUntil { members.adapter?.itemCount == 1 && "Arjun Mehta (ACM002)" in Start.texts(team) }) { "${members.adapter?.itemCount} rows: ${Start.texts(team)}" }
    }

    @Test
    fun directorySearchClosedBeforeItsReplyListsTheTeamAsBefore() {
        Apply.needs(TEAM)
        val team = teamHub()
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        check(Start.waitUntil { members.adapter?.itemCount == 3 })
        // The members and what stands below them (the toolbar's order differs once the search has been open).
        val shown = { Start.texts(team).dropWhile { it != "Members" } }
        val before = shown()
        Apply.click(team, "nav_search")
        // The search is closed before the main thread takes the reply for "arj" (Arjun).
        typeWithItsReplyWaiting(team, "arj")
        Start.click(Apply.view(team, "search_close_btn"))
        Start.pass(500)
        assertEquals(before, shown())
        assertEquals(0, team.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Types [query] into the team hub's open search, its request going out only once the main thread has run the
     * search, and returns when the reply has come and waits for the main thread.
     */
    private fun typeWithItsReplyWaiting(team: Activity, query: String) {
        val asked = { Start.server.log().count { it.startsWith("GET /apiv2/auth/hrms/directory/member ") } }
        val before = asked()
        val held = java.util.concurrent.CountDownLatch(1)
        val sent = java.util.concurrent.CopyOnWriteArrayList<Thread>()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { work -> sent += Thread { held.await(); work.run() }.apply { start() } } }
        try {
            Apply.view<EditText>(team, "search_src_text").setText(query)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        } finally { RxJavaPlugins.setIoSchedulerHandler(null); held.countDown() }
        sent.forEach { it.join(10_000) }
        check(asked() > before) { Apply.trace().toString() }
    }

    /** Opens the team hub's Organisation list and its filter sheet, and picks People Operations under Department; the list. */
    private fun peopleOperationsPicked(team: Activity): RecyclerView {
        Start.tap(team, "Organisation")
        Apply.awaitText(team, "Arjun (ACM002)")
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        openOrganisationFilter(team)
        Start.tap(team, "Department")
        check(Start.waitUntil { sheetTexts().contains("People Operations") }) { "sheet shows ${sheetTexts()}" }
        Start.tap(team, "People Operations")
        return members
    }

    @Test
    fun organisationFilterHoldsWhenItsSheetIsSubmittedAgainUnchanged() {
        Apply.needs(TEAM)
        val team = teamHub()
        val members = peopleOperationsPicked(team)
        submitOrganisationFilter(team)
        // no one active works in People Operations
        check(Start.waitUntil { members.adapter?.itemCount == 0 }) { Start.texts(team).toString() }
        // The sheet opens again with People Operations picked; Submit as it stands keeps that filter.
        openOrganisationFilter(team)
        check(Start.waitUntil { Start.find(ShadowDialog.getLatestDialog().window!!.decorView, "People Operations").let { it is android.widget.RadioButton && it.isChecked } })
        submitOrganisationFilter(team)
        assertEquals(Start.texts(team).toString(), 0, members.adapter?.itemCount)
    }

    @Test
    fun organisationFilterPickedUnderOneGroupIsNotSentUnderAnother() {
        Apply.needs(TEAM)
        val team = teamHub()
        val members = peopleOperationsPicked(team)
        // Then the Location group, where nothing is picked: Submit narrows nothing.
        Start.tap(team, "Location")
        check(Start.waitUntil { sheetTexts().contains("Pune HQ") }) { "sheet shows ${sheetTexts()}" }
        submitOrganisationFilter(team)
        check(Start.waitUntil { members.adapter?.itemCount == 3 }) { "${members.adapter?.itemCount} rows: ${Start.texts(team)}; ${Apply.trace()}" }
    }

    @Test
    fun lastReviewRowCannotBeDeletedOnceTheSecondIsDeleted() {
        Apply.needs(INITIATE_PIP)
        val form = Apply.open(INITIATE_PIP, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", 5004) }
        val dates = Apply.view<RecyclerView>(form, "rvDates")
        val delete = { row: Int -> dates.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(Apply.id("btnDelete")) }
        check(Start.waitUntil { delete(0) != null })
        Apply.click(form, "btnAddReviewDates")
        check(Start.waitUntil { dates.adapter?.itemCount == 2 && !dates.isAnimating && delete(1)?.isShown == true })
        // The second row deleted, the one left cannot be.
        Start.click(delete(1)!!)
        check(Start.waitUntil { dates.adapter?.itemCount == 1 && !dates.isAnimating })
        assertTrue(!delete(0)!!.isShown)
    }

    @Test
    fun teamReportsDownloadFromTheReportsTab() {
        Apply.needs(TEAM)
        // Kavya today: at work from 09:30, and on a pending leave request
        val today = java.time.LocalDate.now()
        val day = store.insert("attendance", com.google.gson.JsonParser.parseString("""{"user_id":"103","date":"$today","IN_OUT_STATUS":"out","PUNCH_IN_TIME":"$today 09:30:00","punches":[],"breaks":[]}""").asJsonObject)
        val leave = store.insert("leave_requests", com.google.gson.JsonParser.parseString("""{"user_id":"103","leave_type_id":1,"from_date":"$today","to_date":"$today","status":0}""").asJsonObject)
        val team = teamHub()
        Start.tap(team, "Reports")
        val reports = { (team as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .firstOrNull { it is com.ixvator.hrms.fragments.myteam.ReportsFragment }?.view?.findViewById<RecyclerView>(Apply.id("rvReports")) }
        check(Start.waitUntil { reports()?.adapter?.itemCount == 4 }) { Apply.trace().toString() }
        val names = listOf("Attendance summary", "Punch in and out", "Leave requests", "Leave balance")
        for (name in names) Apply.awaitText(team, name)
        val downloads = team.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: File(team.filesDir, "downloads")
        for ((row, name) in names.withIndex()) {
            Start.pass(1100)
            // The row shows its icon at icon size and a download control.
            reports()!!.findViewHolderForAdapterPosition(row)!!.itemView.let {
                assertTrue(it.findViewById<View>(Apply.id("tvIcon")).width < it.width / 4)
                assertTrue(it.findViewById<View>(Apply.id("ivDownload")).background != null)
            }
            Apply.tapInRow(reports()!!, row, "ivDownload")
            val file = File(downloads, "$name.xls")
            // the app offers to open the saved file
            check(Start.waitUntil { Start.texts(team).contains("$name.xls") }) { "no $name downloaded; server: ${Apply.trace()}" }
            ShadowDialog.getLatestDialog().dismiss()
            // a header row and a row of each direct report the report has something of
            assertTrue(file.readText(), file.readText().lines().any { it.contains("Kavya Iyer") })
        }
        assertTrue(File(downloads, "Leave requests.xls").readText().contains("Casual Leave"))
        store.remove("attendance") { it === day }
        store.remove("leave_requests") { it === leave }
    }

    @Test
    fun memberDetailShowsTheReporteesProfile() {
        Apply.needs(MEMBER)
        // The timeline asks the server only while the device is online (ForceCacheInterceptor).
        Start.online()
        // His last working day this month before today (else today), on which he came in at 10:10, late for the 09:30 shift,
        // and worked seven and a half hours, punched out.
        val today = java.time.LocalDate.now()
        val worked = generateSequence(today.minusDays(1)) { it.minusDays(1) }.takeWhile { it.month == today.month }
            .firstOrNull { it.dayOfWeek.value < 6 && store.all("holidays").none { h -> h.get("date").asString == "$it" } } ?: today
        val day = store.insert("attendance", com.google.gson.JsonParser.parseString("""{"user_id":"102","date":"$worked","IN_OUT_STATUS":"out","PUNCH_IN_TIME":"$worked 10:10:00","worked_ms":27000000,"punches":[],"breaks":[]}""").asJsonObject)
        // Kavya, in his team, worked eight and a half hours that day.
        val kavyas = store.insert("attendance", com.google.gson.JsonParser.parseString("""{"user_id":"103","date":"$worked","IN_OUT_STATUS":"out","worked_ms":30600000,"punches":[],"breaks":[]}""").asJsonObject)
        val member = Apply.open(MEMBER, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", 5002); putExtra("is_manager", true); putExtra("type", 1) }
        Apply.awaitText(member, "Arjun Mehta")
        assertTrue(Start.texts(member).toString(), Start.texts(member).any { it.contains("Software Engineer") })
        // The toolbar reads Team member; his details stand above the tabs, and the pager fills the screen below them.
        assertTrue(Start.texts(member).toString(), Start.texts(member).contains("Team member"))
        val top = { name: String -> IntArray(2).also { Apply.view<View>(member, name).getLocationInWindow(it) }[1] }
        assertTrue(top("tvName") < top("tabs") && top("tabs") < top("view_pager"))
        // They read plainly on what is drawn behind them.
        val behind = generateSequence(Apply.view<View>(member, "tvName")) { it.parent as? View }.first { it.background != null }.background
        val colour = (behind as? android.graphics.drawable.ColorDrawable)?.color ?: (behind as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        for (name in listOf("tvName", "tvEmployeeCode", "tvMobileNumber", "tvEmail"))
            assertTrue(name, androidx.core.graphics.ColorUtils.calculateContrast(Apply.view<android.widget.TextView>(member, name).currentTextColor, colour) >= 4.5)
        val page = member.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(top("view_pager") + Apply.view<View>(member, "view_pager").height >= IntArray(2).also { page.getLocationInWindow(it) }[1] + page.height - page.paddingBottom)
        // His overview: his average day against his team's, half an hour shorter.
        Apply.awaitText(member, "Average working hours: 7.5")
        Apply.awaitText(member, "Team average 8 hrs ↓ 0.5 hrs")
        Apply.awaitText(member, "Late arrival 1  |  On time 0")
        check(Start.waitUntil { Apply.photoShown(Apply.view(member, "ivMemberImage")) }) { Apply.trace().toString() }
        store.remove("attendance") { it === kavyas }
        assertTrue(Start.server.log().any { it.startsWith("GET /apiv2/auth/hrms/directory/profile") && it.endsWith("200") })
        // His timeline tab lists what changed on his record.
        store.insert("timeline", com.google.gson.JsonObject().apply { addProperty("employee_id", 5002); addProperty("TITLE", "Designation changed") })
        Start.tap(member, "Timeline")
        val rows = { (member as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .firstOrNull { it is com.ixvator.hrms.fragments.myteam.TimelineFragment }?.view?.findViewById<RecyclerView>(Apply.id("rv_data")) }
        check(Start.waitUntil { rows()?.adapter?.itemCount == store.where("timeline") { it.get("employee_id").asInt == 5002 }.size }) { Apply.trace().toString() }
        rows()!!.scrollToPosition(rows()!!.adapter!!.itemCount - 1)
        Apply.awaitText(member, "Designation changed")
        // His trends: the average working hours chart ends on this month's average.
        Start.tap(member, "Trends")
        val charts = { (member as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .firstOrNull { it is com.ixvator.hrms.fragments.myteam.MemberDetailTrendsFragment }?.view?.findViewById<RecyclerView>(Apply.id("rvCharts")) }
        val hours = { charts()?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<com.github.mikephil.charting.charts.BarChart>(Apply.id("barChart"))?.data?.dataSets?.firstOrNull() }
        check(Start.waitUntil { hours()?.entryCount == 6 }) { Apply.trace().toString() }
        assertEquals(7.5f, hours()!!.getEntryForIndex(5).y)
        // Each chart's title stands above its chart.
        for (row in (0..1).map { charts()!!.findViewHolderForAdapterPosition(it)!!.itemView })
            assertTrue(row.findViewById<View>(Apply.id("tvTitle")).bottom <= (row.findViewById<View>(Apply.id("lineChart")) ?: row.findViewById<View>(Apply.id("barChart"))).top)
        store.remove("attendance") { it === day }
    }

    @Test
    fun attendanceCalendarCountsTheDaysAtWork() {
        Apply.needs(CALENDAR)
        val day = java.time.LocalDate.now().withDayOfMonth(1).let { first ->
            generateSequence(first) { it.plusDays(1) }.first { it.dayOfWeek.value < 6 && store.all("holidays").none { h -> h.get("date").asString == it.toString() } }
        }
        store.insert("attendance", com.google.gson.JsonObject().apply { addProperty("user_id", 102); addProperty("date", day.toString()) })
        // The calendar asks only while the device is online.
        Start.online()
        val calendar = fromMoreMenu(ARJUN, ARJUN_PASSWORD, "Calendar")
        Apply.awaitText(calendar, "1.0 days present")
        assertTrue(Start.server.log().any { it.startsWith("POST /apiv2/auth/dashboard-employee-attendance-data 200") })
    }

    @Test
    // The day list's dates take their style from font resources, whose style Robolectric's legacy graphics report as
    // a weight (700), which Typeface.defaultFromStyle refuses; native graphics report it as Android does.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun managerAppliesForAnAbsentReporteeFromHerCalendar() {
        Apply.needs(CALENDAR, Apply.LEAVE)
        // Kavya's last working day before today: no attendance, so her calendar shows her absent.
        val day = generateSequence(java.time.LocalDate.now().minusDays(1)) { it.minusDays(1) }
            .first { it.dayOfWeek.value < 6 && store.all("holidays").none { h -> h.get("date").asString == it.toString() } }
        Start.online()
        // Kavya's calendar as Meera opens it from Kavya's overview (that day's month).
        val calendar = Apply.open(CALENDAR, MEERA, MEERA_PASSWORD) {
            putExtra("user_emp_id", 5003); putExtra("type", 4)
            putExtra("api_date", day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        }
        check(Start.waitUntil { Apply.view<com.ixvator.base.utils.CalendarView>(calendar, "cv_attandance").getEvents()?.isNotEmpty() == true }) { Apply.trace().toString() }
        val grid = Apply.view<RecyclerView>(calendar, "calendar_grid")
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        check(Start.waitUntil { grid.findViewHolderForAdapterPosition(cell) != null })
        grid.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        Apply.tapInRow(Apply.view(calendar, "rvDates"), 0, "ivMore")
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(Apply.id("action_leave"), 0)
        val form = Start.next(calendar)
        Apply.awaitText(form, "Casual Leave")
        Apply.tapInRow(Apply.view(form, "rvLeaveTypes"), 0, "btnApply")
        // Her card above the day's row; Submit still on the screen below them.
        Apply.awaitText(form, "Kavya Iyer")
        com.ixvator.hrms.start.Field.choose(Apply.view(form, "sp_reason"), "Family function")
        Apply.click(form, "btn_submit")
        check(Start.waitUntil { Apply.requests("leave", 103).isNotEmpty() }) { Apply.trace().toString() }
        val leave = Apply.requests("leave", 103).single()
        assertEquals(listOf(day.toString(), "101"), listOf("from_date", "applied_by").map { leave.get(it).asString })
    }

    /**
     * The plan in progress for Meera's reportee [empId] (she starts it, with the initiate form's request
     * as the server takes it, when there is none), and its details screen, opened as Meera, once the plan shows.
     */
    private fun pipDetails(empId: Int): Pair<com.google.gson.JsonObject, android.app.Activity> {
        val token = Start.sessionFor(MEERA, MEERA_PASSWORD)
        val inProgress = java.util.function.Predicate<com.google.gson.JsonObject> { it.get("EMPLOYEE_ID").asInt == empId && it.get("STATUS").asInt == 1 }
        if (store.first("pips", inProgress) == null) {
            val c = java.net.URL(Start.server.url() + "/apiv2/auth/hrms/pipemployee").openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("token", token)
            c.outputStream.use { it.write("""{"EMPLOYEE_ID":$empId,"START_DATE":"2030-01-01","END_DATE":"2030-02-01","IMPROVEMENT_PLAN":"Close two reviews a week","REASON":2,"NOTIFY_EMP_IDS":[5003],"REVIEW_ON":[{"REVIEW_DATE":"2030-01-15","REVIEW_TIME":"10:00:00"}]}""".toByteArray()) }
            assertEquals(200, c.responseCode)
        }
        val pip = store.first("pips", inProgress)!!
        val details = Apply.open(PIP, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", empId); putExtra("pip_id", pip.get("ID").asInt) }
        Apply.awaitText(details, "Close two reviews a week")
        return pip to details
    }

    @Test
    fun pipStartedByTheManagerShowsItsPlan() {
        Apply.needs(PIP)
        val (pip, details) = pipDetails(5002)
        assertTrue(Start.texts(details).toString(), Start.texts(details).contains("2030-01-01"))
        // No blank employee card under the toolbar; its details read from the top of their page, each label above its value.
        val card = Apply.view<View>(details, "commonEmployeeLayout")
        assertTrue(!card.isShown || card.findViewById<android.widget.TextView>(Apply.id("tvEmployeeName")).text.isNotBlank())
        val column = listOf("tvInitiatedOn", "tvPerformanceImprovementPlan", "tvPipStartDate", "tvPipEndDate", "tvReasonToInitiatePip", "tvReviewDate")
            .flatMap { listOf(Apply.view<View>(details, it + "Label"), Apply.view(details, it)) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(column.map { top(it) }.toString(), column.zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) })
        assertTrue(top(column[0]) - top(Apply.view(details, "view_pager")) <= 16 * Start.app.resources.displayMetrics.density)
        // The manager ends it, keeping the employee.
        shadowOf(details).clickMenuItem(Apply.id("action_end_pip_and_retain"))
        // Closed, with its closing entry last on the timeline.
        check(Start.waitUntil { pip.get("STATUS").asInt == 2 && pip.getAsJsonArray("km_org_pip_feedback").last().asJsonObject.get("TITTLE").asString == "PIP completed" }) { Apply.trace().toString() }
    }

    @Test
    fun managerInitiatesAPipFromTheDirectory() {
        Apply.needs(TEAM, INITIATE_PIP)
        val team = teamHub()
        // Kavya's row's action sheet in the directory
        val members = Apply.view<RecyclerView>(team, "rvMembers")
        fun kavyas(v: View): Boolean = (v as? android.widget.TextView)?.text?.startsWith("Kavya Iyer") == true ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { kavyas(v.getChildAt(it)) })
        check(Start.waitUntil { (0 until members.childCount).any { kavyas(members.getChildAt(it)) } }) { Start.texts(team).toString() }
        val kavya = members.getChildAdapterPosition((0 until members.childCount).map { members.getChildAt(it) }.first { kavyas(it) })
        Apply.tapInRow(members, kavya, "ivMore")
        Start.tap(team, Start.app.getString(Start.app.resources.getIdentifier("initiate_pip", "string", Start.app.packageName)))
        val form = Start.next(team)
        val today = java.time.LocalDate.now()
        Apply.click(form, "etStartDate")
        Apply.confirmDatePicker(form)
        // The end date's picker opens on the day in the field.
        Apply.view<EditText>(form, "etEndDate").setText(today.plusDays(30).toString())
        Apply.click(form, "etEndDate")
        Apply.confirmDatePicker(form)
        Apply.view<TextInputLayout>(form, "etPerformanceImprovementPlan").editText!!.setText("Close two reviews a week")
        com.ixvator.hrms.start.Field.choose(Apply.view<TextInputLayout>(form, "tiReasonToInitiatePiP").editText as android.widget.AutoCompleteTextView, "Other")
        // "Other" opens a box for a reason of the manager's own.
        val other = Apply.view<TextInputLayout>(form, "etOtherReasons")
        assertTrue(other.isShown)
        other.editText!!.setText("Misses client calls")
        val notify = Apply.view<com.ixvator.base.utils.components.TagInputView>(form, "tiNotifyHRs")
        val hrs = notify.editText!!
        assertEquals("Notify HR", Apply.view<TextInputLayout>(form, "i_input_v").hint.toString())   // the HR box's label
        check(Start.waitUntil { hrs.adapter != null && hrs.adapter.count > 0 }) { Apply.trace().toString() }
        // The form on top is shown and holds the window's focus, as the device's window manager tells it (suggestions show only then).
        val window = form.window.decorView.parent
        window.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(window, true)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowViewRootImpl>(window).callWindowFocusChanged(true)
        // Typing part of a name narrows the list to the HRs whose name or code holds it; the one picked
        // (the list writes its row into the box) becomes a chip and leaves the box empty.
        com.ixvator.hrms.start.Field.tap(hrs)
        hrs.text.insert(hrs.selectionEnd.coerceAtLeast(0), "kav")
        val rows = { (0 until hrs.adapter.count).map { hrs.adapter.getItem(it).toString() } }
        check(Start.waitUntil { hrs.isPopupShowing && rows() == listOf("Kavya Iyer (ACM003)") }) { "popup ${hrs.isPopupShowing}: ${rows()}" }
        com.ixvator.hrms.start.Field.choose(hrs, "Kavya Iyer (ACM003)")
        val hr = (notify.chipGroup.getChildAt(0) as com.google.android.material.chip.Chip).text.toString()
        assertEquals("Kavya Iyer", hr)
        assertEquals("", hrs.text.toString())
        Apply.tapInRow(Apply.view(form, "rvDates"), 0, "etReviewDate")
        Apply.confirmDatePicker(form)
        Apply.tapInRow(Apply.view(form, "rvDates"), 0, "etTime")
        Apply.confirmTimePicker(form, 10, 0)
        Apply.click(form, "btn_submit")

        check(Start.waitUntil { store.first("pips") { it.get("EMPLOYEE_ID").asInt == 5003 } != null }) { Apply.trace().toString() }
        val pip = store.first("pips") { it.get("EMPLOYEE_ID").asInt == 5003 }!!
        assertEquals(listOf(today.toString(), today.plusDays(30).toString(), "Close two reviews a week", "5", "Misses client calls"),
            listOf("START_DATE", "END_DATE", "IMPROVEMENT_PLAN", "REASON", "OTHER_REMARKS").map { pip.get(it).asString })
        assertEquals(hr, store.first("employees") { it.get("user_emp_id").asString == pip.get("NOTIFY_EMP_IDS").asString }!!.get("emp_name").asString)
        assertEquals("10:00", pip.getAsJsonArray("km_org_pip_intervals")[0].asJsonObject.get("REVIEW_TIME").asString)
        // Back on the directory, which reloads: it lists the team again.
        Start.tap(form, Start.app.getString(android.R.string.ok))
        shadowOf(team).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        for (name in listOf("Arjun Mehta (ACM002)", "Kavya Iyer (ACM003)", "Rohan Das (ACM004)")) Apply.awaitText(team, name)
    }

    @Test
    fun pipWithNoHrToNotifyIsNotSent() {
        Apply.needs(INITIATE_PIP)
        val form = Apply.open(INITIATE_PIP, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", 5004) }
        val today = java.time.LocalDate.now()
        Apply.click(form, "etStartDate")
        Apply.confirmDatePicker(form)
        Apply.view<EditText>(form, "etEndDate").setText(today.plusDays(30).toString())
        Apply.click(form, "etEndDate")
        Apply.confirmDatePicker(form)
        Apply.view<TextInputLayout>(form, "etPerformanceImprovementPlan").editText!!.setText("Answer client tickets within a day")
        // The first reason, as its row in the list picks it.
        val reason = Apply.view<TextInputLayout>(form, "tiReasonToInitiatePiP").editText as android.widget.AutoCompleteTextView
        reason.setText("Low performance", false)
        reason.onItemClickListener!!.onItemClick(null, reason, 0, 0)
        Apply.tapInRow(Apply.view(form, "rvDates"), 0, "etReviewDate")
        Apply.confirmDatePicker(form)
        Apply.tapInRow(Apply.view(form, "rvDates"), 0, "etTime")
        Apply.confirmTimePicker(form, 10, 0)
        // No HR is picked to be told of it: the form stays, and nothing goes to the server.
        val sent = { Start.server.log().count { it.startsWith("POST /apiv2/auth/hrms/pipemployee") } }
        val before = sent()
        Apply.click(form, "btn_submit")
        Start.pass(1000)
        assertEquals(Apply.trace().toString(), before, sent())
        assertTrue(!form.isFinishing)
    }

    @Test
    fun firstReviewRowCanBeDeletedOnceASecondIsAdded() {
        Apply.needs(INITIATE_PIP)
        val form = Apply.open(INITIATE_PIP, MEERA, MEERA_PASSWORD) { putExtra("user_emp_id", 5004) }
        val dates = Apply.view<RecyclerView>(form, "rvDates")
        val delete = { row: Int -> dates.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(Apply.id("btnDelete")) }
        check(Start.waitUntil { delete(0) != null })
        // A lone row cannot be deleted; with a second row added, either can.
        assertTrue(!delete(0)!!.isShown)
        Apply.click(form, "btnAddReviewDates")
        check(Start.waitUntil { dates.adapter?.itemCount == 2 && !dates.isAnimating && delete(1) != null })
        assertEquals(listOf(true, true), (0..1).map { delete(it)!!.isShown })
    }

    @Test
    fun managerExtendsAPipFromItsDetails() {
        Apply.needs(PIP)
        val (pip, details) = pipDetails(5004)
        val end = java.time.LocalDate.parse(pip.get("END_DATE").asString).plusDays(14).toString()
        shadowOf(details).clickMenuItem(Apply.id("action_extend_pip"))
        val form = Start.next(details)
        // The form comes filled with the plan and its review dates.
        val endDate = Apply.view<EditText>(form, "etEndDate")
        val hrs = Apply.view<com.ixvator.base.utils.components.TagInputView>(form, "tiNotifyHRs")
        check(Start.waitUntil { endDate.text.toString() == pip.get("END_DATE").asString && hrs.editText!!.adapter?.count ?: 0 > 0 }) { Apply.trace().toString() }
        // The plan's HRs show as chips only when the plan came before the HR list; else the manager picks one again.
        if (hrs.getAllSelectedIds().isEmpty()) hrs.editText!!.onItemClickListener!!.onItemClick(null, hrs.editText, 0, 0)
        endDate.setText(end)
        Apply.click(form, "etEndDate")
        Apply.confirmDatePicker(form)
        Apply.click(form, "btn_submit")
        check(Start.waitUntil { pip.get("END_DATE").asString == end && listOf("STATUS", "IS_EXTEND").map { pip.get(it)?.asInt } == listOf(1, 1) }) { Apply.trace().toString() }
    }

    @Test
    fun managersReviewFeedbackIsKeptWithThePlan() {
        Apply.needs(PIP)
        val (pip, details) = pipDetails(5004)
        Apply.view<TextInputLayout>(details, "et_review_feedback").editText!!.setText("Both reviews closed on time")
        Apply.click(details, "btn_submit")
        check(Start.waitUntil { pip.getAsJsonArray("km_org_pip_feedback").any { it.asJsonObject.get("MESSAGE") == com.google.gson.JsonPrimitive("Both reviews closed on time") } }) { Apply.trace().toString() }
    }

    /** The document provider the file chooser returns from: one small PDF named by the path. */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "com.ixvator.test.pickedfiles"
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, 9)) }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val f = File.createTempFile("picked", ".pdf").apply { writeText("%PDF-1.4\n") }
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
