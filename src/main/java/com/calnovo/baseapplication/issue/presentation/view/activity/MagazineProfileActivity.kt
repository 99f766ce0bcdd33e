/*
 * Shows one magazine issue's profile screen, with its cover, name, category, description and promo
 * text, the buttons for buying a single issue or subscribing, and lists of the issue's articles
 * and of recent, special and recommended issues. onCreate injects the presenter, inflates the
 * binding, paints what the intent's IssueItem already holds, starts shimmer placeholders and then
 * asks the presenter for details. The presenter answers through the view interface: render turns
 * each IssueViewState into button layouts or error displays, and the show… methods fill the lists.
 * The binding, the cached dialogs and two one-shot flags are state shared across these callbacks.
 * The flags are set in onActivityResult and consumed by isRecreatingView.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.MagazineProfileBinding
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.issues.IssueReference
import com.calnovo.baseapplication.adapter.IssueRecyclerAdapter as CalnovoRecyclerAdapter
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialog
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogListener
import com.calnovo.baseapplication.gigya.util.CategoryIcons
import com.calnovo.baseapplication.gigya.util.setTextViewWithSubstringBold
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.injection.component.IssueActivityComponent
import com.calnovo.baseapplication.injection.factory.IssueListModule
import com.calnovo.baseapplication.issue.presentation.view.custom.DialogState
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.FreePurchaseDialogFragment
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueActionListener
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionWarningDialog
import com.calnovo.baseapplication.model.IssueRecyclerItem
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter
import com.calnovo.baseapplication.magazine.contract.IssueDetailView as MagazineProfileView
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.services.model.request.PurchaseMode
import javax.inject.Inject
import app.analytics.Analytics
import app.core.billing.factories.BillingModule
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextHyperlinkUtils
import f.k.d.c.ui.TextUtils as UriUtils
import f.k.d.c.ui.hide
import f.k.d.c.ui.isGone
import androidx.core.view.isVisible
import app.kit.common.core.ui.makeInvisible
import f.k.d.c.ui.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the toolbar, dialog and recycler-adapter listener interfaces itself, so those widgets
 * call straight back into this activity, and most handlers only forward the event to the
 * presenter.
 */
