/*
 * Orders form field items by ascending POSITION through compareValues; equal positions give 0, so
 * a stable sort keeps their input order.
 */
package com.ixvator.timesheet.fragments

import com.ixvator.base.pojo.request.FormFieldItem

class TimesheetTaskDetailPositionComparator<T> : Comparator<FormFieldItem> {
    override fun compare(ff1: FormFieldItem, ff2: FormFieldItem) =
        compareValues(ff1.POSITION, ff2.POSITION)
}
