/*
 * Demonstrates the settings and HTML helpers end to end. It fills a Config with a display name,
 * version, package and two languages, then prints the language lookup and the APK names derived
 * from those values. It then switches on every settings-screen feature flag and prints the
 * resulting items, renders one line of link markup as a page, and reads a string back through the
 * shared Strings instance once a mapping table is installed.
 */
import app.html.HtmlBuilder;
import app.settings.Config;
import app.settings.language.Language;
import app.settings.model.PreferenceStore;
import app.settings.model.StringMappings;
import app.settings.model.preference.PreferenceItem;
import app.text.Strings;

import java.util.Arrays;

public class Example {

	static class Page extends HtmlBuilder {
		String build( String line ) {
			writeDocumentStart();
			openHead();
			addCharsetMeta();
			closeHead();
			openBody();
			// Links in the line become anchors, images and audio elements before the text is
			// wrapped in the div, and the empty prefix leaves their class names unprefixed.
			appendLine( divContent( "text", convertLinks( line, "" ) ) );
			closeBody();
			closeHtml();
			return getOutputString();
		}
	}

	public static void main( String[] args ) {
		Config config = new Config();
		config.getLocaleMap().setValue( "default", "My App - Lite" );
		config.setVersionName( "2.1" );
		config.setPackageName( "org.example.app" );
		config.addLanguage( "en" );
		config.addLanguage( "fr" ).setAlternateCode( "fra" );
		// The lookup ignores case, so "FR" finds the entry added as "fr".
		System.out.println( "Found language: " + config.findLanguage( "FR" ).getCode() );
		// With these values the names come out as My_App_Lite-2.1.apk and
		// My_App_Lite-2.1-arm64.apk.
		System.out.println( config.getApkFileName() );
		System.out.println( config.buildApkFileName( "arm64-v8a" ) );

		PreferenceStore features = config.getAppConfig().getFeatures();
		for ( String flag : new String[] { "settings-interface-language", "settings-app-layout-direction",
				"settings-share-usage-data", "settings-keep-screen-on", "settings-audio-download-mode" } ) {
			features.setString( flag, "true" );
		}
		config.getAppConfig().getInterfaceLanguages().add( new Language( "en" ) );
		config.getAppConfig().getInterfaceLanguages().add( new Language( "fr" ) );
		for ( PreferenceItem item : config.getScreens() ) {
			System.out.println( item.getType() + " " + item.getKey() + " " + item.getTitle() + " " + Arrays.toString( item.getEntryValues() ) );
		}

		System.out.println( new Page().build( "See [the site](https://example.org), ![a map](map.png) and [listen](song.mp3)." ) );

		StringMappings mappings = new StringMappings( "en" );
		mappings.addString( "en", "Settings_Keep_Screen_On", "Keep screen on" );
		Strings.INSTANCE.setMappings( mappings );
		System.out.println( Strings.INSTANCE.getString( "Settings_Keep_Screen_On" ) );
	}
}
