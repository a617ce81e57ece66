/*
 * Binds PhonebookContactManager to PhonebookContactManagerImpl, so any class that injects the
 * interface receives the Dagger-constructed implementation.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.PhonebookContactManager
import cz.evdero.datasms.core.managers.PhonebookContactManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Manažer správy kontaktů z telefonního seznamu
 */
@Module
interface PhonebookContactModule {
    /**
     * Unscoped binding, so any scope comes from the implementation class.
     */
    @Binds
    fun bindPhonebookContactManager(phonebookContactManager: PhonebookContactManagerImpl): PhonebookContactManager
}
