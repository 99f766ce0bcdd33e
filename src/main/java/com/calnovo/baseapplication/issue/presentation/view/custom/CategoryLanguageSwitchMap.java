package com.calnovo.baseapplication.issue.presentation.view.custom;

import com.calnovo.baseapplication.issue.model.FilterType;

// Maps each filter type to its branch number in a switch over FilterType.
public final class CategoryLanguageSwitchMap {

    /**
     * Indexed by ordinal; entries left at zero mark types with no branch, so only Category and
     * Language switch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FilterType.values().length];

    static {
        // Branch numbers start at 1 because 0 means no matching case.
        $EnumSwitchMapping$0[FilterType.Category.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterType.Language.ordinal()] = 2;
    }

}
