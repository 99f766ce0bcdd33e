// Stand-in for the Zendesk help desk SDK (not served here): the help center screen. No help desk can
// be reached here, so the screen that show() opens lists only what it was asked for (the article
// categories and labels, and whether it offers "contact us"), no articles.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import zendesk.commonui.UiConfig;

public final class HelpCenterActivity extends Activity {
    private static final String EXTRA_ASKED = "zendesk.help_center";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Help center\n" + getIntent().getStringExtra(EXTRA_ASKED));
        setContentView(text);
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
            String asked = "categories " + categoryIds + ", labels " + Arrays.toString(labels) + ", contact us " + contactUsVisible;
            context.startActivity(new Intent(context, HelpCenterActivity.class).putExtra(EXTRA_ASKED, asked));
        }
    }
}
