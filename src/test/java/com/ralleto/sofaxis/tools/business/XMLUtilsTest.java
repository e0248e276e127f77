/*
 * Tests the XMLUtils helpers: escaping and unescaping text, writing a document as UTF-8 text or
 * bytes, and XSL transforms from a Document or a File. The transforms leave debug copies in the
 * system temp directory, and the test counts them.
 */
package com.ralleto.sofaxis.tools.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void escapesAndUnescapesXmlText() {
		String text = "a<b> & 'c' \"d\"";
		String escaped = XMLUtils.toXMLString(text);
		// All five XML special characters become entities, and decoding gives back the original
		// text.
		assertEquals("a&lt;b&gt; &amp; &apos;c&apos; &quot;d&quot;", escaped);
		assertEquals(text, XMLUtils.decodeXMLString(escaped));
		assertEquals("", XMLUtils.toXMLString(null));
		// Decoding leaves a bare & and an unknown entity as they are.
		assertEquals("R&D &x;", XMLUtils.decodeXMLString("R&D &x;"));
	}

	@Test
	public void writesADocumentAsUtf8() throws IOException {
		Document document = buildDocument();
		String text = XMLUtils.documentToString(document);
		// The written text declares UTF-8, keeps the r: prefix and escapes the markup in the text
		// of nom.
		assertTrue(text, text.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
		assertTrue(text, text.contains("<r:racine><nom>Été &lt;1&gt;</nom></r:racine>"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLUtils.serialize(document, out);
		// serialize must write exactly the documentToString text, as UTF-8 bytes.
		assertEquals(text, new String(out.toByteArray(), "UTF-8"));
	}

	@Test
	public void transformsWithAnXslFileAndKeepsADebugCopy() throws IOException {
		File xsl = folder.newFile("nom.xsl");
		write(xsl, "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template match=\"/\"><p><xsl:value-of select=\"//nom\"/></p></xsl:template></xsl:stylesheet>");
		File xml = folder.newFile("flux.xml");
		write(xml, "<racine><nom>Paris</nom></racine>");
		File tmp = new File(System.getProperty("java.io.tmpdir"));
		// Copies from earlier runs may already be in the temp directory, so only the growth is
		// checked.
		int copies = debugCopies(tmp);

		Document fromDocument = XMLUtils.transformXMLDocument(buildDocument(), xsl);
		assertEquals("p", fromDocument.getDocumentElement().getTagName());
		assertEquals("Été <1>", fromDocument.getDocumentElement().getTextContent());
		assertEquals("Paris", XMLUtils.transformXMLDocument(xml, xsl).getDocumentElement().getTextContent());
		// Each transformXMLDocument call, from a Document or from a File, adds exactly one debug
		// copy.
		assertEquals(copies + 2, debugCopies(tmp));
	}

	private static int debugCopies(File dir) {
		return dir.list((d, name) -> name.startsWith("Test-transformXMLDocument")).length;
	}

	private static Document buildDocument() {
		Document document = XMLUtils.createDocument();
		// The child text mixes accented letters and markup, to exercise both encoding and
		// escaping.
		Element root = XMLUtils.createTextElementNS(document, "urn:r", "r:racine", "");
		root.appendChild(XMLUtils.createTextElement(document, "nom", "Été <1>"));
		document.appendChild(root);
		return document;
	}

	private static void write(File file, String content) throws IOException {
		try (Writer writer = new FileWriter(file)) {
			writer.write(content);
		}
	}
}
