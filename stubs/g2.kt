// Stand-in for the media library's extractor output types (obfuscated package g2).
package g2

interface m_2 {
    fun u_3(index: Int, type: Int): u_2
    fun A(value: r_2)
}

class u_2

class r_2
