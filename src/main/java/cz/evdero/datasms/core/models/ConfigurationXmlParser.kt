/*
 * Turns an XML string into one flat settings map for a given application. The pull parser walks
 * the events once. Each Config element opens a fresh map keyed by its application_name attribute,
 * or by the default key when the attribute is absent. Each closing child element inside that block
 * stores its element name against the last text seen. After parsing, the default block and the
 * block named appName are merged, with the application's values winning. Any failure is logged and
 * rethrown wrapped in a new Exception.
 */
package cz.evdero.datasms.core.models

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import timber.log.Timber
import java.io.ByteArrayInputStream

object ConfigurationXmlParser {

    /**
     * Key under which a Config element without application_name is stored, and the base that each
     * application's settings are merged onto.
     */
    private const val DEFAULT_CONFIG = "default.config"

    @Throws(Exception::class)
    fun parse(value: String, appName: String): Map<String, String>? {
        // Empty input returns an empty map rather than null, unlike a document with neither a
        // default nor a matching block, which yields null.
        if (value.isEmpty()) {
            Timber.w("Value neni definovano. Bude vracen nulovy objekt")
            return emptyMap()
        }
        Timber.d("Start parsovani konfigurace aplikace %s", appName)
        try {
            ByteArrayInputStream(value.toByteArray(Charsets.UTF_8)).use { inputStream ->
                val configMap = mutableMapOf<String, MutableMap<String, String>>()
                val parser = Xml.newPullParser()
                // With namespace processing off, prefixed element names are kept as written and
                // become the map keys.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputStream, null)

                var currentAppName: String? = null
                var currentConfig: MutableMap<String, String>? = null
                var text: String? = null

                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            text = null
                            // The tag match ignores case, so config and CONFIG also open a block;
                            // child elements met outside any block are ignored because
                            // currentConfig is null then.
                            if (parser.name.equals("Config", ignoreCase = true)) {
                                currentAppName = parser.getAttributeValue(null, "application_name") ?: DEFAULT_CONFIG
                                currentConfig = HashMap()

                                Timber.d("Vytvarim novy Config model s appName: %s", currentAppName)
                            }
                        }

                        XmlPullParser.TEXT -> {
                            // Holds the most recent text node since the last start tag, so an
                            // element closing with no text of its own stores nothing.
                            text = parser.text
                        }

                        XmlPullParser.END_TAG -> {
                            if (parser.name.equals("Config", ignoreCase = true)) {
                                // A block whose application_name is an empty string is dropped,
                                // and a later block with the same name replaces an earlier one
                                // whole rather than merging with it.
                                if (currentAppName != null && currentAppName.isNotEmpty() && currentConfig != null) {
                                    Timber.d("Ukladam appName:" + currentAppName + ", model: " + currentConfig)
                                    configMap[currentAppName] = currentConfig!!
                                }
                                currentAppName = null
                                currentConfig = null
                            } else if (currentConfig != null && text != null && text.isNotEmpty()) {
                                Timber.d("Setuji %s: %s", parser.name, text)
                                currentConfig?.put(parser.name, text)
                            }
                        }
                    }
                    eventType = parser.next()
                }
                val defaultConfig = configMap[DEFAULT_CONFIG]
                val mergedConfig = mergeConfigurations(defaultConfig, configMap[appName])
                Timber.d("Konecna konfigurace: %s", mergedConfig)
                return mergedConfig
            }
        } catch (e: Exception) {
            Timber.e(e, "Chyba pri parsovani XML")
            throw Exception(e)
        }
    }

    /**
     * Merges by copying appConfig into defaultConfig, so the default map itself is changed and
     * returned. Example: default {a=1, b=2} and app {b=3} give {a=1, b=3}. If only one side exists
     * it is returned as is; if neither exists, the result is null.
     */
    fun mergeConfigurations(defaultConfig: MutableMap<String, String>?, appConfig: MutableMap<String, String>?): MutableMap<String, String>? {
        Timber.d("Merguji %s s %s", defaultConfig, appConfig)
        if (defaultConfig == null) {
            return appConfig
        }
        if (appConfig == null) {
            return defaultConfig
        }
        defaultConfig.putAll(appConfig)
        return defaultConfig
    }
}
