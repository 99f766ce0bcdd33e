/*
 * Base Fragment that inflates a ViewBinding through the subclass's attachBinding and keeps it in
 * unsafeBinding from onCreateView until onDestroy. It also offers snackbars and a shared error
 * view. Snackbars depend on attaching to a context that implements ViewMarker; onDetach clears
 * that reference and dismisses any shown snackbar. A subclass supplies the error view by
 * overriding errorView. showNetworkErrorView or showUnexpectedErrorView fill it and fade it in,
 * and hideErrorView fades it out. onDestroy also passes the call on to the presenter.
 */
package com.calnovo.baseapplication.presentation.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.core.presentation.view.ViewMarker
import f.k.d.c.tasks.Destroyable
import f.k.d.c.ui.FragmentSnackbars
import f.k.d.c.ui.fadeIn
import f.k.d.c.ui.fadeOut

/**
 * Use this when using ViewBinding.
 *
 * To use this, extend the Fragment and implement [attachBinding]
 * to pass in the custom ViewBinding's inflate method to the passed in list.
 *
 * @property unsafeBinding generic type T should be instantiated after [attachBinding].
 * @property binding attempts to get the binding field[unsafeBinding] or fails.
 * @property errorView should be inflated on the Fragment's onCreateView, it provides
 * Network and Unexpected errors states.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView from the first entry that attachBinding adds, and nulled in onDestroy;
     * read this field directly where null is possible.
     */
    protected var unsafeBinding: T? = null

    private var mainCoordinatorLayoutListener: ViewMarker? = null
    /**
     * Null unless a subclass overrides it, in which case every error-view method does nothing.
     */
    protected open var errorView: View? = null

    protected var snackbar: Snackbar? = null

    /**
     * Throws NullPointerException before onCreateView has run or after onDestroy.
     */
    protected val binding: T
        get() = unsafeBinding!!

    protected abstract val presenter: Destroyable?

    abstract fun attachBinding(
        target: MutableList<T>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    )

    /**
     * Runs block, if given, with the binding as receiver and returns that same binding, so it
     * fails just as binding does when none is set.
     */
    fun withBinding(block: (T.() -> Unit)?): T {
        return binding.also { block?.invoke(it) }
    }

    fun hideErrorView() {
        errorView?.fadeOut()
    }

    fun showNetworkErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(
            title = R.string.generic_network_error_title,
            message = R.string.generic_network_error_message,
            image = R.drawable.empty_state_no_connection,
            listener = onClickListener
        )
    }

    fun showUnexpectedErrorView(onClickListener: View.OnClickListener) {
        showErrorViewWith(
            title = R.string.generic_error_title,
            message = null,
            image = R.drawable.empty_state_error_generic,
            listener = onClickListener
        )
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Below API M this overload forwards to onAttachToContext; from M on, that is left to the
        // Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * Stores the context only when it implements ViewMarker; without it, showSnackbar shows
     * nothing.
     */
    protected open fun onAttachToContext(context: Context) {
        if (context is ViewMarker) {
            mainCoordinatorLayoutListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False because the fragment manager adds the returned root view to the container itself.
        val attachToParent = false
        return getInflatedView(inflater, container, attachToParent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding and withBinding throw; presenter cleanup runs after super.onDestroy.
        unsafeBinding = null
        presenter?.onDestroy()
    }

    override fun onDetach() {
        // With the ViewMarker reference gone, later showSnackbar calls neither create nor show
        // anything.
        mainCoordinatorLayoutListener = null
        clearSnackBar()
        super.onDetach()
    }

    @JvmOverloads
    protected fun showSnackbar(
        message: String,
        action: String? = null,
        listener: View.OnClickListener? = null,
        duration: Int? = null
    ) {
        createSnackbar(message, action, listener, duration)
    }

    protected fun clearSnackBar() {
        // Dismisses only a snackbar that is currently shown; the reference stays stored.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    private fun createSnackbar(
        title: String,
        action: String? = null,
        listener: View.OnClickListener? = null,
        duration: Int? = null
    ) {
        // Builds and shows a snackbar only while a ViewMarker is held; otherwise the stored
        // snackbar is left unchanged.
        mainCoordinatorLayoutListener?.let {
            snackbar = FragmentSnackbars.getSnackBar(this, title, Snackbar.LENGTH_LONG, duration, action, listener)
            createSnackbar()
        }
    }

    private fun createSnackbar() {
        mainCoordinatorLayoutListener?.let {
            snackbar?.show()
        }
    }

    protected fun applicationComponent(): ApplicationComponent {
        // A detached fragment has no activity, so this cast throws; it also throws if the
        // application is not a CalnovoApplication.
        val application = activity?.application as CalnovoApplication
        return application.applicationComponent
    }

    private fun getInflatedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): View {
        // attachBinding must add at least one binding to this list. An empty list throws
        // IndexOutOfBoundsException at index 0, and entries after the first are ignored.
        val targetFragmentBinding = arrayListOf<T>()
        attachBinding(targetFragmentBinding, inflater, container, attachToParent)
        unsafeBinding = targetFragmentBinding[0]
        return binding.root
    }

    private fun showErrorViewWith(
        title: Int,
        message: Int?,
        image: Int,
        listener: View.OnClickListener?
    ) {
        // Each lookup is skipped when errorView is null or lacks a view with that id; the listener
        // may be null.
        errorView?.fadeIn()
        errorView?.findViewById<Button>(R.id.empty_state_view_cta_b)?.setOnClickListener(listener)
        errorView?.findViewById<ImageView>(R.id.empty_state_view_image_iv)?.setImageResource(image)
        errorView?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.setText(title)
        // Without a message the message view fades out; a later call with a message fades it in.
        message?.let {
            errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.apply { setText(it); fadeIn() }
        } ?: errorView?.findViewById<TextView>(R.id.empty_state_view_message_tv)?.fadeOut()
    }
}
