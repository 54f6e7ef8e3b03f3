// Stand-ins for AndroidX Lifecycle: LiveData (z_2: d = observe, f = setValue, e = the value, k = not set), its
// observers (A_2, Observer), lifecycle owners (ended when destroyed) and the view-model factory (U_2).
package androidx.lifecycle

interface LifecycleOwner {
    fun isDestroyed(): Boolean
}

fun interface A_2 {
    fun b(value: Any?)
}

fun interface Observer : A_2 {
    fun onChanged(value: Any?)

    override fun b(value: Any?) = onChanged(value)
}

open class U_2 {
    open fun create(type: Class<*>): Any = type.getDeclaredConstructor().newInstance()
}

open class z_2 {
    @JvmField
    @Volatile
    var e: Any? = k

    private var version = 0
    private val observers = LinkedHashMap<A_2, Registration>()
    private var dispatching = false
    private var invalidated = false

    var value: Any?
        get() = e.takeIf { it !== k }
        set(value) = f(value)

    fun f(value: Any?) {
        version++
        e = value
        if (dispatching) {
            invalidated = true
            return
        }
        dispatching = true
        do {
            invalidated = false
            for ((observer, registration) in observers.entries.toList()) {
                if (registration.owner.isDestroyed()) {
                    observers.remove(observer)
                } else {
                    consider(observer, registration)
                    if (invalidated) break
                }
            }
        } while (invalidated)
        dispatching = false
    }

    fun observe(owner: LifecycleOwner, observer: Observer) = d(owner, observer)

    /** Adds the observer unless an equal one is there; it gets the current value if one is set. */
    fun d(owner: LifecycleOwner, observer: A_2) {
        if (owner.isDestroyed() || observers.containsKey(observer)) return
        val registration = Registration(owner)
        observers[observer] = registration
        if (dispatching) invalidated = true else consider(observer, registration)
    }

    fun removeObservers(owner: LifecycleOwner) {
        observers.values.removeIf { it.owner === owner }
    }

    private fun consider(observer: A_2, registration: Registration) {
        if (e === k || registration.version >= version) return
        registration.version = version
        observer.b(e)
    }

    private class Registration(val owner: LifecycleOwner) {
        var version = -1
    }

    companion object {
        @JvmField
        val k = Any()
    }
}
