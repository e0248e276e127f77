package com.ralleto.sofaxis.tools.referencedata;

import org.highway.service.dynamic.DynamicLocator;

/** Locator du ReferenceDataService */
public class ReferenceDataServiceLocator
{

  /** Singleton d'un ReferenceDataService */
  private static ReferenceDataService rdsSingleton = (ReferenceDataService) new DynamicLocator()
      .getService(ReferenceDataService.class);

  /**
   * Method to get the <code>ReferenceData</code> service
   * 
   * @return the <code>ReferenceData</code> service.
   */
  public static ReferenceDataService getReferenceDataService()
  {
    // The instance is created through a DynamicLocator when the class is initialized,
    // independently of locators.xml.
    return rdsSingleton;
  }

}
