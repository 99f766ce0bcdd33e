/*
 * Splash screen that injects its presenter, shows the splash layout and asks the presenter for
 * initial data, then carries out the presenter's calls through SplashView. Those calls show a
 * blocking version or network dialog, finish the screen, check for a push-notification launch, or
 * start a Branch session. The session listener either hands the "deeplink_url" value to the
 * presenter or runs a fallback. A flag set by the listener makes later onStart calls reinitialize
 * the session.
 */
package com.calnovo.baseapplication.splash.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivitySplashBinding
import com.calnovo.baseapplication.injection.component.SplashComponentImpl
import com.calnovo.baseapplication.injection.factory.SplashModule
import com.calnovo.baseapplication.splash.presenter.SplashPresenter
import com.calnovo.firebase_notifications.PushNotificationManager
import io.branch.referral.Branch
import javax.inject.Inject
import com.calnovo.core.presentation.extensions.setStatusBarColor

class SplashActivity : ErrorViewActivity(), SplashView {

    @Inject
    override lateinit var presenter: SplashPresenter

    /**
     * Set to true after the first listener callback, whatever its outcome. It limits the -118
     * retry to that first callback and lets onStart reinitialize the session.
     */
    private var alreadyCheckedBranch: Boolean = false
    private lateinit var splashActivity: ActivitySplashBinding

    /**
     * The optional callback runs whenever no deep link can be opened. Reinit passes none, so those
     * cases then do nothing.
     */
    private fun branchListener(runIfNoDeepLink: (() -> Unit)? = null): Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null) {
                try {
                    // A null params object and a missing key both throw here, through !! or
                    // getString, so both end in the catch and run the fallback.
                    presenter.openDeepLink(referringParams?.getString("deeplink_url")!!)
                } catch (e: Exception) {
                    Log.i(TAG, "JSON exception, the key \"deeplink_url\" doesn't exist")
                    runIfNoDeepLink?.invoke()
                }
            } else {
                // On error -118 the first time, fall back to the latest referring params
                if (error.errorCode == -118 && !alreadyCheckedBranch) {
                    Log.e(TAG, error.message)

                    try {
                        presenter.openDeepLink(Branch.getInstance().latestReferringParams?.getString("deeplink_url")!!)
                    } catch (e: Exception) {
                        Log.i(TAG, "JSON exception, the key \"deeplink_url\" doesn't exist")
                        runIfNoDeepLink?.invoke()
                    }
                } else {
                    // Any other error code, or -118 on a later callback, skips deep linking and
                    // runs the fallback.
                    runIfNoDeepLink?.invoke()
                }
            }
            alreadyCheckedBranch = true
        }

    override fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit) {
        Branch.getInstance().initSession(branchListener(runIfNoDeepLink), this)
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Must run before any use of presenter, because the lateinit field is only filled by
     * inject(this).
     */
    fun initializeInjector() {
        SplashComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .splashModule(SplashModule(this))
                .build().inject(this)
    }

    override fun isOpenedFromPushNotification(): Boolean =
        PushNotificationManager.isLocalyticsPush(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        splashActivity = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashActivity.root)
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_splash_background))
        presenter.getInitialData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that isOpenedFromPushNotification reads it instead of the
        // intent that first launched the activity.
        setIntent(intent)
        PushNotificationManager.forwardNewIntent(this, intent)
    }

    override fun onStart() {
        super.onStart()
        // On the first start the flag is still false, so nothing happens. Only after a listener
        // callback has arrived does coming back to this screen reinitialize the session.
        if (alreadyCheckedBranch) {
            recheckPendingBranchIoDeepLinks()
        }
    }

    fun recheckPendingBranchIoDeepLinks() {
        // No fallback is passed, so a reinit that finds no deep link leaves the screen as it is.
        Branch.getInstance().reInitSession(this, branchListener())
    }

    override fun showInvalidVersionDialog() {
        // The dialog can't be cancelled, so the Play Store button handled by the presenter is the
        // only way out.
        val builder = AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(R.string.go_to_play_store) { _, _ ->
                    presenter.navigateToPlayStore()
                }
                .setTitle(R.string.warning)
                .setMessage(R.string.invalid_version_error)
        val dialog = builder.create()
        dialog.show()
    }

    override fun showRetryDialog() {
        // The dialog can't be cancelled. Retry repeats the whole initial-data request and Cancel
        // hands control to the presenter.
        val builder = AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { _, _ ->
                    presenter.getInitialData()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    presenter.clickOnCancel()
                }
                .setTitle(R.string.warning)
                .setMessage(R.string.network_error)
        val dialog = builder.create()
        dialog.show()
    }
}
