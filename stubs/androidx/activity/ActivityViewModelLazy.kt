// Stand-in for AndroidX Activity's viewModels(): the activity's view model, from its store and factory.
package androidx.activity

import d1.o_2
import g.i_2

inline fun <reified VM : Any> i_2.viewModels(): Lazy<VM> = o_2(VM::class, { d() }, { y.value }, { a() })
