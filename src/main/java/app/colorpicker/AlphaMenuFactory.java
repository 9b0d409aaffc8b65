/*
 * Gives a Function0 caller a way to build the alpha menu on demand: invoke casts the stored owner
 * to ColorPickerFragment and wraps it in a new AlphaMenuProvider on every call.
 */
package app.colorpicker;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds the fragment's AlphaMenuProvider. Any other kind returns null.
 */
public final class AlphaMenuFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public AlphaMenuFactory(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If owner is not a ColorPickerFragment, this cast throws ClassCastException.
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.owner;
                return new AlphaMenuProvider(colorPickerFragment);
            default:
                return null;
        }
    }
}
