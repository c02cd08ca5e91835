/*
 * Weak reference whose equality and hash code follow the object it still refers to.
 */
package com.calnovo.sdk.presentation.common.util

import java.lang.ref.WeakReference

/**
 * Weak reference that compares by the object it refers to, so a list can find and remove it.
 */
class WeakRefWithEquals<T>(referent: T) : WeakReference<T>(referent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakRefWithEquals<*>) return false
        // Once the referent is cleared, a wrapper equals only itself and its hash code becomes 0.
        return get() != null && get() == other.get()
    }

    override fun hashCode(): Int = get()?.hashCode() ?: 0
}
