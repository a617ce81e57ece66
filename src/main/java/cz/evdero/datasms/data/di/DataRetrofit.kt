/*
 * Qualifier that selects the Retrofit built and scoped in DataModule.
 */
package cz.evdero.datasms.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DataRetrofit
