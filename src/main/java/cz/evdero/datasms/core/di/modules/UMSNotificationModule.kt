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
     * The name refers to a worker factory, but the binding provides UMSNotificationManager.
     */
    @Binds
    abstract fun bindChildWorkerFactory(notificationManager: UMSNotificationManagerImpl): UMSNotificationManager
}
