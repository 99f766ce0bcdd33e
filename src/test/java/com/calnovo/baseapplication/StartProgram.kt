/*
 * Walks the app screen by screen as a user would see it. run() switches on real service binding
 * for its duration, and follow() opens the start intent. After each screen settles, follow() takes
 * the next activity the app started from Robolectric's queue of started activities. The walk ends
 * when nothing is started, when stopAt is reached or when maxScreens is hit. The companion's
 * activities and lastIntent hold what the last run opened, so tests such as StartToHomeTest can
 * read them after run() returns. Each screen's texts are printed and its view is saved as a PNG.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.NewsstandBackend
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README, "Start"): boots CalnovoApplication under Robolectric, opens the start
 * intent (SplashActivity, or `-Dstart=<activity class name | deep link>`), follows each activity
 * that the app starts, prints the visible texts of each screen and saves it as
 * target/screens/NN-Name.png. Run alone with `surefire:test -Dtest=StartProgram`; the build's own test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

  @Test
  fun start() {
    // A missing start property becomes "", which startIntent turns into the splash screen's
    // launcher intent.
    val screens = run(System.getProperty("start").orEmpty())
    println("screens: " + screens.joinToString(" -> "))
  }

  companion object {
    /**
     * Full class names, which the other tests use for stopAt and as intent targets.
     */
    const val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    const val HOME = "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
    const val DEEP_LINK = "com.calnovo.baseapplication.deeplink.DeepLinkActivity"

    /** Starts the stand-in backend (stubs/backend), which sets the system property the app reads for its hosts. */
    @JvmStatic
    @BeforeClass
    fun canStart() {
      // The printed value is whatever NewsstandBackend.start() returns.
      println("stand-in backend: " + NewsstandBackend.start())
    }

    /** The intent of the last screen [run] opened. */
    var lastIntent: Intent? = null

    /** The activities the last [run] opened, in order. */
    val activities = mutableListOf<Activity>()

    /** Runs the program from [start] (or the intent [first]) until no screen starts another; returns the screens opened, in order. */
    fun run(start: String, stopAt: String? = null, maxScreens: Int = 12, first: Intent? = null): List<String> {
      // The system's part of binding: a service the app binds is created and hands its binder over.
      System.setProperty("robolectric.bindRealServices", "true")
      // The property is cleared in finally, so it is gone again even when follow throws, and other
      // tests in the same JVM do not bind real services.
      try {
        return follow(start, stopAt, maxScreens, first)
      } finally {
        System.clearProperty("robolectric.bindRealServices")
      }
    }

    private fun follow(start: String, stopAt: String?, maxScreens: Int, first: Intent?): List<String> {
      val app = RuntimeEnvironment.getApplication()
      // The path is relative to the working directory; mkdirs does nothing if the directory
      // already exists.
      val out = File("target/screens").apply { mkdirs() }
      val opened = mutableListOf<String>()
      // Cleared so that indexes into activities refer to this run only; lastIntent keeps the
      // previous run's value until this run opens a screen.
      activities.clear()
      var intent: Intent? = first ?: startIntent(app, start)
      // With the default of 12, at most 12 screens open, even if screens keep starting each other
      // in a cycle.
      while (intent != null && opened.size < maxScreens) {
        // An explicit component wins. Otherwise the package manager resolves the implicit intent,
        // and an intent nothing handles stops the walk with an error.
        val name = intent.component?.className
          ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
          ?: error("no activity handles $intent")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // Only the simple name is kept, for example "SplashActivity". It is used in the returned
        // list and in the file name.
        opened += name.substringAfterLast('.')
        activities += activity
        lastIntent = intent
        // Settling before reading texts lets results from timers and background work reach the
        // screen first.
        settle(app)
        println("== ${opened.size}. $name${if (activity.isFinishing) " (finished)" else ""}")
        texts(activity.window.decorView).forEach { println("   $it") }
        // The third screen, HomeActivity, for example, is saved as
        // target/screens/03-HomeActivity.png.
        save(activity.window.decorView, File(out, "%02d-%s.png".format(opened.size, opened.last())))
        // stopAt is compared with the full class name, unlike the simple names returned. The break
        // comes after recording, so the stopAt screen is the last entry.
        if (name == stopAt) break
        // peekNextStartedActivity leaves the queue intact. Onboarding is tried only when the
        // screen started nothing, and passOnboarding returns false on other screens.
        // nextStartedActivity then removes the intent it returns, and null ends the walk.
        if (shadowOf(app).peekNextStartedActivity() == null && passOnboarding(activity)) settle(app)
        intent = shadowOf(app).nextStartedActivity
      }
      return opened
    }

    private fun startIntent(app: Application, start: String): Intent = when {
      // The three forms work as follows. "" opens SplashActivity with ACTION_MAIN. A string
      // containing "://" becomes an ACTION_VIEW data URI for DeepLinkActivity. A name with a dot
      // is taken as a class name, and one without is looked up in the manifest.
      start.isEmpty() -> Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, SPLASH))
      "://" in start -> Intent(Intent.ACTION_VIEW, Uri.parse(start)).setComponent(ComponentName(app, DEEP_LINK))
      else -> Intent().setComponent(ComponentName(app, if ('.' in start) start else findActivity(app, start)))
    }

    /**
     * Takes the first manifest activity, in declaration order, whose name ends in "." plus the
     * simple name, so "HomeActivity" does not also match "MyHomeActivity".
     */
    private fun findActivity(app: Application, simpleName: String): String =
      app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
        .activities.orEmpty().map { it.name }.firstOrNull { it.endsWith(".$simpleName") }
        ?: error("no activity named $simpleName in the manifest")

    /** Lets the main looper, its timers and the app's background calls run until a screen starts or time is up. */
    private fun settle(app: Application) {
      // Up to 40 rounds, each advancing the main looper 500 ms and then sleeping 250 ms of real
      // time. At worst that is 20 s of looper time and 10 s of waiting. It returns at the first
      // round in which a start is pending.
      repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        if (shadowOf(app).peekNextStartedActivity() != null) return
        // Idling the looper only runs the main thread. The real sleep gives threads outside it
        // time to finish and post their results.
        Thread.sleep(250)
      }
    }

    /** On the first run's onboarding, pages to its last step and taps its start button, as the reader does. */
    private fun passOnboarding(activity: Activity): Boolean {
      // Both views must exist, so any screen without this pager and start button is left alone and
      // reported as not passed.
      val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(com.sew.news.R.id.view_pager) ?: return false
      val start = activity.findViewById<View>(com.sew.news.R.id.btn_start) ?: return false
      // The index of the last page: with 4 pages it is 3. A pager with no adapter gets page 0.
      pager.currentItem = (pager.adapter?.count ?: 1) - 1
      // Runs the page change's posted work before the click, so the tap happens on the last step.
      shadowOf(Looper.getMainLooper()).idle()
      println("   (onboarding: last step, tap ${(start as? TextView)?.text ?: "start"})")
      // performClick returns true only when a click listener ran, and only then does follow settle
      // again to catch the screen it starts.
      return start.performClick()
    }

    private fun texts(view: View): List<String> = when {
      !view.isShown -> emptyList()
      // A shown TextView gives its text or, if the text is blank, its hint in brackets; an empty
      // field with hint "Email" prints "[Email]". With neither, it gives nothing.
      view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
      view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
      else -> emptyList()
    }

    private fun save(root: View, file: File) {
      // Bitmap.createBitmap rejects zero sizes, so a view that was never laid out still yields a
      // 1×1 image rather than an exception.
      val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      // PNG is lossless, so the quality value of 100 has no effect on the output.
      FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("   saved ${file.path}")
    }
  }
}
