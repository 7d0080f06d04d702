// Stands in for protobuf-lite's MessageInfoFactory: a source of message schemas (the type table's factories).
package unnamed;

public interface InfoFactory {
}
