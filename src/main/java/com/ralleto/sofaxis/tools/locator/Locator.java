/*
 * Maps service classes to service locators read once from locators.xml when the class is
 * initialized, and hands out services through them. Each of three configuration sections (access,
 * business, application) names a default locator and optional per-class entries. All entries go
 * into one shared map keyed by class name, plus one default entry per section under a prefixed
 * key. The get*Service methods look up the class name first and fall back to their own section's
 * default.
 */
package com.ralleto.sofaxis.tools.locator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.highway.exception.TechnicalException;
import org.highway.helper.StringHelper;
import org.highway.service.Service;
import org.highway.service.ServiceLocator;
import org.highway.service.dynamic.DynamicLocator;
import org.highway.service.ejb.EjbLocator;

/**
 * La classe Locator gère les services techniques relatifs à la couche d'accès aux données (accessLocators), aux
 * services métiers (businessLocators) et aux différents applicatifs (applicationLocators) via la consultation du
 * fichier locators.xml.
 * 
 */
public class Locator
{

  /**
   * Joined with a section name to form that section's default key, for example
   * com.ralleto.sofaxis.tools.locator.accessLocators.
   */
  private static final String DEFAULT_LOCATOR_ROOT_NAME = "com.ralleto.sofaxis.tools.locator.";

  private static final String APPLICATION_LOCATORS_CONFIG_NAME = "applicationLocators";

  private static final String BUSINESS_LOCATORS_CONFIG_NAME = "businessLocators";

  private static final String ACCESS_LOCATORS_CONFIG_NAME = "accessLocators";

  private static final String DYNAMIC_LOCATOR = "Dynamic";

  private static final String EJB_LOCATOR = "EJB";

  // Singleton, un locator EJB et un Locator Dynamique
  private static ServiceLocator ejbLocator = new EjbLocator();

  /**
   * One instance is shared by every entry configured as Dynamic, as ejbLocator is for every EJB
   * entry.
   */
  private static ServiceLocator dynamicLocator = new DynamicLocator();

  /**
   * One map serves all three sections. A class listed in two sections keeps the locator of the
   * section loaded last, and any getter finds a per-class entry whatever section it came from.
   */
  private static Map<String, ServiceLocator> locators = new HashMap<String, ServiceLocator>();

  /**
   * Runs on first use of Locator. A TechnicalException thrown here surfaces as
   * ExceptionInInitializerError and leaves the class unusable afterwards.
   */
  static
  {
    initLocators();
  }

  private static void initLocators()
  {
    try
    {
      XMLConfiguration configuration = new XMLConfiguration();
      // The path is absolute from the classpath root, so the file must sit in this package's
      // resource folder.
      configuration.load(Locator.class.getResourceAsStream("/com/ralleto/sofaxis/tools/locator/locators.xml"));
      // Load order sets precedence on duplicate class names: access first, then business, then
      // application, each overwriting the previous entry.
      locators.putAll(initLocator(configuration, ACCESS_LOCATORS_CONFIG_NAME));
      locators.putAll(initLocator(configuration, BUSINESS_LOCATORS_CONFIG_NAME));
      locators.putAll(initLocator(configuration, APPLICATION_LOCATORS_CONFIG_NAME));
    }
    catch (ConfigurationException ce)
    {
      ce.printStackTrace();
      throw new TechnicalException("Problème lors de la lecture du fichier de config des locators", ce);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, ServiceLocator> initLocator(XMLConfiguration configuration, String serviceType)
  {
    Map<String, ServiceLocator> locators = new HashMap<String, ServiceLocator>();

    ServiceLocator defaultLocator = null;

    // Uses commons-configuration dotted keys such as businessLocators.defaultLocator. The name is
    // resolved at once, so an unknown name aborts initialization.
    String configDefault = configuration.getString(serviceType + "." + "defaultLocator");
    defaultLocator = getLocator(configDefault);
    locators.put(DEFAULT_LOCATOR_ROOT_NAME + serviceType, defaultLocator);

    // The list is used only to count the service elements. Each element is then read by index, for
    // example accessLocators.service(0).className and accessLocators.service(0).locator.
    Collection<?> services = configuration.getList(serviceType + "." + "service.className");
    if (services != null)
    {
      int servicesNumberElement = services.size();
      for (int i = 0; i < servicesNumberElement; i++)
      {
        String className = (String) configuration.getProperty(serviceType + "." + "service(" + i + ").className");
        String locator = (String) configuration.getProperty(serviceType + "." + "service(" + i + ").locator");

        // An entry with a missing or empty locator inherits the section default.
        if (StringHelper.isNullOrEmpty(locator))
        {
          locators.put(className, defaultLocator);
        }
        else
        {
          locators.put(className, getLocator(locator));
        }
      }
      return locators;
    }
    else
    {
      return locators;
    }
  }

  /**
   * Matching is exact and case-sensitive; only EJB and Dynamic are accepted, and anything else
   * throws TechnicalException.
   */
  private static ServiceLocator getLocator(String locatorName)
  {
    if (locatorName.equals(EJB_LOCATOR))
    {
      return ejbLocator;
    }
    else if (locatorName.equals(DYNAMIC_LOCATOR))
    {
      return dynamicLocator;
    }
    else
    {
      throw new TechnicalException("Ce type de locator n'est pas pris en compte: " + locatorName);
    }

  }

  /**
   * Méthode d'accès aux services d'accès aux données.
   * 
   * @param serviceClass
   * @return T
   */
  @SuppressWarnings("unchecked")
  public static <T extends Service> T getAccessService(Class<T> serviceClass)
  {
    // A class configured in any section is found here first, because all sections share one map.
    ServiceLocator locator = locators.get(serviceClass.getName());
    if (locator != null)
    {
      return (T) locator.getService(serviceClass);
    }
    // An unconfigured class falls back to the access section's default locator.
    return (T) (locators.get(DEFAULT_LOCATOR_ROOT_NAME + ACCESS_LOCATORS_CONFIG_NAME)).getService(serviceClass);
  }

  /**
   * Méthode d'accès aux services du métier.
   * 
   * @param serviceClass
   * @return T
   */
  @SuppressWarnings("unchecked")
  public static <T extends Service> T getBusinessService(Class<T> serviceClass)
  {
    ServiceLocator locator = locators.get(serviceClass.getName());
    if (locator != null)
    {
      return (T) locator.getService(serviceClass);
    }
    // An unconfigured class falls back to the business section's default locator.
    return (T) locators.get(DEFAULT_LOCATOR_ROOT_NAME + BUSINESS_LOCATORS_CONFIG_NAME).getService(serviceClass);
  }

  /**
   * Méthode d'accès aux services applicatifs.
   * 
   * @param serviceClass
   * @return T
   */
  @SuppressWarnings("unchecked")
  public static <T extends Service> T getApplicationService(Class<T> serviceClass)
  {
    ServiceLocator locator = locators.get(serviceClass.getName());
    if (locator != null)
    {
      return (T) locator.getService(serviceClass);
    }
    // An unconfigured class falls back to the application section's default locator.
    return (T) (locators.get(DEFAULT_LOCATOR_ROOT_NAME + APPLICATION_LOCATORS_CONFIG_NAME)).getService(serviceClass);
  }

}
