/*
 * Binds ArticleDetailFragment's title bar, web view, user icon and name, vote buttons and content
 * container from a source view, and attaches debounced click listeners. The user icon and the user
 * name both call onShowUserDetailPage. The vote buttons call clickVoteUp and clickVoteDown, and
 * the group area calls onGroupClicked. unbind detaches those five listeners.
 */
package com.belvotia.rss.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.base.view.TitleBar;
import com.belvotia.rss.R;
import com.belvotia.rss.view.IconButton;

public final class ArticleDetailFragment_ViewBinding implements Unbinder {

    private ArticleDetailFragment target;

    /**
     * These five views are held only so that unbind can remove their listeners.
     */
    private View groupView;
    private View userIconView;
    private View userNameView;
    private View voteUpView;
    private View voteDownView;

    public ArticleDetailFragment_ViewBinding(final ArticleDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and type-checks in one call, and is used for views that
        // need only a field.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", TitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        // Views that have both a field and a click handler are found first, cast separately, and
        // then given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIconView' and method 'onShowUserDetailPage'");
        target.mUserIconView = Utils.castView(view, R.id.iv_user_icon, "field 'mUserIconView'", ImageView.class);
        userIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowUserDetailPage();
            }
        });
        // The name shares the icon's handler, so tapping either one leads to the same method.
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameView' and method 'onShowUserDetailPage'");
        target.mUserNameView = Utils.castView(view, R.id.tv_user_name, "field 'mUserNameView'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowUserDetailPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vote_up, "field 'mVoteUpBtn' and method 'clickVoteUp'");
        // The vote buttons must be IconButton instances in the layout, or the cast fails.
        target.mVoteUpBtn = Utils.castView(view, R.id.btn_vote_up, "field 'mVoteUpBtn'", IconButton.class);
        voteUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoteUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vote_down, "field 'mVoteDownBtn' and method 'clickVoteDown'");
        target.mVoteDownBtn = Utils.castView(view, R.id.btn_vote_down, "field 'mVoteDownBtn'", IconButton.class);
        voteDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVoteDown();
            }
        });
        target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", ViewGroup.class);
        // The group area has no fragment field; the chained assignment keeps it both for unbind
        // and for attaching the listener.
        view = groupView = Utils.findRequiredView(source, R.id.group_area, "method 'onGroupClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupClicked();
            }
        });
    }

  @Override
  public void unbind() {
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    groupView.setOnClickListener(null);
    groupView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    voteUpView.setOnClickListener(null);
    voteUpView = null;
    voteDownView.setOnClickListener(null);
    voteDownView = null;
  }
}
