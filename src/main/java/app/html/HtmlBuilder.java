/*
 * Produces HTML text for one of three modes, and setMode fixes the space entity, the plain-space
 * flag and the folder for bare image names. Whole-document markup goes into the shared output
 * builder through appendLine. writeDocumentStart must come first for each document because it
 * resets output and the audio list. Fragment helpers build in one reused scratch builder, return a
 * String copy and record the opened div class in lastClass. convertLinks turns
 * bracket-and-parenthesis link syntax into audio controls, images or anchors, and stripLinks
 * reduces that syntax to its titles.
 */
package app.html;

import app.settings.model.FileType;
import app.settings.model.style.FontFace;
import app.settings.model.style.FontFaceSet;
import app.settings.model.style.Unit;
import app.settings.model.css.Layout;
import app.settings.model.css.Properties;
import app.settings.model.css.PropertyBlock;
import app.text.StringUtils;
import app.text.Strings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlBuilder {

	protected static String lineSeparator = System.getProperty( "line.separator" );

	protected HtmlMode mode;
	protected String spaceEntity;
	protected String lastClass;
	protected StringBuilder output;
	private String prefix;
	private boolean plainSpaces;
	private boolean linksEnabled;
	private boolean enabled;
	private Pattern linkPattern;
	/**
	 * File names of audio links seen outside APP mode. The list size numbers the generated audio
	 * element ids, and writeDocumentStart empties it.
	 */
	private List<String> audioSources;
	/**
	 * Scratch buffer shared by the fragment helpers. clearTempBuilder empties it, so each result
	 * must become a String before the next helper runs.
	 */
	private StringBuilder tempBuilder;

	public HtmlBuilder() {
		plainSpaces = true;
		prefix = "";
		lastClass = "";
		spaceEntity = "&nbsp;";
		linksEnabled = true;
		linkPattern = null;
		enabled = true;
		initialize( HtmlMode.APP );
	}

	public HtmlBuilder( HtmlMode mode ) {
		plainSpaces = true;
		prefix = "";
		lastClass = "";
		spaceEntity = "&nbsp;";
		linksEnabled = true;
		linkPattern = null;
		enabled = true;
		initialize( mode );
	}

	protected static void appendSpan( StringBuilder builder, String className, String text ) {
		builder.append( "<span class=\"" );
		builder.append( className );
		builder.append( "\">" );
		builder.append( text );
		builder.append( "</span>" );
	}

	private void initialize( HtmlMode mode ) {
		output = new StringBuilder();
		tempBuilder = new StringBuilder();

		setMode( mode );
		audioSources = new ArrayList<String>();
	}

	/**
	 * Returns an empty string until Strings has mappings; see Strings.getString for the fallback
	 * order.
	 */
	protected static String localize( String code ) {
		return Strings.INSTANCE.getString( code );
	}

	/**
	 * Keeps only digits and dots before parsing, so "12.5px" gives 12.5 and "-3em" gives 3. Null,
	 * text with no digits, or two dots as in "1.2.3" end in 0.
	 */
	private float parseNumber( String value ) {
		if ( value == null ) {
			return 0;
		}
		StringBuilder builder = new StringBuilder( value.length() );
		for ( int i = 0; i < value.length(); i++ ) {
			char c = value.charAt( i );
			if ( Character.isDigit( c ) || c == '.' ) {
				builder.append( c );
			}
		}
		try {
			return Float.parseFloat( builder.toString() );
		} catch ( NumberFormatException e ) {
			return 0;
		}
	}

	/**
	 * Scales a CSS length by percent; for example a pixel value of 16 at 150 becomes 24 followed
	 * by the unit's text. Whole-number units are rounded and relative units keep up to two
	 * decimals.
	 */
	protected String scaleValue( String value, int percent ) {
		float number = parseNumber( value );
		String unitText = StringUtils.normalize( value );
		unitText = unitText.replace( ".", "" ).trim();
		Unit unit = Unit.fromString( unitText );
		// A unit outside both case groups below leaves the input string unchanged, not the scaled
		// number.
		number = number * percent / 100f;

		switch ( unit ) {
			case PIXELS:
			case PERCENT:
			case POINTS:
				value = Integer.toString( Math.round( number ) ) + unit.getText();
				break;
			case RELATIVE_EM:
			case RELATIVE_REM:
			case RELATIVE_VW:
			case RELATIVE_VH:
				// Locale.ROOT forces a dot as the decimal separator whatever the default locale.
				// #.## drops zero decimals, so 2em at 150 gives 3 plus the unit text.
				value = new DecimalFormat( "#.##", DecimalFormatSymbols.getInstance( Locale.ROOT ) ).format( number ) + unit.getText();
				break;
		}
		return value;
	}

	protected String divContent(final String className, final String content ) {
		return divWithId( className, null, content );
	}

	protected String divWithId( String className, String id, String content ) {
		StringBuilder div = clearTempBuilder();
		div.append( lineSeparator );
		div.append( "<div class=\"" );
		div.append( className );
		div.append( "\"" );
		if ( StringUtils.isNotEmpty( id ) ) {
			div.append( " id=\"" );
			div.append( id );
			div.append( "\"" );
		}
		div.append( ">" ).append( content ).append( "</div>" );
		lastClass = className;
		return div.toString();
	}

	protected void addCharsetMeta() {
		appendLine( "<meta charset=\"utf-8\" />" );
	}

	public void appendFontFaces( FontFaceSet faceSet, String fontPath, boolean rtf, StringBuilder builder ) {
		appendFontFaces( faceSet, fontPath, rtf, builder, false );
	}

	public void appendFontFaces( FontFaceSet faceSet, String fontPath, boolean rtf, StringBuilder builder, boolean absolutePath ) {
		if ( rtf ) {
			return;
		}
		for ( FontFace info : faceSet ) {
			appendRaw( builder, "@font-face {" );
			String family = info.family();
			if ( family.contains( " " ) ) {
				family = "'" + family + "'";
			}
			appendRaw( builder, "    font-family: " + family + ";" );
			String fileName = absolutePath ? info.path( true ) : info.fileName();
			if ( StringUtils.isNotEmpty( fontPath ) ) {
				fileName = fontPath + "/" + fileName;
			}
			String format = !info.hasFormat() ? "" : "  format('" + info.format() + "')";
			appendRaw( builder, "    src: url('" + fileName + "')" + format + ";" );
			// Declarations are copied into a block so font-language and font-features can be
			// dropped before the rest goes on one line.
			PropertyBlock props = new PropertyBlock( info.declarations() );
			props.remove( "font-language" );
			props.remove( "font-features" );
			String str = props.format( Layout.SINGLE_LINE );
			if ( StringUtils.isNotEmpty( str ) ) {
				appendRaw( builder, "    " + str );
			}
			appendRaw( builder, "}" );
		}
		appendRaw( builder, "" );
	}

	/**
	 * Scale 100 is a no-op; otherwise font-size is rewritten through scaleValue only when that
	 * property is present.
	 */
	protected void scaleFontSize( Properties properties, int scale ) {
		if ( scale != 100 ) {
			String value = properties.getValue( "font-size" );
			if ( StringUtils.isNotEmpty( value ) ) {
				properties.setValue( "font-size", scaleValue( value, scale ) );
			}
		}
	}

	/**
	 * Only mode and space settings change here; a link pattern already compiled keeps the flags
	 * chosen under the earlier mode.
	 */
	public void setMode( HtmlMode mode ) {
		this.mode = mode;

		switch ( mode ) {
			case APP:
				spaceEntity = "&nbsp;";
				plainSpaces = true;
				break;
			case EPUB:
				// XHTML parsed as XML predefines only five entities, so EPUB uses the numeric form
				// of &nbsp;.
				spaceEntity = "&#160;";
				plainSpaces = false;
				break;
			case HTML:
				spaceEntity = "&nbsp;";
				plainSpaces = false;
				break;

		}
	}

	protected void appendLine( String str ) {
		output.append( str ).append( lineSeparator );
	}

	protected void closeDiv( StringBuilder builder ) {
		builder.append( "</div>" );
	}

	protected void appendRaw( StringBuilder builder, String str ) {
		builder.append( str );
		builder.append( lineSeparator );
	}

	public void setEnabled( boolean enabled ) {
		this.enabled = enabled;
	}

	/**
	 * Hook for other targets: this version returns null, which makes convertLinks write a plain
	 * anchor with class link.
	 */
	protected String resolveLink( String title, String link ) {
		return null;
	}

	/**
	 * Unicode character classes are on for EPUB and HTML and off for APP.
	 */
	protected Pattern compilePattern( String format ) {
		return Pattern.compile( format, isApp() ? 0 : Pattern.UNICODE_CHARACTER_CLASS );
	}

	protected void addViewportMeta() {
		appendLine( "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=0\" />" );
	}

	protected void openDiv( StringBuilder builder, String className ) {
		builder.append( lineSeparator );
		builder.append( "<div class=\"" );
		builder.append( className );
		builder.append( "\">" );
		lastClass = className;
	}

	/**
	 * Replaces each pattern match in place: group 1 is an optional "!", group 2 the title and
	 * group 3 the target. Targets are tried as audio, marked image, web, mailto, tel, then
	 * resolveLink, so an http URL ending in .mp3 becomes a web link. With links disabled, only
	 * titles remain.
	 */
	protected String convertLinks( final String str, String classPrefix ) {
		if ( !linksEnabled ) {
			return stripLinks( str );
		}
		Pattern pattern = getLinkPattern();
		Matcher matcher = pattern.matcher( str );
		StringBuffer buffer = new StringBuffer( str.length() );

		while ( matcher.find() ) {
			String marker = matcher.group( 1 );
			String title = matcher.group( 2 );
			String link = matcher.group( 3 );
			// An empty target leaves just the title, so "[note]()" becomes "note".
			if ( !StringUtils.isEmpty( link ) ) {
				if ( isAudio( link ) ) {
					String audioElement;
					String href;
					String onClick;
					// APP gets an A-prefixed bare file name as href and no audio element.
					if ( mode == HtmlMode.APP ) {
						audioElement = "";
						href = "A-" + StringUtils.baseName( link );
						onClick = "";
					}
					else {
						// Adding first makes the list size this link's number, so the first audio
						// link's id ends in padNumber(1, 3).
						audioSources.add( StringUtils.baseName( link ) );
						String audioId = "audio" + StringUtils.padNumber( audioSources.size(), 3 );
						audioElement = "<audio id=\"" + audioId + "\" src=\"audio/" + StringUtils.baseName( link ) + "\" preload=\"auto\"></audio>";
						href = "#";

						onClick = " onClick=\"document.getElementById('" + audioId + "').play();\"";
					}
					title = audioElement + "<a href=\"" + href + "\"" + onClick + " class=\"audio-link\">" + title + "</a>";
				}
				else if ( FileType.isImage( link ) && marker != null && marker.equals( "!" ) ) {
					if ( !link.contains( "/" ) ) {
						// A bare file name goes in the mode's image folder.
						link = getImageFolder() + "/" + link;
					}
					String blockClass = classPrefix + "image-block";
					String imageClass = classPrefix + "image";
					// The title is dropped and the whole match becomes the image block. In EPUB,
					// "![x](cat.png)" yields src "../Images/cat.png" when cat.png counts as an
					// image.
					title = "<div class=\"" + blockClass + "\"><img class=\"" + imageClass + "\" src=\"" + link + "\"/></div>";
				}
				else {
					if ( isWebLink( link ) ) {
						title = "<a href=\"" + link + "\" class=\"web-link\">" + title + "</a>";
					}
					else if ( isMailto( link ) ) {
						title = "<a href=\"" + link + "\" class=\"email-link\">" + title + "</a>";
					}
					else if ( isTel( link ) ) {
						title = "<a href=\"" + link + "\" class=\"tel-link\">" + title + "</a>";
					}
					else {
						String newLink = resolveLink( title, link );
						if ( newLink != null ) {
							title = newLink;
						}
						else {
							title = "<a href=\"" + link + "\" class=\"link\">" + title + "</a>";
						}
					}
				}
			}
			// quoteReplacement keeps "$" or "\" in the generated markup from being read as group
			// references.
			matcher.appendReplacement( buffer, Matcher.quoteReplacement( title ) );
		}
		matcher.appendTail( buffer );
		return buffer.toString();
	}

	protected void closeBody() {
		appendLine( "</body>" );
	}

	protected String divCloseTag() {
		return "</div>";
	}

	protected String spanTag( String className, String content ) {
		StringBuilder builder = clearTempBuilder();
		appendSpan( builder, className, content );
		return builder.toString();
	}

	protected boolean isMailto( String url ) {
		return url.toLowerCase().startsWith( "mailto:" );
	}

	protected String openDivTag( String className, String id ) {
		StringBuilder div = clearTempBuilder();
		div.append( "<div class=\"" );
		div.append( className );
		div.append( "\"" );
		if ( StringUtils.isNotEmpty( id ) ) {
			div.append( " id=\"" );
			div.append( id );
			div.append( "\"" );
		}
		div.append( ">" );
		lastClass = className;
		return div.toString();
	}

	protected void closeHead() {
		appendLine( "</head>" );
	}

	/**
	 * Any target starting with http is excluded, so only local mp3, ogg or wav files, in any
	 * letter case, count as audio.
	 */
	protected boolean isAudio( String str ) {
		boolean result = false;
		str = str.toLowerCase();
		if ( !str.startsWith( "http" ) ) {
			String ext = StringUtils.extension( str );
			result = ext != null && ( ext.equals( "mp3" ) || ext.equals( "ogg" ) || ext.equals( "wav" ) );
		}
		return result;
	}

	protected void closeHtml() {
		appendLine( "</html>" );
	}

	protected boolean isTel( String url ) {
		return url.toLowerCase().startsWith( "tel:" );
	}

	protected void closeStyle() {
		appendLine( "</style>" );
	}

	protected boolean isWebLink( String url ) {
		return url.toLowerCase().startsWith( "http" );
	}

	public HtmlMode getMode() {
		return mode;
	}

	/**
	 * Each match becomes group 2 only, so "![pic](a.png)" becomes "pic".
	 */
	protected String stripLinks( String str ) {
		Pattern pattern = getLinkPattern();
		Matcher matcher = pattern.matcher( str );
		StringBuffer buffer = new StringBuffer( str.length() );
		while ( matcher.find() ) {
			matcher.appendReplacement( buffer, Matcher.quoteReplacement( matcher.group( 2 ) ) );
		}
		matcher.appendTail( buffer );
		return buffer.toString();
	}

	public String getPrefix() {
		return prefix;
	}

	protected void openBodyWithClass(final String className ) {
		appendLine( "<body class=\"" + className + "\">" );
	}

	protected String getOutputString() {
		return output.toString();
	}

	protected String openDivClass(final String className ) {
		return openDivTag( className, null );
	}

	protected StringBuilder getOutputBuilder() {
		return output;
	}

	protected String getImageFolder() {
		String folder;
		switch ( mode ) {
			case APP:
				folder = "illustrations";
				break;
			case EPUB:
				folder = "../Images";
				break;
			case HTML:
				folder = "images";
				break;
			default:
				folder = "";
		}
		return folder;
	}

	/**
	 * Compiled on first use and cached, so the mode at that moment decides the flags. The title
	 * excludes "[" and the target stops at the first ")", so a target containing ")" is cut short.
	 */
	protected Pattern getLinkPattern() {
		if ( linkPattern == null ) {
			linkPattern = compilePattern( "(!?)\\[([^\\[]*?)\\]\\((.*?)\\)" );
		}
		return linkPattern;
	}

	/**
	 * Every fragment helper calls this, so a returned builder's content lasts only until the next
	 * helper call.
	 */
	protected StringBuilder clearTempBuilder() {
		tempBuilder.delete( 0, tempBuilder.length() );
		return tempBuilder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	protected boolean isApp() {
		return mode == HtmlMode.APP;
	}

	protected boolean isEpub() {
		return mode == HtmlMode.EPUB;
	}

	protected boolean isPlainSpaces() {
		return plainSpaces;
	}

	protected void openBody() {
		appendLine( "<body>" );
	}

	protected void openHead() {
		appendLine( "<head>" );
	}

	/**
	 * Clearing the audio list restarts audio ids at the first number for each document.
	 */
	protected void writeDocumentStart() {
		output.setLength( 0 );
		audioSources.clear();

		switch ( mode ) {
			case HTML:
				appendLine( "<!DOCTYPE html>" );
				// falls through: HTML also needs the <html> tag
			case APP:
				appendLine( "<html>" );
				break;
			case EPUB:
				appendLine( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" );
				appendLine( "<html " + "xmlns=\"http://www.w3.org/1999/xhtml\" " + "xmlns:epub=\"http://www.idpf.org/2007/ops\" " + "xml:lang=\"en\" " + "lang=\"en\">" );
				break;

		}
	}

	protected void openStyle() {
		appendLine( "<style type=\"text/css\">" );
	}

}
