// Stand-in for the Zendesk help desk SDK (not served here): the help center screen. No help desk can
// be reached here, so show() only logs what it would have opened.
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;
import java.util.Arrays;
import java.util.List;
import zendesk.commonui.UiConfig;

public final class HelpCenterActivity {
    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Long> categoryIds;
        private boolean contactUsVisible;
        private String[] labels;

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsVisible = visible;
            return this;
        }

        public Builder withLabelNames(String... labels) {
            this.labels = labels;
            return this;
        }

        public void show(Context context, UiConfig... configs) {
            Log.w("Zendesk", "help desk not available in this build; help center " + categoryIds + " " + Arrays.toString(labels));
        }
    }
}
