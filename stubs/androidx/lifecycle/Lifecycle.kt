// Stand-ins for AndroidX Lifecycle: MutableLiveData, its observers, lifecycle owners (ended when destroyed) and the
// view-model factory.
package androidx.lifecycle

interface LifecycleOwner {
    /**
     * Library owners expose a Lifecycle; here only destruction counts, so observers get values
     * while stopped, which LiveData withholds until started.
     */
    fun isDestroyed(): Boolean
}

fun interface Observer {
    fun onChanged(value: Any?)
}

class ViewModelProvider {
    interface Factory {
        fun create(type: Class<*>): Any = type.getDeclaredConstructor().newInstance()
    }
}

open class MutableLiveData {
    @Volatile
    private var data: Any? = NOT_SET

    private var version = 0
    private val observers = LinkedHashMap<Observer, Registration>()
    private var dispatching = false
    private var invalidated = false

    var value: Any?
        get() = data.takeIf { it !== NOT_SET }
        set(value) {
            // No main-thread check, unlike LiveData.setValue, which throws off the main thread.
            version++
            data = value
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

    /** Adds the observer unless an equal one is there; it gets the current value if one is set. */
    fun observe(owner: LifecycleOwner, observer: Observer) {
        if (owner.isDestroyed() || observers.containsKey(observer)) return
        val registration = Registration(owner)
        observers[observer] = registration
        if (dispatching) invalidated = true else consider(observer, registration)
    }

    fun removeObservers(owner: LifecycleOwner) {
        observers.values.removeIf { it.owner === owner }
    }

    private fun consider(observer: Observer, registration: Registration) {
        if (data === NOT_SET || registration.version >= version) return
        registration.version = version
        observer.onChanged(data)
    }

    private class Registration(val owner: LifecycleOwner) {
        var version = -1
    }

    private companion object {
        val NOT_SET = Any()
    }
}
