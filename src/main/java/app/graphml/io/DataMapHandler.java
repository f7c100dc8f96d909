/*
 * Collects named values from data-map entry elements and hands them over in batches. readEntry
 * decodes each entry into the private map, and writeEntries copies what was collected into the
 * caller's map and then empties it.
 */
package app.graphml.io;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.label.Router;

class DataMapHandler extends AttributeHolder
{
  private ParserContext context;
  private Map entries;

  DataMapHandler(ParserContext context)
  {
    this.context = context;
    entries = new HashMap();
  }
  
  public void openElement(String name)
  {
    super.openElement(name, new AttributeHolder());
    super.openElement(name);
  }
  
  public void readEntry(AttributeHolder entry)
  {
    super.readEntry(entry);
    String name = entry.getAttribute("name");
    String binaryValue = entry.getAttribute("binaryValue");
    // A non-empty binaryValue takes precedence, so valueClass and value are not read for that
    // entry.
    if (binaryValue.length() > 0) {
      Object value = ExternalizableCodec.getInstance().decode(binaryValue);
      entries.put(name, value);
    } else {
      String valueClass = entry.getAttribute("valueClass");
      String valueStr = entry.getAttribute("value");
      if (valueClass.length() > 0) {
        try {
          Object value = context.readValue(valueStr, valueClass);
          entries.put(name, value);
        } catch (ClassNotFoundException e) {
          // An unknown class only prints the stack trace, and the entry is left out rather than
          // stored as null.
          e.printStackTrace(System.err);
        }
      } else {
        entries.put(name, null);
      }
    }
  }
  
  public void writeEntries(Map map)
  {
    for (Iterator iterator = entries.entrySet().iterator(); iterator.hasNext();) {
      Map.Entry entry = (Map.Entry) iterator.next();
      map.put(entry.getKey(), entry.getValue());
    }
    // Clearing after the copy means a later writeEntries call hands over only entries read since
    // this one.
    entries.clear();
  }
  
}
