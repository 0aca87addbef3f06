/*
 * Node whose index navigation and seeking go through the owner's TextMeasurer, each call passing
 * the node itself and the current head of the owner's chain. Measurer and head are read fresh on
 * every call, so a head change in the chain is seen by the next lookup; indexOfHelper also records
 * each computed index in indexCache.
 */
package unnamed;

public final class DelegatingNode extends NodeBase {
   /**
    * Kept here as well as handed to the superclass, so the overrides can reach the measurer and
    * the chain.
    */
   public final NodeOwner owner;

   public DelegatingNode(NodeOwner owner) {
      super(owner);
      this.owner = owner;
   }

   @Override
   public final int getCharIndex(int index) {
      NodeOwner owner = this.owner;
      TextMeasurer measurer = owner.measurer;
      NodeChain chain = owner.chain;
      NodeBase head = chain.getHead();
      return measurer.charIndex(this, head, index);
   }

   @Override
   public final int getNextIndex(int index) {
      NodeOwner owner = this.owner;
      TextMeasurer measurer = owner.measurer;
      NodeChain chain = owner.chain;
      NodeBase head = chain.getHead();
      return measurer.nextIndex(this, head, index);
   }

   @Override
   public final int getLastIndex(int index) {
      NodeOwner owner = this.owner;
      TextMeasurer measurer = owner.measurer;
      NodeChain chain = owner.chain;
      NodeBase head = chain.getHead();
      return measurer.lastIndex(this, head, index);
   }

   @Override
   public final int getPreviousIndex(int index) {
      NodeOwner owner = this.owner;
      TextMeasurer measurer = owner.measurer;
      NodeChain chain = owner.chain;
      NodeBase head = chain.getHead();
      return measurer.previousIndex(this, head, index);
   }

   @Override
   public final int indexOfHelper(ContentHolder holder) {
      int index = NodeIndexes.indexOf(this, holder);
      // Stores the holder under its computed index in indexCache before returning that index.
      this.indexCache.put(index, holder);
      return index;
   }

   @Override
   public final NodeHandle seekTo(long position) {
      this.validateIndex(position);
      new IndexRange(position);
      NodeOwner owner = this.owner;
      TextMeasurer measurer = owner.measurer;
      NodeChain chain = owner.chain;
      NodeBase head = chain.getHead();
      // The measurer's seek result becomes the current position, and the node itself is returned
      // so calls can be chained.
      this.updateCurrent(measurer.seekTo(this, head, position));
      return this;
   }
}
