/*
 * Runtime-visible annotation for types that carries one required identifiant string identifying
 * their labels.
 */
package com.ralleto.sofaxis.tools.referencedata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Annotation pour les identifiants des Labels */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LabelsMeta
{
  String identifiant();
}
