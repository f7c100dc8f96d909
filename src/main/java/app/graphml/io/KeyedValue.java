package app.graphml.io;

/**
 * Data object holding a key, a value and an optional index.
 */
public final class KeyedValue {

	/**
	 * Create a keyed value pair without index information.
	 */
	public KeyedValue(String key, String value) {
		// -1 is the no-index marker. The three-argument constructor accepts any index, including
		// other negative values.
		this(key, value, -1);
	}

	/**
	 * Create a keyed value pair
	 */
	public KeyedValue(String key, String value, int index) {
		this.key = key;
		this.value = value;
		this.index = index;
	}

	/**
	 * Returns the key.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * Returns the index.
	 * A value &lt; 0 indicates a key/value pair without index information.
	 */
	public int getIndex() {
		return index;
	}

	private String key;
	private String value;
	private int index;
}
