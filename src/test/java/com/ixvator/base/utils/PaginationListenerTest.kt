package com.ixvator.base.utils

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationListenerTest {

    private class Rows(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = position.toString()
        }

        override fun getItemCount() = count
    }

    @Test
    fun asksForTheNextPageOnlyAtTheEndOfTheListAndOnlyWhenIdle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        val manager = LinearLayoutManager(activity)
        list.layoutManager = manager
        list.adapter = Rows(40)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300))
        shadowOf(Looper.getMainLooper()).idle()

        var loads = 0
        var loading = false
        var lastPage = false
        list.addOnScrollListener(object : PaginationListener(manager) {
            override fun loadMoreItems() {
                loads++
            }

            override fun isLastPage() = lastPage
            override fun isLoading() = loading
        })

        list.scrollBy(0, 1000)
        assertEquals("the middle of the list asks for nothing", 0, loads)

        loading = true
        list.scrollBy(0, 10_000)
        assertEquals("no second request while a page is loading", 0, loads)

        loading = false
        lastPage = true
        list.scrollBy(0, -50)
        assertEquals("nothing after the last page", 0, loads)

        lastPage = false
        list.scrollBy(0, 50)
        assertEquals(1, loads)
    }
}
