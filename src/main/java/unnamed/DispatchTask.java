/*
 * Wraps a no-argument action as a Runnable tagged with an integer type, and running it invokes the
 * action once and discards its result.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final int type;

    public final Function0 action;

    public DispatchTask(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        // Each branch calls action.invoke() once and returns, including the default for values
        // outside 0 to 4, so run behaves the same for every type value.
        switch (this.type) {
            case 0: {
                action.invoke();
                return;
            }
            case 1: {
                action.invoke();
                return;
            }
            case 2: {
                action.invoke();
                return;
            }
            case 3: {
                action.invoke();
                return;
            }
            case 4: {
                action.invoke();
                return;
            }
            default: {
                action.invoke();
                return;
            }
        }
    }
}
