/*
 * An immutable value holding a login token, mail, avatar and unionId, with field-by-field
 * equality, hashing and a labelled string form.
 */
package unnamed;

public final class UserSession {
    public final String avatar;
    public final String mail;
    public final String token;
    public final String unionId;

    public UserSession(String token, String mail, String avatar, String unionId) {
        this.token = token;
        this.mail = mail;
        this.avatar = avatar;
        this.unionId = unionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSession)) {
            return false;
        }
        UserSession userSession = (UserSession) obj;
        if (this.token.equals(userSession.token) && this.mail.equals(userSession.mail) && this.avatar.equals(userSession.avatar) && this.unionId.equals(userSession.unionId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines hashes as ((token*31 + mail)*31 + avatar)*31 + unionId, so four fields that
        // each hash to 1 give 30784.
        return this.unionId.hashCode() + ((this.avatar.hashCode() + ((this.mail.hashCode() + (this.token.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return StringFormats.concat("Session(token=", this.token, ", mail=", this.mail, ", avatar=") + this.avatar + ", unionid=" + this.unionId + ")";
    }

    public final boolean hasToken() {
        // Returns the negation of vc2.O applied to the token.
        return !vc2.O(this.token);
    }
}
