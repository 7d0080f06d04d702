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

    public SlotCache(SlotRegistry parentRegistry, Map map, SlotRenderer renderer) {
        CanBeSavedCheck canBeSaved = new CanBeSavedCheck(26, parentRegistry);
        this.registry = new DefaultSlotRegistry(map, canBeSaved);
        this.renderer = renderer;
        this.renderedKeys = new HashedObjectSet();
    }

    @Override // unnamed.SlotRegistry
    public final SlotEntry resolve(String key, Producer producer) {
        return this.registry.resolve(key, producer);
    }

    @Override // unnamed.SlotRenderer
    public final void render(Object key, ComposableLambdaHolder content, UiComposer composer, int changed) {
        // The group key is a fixed constant; every startGroup must be paired with the endGroup
        // below.
        composer.startGroup(-697180401);
        // Only bits 1 to 6 of the flags are passed on.
        this.renderer.render(key, content, composer, changed & 126);
        boolean invalid = composer.changed(this) | composer.changed(key);
        Object remembered = composer.rememberedValue();
        // A new callback is built only when this cache or key changed, or nothing is remembered
        // yet; otherwise the stored one is reused.
        if (invalid || remembered == ComposerDefaults.EMPTY) {
            remembered = new RenderedKeyEffect(this, 23, key);
            composer.updateRememberedValue(remembered);
        }
        UiHelpers.disposableEffect(key, (ListenerMarker) remembered, composer);
        composer.endGroup(false);
    }

    @Override // unnamed.SlotRenderer
    public final void release(Object key) {
        this.renderer.release(key);
    }

    @Override // unnamed.SlotRegistry
    public final boolean contains(Object value) {
        return this.registry.contains(value);
    }

    @Override // unnamed.SlotRegistry
    public final Map snapshot() {
        HashedObjectSet keySet = this.renderedKeys;
        Object[] elements = keySet.elements;
        long[] metadata = keySet.metadata;
        // lastWord is the index of the last metadata word scanned, so words 0 to
        // metadata.length - 2 are visited.
        int lastWord = metadata.length - 2;
        // release every key still held in the set, eight slots per metadata word
        if (lastWord >= 0) {
            int wordIndex = 0;
            while (true) {
                long word = metadata[wordIndex];
                // A word is skipped when every byte has the top bit set and the low bit clear;
                // only bytes below 128 mark a held key.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // 8 for every word before the last one and 7 for the last:
                    // (~(wordIndex - lastWord)) >>> 31 is 1 only when wordIndex == lastWord.
                    int slotCount = 8 - ((~(wordIndex - lastWord)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 255) < 128) {
                            // Element index is word * 8 + byte, for example word 2, byte 3 gives
                            // 19.
                            Object key = elements[(wordIndex << 3) + slot];
                            this.renderer.release(key);
                        }
                        word >>= 8;
                    }
                    // Only the last word scans fewer than eight bytes, so this ends the scan.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (wordIndex == lastWord) {
                    break;
                }
                wordIndex++;
            }
        }
        // Tracked keys are released before the registry snapshot is taken.
        return this.registry.snapshot();
    }

    @Override // unnamed.SlotRegistry
    public final Object lookup(String key) {
        return this.registry.lookup(key);
    }
}
