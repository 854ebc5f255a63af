/*
 * Wraps the value under the top-level JSON key result of a task-list reply, leaving it null when
 * that key is absent.
 */
package com.ixvator.base.pojo.task

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TasksListBaseResponse(

	@field:SerializedName("result")
	val result: Result? = null
) : Parcelable
