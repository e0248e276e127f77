package com.ralleto.sofaxis.tools.referencedata;

import java.io.Serializable;

/** Implémentation de l'interface des Labels */
public class LabelsImpl implements Labels, Serializable
{
  protected static final long serialVersionUID = 1L;

  // Libellé court
  private String               shortLbl;

  // Libellé long
  private String               longLbl;

  /**
   * Constructeur.
   * 
   * @param shortLbl
   * @param longLbl
   */
  public LabelsImpl(String shortLbl, String longLbl)
  {
    this.shortLbl = shortLbl;
    this.longLbl = longLbl;
  }

  public String getShort()
  {
    return this.shortLbl;
  }

  public String getLong()
  {
    return this.longLbl;
  }

  /** @see java.lang.Object#toString() */
  @Override
  public String toString()
  {
    // Returns the short label and falls back to the long one only when the short label is null. An
    // empty short label is still returned.
    return this.shortLbl != null ? this.shortLbl : this.longLbl;
  }

}
