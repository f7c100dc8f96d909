/*
 * Read-only holder for one print pass: the page format, the graphics, the page index and an area
 * given by x, y, width and height. Its fields are set from within the package.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintContext {

	PageFormat pageFormat;
	Graphics2D graphics;
	int x;
	int width;
	int height;
	int pageIndex;
	int y;

	public int getWidth() {
		return width;
	}

	public int getX() {
		return x;
	}

	public int getHeight() {
		return height;
	}

	public Graphics2D getGraphics() {
		return graphics;
	}

	public PageFormat getPageFormat() {
		return pageFormat;
	}

	public int getY() {
		return y;
	}

	public int getPageIndex() {
		return pageIndex;
	}
}
