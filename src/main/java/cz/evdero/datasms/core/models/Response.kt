/*
 * Wraps an optional result together with a SUCCESS, ERROR or LOADING status. The constructor is
 * private, so instances come only from the companion factories. The no-argument variants pass null
 * data, so data can be null for any status.
 */
package cz.evdero.datasms.core.models

class Response<T> private constructor(val status: Status, val data: T?) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(): Response<T> {
            return success(null)
        }

        fun <T> success(data: T?): Response<T> {
            return Response(Status.SUCCESS, data)
        }

        fun <T> error(): Response<T> {
            return error(null)
        }

        fun <T> error(data: T?): Response<T> {
            return Response(Status.ERROR, data)
        }

        fun <T> loading(): Response<T> {
            return loading(null)
        }

        fun <T> loading(data: T?): Response<T> {
            return Response(Status.LOADING, data)
        }
    }
}
