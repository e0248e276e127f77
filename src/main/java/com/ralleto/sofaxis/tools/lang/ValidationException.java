package com.ralleto.sofaxis.tools.lang;

import org.highway.exception.FunctionalException;
import org.highway.validate.ValidateContext;

/** Validation Exception. Contient le {@link ValidateContext} associé */
public class ValidationException extends FunctionalException
{
  /**
   * Kept so that code catching the exception can get back the context that held the validation
   * state.
   */
  private ValidateContext validateContext;

  /**
   * Constructeur
   * 
   * @param validateContext
   */
  public ValidationException(ValidateContext validateContext)
  {
    this.validateContext = validateContext;
  }

  /** @return {@link ValidateContext} */
  public ValidateContext getValidateContext()
  {
    return validateContext;
  }

}
