// Stand-in for the media library's message listener (obfuscated package A1).
package A1

/** Listens for messages on behalf of [a]. */
class z_2(@JvmField val a: Any)
