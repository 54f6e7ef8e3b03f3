// Stand-in for a Kotlin function-reference type under its short name.
package g0

interface j_2 : G2.l_2
