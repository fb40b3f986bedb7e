/*
 * Tests how the shared Strings singleton resolves keys.
 */
package app.text;

import app.settings.model.StringMappings;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StringsTest {

	/**
	 * The singleton outlives each test, so its mappings are cleared afterward.
	 */
	@AfterEach
	void clearMappings() {
		Strings.INSTANCE.setMappings( null );
	}

	@Test
	void lookupGoesFromTheLanguageToTheFallbackToTheKey() {
		assertEquals( "", Strings.INSTANCE.getString( "Title" ) );
		StringMappings mappings = new StringMappings( "en" );
		mappings.addString( "en", "Title", "Title" );
		// This key exists only under "en", the constructor's language, so the French lookup below
		// falls back to it and unescapes the backslash-n.
		mappings.addString( "en", "Lines", "one\\ntwo" );
		mappings.addString( "fr", "Title", "Titre" );
		Strings.INSTANCE.setMappings( mappings );
		Strings.INSTANCE.setLanguage( "fr" );
		assertEquals( "Titre", Strings.INSTANCE.getString( "Title" ) );
		assertEquals( "one\ntwo", Strings.INSTANCE.getString( "Lines" ) );
		// A key missing everywhere returns itself.
		assertEquals( "Missing", Strings.INSTANCE.getString( "Missing" ) );
		assertEquals( "", Strings.INSTANCE.getString( "" ) );
	}
}
