package com.ralleto.sofaxis.tools.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralleto.sofaxis.tools.business.Montant;
import com.ralleto.sofaxis.tools.business.PhoneNumber;
import com.ralleto.sofaxis.tools.business.Siret;
import com.ralleto.sofaxis.tools.business.Taux;

import java.math.BigDecimal;
import java.util.Locale;

import javax.faces.component.UIInput;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.myfaces.test.mock.MockApplication;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.junit.Before;
import org.junit.Test;

/** Conversion JSF des montants, taux, téléphones et SIRET. */
public class ConvertersTest {
	private MockFacesContext context;
	private MockApplication application;
	private final UIInput input = new UIInput();

	@Before
	public void setUp() {
		context = new MockFacesContext();
		application = new MockApplication();
		context.setApplication(application);
	}

	@Test
	public void convertsAmountsAndRates() {
		MontantConverter montants = new MontantConverter();
		Montant montant = (Montant) montants.getAsObject(context, input, "1234.50");
		assertEquals(new Montant(new BigDecimal("1234.5")), montant);
		// Round trip: the string form reads back to an equal amount.
		assertEquals(montant, montants.getAsObject(context, input, montants.getAsString(context, input, montant)));
		// Empty text gives null rather than an error.
		assertNull(montants.getAsObject(context, input, ""));
		assertNull(montants.getAsString(context, input, null));
		// Comma decimals and currency signs are refused.
		refuses(montants, "12,5 €");

		TauxConverter taux = new TauxConverter();
		// Trailing zeros are ignored on reading, so "0.0550" equals 0.055.
		assertEquals(new Taux("0.055"), taux.getAsObject(context, input, "0.0550"));
		assertEquals("0.055", taux.getAsString(context, input, new Taux("0.055")));
		refuses(taux, "5,5%");
	}

	@Test
	public void convertsPhoneNumbersByTheApplicationLocale() {
		PhoneNumberConverter converter = new PhoneNumberConverter();
		// In this mock context the converter takes its locale from the application's default
		// locale.
		application.setDefaultLocale(Locale.FRANCE);
		assertEquals(new PhoneNumber("0123456789"), converter.getAsObject(context, input, "01.23.45.67.89"));
		assertEquals("01 23 45 67 89", converter.getAsString(context, input, new PhoneNumber("0123456789")));
		// Six digits break the French ten-digit rule.
		refuses(converter, "01 23 45");

		application.setDefaultLocale(Locale.US);
		// Outside French, digits and a leading + are kept and shown unchanged.
		assertEquals(new PhoneNumber("+15550100"), converter.getAsObject(context, input, "+1 555-0100"));
		assertEquals("+15550100", converter.getAsString(context, input, new PhoneNumber("+15550100")));
	}

	@Test
	public void convertsSiretNumbers() {
		SiretConverter converter = new SiretConverter();
		assertEquals(new Siret("12345678900012"), converter.getAsObject(context, input, "123 456 789 00012"));
		assertEquals("123 456 789 00012", converter.getAsString(context, input, new Siret("12345678900012")));
		// Null input gives null.
		assertNull(converter.getAsObject(context, input, null));
		// Nine digits are refused.
		refuses(converter, "123 456 789");
	}

	private void refuses(Converter converter, String text) {
		try {
			converter.getAsObject(context, input, text);
			fail("Accepté : " + text);
		} catch (ConverterException expected) {
			// le message d'erreur va à la page
		}
	}
}
