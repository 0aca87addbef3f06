/*
 * Bundles many one-argument functions into one class, and the kind fixed at construction chooses
 * which branch of h runs on every call. Each branch casts the argument to the type it expects. It
 * then returns the shared jo2.a, computes a small value such as a flag, a halved float, a base
 * context or a prefixed key string, or changes fields on the argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class Block implements nl0 {
    /**
     * Chooses the branch in h; any value outside 0 to 28 reaches the default, which acts like 27.
     */
    public final int kind;

    public Block(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object t) {
        switch (this.kind) {
            case 0:
                at1 it = (at1) t;
                // False only for a non-null argument whose a equals 2; a null argument yields
                // true.
                return Boolean.valueOf(!(it != null && it.a == 2));
            case 1:
                k62 scheduleOnFrame = (k62) t;
                return jo2.a;
            case 2:
                k62 scheduleOnFrame2 = (k62) t;
                return jo2.a;
            case 3:
                Context context = (Context) t;
                if (context instanceof ContextWrapper) {
                    // Unwraps one level only; a Context that is not a wrapper yields null.
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 4:
                // Halves the value, e.g. 3.0f gives 1.5f.
                return Float.valueOf(((Float) t).floatValue() / 2.0f);
            case 5:
                at1 it2 = (at1) t;
                return Boolean.TRUE;
            case 6:
                ((Integer) t).intValue();
                // The integer is unboxed only for its cast; the result is NaN for every input.
                return Float.valueOf(Float.NaN);
            case 7:
                return Boolean.TRUE;
            case 8:
                vj0 it3 = (vj0) t;
                return Boolean.TRUE;
            case 9:
                return g22.k((c62) t);
            case 10:
                return (gs1) t;
            case 11:
                lq1 receiver = (lq1) t;
                u90 localKey = b6.a;
                wr.S(receiver, localKey);
                // The first lookup's result is dropped; the Context read from b6.b supplies the
                // returned Resources.
                Context context2 = (Context) wr.S(receiver, b6.b);
                return context2.getResources();
            case 12:
                return g22.k((c62) t);
            case 13:
                k62 scheduleOnFrame3 = (k62) t;
                lz0[] delegatedProperties = i62.a;
                scheduleOnFrame3.a(h62.y, jo2.a);
                return jo2.a;
            case 14:
                ((Long) t).longValue();
                return jo2.a;
            case 15:
                k62 scheduleOnFrame4 = (k62) t;
                lz0[] delegatedProperties2 = i62.a;
                scheduleOnFrame4.a(h62.x, jo2.a);
                return jo2.a;
            case 16:
                ((Long) t).longValue();
                return jo2.a;
            case 17:
                br1 request = (br1) t;
                return jo2.a;
            case 18:
                xa hostView = (xa) t;
                // The z4 task is posted to the view's handler, so it runs later on that handler's
                // thread rather than inside this call.
                hostView.getHandler().post(new z4(hostView.w, 4));
                return jo2.a;
            case 19:
                k62 schedule = (k62) t;
                return jo2.a;
            case 20:
                br1 it4 = (br1) t;
                return jo2.a;
            case 21:
                View it5 = (View) t;
                return jo2.a;
            case 22:
                uc it6 = (uc) t;
                return Boolean.valueOf(!(it6 instanceof yo1));
            case 23:
                tx0 disposeOrReuse = (tx0) t;
                disposeOrReuse.b = true;
                disposeOrReuse.c = true;
                disposeOrReuse.d = true;
                disposeOrReuse.a = false;
                return jo2.a;
            case 24:
                da1 source = (da1) t;
                // The prefix keeps source, group and keyword keys apart even for equal values,
                // e.g. a = 5 gives source-5 while a group with 5 gives group-5.
                return "source-" + source.a;
            case 25:
                sn0 category = (sn0) t;
                return "group-" + category.a;
            case 26:
                String keyword = (String) t;
                return "keyword-" + keyword;
            case 27:
                ((ub) t).getClass();
                return pc0.b;
            case 28:
                ((ub) t).getClass();
                return yd0.b;
            default:
                ((ub) t).getClass();
                return pc0.b;
        }
    }
}
