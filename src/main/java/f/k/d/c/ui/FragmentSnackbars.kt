/*
 * Builds a snackbar for a fragment through its activity's getSnackBar, without showing it;
 * FragmentSnackbars makes the same call with the fragment as an argument.
 */
package f.k.d.c.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.getSnackBar(
        message: String,
        duration: Int,
        maxLines: Int?,
        actionText: String? = null,
        listener: View.OnClickListener? = null
): Snackbar? = if (isAdded) {
    activity?.let {
        // A null maxLines becomes 2. The result is null if the fragment is not added or the
        // activity has no content view.
        it.getSnackBar(message, duration, maxLines ?: 2, actionText, listener)
    }
} else {
    null
}

object FragmentSnackbars {
    fun getSnackBar(
            fragment: Fragment,
            message: String,
            duration: Int,
            maxLines: Int?,
            actionText: String? = null,
            listener: View.OnClickListener? = null
    ): Snackbar? = fragment.getSnackBar(message, duration, maxLines, actionText, listener)
}
