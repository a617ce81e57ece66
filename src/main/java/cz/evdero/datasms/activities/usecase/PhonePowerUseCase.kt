/*
 * Opens a settings screen where the user can exempt the app from background or autostart
 * restrictions. openSettings asks getCallableIntent for the first entry of a fixed list of
 * vendor-specific explicit intents that the package manager can resolve. If none resolves, it
 * falls back to this app's details screen, and when that does not resolve either, to the general
 * settings screen. Resolution uses the application context, while launching uses the caller's
 * context. A failed launch is logged and reported to the user with a toast instead of propagating.
 */
package cz.evdero.datasms.activities.usecase

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import cz.evdero.datasms.core.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PhonePowerUseCase @Inject constructor(@ApplicationContext private val mAppContext: Context) {

    fun openSettings(context: Context) {
        // Otevření aktivity správce baterie
        val intent = getCallableIntent() ?: Intent(Settings.ACTION_SETTINGS)

        // Resolving does not guarantee launching: for example, an activity that resolves but is
        // not exported makes startActivity throw a SecurityException, which the catch below
        // handles.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Otevreni aktivity s nastavenim se nezdarilo. Provedte nastaveni rucne.")
            Toast.makeText(context, R.string.error_open_protected_settings, Toast.LENGTH_LONG).show()
        }
    }

    // Vrací volatelný intent na otevření aktivity
    private fun getCallableIntent(): Intent? {

        // Vyzkouší všechny aktivity a vyhledá zda je některá volatelná
        for (intent in POWERMANAGER_INTENTS) {
            // List order is the priority: the first resolving entry wins, so for a package with
            // two entries the later one is tried only if the earlier class is absent.
            if (isIntentCallable(intent)) {
                Timber.d("Volatelny intent %s", intent.component)
                return intent
            }
        }

        // Není podporované ani jedno ROM od známých výrobců.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", mAppContext.packageName, null)
        )

        return if (isIntentCallable(intent)) intent else null
    }

    // Vrací, zda je možné intentem otevřít aktivitu
    private fun isIntentCallable(intent: Intent) =
        intent.resolveActivityInfo(mAppContext.packageManager, PackageManager.MATCH_DEFAULT_ONLY) !=
                null


    /**
     * Built once for the class; each Intent carries only an explicit component, and one entry also
     * carries a data URI, chained because setData returns the same Intent.
     */
    companion object {
        // Seznam aktivit pro otevření nastavení specifické pro výrobce telefonu
        private val POWERMANAGER_INTENTS = listOf(
                getPowerManagerIntent("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                getPowerManagerIntent("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"),
                getPowerManagerIntent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"),
                getPowerManagerIntent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
                getPowerManagerIntent("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                getPowerManagerIntent("com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                getPowerManagerIntent("com.oppo.safe",
                    "com.oppo.safe.permission.startup.StartupAppListActivity"),
                getPowerManagerIntent("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                getPowerManagerIntent("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
                getPowerManagerIntent("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                getPowerManagerIntent("com.asus.mobilemanager",
                    "com.asus.mobilemanager.entry.FunctionActivity")
                    .setData(
                        Uri.parse("mobilemanager://function/entry/AutoStart")
                    ),

                getPowerManagerIntent("com.asus.mobilemanager",
                    "com.asus.mobilemanager.autostart.AutoStartActivity")
            )

        // Vrací intent s parametry
        private fun getPowerManagerIntent(packagePath: String, classPath: String): Intent {
            return Intent().apply {       // apply vrací objekt
                // Setting a component makes the intent explicit, so resolution succeeds only when
                // that exact package and class are installed.
                component = ComponentName(packagePath, classPath)
            }
        }
    }
}
