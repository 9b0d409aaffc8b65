/*
 * Parcelable state for the bar that holds an int count and a boolean flag after the superclass
 * state. writeToParcel writes count and then flag as 1 or 0, and the Parcel constructor reads them
 * back in that order, so both must change together.
 */
package app.bottombar;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.StateCreator;
import app.savedstate.SavedStateBase;

public final class BottomAppBarSavedState extends SavedStateBase {
    public static final Parcelable.Creator<BottomAppBarSavedState> CREATOR = new StateCreator(2);
    public int count;
    public boolean flag;

    public BottomAppBarSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.count = parcel.readInt();
        this.flag = parcel.readInt() != 0;
    }

    /**
     * Built from superclass state only, so count stays 0 and flag stays false until they are set.
     */
    public BottomAppBarSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.count);
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
