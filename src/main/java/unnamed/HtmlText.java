/*
 * Static helpers that turn an HTML fragment into plain text, together with the regexes, entity
 * table and punctuation sets they share. htmlToText removes whole script, style, figure and table
 * elements and all comments. It then turns block-level tags into newlines, drops the remaining
 * tags, decodes entities and collapses runs of newlines.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class HtmlText {
    public static final TextRegex blockTagRegex;
    public static final TextRegex tagRegex;
    public static final Map entities;
    public static final TextRegex numericEntityRegex;
    public static final Set sentenceEndChars;
    public static final Set closingQuoteChars;

    static {
        Character[] sentenceEnds;
        Character[] closingQuotes;
        // Matches opening and closing block tags; the \b stops a tag such as "<pre>" from matching
        // as "p", while "<br/>" still matches.
        blockTagRegex = new TextRegex(0, "</?(p|div|br|li|tr|h[1-6]|blockquote|section|article|figcaption)\\b[^>]*>");
        tagRegex = new TextRegex("<[^>]+>");
        entities = MapBuilders.mapOf(new ApiResult("&nbsp;", " "), new ApiResult("&lt;", "<"), new ApiResult("&gt;", ">"), new ApiResult("&quot;", "\""), new ApiResult("&#39;", "'"), new ApiResult("&apos;", "'"), new ApiResult("&ldquo;", "\u201c"), new ApiResult("&rdquo;", "\u201d"), new ApiResult("&hellip;", "\u2026"), new ApiResult("&mdash;", "\u2014"), new ApiResult("&middot;", "\u00b7"), new ApiResult("&amp;", "&"));
        numericEntityRegex = new TextRegex("&#(\\d+);");
        // Characters treated as ending a sentence, in both full-width and ASCII forms, plus
        // newline.
        sentenceEnds = new Character[]{'\u3002', '\uff01', '\uff1f', '\uff1b', '\u2026', '\n', '.', '!', '?', ';'};
        sentenceEndChars = SetOps.setOf(sentenceEnds);
        // Closing quotes and brackets that may follow a sentence end.
        closingQuotes = new Character[]{'\u201d', '\u2019', '"', '\'', ')', '\uff09', '\u300b', '\u300d', '\u300f', '\u3011', ']'};
        closingQuoteChars = SetOps.setOf(closingQuotes);
    }

    public static final String htmlToText(String html) {
        if (html == null) {
            html = "";
        }
        if (StringUtils.isBlank(html)) {
            return "";
        }
        // The \1 backreference makes the closing tag match the opening name, and the lazy body
        // stops at the first such close, so two separate script blocks are removed one at a time
        // rather than together with the text between them.
        Pattern elementPattern = Pattern.compile("<(script|style|figure|table)\\b[^>]*>[\\s\\S]*?</\\1\\s*>", 66);
        String withoutElements = elementPattern.matcher(html).replaceAll(" ");
        Pattern commentPattern = Pattern.compile("<!--[\\s\\S]*?-->");
        String withoutComments = commentPattern.matcher(withoutElements).replaceAll(" ");
        // Block tags are turned into newlines before all other tags are deleted; deleting first
        // would lose the paragraph breaks.
        String text = HtmlText.tagRegex.replaceAll(HtmlText.blockTagRegex.replaceAll(withoutComments, "\n"), "");
        // Entities are replaced after tags are removed, so an escaped "&lt;p&gt;" survives as
        // literal text. "&amp;" comes last, so "&amp;lt;" gives "&lt;" and is not decoded again.
        for (Map.Entry entry : (Set<Map.Entry>) HtmlText.entities.entrySet()) {
            text = StringReplacements.replace(text, (String) entry.getKey(), (String) entry.getValue(), true);
        }
        ValueConverter entityDecoder = new ValueConverter(4);
        // Numeric entities matched by "&#(\d+);", such as "&#8212;", are converted by
        // ValueConverter(4); the text is then split into lines, each line passes through
        // ValueConverter(5), and the lines are rejoined with "\n".
        String joined = ListOps.joinToString(StringUtils.lines(HtmlText.numericEntityRegex.replaceMatches(text, entityDecoder)), "\n", null, null, new ValueConverter(5), 30);
        Pattern newlineRunPattern = Pattern.compile("\\n{2,}");
        // Any run of newlines becomes one, so "a\n\n\nb" gives "a\nb" and paragraphs are never
        // separated by a blank line.
        String collapsed = newlineRunPattern.matcher(joined).replaceAll("\n");
        return StringUtils.trim(collapsed).toString();
    }
}
