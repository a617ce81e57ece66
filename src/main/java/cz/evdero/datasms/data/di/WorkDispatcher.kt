package cz.evdero.datasms.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dispatcher used to handle work.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkDispatcher
