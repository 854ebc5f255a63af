package com.ixvator.hrms.fragments

/**
 * Keys for fragment argument Bundle entries.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
