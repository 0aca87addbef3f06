/*
 * Text view whose link handling claims a touch only when it lands on a clickable span. The shared
 * LinkTouchMovementMethod highlights the span under a down event and fires it on up, opening URL
 * spans through WebViewActivity, and it sets the view's consumed flag. While consumeClicks is
 * true, onTouchEvent returns that flag, so touches on plain text are not claimed.
 */
package com.belvotia.rss.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belvotia.rss.activity.WebViewActivity;

public class TextViewFixTouchConsume extends TextView {
    boolean consumeClicks;
    boolean consumed;

    public static final class LinkTouchMovementMethod extends LinkMovementMethod {
        /**
         * Created lazily on first request and then reused by every view; the per-view flag lives
         * on the view, not here.
         */
        private static LinkTouchMovementMethod sharedInstance;

        public static LinkTouchMovementMethod getSharedInstance() {
            if (sharedInstance == null) {
                sharedInstance = new LinkTouchMovementMethod();
            }
            return sharedInstance;
        }

        @Override
        public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Maps the touch into layout coordinates. For example, x 50 on a view with 10 px
                // of total left padding and no scroll gives 40.
                int x = (((int) motionEvent.getX()) - textView.getTotalPaddingLeft()) + textView.getScrollX();
                int y = (((int) motionEvent.getY()) - textView.getTotalPaddingTop()) + textView.getScrollY();
                Layout layout = textView.getLayout();
                int lineForVertical = layout.getLineForVertical(y);
                // From here x holds a character offset, not a pixel position, and the span lookup
                // uses the empty range at that offset.
                x = layout.getOffsetForHorizontal(lineForVertical, (float) x);
                ClickableSpan[] clickableSpanArr = spannable.getSpans(x, x, ClickableSpan.class);
                if (clickableSpanArr.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        ClickableSpan clickableSpan = clickableSpanArr[0];
                        if (clickableSpan instanceof URLSpan) {
                            WebViewActivity.openUrl(((URLSpan) clickableSpanArr[0]).getURL());
                        } else {
                            clickableSpan.onClick(textView);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(spannable, spannable.getSpanStart(clickableSpanArr[0]), spannable.getSpanEnd(clickableSpanArr[0]));
                    }
                    // Only this class has the flag; any other TextView using this movement method
                    // just gets true back.
                    if (textView instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) textView).consumed = true;
                    }
                    return true;
                }
                // A touch outside any span clears a highlight left by an earlier down event. It
                // returns false even if Touch scrolled the text.
                Selection.removeSelection(spannable);
                Touch.onTouchEvent(textView, spannable, motionEvent);
                return false;
            }
            return Touch.onTouchEvent(textView, spannable, motionEvent);
        }
    }

    public TextViewFixTouchConsume(Context context) {
        this(context, null);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        consumeClicks = true;
        setMovementMethod(LinkTouchMovementMethod.getSharedInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Reset before each event so a flag set by an earlier touch cannot make this one look
        // consumed.
        this.consumed = false;
        boolean handled = super.onTouchEvent(motionEvent);
        return this.consumeClicks ? this.consumed : handled;
    }

    /**
     * Html.fromHtml turns anchors into URLSpans, which the movement method opens through
     * WebViewActivity on tap.
     */
    public void setTextViewHTML(String html) {
        setText(new SpannableStringBuilder(Html.fromHtml(html)));
    }
}
