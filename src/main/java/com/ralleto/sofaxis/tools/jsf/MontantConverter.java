/*
 * JSF converter between the text of an input field and a Montant value. Blank input becomes null,
 * other text goes to the Montant string constructor, and output comes from stringValue(). A
 * NumberFormatException from parsing becomes a ConverterException with an error-severity message,
 * which JSF reports as a conversion failure.
 */
package com.ralleto.sofaxis.tools.jsf;

import com.ralleto.sofaxis.tools.business.Montant;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.highway.helper.StringHelper;

/** Class de conversion des montants */
public class MontantConverter implements Converter
{
  public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException
  {
    // Null and empty input both give null, so an unfilled field holds no amount instead of failing
    // to parse.
    if (StringHelper.isNullOrEmpty(value))
    {
      return null;
    }
    try
    {
      return new Montant(value);
    }
    catch (NumberFormatException nfe)
    {
      throw new ConverterException(
          new FacesMessage(FacesMessage.SEVERITY_ERROR, "Montant invalide", "Montant Invalide"));
    }

  }

  public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException
  {
    if (value == null)
    {
      return null;
    }
    // The cast requires the bound value to be a Montant; any other type throws ClassCastException.
    return ((Montant) value).stringValue();

  }

}
