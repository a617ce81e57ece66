/*
 * Binds UMSNotificationManager to UMSNotificationManagerImpl, using an abstract class, which
 * Dagger accepts for @Binds just like an interface.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.core.managers.UMSNotificationManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Manažer pro pravidelné notifikace UMS serveru
 */
@Module
abstract class UMSNotificationModule {
    /**
     * The implementation must itself be constructible by Dagger for this binding to resolve.
     */
    @Binds
    abstract fun bindNotificationManager(notificationManager: UMSNotificationManagerImpl): UMSNotificationManager
}
