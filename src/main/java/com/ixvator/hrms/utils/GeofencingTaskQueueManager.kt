/*
 * Spaces out location handling so that at most one queued location reaches the callback per
 * 60-second interval. Locations join an in-memory FIFO queue. The first enqueue while idle starts
 * a chain of main-thread posts, and each post polls one location, stores the time in shared
 * preferences, invokes the callback and reschedules itself until the queue is empty. The stored
 * time keeps the spacing across process restarts, but the queue itself is not kept.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import java.util.Date
import java.util.LinkedList
import java.util.Queue

/**
 * One instance per process, built from the application context so it can outlive whichever
 * component first asked for it.
 */
class GeofencingTaskQueueManager private constructor(private val context: Context) {

    private val LAST_DEQUEUE_TIME = "last_dequeue_time"
    private val queue: Queue<Location> = LinkedList()
    private val handler = Handler(Looper.getMainLooper())
    private val interval = 60_000L
    /**
     * True while a post chain is pending, which stops enqueueTask from starting a second, parallel
     * chain.
     */
    private var isHandlerRunning = false

    companion object {
        @Volatile
        private var INSTANCE: GeofencingTaskQueueManager? = null

        fun getInstance(context: Context): GeofencingTaskQueueManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GeofencingTaskQueueManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    fun enqueueTask(location: Location, block: (Location) -> Unit) {
        synchronized(this) {
            queue.add(location)
            // Only the block given when the scheduler starts is used until the queue drains;
            // blocks passed to later calls while it runs are not invoked.
            if (!isHandlerRunning) {
                isHandlerRunning = true
                CommonUtils.Log("QueueScheduler", "Enqueued item: $location, Handler Started")
                scheduleDequeue(block)  // Start the scheduling if not already running
            }
        }
    }

    private fun scheduleDequeue(block: (Location) -> Unit) {
        synchronized(this) {
            if (queue.isNotEmpty()) {
                val delay = calculateDelay() // Calculate delay based on the last dequeue time
                CommonUtils.Log(
                    "QueueScheduler",
                    "Scheduling next dequeue in ${delay / 1000} seconds"
                )

                handler.postDelayed({
                    val item = synchronized(this) {
                        queue.poll()
                    }
                    if (item != null) {
                        val currentTime = System.currentTimeMillis() // Save the last dequeue time in storage
                        saveLastDequeueTime(currentTime)
                        CommonUtils.Log("QueueScheduler", "Dequeued item: $item at ${Date(currentTime)}")

                        // Call the callback with the dequeued item
                        block(item)
                    }

                    // Schedule the next dequeue
                    scheduleDequeue(block) // Recursive scheduling
                }, delay)
            } else {
                // Queue is empty, stop the scheduler
                isHandlerRunning = false
            }
        }
    }

    private fun calculateDelay(): Long {
        val currentTime = System.currentTimeMillis()
        val lastDequeueTime = getLastDequeueTime() // Retrieve the last dequeue time

        if (lastDequeueTime == 0L) return 0L // No previous dequeue, process immediately

        // Example: a last dequeue 45 s ago gives 60,000 − 45,000 = 15,000 ms of delay, while one
        // 90 s ago gives 0.
        val elapsedTime = currentTime - lastDequeueTime
        return if (elapsedTime >= interval) {
            0L // If 60 seconds have passed, process immediately
        } else {
            interval - elapsedTime // Otherwise, wait for the remaining time
        }
    }

    private fun saveLastDequeueTime(time: Long) {
        MySharedPrefrences.setLongKey(context, LAST_DEQUEUE_TIME, time)
    }

    private fun getLastDequeueTime(): Long {
        return MySharedPrefrences.getLongKey(context, LAST_DEQUEUE_TIME, 0)
    }

    /**
     * Drops pending posts and queued locations, so the next enqueue starts a fresh chain; the
     * stored dequeue time is kept, so that chain still waits out the rest of the interval.
     */
    fun clearQueue() {
        handler.removeCallbacksAndMessages(null)
        queue.clear()
        isHandlerRunning = false
    }
}
