// Stand-in for the Gigya SDK (not served here): a signed-in Gigya account. The stand-in never
// signs anyone in, so no account is ever filled.
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    private String uid;
    private Long signatureTimestamp;
    private String uidSignature;

    public String getUid() {
        return uid;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public String getUidSignature() {
        return uidSignature;
    }
}
