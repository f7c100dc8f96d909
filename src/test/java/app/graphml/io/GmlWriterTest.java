/*
 * Pins down the exact text GmlWriter produces. Each value goes on a key, tab, value line, and a
 * nested list is its key line followed by bracketed lines indented one more tab per level. Strings
 * are quoted with &, quotes and non-ASCII characters escaped as entities. Longs print as doubles,
 * while NaN and infinities print as 0 and booleans as 1 or 0. It also checks that GmlWriterAdapter
 * forwards GmlSink calls to the same format, and that DocumentWriter writes a two-line header with
 * an optional graph section.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

import app.label.HtmlLabelModel;
import app.util.VersionInfo;

public class GmlWriterTest {

    /**
     * Expected strings are written with \n and converted here, because the writer ends lines with
     * the platform separator.
     */
    static String lines(String s) {
        return s.replace("\n", System.getProperty("line.separator"));
    }

    @Test
    public void writesIndentedListsNumbersBooleansAndQuotes() throws Exception {
        StringWriter sw = new StringWriter();
        GmlWriter w = new GmlWriter(sw);
        // The last element nests four lists deep, so the expected text shows indentation growing
        // to five tabs.
        w.writeList("items", "item", Arrays.asList(new Object[] {"a&b \"q\"", "\u00e9\u20ac",
            Integer.valueOf(3), Double.valueOf(2.5), Long.valueOf(7), null, Arrays.asList(new Object[] {
            Arrays.asList(new Object[] {Arrays.asList(new Object[] {Arrays.asList(new Object[] {"deep"})})})})}));
        w.writeDouble("d", Double.NaN);
        w.writeNumber("i", Float.valueOf(Float.NEGATIVE_INFINITY));
        w.writeBoolean("b", true);
        w.writeBoolean("f", false);
        // Integer 3 stays 3 but Long 7 becomes 7.0, and null is written as the quoted word "null".
        assertEquals(lines("items\n[\n\titem\t\"a&amp;b &quot;q&quot;\"\n\titem\t\"&#xe9;&#x20ac;\"\n"
            + "\titem\t3\n\titem\t2.5\n\titem\t7.0\n\titem\t\"null\"\n"
            + "\titem\n\t[\n\t\titem\n\t\t[\n\t\t\titem\n\t\t\t[\n\t\t\t\titem\n\t\t\t\t[\n"
            + "\t\t\t\t\titem\t\"deep\"\n\t\t\t\t]\n\t\t\t]\n\t\t]\n\t]\n]\n"
            + "d\t0\ni\t0\nb\t1\nf\t0\n"), sw.toString());
    }

    @Test
    public void adapterWritesToGmlWriter() {
        StringWriter sw = new StringWriter();
        GmlSink sink = new GmlWriterAdapter(new GmlWriter(sw));
        sink.beginList("x");
        sink.writeString("s", "v");
        sink.writeNumber("n", Integer.valueOf(4));
        sink.writeNumber("m", Double.valueOf(Double.POSITIVE_INFINITY));
        sink.endList("x");
        // The infinite double passes through the adapter and still comes out as 0.
        assertEquals(lines("x\n[\n\ts\t\"v\"\n\tn\t4\n\tm\t0\n]\n"), sw.toString());
    }

    @Test
    public void documentHeaderWithAndWithoutDelegate() throws Exception {
        HtmlLabelModel label = new HtmlLabelModel();
        label.setText("A");
        StringWriter sw = new StringWriter();
        new DocumentWriter().write(label, new GmlWriter(sw));
        String header = sw.toString();
        assertTrue(header.startsWith("Creator\t\""));
        assertTrue(header.endsWith(lines("\"\nVersion\t\"" + VersionInfo.getVersion() + "\"\n")));
        // Without a delegate, the header is exactly the Creator and Version lines.
        assertEquals(2, header.split(lines("\n")).length);
        sw = new StringWriter();
        new DocumentWriter(new NodeLabelWriter()).write(label, new GmlWriter(sw));
        // With a NodeLabelWriter delegate, the same header is followed by a graph list that holds
        // the label's fields.
        assertEquals(header + lines("graph\n[\n\ttext\t\"A\"\n\tfontSize\t12.0\n\tfontName\t\"Dialog\"\n]\n"),
            sw.toString());
    }
}
