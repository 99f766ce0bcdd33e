/*
 * Works as a Robolectric shadow of SearchManager, answering getSearchableInfo from the app's
 * merged manifest. It reads the activity's meta-data, opens the XML resource named under
 * android.app.searchable, and passes that parser to SearchableInfo's static getActivityMetaData.
 */
package com.calnovo.baseapplication;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * The system's search service (Robolectric's answers no activity): the searchable configuration an
 * activity names in its manifest's android.app.searchable meta-data, read as the platform reads it.
 */
@Implements(SearchManager.class)
public class ShadowSearchService {
    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed for loadXmlMetaData to find the entry. A component the manifest
        // does not declare makes this throw NameNotFoundException to the caller.
        ActivityInfo activity = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        XmlPullParser xml = activity.loadXmlMetaData(app.getPackageManager(), "android.app.searchable");
        // Returns null when the activity names no searchable resource. getActivityMetaData is not
        // public API, so it is reached through ReflectionHelpers.
        return xml == null ? null : ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
            ClassParameter.from(Context.class, app), ClassParameter.from(XmlPullParser.class, xml), ClassParameter.from(ComponentName.class, component));
    }
}
