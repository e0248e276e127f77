package com.ralleto.sofaxis.tools.referencedata;

/** Ensemble des réferentiels ordonnés selon un ordre d'affichage. */
public abstract class AbstractOrderedReferenceData extends AbstractReferenceData implements Comparable
{
  /** Ordre d'affichage */
  protected int order;

  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object o)
  {
    // Sorts by ascending display order. The argument must also be an AbstractOrderedReferenceData.
    return this.order - ((AbstractOrderedReferenceData) o).order;
  }
}
