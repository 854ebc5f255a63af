/*
 * Row kinds for a collapsible review list; only SectionHeader holds mutable state, its isExpanded
 * flag, which the adapter flips in place.
 */
package com.ixvator.pms.adapters.review

sealed class ReviewDetailItem {
    data class SectionHeader(val title: String, var isExpanded: Boolean = true) : ReviewDetailItem()
    data class PerformanceKey(val key: String, val label: String) : ReviewDetailItem()
    data class RemarkItem(val data: Map<String, Any>) : ReviewDetailItem()
}
