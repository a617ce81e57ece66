/*
 * Binds MobileContactManager to MobileContactManagerImpl, so injecting the interface yields the
 * implementation class.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.MobileContactManager
import cz.evdero.datasms.core.managers.MobileContactManagerImpl
import dagger.Binds
import dagger.Module

@Module
interface MobileContactManagerModule {

    @Binds
    fun bindMobileContactManager(
        mobileContactManager: MobileContactManagerImpl
    ): MobileContactManager

}
