// Stand-in for the media library's format, track group and MIME helpers (obfuscated package p0).
package p0

import java.util.UUID

class O

/** A media format; [n] is its MIME type. */
class m_2(@JvmField val n: String?)

object B_2 {
    @JvmStatic
    fun j(mimeType: String): Boolean = mimeType.substringBefore('/') == "image"
}

object e_2 {
    @JvmField val a: UUID = UUID(0L, 0L)
}
