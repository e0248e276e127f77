package com.ralleto.sofaxis.tools.business;

import com.ralleto.sofaxis.tools.debug.DebugUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.highway.exception.TechnicalException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class XMLUtils {
	/**
	 * Retourne la chaîne de caractères passée en paramètre en la remplaçant les
	 * caractères spéciaux XML par les entités correspondantes. 5 caractères sont
	 * spéciaux en XML :
	 * <ul>
	 * <li>&lt; : <code>&amp;lt;</code></li>
	 * <li>&gt; : <code>&amp;gt;</code></li>
	 * <li>" : <code>&amp;quot;</code></li>
	 * <li>&amp; : <code>&amp;amp;</code></li>
	 * <li>' : <code>&amp;apos;</code></li>
	 * </ul>
	 * 
	 * @param s
	 *            Chaîne d'origine potentiellement non valide au sens XML.
	 * @return Une chaîne valide au sens XML 1.0, ou une chaîne vide si
	 *         <code>s</code> est null.
	 */
	public static String toXMLString(final String s) {
		if (s == null)
			return ""; //$NON-NLS-1$

		// j marks the start of the run not yet copied. Each special char copies str[j..i) and then
		// its entity, so "a<b" becomes "a" + "&lt;" + "b".
		char[] str = s.toCharArray();
		int len = str.length;
		// Le StringBuilder n'est créé qu'au premier caractère spécial rencontré
		StringBuilder sb = null;
		int i = 0, j = 0;
		String esc = null;

		while (i < len) {
			switch (str[i]) {
			case '&':
				esc = "&amp;"; //$NON-NLS-1$
				break;
			case '<':
				esc = "&lt;"; //$NON-NLS-1$
				break;
			case '>':
				esc = "&gt;"; //$NON-NLS-1$
				break;
			case '"':
				esc = "&quot;"; //$NON-NLS-1$
				break;
			case '\'':
				esc = "&apos;"; //$NON-NLS-1$
				break;
			default:
			}

			if (esc != null) {
				if (sb == null) {
					// The len + 5 capacity is only a starting size. The builder grows as more
					// entities are appended.
					sb = new StringBuilder(len + 5);
				}
				sb.append(str, j, i - j).append(esc);
				esc = null;
				j = i + 1;
			}
			i++;
		}
		// Pas de caractères spéciaux => On retourne la chaîne d'origine
		if (sb == null) {
			// When there is nothing to escape, the same String instance is returned and nothing is
			// allocated.
			return s;
		} else {
			// Copies the run after the last special char, e.g. the "b" in "a<b".
			if (j < i)
				sb.append(str, j, i - j);
			return sb.toString();
		}

	}

	/**
	 * Reverses toXMLString for the five named entities only. Any other '&' is copied as is.
	 * Scanning resumes after each decoded entity, so "&amp;lt;" gives "&lt;", not "<". A null
	 * input gives "".
	 */
	public static String decodeXMLString(final String s) {
		if (s == null)
			return ""; //$NON-NLS-1$
		
		StringBuffer buffer = new StringBuffer();
		int tmp = 0;
		int index = s.indexOf('&');
		char[] chars = s.toCharArray();
		while (index >= 0) {
			buffer.append(chars, tmp, index - tmp);
			if (s.startsWith("&apos;", index)) {
				buffer.append('\'');
				tmp = index + 6;
			} else if (s.startsWith("&lt;", index)) {
				buffer.append('<');
				tmp = index + 4;
			} else if (s.startsWith("&gt;", index)) {
				buffer.append('>');
				tmp = index + 4;
			} else if (s.startsWith("&amp;", index)) {
				buffer.append('&');
				tmp = index + 5;
			} else if (s.startsWith("&quot;", index)) {
				buffer.append('"');
				tmp = index + 6;
			} else {
				buffer.append('&');
				tmp = index + 1;
			}
			index = s.indexOf('&', tmp);
		}
		// Copies the tail after the last '&', or the whole string when there is none.
		buffer.append(chars, tmp, s.length() - tmp);
		return buffer.toString();
	}

	/**
	 * Prend une instance de Document et la sérialise dans le OutputStream
	 * fourni. Encodage (en dur dans la méthode) : UTF-8
	 * 
	 * @param document
	 * @param out
	 *            OutputStream
	 * @throws IOException
	 */
	public static void serialize(final Document document, final OutputStream out)
			throws IOException {

		OutputFormat of = new OutputFormat();
		// documentToString decodes the bytes with this same charset. Both must change together.
		of.setEncoding("UTF-8");
		XMLSerializer ser = new XMLSerializer(out, of);
		ser.serialize(document);
	}

	/**
	 * Prend une instance de Document et la sérialise en chaine String
	 * 
	 * @param document
	 * @return un String qui contient la sérialisation du document
	 * @see #serialize(Document, OutputStream)
	 */
	public static String documentToString(final Document document) {
		ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
		try {
			serialize(document, out);
			// The charset must match the encoding set in serialize.
			return out.toString("UTF-8");
		} catch (IOException ioe) {
			throw new TechnicalException(
					"Erreur lors de la sérialisation.", ioe);
		}
	}

	/**
	 * The element belongs to document but is not attached. The caller must append it.
	 */
	public static Element createTextElement(final Document document,
			final String eltName, final String eltData) {
		Element e = document.createElement(eltName);
		e.appendChild(document.createTextNode(eltData));
		return e;
	}

	public static Element createTextElementNS(final Document document,
			final String namespaceURI, final String eltName,
			final String eltData) {

		Element e = document.createElementNS(namespaceURI, eltName);
		e.appendChild(document.createTextNode(eltData));
		return e;
	}

	public static Document createDocument() {
		try {
			return DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException pce) {
			throw new TechnicalException(
					"Erreur lors de la création d'un Document DOM : ", pce);
		}
	}

	public static Document transformXMLDocument(final Document fluxXML,
			final File modeleXSL) {
		return transformXMLDocument(new DOMSource(fluxXML), modeleXSL);
	}

	public static Document transformXMLDocument(final File fichierXML,
			final File modeleXSL) {
		return transformXMLDocument(new StreamSource(fichierXML), modeleXSL);
	}

	/**
	 * Builds a new Transformer from the XSL file on each call. When DebugUtils.DEBUG is on, a copy
	 * of the result goes to a temp file. An IOException there is only printed and the
	 * transformation result is still returned.
	 */
	private static Document transformXMLDocument(final Source sourceXML,
			final File modeleXSL) {
		Document documentHTML = null;
		try {
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer(new StreamSource(modeleXSL));

			DOMResult result = new DOMResult();
			transformer.transform(sourceXML, result);

			if (DebugUtils.DEBUG) {
				// Écrit le résultat dans un fichier temporaire
				try {
					serialize(((Document) result.getNode()),
							new FileOutputStream(File.createTempFile(
									"Test-transformXMLDocument", ".xml")));
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}

			}

			// The DOMResult was created without a node, so the transformer supplies a new Document
			// as the result node.
			documentHTML = (Document) result.getNode();
		} catch (TransformerException te) {
			throw new TechnicalException(
					"Erreur lors de la transformation",
					te);
		}
		return documentHTML;
	}

	/**
	 * Static helpers only, never instantiated.
	 */
	private XMLUtils() {
	}
}
