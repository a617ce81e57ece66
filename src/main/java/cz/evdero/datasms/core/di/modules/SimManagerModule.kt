/*
 * Binds SimManager to SimManagerImpl for injection through the interface.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.SimManager
import cz.evdero.datasms.core.managers.SimManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Správce přístupu do SIM
 */
@Module
interface SimManagerModule {

    /**
     * Unscoped binding; the implementation decides any scope.
     */
    @Binds
    fun bindSimManager(simManager: SimManagerImpl): SimManager
}
