package com.ralleto.sofaxis.tools.referencedata;

import com.ralleto.sofaxis.tools.locator.Locator;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cache des réferentiels pour éviter des appels répétés au Service de Réferentiel */
public final class ReferenceDataCache
{

  // Singleton du cache des réferentiels
  private static ReferenceDataCache      rdcSingleton = new ReferenceDataCache();

  // Table associant une liste des items aux noms des classes implémentant
  // l'interface ReferenceDataItem
  private static Map<String, List<ReferenceDataItem>> itemsMap     = new ConcurrentHashMap<String, List<ReferenceDataItem>>(30);

  // Table associant un Map(code, Labels) selon le type et la Locale.
  // Attention même en "read only", l'accès à itemsMap est concurrent.
  private static Map<String, Map<String, Labels>> labelsMap    = new ConcurrentHashMap<String, Map<String, Labels>>(30);

  // Table associant des réferentiels aux identifiants concaténés de type de
  // réferentiel/code de réferentiel
  private static Map<String, ReferenceDataItem> byCodeMap    = new ConcurrentHashMap<String, ReferenceDataItem>(300);

  // ReferenceDataService
  private static ReferenceDataService    rds          = null;

  /**
   * Méthode statique pour avoir l'instance de ReferenceDataCache.
   * 
   * @return le ReferenceDataCache singleton
   */
  public static ReferenceDataCache getInstance()
  {
    return rdcSingleton;
  }

  /** Constructeur privé */
  private ReferenceDataCache()
  {
    // création d'un singleton de cette classe.
  }

  /**
   * Méthode statique pour avoir le ReferenceDataService. Le service est récupéré via le Locator au premier appel
   * seulement, puis conservé.
   * 
   * @return le ReferenceData service
   */
  private static ReferenceDataService getReferenceDataService()
  {
    if (rds == null)
    {
      // The service is resolved through the Locator on first use and then reused for every later
      // call.
      rds = Locator.getBusinessService(ReferenceDataService.class);
    }
    return rds;
  }

  /**
   * Méthode générique de récupération de la liste des items pour un réferentiel.
   * 
   * @param referenceDataType la classe qui hérite de ReferenceDataItem
   * @return la liste des réferentiels pour ce type donné. Des Cast() sont nécessaire ensuite.
   * @see ReferenceDataItem
   */
  @SuppressWarnings("unchecked")
  public <T extends ReferenceDataItem> List<T> getItems(Class<T> referenceDataType)
  {
    // Entries are keyed by class name and are never evicted. A type's first load stays cached for
    // the life of the class.
    List<ReferenceDataItem> result = itemsMap.get(referenceDataType.getName());
    if (result == null)
    {
      // The service must not return null. The same list is shared by every caller, so it is
      // wrapped unmodifiable.
      result = Collections.unmodifiableList(getReferenceDataService().getItems(referenceDataType));
      itemsMap.put(referenceDataType.getName(), result);
    }

    return (List<T>) result;
  }

  /**
   * Méthode générique de récupération des items label pour un réferentiel et une Locale.
   * 
   * @param referenceDataType la classe qui hérite de ReferenceDataItem
   * @param locale la locale particulière
   * @return le Map associant un Labels au code du réferentiel
   * @see Labels
   */
  @SuppressWarnings("unchecked")
  public <T extends ReferenceDataItem> Map<String, Labels> getLabels(Class<T> referenceDataType, Locale locale)
  {
    // The key combines type and language only, e.g. Foo@fr, so fr_FR and fr_CA share one cached
    // map.
    final String key = referenceDataType.getName() + '@' + locale.getLanguage();
    Map<String, Labels> result = labelsMap.get(key);
    if (result == null)
    {
      result = Collections.unmodifiableMap(getReferenceDataService().getLabels(referenceDataType, locale));
      labelsMap.put(key, result);
    }

    return result;
  }

  /**
   * Méthode générique de récupération de LABEL pour un élément de réferentiel passé en paramètre.
   * 
   * @param item l'élément réferentiel
   * @param locale la locale particulière
   * @return Labels
   * @see ReferenceDataItem
   */
  public Labels getLabel(ReferenceDataItem item, Locale locale)
  {
    // Uses the item's runtime class, so a subclass instance is looked up under the subclass's
    // labels.
    final Map<String, Labels> labels = getLabels(item.getClass(), locale);
    final Labels result = labels.get(item.getCode());
    // A missing code raises ReferenceDataException instead of returning null.
    if (result == null)
    {
      throw new ReferenceDataException("Pas de labels trouvés pour l'élément '" + item.getCode() + "' " + "du type "
          + item.getClass().getName() + " pour la langue " + locale.getLanguage() + " .");
    }
    return result;
  }

  /**
   * Méthode générique de récupération de l'élément réferentiel pour le code passé en paramètre.
   * 
   * @param referenceDataType la classe qui hérite d'un ReferenceDataItem.
   * @param code le code de l'élément à chercher dans le réferentiel.
   * @return ReferenceDataItem
   * @see ReferenceDataItem
   */
  @SuppressWarnings("unchecked")
  public <T extends ReferenceDataItem> T getByCode(Class<T> referenceDataType, String code)
  {
    // The key is code@className, the reverse order of the labels key.
    T result = (T) byCodeMap.get(code + '@' + referenceDataType.getName());
    if (result != null)
    {
      return result;
    }
    // On a miss, every item of the type is indexed at once, so later lookups of any code of this
    // type hit the map directly.
    final String keySuffix = '@' + referenceDataType.getName();
    final StringBuilder newKey = new StringBuilder(100);
    final List<T> items = getItems(referenceDataType);
    for (ReferenceDataItem item : items)
    {
      // One builder is reused across items. Resetting its length starts each key fresh.
      newKey.setLength(0);
      newKey.append(item.getCode()).append(keySuffix);
      byCodeMap.put(newKey.toString(), item);
      // If codes repeat, the last matching item wins, both in the map and as the result.
      if (code.equals(item.getCode()))
      {
        result = (T) item;
      }
    }
    if (result != null)
    {
      return result;
    }
    // Unknown codes always throw. Misses are not cached, so each one rescans the full item list.
    throw new ReferenceDataException("Elément '" + code + "' non trouvé pour le type " + referenceDataType.getName()
        + " .");
  }
}
