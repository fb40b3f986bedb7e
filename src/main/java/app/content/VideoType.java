/*
 * Maps video source keywords to constants through a map filled once at class load.
 */
package app.content;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum VideoType {
	NONE (		"none" ),
	MP4 (		"mp4" ),
	YOUTUBE (	"youtube" ),
	VIMEO (		"vimeo" ),
	JESUS (		"jesus" ),
	DAILY_MOTION (	"daily" ),
	OTHER (		"other" );

	private static final Map<String, VideoType> mLookup = new HashMap<String, VideoType>();
	static {
		for ( VideoType m : EnumSet.allOf( VideoType.class ) ) {
			mLookup.put( m.getText(), m );
		}
	}

	private String mText;

	private VideoType( String text ) {
		mText = text;
	}

	/**
	 * Matching is exact, so "daily" gives DAILY_MOTION, while "daily_motion", an unknown word or
	 * null gives null.
	 */
	public static VideoType fromString( String text ) {
		return text != null ? mLookup.get( text ) : null;
	}

	public String getText() {
		return mText;
	}

}
