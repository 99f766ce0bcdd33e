/*
 * Translates a DurationUnit constant, by its ordinal, into a small case number for a switch: Year
 * gives 1, Month 2, Week 3 and Day 4.
 */
package app.billing.duration;

// Lookup table backing a switch over Frequency.
public final class FrequencySwitchMap {
    /**
     * The array has one slot per DurationUnit constant, so every ordinal is a valid index; any
     * constant not set below reads as 0, Java's default for a new int array.
     */
    public static final int[] $SwitchMap$app$core$billing$view$purchase$duration$Frequency = new int[DurationUnit.values().length];

    static {
        $SwitchMap$app$core$billing$view$purchase$duration$Frequency[DurationUnit.Year.ordinal()] = 1;
        $SwitchMap$app$core$billing$view$purchase$duration$Frequency[DurationUnit.Month.ordinal()] = 2;
        $SwitchMap$app$core$billing$view$purchase$duration$Frequency[DurationUnit.Week.ordinal()] = 3;
        $SwitchMap$app$core$billing$view$purchase$duration$Frequency[DurationUnit.Day.ordinal()] = 4;
    }
}
