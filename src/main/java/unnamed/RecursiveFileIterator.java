/*
 * Lists the root's direct children once, lazily on the first next() call, and returns them one at
 * a time, then the root itself, then null on every later call.
 */
package unnamed;

import java.io.File;

public final class RecursiveFileIterator extends FileVisitState {
    public File[] children;
    public int childIndex;
    public boolean listingFailed;
    public boolean rootVisited;

    public RecursiveFileIterator(File root) {
        super(root);
    }

    @Override
    public final File next() {
        // listFiles returns null for a non-directory or unreadable root. listingFailed then stops
        // the listing from being retried, and only the root is returned.
        if (!this.listingFailed && this.children == null && (this.children = this.root.listFiles()) == null) {
            this.listingFailed = true;
        }
        File[] children = this.children;
        if (children != null && this.childIndex < children.length) {
            int i = this.childIndex;
            this.childIndex = i + 1;
            return children[i];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }
}
