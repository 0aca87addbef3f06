/*
 * Maps an input to a fetcher according to kind. The bitmap, byte array, ByteBuffer and drawable
 * kinds always wrap the data. The URI kinds return a UriFetcher only for a matching source (file
 * assets, content, data, plain file paths, jar:file, android.resource) and return null otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

// kind selects which kind of data this factory accepts.
public final class FetcherFactory implements FetcherProvider {
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, RequestOptions options, LoaderHandle loader) {
        int kind = this.kind;
        // Returned as null on every mismatch; case 7 is the only one that assigns it.
        UriFetcher noFetcher = null;
        switch (kind) {
            case 0:
                {
                    ParsedUri uri = (ParsedUri) data;
                    Bitmap.Config[] configs = Bitmaps.CONFIGS;
                    return Intrinsics.areEqual(uri.scheme, "file") && Intrinsics.areEqual(Lists.headOrNull(TextFieldHelpers.splitPathSegments(uri)), "android_asset")
                            ? new UriFetcher(uri, options, 0) : noFetcher;
                }
            case 1:
                {
                    Bitmap bitmap = (Bitmap) data;
                    return new BitmapFetcher(bitmap);
                }
            case 2:
                {
                    byte[] bytes = (byte[]) data;
                    return new MemoryFetcher(bytes, options, 0);
                }
            case 3:
                {
                    ByteBuffer buffer = (ByteBuffer) data;
                    return new MemoryFetcher(buffer, options, 1);
                }
            case 4:
                {
                    ParsedUri uri = (ParsedUri) data;
                    return Intrinsics.areEqual(uri.scheme, "content") ? new UriFetcher(uri, options, 1) : noFetcher;
                }
            case 5:
                {
                    ParsedUri uri = (ParsedUri) data;
                    return Intrinsics.areEqual(uri.scheme, "data") ? new UriFetcher(uri, options, 2) : noFetcher;
                }
            case 6:
                {
                    Drawable drawable = (Drawable) data;
                    return new MemoryFetcher(drawable, options, 2);
                }
            case 7:
                {
                    ParsedUri uri = (ParsedUri) data;
                    String scheme = uri.scheme;
                    // A missing scheme counts as a file, but only when the URI has a path.
                    if ((scheme == null || scheme.equals("file")) && uri.path != null) {
                        Bitmap.Config[] configs = Bitmaps.CONFIGS;
                        // Asset paths are left to the asset fetcher.
                        if (!Intrinsics.areEqual(uri.scheme, "file") || !Intrinsics.areEqual(Lists.headOrNull(TextFieldHelpers.splitPathSegments(uri)), "android_asset")) {
                            noFetcher = new UriFetcher(uri, options, 3);
                        }
                    }
                    // Null for other schemes, for a missing path, or for asset URIs.
                    return noFetcher;
                }
            case 8:
                {
                    ParsedUri uri = (ParsedUri) data;
                    return Intrinsics.areEqual(uri.scheme, "jar:file") ? new UriFetcher(uri, options, 4) : noFetcher;
                }
            default:
                {
                    ParsedUri uri = (ParsedUri) data;
                    // Every kind outside 0 to 8 handles android.resource URIs.
                    return Intrinsics.areEqual(uri.scheme, "android.resource") ? new UriFetcher(uri, options, 5) : noFetcher;
                }
        }
    }
}
