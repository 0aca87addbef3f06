package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        hostname.getClass();
        sslSession.getClass();
        if (!isAscii(hostname)) {
            return false;
        }

        try {
            Certificate cert = sslSession.getPeerCertificates()[0];
            cert.getClass();
            return matchesCertificate(hostname, (X509Certificate) cert);
        } catch (SSLException e) {
            return false;
        }
    }

    public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
        hostname.getClass();
        if (!IpAddresses.INSTANCE.isIpAddress(hostname)) {
            String normalizedHost = hostname;
            if (isAscii(hostname)) {
                Locale locale = Locale.US;
                locale.getClass();
                normalizedHost = hostname.toLowerCase(locale);
                normalizedHost.getClass();
            }

            List altNames = getSubjectAltNames(certificate, 2);
            if (altNames.isEmpty()) {
                return false;
            }
            for (Object item : altNames) {
                String altName = (String) item;
                if (normalizedHost.length() != 0 && !StringsKt2.startsWith(normalizedHost, ".", false) && !StringsKt2.endsWith(normalizedHost, "..", false)) {
                    if (altName != null && altName.length() != 0 && !StringsKt2.startsWith(altName, ".", false) && !StringsKt2.endsWith(altName, "..", false)) {
                        if (!StringsKt2.endsWith(normalizedHost, ".", false)) {
                            normalizedHost = normalizedHost.concat(".");
                        }
                        if (!StringsKt2.endsWith(altName, ".", false)) {
                            altName = altName.concat(".");
                        }

                        String normalizedPattern = altName;
                        if (isAscii(altName)) {
                            Locale locale = Locale.US;
                            locale.getClass();
                            normalizedPattern = altName.toLowerCase(locale);
                            normalizedPattern.getClass();
                        }

                        if (!StringSearch.contains((CharSequence) normalizedPattern, (CharSequence) "*", false)) {
                            if (normalizedHost.equals(normalizedPattern)) {
                                return true;
                            }
                        } else if (StringsKt2.startsWith(normalizedPattern, "*.", false) && StringSearch.indexOf((CharSequence) normalizedPattern, '*', 1, 4) == -1 && normalizedHost.length() >= normalizedPattern.length() && !"*.".equals(normalizedPattern)) {
                            // a wildcard only matches a single leftmost label
                            String suffix = normalizedPattern.substring(1);
                            if (StringsKt2.endsWith(normalizedHost, suffix, false)) {
                                int suffixStartIndex = normalizedHost.length() - suffix.length();
                                if (suffixStartIndex > 0 && StringSearch.lastIndexOf((CharSequence) normalizedHost, '.', suffixStartIndex - 1, 4) != -1) {
                                    continue;
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        } else {
            String canonicalAddress = IpAddresses.canonicalize(hostname);
            if (canonicalAddress == null) {
                return false;
            } else {
                List altNames = getSubjectAltNames(certificate, 7);
                if (altNames.isEmpty()) {
                    return false;
                }
                for (Object altName : altNames) {
                    if (canonicalAddress.equals(IpAddresses.canonicalize((String) altName))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // true when the UTF-8 size of the string equals its length, i.e. it is plain ASCII
    public static boolean isAscii(String string) {
        int length = string.length();
        int beginIndex = 0;
        int endIndex = string.length();
        int byteCount;
        if (endIndex >= beginIndex) {
            if (endIndex <= string.length()) {
                long result = 0L;
                int index = beginIndex;

                while (index < endIndex) {
                    char c = string.charAt(index);
                    if (c < 128) {
                        ++result;
                    } else {
                        int width;
                        if (c < 2048) {
                            width = 2;
                        } else if (c >= '\ud800' && c <= '\udfff') {
                            char low = index + 1 < endIndex ? string.charAt(index + 1) : '\u0000';
                            if (c > '\udbff' || low < '\udc00' || low > '\udfff') {
                                ++result;
                                ++index;
                                continue;
                            }

                            result += 4L;
                            index += 2;
                            continue;
                        } else {
                            width = 3;
                        }

                        result += width;
                    }

                    ++index;
                }

                byteCount = (int) result;
            } else {
                CheckFailures.checkEndIndex(endIndex, string.length(), " > ", "endIndex > string.length: ");
                return false;
            }
        } else {
            CheckFailures.throwIllegalArgument(StringFormats.format("endIndex < beginIndex: ", endIndex, " < 0"));
            return false;
        }

        return length == byteCount;
    }

    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        try {
            Collection result = certificate.getSubjectAlternativeNames();
            if (result != null) {
                List names = new ArrayList();
                Iterator iterator = result.iterator();

                while (iterator.hasNext()) {
                    List entry = (List) iterator.next();
                    if (entry == null || entry.size() < 2 || !ObjectUtil.equal(entry.get(0), type)) {
                        continue;
                    }

                    Object altName = entry.get(1);
                    if (altName != null) {
                        names.add((String) altName);
                    }
                }
                return names;
            }
        } catch (CertificateParsingException e) {
        }
        return EmptyResult.EMPTY;
    }
}
