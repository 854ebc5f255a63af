/*
 * An image span that also carries the employee item it was drawn for.
 */
package com.ixvator.base.utils.components

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.ixvator.base.pojo.task2.Task2EmployeesItem

class EmployeeChipSpan(drawable: Drawable, val employee: Task2EmployeesItem) : ImageSpan(drawable)
