/*
 * Wraps a string lambda as an explicit Function1 that forwards each value.
 */
package com.flipboard.flip_compose.viewmodel

internal class StringCallback(private val callback: (String) -> Unit) : Function1<String, Unit> {
  override fun invoke(value: String) {
    callback(value)
  }
}
