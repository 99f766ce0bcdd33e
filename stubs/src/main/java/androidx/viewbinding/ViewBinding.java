// Stands in for the AndroidX view-binding runtime (androidx.databinding:viewbinding), which is not
// served here: the one interface that every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
