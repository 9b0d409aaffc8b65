package app.palette.fragments;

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
    public final int kind;
    public final Object target;

    public ToggleChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        // kinds 0-4 swap the wheel image of a harmony fragment
        switch (kind) {
            case 0: {
                PaletteFragment paletteFragment = (PaletteFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Checked shows drawable 2131230912 and unchecked shows 2131230913. Both branches
                // set an image, so the wheel always matches the switch state.
                if (z2) {
                    ImageView imageView = paletteFragment.colorWheel;
                    // colorWheel and context stay null until the fragment has attached and built
                    // its view. A toggle arriving before that ends here, with the missing field's
                    // name passed to h_2.i.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context = paletteFragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView.setImageDrawable(context.getDrawable(2131230912));
                } else {
                    ImageView imageView2 = paletteFragment.colorWheel;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context2 = paletteFragment.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView2.setImageDrawable(context2.getDrawable(2131230913));
                }
                return;
            }
            // Same as kind 0, with the same two drawables, for a ComplementaryFragment target.
            case 1: {
                ComplementaryFragment complementaryFragment = (ComplementaryFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z2) {
                    ImageView imageView3 = complementaryFragment.colorWheel;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context3 = complementaryFragment.context;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView3.setImageDrawable(context3.getDrawable(2131230912));
                } else {
                    ImageView imageView4 = complementaryFragment.colorWheel;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context4 = complementaryFragment.context;
                    if (context4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView4.setImageDrawable(context4.getDrawable(2131230913));
                }
                return;
            }
            // Same as kind 0 for a SplitComplementFragment target.
            case 2: {
                SplitComplementFragment splitComplementFragment = (SplitComplementFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z2) {
                    ImageView imageView5 = splitComplementFragment.colorWheel;
                    if (imageView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context5 = splitComplementFragment.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView5.setImageDrawable(context5.getDrawable(2131230912));
                } else {
                    ImageView imageView6 = splitComplementFragment.colorWheel;
                    if (imageView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context6 = splitComplementFragment.context;
                    if (context6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView6.setImageDrawable(context6.getDrawable(2131230913));
                }
                return;
            }
            // Same as kind 0 for a TetradicFragment target.
            case 3: {
                TetradicFragment tetradicFragment = (TetradicFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z2) {
                    ImageView imageView7 = tetradicFragment.colorWheel;
                    if (imageView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context7 = tetradicFragment.context;
                    if (context7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView7.setImageDrawable(context7.getDrawable(2131230912));
                } else {
                    ImageView imageView8 = tetradicFragment.colorWheel;
                    if (imageView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context8 = tetradicFragment.context;
                    if (context8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView8.setImageDrawable(context8.getDrawable(2131230913));
                }
                return;
            }
            // Same as kind 0 for a TriadicFragment target.
            case 4: {
                TriadicFragment triadicFragment = (TriadicFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z2) {
                    ImageView imageView9 = triadicFragment.colorWheel;
                    if (imageView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context9 = triadicFragment.context;
                    if (context9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView9.setImageDrawable(context9.getDrawable(2131230912));
                } else {
                    ImageView imageView10 = triadicFragment.colorWheel;
                    if (imageView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                        throw null;
                    }
                    Context context10 = triadicFragment.context;
                    if (context10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    imageView10.setImageDrawable(context10.getDrawable(2131230913));
                }
                return;
            }
        }
    }
}
