// Stand-in for the Zendesk help desk SDK (not served here): keeps the settings and identity it is
// given; no help desk is reached (see zendesk.support).
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String url;
    private Identity identity;

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.url = url;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public String getUrl() {
        return url;
    }

    public Identity getIdentity() {
        return identity;
    }
}
