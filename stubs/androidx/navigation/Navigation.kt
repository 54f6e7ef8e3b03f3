// Stand-in for the navigation library's destinations and findNavController.
@file:JvmName("Navigation")
package androidx.navigation

import android.app.Activity
import android.util.AttributeSet
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity

class NavDestination(val id: Int, @JvmField val className: String)

fun Activity.findNavController(viewId: Int): NavController =
    ((this as FragmentActivity).supportFragmentManager.findFragmentById(viewId) as NavHostFragment).navController

/** The resource that the attribute of this name refers to, whatever its namespace; 0 when absent. */
fun AttributeSet.resource(name: String): Int =
    (0 until attributeCount).firstOrNull { getAttributeName(it) == name }?.let { getAttributeResourceValue(it, 0) } ?: 0
