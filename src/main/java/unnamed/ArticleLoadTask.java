/*
 * Coroutine body that asks the scope's ArticleLoader to load one article by id. p makes a fresh
 * copy bound to the given continuation and records the scope on it. invoke does that and then runs
 * r on the copy at once with the unit value. r checks the incoming result with
 * Colors.throwOnFailure, then calls loadArticle with the loader's pending value, the stored id and
 * 1.
 */
package unnamed;

public final class ArticleLoadTask extends ee2 implements BinaryOperation {
    public final long articleId;
    public Object scope;

    public ArticleLoadTask(long articleId, qy continuation) {
        super(2, continuation);
        this.articleId = articleId;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        LoadScope loadScope = (LoadScope) scopeArg;
        ArticleLoadTask task = (ArticleLoadTask) p((qy) continuation, loadScope);
        jo2 unit = jo2.a;
        task.r(unit);
        return unit;
    }

    @Override
    public final qy p(qy continuation, Object scope) {
        ArticleLoadTask articleLoadTask = new ArticleLoadTask(articleId, continuation);
        articleLoadTask.scope = scope;
        return articleLoadTask;
    }

    @Override
    public final Object r(Object object) {
        Colors.throwOnFailure(object);
        LoadScope loadScope = (LoadScope) scope;
        ArticleLoader articleLoader = loadScope.loader;
        articleLoader.loadArticle(articleLoader.pending, articleId, 1);
        return jo2.a;
    }
}
