/*
 * One static method builds the page; the private constructor prevents instances.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.utils;

/** Wraps an HTML fragment from the server into a page that fits the screen width. */
public final class HtmlFormat {

    private HtmlFormat() {
    }

    /**
     * Null content yields an empty body. Images are capped at the page width, so on a page 360 CSS
     * pixels wide, an image 800 pixels wide is drawn 360 wide with its height scaled to match.
     */
    public static String formatContent(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
