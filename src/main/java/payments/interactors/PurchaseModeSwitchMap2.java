/*
 * Translates a PurchaseMode constant, by its ordinal, into a switch case number for this package;
 * only SINGLE_ISSUE is set, to 1.
 */
package payments.interactors;

import com.calnovo.services.model.request.PurchaseMode;

// Lookup table backing a switch over PurchaseMode.
public final class PurchaseModeSwitchMap2 {
    /**
     * One slot per PurchaseMode constant; all constants but SINGLE_ISSUE read 0, the int array
     * default.
     */
    public static final int[] $SwitchMap$com$calnovo$services$model$request$PurchaseMode = new int[PurchaseMode.values().length];

    static {
        $SwitchMap$com$calnovo$services$model$request$PurchaseMode[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
    }
}
