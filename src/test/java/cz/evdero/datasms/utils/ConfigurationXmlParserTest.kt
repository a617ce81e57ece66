/*
 * Feeds ConfigurationXmlParser an XML document that holds one general config and two application
 * configs. It checks that parsing for DataSMS merges the general modules with that application's
 * modules, and skips the Other application's config and any module of unknown type. It also checks
 * that null input gives an empty config and that a parse error is thrown to the caller.
 */
package cz.evdero.datasms.utils

import cz.evdero.datasms.model.ModuleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationXmlParserTest {

    /**
     * Module b appears in both the general config and the DataSMS config with different types, and
     * x has a type that ModuleType cannot map.
     */
    private val xml = """
        <configuration>
          <config>
            <module><id>a</id><type>webModule</type><url>http://web</url><role>WEB</role>
              <name><cs>Web</cs><en>Web EN</en></name></module>
            <module><id>b</id><type>zabbixModule</type><url>http://zabbix</url></module>
            <module><id>x</id><type>unknownModule</type></module>
          </config>
          <config application_name="DataSMS">
            <module><id>b</id><type>kicModule</type><url>http://kic</url>
              <ocpApimSubscriptionKeyKICRestService>key1</ocpApimSubscriptionKeyKICRestService></module>
            <module><id>c</id><type>webModule</type><url>http://c</url></module>
          </config>
          <config application_name="Other">
            <module><id>o</id><type>webModule</type></module>
          </config>
        </configuration>
    """.trimIndent()

    @Test
    fun applicationConfigOverridesGeneralAndOthersAreSkipped() {
        val modules = ConfigurationXmlParser.parse(xml, "DataSMS").modules
        // The order is a and b from the general config, with b keeping its place even though the
        // DataSMS entry replaced it, then c; x and the Other config's o are absent.
        assertEquals(listOf("a", "b", "c"), modules.map { it.id })
        assertEquals(ModuleType.KIC, modules[1].type)
        assertEquals("key1", modules[1].ocpApimSubscriptionKeyKICRestService)
        assertEquals("Web EN", modules[0].name.getLocaleName("en"))
        // A locale that the name lacks gives the cs text in this document.
        assertEquals("Web", modules[0].name.getLocaleName("de"))
        assertNull(modules[2].ocpApimSubscriptionKeyKICRestService)
    }

    @Test
    fun emptyInputGivesEmptyConfig() {
        assertTrue(ConfigurationXmlParser.parse(null, "DataSMS").modules.isEmpty())
    }

    @Test(expected = org.xmlpull.v1.XmlPullParserException::class)
    fun brokenXmlIsRethrown() {
        ConfigurationXmlParser.parse("<configuration><config></module></configuration>", "DataSMS")
    }
}
