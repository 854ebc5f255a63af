/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.ixvator.base.utils.common

object CalendarTuples
