package com.ralleto.sofaxis.tools.referencedata;

import com.ralleto.sofaxis.tools.services.BusinessService;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.highway.service.dynamic.DynamicService;

/** Service technique de gestion des réferentiels. */
public interface ReferenceDataService extends BusinessService, DynamicService
{
  /**
   * Récupère l'ensemble des réferentiels correspondant au type donné par le paramètre
   * 
   * @param referenceDataType
   * @return une liste d'éléments réferentiels
   */
  public List getItems(Class referenceDataType);

  /**
   * Récupère l'ensemble des labels correspondant au type donné par le paramètre
   * 
   * @param referenceDataType
   * @param locale
   * @return Map of Labels
   */
  public Map getLabels(Class referenceDataType, Locale locale);

}
