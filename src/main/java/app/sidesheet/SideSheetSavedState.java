/*
 * Parcelable saved state that carries one int, copied from the behavior's h field, after the base
 * state. writeToParcel appends it after the superclass data, and the Parcel constructor reads it
 * back in the same order once super has consumed its part.
 */
package app.sidesheet;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreator(9);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // No parent state is wrapped here, so the base gets the empty marker.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.h;
    }




    @Override // savedstate.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }
}
