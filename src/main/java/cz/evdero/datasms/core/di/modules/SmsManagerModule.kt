package cz.evdero.datasms.core.di.modules

import android.content.Context
import cz.evdero.datasms.core.managers.SmsManager
import cz.evdero.datasms.core.managers.SmsManagerIntentImpl
import cz.evdero.datasms.core.managers.SmsManagerTelephonyImpl
import cz.evdero.datasms.core.tools.UISettings
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * SMS manažeři
 */
@Module
class SmsManagerModule {

    /**
     * Podle aktivního provideru v konfiguraci se vytvoří buď manažér přes SMS Telephony API,
     * nebo přes zprávy.
     */
    @Provides
    @Singleton
    fun provideSmsManager(@ApplicationContext context: Context, uiSettings: UISettings): SmsManager {
        // The type is read once; because the result is a singleton, changing the setting takes
        // effect only in a new component.
        return when(uiSettings.smsManagerType) {
            // The intent-based manager needs no context.
            UISettings.SEND_SMS_BY_INTENT -> SmsManagerIntentImpl()
            // The Telephony API manager; any other value fails injection at startup.
            UISettings.SEND_SMS_BY_TELEPHONY_MANAGER -> SmsManagerTelephonyImpl(context)
            else -> throw IllegalStateException("Neznamy typ manageru!")
        }
    }

}
