/*
 * Subclassing TypeToken keeps the generic List<String> type readable at runtime.
 */
package com.ixvator.hrms.fragments.request

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class FileListTypeToken : TypeToken<List<String>>()
