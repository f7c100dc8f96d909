/*
 * Iterates a linked chain of PathData nodes as a PathIterator: each node gives its own segment,
 * using the transform, and next follows the link until it is null.
 */
package app.label;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class TransformedPathIterator  implements PathIterator 
{
	private PathData p;
	private final AffineTransform t;
	private final int winding_rule;

	TransformedPathIterator(PathData p, AffineTransform t, int winding_rule)
	{
		this.p = p;
		this.t = t;
		this.winding_rule = winding_rule;
	}      

	public int currentSegment(float[] coords)
	{
		return p.segment(coords, t);
	}

	public int currentSegment(double[] coords)
	{
		return p.segment(coords, t);
	}

	public int getWindingRule()
	{
		return winding_rule;
	}

	public boolean isDone() 
	{
		return p == null;
	}

	public void next()
	{
		// Call this only while isDone() is false; after the last node, p is null.
		p = p.next;
	}
}
