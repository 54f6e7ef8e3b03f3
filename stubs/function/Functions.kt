// Stand-ins for the Kotlin runtime's function types under these names; each also answers to its short name.
package function

interface UnaryFunction : G2.l_2 {
    fun invoke(value: Any?): Any?

    override fun h(value: Any?): Any? = invoke(value)
}

interface NullaryFunction : G2.a_2 {
    fun invoke(): Any?

    override fun b(): Any? = invoke()
}

interface BinaryFunction {
    fun invoke(first: Any?, second: Any?): Any?
}
