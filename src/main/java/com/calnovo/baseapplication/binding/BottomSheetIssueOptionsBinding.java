/*
 * Keeps typed references to the views of the bottom_sheet_issue_options layout. These are five
 * action rows of one custom element type, a size label and value with their container, the list
 * container and a header. inflate creates the tree and delegates to bind, which finds all ten
 * children by ID anywhere below the root. bind then casts the root to LinearLayout. Any missing
 * child ends binding with an exception naming its ID, and no partially filled binding is returned.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
    /**
     * No public field mirrors the root here, unlike the activity bindings; the root is reached
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five action rows are looked up independently, so every one of them must exist in the
     * inflated layout for bind to succeed, whatever a caller does with them afterwards.
     */
    @NonNull
    public final CalnovoBottomSheetElement bottomSheetItemArchive;

    @NonNull
    public final CalnovoBottomSheetElement bottomSheetItemDelete;

    @NonNull
    public final CalnovoBottomSheetElement bottomSheetItemDownload;

    @NonNull
    public final CalnovoBottomSheetElement bottomSheetItemRemove;

    @NonNull
    public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

    /**
     * findViewById searches the whole subtree, so this container and the two size TextViews are
     * found even when nested, without bind depending on which parent holds them.
     */
    @NonNull
    public final LinearLayout bsSizeContainer;

    @NonNull
    public final TextView bsSizeText;

    @NonNull
    public final TextView bsSizeValue;

    /**
     * Found by ID like the other views, distinct from the root even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llBottomSheetElements;

    @NonNull
    public final CalnovoBottomSheetHeader zbshHeader;

    private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
                                           @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
                                           @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
                                           @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
                                           @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
                                           @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
                                           @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeText,
                                           @NonNull TextView bsSizeValue, @NonNull LinearLayout llBottomSheetElements,
                                           @NonNull CalnovoBottomSheetHeader zbshHeader) {
        this.rootView = rootView;
        this.bottomSheetItemArchive = bottomSheetItemArchive;
        this.bottomSheetItemDelete = bottomSheetItemDelete;
        this.bottomSheetItemDownload = bottomSheetItemDownload;
        this.bottomSheetItemRemove = bottomSheetItemRemove;
        this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
        this.bsSizeContainer = bsSizeContainer;
        this.bsSizeText = bsSizeText;
        this.bsSizeValue = bsSizeValue;
        this.llBottomSheetElements = llBottomSheetElements;
        this.zbshHeader = zbshHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only when asked, so bind always receives
        // the layout root and not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // No root cast happens before the first lookup, so an unexpected root type is not noticed
        // until the return statement.
        missingId: {
            // id is assigned before each search; when a lookup returns null, the break leaves id
            // naming that view.
            id = R.id.bottom_sheet_item_archive;
            CalnovoBottomSheetElement bottomSheetItemArchive = rootView.findViewById(id);
            if (bottomSheetItemArchive == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_item_delete;
            CalnovoBottomSheetElement bottomSheetItemDelete = rootView.findViewById(id);
            if (bottomSheetItemDelete == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_item_download;
            CalnovoBottomSheetElement bottomSheetItemDownload = rootView.findViewById(id);
            if (bottomSheetItemDownload == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_item_remove;
            CalnovoBottomSheetElement bottomSheetItemRemove = rootView.findViewById(id);
            if (bottomSheetItemRemove == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_item_unarchive;
            CalnovoBottomSheetElement bottomSheetItemUnarchive = rootView.findViewById(id);
            if (bottomSheetItemUnarchive == null) {
                break missingId;
            }

            id = R.id.bs_size_container;
            LinearLayout bsSizeContainer = rootView.findViewById(id);
            if (bsSizeContainer == null) {
                break missingId;
            }

            id = R.id.bs_size_text;
            TextView bsSizeText = rootView.findViewById(id);
            if (bsSizeText == null) {
                break missingId;
            }

            id = R.id.bs_size_value;
            TextView bsSizeValue = rootView.findViewById(id);
            if (bsSizeValue == null) {
                break missingId;
            }

            id = R.id.ll_bottom_sheet_elements;
            LinearLayout llBottomSheetElements = rootView.findViewById(id);
            if (llBottomSheetElements == null) {
                break missingId;
            }

            id = R.id.zbsh_header;
            CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
            if (zbshHeader == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all ten lookups succeed; a root of
            // another type then throws ClassCastException instead of the missing-view exception.
            return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bottomSheetItemArchive,
                    bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
                    bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue,
                    llBottomSheetElements, zbshHeader);
        }
        // Reached only via break; translates the integer id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
