/*
 * Hilt module that makes Dagger inject ConversationManagerImpl wherever ConversationManager is
 * requested, without writing a provider method.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.managers.ConversationManager
import cz.evdero.datasms.core.managers.ConversationManagerImpl

import dagger.Binds
import dagger.Module

@Module
interface ConversationManagerModule {
    @Binds
    fun bindConversationManager(conversationManagerImpl: ConversationManagerImpl): ConversationManager
}
