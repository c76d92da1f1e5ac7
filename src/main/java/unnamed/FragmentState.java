/*
 * Parcelable snapshot of a StepFragment's identity and layout fields, used to carry the fragment
 * across a save and restore. One constructor copies the fields from a live fragment; the other
 * reads them from a Parcel in exactly the order writeToParcel writes them. instantiate then
 * rebuilds the fragment once and caches it. The saved state bundle and the cached fragment are
 * package-visible, so other code can set or read them directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

final class FragmentState implements Parcelable {

    /**
     * The fragment constructor leaves this null; it is either set from outside or read from the
     * parcel. writeToParcel writes it as it is, and instantiate hands it to the rebuilt fragment.
     */
    Bundle savedState;
    /**
     * Cache for the fragment built by instantiate. Both constructors leave it null, so the first
     * instantiate call creates the fragment.
     */
    StepFragment fragment;
    private String className;
    private int index;
    private boolean hidden;
    private int containerId;
    private int tag;
    private String who;
    private boolean fromLayout;

    private boolean retainState;

    private Bundle arguments;

    /**
     * CTOR, Erzeugt ein neuen Zustand für StepFragment
     *
     * @param parcel Quelle des Zustands
     */

    public FragmentState(Parcel parcel) {
        // Reads must match writeToParcel field for field: className, index, hidden, containerId,
        // tag, who, fromLayout, retainState, arguments, savedState. Any mismatch shifts every
        // later value.
        this.className = parcel.readString();
        this.index = parcel.readInt();
        // Booleans travel as ints, written as 1 for true, and any non-zero value reads back as
        // true.
        this.hidden = parcel.readInt() != 0;

        this.containerId = parcel.readInt();
        this.tag = parcel.readInt();
        this.who = parcel.readString();
        this.fromLayout = parcel.readInt() != 0;
        this.retainState = parcel.readInt() != 0;
        this.arguments = parcel.readBundle();
        this.savedState = parcel.readBundle();
    }

    /**
     * CTOR, Erzeugt ein neuen Zustand für StepFragment
     */

    public FragmentState(StepFragment fragment) {
        this.className = fragment.getClass().getName();
        this.index = fragment.index;

        hidden = fragment.hidden;
        this.containerId = fragment.containerId;
        this.tag = fragment.tag;
        this.who = fragment.who;
        this.fromLayout = fragment.fromLayout;
        this.retainState = fragment.retainState;
        this.arguments = fragment.arguments;
    }

    /**
     * Diese Methode kann verwendet werden um das Fragement fortzusetzen.
     *
     * @param activity Kontext
     * @return Liefert eine erzeugtes Fragment.
     */

    public StepFragment instantiate(FragmentActivity activity) {

        // Repeated calls return the same fragment, so the fields below are applied only once.
        if (fragment != null) return fragment;

        if (arguments != null) {
            // Setting the activity's class loader lets the bundle unmarshal any Parcelable values
            // of app classes it contains.
            arguments.setClassLoader(activity.getClassLoader());
        }

        fragment = StepFragment.instantiate(activity, this.className, this.arguments);

        if (savedState != null) {
            savedState.setClassLoader(activity.getClassLoader());
            fragment.savedState = savedState;
        }

        fragment.setIndex(index);
        fragment.hidden = this.hidden;
        fragment.restored = true;

        fragment.containerId = this.containerId;
        fragment.tag = this.tag;
        fragment.who = this.who;
        fragment.fromLayout = this.fromLayout;
        fragment.retainState = this.retainState;
        fragment.fragmentManager = activity.b;

        return fragment;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Speichert die Instanz
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeInt(this.index);
        dest.writeInt(hidden ? 1 : 0);

        dest.writeInt(this.containerId);
        dest.writeInt(this.tag);
        dest.writeString(this.who);
        dest.writeInt(this.fromLayout ? 1 : 0);
        dest.writeInt(this.retainState ? 1 : 0);
        dest.writeBundle(this.arguments);
        dest.writeBundle(this.savedState);
    }

    /**
     * Required by the Parcelable contract; the platform reads this public static CREATOR field to
     * rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
}
