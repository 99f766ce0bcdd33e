/*
 * Swaps a list's adapter for a placeholder adapter and back. initShimmer must run first, while the
 * list still holds its real adapter, because the other calls read the ShimmerConfig from that
 * record. The map holds the list only weakly, and the adapter through a WeakReference. showShimmer
 * installs a ShimmerAdapter, hideShimmer restores the recorded adapter, and updateShimmer replaces
 * a placeholder adapter that is showing.
 */
package shared.core.android.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.core.presentation.view.ShimmerConfig
import io.supercharge.shimmerlayout.ShimmerLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Shimmer placeholders of a list whose adapter is a ShimmerConfig: while shown, the list holds
 * shimmerItemAmount copies of shimmerLayoutId, each in a running ShimmerLayout; hiding them puts
 * the list's own adapter back.
 */
private val listAdapters = WeakHashMap<RecyclerView, WeakReference<RecyclerView.Adapter<*>>>()

/**
 * Every row is the same inflated layout, so binding does nothing. The animation starts once, when
 * the holder is created.
 */
private class ShimmerAdapter(private val config: ShimmerConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = config.shimmerItemAmount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val shimmer = ShimmerLayout(parent.context)
        shimmer.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(parent.context).inflate(config.shimmerLayoutId, shimmer, true)
        shimmer.startShimmerAnimation()
        return object : RecyclerView.ViewHolder(shimmer) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

/**
 * Keeps the list's own adapter, from whose ShimmerConfig the placeholders are built.
 */
fun RecyclerView.initShimmer() {
    adapter?.let { listAdapters[this] = WeakReference(it) }
}

fun RecyclerView.showShimmer() {
    val config = listAdapters[this]?.get() as? ShimmerConfig ?: return
    // The type check keeps a second call from replacing placeholders that are already running.
    if (adapter !is ShimmerAdapter) adapter = ShimmerAdapter(config)
}

fun RecyclerView.hideShimmer() {
    // With no recorded adapter, or once the recorded one has been collected, the list is left with
    // a null adapter.
    if (adapter is ShimmerAdapter) adapter = listAdapters[this]?.get()
}

/**
 * Rebuilds shown placeholders from the config as it is now, whose layout and count may have changed.
 */
fun RecyclerView.updateShimmer() {
    val config = listAdapters[this]?.get() as? ShimmerConfig ?: return
    if (adapter is ShimmerAdapter) adapter = ShimmerAdapter(config)
}
