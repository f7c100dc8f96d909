/*
 * Writes GML text as lines of tab indentation, a label, a tab and a value, with lists written as a
 * label line, a bracketed block and a deeper indent for its entries. The indent count is the only
 * nesting state: startList raises it and endList lowers it, so calls must pair up. writeValue
 * picks a typed writer by runtime type and recurses into collections through writeList.
 */
package app.graphml.io;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;

/**
 * GML Writer for outputting nicely indented GML files.
 **/
public class GmlWriter {

  public GmlWriter(Writer out) {
    this.out = out;
    indentBuffer.append("\t\t\t\t");
    indent = 0;

    lineSeparator = System.getProperty("line.separator");
  }

  /**
   * Writes indent tabs from the buffer, doubling the buffer until it is long enough; for example,
   * indent 9 grows it from 4 to 8 to 16 tabs and writes the first 9.
   */
  protected void flushIndent() throws IOException {
    int i = getIndent();

    while(indentBuffer.length() < i) {
      indentBuffer.append(indentBuffer.toString());
    }

    out.write(indentBuffer.toString(), 0, i);
  }

  public void startList(String label) throws IOException {
    flushIndent();
    out.write(label);
    out.write(lineSeparator);

    flushIndent();
    out.write("[" + lineSeparator);

    // Entries written until the matching endList are one tab deeper; the bracket lines themselves
    // stay at the label's level.
    indent++;
  }

  /**
   * Writes a single label/value line at the current indentation.
   **/
  protected void writeRawEntry(String label, String value) throws IOException {
    flushIndent();
    out.write(label);
    out.write('\t');
    out.write(value);
    out.write(lineSeparator);
  }

  public void writeDouble(String label, double value) throws IOException {
    // Infinite and NaN values are written as 0 instead of their Java text, such as Infinity.
    if(Double.isInfinite(value) || Double.isNaN(value)) {
      writeRawEntry(label, "0");
    } else {
      writeRawEntry(label, Double.toString(value));
    }
  }

  public void writeInt(String label, int value) throws IOException {
    writeRawEntry(label, Integer.toString(value));
  }

  public void writeNumber(String label, Number value) throws IOException {
    if(Double.isInfinite(value.doubleValue()) ||
       Double.isNaN(value.doubleValue())) {
      writeRawEntry(label, "0");
    } else {
      writeRawEntry(label, value.toString());
    }
  }

  public void writeBoolean(String label, boolean value) throws IOException {
    writeRawEntry(label, value ? "1" : "0");
  }

  public void writeString(String label, String value) throws IOException {
    writeRawEntry(label, quote(value));
  }

  @SuppressWarnings("unchecked")
  public void writeValue(String label, Object value) throws IOException {
    // A null value is written as the quoted string "null". Any Number other than Double or
    // Integer, such as a Long 5, goes through writeDouble and comes out as 5.0.
    if(value == null) {
      writeString(label, "null");
    } else if(value instanceof Double) {
      writeDouble(label, ((Double)value).doubleValue());
    } else if(value instanceof Integer) {
      writeInt(label, ((Integer)value).intValue());
    } else if(value instanceof Number) {
      writeDouble(label, ((Number)value).doubleValue());
    } else if(value instanceof Collection) {
      writeList(label, "item", (Collection)value);
    } else {
      writeString(label, value.toString());
    }
  }

  @SuppressWarnings("unchecked")
  public void writeList(String label, String itemKey, Collection value)
    throws IOException
  {
    startList(label);
    for(Iterator i = value.iterator(); i.hasNext();) {
      writeValue(itemKey, i.next());
    }
    endList();
  }

  protected String quote(String s) {
    boolean hasSpecial = false;
    // Scans first so that strings without non-ASCII characters, ampersands or double quotes are
    // just wrapped in quotes without a buffer.
    for(int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if(ch > 127 || ch == '&' || ch == '"') {
        hasSpecial = true;
        break;
      }
    }
    if(!hasSpecial) {
      return '"' + s + '"';
    } else {
      StringBuffer sb = new StringBuffer(s.length() + 9);
      sb.append('"');
      for(int i = 0; i < s.length(); i++) {
        char ch = s.charAt(i);
        if(ch > 127) {
          // Non-ASCII characters become hexadecimal character references; for example, é (0xE9)
          // becomes &#xe9;.
          sb.append("&#x").append(Integer.toHexString(ch)).append(';');
        } else {
          switch(ch) {
            case '&': sb.append("&amp;");  break;
            case '"': sb.append("&quot;"); break;
            default:  sb.append(ch);       break;
          }
        }
      }
      sb.append('"');
      return sb.toString();
    }
  }

  public void endList() throws IOException {
    indent--;
    flushIndent();
    out.write("]" + lineSeparator);
  }

  public int getIndent() {
    return indent;
  }

  private int indent;

  private StringBuffer indentBuffer = new StringBuffer(100);
  private Writer out;
  private String lineSeparator;

}
