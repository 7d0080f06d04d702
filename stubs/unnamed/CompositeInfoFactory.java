// Stands in for protobuf-lite's CompositeMessageInfoFactory: the message-info factories it asks, in order.
package unnamed;

public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;
}
