/*
 * Keeps role names in a string set stored in the injected SharedPreferences and answers permission
 * checks by membership tests on it; setRoles replaces the whole set, then emits RolesChanged on
 * eventFlow so observers can re-read.
 */
package cz.evdero.datasms.core.managers

import android.content.SharedPreferences

import cz.evdero.datasms.data.delegate.getDelegates

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

@Singleton
class RolesLocalDataSource @Inject constructor(
  sharedPreferences: SharedPreferences
) {

  companion object {

    private const val ROLE_CAN_CREATE_CONVERSATION = "CAN_CREATE_CONVERSATION"
    private const val ROLE_MODULE_ENABLED = "_MODULE_ENABLED"
  }

  private var _roles by sharedPreferences.getDelegates().stringSet(key = "ROLES_KEY")

  private val _eventFlow = MutableSharedFlow<RolesEvent>()
  val eventFlow: SharedFlow<RolesEvent> = _eventFlow.asSharedFlow()

  fun setRoles(roles: Set<String>) {
    Timber.d("Nastaveni seznamu roli: %s", roles.toString())
    _roles = roles.toSet()
    // The flow has no replay or buffer, so emit waits until every current collector takes the
    // event and runBlocking blocks the caller that long; with no collectors the event is dropped.
    runBlocking {
      _eventFlow.emit(RolesEvent.RolesChanged)
    }
  }

  fun canCreateConversation(): Boolean {
    return _roles.contains(ROLE_CAN_CREATE_CONVERSATION)
  }

  fun canSendAttachments(): Boolean {
    return canCreateConversation()
  }

  fun isModuleEnabled(role: String): Boolean {
    // A module counts as enabled when the set holds its name plus the suffix, e.g. "CHAT" is
    // checked as "CHAT_MODULE_ENABLED".
    return _roles.contains(role + ROLE_MODULE_ENABLED)
  }
}
