/*
 * Converts between KNamed and Java Class objects. One extension reads the backing Java class and
 * boxes primitives; the other looks up the Kotlin class for a Java class.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import reflect.KNamed

/** Returns the Java class, with primitive types replaced by their boxed wrapper classes. */
@Suppress("UNCHECKED_CAST")
val <T> KNamed<T>.javaObjectType: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass.let {
        // Non-primitive classes, arrays included, are returned unchanged.
        if (!it.isPrimitive) return@let it as Class<T>

        // Matches on the primitive's JVM name, e.g. int maps to Integer and void maps to Void.
        when (it.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> Void::class.java
            else -> it
        }
    } as Class<T>

/**
 * The cast to KNamed is checked at runtime and throws ClassCastException if the lookup result does
 * not implement it.
 */
fun <T> Class<T>.getKotlinClass(): KNamed<T> = Reflection.getOrCreateKotlinClass(this) as KNamed<T>
