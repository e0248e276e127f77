package com.ralleto.sofaxis.tools.referencedata;

/** Définition de l'interface des Labels */
public interface Labels
{
  /** Libellé court */
  String getShort();

  /** Libellé long */
  String getLong();
}
