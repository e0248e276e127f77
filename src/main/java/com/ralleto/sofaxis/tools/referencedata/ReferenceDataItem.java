package com.ralleto.sofaxis.tools.referencedata;

import java.util.Date;

/**
 * Réferentiel
 */
public interface ReferenceDataItem
{
  /** @return Code de réferentiel */
  public String getCode();

  /** @return Date d'effet */
  public Date getDateEffet();

  /** @return Date de fin d'effet */
  public Date getDateFinEffet();

}
