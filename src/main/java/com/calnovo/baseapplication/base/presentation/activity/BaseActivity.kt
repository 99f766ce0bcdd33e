/*
 * Base for the app's activities. On create it injects through the application component and then
 * locks phones to portrait. Back from a deep-linked screen starts the home screen on the shop tab
 * and finishes this activity; every other Back uses the platform behaviour.
 */
package com.calnovo.baseapplication.base.presentation.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import f.k.d.c.ui.DialogUtils
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule

/**
 * Base activity.
 *
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Gets activity module.
     *
     * @return Activity module
     */
    protected val activityModule get() = ActivityModule(this)

    /**
     * Gets the application component from [CalnovoApplication].
     *
     * @return the base application component
     */

    protected val applicationComponent: ApplicationComponent
        get() = (application as CalnovoApplication).applicationComponent


    /**
     * Injection runs right after the platform onCreate, before subclasses continue their own
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The platform requires super.onCreate first; the injection and orientation steps below
        // depend on the activity being created.
        super.onCreate(savedInstanceState)
        initializeInjector()
        // Setting requestedOrientation here can make a phone held sideways re-create the activity
        // once in portrait.
        lockOrientationOnPhone()
    }

    /**
     * Locks the activity orientation to PORTRAIT for phone devices. Tablet devices are
     * not locked.
     */
    private fun lockOrientationOnPhone()  {
        // Only phones are forced to portrait; tablets keep the orientation the system picks.
        if (!DialogUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Injects dependencies into this activity.
     */
    private fun initializeInjector() {
        // Injects into the BaseActivity type only; a subclass that needs its own fields must
        // inject them itself.
        applicationComponent.inject(this)
    }

    override fun onBackPressed() {
        // An activity opened from a deep link has no app screen below it, so Back opens the home
        // screen on the shop tab instead.
        val isDeeplinkValue = intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false)
        // The extra defaults to false, so activities started without it always get the normal
        // Back.
        if (isDeeplinkValue) {
            with(Intent()) {
                // The class is named by string, so renaming or moving HomeActivity breaks this
                // without a compile error.
                setClassName(
                    this@BaseActivity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity",
                )
                putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
                // CLEAR_TOP with NEW_TASK reuses an existing home screen and drops whatever sits
                // above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
                // Finishing keeps Back on the home screen from returning to this deep-linked
                // screen.
                finish()
            }
        } else {
            // Without the deep-link extra, Back behaves as the platform default.
            super.onBackPressed()
        }
    }
}
