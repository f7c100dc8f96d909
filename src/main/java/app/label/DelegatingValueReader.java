/*
 * Routes value reads by key type. ValueKey keys go to the lookup accessor and ValueBinding keys go
 * to the value source. Any other key, including null, gets a default of null, false or 0 without
 * touching either source.
 */
package app.label;

import app.data.LookupAccessor;
import app.data.ValueAccessor;
import app.base.ValueBinding;
import app.base.ValueKey;
import app.data.ValueSource;

final class DelegatingValueReader implements ValueAccessor {

	private LookupAccessor primary;

	private ValueSource secondary;
	
	DelegatingValueReader(LookupAccessor primary, ValueSource secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * If a key were both a ValueKey and a ValueBinding, the lookup accessor answers, because every
	 * getter tests ValueKey first.
	 */
	public Object get(Object key) {
		if (key instanceof ValueKey) {
			return primary.get(key);
		} else if (key instanceof ValueBinding) {
			return secondary.get(key);
		} else {
			return null;
		}
	}
	
	public boolean getBool(Object key) {
		if (key instanceof ValueKey) {
			return primary.getBool(key);
		} else if (key instanceof ValueBinding) {
			return secondary.getBool(key);
		} else {
			return false;
		}
	}

	public double getDouble(Object key) {
		if (key instanceof ValueKey) {
			return primary.getDouble(key);
		} else if (key instanceof ValueBinding) {
			return secondary.getDouble(key);
		} else {
			return 0;
		}
	}

	public int getInt(Object key) {
		if (key instanceof ValueKey) {
			return primary.getInt(key);
		} else if (key instanceof ValueBinding) {
			return secondary.getInt(key);
		} else {
			return 0;
		}
	}
}
