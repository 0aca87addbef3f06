/*
 * Joins java.util.List and gz0 into one type without adding members.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, gz0 {
}
