/*
 * Binds RegistrationManager to RegistrationManagerImpl, so injecting the interface yields the
 * implementation.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.RegistrationManager
import cz.evdero.datasms.core.managers.RegistrationManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Manažer registrace DataSMS v UMS serveru
 */
@Module
interface RegistrationManagerModule {
    /**
     * Unscoped binding; its lifetime follows the implementation's own scope, if any.
     */
    @Binds
    fun bindRegistrationManager(registrationManager: RegistrationManagerImpl): RegistrationManager
}
