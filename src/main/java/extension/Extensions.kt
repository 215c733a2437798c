/*
 * Kotlin shorthands for reading a preference as nullable and for running Rx observables on the IO
 * pool.
 */
package extension

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun SharedPreferences.getStringOrNull(key: String): String? = getString(key, null)

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

/**
 * Work subscribes on IO; items and any operators chained after this arrive on the Android main
 * thread.
 */
fun <T> Observable<T>.subscribeOnIoObserveOnMain(): Observable<T> = subscribeOnIo().observeOn(AndroidSchedulers.mainThread())
