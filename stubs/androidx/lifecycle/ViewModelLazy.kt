// Stand-in for AndroidX Lifecycle's ViewModelLazy: the view model of the type, from the store, made by the factory
// on first use.
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<T>(
    private val type: KClass<*>,
    private val storeProducer: () -> Any?,
    private val factoryProducer: () -> Any?,
    private val extrasProducer: () -> Any?,
) : Lazy<T> {
    private var cached: Any? = null

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (cached == null) {
                val models = storeProducer() as MutableMap<String, Any>
                extrasProducer()
                val javaType = type.java
                cached = models.getOrPut(javaType.name) { (factoryProducer() as ViewModelProvider.Factory).create(javaType) }
            }
            return cached as T
        }

    override fun isInitialized() = cached != null
}
