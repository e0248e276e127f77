package com.ralleto.sofaxis.tools.exemple;

import com.ralleto.sofaxis.tools.referencedata.AbstractOrderedReferenceData;

/** Réferentiel ordonné d'une application : ses libellés ont pour identifiant le nom simple de la classe. */
public class Pays extends AbstractOrderedReferenceData {
}
