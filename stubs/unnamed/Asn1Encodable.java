// Stands in for Bouncy Castle's ASN1Encodable: anything that can give its ASN.1 object.
package unnamed;

public interface Asn1Encodable {
    Asn1Object toAsn1Object();
}
