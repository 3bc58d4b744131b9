// Stand-in for the media library's stream config (obfuscated package T3).
package T3

class e_2(@JvmField val a: Int)
