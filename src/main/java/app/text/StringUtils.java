/*
 * Static helpers for building names and paths: null-tolerant emptiness checks, Unicode
 * normalization, replacement of characters that file names cannot hold, extension and base-name
 * splitting, and zero padding.
 */
package app.text;

import java.text.Normalizer;

/**
 * Static string helpers for names, paths and extensions. The empty and blank checks count null
 * as empty.
 */
public class StringUtils {

	public static boolean isEmpty( String str ) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty( String str ) {
		return !isEmpty( str );
	}

	public static boolean isBlank( String str ) {
		// Whitespace-only text such as "  " counts as blank, unlike isEmpty.
		return str == null || str.trim().isEmpty();
	}

	/**
	 * Unicode NFC, then trimmed. Null stays null.
	 */
	public static String normalize( String str ) {
		// NFC joins a letter and a following combining accent into one precomposed character, so
		// names that look alike also compare equal.
		return str == null ? null : Normalizer.normalize( str, Normalizer.Form.NFC ).trim();
	}

	/**
	 * Each of \ / : * ? " < > | becomes '_'.
	 */
	public static String toFileName( String str ) {
		// For example "a:b?c" gives "a_b_c"; every other character, spaces included, is kept.
		return str.replaceAll( "[\\\\/:*?\"<>|]", "_" );
	}

	/**
	 * The text after the last '.'. Text without a '.' is returned whole, so "png" gives "png".
	 * Null gives "".
	 */
	public static String getFileExtension( String str ) {
		if ( str == null ) {
			return "";
		}
		String ext = extension( str );
		return ext != null ? ext : str;
	}

	/**
	 * Drops the last '.' and what follows it. Text without a '.' is returned unchanged.
	 */
	public static String removeFileExtension( String str ) {
		int index = str.lastIndexOf( '.' );
		// Only the last dot counts: "a.tar.gz" gives "a.tar".
		return index < 0 ? str : str.substring( 0, index );
	}

	/**
	 * The text after the last '.', or null when there is none.
	 */
	public static String extension( String str ) {
		int index = str.lastIndexOf( '.' );
		return index < 0 ? null : str.substring( index + 1 );
	}

	/**
	 * The last segment of a path, after the last '/', with its extension.
	 */
	public static String baseName( String path ) {
		// Text without '/' is returned whole, since lastIndexOf gives -1 and the substring then
		// starts at 0.
		return path.substring( path.lastIndexOf( '/' ) + 1 );
	}

	/**
	 * Zero-padded to width digits: (1, 3) gives "001".
	 */
	public static String padNumber( int number, int width ) {
		return String.format( "%0" + width + "d", number );
	}
}
