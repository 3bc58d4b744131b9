// Stand-in for the coroutines library's flow and collector types (obfuscated package C5).
package C5

interface e_2<T> {
    suspend fun emit(value: T)
}

interface d_2<T> {
    suspend fun z(collector: e_2<T>)
}
