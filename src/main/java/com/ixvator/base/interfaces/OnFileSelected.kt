/*
 * Single-method callback delivering a File, its name and a Throwable, each nullable.
 */
package com.ixvator.base.interfaces

import java.io.File

fun interface OnFileSelected {
    fun onFileSelected(file: File?, fileName: String?, error: Throwable?)
}
