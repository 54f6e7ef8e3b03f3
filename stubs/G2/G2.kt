// Stand-ins for the Kotlin function types under their short names: a_2 is () -> Any?, l_2 is (Any?) -> Any?.
package G2

fun interface a_2 {
    fun b(): Any?
}

fun interface l_2 {
    fun h(value: Any?): Any?
}
