/*
 * Adapts a FloatValueStore to IndexedFloatSetter, sending each setValue(index, value) call to the
 * static FloatValueStore.applyValue on the store it was built with.
 */
package unnamed;

public final class FloatSetterBridge extends IndexedFloatSetter {
    public final FloatValueStore target;

    public FloatSetterBridge(FloatValueStore store) {
        super(store);
        this.target = store;
    }

    @Override
    public final void setValue(int i, float f) {
        FloatValueStore.applyValue(target, i, f);
    }
}
