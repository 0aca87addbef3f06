/*
 * Indexes X.509 certificates by subject name so that an issuer can be found for a given
 * certificate. The constructor groups the certificates into insertion-ordered sets keyed by
 * subject principal. findIssuer looks up the certificate's issuer principal in that map and
 * returns the first candidate whose public key verifies the certificate's signature. Equality and
 * hashing come from the map alone.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements IssuerLookup {
    /**
     * Each subject principal maps to a set of certificates, so a certificate that is passed twice
     * and compares equal is kept once.
     */
    public final LinkedHashMap certificatesBySubject;

    public CertificateChainIndex(X509Certificate... certificates) {
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate certificate : certificates) {
            X500Principal subjectKey = certificate.getSubjectX500Principal();
            Object existingSet = map.get(subjectKey);
            if (existingSet == null) {
                existingSet = new LinkedHashSet();
                map.put(subjectKey, existingSet);
            }
            Set set = (Set) existingSet;
            set.add(certificate);
        }
        this.certificatesBySubject = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set potentialIssuers = (Set) this.certificatesBySubject.get(issuer);
        // No certificate has a subject matching the issuer name, so no verification is tried.
        if (potentialIssuers == null) {
            return null;
        }

        Object foundIssuer = null;
        Iterator iterator = potentialIssuers.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            X509Certificate potentialIssuer = (X509Certificate) element;
            try {
                // Any exception from verify just rejects this candidate and moves on; if none
                // verifies, foundIssuer stays null.
                certificate.verify(potentialIssuer.getPublicKey());
                foundIssuer = element;
                break;
            } catch (Exception e) {
            }
        }
        return (X509Certificate) foundIssuer;
    }

    public final boolean equals(Object other) {
        if (other != this) {
            return other instanceof CertificateChainIndex && ((CertificateChainIndex) other).certificatesBySubject.equals(this.certificatesBySubject);
        }
        return true;
    }

    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
