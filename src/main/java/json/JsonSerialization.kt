/*
 * Reads and writes JSON with one Gson and keeps generic types through TypeDescriptor. Its inline
 * reified factory captures T's full type with an anonymous TypeToken subclass, for example
 * List<String> rather than a raw List, so Gson builds elements of the right type.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The full type of a value to read from JSON. */
class TypeDescriptor<T>(val type: Type)

/** The descriptor of T, generic arguments included. */
inline fun <reified T> TypeDescriptor(): TypeDescriptor<T> = TypeDescriptor(object : TypeToken<T>() {}.type)

/** Writes and reads the app's values as JSON. */
object JsonSerialization {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: TypeDescriptor<T>): T = gson.fromJson(json, type.type)

    /** A list read from JSON can be changed. */
    fun <E> fromJson(json: String, type: TypeDescriptor<List<E>>): MutableList<E> = gson.fromJson<List<E>>(json, type.type).toMutableList()
}
