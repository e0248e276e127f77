/*
 * Converts between text and Siret values through SiretFormatter.parse and format, with no locale
 * involved. Null or empty input gives null, and a null value renders as null. A ParseException is
 * turned into a ConverterException whose message has error severity and empty summary and detail.
 */
package com.ralleto.sofaxis.tools.jsf;

import com.ralleto.sofaxis.tools.business.Siret;
import com.ralleto.sofaxis.tools.business.SiretFormatter;

import java.text.ParseException;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.highway.helper.StringHelper;

/** Convertisseur de numéro SIRET */
public class SiretConverter implements Converter
{
  public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException
  {
    if (StringHelper.isNullOrEmpty(value))
    {
      return null;
    }
    try
    {
      return SiretFormatter.parse(value);
    }
    catch (ParseException pe)
    {
      throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "", ""));
    }

  }

  public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException
  {
    if (value == null)
    {
      return null;
    }
    // Casting requires the bound value to be a Siret; any other type fails with
    // ClassCastException.
    return SiretFormatter.format((Siret) value);
  }
}
