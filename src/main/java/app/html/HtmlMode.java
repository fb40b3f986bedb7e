/*
 * The kinds of output document HtmlBuilder writes, each with its own document start.
 */
package app.html;

public enum HtmlMode {
	APP,
	EPUB,
	HTML
}
