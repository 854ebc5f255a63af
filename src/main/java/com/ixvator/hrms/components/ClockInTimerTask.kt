/*
 * Adds one second to the shared elapsed-time counter on each run, then posts the hours and minutes
 * to the widget's text views. The counter is a Ref.LongRef, so the code that created it sees every
 * increment.
 */
package com.ixvator.hrms.components

import com.ixvator.base.utils.TimerUtil
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class ClockInTimerTask(private val elapsedMillis: Ref.LongRef, private val widget: ClockInWidget) :
    TimerTask() {
    override fun run() {
        elapsedMillis.element = elapsedMillis.element + 1000
        val timeParts: List<String> = TimerUtil.timerDisplay(elapsedMillis.element).split(":")

        widget.binding.tvHours.post {
            widget.binding.tvHours.text = String.format("%02d", timeParts[0].toInt())
        }
        widget.binding.tvMin.post {
            widget.binding.tvMin.text = String.format("%02d", timeParts[1].toInt())
        }

    }
}
