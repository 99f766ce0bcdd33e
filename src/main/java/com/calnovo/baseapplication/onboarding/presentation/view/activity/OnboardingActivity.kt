/*
 * Shows onboarding steps in a ViewPager fed by an OnboardingViewModel, blending the pager's
 * gradient background between steps while swiping and showing a start button only on the final
 * page. onCreate injects dependencies, inflates the binding, builds the view model through a
 * factory that reads the injected fields, and observes its state. A DataLoaded state installs the
 * pager adapter, and the page callbacks read that nullable adapter to pick colors and set the
 * visibility of the dots and button. A back press on a deep-link launch goes to the home activity
 * instead of the default back behaviour.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.binding.OnboardingBinding
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.onboardingflow.injection.component.OnboardingComponent
import com.calnovo.baseapplication.onboarding.data.OnboardingInteractor
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import com.calnovo.baseapplication.onboarding.mapper.OnboardingMapper
import com.calnovo.baseapplication.onboarding.adapter.OnboardingPagerAdapter
import com.calnovo.baseapplication.onboarding.viewmodel.OnboardingViewModel
import app.coroutine.CoroutineDispatchers
import f.k.d.c.ui.isTablet
import com.calnovo.core.presentation.extensions.setStatusBarColor
import com.calnovo.core.presentation.viewmodel.BaseViewState
import f.k.d.c.state.DataLoaded
import javax.inject.Inject

class OnboardingActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    /**
     * Filled in by setupComponent; the view-model factory reads these, so injection has to happen
     * before provideViewModel.
     */
    @Inject
    lateinit var interactor: OnboardingInteractor
    @Inject
    lateinit var mapper: OnboardingMapper
    @Inject
    lateinit var navigator: AppNavigator

    private lateinit var onboardingActivity: OnboardingBinding
    private val argbEvaluator = ArgbEvaluator()
    protected lateinit var viewModel: OnboardingViewModel
    private var adapter: OnboardingPagerAdapter? = null
    /**
     * Page whose visibility is applied on the first data load; it is set to -1 afterwards so later
     * loads skip that step.
     */
    private var lastPage = 0

    val layout = R.layout.activity_onboarding

    override fun onBackPressed() {
        // On a deep-link launch, back opens the home activity by class name on the shop tab,
        // clearing activities above it, and then finishes onboarding.
        if (intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false)) {
            val intent = Intent()
            intent.setClassName(this, "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity")
            intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else
            super.onBackPressed()
    }

    /**
     * Ignores modelClass and always builds an OnboardingViewModel from the injected fields, so it
     * only works for that class.
     */
    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OnboardingViewModel(interactor, mapper, CoroutineDispatchers()) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before provideViewModel, whose factory reads the lateinit injected fields and
        // would throw if they were still unset.
        setupComponent()
        onboardingActivity = OnboardingBinding.inflate(layoutInflater)
        setContentView(onboardingActivity.root)
        viewModel = provideViewModel()
        // Observes with the activity's own lifecycle through the wrappers; the untyped value is
        // cast to the state type that updateUi expects.
        viewModel.state.observe(LifecycleFunction { lifecycle }, ChangeObserver { dataState ->
            @Suppress("UNCHECKED_CAST")
            updateUi(dataState as BaseViewState<List<OnboardingStep>>)
        })
        lockOrientationOnPhone()
        setupViewListeners()
    }

    override fun onPageSelected(position: Int) {
        changeComponentsVisibilityByPosition(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Until the first DataLoaded there is no adapter, so scroll events are ignored.
        val adapter = adapter ?: return

        // While a next page exists, both gradient stops are blended by positionOffset; for
        // example, offset 0.25 gives a color a quarter of the way from this step's color to the
        // next step's.
        if (position < adapter.count - 1) {
            val onboardingStep = adapter.getOnboardingStep(position)
            val startColor = ContextCompat.getColor(this, onboardingStep.colorResStart)
            val centerColor = ContextCompat.getColor(this, onboardingStep.colorResEnd)

            val nextOnboardingStep =  adapter.getOnboardingStep(position + 1)
            val nextStartColor = ContextCompat.getColor(this, nextOnboardingStep.colorResStart)
            val nextCenterColor = ContextCompat.getColor(this, nextOnboardingStep.colorResEnd)

            val startColorEvaluator =
                argbEvaluator.evaluate(positionOffset, startColor, nextStartColor) as Int
            val centerColorEvaluator =
                argbEvaluator.evaluate(positionOffset, centerColor, nextCenterColor) as Int

            val colors = intArrayOf(startColorEvaluator, centerColorEvaluator)
            // The status bar follows the blended top color.
            setStatusBarColor(this, startColorEvaluator)

            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            onboardingActivity.viewPager.background = gradientDrawable
        } else {
            // On the last page there is no next step to blend toward, so the step's own two colors
            // are used.
            val onboardingStep = adapter.getOnboardingStep(position)
            val startColor = ContextCompat.getColor(this, onboardingStep.colorResStart)
            val centerColor = ContextCompat.getColor(this, onboardingStep.colorResEnd)

            val colors = intArrayOf(startColor, centerColor)
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            onboardingActivity.viewPager.background = gradientDrawable
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun lockOrientationOnPhone() {
        if (!this.isTablet) {
            // Only non-tablets are pinned to portrait; tablets keep their default orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupViewListeners() {
        // Starting the app is handed to the view model along with the injected navigator.
        onboardingActivity.btnStart.setOnClickListener {
            viewModel.onStartApp(navigator)
        }
    }

    fun provideViewModel(): OnboardingViewModel =
        ViewModelProviders.of(this, factory).get(OnboardingViewModel::class.java)

    fun setupComponent() =
        OnboardingComponent.builder().activityModule(activityModule)
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)

    /**
     * Only DataLoaded changes the UI; every other state is ignored.
     */
    fun updateUi(state: BaseViewState<List<OnboardingStep>>) {
        when (state) {
            is DataLoaded -> loadOnboardingSteps(state.data)
            else -> Unit
        }
    }

    private fun loadOnboardingSteps(onboardingSteps: List<OnboardingStep>) {
        // Each load replaces the adapter; onPageScrolled and isLastPosition read this field.
        adapter = OnboardingPagerAdapter(supportFragmentManager, onboardingSteps)
        onboardingActivity.viewPager.adapter = adapter
        onboardingActivity.viewPager.addOnPageChangeListener(this)
        onboardingActivity.tabDots.setupWithViewPager(onboardingActivity.viewPager, true)
        // Applies visibility for page 0 on the first load only; after that, lastPage stays -1.
        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    private fun changeComponentsVisibilityByPosition(position: Int) {
        // The dots become INVISIBLE and keep their space on the last page, while the button stays
        // GONE on every page except the last one.
        onboardingActivity.tabDots.visibility = if (isLastPosition(position)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        onboardingActivity.btnStart.visibility = if (isLastPosition(position)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The last index is count - 1, which is 2 for three steps; with no adapter, position 0 counts
     * as the last page.
     */
    private fun isLastPosition(position: Int) = position == (adapter?.let { it.count - 1 }
        ?: 0)
}
