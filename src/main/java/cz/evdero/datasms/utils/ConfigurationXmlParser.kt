/*
 * Turns an XML configuration string into a ConfigModel, keeping only config elements that have no
 * application_name attribute or whose application_name equals the given appName. parse walks the
 * document with one pull parser and hands each selected config start tag to parseConfig.
 * parseConfig reads forward on that same parser up to the matching end tag and returns the modules
 * it built. The results pile up through mergeConfigs in two buckets, general and
 * application-specific, and the application bucket is finally merged over the general one. Every
 * helper depends on the shared parser's current position, so the order of calls matters.
 */
package cz.evdero.datasms.utils

import cz.evdero.datasms.model.ConfigModel
import cz.evdero.datasms.model.ConfigurationModuleModel
import cz.evdero.datasms.model.LocalizationNames
import cz.evdero.datasms.model.ModuleType
import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

/**
 * Parser pro XML konfigurace aplikace.
 * Parsuje XML formát konfigurace obsahující definici modulů a jejich lokalizací.
 */
object ConfigurationXmlParser {
    
    /**
     * Parsuje XML konfiguraci a vrátí ConfigModel.
     * 
     * Synthetizuje konfiguraci tak, že:
     * - Načte config elementy s `application_name` atributem == konfigurovaný název aplikace (prioritní)
     * - Pokud nemají, použije obecné config elementy (záložní)
     * - Pokud existují obojí, spojí je
     * 
     * @param xml XML string obsahující konfiguraci
     * @param appName Konfigurovaný název aplikace
     * @return ConfigModel nebo prázdný objekt, pokud není hodnota definována
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(xml: String?, appName: String): ConfigModel {
        // Null and empty input both give an empty ConfigModel without touching the parser.
        if (xml.isNullOrEmpty()) {
            Timber.w("Hodnota není definována. Bude vrácen prázdný objekt")
            return ConfigModel()
        }
        
        Timber.d("Start parsování konfigurace aplikace %s", appName)
        
        return try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces off, getAttributeValue(null, "application_name") matches the
            // attribute by its literal name.
            factory.isNamespaceAware = false
            val parser = factory.newPullParser()
            parser.setInput(StringReader(xml))
            
            var generalConfig: ConfigModel? = null
            var applicationConfig: ConfigModel? = null
            
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (name.equals("config", ignoreCase = true)) {
                            val applicationName = parser.getAttributeValue(null, "application_name")
                            when {
                                // Obecný config element (bez application_name atributu)
                                applicationName == null -> {
                                    // Several general config elements build up in order, so a
                                    // later element's module replaces an earlier one with the same
                                    // id.
                                    val config = parseConfig(parser, applicationName)
                                    generalConfig = mergeConfigs(generalConfig ?: ConfigModel(), config)
                                }
                                // Config element pro konfigurovanou aplikaci
                                applicationName == appName -> {
                                    // The comparison is exact and case-sensitive, unlike the
                                    // tag-name checks, which ignore case.
                                    val config = parseConfig(parser, applicationName)
                                    applicationConfig = mergeConfigs(applicationConfig ?: ConfigModel(), config)
                                }
                                // Config element pro jinou aplikaci - přeskočit
                                else -> {
                                    skipTag(parser)
                                }
                            }
                        } else if (parser.depth == 1) {
                            // Přeskočit nežádoucí elementy na nejvyšší úrovni
                            skipTag(parser)
                        }
                    }
                    // This branch has no effect; parseConfig already consumes each selected
                    // config's end tag.
                    XmlPullParser.END_TAG -> {
                        // Element closed
                        if (parser.name.equals("config", ignoreCase = true)) {
                            // Konec parsování konfigu
                        }
                    }
                }
                // After parseConfig returns, the parser sits on the config end tag, and this
                // next() moves past it.
                eventType = parser.next()
            }
            
            // Spojit obecnou a aplikační konfiguraci
            // Aplikační konfigurace má prioritu
            val result = when {
                // The application modules are the second argument, so they win on id clashes. For
                // example, general [a, b] and application [b', c] give [a, b', c].
                generalConfig != null && applicationConfig != null -> {
                    mergeConfigs(generalConfig!!, applicationConfig!!)
                }
                applicationConfig != null -> applicationConfig
                generalConfig != null -> generalConfig
                else -> ConfigModel()
            }
            
            result
        } catch (e: Exception) {
            // Any exception, including the declared IOException and XmlPullParserException, is
            // logged and rethrown unchanged.
            Timber.e(e, "Chyba při parsování XML")
            throw e
        }
    }
    
    /**
     * Parsuje jednotlivý config element a vrací ConfigModel.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseConfig(parser: XmlPullParser, applicationName: String?): ConfigModel {
        // Must be called while the parser is on a config start tag, because configDepth records
        // that tag's depth.
        var config = ConfigModel(emptyList())
        var configModule: ConfigurationModuleModel? = null
        var configName: LocalizationNames? = null
        
        var eventType = parser.eventType
        // XmlPullParser reports the same depth for an end tag as for its start tag, so this depth
        // identifies the matching close at 188.
        val configDepth = parser.depth
        
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val name = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when {
                        name.equals("module", ignoreCase = true) -> {
                            // Each module element starts from these defaults (type KIC, blank
                            // strings). Child tags then overwrite fields one at a time through
                            // copy.
                            configModule = ConfigurationModuleModel(
                                "", "", ModuleType.KIC,
                                LocalizationNames("", null, null, null), "", "", null
                            )
                        }
                        // Tags outside an open module are ignored, and so are tags that follow a
                        // module discarded for an unknown type.
                        configModule != null -> {
                            when (name.lowercase()) {
                                "name" -> {
                                    // Opening a name element starts a fresh set of translations. A
                                    // cs, de, en or sr tag seen with no open name stays null
                                    // through the safe call and is dropped.
                                    configName = LocalizationNames("", null, null, null)
                                }
                                "cs" -> {
                                    configName = configName?.copy(cs = parser.nextText())
                                }
                                "de" -> {
                                    configName = configName?.copy(de = parser.nextText())
                                }
                                "en" -> {
                                    configName = configName?.copy(en = parser.nextText())
                                }
                                "sr" -> {
                                    configName = configName?.copy(sr = parser.nextText())
                                }
                                "id" -> {
                                    // nextText leaves the parser on this tag's end tag, and the
                                    // loop's next() then steps over it. Because of that, leaf end
                                    // tags never reach the END_TAG branch.
                                    configModule = configModule.copy(id = parser.nextText())
                                }
                                "url" -> {
                                    configModule = configModule.copy(url = parser.nextText())
                                }
                                "icon" -> {
                                    configModule = configModule.copy(icon = parser.nextText())
                                }
                                "role" -> {
                                    configModule = configModule.copy(role = parser.nextText())
                                }
                                "type" -> {
                                    val typeString = parser.nextText()
                                    // ModuleType.from returns null for unrecognised text. The
                                    // module is then set to null, so its end tag at 183 adds
                                    // nothing and its remaining children are ignored.
                                    val type = ModuleType.from(typeString)
                                    if (type != null) {
                                        configModule = configModule.copy(type = type)
                                    } else {
                                        Timber.e("Neznámý typ modulu: $typeString. Modul bude přeskočen.")
                                        skipTag(parser)
                                        configModule = null
                                    }
                                }
                                "ocpapimsubscriptionkeykicrestservice" -> {
                                    configModule = configModule.copy(ocpApimSubscriptionKeyKICRestService = parser.nextText())
                                }
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    when {
                        name.equals("name", ignoreCase = true) && configName != null -> {
                            // The translations are written onto the current module in place. If
                            // the module was already discarded, they are lost.
                            configModule?.name = configName
                            configName = null
                        }
                        name.equals("module", ignoreCase = true) && configModule != null -> {
                            // Modules are added in document order. Duplicate ids inside one config
                            // element are all kept here, and only mergeConfigs collapses them.
                            config = config.copy(modules = config.modules + configModule)
                            configModule = null
                            configName = null
                        }
                        // Only the config end tag at the starting depth ends the element. The
                        // parser is left on that end tag for the caller.
                        name.equals("config", ignoreCase = true) && parser.depth == configDepth -> {
                            // Konec parsování aktuálního config elementu
                            return config
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        
        // Reached only if END_DOCUMENT arrives before the matching config end tag. What was
        // collected so far is returned.
        return config
    }
    
    /**
     * Spojuje dvě konfigurace - modul se stejným ID má prioritu (overwrite).
     */
    private fun mergeConfigs(config1: ConfigModel, config2: ConfigModel): ConfigModel {
        // config1's list is copied so its other fields survive through copy at 218, and config2's
        // modules are applied on top.
        val mergedModules = config1.modules.toMutableList()
        
        for (module2 in config2.modules) {
            // Only the first module with a matching id is replaced. If config2 holds two new
            // modules with the same id, the first is appended and the second replaces it.
            val existingIndex = mergedModules.indexOfFirst { it.id == module2.id }
            if (existingIndex != -1) {
                // Nahradit existující modul (prioritní logika)
                mergedModules[existingIndex] = module2
            } else {
                // Přidat nový modul
                mergedModules.add(module2)
            }
        }
        
        return config1.copy(modules = mergedModules)
    }
    
    /**
     * Přeskočí aktuální tag a všechny jeho nested children.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun skipTag(parser: XmlPullParser) {
        // Returns without moving the parser when it is not on a start tag, which is the case after
        // nextText has left it on an end tag.
        if (parser.eventType != XmlPullParser.START_TAG) {
            return
        }
        
        val depth = parser.depth
        var eventType = parser.eventType
        
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (parser.depth > depth) {
                        // Pokračovat uvnitř
                    } else if (parser.depth == depth) {
                        // Je to siblingový element, zastavit
                        return
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.depth < depth) {
                        return
                    }
                }
            }
            eventType = parser.next()
        }
    }
}
