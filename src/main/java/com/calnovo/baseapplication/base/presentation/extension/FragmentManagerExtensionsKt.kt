/*
 * Null-tolerant shortcuts for single-fragment transactions that report whether they committed
 * anything. Each call builds and commits its own transaction. A true result means the commit was
 * scheduled, not that it has already run.
 */
package com.calnovo.baseapplication.base.presentation.extension

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private val TAG = FragmentManager::class.java.simpleName

/**
 * Returns false with no log for null; returns false with a log if the fragment is already added.
 * With keepVisible false, the add and the hide share one transaction, so the fragment is never
 * shown.
 */
fun FragmentManager.add(@IdRes containerId: Int, fragment: Fragment?, tag: String, keepVisible: Boolean = true): Boolean {
    if (fragment != null) {
        if (!fragment.isAdded) {
            if (!keepVisible) {
                beginTransaction().add(containerId, fragment, tag)
                    .hide(fragment)
                    .commit()
            } else {
                beginTransaction().add(containerId, fragment, tag)
                    .commit()
            }

            return true
        }
        Log.e(TAG, "Fragment already added")
    }

    return false
}

fun FragmentManager.hide(tag: String): Boolean {
    // Does not check whether the fragment is already hidden; a found tag always commits and
    // returns true.
    val fragment = findFragmentByTag(tag) ?: return false

    beginTransaction().hide(fragment)
        .commit()

    return true
}

fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
    // putFragment needs the fragment to be in this manager, so null or detached fragments are
    // skipped and nothing is stored under key.
    if (fragment == null || !fragment.isAdded) {
        return
    }

    putFragment(outState, key, fragment)
}

fun FragmentManager.remove(fragment: Fragment?): Boolean {
    if (fragment == null || !fragment.isAdded) {
        return false
    }

    beginTransaction().remove(fragment)
        .commit()

    return true
}

/**
 * Goes on the back stack only when stackName is non-null. With isSafe true it uses commit, which
 * throws after state is saved; the default false uses commitAllowingStateLoss.
 */
fun FragmentManager.replace(@IdRes containId: Int, fragment: Fragment?, stackName: String? = null, isSafe: Boolean = false) {
    if (fragment == null) {
        return
    }

    val beginTransaction = beginTransaction()
        .replace(containId, fragment)

    if (stackName != null) {
        beginTransaction.addToBackStack(stackName)
    }

    if (isSafe) {
        beginTransaction.commit()
    } else {
        beginTransaction.commitAllowingStateLoss()
    }
}

fun FragmentManager.show(fragment: Fragment?): Boolean {
    // Checks isVisible, not isAdded: an already-visible fragment returns false, and a hidden one
    // gets a show transaction.
    if (fragment == null || fragment.isVisible) {
        return false
    }

    beginTransaction().show(fragment)
        .commit()

    return true
}

fun FragmentManager.remove(tag: String): Boolean {
    val fragment = findFragmentByTag(tag)
    if (fragment == null || !fragment.isAdded) {
        return false
    }

    beginTransaction().remove(fragment)
        .commit()

    return true
}
