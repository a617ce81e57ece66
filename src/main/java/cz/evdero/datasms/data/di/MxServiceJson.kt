/*
 * Qualifier that marks the lenient Json used for MxServiceApi conversion.
 */
package cz.evdero.datasms.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MxServiceJson
