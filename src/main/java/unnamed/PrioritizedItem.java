/*
 * Candidate pairing a te1 target with optional Bundle arguments, ordered so the better match
 * compares greater. Ranking goes by exactMatch first, then score, then having arguments, then
 * argument count, then secondaryMatch.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class PrioritizedItem implements Comparable {
    public final te1 target;
    public final Bundle arguments;
    public final boolean exactMatch;
    public final int score;
    public final boolean secondaryMatch;

    public PrioritizedItem(te1 target, Bundle arguments, boolean exactMatch, int score, boolean secondaryMatch) {
        this.target = target;
        this.arguments = arguments;
        this.exactMatch = exactMatch;
        this.score = score;
        this.secondaryMatch = secondaryMatch;
    }

    public final int compareWith(PrioritizedItem prioritizedItem) {
        // A null argument throws NullPointerException here.
        prioritizedItem.getClass();
        boolean otherSecondary = prioritizedItem.secondaryMatch;
        boolean otherExact = prioritizedItem.exactMatch;
        BaseBundle otherArguments = prioritizedItem.arguments;
        boolean exact = this.exactMatch;
        // Exact beats inexact. With exactness equal, a higher score returns 1 and a lower one
        // returns -1; e.g. scores 5 and 3 give 1.
        if (!exact || otherExact) {
            if (exact || !otherExact) {
                int scoreDiff = this.score - prioritizedItem.score;
                if (scoreDiff > 0) {
                    return 1;
                }
                if (scoreDiff >= 0) {
                    BaseBundle ownArguments = this.arguments;
                    if (ownArguments != null && otherArguments == null) {
                        return 1;
                    }
                    // With equal scores, an item with arguments beats one without. If both have
                    // arguments, the larger Bundle wins; if neither does, the size check is
                    // skipped.
                    if (ownArguments != null || otherArguments == null) {
                        if (ownArguments != null) {
                            int sizeDiff = ownArguments.size() - otherArguments.size();
                            if (sizeDiff > 0) {
                                return 1;
                            }
                            if (sizeDiff < 0) {
                                return -1;
                            }
                        }
                        boolean secondary = this.secondaryMatch;
                        if (secondary && !otherSecondary) {
                            return 1;
                        }
                        // Equal secondaryMatch gives 0, and only this side lacking it gives -1.
                        if (secondary || !otherSecondary) {
                            return 0;
                        }
                    }
                }
            }
            return -1;
        }
        return 1;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for anything other than a PrioritizedItem.
        return compareWith((PrioritizedItem) obj);
    }
}
