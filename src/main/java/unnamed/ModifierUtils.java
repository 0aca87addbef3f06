/*
 * Helpers that append a block-backed element to a Modifier chain, plus a shared atomic counter
 * starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierUtils {
    public static final Modifier wrapModifier(Modifier modifier, boolean merge, Block block) {
        return modifier.then(new BlockElement(block, merge));
    }

    public static final AtomicInteger idCounter = new AtomicInteger(0);
}
