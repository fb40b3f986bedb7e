/*
 * Holds the template from which Config builds the default file name, filling its %name%
 * placeholders.
 */
package app.settings.model;

/**
 * Holds the file name template, "" to begin with.
 */
public class ContentSettings {
    private String fileNameTemplate = "";

    public String getFileNameTemplate() {
        return fileNameTemplate;
    }

    public void setFileNameTemplate(String fileNameTemplate) {
        this.fileNameTemplate = fileNameTemplate;
    }
}
