/*
 * Base for typed values kept in a Bundle. Subclasses parse strings, read and write Bundle entries
 * and supply typeName, which toString returns. Four kk constants cover the boolean, int, string
 * and nullable string types.
 */
package unnamed;

import android.os.Bundle;

public abstract class SavedStateType {
    public final boolean nullable;

    public abstract Object parse(String value);

    public abstract Object readFromBundle(Bundle bundle, String key);

    public abstract void writeToBundle(Bundle bundle, String key, Object value);

    public SavedStateType(boolean nullable) {
        this.nullable = nullable;
    }

    public Object readValue(Object value, String key) {
        // value is ignored, and only key is parsed.
        return parse(key);
    }

    public boolean valuesEqual(Object a, Object b) {
        // Equality is delegated to pw0.F, and subclasses may override it.
        return pw0.F(a, b);
    }

    @Override
    public final String toString() {
        return typeName();
    }

    public abstract String typeName();

    public static final kk booleanType = new kk(false, 1);
    public static final kk intType = new kk(false, 2);
    public static final kk stringType = new kk(false, 0);
    public static final kk nullableStringType = new kk(true, 3);
}
