/*
 * Holds an immutable snapshot of the about screen's log-sending flags, with a builder so callers
 * can change one flag while copying the rest.
 */
package cz.evdero.datasms.activities.about

class AboutUiState(
    val isLogFileSending: Boolean,
    val isLogFileSendingEnabled: Boolean,
    val isLogFileSendingError: Boolean,
) {
    /**
     * Copies every flag into a fresh builder; for example, (sending=false, enabled=true,
     * error=true) with only setIsLogFileSending(true) builds (true, true, true).
     */
    fun toBuilder(): BUILDER {
        return BUILDER()
            .setIsLogFileSending(isLogFileSending)
            .setIsLogFileSendingEnabled(isLogFileSendingEnabled)
            .setIsLogFileSendingError(isLogFileSendingError)
    }

    /**
     * Every flag defaults to false; each setter returns the same builder for chaining, and build
     * can be called repeatedly.
     */
    class BUILDER() {
        private var isLogFileSending = false
        private var isLogFileSendingEnabled = false
        private var isLogFileSendingError = false

        fun setIsLogFileSending(isLogFileSending: Boolean): BUILDER {
            this.isLogFileSending = isLogFileSending
            return this
        }

        fun setIsLogFileSendingEnabled(isLogFileSendingEnabled: Boolean): BUILDER {
            this.isLogFileSendingEnabled = isLogFileSendingEnabled
            return this
        }

        fun setIsLogFileSendingError(isLogFileSendingError: Boolean): BUILDER {
            this.isLogFileSendingError = isLogFileSendingError
            return this
        }

        fun build(): AboutUiState {
            return AboutUiState(isLogFileSending, isLogFileSendingEnabled, isLogFileSendingError)
        }
    }
}
