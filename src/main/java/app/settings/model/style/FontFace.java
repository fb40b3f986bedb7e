/*
 * Describes one font for @font-face output: its family, file path, optional format and extra
 * declarations held in a mutable Properties.
 */
package app.settings.model.style;

import app.settings.model.css.Properties;
import app.text.StringUtils;

import java.io.File;

/**
 * One font: its family, the path of its file, its format (may be empty) and further declarations.
 */
public class FontFace {
    private String family;
    private String path;
    private String format;
    private Properties declarations = new Properties();

    public FontFace(String family, String path, String format) {
        this.family = family;
        this.path = path;
        this.format = format;
    }

    public String family() {
        return family;
    }

    public String path(boolean absolute) {
        // When absolute is true, a relative path is resolved against the process's working
        // directory.
        return absolute ? new File(path).getAbsolutePath() : path;
    }

    public String fileName() {
        // Only the last path segment is kept, so "fonts/a.ttf" gives "a.ttf".
        return new File(path).getName();
    }

    public String format() {
        return format;
    }

    public boolean hasFormat() {
        return StringUtils.isNotEmpty(format);
    }

    public Properties declarations() {
        return declarations;
    }
}
