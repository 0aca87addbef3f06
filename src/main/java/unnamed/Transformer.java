/*
 * Single-method contract that creates a TransformResult from a TransformInput.
 */
package unnamed;

public interface Transformer {
    TransformResult create(TransformInput input);
}
