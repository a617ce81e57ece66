/*
 * Hilt module that provides two app-wide singletons built from the application context: a private
 * preference file and the content resolver.
 */
package cz.evdero.datasms.core.di.modules

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AndroidModule {

    @Provides
    @Singleton
    fun bindSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Renaming this file name would open an empty file and leave saved values behind.
        return context.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun bindContentResolver(@ApplicationContext context: Context): ContentResolver {
        return context.contentResolver
    }
}
