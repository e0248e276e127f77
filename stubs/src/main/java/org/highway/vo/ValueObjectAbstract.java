/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.vo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.highway.helper.ValueHelper;

/** Objet valeur aux propriétés liées, sale dès qu'une propriété change. */
public abstract class ValueObjectAbstract {
	private final transient PropertyChangeSupport support = new PropertyChangeSupport(this);
	private boolean dirty;

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		dirty |= !ValueHelper.equals(oldValue, newValue);
		support.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}
}
