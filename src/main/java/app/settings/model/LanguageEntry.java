/*
 * A supported language record with plain getters and setters. Config looks entries up by code or
 * alternate code, and uses the id as the key of the audio entry.
 */
package app.settings.model;

/**
 * A supported language: its id, its code and an alternate code that also finds it.
 */
public class LanguageEntry {
    private String id;
    private String code;
    private String alternateCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlternateCode() {
        return alternateCode;
    }

    public void setAlternateCode(String alternateCode) {
        this.alternateCode = alternateCode;
    }
}
