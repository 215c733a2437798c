/*
 * Success carries the data; Error carries the Throwable and, being typed Nothing, fits every
 * NetworkResult<T>.
 */
package network

/** The outcome of a call to the app's server. */
sealed class NetworkResult<out T> {
    class Success<T>(val data: T) : NetworkResult<T>()

    class Error(val error: Throwable) : NetworkResult<Nothing>()
}
