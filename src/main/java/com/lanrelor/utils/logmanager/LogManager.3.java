package com.lanrelor.utils.logmanager;
import android.util.Log;

import java.util.List;

/**
 * LogManager provides a collection of methods used to facilitate the debug process of an App.
 * Debug output is only written when debug is enabled.
 */
public class LogManager
{
  /**
   * This is the log tag for the overloads that take no tag argument. Overloads with a tag
   * parameter shadow it and log under the caller's tag.
   */
  private String tag;
  /**
   * Every debug overload checks this first. While it is false they return without logging
   * anything, not even the null or empty notices.
   */
  private boolean debugEnabled;

  /**
   * Logs elements minIdx through maxIdx, both inclusive. Each line is labelled with that element's
   * own runtime class name, so a mixed list shows a different label per line. Indexes are 0-based
   * on input but printed 1-based: minIdx 2 and maxIdx 3 give lines "3:" and "4:". Every element in
   * range must be non-null, because getClass() and toString() are called on it.
   */
  public void debug(List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    // A null list is reported at error level, unlike the empty and range cases. It is checked
    // before size() is called on it.
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    // Emptiness is tested before the range checks, so an empty list logs this line even when the
    // indexes are also invalid.
    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // This runs before the start-beyond-size check, so minIdx 7 and maxIdx 3 on a five-element
    // list gets this message rather than that one. A negative maxIdx is rejected here because
    // otherwise minIdx would be clamped to 0 below, and a loop up to a negative maxIdx would log
    // nothing and give no warning.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    // This must come before the clamping branches. Otherwise their loops would start past the end,
    // log no elements and still emit the "range too large" warning.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    // A negative start is clamped to 0 without a warning of its own. For example, size 5 with
    // minIdx -3 and maxIdx 10 warns once (for the end) and logs elements 1 to 5.
    if (minIdx < 0)
    {
      minIdx = 0;
      // An end past the last element is cut to size - 1 with a warning, so get(i) never goes out
      // of bounds.
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    // Here 0 <= minIdx <= maxIdx < size holds, so every index in the loop is valid.
    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list
   * @param titleDescription Title of the item
   * @param list List with the items to show
   */
  public void debug(String titleDescription, List<?> list)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Every line carries the same titleDescription label and a 1-based position. A null element
    // throws NullPointerException from toString().
    for (int i = 0; i < list.size(); i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list beginning on a defined index
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx Min index to show. All elements from min to the end of the list in case they exist. Otherwise will log a warning
   */
  public void debug(String titleDescription, List<?> list, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Any minIdx from 0 to size - 1 is logged through to the last element. There is no end bound
    // in this overload.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    // Unlike the two-index overloads, a negative minIdx is clamped silently. Both branches then
    // log from the same start to the end, e.g. minIdx -1 on a four-element list logs 1 to 4.
    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }
    else
    {
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }

  }

  /**
   * Shows the contents of a list from a given index to another
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String titleDescription, List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag, "La lista está vacía");
      return;
    }

    // This follows the same check order and clamping as debug(List, int, int). Only the label
    // differs, using titleDescription instead of the class name.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Same as debug(String, List), except that every line, including the null and empty notices,
   * goes under the given tag instead of the field.
   */
  public void debug (String tag, String titleDescription, List<?> list)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    for (int i = 0; i < list.size(); i++)
    {
      Log.d(tag, titleDescription +" " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list beginning on a defined index, using a specific tag
   * @param tag Log tag to use
   * @param titleDescription Title of the element to log
   * @param list List to be debugged
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(String tag, String titleDescription, List<?> list, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Same rules as debug(String, List, int), but logged under the tag parameter.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }
    else
    {
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }

  }

  /**
   * Shows the contents of a list from a given index to another
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String tag, String titleDescription, List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Same check order and clamping as debug(List, int, int), logged under the tag parameter with
    // titleDescription as the label.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of an array
   * @param array Array with the items to show
   */
  public void debug(Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // As in debug(List, int, int), each line is labelled with the element's runtime class name and
    // a 1-based position. A null element throws NullPointerException.
    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array beginning on a defined index
   * @param array Array with the items to show
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same rules as the list version: a start past the end only warns, and a negative start is
    // clamped to 0 silently.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  /**
   * Shows the contents of an array from a given index to another
   * @param array Array with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), bounded by array.length instead of
    // size().
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   */
  public void debug(String titleDescription, Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Each line carries titleDescription and a 1-based position. A null element throws
    // NullPointerException from toString().
    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array beginning on a defined index
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(String titleDescription, Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // A start past the end only warns. A negative start is clamped to 0 silently, and the rest of
    // the array is logged.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  /**
   * Shows the contents of an array from a given index to another
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String titleDescription, Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), bounded by array.length and labelled
    // with titleDescription.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Same as debug(String, Object[]), but every line goes under the given tag instead of the field.
   */
  public void debug(String tag, String titleDescription, Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  public void debug(String tag, String titleDescription, Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same rules as debug(String, Object[], int), logged under the tag parameter.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  public void debug(String tag, String titleDescription, Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag, "Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag, "El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), logged under the tag parameter with
    // titleDescription as the label.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
    }
  }

}
