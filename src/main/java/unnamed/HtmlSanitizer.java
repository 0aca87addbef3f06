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

    public static final String escapeHtml(String str) {
        return cd2.B(cd2.B(cd2.B(cd2.B(str, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"",
                "&quot;", false);
    }

    public static final String sanitizeHtml(String str) {
        if (str == null) {
            str = "";
        }
        if (!vc2.O(str)) {
            for (String tag : (List<String>) BLOCKED_TAGS) {
                Pattern compile = Pattern.compile(ti2.c("<", tag, "\\b[^>]*>[\\s\\S]*?</", tag, "\\s*>"), 66);
                compile.getClass();
                String replaceAll = compile.matcher(str).replaceAll("");
                replaceAll.getClass();
                Pattern compile2 = Pattern.compile("<\\s*/?\\s*" + tag + "\\b[^>]*>", 66);
                compile2.getClass();
                String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
                replaceAll2.getClass();
                str = replaceAll2;
            }
            Pattern compile3 = Pattern.compile("<!--[\\s\\S]*?-->");
            compile3.getClass();
            String replaceAll3 = compile3.matcher(str).replaceAll("");
            replaceAll3.getClass();
            return UNSAFE_URL_PATTERN.f(STYLE_ATTR_PATTERN.f(EVENT_HANDLER_PATTERN.f(replaceAll3, ""), ""), "");
        }
        return "";
    }
}
