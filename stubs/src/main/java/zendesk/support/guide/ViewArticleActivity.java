// Stand-in for the Zendesk help desk SDK (not served here): the settings of the article screen.
package zendesk.support.guide;

import zendesk.commonui.UiConfig;

public final class ViewArticleActivity {
    private ViewArticleActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder implements UiConfig {
        private boolean contactUsVisible;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsVisible = visible;
            return this;
        }

        public UiConfig config() {
            return this;
        }
    }
}
