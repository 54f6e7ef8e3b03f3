// Stand-in for the navigation library's NavController. It reads the graph (fragment destinations, actions, start
// destination); a change shows on the next main-loop pass.
package androidx.navigation

import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.xmlpull.v1.XmlPullParser

class NavController(
    private val fragments: FragmentManager,
    private val container: ViewGroup,
    graph: XmlPullParser,
) {
    private val destinations = HashMap<Int, NavDestination>()
    private val actions = HashMap<Int, Int>()
    private val backStack = ArrayList<NavDestination>()
    private var start = 0
    private var shown: NavDestination? = null

    init {
        val attrs = graph as AttributeSet
        while (graph.next() != XmlPullParser.END_DOCUMENT) {
            if (graph.eventType != XmlPullParser.START_TAG) continue
            val id = attrs.resource("id")
            when (graph.name) {
                "navigation" -> start = attrs.resource("startDestination")
                "fragment" -> destinations[id] = NavDestination(id, graph.getAttributeValue(ANDROID, "name"))
                "action" -> actions[id] = attrs.resource("destination")
            }
        }
        navigate(start)
    }

    val currentDestination: NavDestination?
        get() = backStack.lastOrNull()

    /** Goes to a destination, or to the destination of an action. */
    fun navigate(id: Int) {
        backStack.add(destinations[actions[id] ?: id] ?: throw IllegalArgumentException(
            "Navigation destination ${container.resources.getResourceName(id)} is unknown to this NavController"))
        update()
    }

    fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.size - 1)
        update()
        return true
    }

    /** Pops; from a lone destination that is not the start, shows the start. */
    fun navigateUp(): Boolean = when {
        backStack.size > 1 -> popBackStack()
        currentDestination?.id == start -> false
        else -> {
            backStack.clear()
            navigate(start)
            true
        }
    }

    private fun update() {
        Handler(Looper.getMainLooper()).post {
            val top = currentDestination
            // Navigating again to the destination on top adds the same object, so no fragment is
            // made; the library creates a new one unless singleTop.
            if (top != null && top !== shown) {
                shown = top
                // Popping builds a fresh fragment too, where the library brings back the earlier
                // one with its state.
                fragments.replace(container, Class.forName(top.className).getDeclaredConstructor().newInstance() as Fragment)
            }
        }
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
