/*
 * Sets up process-wide services when the application starts: Hilt injects the fields, then
 * onCreate plants two Timber trees and starts the message manager's observer. The locale is
 * applied to the base context before anything else uses it, and applied again when the
 * configuration changes. The class is also the provider other components ask for UI settings,
 * server connection data and the WorkManager configuration. That configuration is built around the
 * injected HiltWorkerFactory, so workers can receive injected dependencies.
 */
package cz.evdero.datasms

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.core.di.modules.CoreConfigurationProvider
import cz.evdero.datasms.core.log.FileLogTree
import cz.evdero.datasms.core.managers.LocaleManager
import cz.evdero.datasms.core.tools.PhoneUtils
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.model.ConfigurationData
import cz.evdero.datasms.data.model.ConfigurationFactory
import cz.evdero.datasms.utils.Utils
import cz.evdero.datasms.zabbix.manager.ZabbixMessageManager
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Entry point of application, use [HiltAndroidApp] to integrate Hilt with application
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), CoreConfigurationProvider, ConfigurationFactory,
    Configuration.Provider {

    /**
     * For logging application to file
     */
    @Inject
    lateinit var mFileLogTree: FileLogTree

    /**
     * For handle messages and send informs about message to app
     */
    @Inject
    lateinit var mMessageManager: ZabbixMessageManager

    /**
     * Handed to WorkManager through workManagerConfiguration so that Hilt creates workers with
     * their dependencies.
     */
    @Inject
    lateinit var mWorkerFactory: HiltWorkerFactory

    override fun onCreate() {
        // super.onCreate performs the Hilt injection, so the lateinit fields below may only be
        // used after this call.
        super.onCreate()
        // Logging is set up before the message manager starts, so anything logged while it
        // registers reaches both trees.
        initLogger()
        initMessageManager()
    }

    private fun initMessageManager() {
        mMessageManager.registerMessageObserver()
    }

    override fun attachBaseContext(base: Context) {
        // initSystemLocale runs before the context is wrapped. The wrapped context returned by
        // setLocaleToContext, not base itself, becomes the application's base context, so
        // resources resolve in the chosen locale.
        LocaleManager.initSystemLocale()
        super.attachBaseContext(LocaleManager.setLocaleToContext(base))
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.setLocaleToContext(this)
    }

    private fun initLogger() {
        Timber.plant(Timber.DebugTree())
        Timber.plant(mFileLogTree)
        // Old files are pruned only after the file tree is planted, so this step can already log
        // to it.
        mFileLogTree.deleteOldLogFiles(9)

        // The template has one %s placeholder, and Timber fills it with the device-details block
        // passed as the second argument.
        Timber.i(
            """
    APPLICATION INFO:
    -----------------------------------------------------------
    app version: 8.0.35.13870_example
    build info:
     applicationId=com.example.messaging
 flavor=exampleAppExampleServer
 buildType=release
 debug=false
 refId=DSDataSMS_FCM
 serverUrl=https://sms-server.example:443/v2

    MOBILE DEVICE INFO: %s
    """.trimIndent(),
            """
     ${PhoneUtils.getDeviceDetails()}
     -----------------------------------------------------------
     """.trimIndent()
        )
    }

    /**
     * Declare basic settings for application and client-core
     */
    override fun getCoreUISettings(): UISettings = UISettings.Builder()
        .setEncryptDatabase(false)
        .setNotificationActivityReceiver(ChatActivity::class.java, "conversation_id")
        .setNotificationIconDrawable(R.drawable.ic_notification)
        .setClientVersion("8.0.35.13870_example")
        .setSMSManagerType(UISettings.SEND_SMS_BY_INTENT)
        .setAttachmentPath(File("$filesDir/attachments"))
        .showConnectionSettings(false)
        .build()

    /**
     * Declare configuration for connecting to Server
     */
    override fun getConfigurationData(): ConfigurationData = ConfigurationData(
        1,
        "https://sms-server.example:443/v2",
        null,
        "DSDataSMS_FCM",
        "8.0.35.13870_example",
        null,
        false
    )

    /**
     * Communication certificate read from raw resources
     */
    private val communicationCertificate: String?
        get() {
            val inputStream = applicationContext.resources.openRawResource(R.raw.cert)
            return Utils.convertStreamToString(inputStream)
        }

    /**
     * Custom WorkManager configuration that provide HiltWorkerFactory to work with injected values
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(mWorkerFactory)
            .build()
}
