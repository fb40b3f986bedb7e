/*
 * Maps placement keywords to constants through a map filled once at class load; fromString matches
 * the text exactly, case included, and returns null for null or unknown text.
 */
package app.content;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Placement {
	BEFORE (	"before" ),
	AFTER (		"after" ),
	TOP (		"top" ),
	BOTTOM (	"bottom" );

	private static final Map<String, Placement> mLookup = new HashMap<String, Placement>();
	static {
		for ( Placement m : EnumSet.allOf( Placement.class ) ) {
			mLookup.put( m.getText(), m );
		}
	}

	private String mText;

	private Placement( String text ) {
		mText = text;
	}

	public static Placement fromString( String text ) {
		return text != null ? mLookup.get( text ) : null;
	}

	public String getText() {
		return mText;
	}

}
