/*
 * Runs a single Robolectric test that inflates each listed view binding through a host
 * AppCompatActivity. Every failure is collected with its layout name and the root cause, and all
 * of them are reported in one assertion instead of stopping at the first. @Config sets the plain
 * Application class, so no Application subclass named in the manifest is created for the test.
 */
package cz.evdero.datasms.databinding

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cz.evdero.datasms.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates every committed binding against the resources, so a view that is missing or of
 * another class than its binding casts to fails. The layouts are inflated in an activity on the
 * app theme, because a FragmentContainerView naming a fragment inflates only in a FragmentActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    /**
     * The theme is set before super.onCreate, so theme attributes referenced by the layouts
     * resolve through this activity's inflater.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflates() {
        // Only create() is run; the activity serves as a themed context and as a fragment host and
        // never sets content.
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val inflater = LayoutInflater.from(activity)
        // Each entry is a lambda, so every inflation runs separately inside runCatching below. A
        // new layout needs its own entry here, keyed by the name that appears in failure messages.
        val bindings: Map<String, () -> ViewBinding> = mapOf(
            "activity_about" to { ActivityAboutBinding.inflate(inflater) },
            "activity_attachment" to { ActivityAttachmentBinding.inflate(inflater) },
            "activity_chat" to { ActivityChatBinding.inflate(inflater) },
            "activity_dashboard" to { ActivityDashboardBinding.inflate(inflater) },
            "activity_incident_detail" to { ActivityIncidentDetailBinding.inflate(inflater) },
            "activity_invitation" to { ActivityInvitationBinding.inflate(inflater) },
            "activity_kic" to { ActivityKicBinding.inflate(inflater) },
            "activity_open_web" to { ActivityOpenWebBinding.inflate(inflater) },
            "activity_registration" to { ActivityRegistrationBinding.inflate(inflater) },
            "activity_select_contact" to { ActivitySelectContactBinding.inflate(inflater) },
            "activity_settings" to { ActivitySettingsBinding.inflate(inflater) },
            "activity_shift_list" to { ActivityShiftListBinding.inflate(inflater) },
            "activity_zabbix" to { ActivityZabbixBinding.inflate(inflater) },
            "activity_zabbix_message_detail" to { ActivityZabbixMessageDetailBinding.inflate(inflater) },
            "auth_dialog" to { AuthDialogBinding.inflate(inflater) },
            "fragment_bulk_settings" to { FragmentBulkSettingsBinding.inflate(inflater) },
            "fragment_event_list" to { FragmentEventListBinding.inflate(inflater) },
            "fragment_incident_list" to { FragmentIncidentListBinding.inflate(inflater) },
            "fragment_registration" to { FragmentRegistrationBinding.inflate(inflater) },
            "fragment_registration_url" to { FragmentRegistrationUrlBinding.inflate(inflater) },
            "fragment_shift_list" to { FragmentShiftListBinding.inflate(inflater) },
            "fragment_worker" to { FragmentWorkerBinding.inflate(inflater) },
            "item_attachment" to { ItemAttachmentBinding.inflate(inflater) },
            "item_chat" to { ItemChatBinding.inflate(inflater) },
            "item_contact" to { ItemContactBinding.inflate(inflater) },
            "item_conversation" to { ItemConversationBinding.inflate(inflater) },
            "item_event" to { ItemEventBinding.inflate(inflater) },
            "item_incident" to { ItemIncidentBinding.inflate(inflater) },
            "item_shift" to { ItemShiftBinding.inflate(inflater) },
            "item_zabbix_message" to { ItemZabbixMessageBinding.inflate(inflater) },
            // the two <merge> layouts inflate into a parent
            "layout_error_text_view" to { LayoutErrorTextViewBinding.inflate(inflater, FrameLayout(activity)) },
            "progress_layout" to { ProgressLayoutBinding.inflate(inflater) },
            "receive_message" to { ReceiveMessageBinding.inflate(inflater) },
            "registration_guidelines" to { RegistrationGuidelinesBinding.inflate(inflater, ConstraintLayout(activity)) },
            "registration_text" to { RegistrationTextBinding.inflate(inflater) },
            "send_message" to { SendMessageBinding.inflate(inflater) },
        )
        // generateSequence follows the cause chain and last() takes the innermost exception, so a
        // wrapped ClassCastException is reported rather than its wrapper.
        val failures = bindings.mapNotNull { (layout, inflate) ->
            runCatching { inflate() }.exceptionOrNull()
                ?.let { e -> "$layout: ${generateSequence(e) { it.cause }.last()}" }
        }
        // The joined failures form the assertion message, so one run lists every broken layout.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
