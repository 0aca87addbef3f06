/*
 * Abstract base that holds one BinaryOperation, set once at construction, for its subclasses.
 */
package unnamed;

public abstract class ContentHolder {
    public final BinaryOperation content;

    public ContentHolder(BinaryOperation binaryOperation) {
        this.content = binaryOperation;
    }
}
