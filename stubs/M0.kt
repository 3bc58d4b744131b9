// Stand-in for the media library's period types (obfuscated package M0).
package M0

import p0.O

interface h0_2

interface g0_2<T> {
    fun I(source: T)
}

interface d0_2

/** The track groups of a period; [a] counts them. */
class q0_2(private val groups: Array<O?>) {
    @JvmField val a = groups.size

    fun a(index: Int): O = groups[index]!!
}
