/*
 * Checks how model enums are looked up from text, and how FileType classifies extensions and file
 * names. Each assertion pairs an input with the constant it must yield, fixing case rules, aliases
 * and the result for null or unknown text.
 */
package app.settings.model;

import app.content.Placement;
import app.content.VideoType;
import app.text.Script;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModelTest {

    @Test
    void enumsAreFoundByTheirText() {
        // Script falls back to DEFAULT for wrong case or null, while Placement returns null for
        // "Top", so misses differ by enum.
        assertEquals(Script.EASTERN_ARABIC, Script.fromString("Arabic"));
        assertEquals(Script.DEFAULT, Script.fromString("arabic"));
        assertEquals(Script.DEFAULT, Script.fromString(null));
        assertEquals(Placement.TOP, Placement.fromString("top"));
        assertNull(Placement.fromString("Top"));
        assertEquals(VideoType.DAILY_MOTION, VideoType.fromString("daily"));
        assertNull(VideoType.fromString(null));
        // Both a long and a short spelling resolve to the same AnalyticsProvider constant.
        assertEquals(AnalyticsProvider.AMPLITUDE, AnalyticsProvider.fromString("amplitude-analytics"));
        assertEquals(AnalyticsProvider.AMPLITUDE, AnalyticsProvider.fromString("amp"));
        assertEquals(BackgroundType.DEFAULT, BackgroundType.fromString(null));
        // BackgroundType gives DEFAULT for null but null for unknown text.
        assertNull(BackgroundType.fromString("plain"));
        assertEquals(StoragePreference.PREFER_EXTERNAL, StoragePreference.fromString("preferExternal"));
        assertNull(StoragePreference.fromString("preferexternal"));
        assertEquals(TransitionType.SLIDE_OVER, TransitionType.fromString("slide-over"));
        assertEquals(ExpiryType.TIME_LIMIT_DAYS, ExpiryType.fromString("days"));
        assertEquals(TextDirection.FROM_INTERFACE_LANGUAGE, TextDirection.fromString("interface-language"));
        assertEquals(AudioDownloadMode.AUTOMATIC_IF_WIFI, AudioDownloadMode.fromString("automatic-if-wifi"));
        assertNull(Orientation.fromString(null));
    }

    @Test
    void fileTypesComeFromExtensionsOrFileNames() {
        // Accepts a bare extension or a full name in any case; an unmapped extension such as pdf,
        // or null, gives NONE rather than null.
        assertEquals(FileType.IMAGE_JPEG, FileType.getFromFileExt("photo.JPG"));
        assertEquals(FileType.HTML, FileType.getFromFileExt("xhtml"));
        assertEquals(FileType.NONE, FileType.getFromFileExt("doc.pdf"));
        assertEquals(FileType.NONE, FileType.getFromFileExt(null));
        assertTrue(FileType.isAudio("song.ogg"));
        assertFalse(FileType.isAudio("clip.mp4"));
        assertFalse(FileType.isImage("clip.mp4"));
        assertTrue(FileType.isImage("map.svg"));
        assertTrue(FileType.isFont(FileType.getFromFileExt("Font.TTF")));

        // With only an extension set, FileInfo still derives its type from it, while hasName stays
        // false.
        FileInfo info = new FileInfo();
        info.setExtension("png");
        assertEquals(FileType.IMAGE_PNG, info.getFileType());
        assertFalse(info.hasName());
    }
}
