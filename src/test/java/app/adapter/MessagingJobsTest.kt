/*
 * Checks three message-driven uses of ChannelAdapter under Robolectric: a "check" method call that
 * lists the active network's transports, profile-install reports logged through a
 * ProfileInstallReceiver, and HTML errors forwarded over a plugin channel. Each network assertion
 * first rebuilds the capabilities of the one shared ConnectivityManager, so network() must run
 * before call(). The profile test drives y and J, then reads back the log entries under the tag
 * ProfileInstaller.
 */
package app.adapter

import android.content.BroadcastReceiver
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Builds a fresh reply and a fresh nested adapter for every call, so no state carries over
     * between calls.
     */
    private fun call(method: String): R4.k {
        val reply = R4.k()
        ChannelAdapter(ChannelAdapter(manager, 0), 0).onMethodCall(S4.n_2(method), reply)
        return reply
    }

    /**
     * Replaces the active network's capabilities with the given transports. Internet defaults to
     * true because without NET_CAPABILITY_INTERNET the expected answer is none, as the Wi-Fi case
     * without internet shows.
     */
    private fun network(vararg transports: Int, internet: Boolean = true) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun networkCheckListsTheActiveTransports() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(listOf("wifi"), call("check").result)
        network(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_VPN)
        // The expected order does not follow the order the transports were added: cellular then
        // VPN is answered as vpn before mobile.
        assertEquals(listOf("vpn", "mobile"), call("check").result)
        network(NetworkCapabilities.TRANSPORT_WIFI, internet = false)
        assertEquals(listOf("none"), call("check").result)
        // With no active default network and no network info, the answer is still the single entry
        // none, not an empty list.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(listOf("none"), call("check").result)
        // Any method other than check leaves the reply marked not implemented, with a null result.
        val other = call("listen")
        assertFalse(other.implemented)
        assertNull(other.result)
    }

    @Test
    fun profileReportsAreLoggedAndBecomeTheResultCode() {
        val receiver = ProfileInstallReceiver()
        // Gives the receiver a pending result, so the codes passed to y can be set on it and read
        // back through resultCode.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        val adapter = ChannelAdapter(receiver, 0)
        adapter.y(1, null)
        assertEquals(1, receiver.resultCode)
        val failure = IOException("disk")
        // A code paired with an exception is logged at error level with that same exception
        // attached, and it still becomes the result code.
        adapter.y(7, failure)
        assertEquals(7, receiver.resultCode)
        // J adds a third entry of its own, at debug level.
        adapter.J()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertEquals(
            listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs.map { it.msg })
        assertSame(failure, logs[1].throwable)
    }

    @Test
    fun htmlErrorIsSentOverThePluginChannel() {
        val sent = ArrayList<Pair<String, Any?>>()
        // The lambda records each method and arguments pair; 3 is the job number that every
        // forwarded error is expected to carry.
        val job = I5.c_2(I5.b_2(S4.q_2 { method, arguments -> sent.add(method to arguments) }), 3)
        val adapter = ChannelAdapter(I5.e_2(job), 0)
        adapter.onHtmlError("bad tag")
        // A null error is still sent, with its error entry mapped to null rather than left out.
        adapter.onHtmlError(null)
        assertEquals(
            listOf("onHtmlError" to mapOf("error" to "bad tag", "job" to 3), "onHtmlError" to mapOf("error" to null, "job" to 3)),
            sent)
    }
}
