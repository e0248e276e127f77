package com.ralleto.sofaxis.tools.referencedata;

/** Exception sur laquelle se rabattent les implémentations en cas d'erreur technique inattendue. */
public class ReferenceDataException extends RuntimeException
{
  /**
   * Constructeur.
   * 
   * @param message
   */
  public ReferenceDataException(final String message)
  {
    // Unchecked, so callers of the cache need not declare it.
    super(message);
  }
}
