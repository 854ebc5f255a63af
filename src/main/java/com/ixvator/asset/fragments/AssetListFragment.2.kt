package com.ixvator.asset.fragments

/**
 * Whatever stores and reads a value under this key must use this exact text.
 */
private const val ARG_PARAM1 = "param1"
