/*
 * Subclasses TypeToken so the full generic type HashMap<String, String> can be read at runtime.
 */
package com.ixvator.timesheet.fragments

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class TimesheetTaskDetailJsonTypeToken : TypeToken<HashMap<String, String>>()
