/*
 * Abstract base that passes 0 to ew1 and leaves getRandom to subclasses.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends ew1 {
    public abstract Random getRandom();

    public RandomSourceBase() {
        super(0);
    }
}
