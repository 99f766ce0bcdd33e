/*
 * Shows a swipeable, full-screen gallery of the GalleryImage list passed in the launching intent.
 * It opens at the image whose name is given and shows a "page of total" counter and two close
 * controls. onCreate runs a fixed order: read the extras, inflate the views, inject
 * SharedPreferences through Dagger, bind the pager, then apply the saved reader brightness. The
 * brightness step comes last because it needs the injected preferences.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkActivityGalleryBinding
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerGalleryComponent
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.adapter.GalleryFragmentStatePagerAdapter
import javax.inject.Inject

class GalleryActivity : FragmentActivity() {

    private lateinit var galleryActivity: ZsdkActivityGalleryBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only in getExtras, and only when the intent has extras; setData reads it
     * unconditionally, so the activity expects to be started with the list extra.
     */
    private lateinit var galleryImageList: ArrayList<GalleryImage>
    private var imageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
        setViews()
        setupComponent()
        setData()
        setupScreenBrightness()
    }

    private fun getExtras() {
        if (intent.extras != null) {
            imageId = intent.getStringExtra("EXTRA_IMAGE_NAME")
            galleryImageList = intent.getParcelableArrayListExtra<GalleryImage>("EXTRA_GALLERY_IMAGE_LIST") as ArrayList<GalleryImage>
        }
    }

    private fun setData() {
        val adapter = GalleryFragmentStatePagerAdapter(supportFragmentManager, galleryImageList)
        galleryActivity.viewPager.adapter = adapter
        galleryActivity.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Pages are zero-based, so selecting index 2 of a 5-image adapter shows 3 and 5 in the
            // counter.
            override fun onPageSelected(i: Int) {
                galleryActivity.tvNumPages.text = getString(R.string.photo_gallery_left,
                        i + 1, galleryActivity.viewPager.adapter?.count)
            }
        })
        // The counter starts at 1; the listener is already attached, so the jump to imageId below
        // rewrites it.
        galleryActivity.tvNumPages.text = getString(R.string.photo_gallery_left, 1,
                galleryActivity.viewPager.adapter?.count)

        // A null or empty name keeps the pager on the first image.
        if (imageId != null && imageId!!.isNotEmpty()) {
            galleryActivity.viewPager.currentItem = adapter.getItemPosition(imageId!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both window settings are reapplied on every resume, so the screen stays on and the
        // status bar stays hidden after returning to the activity.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun setViews() {
        galleryActivity = ZsdkActivityGalleryBinding.inflate(layoutInflater)
        setContentView(galleryActivity.root)

        galleryActivity.tvCloseText.setOnClickListener { finish() }
        galleryActivity.ivCloseButton.setOnClickListener { finish() }
    }

    private fun setupComponent() {
        DaggerGalleryComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .build()
                .inject(this)
    }

    private fun setupScreenBrightness() {
        // -1 marks that no reader brightness was saved; in that case the window keeps its current
        // brightness.
        val brightness = sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
        if (brightness != -1) {
            setScreenBrightness(brightness)
        }
    }
}
