/*
 * Checks HtmlBuilder's document skeleton per mode, link markup conversion, font-face CSS and
 * font-size scaling by comparing exact strings. Expected texts are built from the builder's own
 * line separator, so they hold on any platform. Most tests use a fresh builder; one checks the
 * audio numbering that a builder keeps between calls.
 */
package app.html;

import app.settings.model.css.Properties;
import app.settings.model.style.FontFace;
import app.settings.model.style.FontFaceSet;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HtmlBuilderTest {
	private static final String NL = HtmlBuilder.lineSeparator;

	/**
	 * Writes every structural part once with an empty style block, so the output differs between
	 * modes only in the document start.
	 */
	private static String page( HtmlMode mode ) {
		HtmlBuilder builder = new HtmlBuilder( mode );
		builder.writeDocumentStart();
		builder.openHead();
		builder.addCharsetMeta();
		builder.openStyle();
		builder.closeStyle();
		builder.closeHead();
		builder.openBody();
		builder.closeBody();
		builder.closeHtml();
		return builder.getOutputString();
	}

	@Test
	void documentStartFollowsTheMode() {
		String rest = "<head>" + NL + "<meta charset=\"utf-8\" />" + NL + "<style type=\"text/css\">" + NL + "</style>" + NL
				+ "</head>" + NL + "<body>" + NL + "</body>" + NL + "</html>" + NL;
		assertEquals( "<!DOCTYPE html>" + NL + "<html>" + NL + rest, page( HtmlMode.HTML ) );
		assertEquals( "<html>" + NL + rest, page( HtmlMode.APP ) );
		String epub = page( HtmlMode.EPUB );
		assertTrue( epub.startsWith( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL + "<html xmlns=\"http://www.w3.org/1999/xhtml\"" ) );
		assertTrue( epub.endsWith( "lang=\"en\">" + NL + rest ) );
	}

	@Test
	void convertLinks() {
		HtmlBuilder builder = new HtmlBuilder();
		// Each link's class follows its target's scheme: https gives web-link, mailto gives
		// email-link and tel gives tel-link.
		assertEquals( "<a href=\"https://x.org\" class=\"web-link\">site</a>, <a href=\"mailto:a@x.org\" class=\"email-link\">mail</a>, "
				+ "<a href=\"tel:123\" class=\"tel-link\">call</a>",
				builder.convertLinks( "[site](https://x.org), [mail](mailto:a@x.org), [call](tel:123)", "" ) );
		// A bare image name gets the illustrations/ folder, a name with a folder keeps its path,
		// the alt text is dropped, and the p- prefix goes on both class names.
		assertEquals( "<div class=\"p-image-block\"><img class=\"p-image\" src=\"illustrations/map.png\"/></div> "
				+ "<div class=\"p-image-block\"><img class=\"p-image\" src=\"img/map.png\"/></div>",
				builder.convertLinks( "![a map](map.png) ![a map](img/map.png)", "p-" ) );
		// EPUB mode points bare image names at ../Images/ instead.
		assertEquals( "<div class=\"image-block\"><img class=\"image\" src=\"../Images/map.png\"/></div>",
				new HtmlBuilder( HtmlMode.EPUB ).convertLinks( "![a map](map.png)", "" ) );
		// In the builder's default mode an audio target loses its folder and gains the A- prefix.
		assertEquals( "<a href=\"A-song.mp3\" class=\"audio-link\">listen</a>", builder.convertLinks( "[listen](audio/song.mp3)", "" ) );
		// A target with no scheme gets the plain link class, the dollar sign in the title
		// survives, and an empty target leaves only the title text.
		assertEquals( "<a href=\"chapter2\" class=\"link\">$5 off</a> and plain", builder.convertLinks( "[$5 off](chapter2) and [plain]()", "" ) );
	}

	@Test
	void convertLinksGivesEachAudioLinkItsOwnElementInHtmlMode() {
		HtmlBuilder builder = new HtmlBuilder( HtmlMode.HTML );
		builder.writeDocumentStart();
		// Each audio link gets its own audio element, numbered three digits wide, whose id the
		// anchor's click handler plays; the file is looked up under audio/.
		String html = builder.convertLinks( "[one](a.mp3) [two](b.ogg)", "" );
		assertEquals( "<audio id=\"audio001\" src=\"audio/a.mp3\" preload=\"auto\"></audio><a href=\"#\" "
				+ "onClick=\"document.getElementById('audio001').play();\" class=\"audio-link\">one</a> "
				+ "<audio id=\"audio002\" src=\"audio/b.ogg\" preload=\"auto\"></audio><a href=\"#\" "
				+ "onClick=\"document.getElementById('audio002').play();\" class=\"audio-link\">two</a>", html );
		// Starting a new document restarts the numbering at 001.
		builder.writeDocumentStart();
		assertTrue( builder.convertLinks( "[one](a.mp3)", "" ).startsWith( "<audio id=\"audio001\"" ) );
	}

	@Test
	void stripLinksKeepsTheTitles() {
		assertEquals( "see here and map", new HtmlBuilder().stripLinks( "see [here](http://x.org) and ![map](map.png)" ) );
	}

	@Test
	void appendFontFaces() {
		FontFace face = new FontFace( "Open Sans", "fonts/OpenSans.ttf", "truetype" );
		face.declarations().setValue( "font-weight", "bold" );
		face.declarations().setValue( "font-language", "en" );
		face.declarations().setValue( "font-features", "liga" );
		face.declarations().setValue( "font-style", "italic" );
		FontFaceSet set = new FontFaceSet();
		set.add( face );
		set.add( new FontFace( "Gentium", "Gentium.ttf", "" ) );

		StringBuilder css = new StringBuilder();
		new HtmlBuilder().appendFontFaces( set, "../fonts", false, css );
		// Only font-weight and font-style are written, in insertion order on one line. A family
		// with a space is quoted and one without is not, and the url joins the folder with the
		// file name alone.
		assertEquals( "@font-face {" + NL + "    font-family: 'Open Sans';" + NL
				+ "    src: url('../fonts/OpenSans.ttf')  format('truetype');" + NL
				+ "    font-weight: bold; font-style: italic;" + NL + "}" + NL
				+ "@font-face {" + NL + "    font-family: Gentium;" + NL + "    src: url('../fonts/Gentium.ttf');" + NL + "}" + NL + NL,
				css.toString() );
		// The declarations left out of the CSS are still on the face afterwards.
		assertEquals( "en", face.declarations().getValue( "font-language" ) );

		StringBuilder rtf = new StringBuilder();
		new HtmlBuilder().appendFontFaces( set, "", true, rtf );
		assertEquals( "", rtf.toString() );
	}

	@Test
	void scaleFontSize() {
		HtmlBuilder builder = new HtmlBuilder();
		Properties properties = new Properties();
		properties.setValue( "font-size", "16px" );
		builder.scaleFontSize( properties, 150 );
		// 16px at 150 percent gives 16 × 1.5 = 24px, and 1.5em at 110 percent gives 1.65em.
		assertEquals( "24px", properties.getValue( "font-size" ) );
		assertEquals( "1.65em", builder.scaleValue( "1.5em", 110 ) );
		assertEquals( "2ch", builder.scaleValue( "2ch", 150 ) );
		properties.setValue( "font-size", "1.50em" );
		builder.scaleFontSize( properties, 100 );
		assertEquals( "1.50em", properties.getValue( "font-size" ) );
		Locale locale = Locale.getDefault();
		// Under a German default locale the decimal point must still be a dot; the finally block
		// restores the locale for later tests.
		Locale.setDefault( Locale.GERMANY );
		try {
			assertEquals( "1.65em", builder.scaleValue( "1.5em", 110 ) );
		} finally {
			Locale.setDefault( locale );
		}
	}
}
