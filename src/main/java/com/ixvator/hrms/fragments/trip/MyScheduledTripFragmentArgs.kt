/*
 * Names the JVM class for this file and declares two private argument keys.
 */
@file:JvmName("MyScheduledTripFragmentKt")

package com.ixvator.hrms.fragments.trip

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
