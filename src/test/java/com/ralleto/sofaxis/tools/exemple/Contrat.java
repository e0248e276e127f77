package com.ralleto.sofaxis.tools.exemple;

import com.ralleto.sofaxis.tools.business.Montant;
import com.ralleto.sofaxis.tools.business.PhoneNumber;
import com.ralleto.sofaxis.tools.business.Siret;
import com.ralleto.sofaxis.tools.business.Taux;

/** Entité d'une application, avec une propriété de chacun des types Hibernate de la bibliothèque. */
public class Contrat {
	public String id;
	/**
	 * One test row leaves every field null, to check that each type stores and reads back null.
	 */
	public Montant montant;
	public Taux taux;
	public PhoneNumber telephone;
	public Siret siret;
	public Pays pays;
}
