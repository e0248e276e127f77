/*
 * Converts between text and PhoneNumber through PhoneNumberFormatter. Both directions use the
 * application's default locale rather than the request locale. Blank input yields null, and a null
 * value renders as null. A ParseException is turned into a ConverterException carrying an
 * error-severity message.
 */
package com.ralleto.sofaxis.tools.jsf;

import com.ralleto.sofaxis.tools.business.PhoneNumber;
import com.ralleto.sofaxis.tools.business.PhoneNumberFormatter;

import java.text.ParseException;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.highway.helper.StringHelper;

/** Convertisseur de numéro de téléphone */
public class PhoneNumberConverter implements Converter
{
  public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException
  {
    if (StringHelper.isNullOrEmpty(value))
    {
      return null;
    }
    try
    {
      // The locale comes from the application configuration, so every user is parsed with the same
      // rules whatever the browser language.
      return PhoneNumberFormatter.parse(value, context.getApplication().getDefaultLocale());

    }
    catch (ParseException pe)
    {
      throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "téléphone", "téléphone"));
    }

  }

  public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException
  {
    if (value == null)
    {
      return null;
    }
    // The cast requires a PhoneNumber value; any other type throws ClassCastException.
    return PhoneNumberFormatter.format((PhoneNumber) value, context.getApplication().getDefaultLocale());

  }
}
