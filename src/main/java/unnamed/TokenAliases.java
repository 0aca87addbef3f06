/*
 * Gives fixed alias names to the primary, secondary and tertiary Token values.
 */
package unnamed;

public abstract class TokenAliases {
    public static final Token FIRST_TOKEN = Token.PRIMARY;
    public static final Token SECOND_TOKEN = Token.SECONDARY;
    public static final Token THIRD_TOKEN = Token.TERTIARY;
}
