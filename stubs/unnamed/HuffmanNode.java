// Stands in for the CCITT fax decoder's Huffman tree node.
package unnamed;

public class HuffmanNode {
    public HuffmanNode zero;
    public HuffmanNode one;
    public int value;
    public boolean leaf;
    public boolean allZeros;
}
