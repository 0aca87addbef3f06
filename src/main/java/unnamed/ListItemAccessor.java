/*
 * Function object over a list. Given a boxed index, it looks up that element and discards it,
 * returning null whenever it returns, whatever variant was chosen.
 */
package unnamed;

import java.util.List;

public final class ListItemAccessor implements nl0 {
    public final int variant;
    public final List items;

    public ListItemAccessor(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object h(Object boxedIndex) {
        switch (this.variant) {
            case 0: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 5: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 6: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            case 7: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) boxedIndex).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
