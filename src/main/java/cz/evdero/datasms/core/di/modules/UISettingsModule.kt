/*
 * Provides one UISettings per component, taken from the application object rather than built here.
 */
package cz.evdero.datasms.core.di.modules

import android.content.Context
import cz.evdero.datasms.core.tools.UISettings
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Správce uživetelských nastavení
 */
@Module
class UISettingsModule {
    /**
     * Získání uživatelských nastavení z aplikace
     */
    @Provides
    @Singleton
    fun provideUiSettings(@ApplicationContext app: Context): UISettings {
        // The application context must implement CoreConfigurationProvider; otherwise this cast
        // throws ClassCastException when UISettings is first requested.
        return (app as CoreConfigurationProvider).getCoreUISettings()
    }

}
