/*
 * Holds the reader settings a host app passes to the SDK: feature switches, the supported and
 * default reading modes, the auto-delete mode, optional click listeners and analytics trackers.
 * Values are gathered on the nested Builder, which starts from defaults and is changed through
 * chained calls. build() hands the builder to the private constructor, which copies each value and
 * then validates the reading modes. There are no setters, so the accessors return what the builder
 * held when build() ran. The two list fields keep the builder's own list objects rather than
 * copies.
 */
package com.calnovo.sdk;

import android.app.Application;
import android.content.Context;

import com.calnovo.core.domain.exception.CalnovoErrorType.ConfigurationError;
import com.calnovo.sdk.domain.model.external.ArticleInformation;
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation;
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import app.analytics.port.Tracker;
import app.sharing.model.Sharer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CalnovoConfiguration {
    private final boolean isBookmarkEnable;
    private final boolean isTTSEnabled;
    private final boolean isNotificationsEnabled;
    private final boolean allowMobileDataDownloads;
    private final boolean enableThumbnailsNavigation;
    private final Sharer shareListener;
    private final ConversionBoxListener conversionBoxListener;
    private final PaywallConversionButtonListener paywallConversionButtonListener;
    private final MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
    private final ReadMode defaultReaderMode;
    private final AutoDeleteMode defaultAutoDeleteMode;
    /**
     * Never empty once construction succeeds, and shared by reference with the builder that
     * produced it.
     */
    private List<ReadMode> readerModesSupported;
    private List<Tracker> analyticsTrackerList;

    /**
     * Uses only Builder defaults: both modes are supported and PDF is the default, so the
     * constructor's checks pass.
     */
    public static CalnovoConfiguration createDefault(Application application) {
        return new CalnovoConfiguration.Builder(application).build();
    }

    private CalnovoConfiguration(Builder builder) {
        isBookmarkEnable = builder.isBookmarkEnabled;
        isTTSEnabled = builder.isTTSEnabled;
        isNotificationsEnabled = builder.isNotificationsEnabled;
        allowMobileDataDownloads = builder.allowMobileDataDownloads;
        enableThumbnailsNavigation = builder.enableThumbnailsNavigation;
        defaultReaderMode = builder.defaultReaderMode;
        readerModesSupported = builder.readerModeList;
        shareListener = builder.shareListener;
        conversionBoxListener = builder.conversionBoxListener;
        paywallConversionButtonListener = builder.paywallConversionButtonListener;
        meteredPaywallBannerActionListener = builder.meteredPaywallBannerActionListener;
        analyticsTrackerList = builder.analyticsTrackerList;
        defaultAutoDeleteMode = builder.defaultAutoDeleteMode;

        // This happens only when both enableTextMode(false) and enablePdfMode(false) were called,
        // because the builder starts with both modes and only ever removes them.
        if (readerModesSupported.size() == 0) {
            throw new ConfigurationError("At least one ReaderMode has " +
                    "to be enabled. Please call enablePdfMode(true) " +
                    "or enableTextMode(true) of CalnovoConfiguration.Builder " +
                    "instance");
        }

        // Example: enablePdfMode(false) alone leaves the list as [TEXT] while the default stays
        // PDF, so this throws. The caller must also call setDefaultReaderMode(ReadMode.TEXT).
        if (defaultReaderMode == ReadMode.PDF && !isPdfModeEnabled()) {
            throw new ConfigurationError("The default ReaderMode set is not enabled.");
        }

        // Mirror of the PDF check, for a builder that removed TEXT but set TEXT as the default.
        if (defaultReaderMode == ReadMode.TEXT && !isTextModeEnabled()) {
            throw new ConfigurationError("The default ReaderMode set is not enabled.");
        }
    }

    /**
     * Membership test on the validated list. The builder's list starts as PDF and TEXT and only
     * loses entries, so for any built configuration at least one of these two methods returns
     * true.
     */
    public boolean isPdfModeEnabled() {
        return readerModesSupported.contains(ReadMode.PDF);
    }

    public boolean isTextModeEnabled() {
        return readerModesSupported.contains(ReadMode.TEXT);
    }

    public boolean isBookmarkEnabled() {
        return isBookmarkEnable;
    }

    public boolean isTTSEnabled() {
        return isTTSEnabled;
    }

    public boolean isNotificationsEnabled() {
        return isNotificationsEnabled;
    }

    public boolean allowMobileDataDownloads() {
        return allowMobileDataDownloads;
    }

    /**
     * Null unless enableShareStoryLink was given a listener; the three other listener getters
     * follow the same rule with their own builder methods.
     */
    public Sharer getShareListener() {
        return shareListener;
    }

    public ReadMode getDefaultReaderMode() {
        return defaultReaderMode;
    }

    public AutoDeleteMode getDefaultAutoDeleteMode() {
        return defaultAutoDeleteMode;
    }

    public boolean enableThumbnailsNavigation() {
        return enableThumbnailsNavigation;
    }

    /**
     * Trackers in the order addTracker was called, repeats included; empty when none were added.
     */
    public List<Tracker> getAnalyticsTrackerList() {
        return analyticsTrackerList;
    }

    public ConversionBoxListener getConversionBoxListener() {
        return conversionBoxListener;
    }

    public PaywallConversionButtonListener getPaywallConversionButtonListener() {
        return paywallConversionButtonListener;
    }

    public MeteredPaywallBannerActionListener getMeteredPaywallBannerActionListener() {
        return meteredPaywallBannerActionListener;
    }

    /**
     * Implemented by the host app and registered through Builder.enableConversionBoxAction; the
     * configuration only stores it.
     */
    public interface ConversionBoxListener {
        void onConversionBoxClicked(Context context, ArticleInformation articleInformation,
                Boolean isFreeIssue);
    }

    public interface PaywallConversionButtonListener {
        void onPaywallConversionButtonClicked(Context context, PreviewArticleInformation articleInformation);
    }

    public interface MeteredPaywallBannerActionListener {
        void onMeteredPaywallBannerClicked(Context context, int frontCableId, int selectedCableId);
    }

    /**
     * Mutable collector of settings; each setter returns the same builder so calls can chain.
     * build() may run more than once, and every configuration it returns shares this builder's two
     * lists.
     */
    public static final class Builder {
        private final Context context;
        private boolean isBookmarkEnabled;
        private boolean isTTSEnabled;
        private boolean isNotificationsEnabled;
        private boolean allowMobileDataDownloads;
        private boolean enableThumbnailsNavigation;
        private ReadMode defaultReaderMode;
        private AutoDeleteMode defaultAutoDeleteMode;
        private Sharer shareListener;
        private ConversionBoxListener conversionBoxListener;
        private PaywallConversionButtonListener paywallConversionButtonListener;
        private MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
        private List<ReadMode> readerModeList;
        private List<Tracker> analyticsTrackerList;

        /**
         * Starts with bookmarks, TTS, notifications and thumbnail navigation on and mobile-data
         * downloads off. Both reading modes are supported with PDF as default, auto-delete is
         * NEVER, and there are no listeners or trackers.
         */
        public Builder(Application context) {
            this.context = context;
            isBookmarkEnabled = true;
            isTTSEnabled = true;
            isNotificationsEnabled = true;
            isTTSEnabled = true;
            allowMobileDataDownloads = false;
            enableThumbnailsNavigation = true;
            defaultReaderMode = ReadMode.PDF;
            // Wrapped in an ArrayList because the enable*Mode methods remove entries, and the
            // fixed-size list from Arrays.asList alone throws on remove.
            readerModeList = new ArrayList<>(Arrays.asList(ReadMode.PDF, ReadMode.TEXT));
            shareListener = null;
            conversionBoxListener = null;
            defaultAutoDeleteMode = AutoDeleteMode.NEVER;
            paywallConversionButtonListener = null;
            meteredPaywallBannerActionListener = null;
            analyticsTrackerList = new ArrayList<>();
        }

        public Builder enableBookmark(boolean enableBookmark) {
            isBookmarkEnabled = enableBookmark;
            return this;
        }

        public Builder enableNotifications(boolean enableNotifications) {
            isNotificationsEnabled = enableNotifications;
            return this;
        }

        public Builder enableTTS(boolean enableTTS) {
            this.isTTSEnabled = enableTTS;
            return this;
        }

        public Builder allowMobileDataDownloads(boolean allow) {
            allowMobileDataDownloads = allow;
            return this;
        }

        public Builder enableShareStoryLink(Sharer listener) {
            this.shareListener = listener;
            return this;
        }

        public Builder setDefaultReaderMode(ReadMode readerMode) {
            defaultReaderMode = readerMode;
            return this;
        }

        public Builder setDefaultAutoDeleteMode(AutoDeleteMode autoDeleteMode) {
            defaultAutoDeleteMode = autoDeleteMode;
            return this;
        }

        public Builder enableThumbnailsNavigation(boolean enableThumbnailsNavigation) {
            this.enableThumbnailsNavigation = enableThumbnailsNavigation;
            return this;
        }

        /**
         * Only a false argument has an effect: it removes TEXT. True leaves the list unchanged, so
         * it cannot restore a mode removed by an earlier call. The result is not checked until
         * build().
         */
        public Builder enableTextMode(boolean enabled) {
            if (!enabled) {
                readerModeList.remove(ReadMode.TEXT);
            }
            return this;
        }

        /**
         * Same rule as enableTextMode, applied to PDF.
         */
        public Builder enablePdfMode(boolean enabled) {
            if (!enabled) {
                readerModeList.remove(ReadMode.PDF);
            }
            return this;
        }

        public Builder enableConversionBoxAction(ConversionBoxListener listener) {
            this.conversionBoxListener = listener;
            return this;
        }

        public Builder enablePaywallConversionButtonAction(PaywallConversionButtonListener listener) {
            this.paywallConversionButtonListener = listener;
            return this;
        }

        public Builder enableMeteredPaywallBannerAction(MeteredPaywallBannerActionListener listener) {
            this.meteredPaywallBannerActionListener = listener;
            return this;
        }

        /**
         * The Application given to the constructor; the builder stores it but never reads it.
         */
        public Context getContext() {
            return context;
        }

        /**
         * Appends without checking for null or repeats.
         */
        public Builder addTracker(Tracker tracker) {
            this.analyticsTrackerList.add(tracker);
            return this;
        }

        /**
         * Throws ConfigurationError when no reading mode is left or the default mode was removed;
         * the checks are in the private constructor.
         */
        public CalnovoConfiguration build() {
            return new CalnovoConfiguration(this);
        }
    }
}
