/*
 * A navigation destination that keeps its child destinations in a GraphImpl and delegates lookups
 * to it. toString resolves the start destination first by route and then by id. matchRequest and
 * findNode combine the graph's own match with the impl's best match. findNodeByRoute searches the
 * root graph, its children and optionally the parent chain. Equality adds the start id and the
 * id-to-node map to the base destination's check, while hashing uses only those two.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class NavGraph extends Destination implements Iterable, ReadOnlyMarker {
    public static final int NONE;
    /**
     * Built with this graph, so the impl can reach its owner.
     */
    public final GraphImpl impl = new GraphImpl(this);

    static {
        NONE = 0;
    }

    public NavGraph(NavigatorBase navigator) {
        super(navigator);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        GraphImpl graphImpl = this.impl;
        String startRoute = graphImpl.startRoute;
        graphImpl.getClass();
        Destination start;
        // A null or blank start route skips the route lookup, leaving the start id as the
        // fallback.
        if (startRoute == null || StringUtils.isBlank(startRoute)) {
            start = null;
        } else {
            start = graphImpl.findByRoute(startRoute, true);
        }
        if (start == null) {
            start = graphImpl.findById(graphImpl.startId);
        }
        sb.append(" startDestination=");
        if (start != null) {
            sb.append("{");
            sb.append(start.toString());
            sb.append("}");
        } else if (graphImpl.startRoute != null) {
            sb.append(graphImpl.startRoute);
        } else if (graphImpl.startIdName != null) {
            sb.append(graphImpl.startIdName);
        } else {
            sb.append("0x" + Integer.toHexString(graphImpl.startId));
        }
        return sb.toString();
    }

    @Override
    public final DestinationMatch matchRequest(NavRequest request) {
        DestinationMatch ownMatch = super.matchRequest(request);
        GraphImpl graphImpl = this.impl;
        graphImpl.getClass();
        // Passes false and the impl's graph, whereas findNode passes true and lets the caller
        // choose the exclusion.
        return graphImpl.bestMatch(ownMatch, request, false, (NavGraph) graphImpl.graph);
    }

    public final DestinationMatch findNode(NavRequest request, Destination exclude) {
        DestinationMatch ownMatch = super.matchRequest(request);
        return this.impl.bestMatch(ownMatch, request, true, exclude);
    }

    /**
     * The result is, in order of precedence, the root's own route match, then the first matching
     * child, then a match found by climbing to the parent.
     */
    public final DestinationMatch findNodeByRoute(String route, boolean searchParents, Destination exclude) {
        GraphImpl graphImpl = this.impl;
        graphImpl.getClass();
        NavGraph root = (NavGraph) graphImpl.graph;
        DestinationMatch rootMatch = root.core.matchRoute(route);
        ArrayList matches = new ArrayList<>();
        Iterator iterator = root.iterator();
        DestinationMatch childMatch;
        while (true) {
            GraphIterator graphIterator = (GraphIterator) iterator;
            boolean hasNext = graphIterator.hasNext();
            childMatch = null;
            if (!hasNext) {
                break;
            }
            Destination child = (Destination) graphIterator.next();
            // Skipping the excluded child stops a nested search from walking back into the graph
            // that called it.
            if (!Intrinsics.areEqual(child, exclude)) {
                if (child instanceof NavGraph) {
                    // Nested graphs are searched without climbing to parents, with root passed as
                    // the exclusion.
                    childMatch = ((NavGraph) child).findNodeByRoute(route, false, root);
                } else {
                    child.getClass();
                    childMatch = child.core.matchRoute(route);
                }
            }
            if (childMatch != null) {
                matches.add(childMatch);
            }
        }
        DestinationMatch firstChildMatch = (DestinationMatch) Lists.firstOrNull(matches);
        NavGraph parent = root.parent;
        // When the parent is not searched, the third entry is childMatch, which is null once the
        // loop ends; with no match at all, firstOrNull returns null.
        return (DestinationMatch) Lists.firstOrNull(ArrayUtils.filterNotNull(new DestinationMatch[]{rootMatch, firstChildMatch,
                parent != null && searchParents && !parent.equals(exclude) ? parent.findNodeByRoute(route, true, root) : childMatch}));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof NavGraph) || !super.equals(obj)) {
            return false;
        }
        GraphImpl graphImpl = this.impl;
        int size = ((IntMap) graphImpl.nodes).size();
        GraphImpl otherImpl = ((NavGraph) obj).impl;
        // Node counts and start ids are compared first, so graphs that differ there fail before
        // any node is compared.
        if (size != ((IntMap) otherImpl.nodes).size() || graphImpl.startId != otherImpl.startId) {
            return false;
        }
        IntMap nodes = (IntMap) graphImpl.nodes;
        Iterator it = ((LazySequence) Sequences.of(new IndexedSupplier(2, nodes))).iterator();
        while (it.hasNext()) {
            Destination node = (Destination) it.next();
            // Each node must equal the other graph's node stored under the same id.
            if (!node.equals(Intrinsics.valueFor((IntMap) otherImpl.nodes, node.core.id))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        GraphImpl graphImpl = this.impl;
        int result = graphImpl.startId;
        IntMap nodes = (IntMap) graphImpl.nodes;
        int size = nodes.size();
        for (int index = 0; index < size; index++) {
            // Follows the map's index order; for example, startId 1 with one node of key 5 and
            // hash h gives (1×31+5)×31+h = 1116+h.
            result = (((result * 31) + nodes.keyAt(index)) * 31) + ((Destination) nodes.valueAt(index)).hashCode();
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        GraphImpl graphImpl = this.impl;
        graphImpl.getClass();
        // Each call returns a new iterator over the impl.
        return new GraphIterator(graphImpl);
    }
}
