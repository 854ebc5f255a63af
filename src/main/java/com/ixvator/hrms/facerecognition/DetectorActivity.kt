package com.ixvator.hrms.facerecognition

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixvator.base.Constants

/**
 * Face attendance screen. Started from the dashboard, the menus, the tribe screen and the clock-in
 * widget with:
 * - "is_add": register the given faces first (true only when no face is registered yet and a
 *   profile image is stored),
 * - "is_bulk": register every face of the list in one go,
 * - "faces": the people (name and stored profile image) to register or recognise.
 * Faces already registered are in Constants.registered. No camera or face detector runs on this
 * device, so no face is found and the screen stays open until the user leaves it.
 */
class DetectorActivity : AppCompatActivity() {

    var isAdd = false
    var isBulk = false
    var faces: ArrayList<EmployeePojo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        isAdd = intent.getBooleanExtra("is_add", false)
        isBulk = intent.getBooleanExtra("is_bulk", false)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra("faces") as? ArrayList<EmployeePojo>)?.let { faces = it }
        // Nothing to recognise against and nothing to register: the screen has no work.
        if (Constants.registered.isEmpty() && !isAdd) finish()
    }
}
