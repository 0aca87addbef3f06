package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final LinkListener action;

    /**
     * The action is not checked here; a null one fails only when clicked.
     */
    public LinkSpan(LinkListener action) {
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        // The click does nothing beyond requiring a listener to be set
        this.action.getClass();
    }
}
