/*
 * Runs one "check" call through a ChannelAdapter wrapped in another ChannelAdapter, both kind 0,
 * on a Robolectric device whose active network has Wi-Fi with internet. It prints the reply's
 * result instead of asserting it.
 */
package app.adapter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A caller's "check" call on a device whose active network has Wi-Fi and internet. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun check() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the network the shadow manager reports as active, so
        // the call sees them through activeNetwork.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val reply = R4.k()
        // MessagingJobsTest asserts that this same nesting, in this network state, answers
        // listOf("wifi").
        ChannelAdapter(ChannelAdapter(manager, 0), 0).onMethodCall(S4.n_2("check"), reply)
        println(reply.result)
    }
}
