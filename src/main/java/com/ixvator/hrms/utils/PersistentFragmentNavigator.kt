/*
 * This fragment navigator for the Navigation component is registered under the stock "fragment"
 * name, so it takes the stock navigator's place. It routes fragment creation through a
 * PersistentNavigatorHandler built from the given fragment classes, manager and container id.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import kotlin.reflect.KClass

@Navigator.Name("fragment")
class PersistentFragmentNavigator(
    persistentClasses: Set<KClass<out Fragment>>,
    context: Context,
    manager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    private val navigatorHandler = PersistentNavigatorHandler(
        persistentClasses, manager, containerId
    )

    /**
     * This runs once at construction, before any navigation reaches instantiateFragment.
     */
    init {
        navigatorHandler.addTopFragmentIfRequired()
    }

    override fun instantiateFragment(
        context: Context,
        fragmentManager: FragmentManager,
        className: String,
        args: Bundle?
    ): Fragment {
        // The lambda lets the handler fall back to the stock creation with the same arguments.
        return navigatorHandler.instantiateFragment(className) {
            super.instantiateFragment(context, fragmentManager, className, args)
        }
    }
}
