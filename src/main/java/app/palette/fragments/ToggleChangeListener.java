/*
 * Keeps a harmony fragment's wheel image in line with its toggle. onCheckedChanged casts target by
 * kind, loads wheel_switch_on or wheel_switch_off through that fragment's stored Context, and sets
 * the result on the fragment's colorWheel. The five cases differ only in fragment type, so every
 * switch shows the same pair of images. A kind outside 0 to 4 matches no case, and because the
 * switch has no default, the toggle then changes nothing.
 */
package app.palette.fragments;

import com.blogspot.calvotro.colorpalette.R;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several switches. kind decides how target is cast, so the pair must
 * match or the cast throws ClassCastException: 0 PaletteFragment, 1 ComplementaryFragment, 2
 * SplitComplementFragment, 3 TetradicFragment, 4 TriadicFragment.
 */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction. PaletteFragment creates this listener with kind 0 and itself as
     * target.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can hold any of the five fragment types. The listener
     * keeps that fragment reachable for as long as the switch holds the listener.
     */
    public final Object target;

    public ToggleChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // kinds 0-4 swap the wheel image of a harmony fragment
        switch (kind) {
            case 0: {
                PaletteFragment paletteFragment = (PaletteFragment) target;
                // Throws, with "<unused var>" as the name, if the button is null. The button is
                // not used otherwise.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Checked shows wheel_switch_on and unchecked shows wheel_switch_off. Both branches
                // set an image, so the wheel always matches the switch state.
                if (isChecked) {
                    // colorWheel is read at event time, so if onCreateView runs again, the image
                    // is set on the newly built view.
                    ImageView colorWheel = paletteFragment.colorWheel;
                    // colorWheel and context stay null until the fragment has attached and built
                    // its view. A toggle arriving before that ends here, with the missing field's
                    // name passed to Intrinsics.throwUninitializedPropertyAccessException.
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    // context is read after colorWheel, so when both are missing the error names
                    // colorWheel.
                    Context context = paletteFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The drawable is loaded through the fragment's stored Context, not through
                    // the button's own context.
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_on));
                } else {
                    // This branch runs the same two checks in the same order as the checked
                    // branch. Only the drawable differs.
                    ImageView colorWheel = paletteFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = paletteFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_off));
                }
                // Without this return, control would fall into case 1 and cast the PaletteFragment
                // to ComplementaryFragment, which would throw ClassCastException.
                return;
            }
            // Same steps as kind 0, with colorWheel and context read from ComplementaryFragment.
            case 1: {
                ComplementaryFragment complementaryFragment = (ComplementaryFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // isChecked is the new state that the switch reports, so the image follows every
                // change, including changes set from code through setChecked.
                if (isChecked) {
                    ImageView colorWheel = complementaryFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = complementaryFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_on));
                } else {
                    ImageView colorWheel = complementaryFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = complementaryFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_off));
                }
                // Every case ends in return, so only one cast runs per event.
                return;
            }
            // Kind 2 handles SplitComplementFragment, with the same null checks and drawables.
            case 2: {
                SplitComplementFragment splitComplementFragment = (SplitComplementFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    ImageView colorWheel = splitComplementFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = splitComplementFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // All five kinds share the wheel_switch_on resource, so changing it changes
                    // the wheel on every harmony screen.
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_on));
                } else {
                    ImageView colorWheel = splitComplementFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = splitComplementFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_off));
                }
                return;
            }
            // Kind 3 handles TetradicFragment with the same flow.
            case 3: {
                TetradicFragment tetradicFragment = (TetradicFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    ImageView colorWheel = tetradicFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = tetradicFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_on));
                } else {
                    ImageView colorWheel = tetradicFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = tetradicFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_off));
                }
                return;
            }
            // Kind 4 handles TriadicFragment and is the last case.
            case 4: {
                TriadicFragment triadicFragment = (TriadicFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    ImageView colorWheel = triadicFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = triadicFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_on));
                } else {
                    ImageView colorWheel = triadicFragment.colorWheel;
                    if (colorWheel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = triadicFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    colorWheel.setImageDrawable(context.getDrawable(R.drawable.wheel_switch_off));
                }
                return;
            }
        }
    }
}
