/*
 * An ordered list of font faces passed whole to HtmlBuilder.
 */
package app.settings.model.style;

import java.util.ArrayList;

public class FontFaceSet extends ArrayList<FontFace> {
}
