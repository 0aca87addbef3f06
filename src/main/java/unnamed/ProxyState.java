/*
 * getValue and getVersion read the source's current entry afresh on each call, so both follow the
 * source rather than a stored copy. The constructor also creates an observable state starting from
 * InitialState(0L), and a Tracker.
 */
package unnamed;

public final class ProxyState implements StateHolder2 {
   public final Source source;
   public Callbacks owner;
   public final ObservableState state;
   public final Tracker tracker;

   public ProxyState(Source source, Callbacks owner) {
      this.source = source;
      this.owner = owner;
      this.state = AppContainer.createState(new InitialState(0L));
      long[] emptyGroup = GroupTables.empty;
      this.tracker = new Tracker();
   }

   @Override
   public final Object getValue() {
      return this.source.current().value();
   }

   @Override
   public final Object getVersion() {
      return this.source.current().version();
   }
}
