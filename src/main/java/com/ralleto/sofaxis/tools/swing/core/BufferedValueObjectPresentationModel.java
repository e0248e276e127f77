/*
 * Subclass of ValueObjectPresentationModel that only passes its value object to the parent
 * constructor.
 */
package com.ralleto.sofaxis.tools.swing.core;

import org.highway.vo.ValueObjectAbstract;

public final class BufferedValueObjectPresentationModel extends ValueObjectPresentationModel {

	public BufferedValueObjectPresentationModel(ValueObjectAbstract aVo) {
		super(aVo);
	}

}
