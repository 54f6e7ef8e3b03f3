// Stand-ins under short names: o_2 is both AndroidX's ViewModelLazy and the settings screen's view binding;
// r_2.d.c is the ads SDK's flag store.
package d1

import androidx.lifecycle.U_2
import android.view.View
import com.google.android.gms.internal.ads.n8
import kotlin.reflect.KClass

class o_2<T> private constructor(
    private val type: KClass<*>?,
    private val store: Function0<Any?>?,
    private val factory: Function0<Any?>?,
    private val extras: Function0<Any?>?,
    @JvmField val j: View?,
    @JvmField val k: View?,
    @JvmField val l: View?,
    @JvmField val m: View?,
    @JvmField val n: View?,
) : Lazy<T> {
    @JvmField
    val settingsSwitch = n

    private var cached: Any? = null

    /** The view model of the type, from the store, made by the factory on first use. */
    constructor(type: KClass<*>, store: Function0<Any?>, factory: Function0<Any?>, extras: Function0<Any?>) :
        this(type, store, factory, extras, null, null, null, null, null)

    /** The settings binding: root, close button, icon list, save button and switch. */
    constructor(root: View, close: View, list: View, save: View, toggle: View, kind: Int) :
        this(null, null, null, null, root, close, list, save, toggle)

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (cached == null) {
                val models = store!!.invoke() as MutableMap<String, Any>
                extras!!.invoke()
                val javaType = type!!.java
                cached = models.getOrPut(javaType.name) { (factory!!.invoke() as U_2).create(javaType) }
            }
            return cached as T
        }

    override fun isInitialized() = cached != null
}

class r_2 {
    @JvmField
    val c = n8()

    companion object {
        @JvmField
        val d = r_2()
    }
}
