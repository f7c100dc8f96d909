package app.label;

import java.awt.geom.GeneralPath;

/**
 * A source of path content.
 */
public interface PathSource {
	/**
	 * @return the winding rule.
	 */
	int getWindingRule();

	/**
	 * @return a copy of this path source.
	 */
	PathSource copy();

	/**
	 * Advances the path to the next segment.
	 * @return the path source.
	 */
	PathSource next();

	/**
	 * Writes the coordinates of the current segment into the buffer.
	 * 
	 * @param coords the coordinate buffer.
	 * @return the segment type.
	 */
	int currentSegment(double[] coords);

	/**
	 * Writes the coordinates of the current segment into the float buffer.
	 * 
	 * @param coords the coordinate buffer.
	 * @return the segment type.
	 */
	int currentSegmentFloat(float[] coords);

	/**
	 * Appends the path content to the given path.
	 * 
	 * @param path the output path to append to.
	 */
	void appendTo(GeneralPath path);
}
