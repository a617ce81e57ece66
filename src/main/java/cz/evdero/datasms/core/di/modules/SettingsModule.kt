/*
 * Binds SettingsManager to SettingsManagerImpl, so callers depend only on the interface.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.SettingsManager
import cz.evdero.datasms.core.managers.SettingsManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Správce nastavení objektů
 */
@Module
interface SettingsModule {

    /**
     * Unscoped; any scope comes from SettingsManagerImpl itself.
     */
    @Binds
    fun bindSettingsManager(settingsService: SettingsManagerImpl): SettingsManager

}
