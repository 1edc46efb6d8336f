package unnamed;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
	/**
	 * A type-specific variant of {@link #set(Object, Object)} for values of type {@code float}.
	 */
	public abstract void setFloatValue(T object, float value);

	public FloatProperty(String name) {
		super(Float.class, name);
	}

	/**
	 * Sets the value on the target object through {@link #setFloatValue(Object, float)}.
	 * @param object The object on which the setter will be invoked.
	 * @param value The value to which the property should be set.
	 */
	@Override
	public final void set(T object, Float value) {
		// Unboxes the value, so null throws NullPointerException before setFloatValue is called.
		setFloatValue(object, value.floatValue());
	}
}
