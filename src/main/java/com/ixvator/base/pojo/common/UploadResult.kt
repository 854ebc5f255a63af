/*
 * Pairs a file name with its public URL, and both values are required and non-null.
 */
package com.ixvator.base.pojo.common

data class UploadResult(
    val fileName: String, val publicUrl: String
)
