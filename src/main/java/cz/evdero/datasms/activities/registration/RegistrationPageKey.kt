/*
 * Registration wizard pages, whose declaration order is the order shown in the pager.
 */
package cz.evdero.datasms.activities.registration

enum class RegistrationPageKey {
    PAGE_WELCOME,
    PAGE_PROTECTED_SETTINGS,
    PAGE_CONNECTION_SETTINGS,
    PAGE_CHECK_IDENTITY,
    PAGE_FINISH;

    companion object {
        /**
         * Passing false gives the four remaining pages, with their order kept.
         */
        fun toList(showConnectionSettings: Boolean): List<RegistrationPageKey> {
            val list = entries.toMutableList()
            if (!showConnectionSettings) {
                list.remove(PAGE_CONNECTION_SETTINGS)
            }
            return list.toList()
        }
    }
}
