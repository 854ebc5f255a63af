/*
 * Sealed set of row kinds for a performance detail list: labelled fields, named weightage entries
 * flagged by isKra, file links, and a divider.
 */
package com.ixvator.pms.adapters.review

sealed class PerformanceDetailItem {
    data class FieldItem(val label: String, val value: String) : PerformanceDetailItem()
    data class StructureEntry(val name: String, val weightage: String, val isKra: Boolean) : PerformanceDetailItem()
    data class FileItem(val label: String, val fileName: String, val fullUrl: String) : PerformanceDetailItem()
    object GroupDivider : PerformanceDetailItem()
}
