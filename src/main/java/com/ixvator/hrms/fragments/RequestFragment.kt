/*
 * Holds a file-private key for a fragment argument named param1.
 */
package com.ixvator.hrms.fragments

private const val ARG_PARAM1 = "param1"
