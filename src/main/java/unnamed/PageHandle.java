/*
 * Interface that extends Transformer and declares no members of its own.
 */
package unnamed;

public interface PageHandle extends Transformer {}
