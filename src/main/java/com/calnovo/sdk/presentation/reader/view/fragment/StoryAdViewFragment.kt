/*
 * Shows one story advertisement image inside the reader, with a progress bar while the image loads
 * and a background coloured by the reader theme. Dagger injects a presenter built with this
 * fragment, and that presenter drives showLoading, hideLoading and loadAd after it is asked to
 * load the ad item. The host activity must implement HtmlReaderActivityInterface, and taps on the
 * background are passed to it. While the fragment is started, it listens on the default EventBus
 * for theme changes and for news that a matching ad is available, which triggers another load.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentStoryAdViewBinding
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerReaderStoryAdComponent
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.toUri

import java.io.File
import java.sql.SQLException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryAdViewFragment : Fragment(), StoryAdViewContract.View {

    private var _binding: ZsdkFragmentStoryAdViewBinding? = null
    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroyView, because
     * _binding is only set between those two calls.
     */
    private val binding get() = checkNotNull(_binding)
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    private lateinit var storyAdViewItem: StoryAdViewItem
    @Inject
    lateinit var presenter: StoryAdViewContract.ViewActions

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    // Before API 23 only this variant is called by the platform
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On API 23 and later the platform also calls onAttach(Context), so this check stops
        // onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentStoryAdViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the image's space in the layout while the progress bar
        // shows.
        binding.ivAd.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.ivAd.visibility = View.VISIBLE
    }

    override fun loadAd(image: File, readerTheme: ReaderTheme) {
        binding.ivAd.loadSourceWithoutListener(image.toUri())
        // The theme passed with the image sets the first background, and later theme changes
        // arrive through onMessage.
        setTheme(readerTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must finish here, before onResume and onDestroy use presenter.
        setupComponent()
        arguments?.let {
            // The key must match ARG_AD in newInstanceOfAdFragment, and a missing parcelable
            // throws NullPointerException because of the !!.
            storyAdViewItem = it.getParcelable("ARG_AD")!!
        }

        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.onActionUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this page asks the presenter for the ad
        // again.
        presenter.loadAd(storyAdViewItem)
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop, so events posted while it is
        // stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy even though the fragment instance
        // itself may live on.
        _binding = null
    }

    private fun onAttachToContext(context: Context) {
        try {
            // A host that does not implement the interface fails at attach time with a clearer
            // message.
            this.htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun setTheme(themeMode: ReaderTheme) {
        when (themeMode) {
            ReaderTheme.LIGHT -> (binding.rlBackground.setBackgroundResource(android.R.color.white))
            ReaderTheme.SEPIA -> (binding.rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg))
            ReaderTheme.GREY -> (binding.rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg))
            ReaderTheme.DARK -> (binding.rlBackground.setBackgroundResource(android.R.color.black))
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        // MAIN thread mode delivers the event on the UI thread, so the views can be changed
        // directly.
        setTheme(event.newTheme)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(SQLException::class)
    fun onAdAvailable(event: AdAvailableEvent) {
        // All four identifiers must match. For example, an event with the same publication and
        // issue but a different adId is ignored.
        if (storyAdViewItem.publicationId == event.publicationId && storyAdViewItem.issueId == event.issueId && storyAdViewItem.storyId == event.storyId && storyAdViewItem.adId == event.adId) {
            presenter.loadAd(storyAdViewItem)
        }
    }

    private fun setupComponent() {
        // The module receives this fragment, and inject fills the presenter field.
        DaggerReaderStoryAdComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .readerStoryAdModule(ReaderStoryAdModule(this))
            .build()
            .inject(this)
    }
}
