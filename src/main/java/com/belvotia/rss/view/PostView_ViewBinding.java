/*
 * Connects a PostView to its inflated children. It finds the annotated views by id, stores them in
 * the PostView's public fields, and routes clicks on eight child views to the PostView's handlers.
 * Every listener is a DebouncingOnClickListener, which debounces rapid repeat taps. The binding
 * keeps each view it gave a listener so that unbind can detach them and drop the PostView. After
 * that, the PostView getters for the cleared fields throw.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class PostView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private PostView target;
    private View previewClickView;
    private View cardClickView;
    private View avatarClickView;
    private View teamClickView;
    private View timeClickView;
    private View authorClickView;
    private View commentCountClickView;
    private View shareClickView;

    public PostView_ViewBinding(final PostView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and the message quotes this description
        // so the failing field and method are named.
        View view = Utils.findRequiredView(source, R.id.img_preview, "field 'previewView' and method 'showImageDetail'");
        // castView fails in the same way when the found view is not an ImageView.
        target.previewView = Utils.castView(view, R.id.img_preview, "field 'previewView'", ImageView.class);
        // Kept only so that unbind can remove this listener.
        previewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showImageDetail();
            }
        });
        // The card image both fills cardView and triggers toGroupDetailPage, so it reacts to
        // displayType exactly like the avatar, team, time and author views.
        View view2 = Utils.findRequiredView(source, R.id.iv_card, "field 'cardView' and method 'toGroupDetailPage'");
        target.cardView = Utils.castView(view2, R.id.iv_card, "field 'cardView'", ImageView.class);
        cardClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGroupDetailPage();
            }
        });
        // Bound as a field only, with no click handler, and the PostView constructor reads it
        // right after binding.
        target.videoCardView = Utils.findRequiredViewAsType(source, R.id.video_card_layout, "field 'videoCardView'", VideoCard.class);
        avatarClickView = Utils.findRequiredView(source, R.id.avatar, "method 'toGroupDetailPage'");
        avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGroupDetailPage();
            }
        });
        teamClickView = Utils.findRequiredView(source, R.id.tv_team, "method 'toGroupDetailPage'");
        teamClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGroupDetailPage();
            }
        });
        timeClickView = Utils.findRequiredView(source, R.id.tv_time, "method 'toGroupDetailPage'");
        timeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGroupDetailPage();
            }
        });
        authorClickView = Utils.findRequiredView(source, R.id.tv_author, "method 'toGroupDetailPage'");
        authorClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGroupDetailPage();
            }
        });
        commentCountClickView = Utils.findRequiredView(source, R.id.tv_comment_count, "method 'toPostDetailPage'");
        commentCountClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPostDetailPage();
            }
        });
        // PostView has no field for tv_share, so only its click listener is bound.
        shareClickView = Utils.findRequiredView(source, R.id.tv_share, "method 'onShareBtnClicked'");
        shareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareBtnClicked();
            }
        });
    }

    /**
     * May run only once; a second call throws. Clears the bound fields and detaches the click
     * listeners.
     */
    @Override
    public void unbind() {
        PostView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means a repeated call hits the check above even if
        // a later step here throws.
        this.target = null;
        // Only the three fields this binding assigned are reset; the views that PostView found
        // with findViewById stay referenced.
        target.previewView = null;
        target.cardView = null;
        target.videoCardView = null;
        // Each listener is removed before its view reference is dropped, because the views outlive
        // the binding and a left-over listener would still hold and call the PostView.
        previewClickView.setOnClickListener(null);
        previewClickView = null;
        cardClickView.setOnClickListener(null);
        cardClickView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        teamClickView.setOnClickListener(null);
        teamClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        authorClickView.setOnClickListener(null);
        authorClickView = null;
        commentCountClickView.setOnClickListener(null);
        commentCountClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
