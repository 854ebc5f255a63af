/*
 * Writes the clicked color, passed as the extra, into the shared Ref holder so its creator reads
 * the latest choice, then logs it.
 */
package com.ixvator.hrms.activities.more

import android.view.View

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils

import kotlin.jvm.internal.Ref

class CreateTaskColorClickListener(private val colorCode: Ref.ObjectRef<String>) : OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        colorCode.element = extra as String
        CommonUtils.Log("COLORCODEEEE", colorCode.element)
    }
}
