/*
 * Holds the app's configuration model and persists it through SimpleLocalDataSource under a single
 * key. At construction the model is loaded from storage, first as an XML string and, if that read
 * fails with a ClassCastException, as a flat key/value map. saveConfiguration parses new XML,
 * stores it and replaces the model. Loading and saving both emit ConfigurationChanged on a
 * replaying flow, so subscribers that arrive later still see the latest change. The getters look
 * up the first module of a given type in the current model.
 */
package cz.evdero.datasms.managers

import android.content.Context

import androidx.core.content.ContextCompat

import cz.evdero.datasms.R
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.model.ConfigModel
import cz.evdero.datasms.model.ConfigurationModuleModel
import cz.evdero.datasms.model.LocalizationNames
import cz.evdero.datasms.model.ModuleIcon
import cz.evdero.datasms.model.ModuleType
import cz.evdero.datasms.utils.ConfigurationXmlParser

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

@Singleton
class ConfigurationManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: SimpleLocalDataSource,
) {
    companion object {
        /**
         * Storage key shared by the string and map forms of the configuration.
         */
        private const val SP_CONFIGURATION = "SP_CONFIGURATION"
        /**
         * Keys read from the flat map form by configModelFromMap.
         */
        private const val CONFIG_KIC_MODULE_NAME = "kicModuleName"
        private const val CONFIG_KIC_SERVER_URL = "urlKICRestService"
        private const val CONFIG_OCP_APIM_SUBSCRIPTION_KEY = "ocpApimSubscriptionKeyKICRestService"
        private const val CONFIG_ZABBIX_MODULE_NAME = "zabbixModuleName"
        private const val CONFIG_ZABBIX_SERVER_URL = "urlZabbixRestService"
    }

    private val _eventFlow = MutableSharedFlow<ConfigurationEvent>(
        replay = 1, // Bude pakovat poslední vysílanou událost novým odběratelům
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = _eventFlow.asSharedFlow() // Publicly exposed immutable SharedFlow

    /**
     * Loaded during construction, and loadConfiguration emits on _eventFlow, so _eventFlow must be
     * declared above this line; Kotlin runs initializers in declaration order, and the flow would
     * still be null here otherwise.
     */
    private var _configModel: ConfigModel = loadConfiguration()

    val configModel: ConfigModel
        get() = _configModel

    /**
     * Returns null when no KIC module exists; with several, the first in list order wins.
     */
    fun getKicServerURL(): String? {
        return configModel.modules.find { it.type == ModuleType.KIC }?.url
    }

    /**
     * Null either when there is no KIC module or when the module carries no key.
     */
    fun getKICServerOcpApimSubscriptionKey(): String? {
        return configModel.modules.find { it.type == ModuleType.KIC }?.ocpApimSubscriptionKeyKICRestService
    }

    /**
     * Same lookup as for KIC, keyed on the ZABBIX type.
     */
    fun getZabbixServerURL(): String? {
        return configModel.modules.find { it.type == ModuleType.ZABBIX }?.url

    }

    /**
     * Uloží konfiguraci ve formě xml řetězce konfigurace do únložiště
     * a vyvolá událost ConfigurationChanged.
     */
    fun saveConfiguration(data: String?, packageName: String) {
        Timber.i("Ukládám konfiguraci")

        try {
            // The model is replaced only if parsing returns; on an exception the old model stays
            // and nothing is stored.
            _configModel = ConfigurationXmlParser.parse(data, packageName)
            // An empty result is only logged; it is still stored and still triggers the event.
            if (_configModel == ConfigModel(emptyList())) {
                Timber.d("Byl vrácen prázdný model.")
            }
            dataSource.setValue(SP_CONFIGURATION, data ?: "")
            // Emitted after storing, so a subscriber that reacts by reading configModel gets the
            // new model.
            trowConfigurationChangedEvent()

            Timber.d("Konfigurace úspěšně uložena")

        } catch (e: Exception) {
            Timber.e(e, "Parsovani konfigurace se nezdarilo")
            // Any failure, from parsing or storing, reaches the caller as an IllegalStateException
            // with no message or cause; the original is only logged.
            throw IllegalStateException()
        }
    }

    /**
     * Načte konfiguraci z úložiště.
     * V případě, že se nepodaří načist configModel, vrací prázdný objekt.
     */
    private fun loadConfiguration(): ConfigModel {
        Timber.i("Načítám konfiguraci z úložiště")

        // A ClassCastException on this read drops to the map attempt below.
        try {//načítám jako string
            Timber.d("Pokouším se načíst ze Stringu")
            val configModelStr = dataSource.getValueAsString(SP_CONFIGURATION)
            if (configModelStr != null) {
                // Hodnota obsahuje klíč předplatného, proto se loguje jen její délka
                Timber.d("Načtená hodnota: ${configModelStr.length} znaků ")

                try {
                    val model = ConfigurationXmlParser.parse(configModelStr, context.packageName)
                    // Emitted during construction; replay 1 keeps the event for subscribers that
                    // collect later.
                    trowConfigurationChangedEvent()
                    Timber.d("Načteno ze String")
                    return model

                } catch (e: Exception) {
                    Timber.w(e, "Chyba při načítání konfigurace ze String")
                    // A string that fails to parse returns an empty model directly, without trying
                    // the map form.
                    return ConfigModel() //Vracím prázdný config model
                }
            } else {
                Timber.d("Nepodařilo se načíst ze Stringu. Hodnota nespíše není uložena.")
            }
        } catch (e: ClassCastException) {
            Timber.w(
                e,
                "Chyba při načítání konfigurace jako String, pokus o načtení jako Map"
            )
        }

        try {//načítám jako Map<String, String>
            Timber.d("Pokouším se načíst z Map")
            val configModelMap = dataSource.getValueAsMap(SP_CONFIGURATION)
            // Hodnoty obsahují klíč předplatného, proto se logují jen klíče
            Timber.d("Načtená hodnota: ${configModelMap.keys} ")

            // An empty map falls through to the final empty model.
            if (configModelMap.isNotEmpty()) {
                try {
                    val model = configModelFromMap(configModelMap)
                    trowConfigurationChangedEvent()
                    Timber.d("Načteno z Map")
                    return model

                } catch (e: Exception) {
                    Timber.w(e, "Chyba při načítání konfigurace z Map")
                    return ConfigModel() //Vracím prázdný config model
                }
            } else {
                Timber.d("Nepodařilo se načíst z Map. Hodnota nespíše není uložena.")
            }
        } catch (e: Exception) {
            Timber.w("Chyba při načítání konfigurace jako Map")
        }

        //pokud načtení selhalo, vracím prázdný model
        Timber.d("Nepodařilo se načíst konfiguraci. Vracím prázdný objekt")
        return ConfigModel()
    }

    /**
     * runBlocking blocks the calling thread until emit returns; with replay 1 and the oldest
     * value dropped on overflow, emit does not wait on slow subscribers.
     */
    private fun trowConfigurationChangedEvent() {
        // Blokující odeslání události do SharedFlow
        runBlocking {
            _eventFlow.emit(ConfigurationEvent.ConfigurationChanged)
        }
    }


    /**
     * Adds a KIC module when kicModuleName is present and a Zabbix module when zabbixModuleName is
     * present, KIC first. Each module's URL is dereferenced with !!, so a name without its URL
     * throws, and loadConfiguration turns that into an empty model. For example, a map with only
     * kicModuleName and urlKICRestService yields one KIC module whose subscription key is null.
     */
    private fun configModelFromMap(configMap: Map<String, String>): ConfigModel {
        val modulesList: MutableList<ConfigurationModuleModel> = mutableListOf<ConfigurationModuleModel>()

        //Adence kic
        if(configMap.containsKey(CONFIG_KIC_MODULE_NAME)) {
            // Role, icon and label are fixed here; the map supplies only id, URL and key.
            modulesList.add(ConfigurationModuleModel(
                id = configMap[CONFIG_KIC_MODULE_NAME]!!,
                role = "KICSA",
                type = ModuleType.KIC,
                name = LocalizationNames(
                    ContextCompat.getString(context, R.string.kic_label),
                    null,
                    null,
                    null
                ),
                icon = ModuleIcon.CLOCK.value,
                url = configMap[CONFIG_KIC_SERVER_URL]!!,
                ocpApimSubscriptionKeyKICRestService = configMap[CONFIG_OCP_APIM_SUBSCRIPTION_KEY]
            ))
        }

        //Adence zabbix
        if(configMap.containsKey(CONFIG_ZABBIX_MODULE_NAME)) {
            // Zabbix modules never carry a subscription key.
            modulesList.add(ConfigurationModuleModel(
                id = configMap[CONFIG_ZABBIX_MODULE_NAME]!!,
                role = "ZABBIX",
                type = ModuleType.ZABBIX,
                name = LocalizationNames(
                    ContextCompat.getString(context, R.string.zabbix_label),
                    null,
                    null,
                    null
                ),
                icon = ModuleIcon.BELL_ALERT.value,
                url = configMap[CONFIG_ZABBIX_SERVER_URL]!!,
                ocpApimSubscriptionKeyKICRestService = null
            ))
        }

        return ConfigModel(modulesList)
    }
}
