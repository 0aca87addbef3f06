/*
 * Defines how an article source is built from a context and request.
 */
package unnamed;

import android.content.Context;

public interface ArticleSourceFactory {
    ArticleSource create(Context context, ArticleRequest request);
}
