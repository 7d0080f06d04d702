package unnamed;

import java.util.Map;

/**
 * Delegates lookups to its registry and rendering to the wrapped renderer, and adds callback
 * caching plus release of tracked keys.
 */
public final class SlotCache implements SlotRegistry, SlotRenderer {
    public final DefaultSlotRegistry registry;
    public final SlotRenderer renderer;
    public final HashedObjectSet renderedKeys;

    public SlotCache(SlotRegistry parentRegistry, Map map, SlotRenderer slotRenderer) {
        IndexedFunction indexedFunction = new IndexedFunction(26, parentRegistry);
        RegistryPolicy registryPolicy = RegistryDefaults.DEFAULT;
        this.registry = new DefaultSlotRegistry(map, indexedFunction);
        this.renderer = slotRenderer;
        int i = RegistryConstants.DEFAULT_CAPACITY;
        this.renderedKeys = new HashedObjectSet();
    }

    @Override // unnamed.SlotRegistry
    public final SlotEntry resolve(String str, Producer producer) {
        return this.registry.resolve(str, producer);
    }

    @Override // unnamed.SlotRenderer
    public final void render(Object obj, ComposableLambdaHolder config, UiComposer context, int i) {
        // The group key is a fixed constant; every startGroup must be paired with the endGroup
        // below.
        context.startGroup(-697180401);
        // Only bits 1 to 6 of the flags are passed on.
        this.renderer.render(obj, config, context, i & 126);
        boolean changed = context.changed(this) | context.changed(obj);
        Object remembered = context.rememberedValue();
        // A new callback is built only when this cache or obj changed, or nothing is remembered
        // yet; otherwise the stored one is reused.
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new IndexedCallback(this, 23, obj);
            context.updateRememberedValue(remembered);
        }
        UiHelpers.disposableEffect(obj, (ListenerMarker) remembered, context);
        context.endGroup(false);
    }

    @Override // unnamed.SlotRenderer
    public final void release(Object obj) {
        this.renderer.release(obj);
    }

    @Override // unnamed.SlotRegistry
    public final boolean contains(Object obj) {
        return this.registry.contains(obj);
    }

    @Override // unnamed.SlotRegistry
    public final Map snapshot() {
        HashedObjectSet keySet = this.renderedKeys;
        Object[] elements = keySet.elements;
        long[] metadata = keySet.metadata;
        // length is the index of the last metadata word scanned, so words 0 to metadata.length - 2
        // are visited.
        int length = metadata.length - 2;
        // release every key still held in the set, eight slots per metadata word
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // A word is skipped when every byte has the top bit set and the low bit clear;
                // only bytes below 128 mark a held key.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // 8 for every word before the last one and 7 for the last: (~(i - length)) >>>
                    // 31 is 1 only when i == length.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            // Element index is word * 8 + byte, for example word 2, byte 3 gives
                            // 19.
                            Object obj = elements[(i << 3) + i3];
                            this.renderer.release(obj);
                        }
                        j >>= 8;
                    }
                    // Only the last word scans fewer than eight bytes, so this ends the scan.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // Tracked keys are released before the registry snapshot is taken.
        return this.registry.snapshot();
    }

    @Override // unnamed.SlotRegistry
    public final Object lookup(String str) {
        return this.registry.lookup(str);
    }
}
