/*
 * Opens a URL inside the app. Launcher.launchUrl validates the URL and starts this activity from
 * the application context, with the URL in the "url" extra. onCreate then shows a WebFragment for
 * that URL, or an ArticleFragment when an "rss" extra parses into an RssNewsBean.
 */
package com.belvotia.rss.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.fragment.ArticleFragment;
import com.belvotia.rss.fragment.WebFragment;
import com.belvotia.rss.model.RssNewsBean;

@SuppressWarnings("all")
public final class WebViewActivity extends AppCompatActivity {

    public static final Launcher launcher = new Launcher((byte)0);

    /**
     * Returns false without starting anything for a null or invalid URL.
     */
    public static final boolean openUrl(String url) {
        return Launcher.launchUrl(url);
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        String url = getIntent().getStringExtra("url");
        // A missing "url" extra closes the screen, even if an "rss" extra is present.
        if (url == null) {
            finish();
            return;
        }

        String rss = getIntent().getStringExtra("rss");
        Fragment fragment;
        // A parsed bean takes priority over the URL: it is serialized back to JSON as the article
        // fragment's "bean" argument.
        RssNewsBean bean = JsonUtils.Companion.fromJson(rss, RssNewsBean.class);
        if (bean == null) {
            Bundle args = new Bundle();
            args.putString("url", url);
            WebFragment webFragment = new WebFragment();
            webFragment.setArguments(args);
            fragment = webFragment;
        } else {
            Bundle args = new Bundle();
            args.putString("bean", JsonUtils.Companion.toJson(bean));
            ArticleFragment articleFragment = new ArticleFragment();
            articleFragment.setArguments(args);
            fragment = articleFragment;
        }
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // but the transaction is then not kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(byte marker) {
            this();
        }

        public static final boolean launchUrl(String url) {
            if (url == null)
                return false;

            if (!AppInfoUtils.INSTANCE.isValidUrl(url))
                return false;

            Context context = PreferenceUtils.INSTANCE.getAppContext();
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PreferenceUtils.INSTANCE.getAppContext().startActivity(intent);
            return true;
        }

    }

}
