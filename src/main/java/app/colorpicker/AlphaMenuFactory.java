package app.colorpicker;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds the fragment's ColorStateObserver. Any other kind returns null.
 */
public final class StateFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public StateFactory(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.owner;
                return new ColorStateObserver(colorPickerFragment);
            default:
                return null;
        }
    }
}
