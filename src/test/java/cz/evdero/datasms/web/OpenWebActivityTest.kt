/*
 * Starts OpenWebActivity with a URL and a title in its intent, then uses Robolectric's WebView
 * shadow to check several things. The page must be loaded and titled, and the reload menu item
 * must reload it. The HTTP authentication dialog must pass typed credentials on, or cancel the
 * request when its negative button or Back dismisses it.
 */
package cz.evdero.datasms.web

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.widget.EditText
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.openWeb.OpenWebActivity
import cz.evdero.datasms.stubs.idleMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class OpenWebActivityTest {

    /** What the activity hands on to the WebView's pending authentication. */
    private class RecordingAuthHandler : HttpAuthHandler() {
        /**
         * Each proceed or cancel is appended in order, so a test sees exactly which answers the
         * activity gave and how many.
         */
        val calls = mutableListOf<String>()
        override fun proceed(username: String, password: String) { calls += "proceed $username:$password" }
        override fun cancel() { calls += "cancel" }
    }

    @Test
    fun webModuleLoadsItsUrlReloadsAndPassesTypedCredentials() {
        val url = "http://127.0.0.1:9/portal/"
        val intent = Intent(RuntimeEnvironment.getApplication(), OpenWebActivity::class.java)
            .putExtra("url", url).putExtra("activityTitle", "Portál")
        val activity = Robolectric.buildActivity(OpenWebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        val web = shadowOf(webView)
        assertEquals(url, web.lastLoadedUrl)
        assertEquals("Portál", activity.title)

        // The click goes through the activity's options-item handling, and the shadow counts the
        // reload calls.
        shadowOf(activity).clickMenuItem(R.id.menu_item_reload)
        assertEquals(1, web.reloadInvocations)

        // Plays one authentication round. The WebViewClient gets a request with a fresh recording
        // handler, then the dialog it shows is filled in and the given button is clicked. The main
        // looper is idled so that any posted handling runs before the handler's calls are
        // returned.
        fun authenticate(button: Int, login: String = "", password: String = ""): List<String> {
            val handler = RecordingAuthHandler()
            web.webViewClient.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Portal")
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.username_input).setText(login)
            dialog.findViewById<EditText>(R.id.password_input).setText(password)
            dialog.getButton(button).performClick()
            idleMain()
            return handler.calls
        }
        assertEquals(listOf("proceed jan.novak:tajne heslo"), authenticate(DialogInterface.BUTTON_POSITIVE, "jan.novak", "tajne heslo"))
        // The negative button cancels the request even when both fields are filled in.
        assertEquals(listOf("cancel"), authenticate(DialogInterface.BUTTON_NEGATIVE, "x", "y"))
        // closed with Back, the page is not left waiting
        val handler = RecordingAuthHandler()
        web.webViewClient.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Portal")
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        idleMain()
        assertEquals(listOf("cancel"), handler.calls)
    }
}
