package com.ralleto.sofaxis.tools.jsf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marqueur pour indiquer que cette classe est un BackingBean */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ManagedBean
{
  /**
   * Required element: every annotated class must state which kind of backing bean it is.
   */
  ManagedBeanType type();
}
