// Stand-in for the media library's second segment index interface (obfuscated package G2).
package G2

interface j_2 {
    fun l_4(position: Long): H2.j_2
}
