/*
 * Classifies files by extension into web, image, font and media kinds. getFromFileExt maps an
 * extension to a constant, defaulting to NONE. The isAudio, isImage and isFont helpers group
 * constants so callers can test a kind from either a type or an extension string.
 */
package app.settings.model;

import app.text.StringUtils;

public enum FileType {
    NONE,
    HTML,
    JAVASCRIPT,
    CSS,
    IMAGE_PNG,
    IMAGE_JPEG,
    IMAGE_TIFF,
    IMAGE_SVG,
    FONT_TTF,
    MEDIA_MP3,
    MEDIA_MP4,
    MEDIA_3GP,
    MEDIA_OGG,
    MEDIA_WAV;

    /**
     * The input goes through StringUtils.getFileExtension first, then is compared
     * case-insensitively, so "JPG" and "jpeg" both give IMAGE_JPEG. Anything unlisted gives NONE;
     * only "tif" maps to TIFF, so "tiff" gives NONE.
     */
    public static FileType getFromFileExt(String fileExt) {
        FileType ft = FileType.NONE;
        fileExt = StringUtils.getFileExtension(fileExt);

        if (fileExt.equalsIgnoreCase("png")) {
            ft = FileType.IMAGE_PNG;
        } else if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("jpeg")) {
            ft = FileType.IMAGE_JPEG;
        } else if (fileExt.equalsIgnoreCase("svg")) {
            ft = FileType.IMAGE_SVG;
        } else if (fileExt.equalsIgnoreCase("css")) {
            ft = FileType.CSS;
        } else if (fileExt.equalsIgnoreCase("js")) {
            ft = FileType.JAVASCRIPT;
        } else if (fileExt.equalsIgnoreCase("html") || fileExt.equalsIgnoreCase("htm") || fileExt.equalsIgnoreCase("xhtml")) {
            ft = FileType.HTML;
        } else if (fileExt.equalsIgnoreCase("tif")) {
            ft = FileType.IMAGE_TIFF;
        } else if (fileExt.equalsIgnoreCase("ttf")) {
            ft = FileType.FONT_TTF;
        } else if (fileExt.equalsIgnoreCase("mp3")) {
            ft = FileType.MEDIA_MP3;
        } else if (fileExt.equalsIgnoreCase("mp4")) {
            ft = FileType.MEDIA_MP4;
        } else if (fileExt.equalsIgnoreCase("3gp")) {
            ft = FileType.MEDIA_3GP;
        } else if (fileExt.equalsIgnoreCase("ogg")) {
            ft = FileType.MEDIA_OGG;
        } else if (fileExt.equalsIgnoreCase("wav")) {
            ft = FileType.MEDIA_WAV;
        }
        return ft;
    }

    public static boolean isAudio(FileType ft) {
        // MP4 is not in this set, so it counts as neither audio nor image.
        return ft == MEDIA_MP3 || ft == MEDIA_OGG || ft == MEDIA_WAV || ft == MEDIA_3GP;
    }

    public static boolean isAudio(String fileExt) {
        return isAudio(getFromFileExt(fileExt));
    }

    public static boolean isFont(FileType ft) {
        return ft == FONT_TTF;
    }

    public static boolean isImage(FileType ft) {
        // SVG counts as an image here alongside the three raster formats.
        return ft == IMAGE_PNG || ft == IMAGE_JPEG || ft == IMAGE_TIFF || ft == IMAGE_SVG;
    }

    public static boolean isImage(String fileExt) {
        return isImage(getFromFileExt(fileExt));
    }
}
