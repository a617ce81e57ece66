/*
 * Contract for supplying the core module's UISettings object.
 */
package cz.evdero.datasms.core.di.modules

import cz.evdero.datasms.core.tools.UISettings

interface CoreConfigurationProvider {
    fun getCoreUISettings(): UISettings
}
