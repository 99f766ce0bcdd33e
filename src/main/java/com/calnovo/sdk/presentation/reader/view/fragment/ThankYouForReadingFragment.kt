/*
 * Shows the end-of-reading screen for one issue: the cover, the names and a configurable button.
 * Dagger injects the presenter in onCreate, then the issue and publication ids are read from the
 * arguments. Each onResume asks the presenter for issue and button info, which comes back through
 * showIssueInformation and showButtonInfo. The button notifies the presenter and then posts an
 * ArchiveEvent. Close and background taps go to the host activity, which must implement
 * HtmlReaderActivityInterface.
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
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFragmentThankYouForReadingBinding
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerThankYouForReadingComponent
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule
import com.calnovo.sdk.presentation.reader.event.ArchiveEvent
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface

import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ThankYouForReadingFragment : Fragment(), ThankYouForReadingContract.View {

    @Inject
    lateinit var presenter: ThankYouForReadingContract.ViewActions

    /**
     * Holds a value only between onCreateView and onDestroyView. The getter's !! throws outside
     * that window.
     */
    private var _binding: ZsdkFragmentThankYouForReadingBinding? = null
    private val binding get() = _binding!!

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    /**
     * These stay 0 until getExtras reads the arguments, and stay 0 when there are none.
     */
    private var publicationId = 0
    private var issueId = 0

    override fun closeScreen() {
        htmlReaderInterface?.closeScreen()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * The version check keeps this overload from repeating the binding on API 23 and above, where
     * the Context overload does it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede getExtras and onResume, both of which lead to presenter calls.
        setupComponent()
        getExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ZsdkFragmentThankYouForReadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is refreshed when the user returns to it.
        presenter.loadIssueInformation(issueId)
        presenter.loadButtonInfo()
    }

    override fun showButtonInfo() {
        // The button text comes from a string resource id held in the SDK preferences.
        binding.btnGoToThankYouForReadingCallback.setText(
            CalnovoPro
                .sdk()
                .preferences
                .thankYouForReadingButtonTextRes
        )
    }

    override fun showIssueInformation(
        issueName: String,
        publicationName: String,
        coverImage: String
    ) {
        binding.tvThankYouForReading.setText(R.string.zsdk_thank_you_for_reading)
        // Publication name goes on the first line and issue name on the second.
        binding.tvIssueNameAndDate.text = "$publicationName\n$issueName"
        // The cover URL string is turned into a Uri and drawn with corners rounded by a pixel size
        // from the dimen resource.
        ImageLoader.loadSourceWithoutListener(
            binding.ivThankYouIssueImage,
            TextUtils.toUri(coverImage),
            RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )
    }

    override fun showThankYouMessage() {
        val thankYouActionMessage =
            CalnovoPro.sdk().preferences.thankYouForReadingActionMessage
        // The preference may be null, and then no toast is shown.
        thankYouActionMessage?.let {
            Toast.makeText(
                activity,
                it,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun getExtras() {
        if (arguments != null) {
            // A missing key makes getInt return 0.
            issueId = requireArguments().getInt("ARG_ISSUE_ID")
            publicationId = requireArguments().getInt("ARG_PUBLICATION_ID")
        }
    }

    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun setViews() {
        binding.btnGoToThankYouForReadingCallback.setOnClickListener {
            // The presenter is told first, and then an ArchiveEvent with the same ids is posted on
            // the default EventBus.
            presenter.onClickThankYouForReadingCallback(publicationId, issueId)
            EventBus.getDefault().post(ArchiveEvent(publicationId, issueId))
        }
        binding.rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
        // Both close and background taps are skipped once the host interface is null.
        binding.tvClose.setOnClickListener { htmlReaderInterface?.closeScreen() }
    }

    private fun setupComponent() {
        DaggerThankYouForReadingComponent
            .builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .thankYouForReadingModule(
                ThankYouForReadingModule(this)
            )
            .build()
            .inject(this)
    }
}
