// Stand-in for androidx.security:security-crypto's MasterKey (not served here). There is no
// Android keystore to hold the key, so the AES-256 key is made once and kept in the app's private
// preferences file named after the alias.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    private final SecretKey key;

    private MasterKey(SecretKey key) {
        this.key = key;
    }

    SecretKey getKey() {
        return key;
    }

    public static final class Builder {
        private final Context context;
        private final String alias;

        public Builder(Context context, String alias) {
            this.context = context;
            this.alias = alias;
        }

        /**
         * The scheme is ignored, and build() works without it; the library's build() throws when
         * neither a scheme nor a key spec was set.
         */
        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        public MasterKey build() {
            SharedPreferences store = context.getSharedPreferences(alias, Context.MODE_PRIVATE);
            String encoded = store.getString("key", null);
            if (encoded == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                store.edit().putString("key", encoded).commit();
            }
            return new MasterKey(new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES"));
        }
    }
}
