/*
 * Adapts java.util.ArrayList to the CollectionAdapter operations, casting the Object handles it
 * receives to ArrayList or Collection to create lists, report sizes, iterate and insert at an
 * index. Its serializer wraps the element type's serializer in a ListElementSerializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ArrayListAdapter extends CollectionAdapter {
    public final ListElementSerializer serializer;

    public ArrayListAdapter(ElementType elementType) {
        super(elementType);
        // requireNonNull makes construction itself fail with NullPointerException when the element
        // type returns no serializer.
        this.serializer = new ListElementSerializer(Objects.requireNonNull(elementType.getSerializer()));
    }

    @Override
    public final ValueSerializer getSerializer() {
        return this.serializer;
    }

    @Override
    public final Object newList() {
        return new ArrayList();
    }

    @Override
    public final int sizeOf(Object list) {
        return ((ArrayList) list).size();
    }

    @Override
    public final Iterator iterator(Object list) {
        return ((Collection) list).iterator();
    }

    @Override
    public final int collectionSize(Object collection) {
        return ((Collection) collection).size();
    }

    @Override
    public final Object asList(Object buffer) {
        // The buffer already is the list, so it is returned as it is; a buffer that is not an
        // ArrayList throws ClassCastException.
        return (ArrayList) buffer;
    }

    /**
     * index must lie in 0..size, or ArrayList throws IndexOutOfBoundsException; elements at and
     * after index shift right.
     */
    @Override
    public final void insert(int index, Object builder, Object element) {
        ((ArrayList) builder).add(index, element);
    }

    @Override
    public final Object fail(Object builder) {
        // Throwing null raises a NullPointerException, so this method never returns normally.
        throw null;
    }

}
