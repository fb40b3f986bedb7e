/*
 * Describes one file by name, label, description and extension, and works out its FileType from
 * the extension each time it is asked.
 */
package app.settings.model;

import app.text.StringUtils;

public class FileInfo {
    private String name;
    private String label;
    private String description;
    private String extension;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FileType getFileType() {
        // Recomputed on every call rather than stored, so it always follows the latest
        // setExtension; the extension is passed to FileType.getFromFileExt as it stands, even when
        // null.
        return FileType.getFromFileExt(extension);
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasName() {
        return StringUtils.isNotEmpty(name);
    }

    public boolean hasLabel() {
        return StringUtils.isNotEmpty(label);
    }

    public boolean hasDescription() {
        return StringUtils.isNotEmpty(description);
    }
}
