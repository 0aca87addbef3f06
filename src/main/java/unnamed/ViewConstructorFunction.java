/*
 * A Block that builds a ku0 from a View, and the shared viewConstructor instance passes arity 1
 * and the constructor reference metadata to cm0.
 */
package unnamed;

import android.view.View;

public final class ViewConstructorFunction extends cm0 implements Block {
    public static final ViewConstructorFunction viewConstructor = new ViewConstructorFunction(1, ku0.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object view) {
        return new ku0((View) view);
    }

    public ViewConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
