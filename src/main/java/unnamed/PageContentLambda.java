/*
 * Stores the arguments of one page-content render call so that the call can be repeated later.
 * invoke passes every stored field to wr.renderPageContent, along with its first argument cast to
 * km0, and then returns jo2.a.
 */
package unnamed;

public final class PageContentLambda implements BinaryOperation {
    public final cl0 content;
    public final PageState pageState;
    public final float elevation;
    public final db1 modifier;
    public final r72 shape;
    public final long background;
    public final long contentColor;
    public final jh0 border;
    public final ku slotContent;
    public final int changed;
    public final int changedFlags;

    public PageContentLambda(final cl0 content, final PageState pageState, final float elevation, final db1 modifier, final r72 shape, final long background, final long contentColor, final jh0 border, final ku slotContent, final int changed, final int changedFlags) {
        this.content = content;
        this.pageState = pageState;
        this.elevation = elevation;
        this.modifier = modifier;
        this.shape = shape;
        this.background = background;
        this.contentColor = contentColor;
        this.border = border;
        this.slotContent = slotContent;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed is ORed with 1 before it goes through ComposeUtils.a0, but changedFlags goes
        // through a0 as it is. The second argument, obj2, is never read.
        int updateChangedFlags = ComposeUtils.a0(this.changed | 1);
        int updateChangedFlags2 = ComposeUtils.a0(changedFlags);
        wr.renderPageContent(content, pageState, elevation, modifier, shape, background, contentColor, border, slotContent, (km0) obj, updateChangedFlags, updateChangedFlags2);

        return jo2.a;
    }
}
