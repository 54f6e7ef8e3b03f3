// Stand-in for kotlin.ranges.IntRange under its short name: first, last and step.
package L2

class c_2(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)
