/*
 * Holds the conversation id for the chat screen and a one-shot flag that suppresses scrolling
 * once. Reading conversationId before init throws, because it is lateinit.
 */
package cz.evdero.datasms.activities.chat

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor() : ViewModel() {

    lateinit var conversationId: String
        private set

    fun init(conversationId: String) {
        this.conversationId = conversationId
    }

    /**
     * Jednorazove vypnuti scrollovani; po precteni hodnoty false se opet nastavi na true
     */
    private var mScrollingEnabled: Boolean = true

    val isScrollingEnabled: Boolean
        get() {
            // Reading the property consumes a pending disable. The first read after
            // disableScrolling returns false, and every later read returns true until the next
            // call.
            if(!mScrollingEnabled) {
                mScrollingEnabled = true
                return false
            }
            return true
        }

    fun disableScrolling() {
        mScrollingEnabled = false
    }
}
