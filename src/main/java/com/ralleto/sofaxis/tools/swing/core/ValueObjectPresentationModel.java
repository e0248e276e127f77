/*
 * Wraps a value object in a JGoodies presentation model and re-runs Highway validation whenever
 * one of its properties changes or the bean itself is replaced. Each run builds a fresh
 * ValidateContext and hands it to the validate context model, so listeners on that model always
 * see the latest result.
 */
package com.ralleto.sofaxis.tools.swing.core;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueHolder;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.highway.validate.JavaBeanGlobalValidator;
import org.highway.validate.ValidateContext;
import org.highway.validate.ValidateHome;
import org.highway.vo.ValueObjectAbstract;

/**
 * Surcharge de l'objet {@link com.jgoodies.binding.PresentationModel}
 * permettant de gérer la correspondance entre un composant d'une interface et un <b>VO</b>
 * le paramètre est le <b>VO</b> à utiliser
 *
 */
public class ValueObjectPresentationModel extends PresentationModel {

    private ValidateContextModel validateContextModel = new DefaultValidateContextModel();

    public ValueObjectPresentationModel(ValueObjectAbstract valueObject) {
        // The true flag makes the holder compare beans by identity, so assigning a distinct but
        // equal value object still fires a change and triggers revalidation.
        super(new ValueHolder(valueObject, true));
        initEventHandling();
    }

    public ValidateContextModel getValidateContextModel() {
        return validateContextModel;
    }

    private void initEventHandling() {
        PropertyChangeListener handler = new ValidateUpdateHandler();
        // The bean listener reacts to edits of the current value object, the bean channel listener
        // to its replacement; both share one handler.
        addBeanPropertyChangeListener(handler);
        getBeanChannel().addValueChangeListener(handler);
    }

    private void updateValidateContext() {
        ValueObjectAbstract vo = (ValueObjectAbstract) getBean();
        // A null bean or a value object that is not dirty skips validation and leaves the previous
        // context in the model unchanged.
        if (vo != null && vo.isDirty()) {
            ValidateHome.setGlobalValidator(new JavaBeanGlobalValidator());
            ValidateContext newValidateContext = new ValidateContext();
            ValidateHome.validate(vo, newValidateContext);
            validateContextModel.setValidationContext(newValidateContext);
        }
    }


    private class ValidateUpdateHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {
            updateValidateContext();
        }
    }
}
