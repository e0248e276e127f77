package com.ralleto.sofaxis.tools.jsf;

/** Définit les différents types de BackingBeans disponibles */
public enum ManagedBeanType
{
  /**
   * Kinds a class can declare through the type element of ManagedBean.
   */
  PAGE,
  COMMUNICATION,
  USE_CASE;
}
