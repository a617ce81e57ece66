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
     * The method name does not match the bound type, but Dagger binds by the parameter and return
     * types.
     */
    @Binds
    fun bindApplicationManager(phonebookContactManager: PhonebookContactManagerImpl): PhonebookContactManager
}
