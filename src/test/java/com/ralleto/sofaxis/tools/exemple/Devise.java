package com.ralleto.sofaxis.tools.exemple;

import com.ralleto.sofaxis.tools.referencedata.AbstractReferenceData;
import com.ralleto.sofaxis.tools.referencedata.LabelsMeta;

/** Réferentiel d'une application dont les libellés ont un identifiant donné. */
@LabelsMeta(identifiant = "DEVISE")
public class Devise extends AbstractReferenceData {
}
