/*
 * Holds one badge's drawable, name and description; every field may be null.
 */
package com.ixvator.base.pojo.myTeam

import android.graphics.drawable.Drawable

data class AppreciateBadgesPojo(
    val drawable: Drawable? = null,
    val badgeName: String? = null,
    val badgeAbout: String? = null,
)
