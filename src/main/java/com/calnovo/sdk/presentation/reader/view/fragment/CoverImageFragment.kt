/*
 * Shows a book cover full-screen inside the HTML reader and keeps its background matched to the
 * reader theme. onCreate injects the presenter through a Dagger component and reads the
 * CoverImageViewItem from the arguments. onViewCreated asks the presenter to load, and the
 * presenter calls back into loadImage with the item and a theme. ChangeThemeModeEvent arrives
 * through EventBus while the fragment is started, and background taps go to the host activity,
 * which must implement HtmlReaderActivityInterface.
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
import com.calnovo.sdk.databinding.ZsdkFragmentCoverImageBinding
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerCoverImageComponent
import com.calnovo.sdk.presentation.dagger.module.CoverImageModule
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.CoverImageContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import f.k.d.c.ui.FileUris
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoverImageFragment : Fragment(), CoverImageContract.View {
    @Inject
    lateinit var presenter: CoverImageContract.ViewActions

    private lateinit var coverImageViewItem: CoverImageViewItem
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    private var _binding: ZsdkFragmentCoverImageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that presenter is set before onViewCreated uses it.
        setupComponent()
        getExtras()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentCoverImageBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed while the fragment instance itself
        // survives, for example on the back stack.
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        setTheme(event.newTheme)
    }

    override fun onStart() {
        super.onStart()
        // Subscription spans onStart to onStop, so theme events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
        // Called once the view exists, because the presenter's callback writes into binding.
        presenter.loadImage(coverImageViewItem)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /*
     * Deprecated on API 23
     * Use onAttachToContext instead
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On API 23 and later the Context overload already handles attachment, so this guard keeps
        // the cast from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun loadImage(cover: CoverImageViewItem, readerTheme: ReaderTheme) {
        binding.progressBar.visibility = View.GONE
        binding.ivCoverImage.visibility = View.VISIBLE

        // Uses the item read from the arguments, not the cover parameter. A local file takes
        // precedence over the network path, and a missing network path or an unparsable URI leaves
        // the image empty.
        val localPath = coverImageViewItem.localPath
        val file = File(localPath)
        if (file.exists()) {
            ImageLoader.loadSourceWithoutListener(binding.ivCoverImage, FileUris.toUri(file))
        } else {
            coverImageViewItem.networkPath?.let {
                TextUtils.parseUri(it)?.let { uri ->
                    ImageLoader.loadSourceWithoutListener(binding.ivCoverImage, uri)
                }
            }
        }

        setTheme(readerTheme)
    }

    private fun getExtras() {
        // Throws if the arguments or the item are missing. The key matches the one used by
        // newInstanceOfImageFragment(CoverImageViewItem).
        coverImageViewItem = arguments?.getParcelable("ARG_COVER_IMAGE_VIEW_ITEM")!!
    }

    private fun onAttachToContext(context: Context) {
        try {
            // Rethrows with a message naming the interface that the host must implement.
            htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (castException: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun setTheme(theme: ReaderTheme) {
        // Each of the four themes maps to a background color on the root layout.
        when (theme) {
            ReaderTheme.LIGHT -> binding.rlBackground.setBackgroundResource(android.R.color.white)
            ReaderTheme.SEPIA -> binding.rlBackground.setBackgroundResource(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY -> binding.rlBackground.setBackgroundResource(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK -> binding.rlBackground.setBackgroundResource(android.R.color.black)
        }
    }

    private fun setupComponent() {
        DaggerCoverImageComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.getApplicationComponent())
                .coverImageModule(CoverImageModule(this))
                .build()
                .inject(this)
    }
}
