/*
 * Base activity that, when created, locks phones to portrait while tablets may rotate, and puts
 * the window into sticky immersive full-screen with the screen kept on. Subclasses can override
 * lockOrientationOnPhone to change or drop the orientation lock.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

abstract class BaseActivity : AppCompatActivity() {
	protected open fun lockOrientationOnPhone() {
		if (!UIUtilsSDK.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
		}
	}

	private fun enableFullScreen() {
		setFullScreenFlags()
		// Re-applies the immersive flags whenever the system bars change visibility.
		window?.decorView?.setOnSystemUiVisibilityChangeListener(object :
            View.OnSystemUiVisibilityChangeListener {
			override fun onSystemUiVisibilityChange(visibility: Int) {
				setFullScreenFlags()
			}
		})
	}

	/**
	 * Runs at creation and again from the visibility listener, so it must be repeatable: addFlags
	 * only ORs bits in, and systemUiVisibility is replaced with the full flag set each time.
	 */
	private fun setFullScreenFlags() {
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
		window.decorView.systemUiVisibility = (
			View.SYSTEM_UI_FLAG_FULLSCREEN
			or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lockOrientationOnPhone()
		enableFullScreen()
	}

	/**
	 * The toolbar Up button acts as Back, but the event still reaches super, so the value returned
	 * is whatever the base implementation returns.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}
}
