/*
 * Shows a web page in a WebView for the URL in the intent's "url" extra, and closes at once if
 * that extra is missing or blank. Back presses walk the WebView history before closing, and the
 * menu offers reload and up. HTTP authentication challenges are answered through a login dialog
 * that either passes the entered credentials to the handler or cancels the request. The WebView is
 * paused and resumed together with the activity.
 */
package cz.evdero.datasms.activities.openWeb

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivityOpenWebBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class OpenWebActivity : Hilt_OpenWebActivity() {
    private lateinit var binding: ActivityOpenWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Trimming first means a whitespace-only extra such as "  " becomes empty and is rejected
        // below.
        val url = intent.getStringExtra("url")?.trim()

        if (url.isNullOrEmpty()) {
            Timber.e("Neni vyplenena URL adresa")
            finish()
            // Stops the rest of setup from running without a URL. An activity finished inside
            // onCreate goes straight to onDestroy, so onResume and onPause never touch the unset
            // binding.
            return
        }

        binding = ActivityOpenWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        displayHomeAsUpEnabled()

        // Enabled from the start, so it takes every back press: it steps back through pages and
        // finishes only when no history is left.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    finish()
                }
            }
        })

        binding.webview.webViewClient = object : WebViewClient() {
            // Runs for each HTTP auth challenge and builds a fresh dialog for it. Every way out of
            // the dialog (login, cancel or dismissal) ends in either proceed or cancel on the
            // handler.
            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                Timber.d("Požadavek na zobrazení dialogu pro autentizaci")

                val layoutInflater = LayoutInflater.from(this@OpenWebActivity)
                // No parent is given because the dialog attaches the view itself through setView.
                val view = layoutInflater.inflate(R.layout.auth_dialog, null)

                val etUsername = view.findViewById<EditText>(R.id.username_input)
                val etPassword = view.findViewById<EditText>(R.id.password_input)

                val builder = AlertDialog.Builder(this@OpenWebActivity)
                    .setTitle(getString(R.string.dialog_label_authentication))
                    .setMessage(getString(R.string.dialog_message_authentication))
                    .setView(view)

                builder.setPositiveButton(getString(R.string.dialog_button_login)) { _, _ ->
                    val username = etUsername.text.toString()
                    val password = etPassword.text.toString()

                    handler.proceed(username, password)
                }
                builder.setNegativeButton(getString(R.string.dialog_button_cancel)) { _, _ ->
                    handler.cancel()
                }

                // The builder is not set as non-cancelable, so dismissing the dialog another way
                // cancels the auth request.
                builder.setOnCancelListener { handler.cancel() }
                builder.show()

                Timber.d("Zobrazuji dialog pro autentizaci")
            }
        }

        // JavaScript and the client are set up before loadUrl, so the first page already loads
        // with both in place.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.web_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_reload -> {
                binding.webview.reload()
                true
            }
            // Up finishes the activity outright and does not use the WebView history, unlike the
            // back press.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getActivityTitle(): String {
        // A caller-supplied "activityTitle" extra takes priority; otherwise the default title
        // string is used.
        return intent.getStringExtra("activityTitle") ?: getString(R.string.open_web_activity_title)
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onPause() {
        // Pausing happens before the superclass call, the mirror of onResume, which resumes the
        // WebView after it.
        binding.webview.onPause()
        super.onPause()
    }
}
