/*
 * Hilt module that makes Dagger inject ApplicationManagerImpl wherever ApplicationManager is
 * requested, without writing a provider method.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.ApplicationManager
import cz.evdero.datasms.core.managers.ApplicationManagerImpl

import dagger.Binds
import dagger.Module

@Module
interface ApplicationModule {
    @Binds
    fun bindApplicationManager(applicationManagerIml: ApplicationManagerImpl): ApplicationManager
}
