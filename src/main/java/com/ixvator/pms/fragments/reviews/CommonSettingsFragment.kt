package com.ixvator.pms.fragments.reviews

/**
 * This is private to the file, so the TYPE constants in the other fragment files do not clash.
 */
private const val TYPE  = "type"
