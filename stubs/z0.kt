// Stand-in for the media library's segment index interface (obfuscated package z0).
package z0

import app.adapter.j_2

interface h_2 {
    fun l(position: Long): j_2
    fun d(first: Long, second: Long): Long
    fun t(first: Long, second: Long): Long
    fun b(value: Long): Long
    fun i(first: Long, second: Long): Long
    fun s(value: Long): Long
    fun k(first: Long, second: Long): Long
    fun p(): Long
    fun o(): Boolean
    fun c(first: Long, second: Long): Long
}
