/*
 * Turns HTML markup into a styled Spanned, using the Html.fromHtml form the running Android
 * version offers.
 */
package text;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Turns the simple markup of the help texts (bold, italic, line breaks) into styled text.
 */
public final class HtmlText {
    public static final Spanned fromHtml(String html) {
        // The flags overload exists from API 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    private HtmlText() {
    }
}
