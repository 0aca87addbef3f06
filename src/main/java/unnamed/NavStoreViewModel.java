/*
 * View model keeping named store holders in insertion order; clearing it clears every holder and
 * empties the map, and toString lists the names.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavStoreViewModel extends ViewModelBase {
    public final LinkedHashMap stores = new LinkedHashMap<>();

    @Override
    public final void clear() {
        // Each holder is cleared before the map is emptied, so no holder is dropped without its
        // own clear.
        Iterator it = this.stores.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStoreHolder) it.next()).clear();
        }
        this.stores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        int identityHash = System.identityHashCode(this);
        RadixChecks.checkRadix(16);
        // The mask gives the int's unsigned value, so a hash of -1 is passed as 4294967295 instead
        // of a negative number.
        sb.append(CoroutineContexts.toRadixString(16, identityHash & 4294967295L));
        sb.append("} ViewModelStores (");
        Iterator it = this.stores.keySet().iterator();
        while (it.hasNext()) {
            // Keys are cast to String, so each key has to be a String.
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
