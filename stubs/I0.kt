// Plain stand-in for the second media library's RTSP period and its parts (obfuscated package I0): it holds state, it streams nothing.
package I0

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.IOException

/** The period; its actions and posted reports are written to [log] in the order they run. */
class t_2 {
    @JvmField val p = Handler(Looper.getMainLooper())
    @JvmField val s = ArrayList<s_2>()
    @JvmField val g = ArrayList<r_2>()
    @JvmField val log = ArrayList<String>()
    @JvmField val o = h_2(this)
    @JvmField val r = k_2()
    @JvmField var y: IOException? = null
    @JvmField var z: C0.x_2? = null
    @JvmField var G = false
    @JvmField var I = 0
    @JvmField var J = false
    @JvmField var E = false
    @JvmField var P = false
    @JvmField var A = 0L
    @JvmField var S = 0L
    @JvmField var C = -9223372036854775807L
    @JvmField var M = 0L

    fun m(): Long = M

    fun q(positionUs: Long) {
        log.add("q$positionUs")
    }

    companion object {
        @JvmStatic fun a(period: t_2) = period.A
        @JvmStatic fun c(period: t_2) = period.C
        @JvmStatic fun s(period: t_2) = period.S
        @JvmStatic fun p(period: t_2) = period.P
        @JvmStatic fun g(period: t_2) = period.g
        @JvmStatic fun o(period: t_2) = period.o
        @JvmStatic fun b(period: t_2) = period.log.add("b")
        @JvmStatic fun t(period: t_2) = period.log.add("t")
        @JvmStatic fun d(period: t_2) = period.log.add("d")

        /** Restarts the period; it restarts once, so J stays set. */
        @JvmStatic
        fun x(period: t_2) {
            period.log.add("x")
            period.J = true
        }
    }
}

class q_2(private val period: t_2, private val id: Int) : Runnable {
    override fun run() {
        period.log.add("run$id")
    }
}

/** The period's listener for its session. */
class h_2(@JvmField val p: t_2) {
    fun Y() = p.log.add("Y")
}

class k_2 {
    @JvmField var C = 0
}

/** A sample stream [index] of [period] with load info [a]. */
class s_2(private val period: t_2, @JvmField val a: r_2, private val index: Int) {
    @JvmField var d = false

    fun a() = period.log.add("release$index")
}

class r_2(@JvmField val b: f_2) {
    fun a(): Uri = b.p.c
}

/** The loadable of track [p]; [v] is its timing, [y] and [z] its start time and duration. */
class f_2(@JvmField val p: G_2) : Q0.n_2 {
    @JvmField val v = c_2()
    @JvmField var y = 0L
    @JvmField var z = 0L
}

/** [h] set keeps the duration [i] and [j] as they are. */
class c_2 {
    @JvmField var h = false
    @JvmField var i = -9223372036854775807L
    @JvmField var j = 0
}

/** A track's timing: duration [a], sequence number [b], uri [c]. */
class G_2(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Uri)

class v_2(message: String?) : C0.x_2(message, null)

/** The source; each [t] publishes a timeline with the current [A]. */
class w_2 {
    @JvmField var A = true
    @JvmField val timelines = ArrayList<Boolean>()

    fun t() {
        timelines.add(A)
    }
}
