/*
 * Writes a new amount into the expense item at one list position, then calls the fragment's
 * valuesChanged so it can react.
 */
package com.ixvator.hrms.fragments.pettycash

import com.ixvator.base.pojo.pettycash.PettyExpenseItem

class PettyExpenseAmountUpdate(
    private val fragment: PettyExpenseFragment,
    private val position: Int,
    private val newValue: Int
) {
    fun invoke() {
        val item = (fragment.expenseList[position]) as PettyExpenseItem
        item.amount = newValue
        fragment.valuesChanged()
    }
}
