// Stand-in for the media library's periods, errors and renderer configs (obfuscated package C0).
package C0

import java.io.IOException
import M0.g0_2
import M0.h0_2
import M0.q0_2

open class x_2 : IOException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

data class l_2(val a: Int)

data class d_2(val a: Int, val b: Float, val c: Boolean, val d: Int)

/** A merging period's callback: [F] when it is prepared. */
interface a_2 : g0_2<h0_2> {
    fun F(period: h0_2)
}

/** A child period whose track groups are [W]. */
class u_2(@JvmField val W: q0_2) : h0_2 {
    fun c(): q0_2 = W
}

/** Merges the periods [H]; [F] counts those still preparing and [G] holds the merged groups. */
class m_2(@JvmField val E: a_2, @JvmField val H: Array<u_2>) : h0_2 {
    @JvmField var F = H.size
    @JvmField var G: q0_2? = null
}
