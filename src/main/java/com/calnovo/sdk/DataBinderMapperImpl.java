/*
 * Resolves a layout resource ID to its data binding class for this module, which has one bound
 * layout, the article preview unlock view. A static table maps that resource ID to a small local
 * index. getDataBinder looks up the index, checks the root view's tag and creates the binding.
 * getLayoutId and convertBrIdToString do the reverse lookups from a tag string and from a binding
 * key ID. collectDependencies adds the base adapters mapper.
 */
package com.calnovo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW = 1;

    /**
     * SparseIntArray.get returns 0 for an unknown key, so local indexes start at 1 and 0 means the
     * layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnovo.sdk.R.layout.zsdk_article_preview_unlock_view, LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an ID with no key, since SparseArray.get returns null when the key is
        // absent.
        return BrKeyLookup.sKeys.get(localId);
    }

    @Override

    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A value of 0 means the layout does not belong to this module, and the method falls
        // through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW: {
                    // The tag must match exactly; any other non-null tag on this layout's root
                    // gets IllegalArgumentException rather than null.
                    if ("layout/zsdk_article_preview_unlock_view_0".equals(tag)) {
                        return new ZsdkArticlePreviewUnlockViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for zsdk_article_preview_unlock_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override

    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0, the same value the lookup table uses for a
        // missing entry.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutKeyLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked. No case builds a binding from several root views,
        // so the result is null unless that check throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private static class BrKeyLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "model");
        }
    }

    private static class LayoutKeyLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/zsdk_article_preview_unlock_view_0", com.calnovo.sdk.R.layout.zsdk_article_preview_unlock_view);
        }
    }
}
