// Stand-in for the media library's loader interfaces (obfuscated package D2).
package D2

interface h0_2 {
    fun v(position: Long)
    fun isLoading(): Boolean
    fun e(): Long
    fun m(): Long
    fun L(position: Long): Boolean
}

interface d0_2
