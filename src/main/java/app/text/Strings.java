/*
 * One shared holder of string mappings that translates keys for the current language; until
 * setMappings runs, every lookup returns empty text.
 */
package app.text;

import app.settings.model.StringMappings;

public enum Strings {
	INSTANCE;

	private StringMappings mMappings;

	public String getLanguage() {
		return mMappings == null ? "" : mMappings.language();
	}

	public StringMappings getMappings() {
		return mMappings;
	}

	public String getString( String key ) {
		return getString( key, getLanguage() );
	}

	/**
	 * Tries the language first, then the mapping's fallback, then the key itself, so an unmapped
	 * "greeting" returns "greeting". Literal backslash-n pairs become line breaks.
	 */
	public String getString( String key, String language ) {
		if ( mMappings == null || StringUtils.isEmpty( key ) ) {
			return "";
		}
		String string = mMappings.lookup( key, language );
		if ( string == null ) {
			string = mMappings.fallback( key );
			if ( string == null ) {
				string = key;
			}
		}
		return string.replace( "\\n", "\n" );
	}

	public boolean hasStringForLanguage( String key, String language ) {
		return mMappings != null && StringUtils.isNotEmpty( key ) && StringUtils.isNotEmpty( mMappings.lookup( key, language ) );
	}

	public void setLanguage( String language ) {
		if ( mMappings != null ) {
			mMappings.setLanguage( language );
		}
	}

	public void setMappings( StringMappings mappings ) {
		mMappings = mappings;
	}
}
