/*
 * Shows and dismisses one progress dialog per activity, found in the fragment manager by a fixed
 * tag, and builds snackbars on the activity's content view. showProgress replaces an attached
 * dialog or shows a detached one. dismissProgress waits 250 ms on a Handler, dismisses the dialog,
 * then posts itself again while a tagged dialog is still found. IllegalStateExceptions from the
 * fragment manager are logged, not thrown. The top-level functions and the DialogUtils object
 * forward to the extensions for callers that pass the activity.
 */
package f.k.d.c.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.sdk.resources.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.ProgressDialog

/**
 * The dialog is added under this tag and findProgressDialog looks it up by it, so both sides must
 * use the same value.
 */
private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"

fun AppCompatActivity.showProgress(
        cancelable: Boolean = true,
        message: String? = null,
        dismissListener: DialogInterface? = null
) {
    if (!isFinishing) {
        val progressDialog: ProgressDialog? = findProgressDialog(supportFragmentManager)

        progressDialog?.let { progressDialog.let {
           when {
               progressDialog.isAdded -> {
                   supportFragmentManager.beginTransaction().apply {
                       remove(progressDialog)
                       // commitNow removes the old dialog before the new one is added under the
                       // same tag, so the manager never holds two at once; AllowingStateLoss lets
                       // this run after state is saved.
                       commitNowAllowingStateLoss()
                   }
                   supportFragmentManager.showProgressDialog(cancelable, message, dismissListener)
               }
               else -> {
                   // A found dialog that is not added is shown again as it is; the cancelable,
                   // message and dismissListener from this call are not passed to it.
                   progressDialog.show(supportFragmentManager, PROGRESS_DIALOG_TAG)
               }
           }
       } } ?: supportFragmentManager.showProgressDialog(cancelable, message, dismissListener)
    }
}

private fun FragmentManager.showProgressDialog(
        cancelable: Boolean,
        message: String?,
        dismissListener: DialogInterface?
) {
    ProgressDialog(cancelable, message, dismissListener).run {
        // show() throws IllegalStateException once the activity has saved its state; the error is
        // logged and no dialog appears.
        try {
            this.show(this@showProgressDialog, PROGRESS_DIALOG_TAG)
        } catch (ex: java.lang.IllegalStateException) {
            Log.e("AppCompatActivity", "Trying to dismiss progress dialog after onSaveInstanceState has been called")
        }
    }
}

/**
 * Returns the Snackbar without showing it, so the caller must call show(); returns null when the
 * activity has no android.R.id.content view.
 */
fun Activity.getSnackBar(
        message: String,
        duration: Int,
        maxLines: Int,
        actionText: String? = null,
        listener: View.OnClickListener? = null
) = findViewById<View?>(android.R.id.content)?.let {
    // If R.id.snackbar_text is missing or is not a TextView, maxLines is ignored.
    Snackbar.make(it, message, duration).apply {
        (view.findViewById<View>(R.id.snackbar_text) as? TextView)?.let { snackTextView ->
            snackTextView.maxLines = maxLines
        }

        // The action is set only when a listener is given; actionText may still be null then.
        listener?.let {
            setAction(actionText, listener)
        }
    }
}

val Activity.isTablet: Boolean
    get() = applicationContext.resources.getBoolean(R.bool.zsdk_isTablet)

/**
 * The Handler is built with no Looper argument, so it binds to the calling thread's Looper; the
 * caller must be on a thread that has one.
 */
fun AppCompatActivity.dismissProgress() {
    if (!isFinishing) {
        Handler().postDelayed({
            val progressDialog = findProgressDialog(this.supportFragmentManager)
            progressDialog?.let {
                try {
                    // Skips a dialog that is not added, or whose activity is null or finishing; a
                    // null activity gives null, which is not false.
                    if (it.isAdded && it.activity?.isFinishing == false) {
                        it.dismiss()
                        // Repeat while a progress dialog is still attached
                        val dialog = findProgressDialog(this.supportFragmentManager)
                        dialog?.let {
                            // dismiss() commits its removal asynchronously, so this lookup can
                            // still find a dialog; each recursion checks again after another 250
                            // ms.
                            dismissProgress()
                        }
                    }
                } catch (ex: IllegalStateException) {
                    Log.e("AppCompatActivity", "Trying to dismiss progress dialog after onSaveInstanceState has been called")
                }
            }
        }, 250L)
    }
}

fun Activity.changeStatusBarColor(@ColorInt color: Int) {
    window.apply {
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status bar
        // background, and statusBarColor has no visible effect.
        this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).also {
            statusBarColor = color
        }
    }
}

private fun findProgressDialog(fragmentManager: FragmentManager): ProgressDialog? {
    // Searches only this manager's own fragments, not child managers; the first match with the tag
    // wins.
    return fragmentManager.fragments.find { it is ProgressDialog && it.tag == PROGRESS_DIALOG_TAG }?.let { it as? ProgressDialog }
}

fun Activity.createSnackBar(
        text: String,
        duration: Int,
        maxLines: Int,
        actionText: String? = null,
        listener: View.OnClickListener? = null
) = getSnackBar(text, duration, maxLines, actionText, listener)

/**
 * The createSnackBar extension above compiles to a static method with the same JVM signature, with
 * Activity as the first parameter, so this function needs a different JVM name.
 */
@JvmName("createSnackBarOn")
fun createSnackBar(
        viewContext: Activity,
        message: String,
        duration: Int,
        maxLines: Int,
        actionText: String? = null,
        listener: View.OnClickListener? = null
) = viewContext.getSnackBar(message, duration, maxLines, actionText, listener)

/**
 * A null activity, or one that is not an AppCompatActivity, is ignored; otherwise the dialog is
 * cancelable and has no message.
 */
fun showProgress(activity: Activity?) {
    (activity as? AppCompatActivity)?.showProgress()
}

/**
 * Uses the same cast rule as showProgress(Activity?).
 */
fun dismissProgress(activity: Activity?) {
    (activity as? AppCompatActivity)?.dismissProgress()
}

/**
 * The dialog and snackbar helpers for callers that name the activity as an argument.
 */
object DialogUtils {

    fun createSnackBar(
            viewContext: Activity,
            message: String,
            duration: Int,
            maxLines: Int,
            actionText: String? = null,
            listener: View.OnClickListener? = null
    ) = viewContext.getSnackBar(message, duration, maxLines, actionText, listener)

    fun showProgress(
            activity: AppCompatActivity,
            cancelable: Boolean = true,
            message: String? = null,
            dismissListener: DialogInterface? = null
    ) = activity.showProgress(cancelable, message, dismissListener)

    fun dismissProgress(activity: AppCompatActivity) = activity.dismissProgress()

    fun isTablet(activity: Activity): Boolean = activity.isTablet
}
