// Stand-ins for Kotlin runtime helpers under their short names; kotlin-stdlib does the work.
package H2

import G2.l_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/** The lambda base class. */
abstract class h(arity: Int) : Lambda<Any?>(arity)

/** A wrapper that names the function it adapts. */
interface e {
    fun a(): l_2
}

/** Intrinsics.areEqual. */
object g_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = first == second
}

/** Reflection.getOrCreateKotlinClass. */
object m_2 {
    @JvmStatic
    fun a(type: Class<*>): KClass<*> = type.kotlin
}
