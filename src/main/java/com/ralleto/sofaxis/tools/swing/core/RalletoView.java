package com.ralleto.sofaxis.tools.swing.core;

import javax.swing.JComponent;

import org.highway.vo.ValueObjectAbstract;

/**
 * Vue d'édition d'un <b>VO</b>, écrite par l'application et affichée par
 * {@link DefaultOkCancelEditeurDialog}.
 */
public interface RalletoView {
	/** @return le composant qui affiche la vue */
	JComponent getComponent();

	/** Lie les composants de la vue au modèle de présentation donné */
	void setModel(ValueObjectPresentationModel model);

	/**
	 * Turns editing of the view's components on or off.
	 */
	void setEnabled(boolean enabled);

	/** @return le <b>VO</b> édité */
	ValueObjectAbstract getBean();
}
