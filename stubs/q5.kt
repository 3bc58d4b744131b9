// Stand-in for the Kotlin runtime's two-argument function type (obfuscated package q5).
package q5

interface p_2<A, B, R> {
    fun h(a: A, b: B): R
}
