/*
 * Checks a package's signing certificate. verify rejects a null or empty expected value before
 * reading the package. It then compares that value, ignoring case, with the hex MD5 that
 * getSignatureMd5 computes over the first signature's bytes. Any failure along the way, such as an
 * unknown package name, gives null and so a failed check.
 */
package com.library.baseui.util.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The app's licence check: the MD5 digest of the package's signing certificate must equal the
 * expected value. A package that is missing or carries no signature never passes.
 */
public class PackageVerifier {

    private Context context;
    private String packageName;

    public PackageVerifier(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * @param expectedMd5 hex digest of the signing certificate, either case
     */
    public boolean verify(String expectedMd5) {
        if (expectedMd5 == null || expectedMd5.length() == 0) {
            return false;
        }
        String digest = getSignatureMd5();
        return digest != null && digest.equalsIgnoreCase(expectedMd5);
    }

    /**
     * @return the upper-case hex MD5 of the first signing certificate, or null when there is none
     */
    private String getSignatureMd5() {
        try {
            // GET_SIGNATURES is needed, otherwise PackageInfo.signatures is not filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first certificate is compared, even when the package carries several.
            if (signatures == null || signatures.length == 0 || signatures[0] == null) {
                return null;
            }
            byte[] cert = signatures[0].toByteArray();
            if (cert == null || cert.length == 0) {
                return null;
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(cert);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // The mask keeps each byte positive, so each byte gives exactly two upper-case
                // digits, 32 in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
