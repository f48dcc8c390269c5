/*
 * Writes a polymorphic value as a two-element structure: the concrete serializer's serial name at
 * index 0 and the value at index 1. Subclasses supply baseClass and descriptor.
 */
package app.serial

import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlin.reflect.KClass

abstract class BaseSerializer<T : Any> : SerializationStrategy<T> {
    final override fun serialize(encoder: Encoder, value: T) {
        // the concrete serializer must be registered for the base class
        val strategy = findSerializer(encoder,value)
            ?: throw SerializationException("No serializer for ${value::class} registered under $baseClass")
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor,0, strategy.descriptor.serialName)
            encodeSerializableElement(descriptor, 1,strategy, value)
        }
    }


    open fun findSerializer(encoder: Encoder, value: T): SerializationStrategy<T>? {
        // Returns null when the module has no serializer registered for the value's class under
        // baseClass, and serialize then throws.
        return encoder.serializersModule.getPolymorphic(baseClass,value)

    }


    abstract val baseClass: KClass<T>

}
