/*
 * Feeds a two-module XML configuration through ConfigurationManager.saveConfiguration and checks
 * the parsed modules. It then checks that XML which fails to parse throws IllegalStateException.
 * The in-memory model and the stored configuration must both stay as they were. The stored copy is
 * read back by building a second ConfigurationManager over the same preferences-backed data
 * source.
 */
package cz.evdero.datasms.managers

import android.content.Context
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.model.ModuleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every manager built in the test shares this preferences file, so a second manager sees what
     * the first one saved.
     */
    private val dataSource = SimpleLocalDataSource(context.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE))

    /**
     * The first module sets role, icon and a Czech name, while the second has only id, type and
     * url, so both a full and a minimal module are parsed.
     */
    private val xml = """
        <configuration><config>
          <module><id>kic</id><type>kicModule</type><url>https://kic.example/api</url><role>KIC</role><icon>clock</icon>
            <name><cs>Směny</cs></name></module>
          <module><id>zbx</id><type>zabbixModule</type><url>https://zabbix.example/</url></module>
        </config></configuration>
    """.trimIndent()

    @Test
    fun turnsXmlIntoModulesAndKeepsThemWhenNewOneDoesNotParse() {
        val manager = ConfigurationManager(context, dataSource)
        manager.saveConfiguration(xml, context.packageName)

        val modules = manager.configModel.modules
        assertEquals(listOf("kic", "zbx"), modules.map { it.id })
        // The type strings kicModule and zabbixModule are expected to become ModuleType.KIC and
        // ModuleType.ZABBIX.
        assertEquals(listOf(ModuleType.KIC, ModuleType.ZABBIX), modules.map { it.type })
        assertEquals("KIC", modules[0].role)
        assertEquals("Směny", modules[0].name.cs)
        assertEquals("https://zabbix.example/", manager.getZabbixServerURL())

        assertThrows(IllegalStateException::class.java) {
            // The closing tag matches no open element, so this document is not well-formed XML.
            manager.saveConfiguration("<configuration><config></module>", context.packageName)
        }
        assertEquals(modules, manager.configModel.modules)
        // the stored configuration is the last one that parsed
        assertEquals(modules, ConfigurationManager(context, dataSource).configModel.modules)
    }
}
