// Stand-in for Guava's ImmutableList (obfuscated package a4).
package a4

/** A read-only list; [k] copies a collection into one. */
class I_2 private constructor(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmStatic
        fun k(items: Collection<*>) = I_2(ArrayList(items))
    }
}
