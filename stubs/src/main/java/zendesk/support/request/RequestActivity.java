// Stand-in for the Zendesk help desk SDK (not served here): the "contact us" request screen. No help
// desk can be reached here, so show() only logs the request it would have opened.
package zendesk.support.request;

import android.content.Context;
import android.util.Log;
import java.util.List;
import zendesk.commonui.UiConfig;
import zendesk.support.CustomField;

public final class RequestActivity {
    private RequestActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder implements UiConfig {
        private String subject;
        private List<CustomField> fields;
        private List<String> tags;

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withCustomFields(List<CustomField> fields) {
            this.fields = fields;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public UiConfig config() {
            return this;
        }

        public void show(Context context, UiConfig... configs) {
            Log.w("Zendesk", "help desk not available in this build; request \"" + subject + "\" tags " + tags);
        }
    }
}
