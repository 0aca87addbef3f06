/*
 * Escapes text for HTML and strips markup with regular expressions. sanitizeHtml runs one pass per
 * blocked tag name: it removes whole elements with their contents, then any leftover opening or
 * closing tag of that name. It then drops comments and, in this order, removes event handler,
 * style and scriptable-URL attributes.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public abstract class HtmlSanitizer {
    public static final List BLOCKED_TAGS;
    public static final hy1 EVENT_HANDLER_PATTERN;
    public static final hy1 STYLE_ATTR_PATTERN;
    public static final hy1 UNSAFE_URL_PATTERN;

    static {
        BLOCKED_TAGS = wr.P(new String[]{"script", "style", "iframe", "frame", "frameset", "object", "embed", "applet", "form", "input", "button", "select", "option", "textarea", "link", "meta", "base"});
        EVENT_HANDLER_PATTERN = new hy1("\\son[a-zA-Z]+\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");
        STYLE_ATTR_PATTERN = new hy1(0, "\\sstyle\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");
        UNSAFE_URL_PATTERN = new hy1(0, "\\s(href|src|srcset|action|formaction|poster)\\s*=\\s*((\"|')\\s*(javascript|vbscript|file|content):[^\"']*\\3|(javascript|vbscript|file|content):[^\\s>]*)");
    }

    /**
     * & is replaced first so the entities added by later steps aren't escaped again; e.g. <a&b>
     * becomes &lt;a&amp;b&gt;.
     */
    public static final String escapeHtml(String text) {
        return cd2.B(cd2.B(cd2.B(cd2.B(text, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"",
                "&quot;", false);
    }

    public static final String sanitizeHtml(String html) {
        if (html == null) {
            html = "";
        }
        // When vc2.O returns true for the input, including the "" that null is turned into, the
        // result is "".
        if (!vc2.O(html)) {
            for (String tag : (List<String>) BLOCKED_TAGS) {
                // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE. The lazy match stops at the
                // nearest closing tag, and \b keeps "form" from matching inside a longer name such
                // as <formula>.
                Pattern elementPattern = Pattern.compile(ti2.c("<", tag, "\\b[^>]*>[\\s\\S]*?</", tag, "\\s*>"), 66);
                elementPattern.getClass();
                String withoutElements = elementPattern.matcher(html).replaceAll("");
                withoutElements.getClass();
                // This catches tags the element pass missed, such as an unclosed opening tag or a
                // lone </iframe>.
                Pattern tagPattern = Pattern.compile("<\\s*/?\\s*" + tag + "\\b[^>]*>", 66);
                tagPattern.getClass();
                String withoutTags = tagPattern.matcher(withoutElements).replaceAll("");
                withoutTags.getClass();
                html = withoutTags;
            }
            Pattern commentPattern = Pattern.compile("<!--[\\s\\S]*?-->");
            commentPattern.getClass();
            String withoutComments = commentPattern.matcher(html).replaceAll("");
            withoutComments.getClass();
            // Each attribute pattern needs whitespace before the name, so only attributes inside a
            // tag match, e.g. ' onclick="x()"'.
            return UNSAFE_URL_PATTERN.f(STYLE_ATTR_PATTERN.f(EVENT_HANDLER_PATTERN.f(withoutComments, ""), ""), "");
        }
        return "";
    }
}
