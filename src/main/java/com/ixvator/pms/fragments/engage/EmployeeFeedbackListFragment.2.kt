package com.ixvator.pms.fragments.engage

/**
 * File-private Bundle key, visible only inside this source file.
 */
private const val ARG_PARAM1 = "param1"
