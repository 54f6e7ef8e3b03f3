// Stand-in for the ads SDK's flag store under its short name r_2 (r_2.d.c).
package d1

import com.google.android.gms.internal.ads.n8

class r_2 {
    @JvmField
    val c = n8()

    companion object {
        @JvmField
        val d = r_2()
    }
}
