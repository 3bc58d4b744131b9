// Stand-in for the printing plugin's job types (obfuscated package I5).
package I5

/** The plugin; [q] is its channel to the Dart side. */
class b_2(@JvmField val q: S4.q_2)

/** A print job of plugin [b], numbered [g]. */
class c_2(@JvmField val b: b_2, @JvmField val g: Int)

class e_2(@JvmField val d: c_2)
