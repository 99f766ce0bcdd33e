/*
 * Lists how-to-navigate tips in a themed RecyclerView under a toolbar. onCreate inflates the
 * binding, finds the toolbar, wires tap-to-close, injects a presenter bound to this view, then
 * asks the presenter to check the current theme. The four setup*Theme overrides each apply the
 * same three steps in order: toolbar colours and action bar setup, list background, and an adapter
 * built from the presenter's options. Only the theme's title, divider and icon tint colours differ
 * between them.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkActivityHowToNavigateBinding
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHowToNavigateComponent
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract
import com.calnovo.sdk.presentation.reader.view.adapter.HowToNavigateAdapter
import com.calnovo.sdk.presentation.utils.TintUtils
import javax.inject.Inject

class HowToNavigateActivity : BaseActivity(), HowToNavigateContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        howToNavigateActivity = ZsdkActivityHowToNavigateBinding.inflate(layoutInflater)
        setContentView(howToNavigateActivity.root)

        // setupViewComponents must run first because every theme callback uses the lateinit
        // howToNavigateToolbar it assigns. Injection must likewise precede the presenter call
        // below, which reads the lateinit presenter.
        setupViewComponents()
        setupComponent()
        presenter.checkCurrentThemeForDisplay()
        trackScreen()
    }

    /**
     * A new TintUtils is created per icon; icon and tint are resource ids, not resolved values.
     */
    private fun getTintedIcon(@DrawableRes icon: Int, @ColorRes tint: Int): Drawable? =
            TintUtils().tintIcon(this, icon, tint)

    private fun setupAdapter(adapter: HowToNavigateAdapter) {
        howToNavigateActivity.activityHowToNavigateItemsRv.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@HowToNavigateActivity)
        }
    }

    private fun setupAdapterPalette(@ColorRes textColor: Int, @ColorRes dividerColor: Int,
                                    @ColorRes iconTint: Int): HowToNavigateAdapter =
            HowToNavigateAdapter(setupItems(iconTint), textColor, dividerColor)

    /**
     * The module receives this activity, which the presenter uses as its contract View.
     */
    private fun setupComponent() {
        DaggerHowToNavigateComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .howToNavigateModule(HowToNavigateModule(this))
                .build()
                .inject(this)
    }

    /**
     * Each option is a triple. first and second are string resources resolved into the item's two
     * texts, and third is a drawable resource tinted with iconTint; the list keeps the presenter's
     * order.
     */
    private fun setupItems(@ColorRes iconTint: Int): List<HowToNavigateItem> =
            presenter.getHowToNavigateOptions().map {
                HowToNavigateItem(
                        getTintedIcon(it.third, iconTint),
                        getString(it.first),
                        getString(it.second)
                )
            }

    private fun setupItemsForDarkTheme() {
        setupAdapter(setupAdapterPalette(R.color.zsdk_how_to_navigate_item_title_dark_theme,
                R.color.zsdk_how_to_navigate_item_divider_dark_theme,
                R.color.zsdk_how_to_navigate_item_icon_tint_color))
    }

    /**
     * Grey and sepia have their own icon tint colours, while dark and light share one.
     */
    private fun setupItemsForGreyTheme() {
        setupAdapter(setupAdapterPalette(R.color.zsdk_how_to_navigate_item_title_grey_theme,
                R.color.zsdk_how_to_navigate_item_divider_grey_theme,
                R.color.zsdk_how_to_navigate_item_icon_tint_color_grey))
    }

    private fun setupItemsForLightTheme() {
        setupAdapter(setupAdapterPalette(R.color.zsdk_how_to_navigate_item_title_light_theme,
                R.color.zsdk_how_to_navigate_item_divider_light_theme,
                R.color.zsdk_how_to_navigate_item_icon_tint_color))
    }

    private fun setupItemsForSepiaTheme() {
        setupAdapter(setupAdapterPalette(R.color.zsdk_how_to_navigate_item_title_sepia_theme,
                R.color.zsdk_how_to_navigate_item_divider_sepia_theme,
                R.color.zsdk_how_to_navigate_item_icon_tint_color_sepia))
    }

    private fun setupRecyclerViewForDarkTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv
                .setBackgroundColor(ContextCompat.getColor(this,
                        R.color.zsdk_how_to_navigate_content_background))
    }

    private fun setupRecyclerViewForGreyTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv
                .setBackgroundColor(ContextCompat.getColor(this,
                        R.color.zsdk_how_to_navigate_content_background_grey))
    }

    /**
     * Light is the only theme whose list background is a fixed Color.WHITE rather than a colour
     * resource.
     */
    private fun setupRecyclerViewForLightTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv
                .setBackgroundColor(Color.WHITE)
    }

    private fun setupRecyclerViewForSepiaTheme() {
        howToNavigateActivity.activityHowToNavigateItemsRv
                .setBackgroundColor(ContextCompat.getColor(this,
                        R.color.zsdk_how_to_navigate_content_background_sepia))
    }

    /**
     * Each theme variant applies the palette before this call; setting the toolbar as action bar
     * then adds the title. Up navigation appears only on non-tablet devices.
     */
    private fun setupToolbar() = with(howToNavigateToolbar) {
        setSupportActionBar(this@with)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(!UIUtilsSDK.isTablet(this@HowToNavigateActivity))
            title = getString(R.string.title_activity_howto)
        }
    }

    private fun setupToolbarForDarkTheme() {
        // Dark toolbar: white title on black.
        setupToolbarPalette(Color.WHITE, Color.BLACK)
        setupToolbar()
    }

    private fun setupToolbarForGreyTheme() {
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey),
                ContextCompat.getColor(this, R.color.zsdk_text_tools_background_grey_mode))
        setupToolbar()
    }

    private fun setupToolbarForLightTheme() {
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_title),
                Color.WHITE)
        setupToolbar()
    }

    private fun setupToolbarForSepiaTheme() {
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia),
                ContextCompat.getColor(this, R.color.zsdk_text_tools_background_sepia_mode))
        setupToolbar()
    }

    /**
     * Takes resolved colour ints, unlike the adapter palette, which takes resource ids.
     */
    private fun setupToolbarPalette(@ColorInt textColor: Int, @ColorInt backgroundColor: Int) {
        howToNavigateToolbar.setTitleTextColor(textColor)
        howToNavigateToolbar.setBackgroundColor(backgroundColor)
    }

    private fun setupViewComponents() {
        howToNavigateToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The safe call is needed because the binding exposes this container as nullable, which
        // ViewBinding does when the id is missing from some layout variants. Where the container
        // is present, tapping it closes the screen.
        howToNavigateActivity.activityHowToNavigateContainerLl?.setOnClickListener { finish() }
    }

    override fun setupDarkTheme() {
        setupToolbarForDarkTheme()
        setupRecyclerViewForDarkTheme()
        setupItemsForDarkTheme()
    }

    override fun setupGreyTheme() {
        setupToolbarForGreyTheme()
        setupRecyclerViewForGreyTheme()
        setupItemsForGreyTheme()
    }

    override fun setupLightTheme() {
        setupToolbarForLightTheme()
        setupRecyclerViewForLightTheme()
        setupItemsForLightTheme()
    }

    override fun setupSepiaTheme() {
        setupToolbarForSepiaTheme()
        setupRecyclerViewForSepiaTheme()
        setupItemsForSepiaTheme()
    }

    /**
     * Logs the screen with a group and a name read from string resources.
     */
    fun trackScreen() {
        Analytics.logScreen(getString(R.string.zsdk_an_more),
                getString(R.string.zsdk_an_howto))
    }

    /**
     * Injected in setupComponent and first read by presenter.checkCurrentThemeForDisplay in
     * onCreate.
     */
    @Inject lateinit var presenter: HowToNavigateContract.ViewActions
    private lateinit var howToNavigateToolbar: Toolbar
    private lateinit var howToNavigateActivity: ZsdkActivityHowToNavigateBinding
}
