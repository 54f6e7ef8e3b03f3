// Stand-ins for the Kotlin runtime's lambda base and function holder under these names.
package runtime

import function.UnaryFunction

abstract class LambdaBase(arity: Int) : H2.h(arity)

interface FunctionHolder {
    fun getFunction(): UnaryFunction
}
