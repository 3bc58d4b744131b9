// Stand-in for the RTSP period's report listener (obfuscated package F3).
package F3

interface a_2 {
    fun a()
    fun g()
}
