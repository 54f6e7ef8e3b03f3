// Stand-in for AndroidX Fragment, with the fragment manager and FragmentContainerView.
package androidx.fragment.app

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

open class Fragment {
    var activity: FragmentActivity? = null
        internal set

    private var viewOwner = ViewLifecycleOwner()

    val viewLifecycleOwner: LifecycleOwner
        get() = viewOwner

    private var view: View? = null

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun onViewCreated(view: View) {}

    open fun onResume() {}

    open fun onDestroyView() {}

    /** Called when a container view of a layout creates this fragment. */
    open fun onInflate(container: ViewGroup, attrs: AttributeSet) {}

    fun requireActivity(): FragmentActivity = activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context = requireActivity()

    fun getResources(): Resources = requireContext().resources

    fun getString(id: Int): String = getResources().getString(id)

    internal fun createView(container: ViewGroup) {
        viewOwner = ViewLifecycleOwner()
        view = onCreateView(requireActivity().layoutInflater, container)?.also {
            container.addView(it)
            onViewCreated(it)
        }
    }

    internal fun destroyView(container: ViewGroup) {
        onDestroyView()
        viewOwner.destroyed = true
        container.removeView(view)
        view = null
    }

    private class ViewLifecycleOwner : LifecycleOwner {
        var destroyed = false

        override fun isDestroyed() = destroyed
    }
}

class FragmentManager(private val activity: FragmentActivity) {
    private val byId = HashMap<Int, Fragment>()
    private val shown = LinkedHashMap<ViewGroup, Fragment>()
    private var resumed = false

    /** The first fragment added, which takes Back first. */
    var primary: Fragment? = null
        private set

    fun findFragmentById(id: Int): Fragment? = byId[id]

    fun add(id: Int, fragment: Fragment) {
        fragment.activity = activity
        byId[id] = fragment
        if (primary == null) primary = fragment
    }

    /** Shows the fragment in the container in place of the one shown there, as a committed replace does. */
    fun replace(container: ViewGroup, fragment: Fragment) {
        // Runs at once, unlike a committed replace in the library, which executes on a later
        // main-loop pass.
        shown.remove(container)?.destroyView(container)
        fragment.activity = activity
        shown[container] = fragment
        fragment.createView(container)
        if (resumed) fragment.onResume()
    }

    internal fun setResumed(resumed: Boolean) {
        this.resumed = resumed
        if (resumed) shown.values.toList().forEach { it.onResume() }
    }

    internal fun destroyViews() {
        shown.forEach { (container, fragment) -> fragment.destroyView(container) }
        shown.clear()
    }
}

/** Creates the fragment that its android:name names and adds it to the activity under this view's id. */
class FragmentContainerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        val name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
        // Only android:name is read, and the view's id is not checked; the library also reads
        // class and throws when the container has no id.
        val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
        (context as FragmentActivity).supportFragmentManager.add(id, fragment)
        fragment.onInflate(this, attrs)
    }
}
