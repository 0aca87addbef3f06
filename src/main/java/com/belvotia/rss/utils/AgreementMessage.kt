/*
 * Builds a clickable text from a message and its link texts. The constructor's pair and each
 * addLink call map a text to a url, and toSpannable marks each match of each text with a span that
 * opens the url through WebViewActivity.openUrl.
 */
package com.belvotia.rss.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.belvotia.rss.activity.WebViewActivity

/**
 * A text in which every occurrence of each link text opens that link's url in WebViewActivity.
 */
class AgreementMessage(private val text: String, linkText: String, url: String) {

    /**
     * Keeps insertion order; adding a link text that is already present replaces its url.
     */
    private val links = linkedMapOf(linkText to url)

    fun addLink(linkText: String, url: String): AgreementMessage {
        links[linkText] = url
        return this
    }

    fun toSpannable(): CharSequence {
        val spannable = SpannableString(text)
        for ((linkText, url) in links) {
            // An empty link text would be found again at the same index forever.
            if (linkText.isEmpty()) continue
            var start = text.indexOf(linkText)
            while (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.openUrl(url)
                    }
                }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the match, so overlapping matches are skipped: "aa" in
                // "aaa" is marked once, at 0.
                start = text.indexOf(linkText, start + linkText.length)
            }
        }
        return spannable
    }
}
