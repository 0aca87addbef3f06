package com.belvotia.base.utils

import androidx.fragment.app.Fragment

object FragmentFactory {
    /**
     * A new instance of the named Fragment class, or null when the name is unknown, is not a
     * Fragment or has no public no-argument constructor.
     */
    @JvmStatic
    fun createFragment(className: String): Fragment? = try {
        Class.forName(className).getDeclaredConstructor().newInstance() as? Fragment
    } catch (e: Exception) {
        null
    }
}
