// Stand-in for Firebase ML language identification (not served here): a plain stand-in with no
// model, so every text's language is "und" (undetermined), which callers take as the user's own.
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseLanguageIdentification {
    public static final String UNDETERMINED_LANGUAGE_CODE = "und";

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(UNDETERMINED_LANGUAGE_CODE);
    }
}
