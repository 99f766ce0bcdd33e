package com.calnovo.baseapplication.ui.util

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private val TAG = FragmentManager::class.java.simpleName

/**
 * Adds a fragment and returns whether the operation has been completed or not
 */
fun FragmentManager.add(
    @IdRes containerId: Int, fragment: Fragment?,
    tag: String, visible: Boolean = true
): Boolean {
    // A null fragment makes no transaction and returns false.
    fragment?.run {
        if (!isAdded) {
            // Adding and hiding in one transaction means a hidden fragment is never shown first.
            if (!visible) {
                this@add.beginTransaction()
                    .add(containerId, fragment, tag)
                    .hide(fragment)
                    .commit()
            } else {
                this@add.beginTransaction()
                    .add(containerId, fragment, tag)
                    .commit()
            }

            // Returns true once the commit is scheduled. The transaction itself runs
            // asynchronously.
            return true
        } else {
            // Adding an already-added fragment again is refused and returns false.
            Log.e(TAG, "Fragment already added")
        }
    }

    return false
}

/**
 * Replaces a fragment, optionally adding the transaction to the back stack
 */
fun FragmentManager.replace(
    @IdRes containerId: Int,
    fragment: Fragment?,
    backStackName: String? = null,
    commitSafely: Boolean = false
) {
    fragment?.run {
        val transaction = this@replace.beginTransaction()
            .replace(containerId, fragment)

        backStackName?.let {
            transaction.addToBackStack(it)
        }

        // commit() throws once state is saved. The default commitAllowingStateLoss accepts that
        // the change can be lost on restore.
        if (commitSafely) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }
}

/**
 * Removes a fragment using an instance and returns whether the operation has been completed or not
 */
fun FragmentManager.remove(fragment: Fragment?): Boolean {
    return fragment?.run {

        // A fragment that is not added is left alone and returns false.
        if (isAdded) {
            this@remove.beginTransaction()
                .remove(fragment)
                .commit()

            true
        } else {
            false
        }
    } ?: false
}

/**
 * Removes a fragment using an tag and returns whether the operation has been completed or not
 */
fun FragmentManager.remove(tag: String): Boolean {
    // Returns false when no fragment has this tag or it is no longer added.
    return findFragmentByTag(tag)?.run {
        if (isAdded) {
            this@remove.beginTransaction()
                .remove(this)
                .commit()

            return true
        }

        false
    } ?: false
}

/**
 * Hide the specified fragment with the provided tag
 */
fun FragmentManager.hide(tag: String): Boolean {
    // Returns true whenever a fragment with this tag exists, even one that is already hidden.
    return findFragmentByTag(tag)?.run {
        this@hide.beginTransaction()
            .hide(this)
            .commit()

        return true
    } ?: false
}

/**
 * Displays the specified fragment
 */
fun FragmentManager.show(fragment: Fragment?): Boolean {
    return fragment?.run {
        // An already visible fragment gets no transaction and returns false.
        if (!isVisible) {
            this@show.beginTransaction()
                .show(fragment)
                .commit()

            return true
        }

        false
    } ?: false
}

fun FragmentManager.putFragmentSafe(
    bundle: Bundle,
    key: String,
    fragment: Fragment?
) {
    // putFragment rejects fragments that are not added. Those, and null, leave the key absent from
    // the bundle.
    fragment?.takeIf { it.isAdded }?.let {
        putFragment(bundle, key, fragment)
    }
}

/**
 * The transactions above, called with the fragment manager as the first argument.
 */
object FragmentTransactions {

    fun add(
        fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment?,
        tag: String, visible: Boolean = true
    ): Boolean = fragmentManager.add(containerId, fragment, tag, visible)

    fun replace(
        fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment?,
        backStackName: String? = null
    ) = fragmentManager.replace(containerId, fragment, backStackName)

    fun remove(fragmentManager: FragmentManager, fragment: Fragment?): Boolean =
        fragmentManager.remove(fragment)

    fun hide(fragmentManager: FragmentManager, tag: String): Boolean = fragmentManager.hide(tag)

    fun show(fragmentManager: FragmentManager, fragment: Fragment?): Boolean =
        fragmentManager.show(fragment)
}
