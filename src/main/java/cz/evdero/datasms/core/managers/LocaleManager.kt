package cz.evdero.datasms.core.managers

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleManager {

    private val SHARED_PREFS = "LocaleManager"
    private val PREF_LANGUAGE = "pref_language"
    private val SYSTEM_VALUE = "SYSTEM"
    /**
     * Null until initSystemLocale runs. In "SYSTEM" mode getLocale returns this value, and
     * setLocaleToContext would throw on it.
     */
    private var systemLocale : String? = null
    /**
     * Map the [context] configuration to the locale stored in the shared preferences.
     */
    @JvmStatic
    fun setLocaleToContext(context: Context): Context {
        return updateResources(context, getLocale(context)!!)
    }

    /**
     * Get the locale stored in the shared preferences.
     */
    @JvmStatic
    fun getLocale(context: Context): String? {
        // If no language has been saved yet, the stored value defaults to "SYSTEM", so the device
        // language captured by initSystemLocale is used.
        val language = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(PREF_LANGUAGE, "SYSTEM")
        return if(SYSTEM_VALUE==language) systemLocale else language
    }

    /**
     * Set a new [language] for the app.
     */
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        // Uses apply(), so the write finishes asynchronously; contexts already created keep their
        // old locale until setLocaleToContext is called again.
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(PREF_LANGUAGE, language).apply()
    }

    // update the resources with the new locale.
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)

        // This changes the JVM-wide default, which also affects lowercase(Locale.getDefault())
        // used when building conversation keys.
        Locale.setDefault(locale)

        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun initSystemLocale(){
        // Call this before the app's own locale sets the default; otherwise the saved app language
        // is captured as the system one.
        systemLocale = Locale.getDefault().language
    }
}
