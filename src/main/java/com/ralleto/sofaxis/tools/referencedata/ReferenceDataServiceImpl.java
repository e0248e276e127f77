/*
 * Implements the reference data service by passing both queries straight to the
 * AccessReferenceData singleton, with the type and locale unchanged, and returning its list or map
 * as is. Nothing is cached here; ReferenceDataCache keeps its own copies per type and per
 * language.
 */
package com.ralleto.sofaxis.tools.referencedata;

import com.ralleto.sofaxis.tools.referencedata.access.AccessReferenceData;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Implémentation du service technique de gestion des réferentiels. */
public class ReferenceDataServiceImpl implements ReferenceDataService
{

  /**
   * @see com.ralleto.sofaxis.tools.referencedata.ReferenceDataService#getItems(java.lang.Class)
   */
  public List getItems(Class referenceDataType)
  {
    return AccessReferenceData.getInstance().getItems(referenceDataType);
  }

  /**
   * @see com.ralleto.sofaxis.tools.referencedata.ReferenceDataService#getLabels(java.lang.Class, java.util.Locale)
   */
  public Map getLabels(Class referenceDataType, Locale locale)
  {
    return AccessReferenceData.getInstance().getLabels(referenceDataType, locale);

  }

}
