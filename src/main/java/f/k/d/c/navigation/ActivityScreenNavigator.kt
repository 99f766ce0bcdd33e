/*
 * Closes an Android Activity through ScreenNavigator, optionally handing a result code and integer
 * extras back to the caller.
 */
package f.k.d.c.navigation

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference
import java.util.HashMap

open class ActivityScreenNavigator(activity: Activity) : ScreenNavigator {

    /**
     * Held weakly so the navigator does not keep a destroyed Activity alive; once it is collected,
     * both calls below do nothing.
     */
    protected val activity = WeakReference(activity)

    override fun closeScreen(result: Int?, extras: HashMap<String, Int>?) {
        val intent = Intent()

        if(extras?.isNotEmpty() == true) {
            extras.entries.forEach { (key, value) -> intent.putExtra(key, value)}
        }

        // Extras reach the caller only when a result code is given; with a null result the intent
        // is built but never set.
        result?.let { this.activity.get()?.setResult(result, intent) }
        this.activity.get()?.finish()
    }
}
