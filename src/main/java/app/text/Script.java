/*
 * Lists writing scripts with display names and resolves a name back to its constant through a map
 * filled once at class load.
 */
package app.text;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum Script {
	DEFAULT			( "Default" ),
	BENGALI			( "Bengali" ),
	DEVANAGARI		( "Devanagari" ),
	EASTERN_ARABIC	( "Arabic" ),
	GUJARARTI		( "Gujararti" ),
	GURMUKHI		( "Gurmukhi" ),
	KANNADA			( "Kannada" ),
	KHMER			( "Khmer" ),
	LAO				( "Lao" ),
	LIMBU			( "Limbu" ),
	MALAYALAM		( "Malayalam" ),
	MONGOLIAN		( "Mongolian" ),
	MYANMAR			( "Myanmar" ),
	NKO				( "N'Ko" ),
	ORIYA			( "Oriya" ),
	PERSIAN			( "Persian" ),
	TAMIL			( "Tamil" ),
	TELUGU			( "Telugu" ),
	THAI			( "Thai" ),
	TIBETAN			( "Tibetan" );

	private String mText;

	private static final Map<String, Script> mLookup = new HashMap<String, Script>();

	static {
		for( Script f : EnumSet.allOf( Script.class ) ) {
			mLookup.put( f.getText(), f );
		}
	}

	private Script( String text ) {
		mText = text;
	}

	/**
	 * Null or an unknown name falls back to DEFAULT, so this never returns null. Matching is
	 * exact, so "Arabic" resolves to EASTERN_ARABIC but "EASTERN_ARABIC" gives DEFAULT.
	 */
	public static Script fromString( String text ) {
		Script s = text != null ? mLookup.get( text ) : null;
		if ( s == null ) {
			s = DEFAULT;
		}
		return s;
	}

	/**
	 * Builds a new list on each call, with display names in declaration order starting with
	 * "Default".
	 */
	public static List<String> getStringList() {
		List<String> list = new ArrayList<String>();
		Set<Script> items = EnumSet.allOf( Script.class );
		for ( Script f : items ) {
			list.add( f.getText() );
		}
		return list;
	}

	public String getText() {
		return mText;
	}

}
