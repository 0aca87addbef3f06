/*
 * One class serves as a view-model factory, an extras key and a TLS-name parser, and kind chooses
 * its behaviour. Every factory method ends in create, which builds the requested class through
 * CoroutineScopes.newInstance and ignores any extras. toString gives creation-extras key names for
 * kinds 7 and 9, and other kinds fall back to Object's form.
 */
package unnamed;

import android.app.Application;

public class ExtrasKey implements ViewModelFactory, ExtrasSupport, KeyProvider, CoroutineKey {
    public static ExtrasKey primary;
    public static ExtrasKey secondary;
    /**
     * Fixed at construction; only kinds 7 and 9 change toString, and the RegistryOwner constructor
     * always gives 2.
     */
    public final int kind;

    /**
     * The owner argument is not stored.
     */
    public ExtrasKey(RegistryOwner owner) {
        this.kind = 2;
    }

    /**
     * Maps a protocol name to TlsProtocol, so "TLSv1.2" gives TLS_1_2, while an unknown name such
     * as "TLSv1.4" reaches illegalArgument with "Unexpected TLS version: TLSv1.4".
     */
    public static TlsProtocol tlsVersionFor(String name) {
        // The hash only narrows the candidates; each branch still calls equals, so a different
        // string with a colliding hash falls through to the error.
        int hashCode = name.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (name.equals("TLSv1.1")) {
                            return TlsProtocol.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (name.equals("TLSv1.2")) {
                            return TlsProtocol.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (name.equals("TLSv1.3")) {
                            return TlsProtocol.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (name.equals("TLSv1")) {
                return TlsProtocol.TLS_1_0;
            }
        } else if (name.equals("SSLv3")) {
            return TlsProtocol.SSL_3_0;
        }
        Preconditions.illegalArgument("Unexpected TLS version: ".concat(name));
        return null;
    }

    @Override
    public ViewModelBase create(Class cls) {
        return CoroutineScopes.newInstance(cls);
    }

    public boolean isBlank(CharSequence charSequence) {
        return false;
    }

    @Override
    public ViewModelBase createWithExtras(Class modelClass, ExtrasMap extras) {
        return create(modelClass);
    }

    @Override
    public ViewModelBase createForType(TypeRef modelClass, ExtrasMap extras) {
        // Converts the type reference to a Java class and then takes the same path as
        // createWithExtras.
        return createWithExtras(TypeRefs.javaClass(modelClass), extras);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: {
                // For a hash of 31 this gives "CreationExtras.Key@1f<", then Application's
                // qualified name, then ">".
                int hash = hashCode();
                RadixChecks.checkRadix(16);
                String hexHash = Integer.toString(hash, 16);
                return StringConcat.concat("CreationExtras.Key@", hexHash, "<", ClassRefs.classOf(Application.class).qualifiedName(), ">");
            }
            case 9: {
                int hash = hashCode();
                RadixChecks.checkRadix(16);
                String hexHash = Integer.toString(hash, 16);
                return StringConcat.concat("CreationExtras.Key@", hexHash, "<", ClassRefs.classOf(String.class).qualifiedName(), ">");
            }
            default:
                return super.toString();
        }
    }

    public ExtrasKey(int kind) {
        this.kind = kind;
    }
}
