/*
 * Translates a PurchaseMode constant, by its ordinal, into a case number for a switch; only
 * SINGLE_ISSUE is set, to 1.
 */
package app.billing.duration;

import com.calnovo.services.model.request.PurchaseMode;

// Lookup table backing a switch over PurchaseMode.
public final class PurchaseModeSwitchMap {
    /**
     * There is one slot per PurchaseMode constant, and every constant other than SINGLE_ISSUE
     * reads 0, the array default.
     */
    public static final int[] $SwitchMap$com$calnovo$services$model$request$PurchaseMode = new int[PurchaseMode.values().length];

    static {
        $SwitchMap$com$calnovo$services$model$request$PurchaseMode[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
    }
}
