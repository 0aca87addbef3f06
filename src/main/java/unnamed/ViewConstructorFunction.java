package unnamed;

import android.view.View;

public final class ViewConstructorFunction extends cm0 implements Block {
    /**
     * Shared instance with no state of its own. invoke builds a new ku0 and needs a View argument.
     */
    public static final ViewConstructorFunction viewConstructor = new ViewConstructorFunction(1, ku0.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        return new ku0((View) obj);
    }

    public ViewConstructorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
