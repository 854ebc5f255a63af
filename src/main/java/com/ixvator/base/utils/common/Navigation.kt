/*
 * Finds the first child fragment of a FragmentManager's primary navigation fragment, or null when
 * there is no primary navigation fragment.
 */
package com.ixvator.base.utils.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object Navigation {

    fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
        primaryNavigationFragment?.childFragmentManager?.fragments?.first()

}
