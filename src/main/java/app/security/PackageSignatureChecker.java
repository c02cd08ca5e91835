/*
 * Checks that an installed package's signing certificates all match an expected subject name,
 * issuer name and public key hash code. It reads the signatures from the PackageManager and parses
 * each one as an X.509 certificate. The static flag can turn the whole check into an automatic
 * pass. Every failure path returns false rather than throwing.
 */
package app.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PackageSignatureChecker {
    /**
     * Package-visible and mutable; while it is false, verifySignature returns true without
     * querying the package manager at all.
     */
    static boolean enabled = true;

    @SuppressLint("PackageManagerGetSignatures")
    public static boolean verifySignature(
            final Context context,
            final String packageName,
            final String subject,
            final String issuer,
            final int publicHash) {

        if (!enabled) {
            return true;
        }

        final PackageManager packageManager = context.getPackageManager();
        final Signature[] signatures;

        try {
            signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (final PackageManager.NameNotFoundException ignored) {
            return false;
        }

        // Seeding the result with length != 0 makes a package with no signatures fail, because the
        // loop body never runs and false is returned.
        boolean isVerified = signatures.length != 0;

        for (final Signature signature : signatures) {
            InputStream stream = null;

            try {
                stream = new ByteArrayInputStream(signature.toByteArray());

                final CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                final X509Certificate x509Certificate = (X509Certificate) certFactory.generateCertificate(stream);

                // All three comparisons must hold for every certificate, and the &= stops a later
                // match from undoing an earlier mismatch. getName() yields the RFC 2253 form of
                // each name, and the key is compared by its hashCode, so publicHash must be
                // computed the same way.
                isVerified &= subject.equals(x509Certificate.getSubjectX500Principal().getName())
                        && issuer.equals(x509Certificate.getIssuerX500Principal().getName())
                        && publicHash == x509Certificate.getPublicKey().hashCode();
            } catch (final CertificateException ignored) {
                // A signature that cannot be parsed fails the whole check; the finally block still
                // closes the stream first.
                return false;
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (final IOException ignored) {
                }
            }

            // Returns at the first mismatch, so any later signatures are never parsed.
            if (!isVerified) {
                return false;
            }
        }

        return isVerified;
    }
}
