package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class Holder3TypeTableTest {
    @Test
    public void kindOneAsksTheSimpleFactoryThenTheDefaultWhenTheDescriptorFactoryIsMissing() {
        CompositeInfoFactory composite = (CompositeInfoFactory) new Holder3(1).value;
        assertEquals(2, composite.factories.length);
        assertSame(SimpleInfoFactory.INSTANCE, composite.factories[0]);
        // No descriptor-based factory is on the class path, so the lookup falls back to the default.
        assertSame(Holder3.DEFAULT_FACTORY, composite.factories[1]);
        assertEquals(1, Holder3.DEFAULT_FACTORY.kind);
    }
}
