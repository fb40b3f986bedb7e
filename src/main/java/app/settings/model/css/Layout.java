/*
 * Ways PropertyBlock can lay out declarations when formatting them as CSS.
 */
package app.settings.model.css;

public enum Layout {
    SINGLE_LINE
}
