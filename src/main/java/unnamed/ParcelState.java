/*
 * Serializes a subclass by reflection: fields() collects the non-static fields the class declares
 * and sorts them by name, writeToParcel writes them in that order, and the Parcel constructor
 * reads them back in the same order. Both sides have to see the same set of fields, so adding,
 * removing or renaming a field moves every field that sorts after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A Parcelable whose subclass's instance fields (int, boolean, float, long, String) are written
 * and read in the order of their names.
 */
public abstract class ParcelState implements Parcelable {

	protected ParcelState() {
	}

	protected ParcelState(Parcel parcel) {
		try {
			for (Field field : fields()) {
				Class type = field.getType();
				// A boolean travels as the int 1 or 0, and any type not matched here is handled as
				// a String.
				if (type == int.class) field.setInt(this, parcel.readInt());
				else if (type == boolean.class) field.setBoolean(this, parcel.readInt() != 0);
				else if (type == float.class) field.setFloat(this, parcel.readFloat());
				else if (type == long.class) field.setLong(this, parcel.readLong());
				else field.set(this, parcel.readString());
			}
		} catch (IllegalAccessException e) {
			// setAccessible(true) has already been called on every field, so this checked
			// exception is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	private Field[] fields() {
		ArrayList list = new ArrayList();
		// getDeclaredFields covers only the runtime class, so fields inherited from a superclass
		// between this class and the subclass are neither written nor read.
		for (Field field : getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				list.add(field);
			}
		}
		Field[] fields = (Field[]) list.toArray(new Field[list.size()]);
		// getDeclaredFields promises no order, so sorting by name fixes one: fields b, a and c
		// travel as a, b, c.
		Arrays.sort(fields, new Comparator<Field>() {
			public int compare(Field a, Field b) {
				return a.getName().compareTo(b.getName());
			}
		});
		return fields;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		try {
			for (Field field : fields()) {
				Class type = field.getType();
				if (type == int.class) parcel.writeInt(field.getInt(this));
				else if (type == boolean.class) parcel.writeInt(field.getBoolean(this) ? 1 : 0);
				else if (type == float.class) parcel.writeFloat(field.getFloat(this));
				else if (type == long.class) parcel.writeLong(field.getLong(this));
				else parcel.writeString((String) field.get(this));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