class MagazineProfileActivity : ErrorViewActivity(), MagazineProfileView, CalnovoRecyclerAdapter.OnClickItemListener,
    IssueActionListener,
    ReadLatestIssueDialogListener, ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener,
    FreePurchaseDialogFragment.FreePurchaseListener,
    CalnovoToolbar.ShareIconListener,
    CalnovoToolbar.FollowPublicationListener {

    /**
     * Read from the intent on first access and then kept; null when the extra is absent. It is
     * passed to the presenter both when loading details and when the subscribe button is clicked.
     */
    private val campaignCode: String? by lazy {
        intent?.getStringExtra("EXTRA_CAMPAIGN_CODE")
    }

    /**
     * Filled by initializeInjector in onCreate; as a lateinit property, any access before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    public override lateinit var presenter: IssueDetailPresenter

    /**
     * Created on the first call to showMagazineSubscriptionOptions and then reused for the life of
     * the activity. onActivityResult forwards results to it.
     */
    private var multisubscriptionDialog: SubscriptionOptionsDialog? = null

    /**
     * One-shot flag set after a successful purchase result in onActivityResult.
     * isComingFromPurchase clears it when it reads it.
     */
    private var comesFromPurchase: Boolean = false

    /**
     * One-shot flag set after a successful authentication result. isComingFromAuthentication
     * clears it when it reads it.
     */
    private var comesFromAuthentication: Boolean = false

    private fun areFragmentsAdded(
        vararg tags: String
    ): Boolean {
        // True as soon as any tag resolves to a fragment that is currently added. It is false when
        // no tags are given or no fragment is found.
        return tags.any { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.isAdded ?: false
        }
    }

    /**
     * Switches the price area to the offer layout, showing the free-trial container and hiding the
     * regular price container. The regular period becomes the label text before the regular price
     * is passed to setTextViewWithSubstringBold, and the free-trial label is set the same way.
     * When offerPeriod is null, the free-trial label's visibility is left as it was.
     */
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerPrice: String?,
        regularPrice: String?
    ) {
        // The free-trial container is nullable in the binding, so it is absent from at least one
        // layout variant; the safe calls skip it there.
        with(magazineProfileActivity.buttonsView) {
            subscribeFreeTrialPriceContainer?.show()
            subscribePriceContainer.hide()
            subscribePriceWithOffer.text = regularPeriod ?: ""
            subscribePriceWithOffer.setTextViewWithSubstringBold(regularPrice ?: "")
            subscribePriceWithOffer.show()
            offerPeriod?.run {
                freeTrialLabel.text = offerPeriod
                freeTrialLabel.setTextViewWithSubstringBold(offerPrice ?: "")
                freeTrialLabel.show()
            }
        }
    }

    /**
     * Resets every offer and description view to hidden first, so nothing from an earlier offer
     * render stays on screen. Then it shows the regular price and adds optional parts. The count
     * suffix and the per-issue price appear only for a positive issue count. When oldPrice is
     * present, the old price is shown struck through and the current price is drawn in the
     * critical colour.
     */
    private fun handleSubscriptionWithoutOffer(
        regularPrice: String?,
        issuesCount: Int?,
        hasVat: Boolean?,
        oldPrice: String?,
        pricePerIssue: String?
    ) {
        with(magazineProfileActivity.buttonsView) {
            subscribePriceContainer.show()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribeDescription.hide()
            this.pricePerIssue.hide()
            subscribePrice.show()
            subscribePrice.text = regularPrice ?: ""
            // A null count or one of 0 or less leaves the description and the per-issue price
            // hidden, as set a few lines above. For example, a count of 12 produces "/ " followed
            // by the subscribe_description string formatted with 12.
            if (issuesCount != null && issuesCount > 0) {
                subscribeDescription.text =
                    "/ ${getString(R.string.subscribe_description, issuesCount)}"
                subscribeDescription.show()
                pricePerIssue?.let {
                    this.pricePerIssue.text = it
                    this.pricePerIssue.show()
                }
            }
            hasVat?.run {
                subscribeVat.text = resources.getString(R.string.product_vat)
                subscribeVat.show()
            }
            oldPrice?.run {
                subscribeOldPrice.text = oldPrice
                // OR-ing the flag adds strike-through while keeping any paint flags the view
                // already had.
                subscribeOldPrice.paintFlags =
                    subscribeOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                subscribeOldPrice.show()
                subscribePrice.setTextColor(ContextCompat.getColor(this@MagazineProfileActivity, R.color.critical))
            }
        }
    }

    private fun hideLoading() {
        DialogUtils.dismissProgress(this)
    }

    private fun hideMagazineButtonsGhostMode() {
        // Removes the shimmer placeholder that covers the buttons area; called once any button
        // state has been rendered.
        magazineProfileActivity.buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.hide()
    }

    private fun hideMagazineInfoGhostMode() {
        // The shimmer is stopped before the placeholder is taken off screen, so the animation does
        // not keep running on a view that is no longer shown.
        magazineProfileActivity.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.stopShimmerAnimation()
        magazineProfileActivity.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.makeInvisible()
    }

    /**
     * Hides the subscribe button and all of its price rows. Used when the subscription state has
     * no title, and when the add-to-library read button takes the subscription's place.
     */
    private fun hideSubscriptionView() {
        with(magazineProfileActivity.buttonsView) {
            subscribeButton.hide()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribePriceContainer.hide()
        }
    }

    private fun isComingFromAuthentication(): Boolean {
        // Reading the flag consumes it: the first call after onActivityResult sets it returns
        // true, and every later call returns false until it is set again.
        return if (comesFromAuthentication) {
            comesFromAuthentication = false
            true
        } else {
            false
        }
    }

    private fun isComingFromDialog(): Boolean {
        // True while the subscription warning dialog or the free-purchase dialog is attached,
        // meaning the screen is being drawn again behind one of them.
        return areFragmentsAdded(SubscriptionWarningDialog.TAG, FreePurchaseDialogFragment.TAG)
    }

    private fun isComingFromPurchase(): Boolean {
        return if (comesFromPurchase) {
            comesFromPurchase = false
            true
        } else {
            false
        }
    }

    /**
     * The ellipsis suffix is built from "... " plus the more-info string. The view's current text
     * is stored in its tag only if the tag is still null, so a repeat call keeps the first full
     * text. Each call registers another global-layout listener, and showIssueData calls this only
     * when the description was empty.
     */
    private fun makeTextViewResizable(
        view: TextView,
        maxLine: Int
    ) {
        val ectext = "... ${resources.getString(R.string.more_info_text)}"
        view.tag = view.tag ?: view.text
        view.viewTreeObserver.addOnGlobalLayoutListener(
            DescriptionTruncationListener(
                this@MagazineProfileActivity,
                view,
                maxLine,
                ectext
            )
        )
    }

    private fun onCheckoutError() {
        // A checkout failure is shown as the short unexpected-error snackbar, which carries a
        // retry action that reloads the details.
        showUnexpectedError(Snackbar.LENGTH_SHORT)
    }

    private fun redrawSingleIssueButton() {
        // Only tablets in landscape change the layout. When the read and subscribe buttons are
        // both gone, the single-issue button is constrained from the parent's start to the
        // guideline. When either is visible, it moves to the span from the guideline to the
        // parent's end. Phones and portrait keep the XML constraints.
        if (DialogUtils.isTablet(this) && UIUtilsSDK.isLandscape(this)) {
            if (magazineProfileActivity.buttonsView.readAycrButton.isGone() &&
                magazineProfileActivity.buttonsView.subscribeButton.isGone()
            ) {
                val constraintSet = ConstraintSet()
                // Cloning the container's current constraints first means applyTo changes only the
                // two connections set here and leaves the rest of the layout as it was.
                constraintSet.clone(magazineProfileActivity.buttonsView.buttonsContainer)
                constraintSet.apply {
                    connect(R.id.single_issue_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                    connect(
                        R.id.single_issue_button,
                        ConstraintSet.END,
                        R.id.buttons_guideline,
                        ConstraintSet.START,
                        0
                    )
                }
                constraintSet.applyTo(magazineProfileActivity.buttonsView.buttonsContainer)
                // Returning here skips the second check, which reads the same two buttons'
                // visibility again.
                return
            }
        }
        if (DialogUtils.isTablet(this) && UIUtilsSDK.isLandscape(this)) {
            if (magazineProfileActivity.buttonsView.readAycrButton.isVisible ||
                magazineProfileActivity.buttonsView.subscribeButton.isVisible
            ) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(magazineProfileActivity.buttonsView.buttonsContainer)
                constraintSet.apply {
                    connect(
                        R.id.single_issue_button,
                        ConstraintSet.START,
                        R.id.buttons_guideline,
                        ConstraintSet.START,
                        0
                    )
                    connect(R.id.single_issue_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                }
                constraintSet.applyTo(magazineProfileActivity.buttonsView.buttonsContainer)
            }
        }
    }

    private fun reorderButtonsPriority() {

        with(magazineProfileActivity.buttonsView) {
            // If either the subscribe or the read button is showing, the subscribe button is
            // styled primary and the single-issue button secondary. Otherwise the single-issue
            // button becomes primary. This depends on visibilities, so callers run it after they
            // have shown or hidden buttons.
            if (subscribeButton.isVisible || readAycrButton.isVisible) {
                subscribeButton.setButtonAsPrimary(applicationContext)
                singleIssueButton.setButtonAsSecondary(applicationContext)
            } else {
                singleIssueButton.setButtonAsPrimary(applicationContext)
            }
        }
    }

    private fun setCoverImage(coverImage: String?, publicationName: String?) {
        // The image is loaded only for a non-null URL. Either way, the click listener below is
        // installed and passes empty strings in place of missing values.
        coverImage?.let {
            magazineProfileActivity.issueImage.run {
                ImageLoader.loadSource(
                    this, UriUtils.toUri(coverImage),
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The enter transition postponed in onCreate is released once the
                            // cover is ready, so the screen animates in with its image already in
                            // place.
                            startPostponedEnterTransition()
                            // Returning false lets Glide continue its normal handling and put the
                            // drawable into the target.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The transition is released on failure as well, so a broken cover URL
                            // cannot leave the screen waiting for an image that never arrives.
                            startPostponedEnterTransition()
                            return false
                        }
                    },
                    RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
                )
            }
        }
        magazineProfileActivity.issueImage.setOnClickListener {
            presenter.openIssueCover(it, publicationName.orEmpty(), coverImage.orEmpty())
        }
    }

    private fun setInitialData() {
        // Uses the IssueItem passed in the intent to fill the toolbar and cover before any network
        // reply. When that extra is missing, neither the toolbar setup nor the cover load happens
        // here.
        getIssueViewFromIntent()?.run {
            setupToolbar(publicationName)
            setCoverImage(coverImage, publicationName)

            magazineProfileActivity.moreButton.setOnClickListener(
                IssueViewClickListener(
                    this,
                    this@MagazineProfileActivity
                )
            )
        }
    }

    private fun setSingleIssue(issueStatus: IssueViewState.SingleIssueStatus) {

        // A null title means there is no single-issue option, so the price container and the
        // button are hidden.
        issueStatus.title?.let { buttonText ->

            with(magazineProfileActivity.buttonsView.singleIssueButton) {
                show()
                text = buttonText
            }

            // When the button reads as add-to-library, the subscription area is replaced by the
            // read button. That button calls the presenter with true; the main button's own click
            // goes through ReadButtonClickListener.
            if (buttonText == resources.getString(R.string.add_library_button)) {
                hideSubscriptionView()

                magazineProfileActivity.buttonsView.readAycrButton.show()

                magazineProfileActivity.buttonsView.readAycrButton.setOnClickListener {
                    presenter.onClickSingleIssueButton(true)
                }
            } else {
                magazineProfileActivity.buttonsView.readAycrButton.hide()
            }

            magazineProfileActivity.buttonsView.singleIssueButton.setOnClickListener(
                ReadButtonClickListener(buttonText, this, issueStatus)
            )
            // The price is shown only when a price exists and isFree is not true; a null isFree
            // counts as not free. For example, a price of "3.99" with isFree null is shown, while
            // the same price with isFree true is hidden.
            if (issueStatus.price != null && issueStatus.isFree != true) {
                magazineProfileActivity.buttonsView.issuePriceContainer.show()
                magazineProfileActivity.buttonsView.singleIssuePrice.show()
                magazineProfileActivity.buttonsView.singleIssuePrice.text = issueStatus.price
            } else {
                magazineProfileActivity.buttonsView.singleIssuePrice.hide()
            }

            issueStatus.hasVat?.run {
                magazineProfileActivity.buttonsView.singleIssueVat.text = resources.getString(R.string.product_vat)
                magazineProfileActivity.buttonsView.singleIssueVat.show()
            }

            magazineProfileActivity.buttonsView.issuePriceContainer.invalidate()
            magazineProfileActivity.buttonsView.singleIssueButton.invalidate()
            // These run last because reorderButtonsPriority and redrawSingleIssueButton read the
            // visibilities that were just set above.
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        } ?: run {
            magazineProfileActivity.buttonsView.issuePriceContainer.hide()
            magazineProfileActivity.buttonsView.singleIssueButton.hide()
        }
    }

    private fun setSubscription(subscriptionStatus: IssueViewState.SubscriptionStatus) {
        // A null title hides the subscription area and still recomputes button priority and the
        // tablet layout, because hiding changes which buttons are visible.
        subscriptionStatus.title?.let { buttonText ->

            with(magazineProfileActivity.buttonsView.subscribeButton) {
                text = buttonText
                show()
            }

            magazineProfileActivity.buttonsView.subscribeButton.setOnClickListener {
                presenter.onClickSubscriptionButton(campaignCode)
            }

            with(subscriptionStatus) {
                // The branch depends only on whether hasOffer is null: any non-null value takes
                // the offer layout. handleSubscriptionWithOffer returns Unit rather than null, so
                // the elvis fallback runs only for null.
                subscriptionStatus.hasOffer?.let {
                    handleSubscriptionWithOffer(
                        regularPeriod = regularPeriod,
                        offerPeriod = offerPeriod,
                        offerPrice = offerPrice,
                        regularPrice = regularPrice
                    )
                } ?: handleSubscriptionWithoutOffer(
                    regularPrice = regularPrice,
                    issuesCount = issuesCount,
                    hasVat = hasVat,
                    oldPrice = oldPrice,
                    pricePerIssue = pricePerIssue
                )
            }

            // The disclaimer appears only when the state carries one.
            subscriptionStatus.disclaimerText?.run {
                magazineProfileActivity.buttonsView.disclaimerText.text = this
                magazineProfileActivity.buttonsView.disclaimerText.show()
            }

            magazineProfileActivity.buttonsView.subscribeButton.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceWithOffer.invalidate()
            magazineProfileActivity.buttonsView.freeTrialLabel.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceContainer.invalidate()
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()

            // The single-issue and subscription states can arrive in either order. If the
            // add-to-library read button is already showing, the subscription views this method
            // just displayed are hidden again, matching what setSingleIssue does.
            if (magazineProfileActivity.buttonsView.readAycrButton.isVisible) {
                hideSubscriptionView()
            }
        } ?: run {
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    private fun setupToolbar(title: String?) {
        // The follow button is made visible according to the presenter but starts disabled. It is
        // enabled later through followPublicationStatus or showFollowPublication. Share and follow
        // taps come back to this activity, which forwards them to the presenter.
        magazineProfileActivity.magazineProfileToolbar.run {
            attachToActivity(this@MagazineProfileActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            setShareVisible(presenter.hasShareOption)
            setFollowPublicationVisible(presenter.hasFollowPublication)
            setFollowPublicationEnabled(false)
            setTitle(title.orEmpty())
            setNavigationOnClickListener { onBackPressed() }
            if (UIUtilsSDK.isTablet(this@MagazineProfileActivity)) {
                setHomeIndicator(R.drawable.ic_close)
            }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    private fun shouldRemovePrevFragmentInstance(tag: String) {
        // Dismisses a dialog fragment already registered under the tag, so a new instance is not
        // stacked on top of the old one.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            (it as? DialogFragment)?.dismiss()
            supportFragmentManager.beginTransaction().also { transaction ->
                transaction.remove(it)
                transaction.addToBackStack(null)
            }
        }
    }

    private fun showBillingUnavailableError() {
        val error = getString(R.string.google_iap_error_billing_unavailable)
        showError(error)
    }

    /**
     * When DialogUtils.createSnackBar returns null, nothing is shown; the same holds for every
     * snackbar helper below.
     */
    private fun showError(error: String) {
        val snackbar = DialogUtils.createSnackBar(
            this,
            error,
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )
        snackbar?.show()
    }

    private fun showFollowPublicationError() {
        val message = getString(R.string.generic_error_title)
        val snackbar = DialogUtils.createSnackBar(
            this,
            message,
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )
        snackbar?.show()
    }

    private fun showFollowPublicationSuccess(followed: Boolean) {
        // The message names the publication from the intent's IssueItem; without that extra, no
        // snackbar is shown.
        getIssueViewFromIntent()?.run {
            val message = if (followed) {
                getString(R.string.followpublication_favorites_added, publicationName)
            } else {
                getString(R.string.followpublication_favorites_removed, publicationName)
            }
            val snackbar = DialogUtils.createSnackBar(
                this@MagazineProfileActivity,
                message,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines)
            )
            snackbar?.show()
        }
    }

    private fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        // The reference is kept so that a finished download event can dismiss the dialog.
        // onDialogClosed clears it.
        forbiddenErrorDialog = ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId).apply {
            show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        }
    }

    private fun showGoogleInAppError() {
        // Skipped while the activity is finishing, because a dialog cannot be attached to a window
        // that is going away.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.error_google_iap_title)
                setMessage(R.string.error_google_iap_description)
                setPositiveButton(android.R.string.ok, null)
            }.create().show()
        }
    }

    /**
     * Starts the shimmer placeholders for both the info area and the buttons area. showIssueData
     * and the button renderers take them down independently.
     */
    private fun showInfoGhostMode() {
        with(magazineProfileActivity) {
            magazineInfoGhostMode.magazizeProfileInfoGhostModeId.startShimmerAnimation()
            magazineInfoGhostMode.magazizeProfileInfoGhostModeId.show()

            buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.startShimmerAnimation()
            buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.show()
        }
    }

    private fun showItemAlreadyOwnedError() {
        val error = getString(R.string.google_iap_error_item_already_owned)
        showError(error)
    }

    private fun showItemUnavailableError() {
        val error = getString(R.string.google_iap_error_item_unavailable)
        showError(error)
    }

    private fun showLoading(show: Boolean) {
        // render passes the Loading state's cancelable flag here, and onActivityResult passes
        // false.
        DialogUtils.showProgress(this, show)
    }

    /**
     * The retry action calls getIssueDetail, so a tap re-requests the full issue details.
     */
    private fun showUnexpectedError(length: Int = Snackbar.LENGTH_LONG) {
        val message = getString(R.string.unexpected_error)
        DialogUtils.createSnackBar(
            this,
            message,
            length,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.run {
            setAction(
                getString(R.string.retry)
            ) { getIssueDetail() }
            show()
        }
    }

    override fun confirmMagazineCheckout() {
        Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()
        // Marks the result as OK for whichever activity started this one for a result.
        setResult(Activity.RESULT_OK)
    }

    override fun followPublicationStatus(enabled: Boolean) {
        magazineProfileActivity.magazineProfileToolbar.setFollowPublicationEnabled(enabled)
    }

    /**
     * Prefers the publication and issue ids from the intent's IssueItem. Without it, only the
     * publication id extra is used, falling back to -1 when that extra is absent too. Every retry
     * snackbar calls this.
     */
    override fun getIssueDetail() {
        val issueView = getIssueViewFromIntent()
        if (issueView != null) {
            presenter.getIssueDetail(issueView.publicationId, issueView.issueId, campaignCode)
        } else {
            val publicationIdentifier = intent.getIntExtra("EXTRA_PUBLICATION_IDENTIFIER", -1)
            presenter.getIssueDetail(publicationIdentifier, campaignCode = campaignCode)
        }
    }

    internal fun getIssueViewFromIntent(): IssueItem? {
        // Returns null when the extra is missing. Each call reads the intent again instead of
        // caching the value.
        return intent.getParcelableExtra("EXTRA_ISSUE_VIEW")
    }

    override fun openReadLatestIssueDialog(issueDetailView: IssueDetailView) {
        ReadLatestIssueDialog.newInstance(issueDetailView).show(supportFragmentManager, ReadLatestIssueDialog.TAG)
    }

    override fun render(status: IssueViewState) {
        // Error states are mapped by the table below, and the DialogState names do not describe
        // the message chosen. For example, Paused gives the unexpected-error snackbar, Empty gives
        // the in-app billing dialog, and Success opens the forbidden-download dialog.
        when (status) {
            is IssueViewState.Loading -> showLoading(status.cancelable)
            is IssueViewState.Idle -> hideLoading()
            is IssueViewState.SingleIssueStatus -> setSingleIssue(status)
            is IssueViewState.SubscriptionStatus -> setSubscription(status)
            is IssueViewState.Error -> when (status.errorType) {
                DialogState.Paused -> onUnexpectedError()
                DialogState.Retrying -> onNetworkError()
                DialogState.Empty -> showGoogleInAppError()
                DialogState.Cancelled -> showMagazineSubscriptionError()
                DialogState.Idle -> showBillingUnavailableError()
                DialogState.Offline -> showItemAlreadyOwnedError()
                DialogState.Expired -> showItemUnavailableError()
                DialogState.Loading -> onCheckoutError()
                DialogState.Success -> {
                    // Missing ids are replaced by 0 before being handed to the dialog.
                    showForbiddenDownloadError(status.publicationId ?: 0, status.issueId ?: 0)
                }
                DialogState.Expired -> showItemUnavailableError()
                DialogState.Error -> showFollowPublicationError()
            }
        }
    }

    fun showDownloadError(e: Exception) {
        // Logs the exception with its stack trace and shows only a short generic toast.
        Log.e(MagazineProfileTag.TAG, "Error downloading issue", e)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    override fun showFollowPublication(followed: Boolean) {
        // The follow button is enabled first, then its icon is swapped to filled or empty. If the
        // toolbar has no view with that id, the icon is left unchanged.
        followPublicationStatus(true)
        if (followed) {
            magazineProfileActivity.magazineProfileToolbar.findViewById<ImageButton>(R.id.toolbar_action_follow_publication)?.run {
                setImageResource(R.drawable.ic_follow_publication_filled)
            }
        } else {
            magazineProfileActivity.magazineProfileToolbar.findViewById<ImageButton>(R.id.toolbar_action_follow_publication)?.run {
                setImageResource(R.drawable.ic_follow_publication_empty)
            }
        }
        invalidateOptionsMenu()
    }

    override fun showFreePurchaseDialog(issueDetailView: IssueDetailView) {
        // Any earlier free-purchase dialog is dismissed before the new one is shown.
        shouldRemovePrevFragmentInstance(FreePurchaseDialogFragment.TAG)
        FreePurchaseDialogFragment.newInstance(issueDetailView)
            .show(supportFragmentManager, FreePurchaseDialogFragment.TAG)
    }

    override fun showIssueData(issueDetailView: IssueDetailView) {
        // Loads the cover only if nothing is displayed yet, such as when the intent had no
        // IssueItem. setCoverImage then runs as well, which installs the listener and the click
        // handler.
        if (magazineProfileActivity.issueImage.drawable == null) {
            ImageLoader.loadSourceWithoutListener(
                magazineProfileActivity.issueImage, UriUtils.toUriOrNull(
                    issueDetailView.coverImage
                )
            )
        }
        setCoverImage(issueDetailView.coverImage, issueDetailView.publicationName)
        magazineProfileActivity.magazineProfileToolbar.findViewById<TextView>(R.id.toolbar_title)?.run {
            text = issueDetailView.publicationName
        }

        // The publication-name view is nullable in the binding and is written only on tablets.
        if (UIUtilsSDK.isTablet(this)) {
            magazineProfileActivity.issuePublicationName?.run {
                text = issueDetailView.publicationName
            }
        }

        magazineProfileActivity.issueName.text = issueDetailView.issueName

        val categories = issueDetailView.categories

        // Only the first category is shown. Its icon is hidden when CategoryIcons returns nothing
        // for its id, and the whole row is hidden when the list is null or empty.
        if (!categories.isNullOrEmpty()) {
            categories.first().run {
                CategoryIcons.getCategoryIcon(id)?.run {
                    magazineProfileActivity.issueCategoryIcon.setImageResource(this)
                    magazineProfileActivity.issueCategoryIcon.show()
                } ?: magazineProfileActivity.issueCategoryIcon.hide()
                magazineProfileActivity.issueCategory.text = name
                magazineProfileActivity.issueCategory.show()

                magazineProfileActivity.issueCategoryContainer.setOnClickListener(
                    IssueCategoryClickListener(issueDetailView, this, this@MagazineProfileActivity)
                )
            }
        } else {
            magazineProfileActivity.issueCategoryIcon.hide()
            magazineProfileActivity.issueCategory.hide()
        }

        // Setting the description only while it is empty means a repeated details delivery neither
        // resets the text nor adds a second truncation listener.
        if (magazineProfileActivity.issueDescription.text.isNullOrEmpty()) {
            magazineProfileActivity.issueDescription.text = issueDetailView.issueDescription
            makeTextViewResizable(magazineProfileActivity.issueDescription, resources.getInteger(R.integer.max_lines_description))
        }

        // The info placeholder comes down only after all the fields above are filled.
        hideMagazineInfoGhostMode()
    }

    /**
     * An indefinite snackbar stays until the user retries or dismisses it. run yields the Snackbar
     * returned by setAction, which is then shown.
     */
    override fun showMagazineSubscriptionError() {
        val message = getString(R.string.unexpected_error)
        DialogUtils.createSnackBar(
            this,
            message,
            Snackbar.LENGTH_INDEFINITE,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.run {
            setAction(
                getString(R.string.retry)
            ) { getIssueDetail() }
        }?.show()
    }

    override fun showMagazineSubscriptionOptions(
        issueDetailView: IssueDetailView,
        subscriptionState: ValidationState,
        origin: String?
    ) {
        // The dialog is built once, so later calls with different arguments still show the first
        // instance. The isAdded check keeps an already shown dialog from being added a second
        // time, which FragmentManager would reject.
        if (multisubscriptionDialog == null) {
            multisubscriptionDialog = SubscriptionOptionsDialog.newInstance(
                issueDetailView,
                issueDetailView.publicationId,
                subscriptionState,
                origin
            )
        }
        multisubscriptionDialog?.takeIf { !it.isAdded }?.apply {
            show(supportFragmentManager, SubscriptionOptionsDialog.TAG)
        }
    }

    override fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        onConfirm: () -> Unit
    ) {
        // Dismisses any earlier warning dialog first. The confirm callback is wrapped in a
        // listener, so the presenter's action runs only when the user accepts.
        shouldRemovePrevFragmentInstance(SubscriptionWarningDialog.TAG)
        SubscriptionWarningDialog.newInstance(
            latestCoverImage,
            R.layout.dialog_add_issue,
            getString(R.string.subscription_doesnt_include_back_issues),
            getString(R.string.subscriptions_warning_not_latest_issue, publicationName),
            getString(R.string.subscribe_button),
            getString(R.string.cancel)
        ).apply {
            setSubscriptionWarningDialogListener(ConfirmationDialogListener(onConfirm))
        }.show(supportFragmentManager, SubscriptionWarningDialog.TAG)
    }

    override fun showPromoBox(promoText: String) {
        magazineProfileActivity.promoBoxContainer.show()
        magazineProfileActivity.promoText.text = promoText
    }

    /**
     * Names the collection and types it "issue" before handing it to the list. "View all" parses
     * the list code with toInt, which throws NumberFormatException for non-numeric codes, and uses
     * the intent's publication id or 0. Item clicks cast to IssueItem, so any other item type
     * throws ClassCastException.
     */
    override fun showRecentIssuesList(recentIssueList: IssueCollection) {
        magazineProfileActivity.recentIssuesRecyclerview.run {
            title = getString(R.string.recent_issues_text)
            recentIssueList.name = getString(R.string.recent_issues_text)
            recentIssueList.type = "issue"
            updateDataset(recentIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, listSize: Int) {
                    presenter.openPublicationIssueList(code.toInt(), getIssueViewFromIntent()?.publicationId ?: 0)
                }
            })
            setOnItemClickListener(object : CalnovoRecyclerAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueReference,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    val screenName = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        screenName,
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Same wiring as the recent issues list, except that "view all" opens the recommendations list
     * by its title rather than by a numeric code.
     */
    override fun showRecommendedIssues(recommendations: IssueCollection) {
        magazineProfileActivity.recommendedIssuesRecyclerview.run {
            title = getString(R.string.issue_profile_recommended_issues)
            recommendations.name = getString(R.string.issue_profile_recommended_issues)
            recommendations.type = "recommendation"
            updateDataset(recommendations, 4)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, listSize: Int) {
                    presenter.openRecommendationsList(
                        getString(R.string.issue_profile_recommended_issues),
                        getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : CalnovoRecyclerAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueReference,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    val screenName = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        screenName,
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Same wiring as the recent issues list, under the special-issues title.
     */
    override fun showSpecialIssuesList(specialIssueList: IssueCollection) {
        magazineProfileActivity.specialIssuesRecyclerview.run {
            title = getString(R.string.special_issues_text)
            specialIssueList.name = getString(R.string.special_issues_text)
            specialIssueList.type = "issue"
            updateDataset(specialIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, listSize: Int) {
                    presenter.openPublicationIssueList(code.toInt(), getIssueViewFromIntent()?.publicationId ?: 0)
                }
            })
            setOnItemClickListener(object : CalnovoRecyclerAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: IssueReference,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    val screenName = getString(R.string.an_screen_issue_profile)
                    presenter.openIssueDetail(
                        calnovoBaseRecyclerItem as IssueItem,
                        view,
                        screenName,
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * "View all" uses the ids passed in rather than the intent's. Item taps go to this activity's
     * own onClickRecyclerItem instead of an inline listener.
     */
    override fun showTocList(issueTocInformationList: IssueCollection, issueId: Int, publicationId: Int) {
        magazineProfileActivity.tocList.run {
            title = getString(R.string.in_this_issue_title)
            issueTocInformationList.name = getString(R.string.in_this_issue_title)
            issueTocInformationList.type = "toc_article"
            updateDataset(issueTocInformationList, 5)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.ViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, listSize: Int) {
                    presenter.openTocList(issueId, publicationId)
                }
            })
            setOnItemClickListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Long snackbar for network failures, with a retry action that reloads the details.
     */
    override fun onNetworkError() {
        val message = getString(R.string.network_error)
        DialogUtils.createSnackBar(
            this,
            message,
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.run {
            setAction(
                getString(R.string.retry)
            ) { getIssueDetail() }
            show()
        }
    }

    override fun onUnexpectedError() {
        showUnexpectedError(Snackbar.LENGTH_SHORT)
    }

    /**
     * The code is always stored as the activity result; only the two follow codes also produce a
     * confirmation snackbar.
     */
    override fun updateStorefront(resultCode: Int) {
        // 1000: publication followed, 1001: publication unfollowed
        if (resultCode == 1000 ||
            resultCode == 1001
        ) {
            showFollowPublicationSuccess(resultCode == 1000)
        }
        setResult(resultCode)
    }

    /**
     * Handles taps on the article list. The item is cast to IssueRecyclerItem and combined with
     * the intent's issue, publication and recommendation ids. Without the intent's IssueItem, the
     * tap is ignored.
     */
    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: IssueReference,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) {
        (calnovoBaseRecyclerItem as IssueRecyclerItem).let { issue ->
            getIssueViewFromIntent()?.let { intentIssue ->
                presenter.openTocStory(
                    issue.id, position, type, intentIssue.issueId,
                    intentIssue.publicationId, intentIssue.recommendationId
                )
            }
        }
    }

    override fun hideTocListGhostModeView() {
        // Each hide method below removes one list's shimmer placeholder when the presenter reports
        // that list as ready.
        magazineProfileActivity.tocListGhostMode.tocGhostModeId.hide()
    }

    fun showRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.storefrontTopSellersGhostModeId.show()
    }

    override fun hideRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.storefrontTopSellersGhostModeId.hide()
    }

    override fun hideIssuesListGhostModeView() {
        magazineProfileActivity.issuesListGhostMode.storefrontTopSellersGhostModeId.hide()
    }

    /**
     * Also the final fallback for originScreen.
     */
    override val sourceScreen: String
        get() = getString(R.string.zsdk_an_value_sourcescreen_issue_profile)

    override val signInTitle: String
        get() = getString(R.string.sign_in_button)

    override val openReaderFromIntent: Boolean
        get() = intent.getBooleanExtra("EXTRA_OPEN_READER", false)

    /**
     * Takes the first non-null of the two origin extras, then falls back to sourceScreen.
     */
    override val originScreen: String
        get() = intent.getStringExtra("EXTRA_PARAM_ORIGIN")
            ?: intent.getStringExtra("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE") ?: sourceScreen

    /**
     * The OR stops at the first true. When a dialog is attached, the purchase and authentication
     * flags are not consumed and stay set for a later read.
     */
    override val isRecreatingView: Boolean
        get() = isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication()

    /**
     * Set only while a forbidden-download dialog exists; cleared by onDialogClosed.
     */
    private var forbiddenErrorDialog: ForbiddenDownloadDialogFragment? = null
    /**
     * Assigned in onCreate before any view access; being lateinit, touching it earlier throws.
     */
    internal lateinit var magazineProfileActivity: MagazineProfileBinding

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cached subscription dialog gets every result before any other handling; the safe
        // call skips this when no dialog has been created.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)

        // Purchase listeners are re-enabled for every result, whatever its code.
        presenter.enablePurchaseListeners()

        // Only successful results set a flag or a result and refresh the purchase status; the
        // flags make the next isRecreatingView read true.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Returning from authentication
                1001, 1006 -> {
                    comesFromAuthentication = true
                    setResult(Activity.RESULT_OK)
                }
                // Returning from a purchase
                1007, 1010 -> {
                    comesFromPurchase = true
                    setResult(Activity.RESULT_OK)
                }
                // This code only passes RESULT_OK back to the caller and sets no flag.
                1011 -> setResult(Activity.RESULT_OK)
                else -> Unit
            }
            showLoading(false)
            presenter.refreshMagazineStatus()
        }
    }

    /**
     * Drops the reference so a later download event does not try to dismiss a closed dialog.
     */
    override fun onDialogClosed() {
        forbiddenErrorDialog = null
    }

    override fun onDialogCancelIssueSuccess() {
        presenter.onDestroy()
        presenter.cancelDownload()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Postponed so the enter transition waits for the cover; setCoverImage's listener releases
        // it whether the load succeeds or fails.
        postponeEnterTransition()
        // Must come before the first presenter access, which is the initializePresenter call a few
        // lines down.
        initializeInjector()
        // The binding is inflated before setInitialData and showInfoGhostMode, which both read its
        // views.
        magazineProfileActivity = MagazineProfileBinding.inflate(layoutInflater)
        setContentView(magazineProfileActivity.root)

        subscribeToSDKEvents()
        presenter.initializePresenter()
        setInitialData()
        showInfoGhostMode()
        trackScreen()
        // Null on a fresh start; after recreation, restores the mode saved under the key in
        // onSaveInstanceState.
        presenter.purchaseMode = savedInstanceState?.get(IS_IN_PURCHASE_MODE_KEY) as? PurchaseMode
        // Runs last, after the placeholders are showing, so any reply replaces them.
        getIssueDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears hyperlinks from the description view once the activity is destroyed.
        TextHyperlinkUtils.clearHyperlinks(magazineProfileActivity.issueDescription)
    }

    fun initializeInjector() {
        // Builds the component with billing and issue-list modules tied to this activity, then
        // inject fills the @Inject fields, including the presenter.
        IssueActivityComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .giapActivityModule(BillingModule(this))
            .issueModule(IssueListModule(this))
            .build()
            .inject(this)
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    /**
     * Delivered on the main thread because dismissing a dialog touches the UI. Events arrive only
     * while registered, which is from onCreate until onStop.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        // Dismisses the forbidden-download dialog only if it is currently added.
        forbiddenErrorDialog?.takeIf { it.isAdded }?.dismiss()
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val purchaseMode = presenter.purchaseMode
        // Saves the presenter's purchase mode so onCreate can restore it after recreation.
        outState.putSerializable(IS_IN_PURCHASE_MODE_KEY, purchaseMode)
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event reaches this activity once it is stopped.
        unsubscribeToSDKEvents()
        super.onStop()
    }

    fun subscribeToSDKEvents() {
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun hideButtonsGhostMode() {
        hideMagazineButtonsGhostMode()
    }

    fun trackScreen(vararg params: String) {
        val map = hashMapOf<String, String>()

        // Publication and issue ids are added to the analytics parameters only when the intent has
        // an IssueItem; otherwise the screen is logged with an empty map.
        getIssueViewFromIntent()?.let {
            map[getString(R.string.an_param_publication_id)] = it.publicationId.toString()
            map[getString(R.string.an_param_issue_id)] = it.issueId.toString()
        }

        Analytics.logScreen(
            getString(R.string.an_shop), getString(R.string.an_issue_profile), map
        )
    }

    fun unsubscribeToSDKEvents() {
        // The check makes repeated calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun isForeground(): Boolean {
        val state = lifecycle.currentState
        // True only from onResume until onPause, because RESUMED is the highest lifecycle state.
        return state.isAtLeast(Lifecycle.State.RESUMED)
    }

    companion object {

        /**
         * Bundle key for the presenter's purchase mode, shared by onSaveInstanceState and
         * onCreate.
         */
        private const val IS_IN_PURCHASE_MODE_KEY: String = "PURCHASE_MODE"
    }
}
