package com.ralleto.sofaxis.tools.referencedata;

import java.io.Serializable;
import java.util.Date;

/** Base des éléments de réferentiel : un code et ses dates d'effet. */
public abstract class AbstractReferenceData implements ReferenceDataItem, Serializable
{
  /** Code de réferentiel */
  protected String code;

  /** Date d'effet */
  protected Date   dateEffet;

  /** Date de fin d'effet */
  protected Date   dateFinEffet;

  /**
   * These fields are never set in this class; subclasses or whatever loads the item must fill
   * them.
   */
  public String getCode()
  {
    return code;
  }

  public Date getDateEffet()
  {
    return dateEffet;
  }

  public Date getDateFinEffet()
  {
    return dateFinEffet;
  }
}
