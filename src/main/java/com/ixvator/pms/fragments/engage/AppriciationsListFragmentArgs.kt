/*
 * Declares a file-private argument key constant, usable only within this file.
 */
package com.ixvator.pms.fragments.engage

private const val ARG_PARAM1 = "param1"
