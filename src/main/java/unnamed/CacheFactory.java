/*
 * Supplies an object chosen by the id fixed at construction. Id 0 returns
 * ContextProviders.get(context). Any other id builds a new LayeredMemoryCache on each call, backed
 * by a BoundedCache whose limit is a fifth of the app's memory class in bytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.yinrss.reader.YinRssApp;

public final class CacheFactory implements cl0 {
    public final Context context;
    public final int id;

    public CacheFactory(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object a() {
        int id = this.id;
        Context context = this.context;
        switch (id) {
            case 0:
                return ContextProviders.get(context);
            default:
                // Reading the field forces YinRssApp's static initialization.
                int clinitMarker = YinRssApp.clinitMarker;
                CacheEntries entries = new CacheEntries(7);
                int memoryClass = 256;
                try {
                    ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                    // Apps declaring a large heap size the cache from getLargeMemoryClass. Any
                    // exception, including a null service, leaves the 256 default.
                    memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception unused) {
                }
                // memoryClass is in megabytes and the multiply is done in long, so it cannot
                // overflow int. The 256 default gives 0.2 * 268435456 = 53687091.2, truncated to
                // 53687091.
                BoundedCache cache = new BoundedCache((long) (0.2 * (memoryClass * 1048576L)), entries);
                // The same entries object goes to both the BoundedCache and the
                // LayeredMemoryCache, so they share it.
                return new LayeredMemoryCache(cache, entries);
        }
    }
}
