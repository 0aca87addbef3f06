/*
 * Immutable UI state for an article detail view: a loading flag, an optional article, a non-null
 * content string and an optional error. Equality, hashing and a readable toString cover all four
 * fields.
 */
package unnamed;

public final class DetailUiState {
    public final Article article;
    public final boolean loading;
    public final String safeContent;
    public final String error;

    /**
     * Each set bit of flags overrides one argument: 1 makes loading true, 2 nulls the article, 4
     * substitutes an empty string for safeContent and 8 nulls the error. For example, flags 6
     * gives loading false, no article, empty content and the passed error.
     */
    public DetailUiState(Article article, String safeContent, String error, int flags) {
        this((flags & 1) != 0, (flags & 2) != 0 ? null : article, (flags & 4) != 0 ? "" : safeContent, (flags & 8) != 0 ? null : error);
    }

    public DetailUiState(boolean loading, Article article, String safeContent, String error) {
        // Calling getClass on null throws NullPointerException, so safeContent must not be null
        // here.
        safeContent.getClass();
        this.loading = loading;
        this.article = article;
        this.safeContent = safeContent;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean isState = obj instanceof DetailUiState;
        return isState && this.loading == ((DetailUiState) obj).loading && Checks.areEqual(this.article, ((DetailUiState) obj).article) && Checks.areEqual(this.safeContent, ((DetailUiState) obj).safeContent) && Checks.areEqual(this.error, ((DetailUiState) obj).error);
    }

    @Override
    public final int hashCode() {
        int loadingHash = Boolean.hashCode(this.loading) * 31;
        Article article = this.article;
        int mixed = HashSupport.mix(this.safeContent, (loadingHash + (article == null ? 0 : article.hashCode())) * 31, 31);
        String error = this.error;
        return mixed + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailUiState(loading=");
        sb.append(this.loading);
        sb.append(", article=");
        sb.append(this.article);
        sb.append(", safeContent=");
        sb.append(this.safeContent);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
