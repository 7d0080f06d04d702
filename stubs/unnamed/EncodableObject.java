// Stands in for Bouncy Castle's ASN1Object: the base of the encodable structures (SequencePair).
package unnamed;

public abstract class EncodableObject implements Asn1Encodable {
}
