// Stand-in for kotlin.Unit under this name.
package core

object UnitValue
