// Stand-in for kotlin.random.Random's default instance under its short name.
package J2

import kotlin.random.Random

object d_2 {
    @JvmField
    val i: Random = Random.Default
}
